/*
 * Wraps a list of SportClassPojo.ResBean items from the shared pojo package with an id, a message
 * and a code, reusing that type instead of declaring its own.
 */
package com.prilatro.main.stadiumsPack.PojoPack;

import com.prilatro.pojo.SportClassPojo;

import java.util.List;

/**
 * Server response: the sport types offered as venue filters.
 */
public class StadiumsSelectItemPojo {
    /**
     * A boxed Long, so it is null rather than 0 when absent.
     */
    private Long id;
    private String msg;
    private String code;
    private List<SportClassPojo.ResBean> res;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SportClassPojo.ResBean> getRes() {
        return res;
    }

    public void setRes(List<SportClassPojo.ResBean> res) {
        this.res = res;
    }
}
