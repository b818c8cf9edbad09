/*
 * Holds a reply of code, msg and a res object wrapping one list of CommentlistBean entries, the
 * same comment type ReplaceArticleMorePojo carries; its methods only get and set fields.
 */
package com.prilatro.main.energyTree.energyTreePojo;

import java.util.List;

public class ReplaceArticleCommentListPojo {

    private String code;
    private String msg;
    private ResBean res;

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

    public static class ResBean {

        /**
         * commentlist is null until set, not empty, so check it before iterating or taking its
         * size.
         */
        private List<com.prilatro.pojo.CommentlistBean> commentlist;

        public List<com.prilatro.pojo.CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public void setCommentlist(List<com.prilatro.pojo.CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }
    }
}
