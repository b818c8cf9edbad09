/*
 * Holds a code, a message and one ResBean with three Strings: orderid, ordercode and createtime.
 * The class only stores them, so reading any of them goes through getRes(), which returns null
 * until setRes is called.
 */
package com.prilatro.main.orderpack.orederPojo;

public class ReportStadiumsOrderPojo {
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
        /**
         * orderid and ordercode are separate values; nothing here derives one from the other.
         */
        private String orderid;
        private String ordercode;
        private String createtime;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
