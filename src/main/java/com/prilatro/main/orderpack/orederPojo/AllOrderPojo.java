/*
 * Holds an order-list response as plain getter/setter beans: a msg/code envelope whose res wraps a
 * list of order records. Each JsonorderArrayBean record carries order-level fields, a nested
 * OrderdetailBean with item details, and a list of OrderstatusrecordlistBean status entries. The
 * classes do no validation or conversion, and values are returned as they were set. The one
 * exception is getOrderdetail, which creates an empty detail object on first access when none was
 * set. Several fields are typed Object or List<?>, so these classes do not fix their shape.
 */
package com.prilatro.main.orderpack.orederPojo;

import java.util.List;

/**
 * The envelope keeps code as a String, so status checks must compare text; code.equals("200")
 * matches only that exact text.
 */
public class AllOrderPojo {

    private String msg;
    private String code;
    /**
     * res stays null until setRes is called and getRes never creates one, so a chain like
     * getRes().getJsonorderArray() needs a null check first.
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

    /**
     * Payload wrapper whose only content is the order list.
     */
    public static class ResBean {
        /**
         * Null until set; callers must handle both a missing list and an empty one, since nothing
         * here turns one into the other.
         */
        private List<JsonorderArrayBean> jsonorderArray;

        public List<JsonorderArrayBean> getJsonorderArray() {
            return jsonorderArray;
        }

        public void setJsonorderArray(List<JsonorderArrayBean> jsonorderArray) {
            this.jsonorderArray = jsonorderArray;
        }

        /**
         * One order entry. Most identifiers, counts and timestamps are held as Strings, so numeric
         * or date work needs parsing by the caller; for example, num "2" must be converted before
         * any arithmetic.
         */
        public static class JsonorderArrayBean {

            private OrderdetailBean orderdetail;
            /**
             * address and the other Object-typed fields accept any value shape, so readers must
             * check the runtime type before casting.
             */
            private Object address;
            /**
             * Order-level cost is text, unlike OrderdetailBean.cost, which is a float; neither
             * value is converted into the other here.
             */
            private String cost;
            private Object couponlist;
            private String goodsid;
            private Object expresscode;
            private Object refundreason;
            private String isdelete;
            /**
             * Null until set; status entries are kept in the order they were supplied, with no
             * sorting done here.
             */
            private List<OrderstatusrecordlistBean> orderstatusrecordlist;
            private String id;
            private String orderCurrentStatus;
            private String createtime;
            private String ordertype;
            private Object receiveconnectcode;
            private String orderclass;
            private Object ispay;
            private Object receiveregion;
            private Object receivename;
            private String num;
            /**
             * Primitive int, so an unset timeout reads as 0 rather than null, and it cannot be
             * told apart from an explicit zero.
             */
            private int timeout;
            private String uid;
            private String ordercode;
            private Object iseffect;
            private String recordtime;
            private String contentid;
            /**
             * Primitive int flag that defaults to 0 when never set; it is separate from the String
             * orderrefundflag in OrderdetailBean.
             */
            private int refundflag;
            /**
             * Wildcard element type: elements can only be read as Object, and nothing but null can
             * be added through this reference.
             */
            private List<?> couponarr;
            /**
             * Package-private rather than private, so code in this package can read or write it
             * without the accessors.
             */
            String ctype;
            public String getCtype() {
                return ctype;
            }

            public void setCtype(String ctype) {
                this.ctype = ctype;
            }
            public int getRefundflag() {
                return refundflag;
            }

            public void setRefundflag(int refundflag) {
                this.refundflag = refundflag;
            }

