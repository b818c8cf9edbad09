/*
 * Holds a code/msg wrapper around one res record. The record bundles timing values, media paths,
 * punchcardshareurl, ids, distance, calorie and speed values, and two lists: image paths and
 * comments. Each comment entry carries its own createtime, separate from the record's createtime.
 * All fields are Strings or lists with plain accessors and no validation or copying, so a fresh
 * instance reads null everywhere until it is filled in.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Public.Pojo;

import java.util.List;

public class MotionMovementSignHistoryMorePojo {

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
         * Image paths are wrapped one per ImgpathBean rather than kept as plain Strings, so
         * reading them takes getFilepath on each entry.
         */
        private List<ImgpathBean> imgpath;
        private String names;
        /**
         * starttime, endtime, times, timenums, createtime and weeks are all free-form Strings;
         * nothing here orders or parses them, so a starttime after endtime is not rejected.
         */
        private String starttime;
        private String times;
        private String videoimg;
        private String videopath;
        /**
         * punchcardshareurl, videopath and videoimg are stored as given, with no URL or path
         * checking.
         */
        private String punchcardshareurl;
        private String studentid;
        private String taskid;
        /**
         * id, taskid and studentid are separate String ids, with no check that they refer to each
         * other.
         */
        private String id;
        private String timenums;
        private String createtime;
        private String weeks;
        private String endtime;
        /**
         * distance, calorie and speed are also text, so summing or comparing them needs parsing,
         * and the caller must handle a null or non-numeric value.
         */
        private String distance;
        private String calorie;
        private String speed;
        /**
         * Comments are held in the list order given; no sorting by createtime happens here.
         */
        private List<CommentlistBean> commentlist;

        public List<ImgpathBean> getImgpath() {
            return imgpath;
        }

        public void setImgpath(List<ImgpathBean> imgpath) {
            this.imgpath = imgpath;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getVideoimg() {
            return videoimg;
        }

        public void setVideoimg(String videoimg) {
            this.videoimg = videoimg;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public String getPunchcardshareurl() {
            return punchcardshareurl;
        }

        public void setPunchcardshareurl(String punchcardshareurl) {
            this.punchcardshareurl = punchcardshareurl;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTimenums() {
            return timenums;
        }

        public void setTimenums(String timenums) {
            this.timenums = timenums;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getWeeks() {
            return weeks;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCalorie() {
            return calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        /**
         * Stores the given list reference, so the caller and this object share it.
         */
        public void setCommentlist(List<CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }

        /**
         * Per-comment record; its createtime is distinct from the ResBean field of the same name,
         * so each getter must be called on the right object.
         */
        public static class CommentlistBean {

            /**
             * ctype is an unvalidated String; any value that is set is kept.
             */
            private String ctype;
            private String nickname;
            private String createtime;
            private String content;
            private String headimgpath;

            public String getCtype() {
                return ctype;
            }

            public void setCtype(String ctype) {
                this.ctype = ctype;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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
        }

        /**
         * Single-field wrapper, so an entry with an empty or null filepath still counts as one
         * entry in imgpath.
         */
        public static class ImgpathBean {

            private String filepath;

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
        }
    }
}
