/*
 * Carries a list of stadiums from the server. Each ResBean is one stadium with its address,
 * distance, cost, rating and flag values, and the outer object adds only the reply's status and
 * message.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class StadiumsPojo {
    private String code;
    private String msg;
    /**
     * One element per stadium; null until set.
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

    /**
     * Static nested so it can be created without an enclosing StadiumsPojo instance.
     */
    public static class ResBean {
        private String address;
        /**
         * Text as sent, not a number, so any ordering by distance must parse it first.
         */
        private String distance;
        /**
         * The primitive ints freeflag and hotflag start at 0 when never set, so a missing value
         * reads the same as 0.
         */
        private int freeflag;
        private int hotflag;
        private String id;
        /**
         * Also 0 by default, not null.
         */
        private int min;
        private String name;
        /**
         * Kept as text, so any arithmetic on it needs parsing first; it is null when absent.
         */
        private String percost;
        /**
         * Same type as the score in SchoolPojo.ResBean; it is 0 when never set.
         */
        private float score;
        private String sportname;
        /**
         * Image path as a plain string; nothing here builds or checks a URL from it.
         */
        private String stadiumfacepath;
        private String status;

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

        public int getFreeflag() {
            return freeflag;
        }

        public void setFreeflag(int freeflag) {
            this.freeflag = freeflag;
        }

        public int getHotflag() {
            return hotflag;
        }

        public void setHotflag(int hotflag) {
            this.hotflag = hotflag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPercost() {
            return percost;
        }

        public void setPercost(String percost) {
            this.percost = percost;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getSportname() {
            return sportname;
        }

        public void setSportname(String sportname) {
            this.sportname = sportname;
        }

        public String getStadiumfacepath() {
            return stadiumfacepath;
        }

        public void setStadiumfacepath(String stadiumfacepath) {
            this.stadiumfacepath = stadiumfacepath;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
