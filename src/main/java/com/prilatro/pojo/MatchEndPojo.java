/*
 * Models a reply describing a finished match: code and msg for status, and a res payload of text
 * fields plus a list of SaishiDetailItemsPojo blocks. Each block carries its own file list, so the
 * data forms a tree: reply, res, field blocks, then files. The class only stores and returns the
 * values bound from the reply.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class MatchEndPojo {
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
        private String address;
        /**
         * Each element is a SaishiDetailItemsPojo; the list is null when the reply has no field
         * key.
         */
        private List<SaishiDetailItemsPojo> field;
        private String matchresultshareurl;
        private String namelisttxt;
        /**
         * Kept as a string even though it reads like a count; parse it before comparing
         * numerically.
         */
        private String reportnum;
        /**
         * Raw string; no date parsing happens here, so its format is whatever the reply sends.
         */
        private String starttime;
        private String title;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<SaishiDetailItemsPojo> getField() {
            return field;
        }

        public void setField(List<SaishiDetailItemsPojo> field) {
            this.field = field;
        }

        public String getMatchresultshareurl() {
            return matchresultshareurl;
        }

        public void setMatchresultshareurl(String matchresultshareurl) {
            this.matchresultshareurl = matchresultshareurl;
        }

        public String getNamelisttxt() {
            return namelisttxt;
        }

        public void setNamelisttxt(String namelisttxt) {
            this.namelisttxt = namelisttxt;
        }

        public String getReportnum() {
            return reportnum;
        }

        public void setReportnum(String reportnum) {
            this.reportnum = reportnum;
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
