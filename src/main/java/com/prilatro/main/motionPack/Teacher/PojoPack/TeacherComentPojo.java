/*
 * Holds a code string and a res reference whose nested type declares no fields. Accessors store
 * and return both unchanged, with no checks.
 */
package com.prilatro.main.motionPack.Teacher.PojoPack;

public class TeacherComentPojo {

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

    }
}
