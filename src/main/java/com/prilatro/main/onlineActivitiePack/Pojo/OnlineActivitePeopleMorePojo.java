/*
 * Carries a code string, a message string and one ResBean with name, gender, teamname,
 * fatherteamname and likecount strings. The outer object only stores and returns the nested
 * ResBean, so callers reach those fields through getRes(), which returns null until setRes has
 * been called.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

public class OnlineActivitePeopleMorePojo {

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
     * A static nested class, so it can be created and filled without an outer instance; all five
     * fields are Strings and start as null.
     */
    public static class ResBean {

        private String fatherteamname;
        private String gender;
        /**
         * likecount is kept as text, so any sum or comparison needs parsing first, and a
         * non-numeric or null value would make Integer.parseInt throw.
         */
        private String likecount;
        private String name;
        private String teamname;

        public String getFatherteamname() {
            return fatherteamname;
        }

        public void setFatherteamname(String fatherteamname) {
            this.fatherteamname = fatherteamname;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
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

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }
    }
}
