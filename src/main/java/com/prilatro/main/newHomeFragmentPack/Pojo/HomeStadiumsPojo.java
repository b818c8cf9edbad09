/*
 * Holds one venue-page answer: id, msg and code at the top, the addressid it belongs to, and a res
 * object with two lists. stadiumlist holds venues and spotrlist holds meetups. Every field is a
 * plain reference or primitive with a getter and setter and no checks; references start null and
 * numbers start at 0. addressid sits beside the server fields rather than inside res, so it is set
 * on the outer object and not on either list.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import java.util.List;

/**
 * Server response: the venues and meetups of the venue page of the home tab, cached in the local
 * database per region (addressid).
 */
public class HomeStadiumsPojo {
    /**
     * Boxed Long, null until assigned, so an instance without an id can be told apart from one
     * with id 0.
     */
    private Long id;
    private String msg;
    private String code;
    private ResBean res;
    /**
     * addressid is a String, so "01" and "1" count as different regions.
     */
    private String addressid;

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

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public static class ResBean {
        /**
         * Both lists are returned as stored, without copies; a null list and an empty list are
         * different states here.
         */
        private List<StadiumlistBean> stadiumlist;
        private List<SpotrlistBean> spotrlist;

        public List<StadiumlistBean> getStadiumlist() {
            return stadiumlist;
        }

        public void setStadiumlist(List<StadiumlistBean> stadiumlist) {
            this.stadiumlist = stadiumlist;
        }

        public List<SpotrlistBean> getSpotrlist() {
            return spotrlist;
        }

        public void setSpotrlist(List<SpotrlistBean> spotrlist) {
            this.spotrlist = spotrlist;
        }

        public static class StadiumlistBean {
            private String id;
            private String name;
            private String address;
            /**
             * distance and percost are text, so sorting them as strings misorders numbers: "10"
             * sorts before "9" because '1' is less than '9'. Parse them first to compare by value.
             */
            private String distance;
            private String comment;
            private String imgpath;
            private String percost;
            private String sportname;
            /**
             * score is a double with no range check; an unset score reads as 0.0, the same as a
             * real zero.
             */
            private double score;
            /**
             * hotflag, min and freeflag are plain ints that default to 0 when never set, so a
             * missing flag cannot be told apart from one set to 0.
             */
            private int hotflag;
            private int min;
            private int freeflag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            public String getPercost() {
                return percost;
            }

            public void setPercost(String percost) {
                this.percost = percost;
            }

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getHotflag() {
                return hotflag;
            }

            public void setHotflag(int hotflag) {
                this.hotflag = hotflag;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getFreeflag() {
                return freeflag;
            }

            public void setFreeflag(int freeflag) {
                this.freeflag = freeflag;
            }
        }

        /**
         * Meetup entry: besides place and cost it names the leader by teamleaderid and
         * teamleadername, and it carries two counts, realnum and usernum, as text.
         */
        public static class SpotrlistBean {
            private String id;
            private String title;
            private String address;
            private String distance;
            /**
             * coast is the field's own spelling, and its getter and setter follow it as getCoast
             * and setCoast.
             */
            private String coast;
            /**
             * realnum and usernum are Strings, so any arithmetic on them needs Integer.parseInt
             * first, which throws NumberFormatException on null, empty or non-numeric text.
             */
            private String realnum;
            private String usernum;
            private String sportname;
            private String teamleaderid;
            private String teamleadername;
            /**
             * hotflag and min repeat the venue entry's int fields, with the same 0 default when
             * unset.
             */
            private int hotflag;
            private int min;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCoast() {
                return coast;
            }

            public void setCoast(String coast) {
                this.coast = coast;
            }

            public String getRealnum() {
                return realnum;
            }

            public void setRealnum(String realnum) {
                this.realnum = realnum;
            }

            public String getUsernum() {
                return usernum;
            }

            public void setUsernum(String usernum) {
                this.usernum = usernum;
            }

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
            }

            public String getTeamleaderid() {
                return teamleaderid;
            }

            public void setTeamleaderid(String teamleaderid) {
                this.teamleaderid = teamleaderid;
            }

            public String getTeamleadername() {
                return teamleadername;
            }

            public void setTeamleadername(String teamleadername) {
                this.teamleadername = teamleadername;
            }

            public int getHotflag() {
                return hotflag;
            }

            public void setHotflag(int hotflag) {
                this.hotflag = hotflag;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }
        }
    }
}
