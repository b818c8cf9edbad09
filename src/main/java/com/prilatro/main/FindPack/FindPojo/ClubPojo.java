/*
 * Holds the list response as a message, a code and entries, each entry describing a club by id,
 * name, address, image path, concerndegree and membercount. The counts are strings, so sorting or
 * summing them needs parsing first, and a non-numeric value passes through unchecked. The fields
 * match SocietyPojo one for one, but the classes are separate types.
 */
package com.prilatro.main.FindPack.FindPojo;

import com.prilatro.base.BaseCacheTimePojo;

import java.util.List;

/**
 * Server response: the club list of the finder tab. The first page is cached in the local database
 * with its cache time.
 */
public class ClubPojo {
    /**
     * Boxed Long, null until a key is assigned; separate from each entry's String id.
     */
    private Long id;
    private String msg;
    private String code;
    private List<ResBean> res;
    /**
     * Set on its own through setCacheTimePojo and null until then.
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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public BaseCacheTimePojo getCacheTimePojo() {
        return cacheTimePojo;
    }

    public void setCacheTimePojo(BaseCacheTimePojo cacheTimePojo) {
        this.cacheTimePojo = cacheTimePojo;
    }

    public static class ResBean {
        private String id;
        private String name;
        private String address;
        private String imgpath;
        private String concerndegree;
        /**
         * Text, not a number: comparing "9" and "10" as strings puts "10" first.
         */
        private String membercount;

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

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getConcerndegree() {
            return concerndegree;
        }

        public void setConcerndegree(String concerndegree) {
            this.concerndegree = concerndegree;
        }

        public String getMembercount() {
            return membercount;
        }

        public void setMembercount(String membercount) {
            this.membercount = membercount;
        }
    }
}
