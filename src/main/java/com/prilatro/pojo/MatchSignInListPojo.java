/*
 * Holds a sign-in list response: a message and a code beside a ResBean that carries two int
 * counts, an int timestamp and a list of SignuserlistBean rows. As in the other beans here, every
 * field is set and read only through plain accessors, with no checks. Unset objects stay null and
 * unset ints stay 0.
 */
package com.prilatro.pojo;

import java.util.List;

public class MatchSignInListPojo {

    private String msg;
    private ResBean res;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class ResBean {

        /**
         * signusernum and reportusernum are kept apart from signuserlist. Nothing here derives
         * either count from the list, so signusernum may differ from signuserlist.size(), and
         * callers should not assume the two match.
         */
        private int signusernum;
        /**
         * timestamp is an int, so it holds at most 2147483647; a larger value can't be stored in
         * this field, and an unset timestamp reads as 0.
         */
        private int timestamp;
        private int reportusernum;
        private List<SignuserlistBean> signuserlist;

        public int getSignusernum() {
            return signusernum;
        }

        public void setSignusernum(int signusernum) {
            this.signusernum = signusernum;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getReportusernum() {
            return reportusernum;
        }

        public void setReportusernum(int reportusernum) {
            this.reportusernum = reportusernum;
        }

        public List<SignuserlistBean> getSignuserlist() {
            return signuserlist;
        }

        /**
         * Stores the caller's list reference as it is. Changes made through either reference
         * appear in both, and null is kept as null.
         */
        public void setSignuserlist(List<SignuserlistBean> signuserlist) {
            this.signuserlist = signuserlist;
        }

        /**
         * Every SignuserlistBean field is a String, including cost, issign and createtime. Summing
         * cost or testing issign needs parsing or a string comparison by the caller, and an unset
         * field reads as null.
         */
        public static class SignuserlistBean {

            private String authcode;
            private String isdelete;
            private String usergerder;
            private String id;
            private String matchid;
            private String cost;
            private String uid;
            private String authrealname;
            private String connectcode;
            private String status;
            private String username;
            private String createtime;
            /**
             * issign here is a String, unlike the int issigned in LoginPojo.ResBean, so a check
             * written for one class can't be reused unchanged on the other.
             */
            private String issign;

            public String getAuthrealname() {
                return authrealname;
            }

            public void setAuthrealname(String authrealname) {
                this.authrealname = authrealname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getIssign() {
                return issign;
            }

            public void setIssign(String issign) {
                this.issign = issign;
            }

            public String getAuthcode() {
                return authcode;
            }

            public void setAuthcode(String authcode) {
                this.authcode = authcode;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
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

            public String getUsergerder() {
                return usergerder;
            }

            public void setUsergerder(String usergerder) {
                this.usergerder = usergerder;
            }

            public String getMatchid() {
                return matchid;
            }

            public void setMatchid(String matchid) {
                this.matchid = matchid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getConnectcode() {
                return connectcode;
            }

            public void setConnectcode(String connectcode) {
                this.connectcode = connectcode;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
