/*
 * Holds one region-list reply: a status code and message, an optional id, and a list of ResBean
 * entries, each an id, a name and a latitude/longitude pair. The setters fill the fields when the
 * reply is bound, and the getters return them unchanged.
 */
package com.prilatro.pojo;

import java.util.List;

/**
 * Server response: the regions the user can pick.
 */
public class LocationPojo {
    /**
     * Boxed Long, so it stays null when the reply carries no id instead of defaulting to 0.
     */
    private Long id;
    private String msg;
    private String code;
    /**
     * This list is null, not empty, when the reply omits it, so check it before iterating.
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
        private String id;
        private String name;
        /**
         * Coordinates stay strings as received; parse them before any arithmetic.
         */
        private String lat;
        private String lng;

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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
