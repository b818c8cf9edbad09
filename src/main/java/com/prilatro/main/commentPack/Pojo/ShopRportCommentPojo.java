/*
 * Holds one comment and its replies as plain data: code and msg sit at the top level, res carries
 * a single ResBean, and each ResBean holds its own childcommentlist of ChildcommentlistBean
 * replies. Every method only reads or writes one field with no checks, so values arrive only
 * through setters and nothing links one field to another. Object fields start out null and int
 * fields start at 0 until set.
 */
package com.prilatro.main.commentPack.Pojo;

import java.util.List;

public class ShopRportCommentPojo {
    private String msg;
    private String code;
    /**
     * res is one object, not a list, and stays null until setRes is called, so a caller must check
     * it before reading any comment field.
     */
    private ResBean res;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * One top-level comment: its text, the writer's nickname and headimgpath, a score, a
     * createtime, an imglist value, like state and the replies under it.
     */
    public static class ResBean {
        private String id;
        private String content;
        private String headimgpath;
        private String nickname;
        /**
         * score and createtime are Strings, so any numeric or date comparison needs the caller to
         * parse them first.
         */
        private String score;
        private String createtime;
        /**
         * imglist is a single String rather than a List, unlike childcommentlist below.
         */
        private String imglist;
        /**
         * islike and islikecount are primitives, so an unset value reads 0 and cannot be told
         * apart from a real 0.
         */
        private int islike;
        private int islikecount;
        /**
         * childcommentlist is null until set, not empty, and the getter returns the very reference
         * the setter stored, so changes made through it show in this bean.
         */
        private List<ChildcommentlistBean> childcommentlist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadimgpath() {
            return headimgpath;
        }

        public void setHeadimgpath(String headimgpath) {
            this.headimgpath = headimgpath;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getImglist() {
            return imglist;
        }

        public void setImglist(String imglist) {
            this.imglist = imglist;
        }

        public int getIslike() {
            return islike;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }

        public int getIslikecount() {
            return islikecount;
        }

        public void setIslikecount(int islikecount) {
            this.islikecount = islikecount;
        }

        public List<ChildcommentlistBean> getChildcommentlist() {
            return childcommentlist;
        }

        public void setChildcommentlist(List<ChildcommentlistBean> childcommentlist) {
            this.childcommentlist = childcommentlist;
        }

        /**
         * One reply under the parent comment. contentid is separate from id, and replayuid with
         * replaynickname name a second user beside uid and nickname; all are kept as Strings and
         * no link between them is enforced here.
         */
        public static class ChildcommentlistBean {
            private String id;
            private String uid;
            private String contentid;
            private String content;
            private String nickname;
            private String headimgpath;
            private String createtime;
            private String replayuid;
            private String replaynickname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getContentid() {
                return contentid;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgpath() {
                return headimgpath;
            }

            public void setHeadimgpath(String headimgpath) {
                this.headimgpath = headimgpath;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getReplayuid() {
                return replayuid;
            }

            public void setReplayuid(String replayuid) {
                this.replayuid = replayuid;
            }

            public String getReplaynickname() {
                return replaynickname;
            }

            public void setReplaynickname(String replaynickname) {
                this.replaynickname = replaynickname;
            }
        }
    }
}
