/*
 * Holds a reply whose res is a single ResBean, not a list, carrying three path strings and an id
 * for one file.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class SubmitPicPojo {
    private String code;
    private String msg;
    /**
     * A single object that stays null when never set, so callers check it before reading a path.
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

    public static class ResBean {
        /**
         * The three path fields are all plain strings, and nothing here joins or checks them, so
         * each is used exactly as the server wrote it.
         */
        private String filelocalpath;
        private String filepath;
        private String filephonelocalpath;
        private String id;

        public String getFilelocalpath() {
            return filelocalpath;
        }

        public void setFilelocalpath(String filelocalpath) {
            this.filelocalpath = filelocalpath;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getFilephonelocalpath() {
            return filephonelocalpath;
        }

        public void setFilephonelocalpath(String filephonelocalpath) {
            this.filephonelocalpath = filephonelocalpath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
