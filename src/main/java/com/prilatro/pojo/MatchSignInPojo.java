/*
 * Holds a single-record sign-in response: a message and a code beside a ResBean of eight String
 * fields for one entry, with no list. Each field is written and read only through its own setter
 * and getter, nothing is validated, and unset fields read as null.
 */
package com.prilatro.pojo;

public class MatchSignInPojo {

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

        private String teamname;
        /**
         * headimgidpath is a single field here, unlike the separate id and path fields in
         * LoginPojo.ResBean, so code that copies between the two classes must map them by hand.
         */
        private String headimgidpath;
        private String matchid;
        private String phone;
        /**
         * userage is a String like the rest, so numeric use needs a parse, which fails on empty or
         * non-numeric text.
         */
        private String userage;
        private String authrealname;
        private String authcode;
        private String usergerder;

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public String getMatchid() {
            return matchid;
        }

        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }

        public String getUserage() {
            return userage;
        }

        public void setUserage(String userage) {
            this.userage = userage;
        }

        public String getUsergerder() {
            return usergerder;
        }

        public void setUsergerder(String usergerder) {
            this.usergerder = usergerder;
        }

        public String getAuthcode() {
            return authcode;
        }

        public void setAuthcode(String authcode) {
            this.authcode = authcode;
        }

        public String getAuthrealname() {
            return authrealname;
        }

        public void setAuthrealname(String authrealname) {
            this.authrealname = authrealname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadimgidpath() {
            return headimgidpath;
        }

        public void setHeadimgidpath(String headimgidpath) {
            this.headimgidpath = headimgidpath;
        }
    }
}
