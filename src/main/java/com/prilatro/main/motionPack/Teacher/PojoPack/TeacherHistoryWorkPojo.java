/*
 * Mutable holder for a code and a list of work records. Each record has timing strings, class
 * references, image and video details and an int report status. Records embed ClassListBean
 * entries from another package and their own ImgarrBean list of image paths. The nested ResBean
 * type is also the task element type in TeacherMessagePojo, so a change to its fields changes that
 * structure too. Accessors only store and return values.
 */
package com.prilatro.main.motionPack.Teacher.PojoPack;

import java.util.List;

public class TeacherHistoryWorkPojo {

    private String code;
    /**
     * Null until set. getRes hands back the stored list itself, not a copy.
     */
    private List<ResBean> res;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {

        private String begintime;
        /**
         * Elements are ClassListBean objects from the motionPack Pojo package, not a type nested
         * in this class.
         */
        private List<com.prilatro.main.motionPack.Pojo.ClassListBean> classList;
        /**
         * No code in this class links classidlist to classList. Each one is set and read on its
         * own.
         */
        private String classidlist;
        private String createtime;
        private String endtime;
        private String id;
        /**
         * imgarr holds ImgarrBean objects that each wrap one image file path, while imglist is a
         * separate String. The class derives neither from the other.
         */
        private List<ImgarrBean> imgarr;
        private String imglist;
        /**
         * Primitive int, so it reads 0 when never set, while the String fields read null.
         */
        private int reportstatuscode;
        private String teacherid;
        private String videoid;
        private String videoimgid;
        private String videoimgpath;
        /**
         * Video length is kept as a String, like begintime and endtime. No time parsing happens
         * here, and there is no ordering check between begintime and endtime.
         */
        private String videolength;
        private String videopath;
        private String workcontent;
        private String workname;

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public List<com.prilatro.main.motionPack.Pojo.ClassListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<com.prilatro.main.motionPack.Pojo.ClassListBean> classList) {
            this.classList = classList;
        }

        public String getClassidlist() {
            return classidlist;
        }

        public void setClassidlist(String classidlist) {
            this.classidlist = classidlist;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ImgarrBean> getImgarr() {
            return imgarr;
        }

        public void setImgarr(List<ImgarrBean> imgarr) {
            this.imgarr = imgarr;
        }

        public String getImglist() {
            return imglist;
        }

        public void setImglist(String imglist) {
            this.imglist = imglist;
        }

        public int getReportstatuscode() {
            return reportstatuscode;
        }

        public void setReportstatuscode(int reportstatuscode) {
            this.reportstatuscode = reportstatuscode;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getVideoimgid() {
            return videoimgid;
        }

        public void setVideoimgid(String videoimgid) {
            this.videoimgid = videoimgid;
        }

        public String getVideoimgpath() {
            return videoimgpath;
        }

        public void setVideoimgpath(String videoimgpath) {
            this.videoimgpath = videoimgpath;
        }

        public String getVideolength() {
            return videolength;
        }

        public void setVideolength(String videolength) {
            this.videolength = videolength;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public String getWorkcontent() {
            return workcontent;
        }

        public void setWorkcontent(String workcontent) {
            this.workcontent = workcontent;
        }

        public String getWorkname() {
            return workname;
        }

        public void setWorkname(String workname) {
            this.workname = workname;
        }

        /**
         * Single-field element type of imgarr. getImgfilepath returns null until setImgfilepath is
         * called.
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
