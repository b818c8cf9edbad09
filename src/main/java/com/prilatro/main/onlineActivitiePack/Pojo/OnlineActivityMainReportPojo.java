/*
 * Holds a code, a message and one ResBean that groups gameid, orgid and teamid with a mamberid and
 * a nested MemberinfoBean of names, gender and team names. The data sits two levels deep: reaching
 * a name means getRes().getMemberinfo().getMembername(), and each step returns null until its
 * setter has run, so each level needs its own null check.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

public class OnlineActivityMainReportPojo {

    private String code;
    private String msg;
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
     * A static nested class, so it can be built without an OnlineActivityMainReportPojo and
     * attached afterwards with setRes.
     */
    public static class ResBean {

        private String gameid;
        /**
         * Spelled mamberid in the field and in both accessors; callers must use getMamberid, and
         * renaming it means changing all three together.
         */
        private String mamberid;
        private MemberinfoBean memberinfo;
        private String orgid;
        private String teamid;

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getMamberid() {
            return mamberid;
        }

        public void setMamberid(String mamberid) {
            this.mamberid = mamberid;
        }

        public MemberinfoBean getMemberinfo() {
            return memberinfo;
        }

        public void setMemberinfo(MemberinfoBean memberinfo) {
            this.memberinfo = memberinfo;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getTeamid() {
            return teamid;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        /**
         * Nested inside ResBean as a static class, so it can be built on its own and attached with
         * setMemberinfo.
         */
        public static class MemberinfoBean {

            private String fatherteamname;
            /**
             * membergender is free text, not an enum, so no value is checked when it is set.
             */
            private String membergender;
            private String membername;
            private String teamname;

            public String getFatherteamname() {
                return fatherteamname;
            }

            public void setFatherteamname(String fatherteamname) {
                this.fatherteamname = fatherteamname;
            }

            public String getMembergender() {
                return membergender;
            }

            public void setMembergender(String membergender) {
                this.membergender = membergender;
            }

            public String getMembername() {
                return membername;
            }

            public void setMembername(String membername) {
                this.membername = membername;
            }

            public String getTeamname() {
                return teamname;
            }

            public void setTeamname(String teamname) {
                this.teamname = teamname;
            }
        }
    }
}
