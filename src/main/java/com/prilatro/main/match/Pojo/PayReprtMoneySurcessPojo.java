/*
 * Holds code and msg strings plus one ResBean payload with cardname, createtime, ordercode and
 * orderid, all Strings. The accessors only assign and return fields; nothing is derived or
 * validated.
 */
package com.prilatro.main.match.Pojo;

public class PayReprtMoneySurcessPojo {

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

        private String cardname;
        /**
         * The time is kept as text, so any date handling requires the caller to parse it in
         * whatever format it arrives.
         */
        private String createtime;
        /**
         * Two separate string fields; nothing here keeps ordercode and orderid consistent with
         * each other.
         */
        private String ordercode;
        private String orderid;

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
