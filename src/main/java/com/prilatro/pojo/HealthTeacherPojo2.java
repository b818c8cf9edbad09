package com.prilatro.pojo;

import com.prilatro.base.BaseCacheTimePojo;

import java.util.List;

/**
 * Server response: a page of teachers, listed directly in res (HealthTeacherPojo nests them). The
 * first page of all teachers is cached in the local database with its cache time.
 */
public class HealthTeacherPojo2 {
    private Long id;
    private String msg;
    private String code;
    private List<HealthTeacherPojo.ResBean.SportTeacherListBean> res;
    private BaseCacheTimePojo cacheTimePojo;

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

    public List<HealthTeacherPojo.ResBean.SportTeacherListBean> getRes() {
        return res;
    }

    public void setRes(List<HealthTeacherPojo.ResBean.SportTeacherListBean> res) {
        this.res = res;
    }

    public BaseCacheTimePojo getCacheTimePojo() {
        return cacheTimePojo;
    }

    public void setCacheTimePojo(BaseCacheTimePojo cacheTimePojo) {
        this.cacheTimePojo = cacheTimePojo;
    }
}
