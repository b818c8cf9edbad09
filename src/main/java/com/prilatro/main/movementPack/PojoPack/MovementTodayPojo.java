/*
 * Mutable holder for a code, a msg and one res object holding num and targetsteps as Strings.
 * Accessors store and return values unchanged.
 */
package com.prilatro.main.movementPack.PojoPack;

public class MovementTodayPojo {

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

        private String num;
        /**
         * Both num and targetsteps are Strings, so a caller comparing them must parse each one
         * first; nothing here does.
         */
        private String targetsteps;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTargetsteps() {
            return targetsteps;
        }

        public void setTargetsteps(String targetsteps) {
            this.targetsteps = targetsteps;
        }
    }
}
