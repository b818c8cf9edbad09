/*
 * Holds a list response for major matches: a message, a code, a size and a list of ResBean
 * entries, plus cache-time data kept beside them. Each ResBean is a mutable set of match details,
 * nearly all Strings, whose setters store exactly what they receive. Nothing ties the fields
 * together: size is its own int rather than a count taken from res, and no method checks codes or
 * values. The entry shape matches MajorBroadcastTitlePojo's nested info bean, except that it lacks
 * bannercolor and adds a numeric reportpersonnum and a statusname.
 */
package com.prilatro.main.majorMatchPack.Pojo;

import com.prilatro.base.BaseCacheTimePojo;

import java.util.List;

/**
 * 重大赛事列表POJO
 */
public class MajorMatchListPojo {

    private BaseCacheTimePojo cacheTimePojo;
    /**
     * msg and code are stored as given, and no method here reads code to decide success, so a
     * caller must check it before relying on res.
     */
    private String msg;
    private String code;
    /**
     * size is an int that defaults to 0 and changes only through setSize. It is never recomputed
     * from res, so if the two are filled separately a caller can see size 3 beside a list of 2
     * entries.
     */
    private int size;

    /**
     * res stays null until setRes is called. getRes returns that same list object, so adding to or
     * removing from it changes this object's contents.
     */
    private List<ResBean> res;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * No constructor is declared, so the implicit public no-argument one creates an entry with
     * every String null and reportpersonnum 0.
     */
    public static class ResBean {

        private String address;
        private String bannerid;
        private String bannerpath;
        private String classid;
        private String ctype;
        /**
         * Times such as starttime, endtime, reportstarttime and votebegintime are Strings with no
         * format check, so comparing them as times needs parsing by the caller.
         */
        private String endtime;
        /**
         * exception is a plain String field like the rest; it is not a Throwable and is never
         * thrown.
         */
        private String exception;

        public String getException() {
            return exception;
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

        private String sponsor;
        private String remark;
        private String starttime;
        private String years;
        private String knowninfo;
        /**
         * id is a String, so comparing two entries' ids needs equals rather than ==, and numeric
         * ordering needs parsing first.
         */
        private String id;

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

        private String orderimgid;
        private String name;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        private String uid;

        public String getUndertake() {
            return undertake;
        }

        public void setUndertake(String undertake) {
            this.undertake = undertake;
        }

        private String undertake;

        public String getMatchcode() {
            return matchcode;
        }

        public void setMatchcode(String matchcode) {
            this.matchcode = matchcode;
        }

        private String matchcode;

        /**
         * viewimgpatharr holds one String rather than a list, and nothing here splits or checks
         * its contents.
         */
        private String viewimgpatharr;

        public String getViewimgpatharr() {
            return viewimgpatharr;
        }

        public void setViewimgpatharr(String viewimgpatharr) {
            this.viewimgpatharr = viewimgpatharr;
        }

        public String getPlantpeople() {
            return plantpeople;
        }

        public void setPlantpeople(String plantpeople) {
            this.plantpeople = plantpeople;
        }

        private String plantpeople;
        /**
         * reportpersonnum is the only int among the entry fields, so an unset value reads as 0 and
         * cannot be told apart from a real zero, while the String fields read as null instead.
         */
        private int reportpersonnum;
        public int getReportpersonnum() {
            return reportpersonnum;
        }

        public void setReportpersonnum(int reportpersonnum) {
            this.reportpersonnum = reportpersonnum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLimitsporternum() {
            return limitsporternum;
        }

        public void setLimitsporternum(String limitsporternum) {
            this.limitsporternum = limitsporternum;
        }

        public String getViewimgid() {
            return viewimgid;
        }

        public void setViewimgid(String viewimgid) {
            this.viewimgid = viewimgid;
        }

        public String getBannerpath() {
            return bannerpath;
        }

        public void setBannerpath(String bannerpath) {
            this.bannerpath = bannerpath;
        }

        public String getVoteendtime() {
            return voteendtime;
        }

        public void setVoteendtime(String voteendtime) {
            this.voteendtime = voteendtime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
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

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * statusname is stored separately from status, and setting one never updates the other, so
         * the two can disagree.
         */
        private String statusname;
        private String imgid;
        private String imgpath;
        private String introduce;
        /**
         * limitsporternum and votelimit hold numbers as text: a value such as "10" must be parsed
         * before arithmetic, and an empty or non-numeric string makes Integer.parseInt throw.
         */
        private String limitsporternum;
        private String limitsporterproject;
        private String reportstarttime;
        private String viewimgid;
        private String voteendtime;

        private String votelimit;
        private String reportendtime;
        private String resulttype;
        private String votebegintime;
        private String undertaker;
        private String plantpeoplephone;
        /**
         * 主办单位
         */
        private String orgsponsor;
        private String orderimgpath;
        private String status;
    }
}
