/*
 * Holds the ranking answer for one team: code and msg, then a res object. res carries the team's
 * name, orgid, parent team name, likecount, two head counts and teammemberlist, the members with
 * their own id, name and likecount. Every value is stored as given and returned by reference with
 * no checks.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

public class OnlineActiviteClassRankPojo {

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

    public static class ResBean {

        /**
         * allpeople and nowpeople are Strings, so arithmetic on them needs Integer.parseInt first,
         * which throws NumberFormatException on null, empty or non-numeric text.
         */
        private String allpeople;
        private String fatherteamname;
        private String likecount;
        private String name;
        private String nowpeople;
        private String orgid;
        /**
         * The member list is returned without a copy, and its order is whatever was set, since
         * nothing here sorts it.
         */
        private List<TeammemberlistBean> teammemberlist;

        public String getAllpeople() {
            return allpeople;
        }

        public void setAllpeople(String allpeople) {
            this.allpeople = allpeople;
        }

        public String getFatherteamname() {
            return fatherteamname;
        }

        public void setFatherteamname(String fatherteamname) {
            this.fatherteamname = fatherteamname;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNowpeople() {
            return nowpeople;
        }

        public void setNowpeople(String nowpeople) {
            this.nowpeople = nowpeople;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public List<TeammemberlistBean> getTeammemberlist() {
            return teammemberlist;
        }

        public void setTeammemberlist(List<TeammemberlistBean> teammemberlist) {
            this.teammemberlist = teammemberlist;
        }

        public static class TeammemberlistBean {

            private String id;
            /**
             * Each member's likecount is text too: "9" compares greater than "10" as strings, so
             * sort by the parsed number.
             */
            private String likecount;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLikecount() {
                return likecount;
            }

            public void setLikecount(String likecount) {
                this.likecount = likecount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
