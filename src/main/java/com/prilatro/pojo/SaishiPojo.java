/*
 * Holds a list-style server reply: an envelope with code and msg plus a res list of brief ResBean
 * entries, each with id, title, address, image path, start time and report fields. Here res is a
 * List, unlike the single object in SaishiDetailPojo, and the two ResBean classes are separate
 * types despite the shared name. Every method only reads or assigns one field, so a missing key
 * leaves null for Strings and Lists and 0 for ints.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class SaishiPojo {
    private String code;
    private String msg;
    /**
     * May be null or empty, so callers check both before indexing into it.
     */
    private List<ResBean> res;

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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {
        private String address;
        private String id;
        private String imgpath;
        /**
         * matchtype and reportstatuscode are ints that read 0 when absent, while reportnum and
         * reportstatus stay Strings.
         */
        private int matchtype;
        private String reportnum;
        private String reportstatus;
        private int reportstatuscode;
        private String starttime;
        private String title;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public int getMatchtype() {
            return matchtype;
        }

        public void setMatchtype(int matchtype) {
            this.matchtype = matchtype;
        }

        public String getReportnum() {
            return reportnum;
        }

        public void setReportnum(String reportnum) {
            this.reportnum = reportnum;
        }

        public String getReportstatus() {
            return reportstatus;
        }

        public void setReportstatus(String reportstatus) {
            this.reportstatus = reportstatus;
        }

        public int getReportstatuscode() {
            return reportstatuscode;
        }

        public void setReportstatuscode(int reportstatuscode) {
            this.reportstatuscode = reportstatuscode;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
