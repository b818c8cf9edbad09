/*
 * Holds a res object whose only field is createtime, beside the reply's status and message.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class YzmPojo {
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
         * A time kept as a string; nothing here parses it, so the caller converts it before
         * comparing.
         */
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
