/*
 * Holds one detail record. Its res groups a list of comments, a separately sent comment count, and
 * a SportroominfoBean with the item's title, description, image, link and like state. Here res is
 * declared before code and msg, which makes no difference when fields are matched by name.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class VideoDetailPojo {
    private ResBean res;
    private String code;
    private String msg;

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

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

    public static class ResBean {
        /**
         * Same CommentlistBean type as StadiumsCommentPojo.res, so both lists hold items with the
         * same fields.
         */
        private List<CommentlistBean> commentlist;
        /**
         * A string, not an int, and not computed from commentlist, so it can differ from
         * commentlist.size(); parse it before doing arithmetic.
         */
        private String commentlistsize;
        private SportroominfoBean sportroominfo;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public void setCommentlist(List<CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }

        public String getCommentlistsize() {
            return commentlistsize;
        }

        public void setCommentlistsize(String commentlistsize) {
            this.commentlistsize = commentlistsize;
        }

        public SportroominfoBean getSportroominfo() {
            return sportroominfo;
        }

        public void setSportroominfo(SportroominfoBean sportroominfo) {
            this.sportroominfo = sportroominfo;
        }

        /**
         * Static nested so it can be built without a ResBean instance.
         */
        public static class SportroominfoBean {
            private String descs;
            private String id;
            private String imgpath;
            /**
             * Primitive int, so it is 0 when never set, and a missing value reads the same as 0.
             */
            private int islike;
            /**
             * Also an int that defaults to 0; changing it locally after a like affects only this
             * object.
             */
            private int likecount;
            /**
             * Stored as given; nothing here checks it as a link.
             */
            private String linkurl;
            /**
             * Kept as a string, unlike likecount, so the two counts need different handling.
             */
            private String recordcount;
            private String sportname;
            private String title;

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            public int getIslike() {
                return islike;
            }

            public void setIslike(int islike) {
                this.islike = islike;
            }

            public int getLikecount() {
                return likecount;
            }

            public void setLikecount(int likecount) {
                this.likecount = likecount;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public String getRecordcount() {
                return recordcount;
            }

            public void setRecordcount(String recordcount) {
                this.recordcount = recordcount;
            }

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
