/*
 * Holds one parsed page of schools as the server sent it, plus two fields the app fills for its
 * local cache. The outer object carries the reply's status and message, and each ResBean in res
 * describes one school.
 */
package com.prilatro.pojo;

import com.prilatro.base.BaseCacheTimePojo;

import java.util.List;

/**
 * Server response: a page of schools. The first page is cached in the local database per region
 * (address) with its cache time.
 */
public class SchoolPojo {
    /**
     * Boxed Long, so it stays null until set rather than defaulting to 0.
     */
    private Long id;
    private String msg;
    private String code;
    /**
     * Each element is one school of the page; it stays null until set, so check it before
     * iterating.
     */
    private List<ResBean> res;
    /**
     * Region key for the whole page, distinct from ResBean.address, which is each school's own
     * address.
     */
    private String address;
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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BaseCacheTimePojo getCacheTimePojo() {
        return cacheTimePojo;
    }

    public void setCacheTimePojo(BaseCacheTimePojo cacheTimePojo) {
        this.cacheTimePojo = cacheTimePojo;
    }

    /**
     * Static so a parser can create it without an enclosing SchoolPojo instance; one school entry
     * of the page.
     */
    public static class ResBean {
        private String id;
        private String name;
        private String address;
        /**
         * Kept as the text the server sends, so sorting schools by it needs parsing first.
         */
        private String distance;
        private String stadiumfacepath;
        private String status;
        /**
         * Primitive float: it stays 0 when never set, so a score of 0 cannot be told apart from a
         * missing one.
         */
        private float score;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStadiumfacepath() {
            return stadiumfacepath;
        }

        public void setStadiumfacepath(String stadiumfacepath) {
            this.stadiumfacepath = stadiumfacepath;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
