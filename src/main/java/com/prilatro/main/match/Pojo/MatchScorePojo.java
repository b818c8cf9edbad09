/*
 * Holds code and msg strings plus a list of ResBean score entries, each with an id, a name, a
 * ctype, a certificateid and a netscore with its netscorerank. Every value is a String, so any
 * ordering or math happens in callers after parsing.
 */
package com.prilatro.main.match.Pojo;

import java.util.List;

public class MatchScorePojo {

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

    public static class ResBean {

        /**
         * Separate from id; this class only stores the text and links it to nothing else.
         */
        private String certificateid;
        private String ctype;
        private String id;
        private String name;
        /**
         * Score and rank are kept as text, so sorting them as strings would put "10" before "9";
         * parse them before comparing.
         */
        private String netscore;
        private String netscorerank;

        public String getCertificateid() {
            return certificateid;
        }

        public void setCertificateid(String certificateid) {
            this.certificateid = certificateid;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNetscore() {
            return netscore;
        }

        public void setNetscore(String netscore) {
            this.netscore = netscore;
        }

        public String getNetscorerank() {
            return netscorerank;
        }

        public void setNetscorerank(String netscorerank) {
            this.netscorerank = netscorerank;
        }
    }
}
