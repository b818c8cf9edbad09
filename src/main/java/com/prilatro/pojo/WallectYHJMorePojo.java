/*
 * Holds a single record in res with a conponname, a stadium name, a begin and end time, an
 * exchange code and an id, all strings.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class WallectYHJMorePojo {
    private String code;
    private String msg;
    /**
     * One object rather than a list; null until set.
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

    /**
     * Static nested; it has all the fields of WallectYHJUserAndNoUserPojo.ResBean plus begintime
     * and exchangecode.
     */
    public static class ResBean {
        /**
         * Begin and end times are plain strings, so comparing them with the clock requires parsing
         * them in whatever format the server used.
         */
        private String begintime;
        private String conponname;
        private String endtime;
        /**
         * Kept as text and returned as is; nothing here formats or validates it.
         */
        private String exchangecode;
        private String id;
        private String stadiumname;

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getConponname() {
            return conponname;
        }

        public void setConponname(String conponname) {
            this.conponname = conponname;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getExchangecode() {
            return exchangecode;
        }

        public void setExchangecode(String exchangecode) {
            this.exchangecode = exchangecode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStadiumname() {
            return stadiumname;
        }

        public void setStadiumname(String stadiumname) {
            this.stadiumname = stadiumname;
        }
    }
}
