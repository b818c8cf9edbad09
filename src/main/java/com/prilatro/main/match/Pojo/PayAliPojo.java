/*
 * Holds code and msg strings plus one ResBean whose only field is a sign string, null until set.
 */
package com.prilatro.main.match.Pojo;

public class PayAliPojo {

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
         * Stored as given; nothing here checks or builds it, so whatever text the setter receives
         * is returned unchanged.
         */
        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
