package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

/**
 * Holds a code, a message and a list of ResBean rows, each carrying memberid and membername, team
 * and parent team names, a likecount, and the gameid and orgid of that row. The class keeps rows
 * in the order it is given them and does no sorting, so any ranking order comes from the list
 * passed to setRes.
 */
public class ProjectRankPojo {

    private String code;
    private String msg;
    private List<ResBean> res;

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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * Each row carries its own gameid and orgid, so rows from different games or orgs can sit in
     * one list without anything here rejecting them.
     */
    public static class ResBean {

        private String fatherteamname;
        private String gameid;
        /**
         * likecount is a String, so sorting rows by it as text puts "10" before "9"; rank
         * numerically only after parsing both values.
         */
        private String likecount;
        /**
         * memberid and membername are set separately, so nothing here keeps a name matched to its
         * id.
         */
        private String memberid;
        private String membername;
        private String orgid;
        private String teamname;

        public String getFatherteamname() {
            return fatherteamname;
        }

        public void setFatherteamname(String fatherteamname) {
            this.fatherteamname = fatherteamname;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }
    }
}