            public String getContentid() {
                return contentid;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public String getRecordtime() {
                return recordtime;
            }

            public void setRecordtime(String recordtime) {
                this.recordtime = recordtime;
            }

            public Object getIspay() {
                return ispay;
            }

            public void setIspay(Object ispay) {
                this.ispay = ispay;
            }

            public Object getReceiveregion() {
                return receiveregion;
            }

            public void setReceiveregion(Object receiveregion) {
                this.receiveregion = receiveregion;
            }

            public Object getReceivename() {
                return receivename;
            }

            public void setReceivename(Object receivename) {
                this.receivename = receivename;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getTimeout() {
                return timeout;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public Object getIseffect() {
                return iseffect;
            }

            public void setIseffect(Object iseffect) {
                this.iseffect = iseffect;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderCurrentStatus() {
                return orderCurrentStatus;
            }

            public void setOrderCurrentStatus(String orderCurrentStatus) {
                this.orderCurrentStatus = orderCurrentStatus;
            }

            public String getOrderclass() {
                return orderclass;
            }

            public void setOrderclass(String orderclass) {
                this.orderclass = orderclass;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public Object getReceiveconnectcode() {
                return receiveconnectcode;
            }

            public void setReceiveconnectcode(Object receiveconnectcode) {
                this.receiveconnectcode = receiveconnectcode;
            }

            public Object getCouponlist() {
                return couponlist;
            }

            public void setCouponlist(Object couponlist) {
                this.couponlist = couponlist;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public Object getExpresscode() {
                return expresscode;
            }

            public void setExpresscode(Object expresscode) {
                this.expresscode = expresscode;
            }

            public Object getRefundreason() {
                return refundreason;
            }

            public void setRefundreason(Object refundreason) {
                this.refundreason = refundreason;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            /**
             * Creates and stores an empty OrderdetailBean when none is set, so this getter never
             * returns null. For example, getOrderdetail().getTitle() yields null instead of
             * throwing, and later setters on the returned object change the stored detail. After
             * setOrderdetail(null), the next get creates a fresh instance.
             */
            public OrderdetailBean getOrderdetail() {
                if (orderdetail==null){
                    orderdetail=new OrderdetailBean();
                }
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

            public List<?> getCouponarr() {
                return couponarr;
            }

            public void setCouponarr(List<?> couponarr) {
                this.couponarr = couponarr;
            }

            /**
             * Item details for one order; unset float fields read as 0.0f and unset String fields
             * as null.
             */
            public static class OrderdetailBean {

                /**
                 * Held as a binary float, so a decimal amount such as 0.1 is stored only
                 * approximately.
                 */
                private float cost;
                private String cardintroduce;
                private String imgid;
                private String title;
                private String cardname;
                private String num;

                private String classname;
                private String groundname;
                /**
                 * The field name starts with a capital S, but its accessors are getStarttime and
                 * setStarttime, so JavaBeans-style access sees the property as starttime.
                 */
                private String Starttime;
                private String matchtime;
                private String matchtype;

                public String getMatchtype() {
                    return matchtype;
                }

                public void setMatchtype(String matchtype) {
                    this.matchtype = matchtype;
                }

                /**
                 * Refund marker kept as text here, while the enclosing order keeps refundflag as
                 * an int.
                 */
                private String orderrefundflag;

                public String getOrderrefundflag() {
                    return orderrefundflag;
                }

                public void setOrderrefundflag(String orderrefundflag) {
                    this.orderrefundflag = orderrefundflag;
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

                public String getStarttime() {
                    return Starttime;
                }

                public String getMatchtime() {
                    return matchtime;
                }

                public void setMatchtime(String matchtime) {
                    this.matchtime = matchtime;
                }

                private String filepath;

                public void setStarttime(String starttime) {
                    Starttime = starttime;
                }

                public String getFilepath() {
                    return filepath;
                }

                public void setFilepath(String filepath) {
                    this.filepath = filepath;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }



                private String qrcode;
                public String getQrcode() {
                    return qrcode;
                }

                public void setQrcode(String qrcode) {
                    this.qrcode = qrcode;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                /**
                 * Declared after its accessors; where a field sits in the class has no effect on
                 * behaviour.
                 */
                private String createtime;

                private String stadiumname;
                /**
                 * Per-unit cost stored alongside cost and num with no relation enforced between
                 * them; singlecost 10 with num "3" does not force cost to 30.
                 */
                private float singlecost;
                public float getCost() {
                    return cost;
                }

                public void setCost(float cost) {
                    this.cost = cost;
                }

                public String getCardintroduce() {
                    return cardintroduce;
                }

                public void setCardintroduce(String cardintroduce) {
                    this.cardintroduce = cardintroduce;
                }

                public String getImgid() {
                    return imgid;
                }

                public void setImgid(String imgid) {
                    this.imgid = imgid;
                }

                public String getCardname() {
                    return cardname;
                }

                public void setCardname(String cardname) {
                    this.cardname = cardname;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getStadiumname() {
                    return stadiumname;
                }

                public void setStadiumname(String stadiumname) {
                    this.stadiumname = stadiumname;
                }

                public float getSinglecost() {
                    return singlecost;
                }

                public void setSinglecost(float singlecost) {
                    this.singlecost = singlecost;
                }
            }

            /**
             * One status-history entry; orderid links it to an order by value only, with no object
             * reference back to JsonorderArrayBean.
             */
            public static class OrderstatusrecordlistBean {



                private String createtime;
                private String orderid;
                private String uid;
            private String id;
            private String isdelete;
            /**
             * Status is free text, and no set of allowed values is enforced here.
             */
            private String status;
            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }


                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getOrderid() {
                    return orderid;
                }

                public void setOrderid(String orderid) {
                    this.orderid = orderid;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIsdelete() {
                    return isdelete;
                }

                public void setIsdelete(String isdelete) {
                    this.isdelete = isdelete;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
