/*
 * Plain data holders for a response made of a message, a code and a list of ResBean records. Each
 * record keeps its status one level deeper, in an OrderCurrentStatusBean. The classes have no
 * logic: every getter returns exactly what its setter stored, and every field is null until set.
 * cost and num are Strings, so a caller doing arithmetic must parse them and deal with a null or
 * non-numeric value.
 */
package com.prilatro.main.walletPack.WalletPojo;

import java.util.List;

public class MyReplaceShopListPojo {
    private String msg;
    private String code;
    /**
     * getRes returns this same list reference, so changes made through it change this object; it
     * stays null until setRes is called.
     */
    private List<ResBean> res;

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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {
        private String id;
        private String goodsid;
        /**
         * Unlike the other fields this one is upper case, and its accessors follow it as getNAME
         * and setNAME.
         */
        private String NAME;
        private String filepath;
        private String cost;
        private String num;
        private String createtime;
        /**
         * Because the status is wrapped in its own bean, reading it needs a null check on
         * getOrderCurrentStatus() before calling getStatus(); in WallectShopMorePojo the field of
         * the same name is a plain String instead.
         */
        private OrderCurrentStatusBean orderCurrentStatus;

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

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public OrderCurrentStatusBean getOrderCurrentStatus() {
            return orderCurrentStatus;
        }

        public void setOrderCurrentStatus(OrderCurrentStatusBean orderCurrentStatus) {
            this.orderCurrentStatus = orderCurrentStatus;
        }

        public static class OrderCurrentStatusBean {
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
