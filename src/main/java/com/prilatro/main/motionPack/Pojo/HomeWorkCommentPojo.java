/*
 * Holds a code/msg wrapper whose res has one list of comment entries, each with content,
 * createtime, viewtime, headimgpath, nickname, uid, id and isdelete as Strings. ResBean adds a
 * level of nesting around the list, so reaching the entries takes getRes().getCommentlist(), with
 * null possible at each step. Accessors do no checks or copying.
 */
package com.prilatro.main.motionPack.Pojo;

import java.util.List;

public class HomeWorkCommentPojo {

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

        private List<CommentlistBean> commentlist;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        /**
         * Stores the list reference directly; the list order is kept as given.
         */
        public void setCommentlist(List<CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }

        public static class CommentlistBean {

            private String content;
            private String createtime;
            private String headimgpath;
            private String id;
            /**
             * isdelete is a String, not a boolean, so callers compare it as text; nothing here
             * filters entries on it, so every entry that is set is returned.
             */
            private String isdelete;
            private String nickname;
            /**
             * uid and id are separate values; neither is checked for uniqueness across the list.
             */
            private String uid;
            /**
             * viewtime and createtime are independent Strings, with no order between them
             * enforced.
             */
            private String viewtime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getHeadimgpath() {
                return headimgpath;
            }

            public void setHeadimgpath(String headimgpath) {
                this.headimgpath = headimgpath;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getViewtime() {
                return viewtime;
            }

            public void setViewtime(String viewtime) {
                this.viewtime = viewtime;
            }
        }
    }
}
