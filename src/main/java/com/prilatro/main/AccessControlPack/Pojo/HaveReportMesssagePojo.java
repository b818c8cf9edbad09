/*
 * Carries a response with a code, a message and one nested result of three strings: ctype,
 * hasbeginrecord and questionid. hasbeginrecord is typed as a String, not a boolean, so any text
 * set is stored unchanged and a reader must compare strings rather than test a truth value.
 */
package com.prilatro.main.AccessControlPack.Pojo;

public class HaveReportMesssagePojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called.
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

        private String ctype;
        private String hasbeginrecord;
        private String questionid;

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getHasbeginrecord() {
            return hasbeginrecord;
        }

        public void setHasbeginrecord(String hasbeginrecord) {
            this.hasbeginrecord = hasbeginrecord;
        }

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }
    }
}
