/*
 * Groups an outer record made of a boxed Long id, code and msg strings, a single ResBean payload
 * and a BaseCacheTimePojo. The payload holds three lists: years and status as plain strings and
 * majortype as id-name pairs. Accessors only read and write fields, with no copying or checks.
 */
package com.prilatro.main.majorMatchPack.Pojo;

import com.prilatro.base.BaseCacheTimePojo;

import java.util.List;

/**
 * Server response: the filters of the major match list (years, match types, states), cached in the
 * local database with its cache time.
 */
public class MajorSportClassPojo {
    /**
     * A boxed Long, so it can be null, unlike a primitive long that would default to 0; callers
     * must check it before unboxing.
     */
    private Long id;
    private String msg;
    private String code;
    private ResBean res;
    /**
     * Stored by reference next to the payload; no accessor here reads or updates it on its own.
     */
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

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public BaseCacheTimePojo getCacheTimePojo() {
        return cacheTimePojo;
    }

    public void setCacheTimePojo(BaseCacheTimePojo cacheTimePojo) {
        this.cacheTimePojo = cacheTimePojo;
    }

    public static class ResBean {
        private List<String> years;
        private List<MajortypeBean> majortype;
        private List<String> status;

        public List<String> getYears() {
            return years;
        }

        public void setYears(List<String> years) {
            this.years = years;
        }

        public List<MajortypeBean> getMajortype() {
            return majortype;
        }

        public void setMajortype(List<MajortypeBean> majortype) {
            this.majortype = majortype;
        }

        public List<String> getStatus() {
            return status;
        }

        public void setStatus(List<String> status) {
            this.status = status;
        }

        public static class MajortypeBean {
            /**
             * Unlike the outer id this one is a String, so comparing it with the outer Long id
             * needs a conversion first.
             */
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
}
