/*
 * Holds a code, a message and one ResBean with cost, ordercode and createtime, plus a nested
 * OrderdetailBean of id, title, start and end times, address, teamid, teamname, signtime and
 * qrcode. All values are Strings stored as given, so the class never checks that endtime follows
 * starttime or that teamid and teamname belong together. Reaching a detail field goes through
 * getRes().getOrderdetail(), and either step returns null until its setter has run.
 */
package com.prilatro.main.orderpack.orederPojo;

public class OrederByidPojo {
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
     * A static nested class that can be built without an OrederByidPojo; it shares field names
     * such as cost and ordercode with OrderMorePojo.ResBean but is a distinct type.
     */
    public static class ResBean {
        private String cost;
        private String ordercode;
        /**
         * createtime is kept as text; comparing it with starttime or endtime needs all of them
         * parsed into times first.
         */
        private String createtime;
        private OrderdetailBean orderdetail;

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public OrderdetailBean getOrderdetail() {
            return orderdetail;
        }

        public void setOrderdetail(OrderdetailBean orderdetail) {
            this.orderdetail = orderdetail;
        }

        public static class OrderdetailBean {
            private String id;
            private String title;
            /**
             * starttime and endtime are set independently, so an instance can hold an endtime
             * earlier than its starttime, or only one of the two.
             */
            private String starttime;
            private String endtime;
            private String address;
            /**
             * teamid and teamname are separate fields; updating one does not change the other.
             */
            private String teamid;
            private String teamname;
            private String signtime;
            /**
             * qrcode sits in the nested detail here, while OrderMorePojo keeps a qrcode on each
             * person entry instead.
             */
            private String qrcode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTeamid() {
                return teamid;
            }

            public void setTeamid(String teamid) {
                this.teamid = teamid;
            }

            public String getTeamname() {
                return teamname;
            }

            public void setTeamname(String teamname) {
                this.teamname = teamname;
            }

            public String getSigntime() {
                return signtime;
            }

            public void setSigntime(String signtime) {
                this.signtime = signtime;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }
        }
    }
}
