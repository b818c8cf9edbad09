/*
 * Carries a response with a code, a message and a list of id-and-name pairs, both strings, in the
 * order they were set. Unlike ClubPojo and SocietyPojo, it has no Long id or cache-time field, so
 * nothing here ties it to a stored copy.
 */
package com.prilatro.main.FindPack.FindPojo;

import java.util.List;

public class FindTitlePojo {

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

        private String id;
        private String name;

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
    }
}
