/*
 * Models a reply whose res carries conponimgpath, conponname, resnum and an integer tags value.
 * The setters write the fields only during binding, and the getters read them back unchanged.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class ResultPojo {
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
        /**
         * Names must keep their spelling so they match the reply's keys.
         */
        private String conponimgpath;
        private String conponname;
        /**
         * Held as a string even if numeric; parse it before use.
         */
        private String resnum;
        /**
         * Primitive int: a missing key reads as 0, so a caller cannot tell an absent value from an
         * explicit 0.
         */
        private int tags;

        public String getConponimgpath() {
            return conponimgpath;
        }

        public void setConponimgpath(String conponimgpath) {
            this.conponimgpath = conponimgpath;
        }

        public String getConponname() {
            return conponname;
        }

        public void setConponname(String conponname) {
            this.conponname = conponname;
        }

        public String getResnum() {
            return resnum;
        }

        public void setResnum(String resnum) {
            this.resnum = resnum;
        }

        public int getTags() {
            return tags;
        }

        public void setTags(int tags) {
            this.tags = tags;
        }
    }
}
