/*
 * Holds a list of records, each with a conponname, a stadium name, an end time and an id. The
 * reply also carries a separate size count, its status and its message.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class WallectYHJUserAndNoUserPojo {
    private String code;
    private String msg;
    private List<ResBean> res;
    /**
     * Taken from the reply, not from res, so it can differ from res.size(); it is 0 when never
     * set.
     */
    private int size;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Has the same fields as WallectYHJMorePojo.ResBean minus begintime and exchangecode; static
     * so it needs no outer instance.
     */
    public static class ResBean {
        private String conponname;
        /**
         * End time as text; parse it before comparing dates.
         */
        private String endtime;
        private String id;
        private String stadiumname;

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
