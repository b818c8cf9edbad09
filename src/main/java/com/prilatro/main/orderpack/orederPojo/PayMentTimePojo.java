/*
 * Holds a code, a message and a ResBean whose only field is an int timeout; as a primitive it
 * reads 0 when setTimeout was never called, and a null res must be checked before calling
 * getTimeout.
 */
package com.prilatro.main.orderpack.orederPojo;

public class PayMentTimePojo {
    private String msg;
    private String code;
    private ResBean res;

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

    public static class ResBean {
        private int timeout;

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }
}
