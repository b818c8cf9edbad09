/*
 * Holds a reply of code and msg strings plus a res object whose only value is orderid; every
 * method just reads or writes one field.
 */
package com.prilatro.main.energyTree.energyTreePojo;

public class CofirmReplaceArticlePojo {

    private String code;
    private String msg;
    /**
     * res stays null until set, so getRes().getOrderid() needs a null check first.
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

        private String orderid;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
