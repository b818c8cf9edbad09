/*
 * Holds one broadcast-title response for a major match: a message, a code and a result body, plus
 * a Long id, the match id and cache-time data kept beside the response. The result body ResBean
 * carries a banner path, a class string and a nested match-info bean. It also acts as a greenDAO
 * PropertyConverter that uses fastjson to turn a whole ResBean into a single String database value
 * and back. Both converter methods ignore the instance they are called on, so any ResBean, even an
 * empty one, can convert any value. All state is plain mutable fields, and the setters store what
 * they receive without checks.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Pojo;

import com.alibaba.fastjson.JSON;
import com.prilatro.base.BaseCacheTimePojo;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MajorBroadcastTitlePojo {
    private String msg;
    private ResBean res;
    private String code;
    /**
     * id is a boxed Long, so it stays null when the object is built with the no-argument
     * constructor and nothing sets it.
     */
    private Long id;

    /**
     * This field has package access rather than private, so classes in this package can read and
     * write it directly; getMajorMatchId and setMajorMatchId work on the same field.
     */
    String majorMatchId;
    private BaseCacheTimePojo cacheTimePojo;

    /**
     * id comes first here even though it is declared after msg, res and code. Each argument is
     * stored by reference with no null checks, so later changes to the passed ResBean or
     * cache-time object show through this instance.
     */
    public MajorBroadcastTitlePojo(Long id, String msg, ResBean res, String code, String majorMatchId,
                                   BaseCacheTimePojo cacheTimePojo) {
        this.id = id;
        this.msg = msg;
        this.res = res;
        this.code = code;
        this.majorMatchId = majorMatchId;
        this.cacheTimePojo = cacheTimePojo;
    }

    /**
     * Leaves every field null, for code that fills the object step by step through the setters.
     */
    public MajorBroadcastTitlePojo() {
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getMajorMatchId() {
        return majorMatchId;
    }

    public void setMajorMatchId(String majorMatchId) {
        this.majorMatchId = majorMatchId;
    }

    public BaseCacheTimePojo getCacheTimePojo() {
        return this.cacheTimePojo;
    }

    public void setCacheTimePojo(BaseCacheTimePojo cacheTimePojo) {
        this.cacheTimePojo = cacheTimePojo;
    }

    /**
     * Also serves as a converter that stores itself as a JSON string.
     */
    public static class ResBean  implements PropertyConverter<ResBean, String> {

        /**
         * The nested match info is written as a nested object inside the same JSON string as the
         * other two fields, so the whole tree is stored and restored as one value.
         */
        private MajormatchinfoBean majormatchinfo;
        private String majormatchclass;
        private String bannerpath;

        /**
         * fastjson needs this public no-argument constructor to create the instance it fills in
         * convertToEntityProperty.
         */
        public ResBean() {
        }

        public MajormatchinfoBean getMajormatchinfo() {
            return majormatchinfo;
        }

        public void setMajormatchinfo(MajormatchinfoBean majormatchinfo) {
            this.majormatchinfo = majormatchinfo;
        }

        public String getMajormatchclass() {
            return majormatchclass;
        }

        public void setMajormatchclass(String majormatchclass) {
            this.majormatchclass = majormatchclass;
        }

        public String getBannerpath() {
            return bannerpath;
        }

        public void setBannerpath(String bannerpath) {
            this.bannerpath = bannerpath;
        }


        /**
         * fastjson parses the stored text into a new ResBean and fills the private fields through
         * the setters by matching property names; this instance's own fields are neither read nor
         * changed. Example: the text {"bannerpath":"a.png"} yields a ResBean whose getBannerpath
         * returns a.png while the other fields stay null.
         */
        @Override
        public ResBean convertToEntityProperty(String databaseValue) {
            return JSON.parseObject(databaseValue, ResBean.class);
        }

        /**
         * This serializes the argument rather than this object, reading values through the
         * getters. Renaming a getter therefore changes the key written to the database, and
         * strings stored earlier would no longer map back to that property.
         */
        @Override
        public String convertToDatabaseValue(ResBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }

        /**
         * A flat set of string-typed match details nested in ResBean with no converter role. It
         * relies on the implicit no-argument constructor, and its getter and setter names decide
         * the JSON keys used when the enclosing ResBean is stored.
         */
        public static class MajormatchinfoBean {


            /**
             * Every field is a String, including times such as starttime and endtime and counts
             * such as limitsporternum. Nothing here parses or range-checks them, so callers must
             * convert the values themselves.
             */
            private String address;
            private String bannercolor;
            private String bannerid;
            /**
             * This is separate from ResBean's own bannerpath; neither is copied from the other, so
             * the two can hold different values.
             */
            private String bannerpath;
            private String classid;
            private String ctype;
            private String endtime;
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

            /**
             * These declarations sit among the accessors, but their placement has no effect on
             * behaviour because all access goes through the named getters and setters.
             */
            private String sponsor;
            private String remark;
            private String starttime;
            private String years;
            private String knowninfo;
            /**
             * This String id is distinct from the outer class's Long id, and nothing in this code
             * links the two.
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
             * viewimgpatharr is a single String, not a list, so any structure inside it is left to
             * the code that reads it.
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

            private String imgid;
            private String imgpath;
            private String introduce;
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

            /**
             * bannercolor exists only in this bean, not in the list-page entry bean of otherwise
             * near-identical shape, so a value copied between the two loses it.
             */
            public String getBannercolor() {
                return bannercolor;
            }

            public void setBannercolor(String bannercolor) {
                this.bannercolor = bannercolor;
            }
        }

    }
}
