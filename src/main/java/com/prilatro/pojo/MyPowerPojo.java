/*
 * Models a reply whose res holds a single string, userintegralnum, beside the status code.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class MyPowerPojo {
    private String code;
    private ResBean res;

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
        /**
         * String, not a number; a missing key leaves null, so check for null before parsing.
         */
        private String userintegralnum;

        public String getUserintegralnum() {
            return userintegralnum;
        }

        public void setUserintegralnum(String userintegralnum) {
            this.userintegralnum = userintegralnum;
        }
    }
}
