/*
 * A bean holding code, msg and res, where res is a plain list of strings; every field has a simple
 * getter and setter and stays null until it is set.
 */
package com.prilatro.main.movementSignPack.Pojo;

import java.util.List;

public class MovementSignHistoryDatePojo {

    private String code;
    private String msg;
    private List<String> res;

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

    public List<String> getRes() {
        return res;
    }

    public void setRes(List<String> res) {
        this.res = res;
    }
}
