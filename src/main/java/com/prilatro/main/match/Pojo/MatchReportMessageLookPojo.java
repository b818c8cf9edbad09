/*
 * Holds a response message as three top-level values (msg, code and a single res record), where
 * res carries one team entry of a match with its ids, fees, flags and times, plus a list of team
 * people. Every member is a plain stored value with a matching getter and setter. No method
 * checks, converts or derives anything, so each field stays null until its setter is called, and a
 * getter returns whatever reference was last set. The nested classes are static, so each can be
 * built and filled on its own.
 */
package com.prilatro.main.match.Pojo;

import java.util.List;

public class MatchReportMessageLookPojo {

    /**
     * Free text kept beside code. Nothing here ties the two together, so a caller reading code
     * must not assume msg is non-null.
     */
    private String msg;
    /**
     * The only nested payload. It is null whenever setRes was never called, so readers should
     * check it before calling its getters.
     */
    private ResBean res;
    /**
     * Held as a String, so comparing it with a numeric code needs a text equals or a parse by the
     * caller.
     */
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

    /**
     * Static nested record, so it is created without an instance of the outer class. It holds
     * values only and defines no equals or hashCode, so two records with the same fields compare
     * as different objects.
     */
    public static class ResBean {

        private String id;
        private String uid;
        private String matchgroupid;
        private String matchid;
        private String teamname;
        private String status;
        private String authcode;
        private String authrealname;
        private String isdelete;
        /**
         * Count-like and money-like values (num, cost, insurancecost) are stored as text. Any
         * arithmetic needs a parse by the caller, which must handle null and non-numeric strings.
         */
        private String num;
        private String insuranceflag;
        private String createtime;
        private String phone;
        /**
         * Typed as Object, like issign, signtime and signmanageruid, so any value type can be
         * stored and a reader has to test the runtime type before casting.
         */
        private Object belongdepart;
        private String orderid;
        private String connectcode;
        private String insurancecost;
        private String cost;
        private Object issign;
        private Object signtime;
        private Object signmanageruid;
        private String matchname;
        private String matchstarttime;
        private String matchgroupname;
        private String teamflag;
        private String teamid;
        private String matchclassname;
        /**
         * Holds the list it was given. The getter hands back that same list, so adding or removing
         * through it changes this record.
         */
        private List<TeampeopleBean> teampeople;

        public String getInsuranceflag() {
            return insuranceflag;
        }

        public void setInsuranceflag(String insuranceflag) {
            this.insuranceflag = insuranceflag;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMatchclassname() {
            return matchclassname;
        }

        public void setMatchclassname(String matchclassname) {
            this.matchclassname = matchclassname;
        }

        /**
         * Returns the stored Object unchanged with no cast; the setter accepts a String, a Number
         * or any other type equally.
         */
        public Object getIssign() {
            return issign;
        }

        public void setIssign(Object issign) {
            this.issign = issign;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Object getSignmanageruid() {
            return signmanageruid;
        }

        public void setSignmanageruid(Object signmanageruid) {
            this.signmanageruid = signmanageruid;
        }

        public Object getSigntime() {
            return signtime;
        }

        public void setSigntime(Object signtime) {
            this.signtime = signtime;
        }

        public String getTeamid() {
            return teamid;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        public String getTeamflag() {
            return teamflag;
        }

        public void setTeamflag(String teamflag) {
            this.teamflag = teamflag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getBelongdepart() {
            return belongdepart;
        }

        public void setBelongdepart(Object belongdepart) {
            this.belongdepart = belongdepart;
        }

        public String getConnectcode() {
            return connectcode;
        }

        public void setConnectcode(String connectcode) {
            this.connectcode = connectcode;
        }

        public String getInsurancecost() {
            return insurancecost;
        }

        public void setInsurancecost(String insurancecost) {
            this.insurancecost = insurancecost;
        }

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

        public String getMatchgroupname() {
            return matchgroupname;
        }

        public void setMatchgroupname(String matchgroupname) {
            this.matchgroupname = matchgroupname;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getAuthcode() {
            return authcode;
        }

        public void setAuthcode(String authcode) {
            this.authcode = authcode;
        }

        public String getMatchname() {
            return matchname;
        }

        public void setMatchname(String matchname) {
            this.matchname = matchname;
        }

        public String getMatchstarttime() {
            return matchstarttime;
        }

        public void setMatchstarttime(String matchstarttime) {
            this.matchstarttime = matchstarttime;
        }

        public String getMatchgroupid() {
            return matchgroupid;
        }

        public void setMatchgroupid(String matchgroupid) {
            this.matchgroupid = matchgroupid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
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

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public List<TeampeopleBean> getTeampeople() {
            return teampeople;
        }

        /**
         * Stores the given reference without a copy. Passing null leaves the record with no people
         * list rather than an empty one.
         */
        public void setTeampeople(List<TeampeopleBean> teampeople) {
            this.teampeople = teampeople;
        }

        /**
         * One member of the team list, keyed by its own id and linked by matchgroupid and teamid
         * as text. Nothing here keeps those links equal to the parent record's values.
         */
        public static class TeampeopleBean {

            private String id;
            private String authcode;
            private String name;
            private String matchgroupid;
            private String teamid;
            private String isdelete;
            /**
             * Separate from the parent's status and isdelete. The two levels are set independently
             * and can differ.
             */
            private String status;

            public String getAuthcode() {
                return authcode;
            }

            public void setAuthcode(String authcode) {
                this.authcode = authcode;
            }

            public String getMatchgroupid() {
                return matchgroupid;
            }

            public void setMatchgroupid(String matchgroupid) {
                this.matchgroupid = matchgroupid;
            }

            public String getTeamid() {
                return teamid;
            }

            public void setTeamid(String teamid) {
                this.teamid = teamid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
