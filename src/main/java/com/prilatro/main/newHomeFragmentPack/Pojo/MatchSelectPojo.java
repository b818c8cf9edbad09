/*
 * Holds one response made of a message, a code and a body object. The body groups six lists of
 * home-screen entries, and two nested record types carry per-item fields. Data goes in through the
 * setters and comes out through the getters. No method validates, converts or copies anything, so
 * each getter returns exactly the reference its setter last stored. No class here declares a
 * constructor, so each gets Java's implicit no-argument one and every field starts as null. Three
 * body lists take their element types from HomeMainMatchPojo and HomePojo, so changes to those
 * types change what the lists can hold.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import java.util.List;

/**
 * Top-level wrapper around msg, code and res; nothing here restricts which values code or msg may
 * carry.
 */
public class MatchSelectPojo {

    private String msg;
    private ResBean res;
    /**
     * Kept as a String, so any status check on it is a text comparison and must allow for null
     * when the value was never set.
     */
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Gives null until setRes has run, so a caller must check it before reading any of the body's
     * lists.
     */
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

    /**
     * Body of the response. Each of its six lists is null until set, which is a different state
     * from an empty list. Code that iterates one should handle both null and empty.
     */
    public static class ResBean {
        /**
         * Same element type as matchlist, so entries can move between the two lists without
         * conversion, though the two fields stay independent references.
         */
        private List<HomeMainMatchPojo.ResBean.MatchlistBean> matchpushlist;
        private List<HomeMainMessagePojo> matchnewsjsonlist;
        /**
         * Element type is HomePojo.ResBean.MajorMatchListBean, not the MajormatchlistBean nested
         * below, so an object of one type cannot be added here without conversion.
         */
        private List<HomePojo.ResBean.MajorMatchListBean> majormatchlist;
        /**
         * Elements are HomeMainBannerPojo objects. Their layout is defined in that class, and this
         * list only holds references to them.
         */
        private List<HomeMainBannerPojo> bannerlist;
        /**
         * The only list whose element type is declared in this file, so changes to
         * OnlineActivities directly change what this list carries.
         */
        private List<OnlineActivities> onlineactivitieslist;
        private List<HomeMainMatchPojo.ResBean.MatchlistBean> matchlist;

        public List<HomePojo.ResBean.MajorMatchListBean> getMajormatchlist() {
            return majormatchlist;
        }

        public void setMajormatchlist(List<HomePojo.ResBean.MajorMatchListBean> majormatchlist) {
            this.majormatchlist = majormatchlist;
        }

        public List<OnlineActivities> getOnlineactivitieslist() {
            return onlineactivitieslist;
        }

        public void setOnlineactivitieslist(List<OnlineActivities> onlineactivitieslist) {
            this.onlineactivitieslist = onlineactivitieslist;
        }

        public List<HomeMainBannerPojo> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<HomeMainBannerPojo> bannerlist) {
            this.bannerlist = bannerlist;
        }

        /**
         * Hands back the stored list itself rather than a copy. Adding or removing entries through
         * the result changes this bean's contents too.
         */
        public List<HomeMainMatchPojo.ResBean.MatchlistBean> getMatchlist() {
            return matchlist;
        }

        public void setMatchlist(List<HomeMainMatchPojo.ResBean.MatchlistBean> matchlist) {
            this.matchlist = matchlist;
        }

        public List<HomeMainMessagePojo> getMatchnewsjsonlist() {
            return matchnewsjsonlist;
        }

        public void setMatchnewsjsonlist(List<HomeMainMessagePojo> matchnewsjsonlist) {
            this.matchnewsjsonlist = matchnewsjsonlist;
        }

        /**
         * Both push and regular match lists use the same getter shape. Neither falls back to the
         * other when null.
         */
        public List<HomeMainMatchPojo.ResBean.MatchlistBean> getMatchpushlist() {
            return matchpushlist;
        }

