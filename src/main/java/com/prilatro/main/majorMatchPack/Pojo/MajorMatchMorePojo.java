/*
 * Holds a response made of a message, a code and one nested ResBean, with every value stored as a
 * plain String behind a public getter and setter. Nothing here validates, converts or defaults a
 * value: each setter stores exactly what it is given, null included, and each getter returns that
 * value, or null if it was never set. Callers must parse times, counts and coordinates themselves,
 * because every field is a String, including those named like numbers or timestamps.
 */
package com.prilatro.main.majorMatchPack.Pojo;

/**
 * The res field carries a single ResBean object, not a list, so a caller reads its fields straight
 * from getRes() after checking it for null.
 */
public class MajorMatchMorePojo {

    private String msg;
    private ResBean res;
    /**
     * code is a String, so comparing it with a status value needs a string comparison such as
     * equals rather than ==, which compares references.
     */
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * ResBean is a static nested class, so it can be created without an outer MajorMatchMorePojo
     * instance, and its state is independent of the wrapper's msg and code.
     */
    public static class ResBean {

        /**
         * No ResBean field has an initializer, so a new object returns null from every getter
         * until the matching setter runs.
         */
        private String banner;
        private String bannercolor;
        private String exception;
        private String sponsor;
        private String remark;
        private String starttime;
        private String years;
        private String knowninfo;
        private String orderimgid;
        private String orderimgpath;
        private String uid;
        private String undertake;
        private String matchcode;
        /**
         * Although its name ends in arr, viewimgpatharr is one String, and any splitting into
         * several values is left to whoever reads it.
         */
        private String viewimgpatharr;
        private String plantpeople;
        private String id;
        private String limitsporternum;
        private String viewimgid;
        private String bannerpath;
        private String voteendtime;
        private String address;
        private String imgid;
        private String bannerid;
        private String imgpath;
        private String introduce;
        private String limitsporterproject;
        private String reportstarttime;
        private String endtime;
        private String votelimit;
        private String reportendtime;
        private String resulttype;
        private String votebegintime;
        private String undertaker;
        private String plantpeoplephone;
        private String classid;
        private String orgsponsor;
        private String ctype;
        private String name;
        private String status;

        /**
         * lng and lat are stored as text like the other fields, so a caller that needs numbers
         * must parse them and handle null or unparsable values.
         */
        private String lng;
        private String lat;

        /**
         * The getter and setter for resultcode appear above its field declaration; Java resolves
         * fields by name regardless of order, so moving the declaration does not change behavior.
         */
        public String getResultcode() {
            return resultcode;
        }

        public void setResultcode(String resultcode) {
            this.resultcode = resultcode;
        }

        private String resultcode;

        public String getVotestatus() {
            return votestatus;
        }

        public void setVotestatus(String votestatus) {
            this.votestatus = votestatus;
        }

        private String votestatus;

        /**
         * banner, bannerpath, bannerid and bannercolor are four separate fields, and setting one
         * never updates another, so a caller that changes one must set the others itself if they
         * have to stay consistent.
         */
        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBannercolor() {
            return bannercolor;
        }

        public void setBannercolor(String bannercolor) {
            this.bannercolor = bannercolor;
        }

        public String getTimestatuscode() {
            return timestatuscode;
        }

        public void setTimestatuscode(String timestatuscode) {
            this.timestatuscode = timestatuscode;
        }

        private String timestatuscode;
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

        /**
         * The lng and lat accessors sit between getRemark and setRemark; method order has no
         * effect, so that pair still reads and writes the single remark field.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * starttime, endtime, reportstarttime, reportendtime, votebegintime and voteendtime are
         * independent strings with no ordering check between them, so, for example, an endtime
         * earlier than starttime is stored as given.
         */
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

        public String getUndertake() {
            return undertake;
        }

        public void setUndertake(String undertake) {
            this.undertake = undertake;
        }

        public String getMatchcode() {
            return matchcode;
        }

        public void setMatchcode(String matchcode) {
            this.matchcode = matchcode;
        }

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

        /**
         * id is a String, so ids must be compared with equals; two ResBean objects that hold the
         * same id are still unequal under equals, because equals is inherited from Object here.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * limitsporternum and votelimit are Strings, so a value such as "10" must be parsed, for
         * instance with Integer.parseInt, before it is used as a count, and that call throws on
         * null or non-numeric text.
         */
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

        /**
         * status, votestatus, timestatuscode and resultcode are separate String fields, and none
         * of them is derived from another inside this class.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
