/*
 * Holds code and msg strings plus a ResBean whose single field, homeworkInfo, carries the detail
 * record. That HomeworkInfoBean stores text fields for names, content, times, three percentages
 * and video paths, plus a list of ImgarrBean items that each wrap one image path. Reaching any
 * detail goes through two levels, as in getRes().getHomeworkInfo().getWorkname(), and each step
 * can be null.
 */
package com.prilatro.main.motionPack.Leader.LeaderPojo;

import java.util.List;

public class SeeTeacherHIstoryMorePojo {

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

    /**
     * A wrapper with one field; it adds a level of nesting but no data of its own.
     */
    public static class ResBean {

        private HomeworkInfoBean homeworkInfo;

        public HomeworkInfoBean getHomeworkInfo() {
            return homeworkInfo;
        }

        public void setHomeworkInfo(HomeworkInfoBean homeworkInfo) {
            this.homeworkInfo = homeworkInfo;
        }

        /**
         * Static nested two levels deep; it can be created as new
         * SeeTeacherHIstoryMorePojo.ResBean.HomeworkInfoBean() with no outer instances needed.
         */
        public static class HomeworkInfoBean {

            /**
             * Begin, end and create times are Strings, so ordering or comparing them needs parsing
             * by the caller.
             */
            private String begintime;
            private String completePercent;
            private List<ImgarrBean> imgarr;
            /**
             * Percentages are text as well; parse them before comparing, since string order puts
             * "9" after "10".
             */
            private String passPercent;
            private String scorePercent;
            /**
             * Two separate paths: videopath and videoimgpath are set and read independently, and
             * nothing requires both to be present.
             */
            private String videopath;
            private String workname;
            private String endtime;
            private String createtime;
            private String workcontent;
            private String videoimgpath;

            public String getBegintime() {
                return begintime;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public String getCompletePercent() {
                return completePercent;
            }

            public void setCompletePercent(String completePercent) {
                this.completePercent = completePercent;
            }

            /**
             * Returns the stored list directly; it is null until setImgarr runs, and an empty list
             * stays empty.
             */
            public List<ImgarrBean> getImgarr() {
                return imgarr;
            }

            public void setImgarr(List<ImgarrBean> imgarr) {
                this.imgarr = imgarr;
            }

            public String getPassPercent() {
                return passPercent;
            }

            public void setPassPercent(String passPercent) {
                this.passPercent = passPercent;
            }

            public String getScorePercent() {
                return scorePercent;
            }

            public void setScorePercent(String scorePercent) {
                this.scorePercent = scorePercent;
            }

            public String getVideopath() {
                return videopath;
            }

            public void setVideopath(String videopath) {
                this.videopath = videopath;
            }

            public String getWorkname() {
                return workname;
            }

            public void setWorkname(String workname) {
                this.workname = workname;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getWorkcontent() {
                return workcontent;
            }

            public void setWorkcontent(String workcontent) {
                this.workcontent = workcontent;
            }

            public String getVideoimgpath() {
                return videoimgpath;
            }

            public void setVideoimgpath(String videoimgpath) {
                this.videoimgpath = videoimgpath;
            }

            /**
             * Each item holds a single path string, so a list of paths is obtained by mapping over
             * imgarr and calling getImgfilepath on each.
             */
            public static class ImgarrBean {

                private String imgfilepath;

                public String getImgfilepath() {
                    return imgfilepath;
                }

                public void setImgfilepath(String imgfilepath) {
                    this.imgfilepath = imgfilepath;
                }
            }
        }
    }
}
