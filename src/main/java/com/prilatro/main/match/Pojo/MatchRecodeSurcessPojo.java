/*
 * Holds a response envelope of msg, code and a ResBean record, where ResBean also carries a list
 * of TeampeopleBean entries. Most fields are Strings, but teamflag and issign are ints and
 * signmanageruid is typed Object. As a result, a mapper stores whatever value that key holds,
 * without conversion. Each accessor only reads or writes one field, and nothing is derived or
 * checked.
 */
package com.prilatro.main.match.Pojo;

import java.util.List;

public class MatchRecodeSurcessPojo {

    private String msg;
    /**
     * Null until set, so callers must check it before calling getters on the record.
     */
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

    /**
     * Static nested class, so it can be created on its own without an outer instance.
     */
    public static class ResBean {

        private String authcode;
        private String authrealname;
        private String belongdepart;
        private String connectcode;
        private String cost;
        private String createtime;
        private String id;
        private String insurancecost;
        private String isdelete;
        private String matchgroupid;
        private String matchgroupname;
        private String matchid;
        private String matchname;
        private String matchstarttime;
        private String orderid;
        private String status;
        private String uid;
        /**
         * Null rather than empty when it is never set, so callers must check it before iterating.
         */
        private List<TeampeopleBean> teampeople;
        private String teamname;
        /**
         * Because the type is Object, callers must inspect or cast the runtime value before using
         * it.
         */
        private Object signmanageruid;
        private String signtime;
        private String teamid;
        /**
         * Primitive ints default to 0 when they are never set, so for teamflag and issign a
         * missing key cannot be told apart from an explicit 0.
         */
        private int teamflag;
        private int issign;
        private String matchclassname;
        private String num;
        /**
         * Text for a QR code, held as-is; nothing here encodes or checks it.
         */
        private String qrcode;
        private String insuranceflag;

        public String getInsuranceflag() {
            return insuranceflag;
        }

        public void setInsuranceflag(String insuranceflag) {
            this.insuranceflag = insuranceflag;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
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

        public int getIssign() {
            return issign;
        }

        public void setIssign(int issign) {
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

        public String getSigntime() {
            return signtime;
        }

        public void setSigntime(String signtime) {
            this.signtime = signtime;
        }

        public String getTeamid() {
            return teamid;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        public int getTeamflag() {
            return teamflag;
        }

        public void setTeamflag(int teamflag) {
            this.teamflag = teamflag;
        }

        /**
         * Declared among the accessors rather than with the other fields; like them it is a String
         * and null until set.
         */
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBelongdepart() {
            return belongdepart;
        }

        public void setBelongdepart(String belongdepart) {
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

        /**
         * Returns the stored list reference itself, so changes made through it are visible to
         * anyone else holding this record.
         */
        public List<TeampeopleBean> getTeampeople() {
            return teampeople;
        }

        public void setTeampeople(List<TeampeopleBean> teampeople) {
            this.teampeople = teampeople;
        }

        /**
         * Static nested record for one team member, with its own id, teamid and matchgroupid
         * strings. Only its place in the teampeople list links it to the enclosing ResBean.
         */
        public static class TeampeopleBean {

            private String authcode;
            private String id;
            private String isdelete;
            private String matchgroupid;
            private String name;
            private String status;
            private String teamid;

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
