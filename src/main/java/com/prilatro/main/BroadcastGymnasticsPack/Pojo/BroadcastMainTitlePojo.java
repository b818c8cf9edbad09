/*
 * Holds a message, a code and one result, plus a boxed Long id that starts null. The result pairs
 * display strings (title, url, forwardurl, activebanner, colorvalue) with a schoollist whose
 * entries each give an id and a schooltype, one entry per tab.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

import java.util.List;

/**
 * Server response: the head of a broadcast-gymnastics activity (title, banner, colour, school tabs).
 */
public class BroadcastMainTitlePojo {
    private Long id;
    private String msg;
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
        private String title;
        private String url;
        private String forwardurl;
        private String activebanner;
        /**
         * Kept as text in whatever form arrives; turning it into a colour value is up to the
         * reader, and a malformed value is not rejected here.
         */
        private String colorvalue;
        /**
         * Entries keep the order they were set in; a null list and an empty list both mean no
         * entries, but only the null one throws when iterated.
         */
        private List<SchoollistBean> schoollist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getForwardurl() {
            return forwardurl;
        }

        public void setForwardurl(String forwardurl) {
            this.forwardurl = forwardurl;
        }

        public String getActivebanner() {
            return activebanner;
        }

        public void setActivebanner(String activebanner) {
            this.activebanner = activebanner;
        }

        public String getColorvalue() {
            return colorvalue;
        }

        public void setColorvalue(String colorvalue) {
            this.colorvalue = colorvalue;
        }

        public List<SchoollistBean> getSchoollist() {
            return schoollist;
        }

        public void setSchoollist(List<SchoollistBean> schoollist) {
            this.schoollist = schoollist;
        }

        /**
         * Same two-field shape as the schoollist entry in BroadcastRankTitlePojo, but a separate
         * class, so values cannot be passed between the two without copying.
         */
        public static class SchoollistBean {
            private String id;
            private String schooltype;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchooltype() {
                return schooltype;
            }

            public void setSchooltype(String schooltype) {
                this.schooltype = schooltype;
            }
        }
    }
}
