/*
 * Holds a code, a message and a list of ResBean entries, each with an id, a name, a parent team
 * name and a like count; ResBean overrides toString to join the parent team name and the name, so
 * an entry can be shown directly as text.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

public class SchoolClassPojo {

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

        private String fatherteamname;
        private String id;
        /**
         * likecount is text, so sorting or adding these values needs each one parsed first.
         */
        private String likecount;
        private String name;

        public String getFatherteamname() {
            return fatherteamname;
        }

        public void setFatherteamname(String fatherteamname) {
            this.fatherteamname = fatherteamname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** The class as the sign-up form shows it, grade then class: "三年级1班". */
        @Override
        public String toString() {
            // A null part becomes an empty string and no separator is inserted: fatherteamname
            // null with name "1班" gives "1班", and both null give an empty string rather than
            // "nullnull".
            return (fatherteamname == null ? "" : fatherteamname) + (name == null ? "" : name);
        }
    }
}