        public void setMatchpushlist(List<HomeMainMatchPojo.ResBean.MatchlistBean> matchpushlist) {
            this.matchpushlist = matchpushlist;
        }

    }

    /**
     * One online activity entry. Thirteen of its fields are typed Object rather than String, so
     * their getters give no type guarantee. A caller must test with instanceof before casting,
     * because a blind cast throws ClassCastException when the stored value has another runtime
     * type.
     */
    public static class OnlineActivities {

        /**
         * Separate from activityname further down. Setting one never updates the other, so code
         * that reads a name must use the field that was actually filled.
         */
        private String activitiesname;
        private Object schoolid;
        /**
         * Times such as createtime, starttime and endtime are raw text. Nothing here parses or
         * orders them, so comparing two of them is a string comparison unless a caller parses them
         * first.
         */
        private String createtime;
        private String colorvalue;
        private Object regionname;
        private String imgpath;
        private Object classid;
        private Object isavg;
        private Object classname;
        /**
         * projectid and activityid are independent strings; neither is derived from or checked
         * against the other.
         */
        private String projectid;
        private String starttime;
        private String endtime;
        private String id;
        private String activebanner;
        /**
         * resultflag, isdelete and status are strings, not booleans. A check on them must compare
         * text and must allow for null.
         */
        private String resultflag;
        private String isdelete;
        /**
         * introduceurlweb and introduceurl are two separate String fields with their own
         * accessors, and neither is filled from the other.
         */
        private String introduceurlweb;
        private Object matchtypename;
        private String uid;
        private Object judgesflag;
        private Object regionid;
        private Object schoolsystemname;
        private Object matchtype;
        private String introduceurl;
        private Object schoolsystemid;
        private String subjectname;
        private Object schoolname;
        private String status;
        /**
         * Distinct from id. Both are stored as given, with no link enforced between them.
         */
        private String activityid;
        private String activityname;
        private String matchid;
        private Object forwardurl;
        private String subjectid;
        private String classtype;
        private String ranktopimg;

        public String getActivityname() {
            return activityname;
        }

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        public String getMatchid() {
            return matchid;
        }

        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }

        /**
         * Returns Object, unlike the String link fields introduceurl and introduceurlweb, so a
         * caller wanting text from here must check the runtime type first.
         */
        public Object getForwardurl() {
            return forwardurl;
        }

        public void setForwardurl(Object forwardurl) {
            this.forwardurl = forwardurl;
        }

        public String getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(String subjectid) {
            this.subjectid = subjectid;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public Object getSchoolsystemname() {
            return schoolsystemname;
        }

        public void setSchoolsystemname(Object schoolsystemname) {
            this.schoolsystemname = schoolsystemname;
        }

        public String getActivitiesname() {
            return activitiesname;
        }

        public void setActivitiesname(String activitiesname) {
            this.activitiesname = activitiesname;
        }

        /**
         * Like the other Object-typed accessors, this accepts and returns any object. A value of
         * an unexpected type is only noticed where a caller casts it.
         */
        public Object getSchoolid() {
            return schoolid;
        }

        public void setSchoolid(Object schoolid) {
            this.schoolid = schoolid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getColorvalue() {
            return colorvalue;
        }

        public void setColorvalue(String colorvalue) {
            this.colorvalue = colorvalue;
        }

        public Object getRegionname() {
            return regionname;
        }

        public void setRegionname(Object regionname) {
            this.regionname = regionname;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public Object getClassid() {
            return classid;
        }

        public void setClassid(Object classid) {
            this.classid = classid;
        }

        public Object getIsavg() {
            return isavg;
        }

        public void setIsavg(Object isavg) {
            this.isavg = isavg;
        }

        public Object getClassname() {
            return classname;
        }

        public void setClassname(Object classname) {
            this.classname = classname;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        /**
         * Returns the raw start text unchanged. Any ordering against endtime is left to the
         * caller.
         */
        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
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

        public String getActivebanner() {
            return activebanner;
        }

        public void setActivebanner(String activebanner) {
            this.activebanner = activebanner;
        }

        public String getResultflag() {
            return resultflag;
        }

        public void setResultflag(String resultflag) {
            this.resultflag = resultflag;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getIntroduceurlweb() {
            return introduceurlweb;
        }

        public void setIntroduceurlweb(String introduceurlweb) {
            this.introduceurlweb = introduceurlweb;
        }

        public Object getMatchtypename() {
            return matchtypename;
        }

        public void setMatchtypename(Object matchtypename) {
            this.matchtypename = matchtypename;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Object getJudgesflag() {
            return judgesflag;
        }

        public void setJudgesflag(Object judgesflag) {
            this.judgesflag = judgesflag;
        }

        public Object getRegionid() {
            return regionid;
        }

        public void setRegionid(Object regionid) {
            this.regionid = regionid;
        }

        public Object getMatchtype() {
            return matchtype;
        }

        public void setMatchtype(Object matchtype) {
            this.matchtype = matchtype;
        }

        public String getIntroduceurl() {
            return introduceurl;
        }

        public void setIntroduceurl(String introduceurl) {
            this.introduceurl = introduceurl;
        }

        public Object getSchoolsystemid() {
            return schoolsystemid;
        }

        public void setSchoolsystemid(Object schoolsystemid) {
            this.schoolsystemid = schoolsystemid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public Object getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(Object schoolname) {
            this.schoolname = schoolname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        /**
         * Like every accessor in this class, it only returns the stored reference, so null means
         * the field was never set.
         */
        public String getRanktopimg() {
            return ranktopimg;
        }

        public void setRanktopimg(String ranktopimg) {
            this.ranktopimg = ranktopimg;
        }
    }


    /**
     * Flat record of a major match with thirty-eight fields, all String, including counts such as
     * limitsporternum and votelimit and every time value. Nothing here checks number or date
     * formats. Accessors appear in an order unrelated to the field order.
     */
    public static class MajormatchlistBean {

        private String votebegintime;
        private String address;
        private String remark;
        private String ctype;
        private String sponsor;
        private String starttime;
        private String limitsporterproject;
        private String classid;
        /**
         * years is text, not an int, so a year range check needs the caller to parse it.
         */
        private String years;
        private String endtime;
        /**
         * undertaker and undertake below are separate fields with separate accessors; neither
         * mirrors the other.
         */
        private String undertaker;
        private String matchcode;
        /**
         * votelimit is text. Any arithmetic on it needs the caller to parse it, and null or
         * non-numeric content fails at that parse rather than when the setter runs.
         */
        private String votelimit;
        private String undertake;
        private String status;
        private String id;
        private String bannerid;
        /**
         * votebegintime, voteendtime, reportstarttime and reportendtime are four unrelated
         * strings. No method checks that a begin time precedes its end time.
         */
        private String voteendtime;
        private String imgid;
        private String name;
        private String plantpeoplephone;
        private String plantpeople;
        private String bannercolor;
        private String isdelete;
        private String uid;
        private String limitsporternum;
        private String introduce;
        private String resulttype;
        private String orgsponsor;
        private String reportstarttime;
        /**
         * exception is an ordinary String field, not a Throwable. Storing or reading it never
         * throws anything.
         */
        private String exception;
        private String reportendtime;
        private String imgpath;
        private String knowninfo;
        private String createtime;
        private String orderimgid;
        private String orderimgpath;
        private String viewimgid;

        /**
         * Accessors are not grouped by field. getException and setException sit on either side of
         * the imgpath pair, so find each accessor by name.
         */
        public String getException() {
            return exception;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setException(String exception) {
            this.exception = exception;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getKnowninfo() {
            return knowninfo;
        }

        public void setKnowninfo(String knowninfo) {
            this.knowninfo = knowninfo;
        }

        public String getOrderimgid() {
            return orderimgid;
        }

        public void setOrderimgid(String orderimgid) {
            this.orderimgid = orderimgid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMatchcode() {
            return matchcode;
        }

        public void setMatchcode(String matchcode) {
            this.matchcode = matchcode;
        }

        public String getUndertake() {
            return undertake;
        }

        public void setUndertake(String undertake) {
            this.undertake = undertake;
        }

        public String getPlantpeople() {
            return plantpeople;
        }

        public void setPlantpeople(String plantpeople) {
            this.plantpeople = plantpeople;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getViewimgid() {
            return viewimgid;
        }

        public void setViewimgid(String viewimgid) {
            this.viewimgid = viewimgid;
        }

        /**
         * Returns the count as stored text. A caller comparing it with a number must convert it
         * and handle null first.
         */
        public String getLimitsporternum() {
            return limitsporternum;
        }

        public void setLimitsporternum(String limitsporternum) {
            this.limitsporternum = limitsporternum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVoteendtime() {
            return voteendtime;
        }

        public void setVoteendtime(String voteendtime) {
            this.voteendtime = voteendtime;
        }

        public String getImgid() {
            return imgid;
        }

        public void setImgid(String imgid) {
            this.imgid = imgid;
        }

        public String getBannerid() {
            return bannerid;
        }

        public void setBannerid(String bannerid) {
            this.bannerid = bannerid;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getLimitsporterproject() {
            return limitsporterproject;
        }

        public void setLimitsporterproject(String limitsporterproject) {
            this.limitsporterproject = limitsporterproject;
        }

        public String getReportstarttime() {
            return reportstarttime;
        }

        public void setReportstarttime(String reportstarttime) {
            this.reportstarttime = reportstarttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getVotelimit() {
            return votelimit;
        }

        public void setVotelimit(String votelimit) {
            this.votelimit = votelimit;
        }

        public String getReportendtime() {
            return reportendtime;
        }

        public void setReportendtime(String reportendtime) {
            this.reportendtime = reportendtime;
        }

        public String getResulttype() {
            return resulttype;
        }

        public void setResulttype(String resulttype) {
            this.resulttype = resulttype;
        }

        public String getVotebegintime() {
            return votebegintime;
        }

        public void setVotebegintime(String votebegintime) {
            this.votebegintime = votebegintime;
        }

        public String getUndertaker() {
            return undertaker;
        }

        public void setUndertaker(String undertaker) {
            this.undertaker = undertaker;
        }

        public String getPlantpeoplephone() {
            return plantpeoplephone;
        }

        public void setPlantpeoplephone(String plantpeoplephone) {
            this.plantpeoplephone = plantpeoplephone;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getOrgsponsor() {
            return orgsponsor;
        }

        public void setOrgsponsor(String orgsponsor) {
            this.orgsponsor = orgsponsor;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderimgpath() {
            return orderimgpath;
        }

        public void setOrderimgpath(String orderimgpath) {
            this.orderimgpath = orderimgpath;
        }

        public String getBannercolor() {
            return bannercolor;
        }

        public void setBannercolor(String bannercolor) {
            this.bannercolor = bannercolor;
        }

        /**
         * isdelete and status hold whatever text was set. No method in this class interprets them
         * or filters records by them.
         */
        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
