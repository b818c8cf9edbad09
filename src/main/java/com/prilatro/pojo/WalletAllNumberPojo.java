/*
 * Holds three counts in a single res object: buynum, conponnum and goodsnum.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class WalletAllNumberPojo {
    private String code;
    private String msg;
    /**
     * One object, not a list; null until set.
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

    /**
     * Static nested so it can be built on its own.
     */
    public static class ResBean {
        /**
         * All three counts are strings, not ints, so they stay null when never set and must be
         * parsed before any sum. For example, joining "3" and "4" as strings gives "34", not 7.
         */
        private String buynum;
        private String conponnum;
        private String goodsnum;

        public String getBuynum() {
            return buynum;
        }

        public void setBuynum(String buynum) {
            this.buynum = buynum;
        }

        public String getConponnum() {
            return conponnum;
        }

        public void setConponnum(String conponnum) {
            this.conponnum = conponnum;
        }

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }
    }
}
