/*
 * Models the match page reply as a wrapper of id, msg, code and a res body. ResBean groups four
 * lists: banners, match entries of the nested MatchlistBean type, and two news lists that share
 * HomeMainMessagePojo. Every class here is a plain holder: setters store the given object itself
 * without copying, and nothing is checked or derived.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import java.util.List;

/**
 * Server response: the match page of the home tab, cached in the local database.
 */
public class HomeMainMatchPojo {
    /**
     * A boxed Long, so it can be null, unlike the String ids of the entries inside res.
     */
    private Long id;
    private String msg;
    /**
     * code is held as a String, so any status test against it has to compare text, not numbers.
     */
    private String code;
    private ResBean res;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
        private List<HomeMainBannerPojo> bannerlist;
        private List<MatchlistBean> matchlist;
        /**
         * officenewslist and matchnewsjsonlist have the same element type, so the same getters
         * read entries of either list.
         */
        private List<HomeMainMessagePojo> officenewslist;
        private List<HomeMainMessagePojo> matchnewsjsonlist;

        public List<HomeMainBannerPojo> getBannerlist() {
            return bannerlist;
        }

        /**
         * The list is stored as passed, so a later change to the caller's list is visible through
         * getBannerlist.
         */
        public void setBannerlist(List<HomeMainBannerPojo> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public List<MatchlistBean> getMatchlist() {
            return matchlist;
        }

        public void setMatchlist(List<MatchlistBean> matchlist) {
            this.matchlist = matchlist;
        }

        public List<HomeMainMessagePojo> getOfficenewslist() {
            return officenewslist;
        }

        public void setOfficenewslist(List<HomeMainMessagePojo> officenewslist) {
            this.officenewslist = officenewslist;
        }

        public List<HomeMainMessagePojo> getMatchnewsjsonlist() {
            return matchnewsjsonlist;
        }

        public void setMatchnewsjsonlist(List<HomeMainMessagePojo> matchnewsjsonlist) {
            this.matchnewsjsonlist = matchnewsjsonlist;
        }

        /**
         * One match entry. Most fields are strings, including reportnum, while reportstatuscode
         * and matchtype are ints that read 0 when never set rather than null.
         */
        public static class MatchlistBean {
            private String id;
            private String title;
            private String imgpath;
            /**
             * starttime is raw text; no date parsing happens here.
             */
            private String starttime;
            private String address;
            private String reportnum;
            /**
             * reportstatus and reportstatuscode hold the report state in two forms, and nothing
             * here keeps them in step.
             */
            private String reportstatus;
            private int reportstatuscode;
            private int matchtype;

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

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public int getMatchtype() {
                return matchtype;
            }

            public void setMatchtype(int matchtype) {
                this.matchtype = matchtype;
            }
        }
    }
}
