/*
 * Models a reply in which res is a plain string and the structured payload sits in a separate res2
 * object holding cost and orderid.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class MatchRcodePojo {
    private String code;
    private String msg;
    /**
     * Bound from its own res2 key; it is null whenever the reply sends only res.
     */
    private Res2Bean res2;
    private String res;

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

    public Res2Bean getRes2() {
        return res2;
    }

    public void setRes2(Res2Bean res2) {
        this.res2 = res2;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public static class Res2Bean {
        /**
         * Cost stays a string; parse it before any arithmetic.
         */
        private String cost;
        private String orderid;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
