/*
 * Models a reply whose res wraps a single StadiuminfoBean with descriptive, location and count
 * fields, all kept as strings. Reading a value takes three steps: getRes(), then getStadiuminfo(),
 * then the getter. Either of the first two can return null when the reply lacks that object. Some
 * fields share names with ReplaceCardPojo.ResBean (id, imgpath, intergral, name), but the two are
 * separate types and nothing converts one to the other.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class ReplaceCradMorePojo {
    private ResBean res;
    private String code;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Mirrors the res object that contains stadiuminfo and adds no behavior.
     */
    public static class ResBean {
        private StadiuminfoBean stadiuminfo;

        public StadiuminfoBean getStadiuminfo() {
            return stadiuminfo;
        }

        public void setStadiuminfo(StadiuminfoBean stadiuminfo) {
            this.stadiuminfo = stadiuminfo;
        }

        public static class StadiuminfoBean {
            private String activenotice;
            private String address;
            /**
             * MatchRcodeMorePojo.ResBean has a field of the same name; the two are independent
             * fields in unrelated classes.
             */
            private String connectcode;
            /**
             * A count-like value held as a string; guard against null and parse it before any
             * arithmetic.
             */
            private String consumednum;
            /**
             * Stored as received; nothing here checks that it is a well-formed URL.
             */
            private String couponshareurl;
            private String id;
            private String imgpath;
            private String intergral;
            /**
             * Coordinates are strings; parse both before use, and expect null when either key is
             * missing.
             */
            private String lat;
            private String lng;
            private String name;

            public String getActivenotice() {
                return activenotice;
            }

            public void setActivenotice(String activenotice) {
                this.activenotice = activenotice;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getConnectcode() {
                return connectcode;
            }

            public void setConnectcode(String connectcode) {
                this.connectcode = connectcode;
            }

            public String getConsumednum() {
                return consumednum;
            }

            public void setConsumednum(String consumednum) {
                this.consumednum = consumednum;
            }

            public String getCouponshareurl() {
                return couponshareurl;
            }

            public void setCouponshareurl(String couponshareurl) {
                this.couponshareurl = couponshareurl;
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

            public String getIntergral() {
                return intergral;
            }

            public void setIntergral(String intergral) {
                this.intergral = intergral;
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
        }
    }
}
