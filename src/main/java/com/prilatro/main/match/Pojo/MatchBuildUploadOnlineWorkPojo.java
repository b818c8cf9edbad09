/*
 * Holds a response envelope of msg, code and one nested ResBean record, exposed through getters
 * and setters so that a JSON mapper can fill it by property name. Every field in both classes is a
 * String, so values arrive exactly as the source text and callers convert them themselves. No
 * logic runs here: each accessor reads or writes one field.
 */
package com.prilatro.main.match.Pojo;

public class MatchBuildUploadOnlineWorkPojo {

    private String msg;
    /**
     * Kept as a String, so callers compare it as text, for example against "200", rather than as a
     * number.
     */
    private String code;
    /**
     * Stays null until it is set, so callers need a null check before reading any nested field.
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
     * Static nested class, so a mapper can create it without an instance of the outer class.
     */
    public static class ResBean {

        /**
         * None of these fields is parsed or validated here, and any key that is never set stays
         * null.
         */
        private String classname;
        private String cdnpathbak;
        private String createtime;
        private String descs;
        private String entrynumber;
        private String examinestatus;
        private String hdvideo;
        private String id;
        private String imagepath;
        private String initialcount;
        private String isdelete;
        private String isurllink;
        private String matchapplyid;
        private String matchclassid;
        private String matchid;
        private String matchname;
        private String projectid;
        private String projectname;
        private String reason;
        private String schoolid;
        private String schoolname;
        private String schooltype;
        private String selfachievement;
        private String sortcount;
        private String uid;
        private String video;
        private String videofileid;
        private String videoimgfileid;
        private String videolength;
        /**
         * Declared last in the field list, but member order has no effect on property-based
         * mapping or on the accessors.
         */
        private String expflag;

        public String getExpflag() {
            return expflag;
        }

        public void setExpflag(String expflag) {
            this.expflag = expflag;
        }

        public String getSelfachievement() {
            return selfachievement;
        }

        public void setSelfachievement(String selfachievement) {
            this.selfachievement = selfachievement;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getVideolength() {
            return videolength;
        }

        public void setVideolength(String videolength) {
            this.videolength = videolength;
        }

        public String getInitialcount() {
            return initialcount;
        }

        public void setInitialcount(String initialcount) {
            this.initialcount = initialcount;
        }

        public String getEntrynumber() {
            return entrynumber;
        }

        public void setEntrynumber(String entrynumber) {
            this.entrynumber = entrynumber;
        }

        public String getMatchclassid() {
            return matchclassid;
        }

        public void setMatchclassid(String matchclassid) {
            this.matchclassid = matchclassid;
        }

        public String getExaminestatus() {
            return examinestatus;
        }

        public void setExaminestatus(String examinestatus) {
            this.examinestatus = examinestatus;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getCdnpathbak() {
            return cdnpathbak;
        }

        public void setCdnpathbak(String cdnpathbak) {
            this.cdnpathbak = cdnpathbak;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * This record's own id, kept apart from the matchid, matchapplyid, matchclassid, projectid
         * and schoolid references held in the other fields.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public String getMatchapplyid() {
            return matchapplyid;
        }

        public void setMatchapplyid(String matchapplyid) {
            this.matchapplyid = matchapplyid;
        }

        public String getIsurllink() {
            return isurllink;
        }

        public void setIsurllink(String isurllink) {
            this.isurllink = isurllink;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public String getHdvideo() {
            return hdvideo;
        }

        public void setHdvideo(String hdvideo) {
            this.hdvideo = hdvideo;
        }

        public String getVideofileid() {
            return videofileid;
        }

        public void setVideofileid(String videofileid) {
            this.videofileid = videofileid;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        /**
         * The activityid field is declared below its accessors; Java allows this, and it behaves
         * as an ordinary instance field like the others.
         */
        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        /**
         * Like every other field here, it holds a String and is null until set.
         */
        private String activityid;

        public String getSortcount() {
            return sortcount;
        }

        public void setSortcount(String sortcount) {
            this.sortcount = sortcount;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public String getVideoimgfileid() {
            return videoimgfileid;
        }

        public void setVideoimgfileid(String videoimgfileid) {
            this.videoimgfileid = videoimgfileid;
        }

        public String getMatchname() {
            return matchname;
        }

        public void setMatchname(String matchname) {
            this.matchname = matchname;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getSchoolid() {
            return schoolid;
        }

        public void setSchoolid(String schoolid) {
            this.schoolid = schoolid;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getSchooltype() {
            return schooltype;
        }

        public void setSchooltype(String schooltype) {
            this.schooltype = schooltype;
        }

        public String getMatchid() {
            return matchid;
        }

        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }
    }
}
