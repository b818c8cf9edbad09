/*
 * Mutable holder for a code, a msg and one res object with five String fields: createtime,
 * filepath, nickname, sumsteps and todaysteps. Accessors store and return them with no checks.
 */
package com.prilatro.main.movementPack.PojoPack;

public class MovementSharePojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called, so getRes().getNickname() on an unset object throws
     * NullPointerException.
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

        private String createtime;
        private String filepath;
        private String nickname;
        /**
         * sumsteps and todaysteps are Strings, so no parsing or comparison between them happens
         * here. A caller doing arithmetic must parse each one and handle text that is not a
         * number.
         */
        private String sumsteps;
        private String todaysteps;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSumsteps() {
            return sumsteps;
        }

        public void setSumsteps(String sumsteps) {
            this.sumsteps = sumsteps;
        }

        public String getTodaysteps() {
            return todaysteps;
        }

        public void setTodaysteps(String todaysteps) {
            this.todaysteps = todaysteps;
        }
    }
}
