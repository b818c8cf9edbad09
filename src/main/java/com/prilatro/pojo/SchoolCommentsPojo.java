/*
 * Holds a reply whose res wraps a commentlist of CommentlistBean entries and a schoolscre text,
 * with an int size at the top level. Every member only reads or assigns one field.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class SchoolCommentsPojo {
    private String code;
    private String msg;
    private ResBean res;
    /**
     * Sits beside res, not inside it, and nothing here ties it to the length of commentlist; it
     * reads 0 when absent.
     */
    private int size;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static class ResBean {
        /**
         * CommentlistBean is declared outside this file; the list is null when absent.
         */
        private List<CommentlistBean> commentlist;
        /**
         * Kept as a String, so any numeric use needs a parse by the caller.
         */
        private String schoolscre;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public void setCommentlist(List<CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }

        public String getSchoolscre() {
            return schoolscre;
        }

        public void setSchoolscre(String schoolscre) {
            this.schoolscre = schoolscre;
        }
    }
}
