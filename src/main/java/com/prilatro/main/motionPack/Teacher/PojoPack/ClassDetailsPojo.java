/*
 * Mutable holder for a code, a msg and a list of entries, each with a name, a student number and
 * two percentages, all as Strings. Accessors store and return fields unchanged, with no
 * validation.
 */
package com.prilatro.main.motionPack.Teacher.PojoPack;

import java.util.List;

public class ClassDetailsPojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called. The list is stored by reference, so changes made through the
     * list that getRes returns change this object's state.
     */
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
         * The percent fields are Strings, so no parsing or range check happens here. Callers that
         * need numbers must parse them and handle failures.
         */
        private String compltetPercent;
        private String name;
        private String passPercent;
        private String studentnumber;

        public String getCompltetPercent() {
            return compltetPercent;
        }

        public void setCompltetPercent(String compltetPercent) {
            this.compltetPercent = compltetPercent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassPercent() {
            return passPercent;
        }

        public void setPassPercent(String passPercent) {
            this.passPercent = passPercent;
        }

        public String getStudentnumber() {
            return studentnumber;
        }

        public void setStudentnumber(String studentnumber) {
            this.studentnumber = studentnumber;
        }
    }
}
