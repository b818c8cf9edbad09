/*
 * Holds a code, a message and one ResBean made of top-level order fields, an OrderdetailBean, a
 * list of OrderstatusrecordlistBean status entries and a list of UserJsonListBean person entries.
 * Every value is stored exactly as set, with no parsing or cross-checking, so times, costs and
 * counts stay Strings unless declared int. The int fields timeout, cardtype, refundflag and
 * unusednum read 0 when never set, which callers cannot tell apart from a real 0.
 */
package com.prilatro.main.orderpack.orederPojo;

import java.util.List;

public class OrderMorePojo {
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

    /**
     * A static nested class, so it can be created and filled without an OrderMorePojo; the outer
     * object only holds a reference to it.
     */
    public static class ResBean {
        private String id;
        private String num;
        /**
         * cost is its own String, not computed: with orderdetail singlecost "20" and num "3",
         * nothing here yields "60", so cost holds only what setCost stored.
         */
        private String cost;
        private String ordercode;
        private String orderclass;
        /**
         * orderCurrentStatus is free text with no checked set of values, and it is the only
         * camel-case field name in this class.
         */
        private String orderCurrentStatus;
        /**
         * createtime is a String, so ordering times needs parsing; comparing them as text only
         * works if every value uses one fixed-width format.
         */
        private String createtime;
        private String contentid;
        /**
         * advancedate and advancetime are two separate Strings; nothing here joins them into one
         * value or checks that both are set.
         */
        private String advancedate;
        private String advancetime;
        private String refundreason;
        /**
         * timeout is an int with no unit recorded here; left unset it reads 0.
         */
        private int timeout;
        /**
         * cardtype is an int whose values are not defined in this class; left unset it reads 0.
         */
        private int cardtype;
        /**
         * refundflag is an int here while OrderdetailBean has its own String orderrefundflag; the
         * two are set separately and nothing keeps them in step.
         */
        private int refundflag;
        private OrderdetailBean orderdetail;
        /**
         * Status entries stay in the order setOrderstatusrecordlist receives them; nothing sorts
         * them by createtime, so the last entry is the newest only if the source list was ordered
         * that way.
         */
        private List<OrderstatusrecordlistBean> orderstatusrecordlist;
        /**
         * Stores the caller's list reference, so adding to that list after setUserJsonList changes
         * what getUserJsonList returns.
         */
        private List<UserJsonListBean> userJsonList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getOrderclass() {
            return orderclass;
        }

        public void setOrderclass(String orderclass) {
            this.orderclass = orderclass;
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

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public String getAdvancedate() {
            return advancedate;
        }

        public void setAdvancedate(String advancedate) {
            this.advancedate = advancedate;
        }

        public String getAdvancetime() {
            return advancetime;
        }

        public void setAdvancetime(String advancetime) {
            this.advancetime = advancetime;
        }

        public String getRefundreason() {
            return refundreason;
        }

        public void setRefundreason(String refundreason) {
            this.refundreason = refundreason;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public int getRefundflag() {
            return refundflag;
        }

        public void setRefundflag(int refundflag) {
            this.refundflag = refundflag;
        }

        public OrderdetailBean getOrderdetail() {
            return orderdetail;
        }

        public void setOrderdetail(OrderdetailBean orderdetail) {
            this.orderdetail = orderdetail;
        }

        public List<OrderstatusrecordlistBean> getOrderstatusrecordlist() {
            return orderstatusrecordlist;
        }

        public void setOrderstatusrecordlist(List<OrderstatusrecordlistBean> orderstatusrecordlist) {
            this.orderstatusrecordlist = orderstatusrecordlist;
        }

        public List<UserJsonListBean> getUserJsonList() {
            return userJsonList;
        }

        public void setUserJsonList(List<UserJsonListBean> userJsonList) {
            this.userJsonList = userJsonList;
        }

        /**
         * Its num and the outer ResBean num are two independent Strings, so the two can disagree.
         */
        public static class OrderdetailBean {
            private String type;
            private String title;
            /**
             * filepath is a plain String; nothing here checks that it is a valid path or URL.
             */
            private String filepath;
            private String starttime;
            private String matchtime;
            private String singlecost;
            private String num;
            private String classname;
            private String groundname;
            private String cardname;
            private String cardintroduce;
            /**
             * insurancecost2 is a String like the other costs; any sum with singlecost needs both
             * parsed first, and a null from an unset field would make the parse throw.
             */
            private String insurancecost2;
            private String orderrefundflag;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getMatchtime() {
                return matchtime;
            }

            public void setMatchtime(String matchtime) {
                this.matchtime = matchtime;
            }

            public String getSinglecost() {
                return singlecost;
            }

            public void setSinglecost(String singlecost) {
                this.singlecost = singlecost;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getGroundname() {
                return groundname;
            }

            public void setGroundname(String groundname) {
                this.groundname = groundname;
            }

            public String getCardname() {
                return cardname;
            }

            public void setCardname(String cardname) {
                this.cardname = cardname;
            }

            public String getCardintroduce() {
                return cardintroduce;
            }

            public void setCardintroduce(String cardintroduce) {
                this.cardintroduce = cardintroduce;
            }

            public String getInsurancecost2() {
                return insurancecost2;
            }

            public void setInsurancecost2(String insurancecost2) {
                this.insurancecost2 = insurancecost2;
            }

            public String getOrderrefundflag() {
                return orderrefundflag;
            }

            public void setOrderrefundflag(String orderrefundflag) {
                this.orderrefundflag = orderrefundflag;
            }
        }

        /**
         * Each entry pairs a status String with a createtime String; with no equals override, two
         * entries holding the same values are both kept in the list.
         */
        public static class OrderstatusrecordlistBean {
            private String status;
            private String createtime;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }

        public static class UserJsonListBean {
            private String name;
            /**
             * phone is stored as a String, so leading zeros and symbols such as + are kept exactly
             * as given.
             */
            private String phone;
            private String qrcode;
            /**
             * unusednum is a primitive int, so an entry that never had it set reads 0, the same as
             * an explicit 0.
             */
            private int unusednum;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public int getUnusednum() {
                return unusednum;
            }

            public void setUnusednum(int unusednum) {
                this.unusednum = unusednum;
            }
        }
    }
}
