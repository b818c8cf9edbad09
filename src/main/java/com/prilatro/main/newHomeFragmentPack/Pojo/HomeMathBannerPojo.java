/*
 * Holds a parsed server answer as plain mutable fields: msg and code as text, and a res object
 * whose matchlist carries SaishiPojo.ResBean entries. Nothing is checked or converted here. Each
 * getter returns exactly what was last set, and an unset reference reads as null. MatchlistBean is
 * a separate nested holder with its own report fields. Because the list field is typed on
 * SaishiPojo.ResBean, changing its element type means changing the field, its getter and its
 * setter together.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import java.util.List;
import com.prilatro.pojo.SaishiPojo;

public class HomeMathBannerPojo {
    private String msg;
    private String code;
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

    public static class ResBean {
        /**
         * The list holds SaishiPojo.ResBean items rather than the nested MatchlistBean below. It
         * stays null until set, and it is returned without a copy, so a caller's changes to it
         * show here.
         */
        private List<SaishiPojo.ResBean> matchlist;

        public List<SaishiPojo.ResBean> getMatchlist() {
            return matchlist;
        }

        public void setMatchlist(List<SaishiPojo.ResBean> matchlist) {
            this.matchlist = matchlist;
        }

        public static class MatchlistBean {
            private String id;
            private String title;
            private String imgpath;
            /**
             * reportbegintime is plain text; no parsing or time zone handling happens here.
             */
            private String reportbegintime;
            private String reportnum;
            /**
             * Status comes twice, as reportstatus text and as the int reportstatuscode. Nothing
             * keeps the two in step, and an unset code reads as 0.
             */
            private String reportstatus;
            private int reportstatuscode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            public String getReportbegintime() {
                return reportbegintime;
            }

            public void setReportbegintime(String reportbegintime) {
                this.reportbegintime = reportbegintime;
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
        }
    }
}
