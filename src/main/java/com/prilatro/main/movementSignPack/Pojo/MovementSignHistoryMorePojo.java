/*
 * Wraps one response as code, msg and a single ResBean, which holds timing, distance, calorie,
 * speed, week and video fields plus a list of ImgpathBean image entries. It nests three levels,
 * from the response to ResBean to ImgpathBean, each with plain getters and setters. Every value,
 * numeric-looking ones included, is kept as a String.
 */
package com.prilatro.main.movementSignPack.Pojo;

import java.util.List;

public class MovementSignHistoryMorePojo {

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
     * One record. Since every field is a String, distance, calorie, speed, times and timenums must
     * be parsed before any arithmetic, and a field that was never set stays null.
     */
    public static class ResBean {

        private String createtime;
        /**
         * Unlike videoimg and videopath, which are single strings, images come as a list of
         * objects that each carry one filepath; a null list means none were set.
         */
        private List<ImgpathBean> imgpath;
        private String starttime;
        private String timenums;
        private String videoimg;
        private String videopath;
        private String weeks;
        private String endtime;
        private String distance;
        private String times;
        private String calorie;
        private String speed;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public List<ImgpathBean> getImgpath() {
            return imgpath;
        }

        public void setImgpath(List<ImgpathBean> imgpath) {
            this.imgpath = imgpath;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTimenums() {
            return timenums;
        }

        public void setTimenums(String timenums) {
            this.timenums = timenums;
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

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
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

        /**
         * Carries only filepath, so each image is its own object in the list rather than a bare
         * string.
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
