/*
 * Plain data holders for a response made of a message, a code and a single ResBean record rather
 * than a list. The record holds sixteen String fields, among them cost and count, three times, and
 * the receive and address details. There is no logic: each getter returns what its setter stored,
 * and every field is null until set, so a caller reads, parses and validates every value itself.
 */
package com.prilatro.main.walletPack.WalletPojo;

public class WallectShopMorePojo {
    private String msg;
    private String code;
    /**
     * Because this is one bean and not a list, a caller must check getRes() for null before
     * reading any of its fields.
     */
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
        private String id;
        private String goodsid;
        private String goodsname;
        private String goodsimgpath;
        /**
         * cost and num are Strings, so arithmetic on them needs parsing, with a null or
         * non-numeric value handled by the caller.
         */
        private String cost;
        private String num;
        private String ordercode;
        /**
         * Here the status is a plain String, while MyReplaceShopListPojo wraps the same name in
         * OrderCurrentStatusBean, so code that reads the status cannot be shared between the two
         * classes.
         */
        private String orderCurrentStatus;
        /**
         * createtime, sendtime and receivetime are kept as strings with no format checked here;
         * any parsing or ordering of them is left to the caller, and an unset time is null.
         */
        private String createtime;
        private String sendtime;
        private String receivetime;
        private String expresscode;
        /**
         * The receive fields and address are separate strings; nothing here joins them or checks
         * that all of them are set.
         */
        private String receivename;
        private String receiveconnectcode;
        private String receiveregion;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsimgpath() {
            return goodsimgpath;
        }

        public void setGoodsimgpath(String goodsimgpath) {
            this.goodsimgpath = goodsimgpath;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getOrderCurrentStatus() {
            return orderCurrentStatus;
        }

        public void setOrderCurrentStatus(String orderCurrentStatus) {
            this.orderCurrentStatus = orderCurrentStatus;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(String receivetime) {
            this.receivetime = receivetime;
        }

        public String getExpresscode() {
            return expresscode;
        }

        public void setExpresscode(String expresscode) {
            this.expresscode = expresscode;
        }

        public String getReceivename() {
            return receivename;
        }

        public void setReceivename(String receivename) {
            this.receivename = receivename;
        }

        public String getReceiveconnectcode() {
            return receiveconnectcode;
        }

        public void setReceiveconnectcode(String receiveconnectcode) {
            this.receiveconnectcode = receiveconnectcode;
        }

        public String getReceiveregion() {
            return receiveregion;
        }

        public void setReceiveregion(String receiveregion) {
            this.receiveregion = receiveregion;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
