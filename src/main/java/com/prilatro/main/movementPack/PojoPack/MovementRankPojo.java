/*
 * Mutable holder for a code, a msg and one res object that describes one user's entry together
 * with a ranklist of entries. Each RanklistBean repeats the outer fields filepath, isflag,
 * nickname, praisenums, todaysteps and userid. RanklistBean has no num or ranklist, so only the
 * outer record carries those. Accessors store and return values with no checks.
 */
package com.prilatro.main.movementPack.PojoPack;

import java.util.List;

public class MovementRankPojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called, so callers must check it before reading the ranklist.
     */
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

        private String filepath;
        /**
         * isflag is a String, so any flag test is a string comparison by the caller. No flag
         * values are defined here.
         */
        private String isflag;
        private String nickname;
        /**
         * num appears only on the outer record. It is a String, so a caller using it as a number
         * must parse it.
         */
        private String num;
        /**
         * praisenums is an int while todaysteps is a String, so the two need different handling
         * when displayed or compared. praisenums reads 0 when unset.
         */
        private int praisenums;
        /**
         * Null until set. The list is held by reference, so edits to the returned list change this
         * object's state.
         */
        private List<RanklistBean> ranklist;
        private String todaysteps;
        private String userid;

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getIsflag() {
            return isflag;
        }

        public void setIsflag(String isflag) {
            this.isflag = isflag;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getPraisenums() {
            return praisenums;
        }

        public void setPraisenums(int praisenums) {
            this.praisenums = praisenums;
        }

        public List<RanklistBean> getRanklist() {
            return ranklist;
        }

        public void setRanklist(List<RanklistBean> ranklist) {
            this.ranklist = ranklist;
        }

        public String getTodaysteps() {
            return todaysteps;
        }

        public void setTodaysteps(String todaysteps) {
            this.todaysteps = todaysteps;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Element type of ranklist. Its setters act on each entry alone and do not touch the outer
         * record, even where field names match.
         */
        public static class RanklistBean {

            private String filepath;
            private String isflag;
            private String nickname;
            private int praisenums;
            private String todaysteps;
            private String userid;

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public String getIsflag() {
                return isflag;
            }

            public void setIsflag(String isflag) {
                this.isflag = isflag;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPraisenums() {
                return praisenums;
            }

            public void setPraisenums(int praisenums) {
                this.praisenums = praisenums;
            }

            public String getTodaysteps() {
                return todaysteps;
            }

            public void setTodaysteps(String todaysteps) {
                this.todaysteps = todaysteps;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
