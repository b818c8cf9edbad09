/*
 * Mutable holder for a code, a msg and one res object. The res object combines a list of
 * HomeMainBannerPojo banners with counts, percentages and school, class and student names. Counts
 * come in two types: homeWorkSize and studentPunchSize are ints, while homeWorkAllCount is a
 * String. This class lives in bindStudentPack and is separate from the Student package class with
 * the same simple name. Accessors store and return values unchanged.
 */
package com.prilatro.main.motionPack.bindStudentPack.Pojo;

import java.util.List;

public class StudentMessagePojo {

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
         * The element type is HomeMainBannerPojo itself, not a nested bean, so the same banner
         * type also appears in MovementRunPojo.
         */
        private List<com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo> bannerlist;
        /**
         * Percent fields are Strings, with no parsing or range check here.
         */
        private String compltetPercent;
        /**
         * A String, while homeWorkSize is an int, so a caller comparing the two must parse this
         * one first.
         */
        private String homeWorkAllCount;
        /**
         * Primitive int fields read 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int homeWorkSize;
        private String passPercent;
        private int studentPunchSize;
        private String schoolname;
        private String classname;
        private String name;

        public List<com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public String getCompltetPercent() {
            return compltetPercent;
        }

        public void setCompltetPercent(String compltetPercent) {
            this.compltetPercent = compltetPercent;
        }

        public String getHomeWorkAllCount() {
            return homeWorkAllCount;
        }

        public void setHomeWorkAllCount(String homeWorkAllCount) {
            this.homeWorkAllCount = homeWorkAllCount;
        }

        public int getHomeWorkSize() {
            return homeWorkSize;
        }

        public void setHomeWorkSize(int homeWorkSize) {
            this.homeWorkSize = homeWorkSize;
        }

        public String getPassPercent() {
            return passPercent;
        }

        public void setPassPercent(String passPercent) {
            this.passPercent = passPercent;
        }

        public int getStudentPunchSize() {
            return studentPunchSize;
        }

        public void setStudentPunchSize(int studentPunchSize) {
            this.studentPunchSize = studentPunchSize;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
