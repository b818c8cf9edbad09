/*
 * Models a nested record: top-level code and msg strings plus a list of ResBean entries, each
 * carrying num, score, unitname and a list of SporteridsarrBean items that hold a single name.
 * Every value is a String, so nothing is parsed or validated here.
 */
package com.prilatro.main.majorMatchPack.Pojo;

import java.util.List;

public class MajorMatchScorePojo {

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

    /**
     * Returns the stored list itself, not a copy, so edits made by a caller change this object's
     * contents; it is null until setRes runs.
     */
    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {

        /**
         * Kept as text, so sorting or arithmetic on num or score needs parsing by the caller, and
         * that parsing fails on non-numeric values.
         */
        private String num;
        private String score;
        private List<SporteridsarrBean> sporteridsarr;
        private String unitname;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<SporteridsarrBean> getSporteridsarr() {
            return sporteridsarr;
        }

        public void setSporteridsarr(List<SporteridsarrBean> sporteridsarr) {
            this.sporteridsarr = sporteridsarr;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public static class SporteridsarrBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
