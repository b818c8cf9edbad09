/*
 * Holds a detail reply whose res groups a SchoolinfoBean, a list of SportsortlistBean rows, a list
 * of StadiumnoticeBean texts and an int userpromise. A reader goes from getRes() to one of those
 * parts, and each part may be null if its key was missing. Every method only reads or assigns one
 * field, with no checks or conversions. String and List fields default to null and int fields to
 * 0.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class SchoolDetailPojo {
    /**
     * Declared before res and msg, unlike the other replies in this package, but properties are
     * reached by name, so the order has no effect on reading.
     */
    private String code;
    /**
     * A single object; null when the reply lacks res, so check it before reaching schoolinfo or
     * the lists.
     */
    private ResBean res;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResBean {
        /**
         * May be null on its own even when res is present, so check it before reading any detail.
         */
        private SchoolinfoBean schoolinfo;
        /**
         * Element order is the order kept in the list; this class does no sorting by sortnum.
         */
        private List<SportsortlistBean> sportsortlist;
        /**
         * Each entry wraps one content String; the list may be null or empty.
         */
        private List<StadiumnoticeBean> stadiumnotice;
        /**
         * An int, so a missing key and an explicit 0 read the same.
         */
        private int userpromise;

        public SchoolinfoBean getSchoolinfo() {
            return schoolinfo;
        }

        public void setSchoolinfo(SchoolinfoBean schoolinfo) {
            this.schoolinfo = schoolinfo;
        }

        public List<SportsortlistBean> getSportsortlist() {
            return sportsortlist;
        }

        public void setSportsortlist(List<SportsortlistBean> sportsortlist) {
            this.sportsortlist = sportsortlist;
        }

        public List<StadiumnoticeBean> getStadiumnotice() {
            return stadiumnotice;
        }

        public void setStadiumnotice(List<StadiumnoticeBean> stadiumnotice) {
            this.stadiumnotice = stadiumnotice;
        }

        /**
         * Returns 0 when never set.
         */
        public int getUserpromise() {
            return userpromise;
        }

        public void setUserpromise(int userpromise) {
            this.userpromise = userpromise;
        }

        /**
         * Static, so it can be created without an enclosing ResBean. Almost every field is a
         * String; applystatus is the only int.
         */
        public static class SchoolinfoBean {
            private String address;
            /**
             * The only int here; it reads 0 when absent, while status below is a String and
             * separate from it.
             */
            private int applystatus;
            private String busroute;
            private String connectcode;
            private String customercode;
            private String id;
            private String imgpath;
            /**
             * Coordinates are Strings; Double.parseDouble throws on empty or null text, so guard
             * them before converting.
             */
            private String lat;
            private String lng;
            private String name;
            private String periphery;
            /**
             * Kept as text even when numeric, so compare or parse it explicitly.
             */
            private String popularity;
            private String stadiumdesc;
            private String status;
            /**
             * Stored as plain text; this class does no date parsing or checking.
             */
            private String workdate;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getApplystatus() {
                return applystatus;
            }

            public void setApplystatus(int applystatus) {
                this.applystatus = applystatus;
            }

            public String getBusroute() {
                return busroute;
            }

            public void setBusroute(String busroute) {
                this.busroute = busroute;
            }

            public String getConnectcode() {
                return connectcode;
            }

            public void setConnectcode(String connectcode) {
                this.connectcode = connectcode;
            }

            public String getCustomercode() {
                return customercode;
            }

            public void setCustomercode(String customercode) {
                this.customercode = customercode;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPeriphery() {
                return periphery;
            }

            public void setPeriphery(String periphery) {
                this.periphery = periphery;
            }

            public String getPopularity() {
                return popularity;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public String getStadiumdesc() {
                return stadiumdesc;
            }

            public void setStadiumdesc(String stadiumdesc) {
                this.stadiumdesc = stadiumdesc;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getWorkdate() {
                return workdate;
            }

            public void setWorkdate(String workdate) {
                this.workdate = workdate;
            }
        }

        /**
         * One row of sportsortlist; all four fields are Strings.
         */
        public static class SportsortlistBean {
            private String headimgpath;
            private String nickname;
            /**
             * A String, so sorting rows by it as text would place 10 before 9; parse it first for
             * numeric order.
             */
            private String sortnum;
            private String sporttime;

            public String getHeadimgpath() {
                return headimgpath;
            }

            public void setHeadimgpath(String headimgpath) {
                this.headimgpath = headimgpath;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSortnum() {
                return sortnum;
            }

            public void setSortnum(String sortnum) {
                this.sortnum = sortnum;
            }

            public String getSporttime() {
                return sporttime;
            }

            public void setSporttime(String sporttime) {
                this.sporttime = sporttime;
            }
        }

        /**
         * Holds just one content String per notice.
         */
        public static class StadiumnoticeBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
