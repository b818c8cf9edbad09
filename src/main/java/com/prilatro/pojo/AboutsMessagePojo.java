/*
 * Holds one reply with a status code, a message and a single meetup record in res. The nested
 * ResBean keeps that record's fields and a list of ReportuserlistBean entries. Every field is
 * private with a plain getter and setter, and the class has only the implicit no-argument
 * constructor, so a bean-style mapper can create it and fill each property by name. Nothing is
 * checked or converted: a key that never gets set leaves its reference null and isreport at 0.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class AboutsMessagePojo {
    /**
     * The status code is a String, so checks against it compare text, for example
     * "0".equals(code), rather than numbers.
     */
    private String code;
    private String msg;
    /**
     * res stays null when the reply carries no res object, so reading any meetup field needs a
     * null check on getRes() first.
     */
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
        private String address;
        /**
         * coast, lat, lng and usernum hold number-like values as text. Any arithmetic needs a
         * parse first, and parsing a null or non-numeric value throws.
         */
        private String coast;
        private String descs;
        private String id;
        /**
         * isreport is the only primitive in this ResBean. A key that is never set reads as 0, the
         * same as an explicit 0, so the two cases cannot be told apart.
         */
        private int isreport;
        private String lat;
        private String lng;
        private String nickname;
        private String phone;
        /**
         * Both report time bounds are kept as raw strings. Nothing here parses or orders them, so
         * their format is whatever the reply carries.
         */
        private String reporttimebegin;
        private String reporttimeend;
        /**
         * Same element type as AboutsPojo.ResBean.reportuserlist. It is null when absent, and the
         * getter hands back the stored list itself, so a caller's changes show in this object.
         */
        private List<ReportuserlistBean> reportuserlist;
        private String title;
        private String usernum;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCoast() {
            return coast;
        }

        public void setCoast(String coast) {
            this.coast = coast;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsreport() {
            return isreport;
        }

        public void setIsreport(int isreport) {
            this.isreport = isreport;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReporttimebegin() {
            return reporttimebegin;
        }

        public void setReporttimebegin(String reporttimebegin) {
            this.reporttimebegin = reporttimebegin;
        }

        public String getReporttimeend() {
            return reporttimeend;
        }

        public void setReporttimeend(String reporttimeend) {
            this.reporttimeend = reporttimeend;
        }

        public List<ReportuserlistBean> getReportuserlist() {
            return reportuserlist;
        }

        public void setReportuserlist(List<ReportuserlistBean> reportuserlist) {
            this.reportuserlist = reportuserlist;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsernum() {
            return usernum;
        }

        public void setUsernum(String usernum) {
            this.usernum = usernum;
        }
    }
}
