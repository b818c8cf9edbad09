/*
 * Models a reply carrying one record under a status code, with no msg field. The record holds code
 * strings, a qrcode string, team identity and an issign flag. Only setters write the fields and
 * only getters read them, so whatever binds the reply decides every value.
 */
package com.prilatro.pojo;

/** Reply of the server, parsed with fastjson. */
public class MatchRcodeMorePojo {
    /**
     * Unlike most replies in this package, this one has no msg field beside the code.
     */
    private String code;
    private ResBean res;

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

    public static class ResBean {
        private String authcode;
        private String authrealname;
        private String connectcode;
        private String id;
        /**
         * Primitive int: if the key is absent from the reply, it reads 0, the same as an explicit
         * 0.
         */
        private int issign;
        private String qrcode;
        /**
         * teamid is a string, not a number, so compare it with equals rather than ==.
         */
        private String teamid;
        private String teamname;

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

        public String getConnectcode() {
            return connectcode;
        }

        public void setConnectcode(String connectcode) {
            this.connectcode = connectcode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIssign() {
            return issign;
        }

        public void setIssign(int issign) {
            this.issign = issign;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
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
    }
}
