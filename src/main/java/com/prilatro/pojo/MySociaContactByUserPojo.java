/*
 * Models a reply listing contacts: a status code and message, an optional Long id, and a list of
 * ResBean entries with couid, usercode, nickname and filepath strings. Entries keep the order in
 * which they were bound; the class does not sort, dedupe or validate them.
 */
package com.prilatro.pojo;

import java.util.List;

/**
 * Server response: the users the user has collected, cached in the local database.
 */
public class MySociaContactByUserPojo {
    /**
     * Boxed Long, so a missing id stays null rather than becoming 0.
     */
    private Long id;
    private String msg;
    private String code;
    /**
     * Null when the reply omits the list; guard before iterating.
     */
    private List<ResBean> res;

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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {
        private String couid;
        private String usercode;
        private String nickname;
        /**
         * Stored as received; nothing here turns it into a full path or URL.
         */
        private String filepath;

        public String getCouid() {
            return couid;
        }

        public void setCouid(String couid) {
            this.couid = couid;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }
    }
}
