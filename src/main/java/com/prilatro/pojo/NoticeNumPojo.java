/*
 * Models a reply that holds only a status code and a res object with one integer, noticenum.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class NoticeNumPojo {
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
         * Primitive int: a missing key yields 0, which cannot be told apart from a real 0.
         */
        private int noticenum;

        public int getNoticenum() {
            return noticenum;
        }

        public void setNoticenum(int noticenum) {
            this.noticenum = noticenum;
        }
    }
}
