/*
 * Holds the list response as a message, a code and entries, each entry describing an activity by
 * id, activitiesname, imgpath, matchid, projectid and starttime, all strings. Two fields sit
 * outside that response trio: a boxed Long id and a BaseCacheTimePojo, each null until set through
 * its own setter.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

import com.prilatro.base.BaseCacheTimePojo;

import java.util.List;

/**
 * Server response: the broadcast-gymnastics activity list. The first page is cached in the local
 * database with its cache time.
 */
public class BroadcastLsitPojo {
    /**
     * Boxed, so null means no key yet; it is unrelated to the String id inside each ResBean.
     */
    private Long id;
    private String msg;
    private String code;
    /**
     * Null until setRes; the list is kept by reference, not copied.
     */
    private List<ResBean> res;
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

    /**
     * starttime is text, so sorting activities by it compares characters: "9:00" comes after
     * "10:00" unless a reader parses it first.
     */
    public static class ResBean {
        private String id;
        private String activitiesname;
        private String imgpath;
        private String matchid;
        private String projectid;
        private String starttime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivitiesname() {
            return activitiesname;
        }

        public void setActivitiesname(String activitiesname) {
            this.activitiesname = activitiesname;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getMatchid() {
            return matchid;
        }

        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }
    }
}
