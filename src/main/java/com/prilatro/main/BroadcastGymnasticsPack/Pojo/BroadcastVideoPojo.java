/*
 * Holds message, code and one result, plus a boxed Long id and three key strings set on the object
 * itself. The result carries a vote string, an entrymode string and a videolist of
 * BroadcastVideoItemPojo, the same item type that BroadcastVideoItemMorePojo wraps singly.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

import java.util.List;

/**
 * Server response: the videos of one broadcast-gymnastics school tab. The first page is cached in
 * the local database under schooltype, activityid and projectid.
 */
public class BroadcastVideoPojo {
    private Long id;
    private String msg;
    private String code;
    private ResBean res;
    /**
     * Sits beside res, not inside it, and is filled through its own setter together with
     * activityid and projectid.
     */
    private String schooltype;
    private String activityid;
    private String projectid;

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

    public String getSchooltype() {
        return schooltype;
    }

    public void setSchooltype(String schooltype) {
        this.schooltype = schooltype;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public static class ResBean {
        /**
         * vote and entrymode are strings, so a reader tests them by text comparison; nothing here
         * limits them to a fixed set of values.
         */
        private String vote;
        private String entrymode;
        /**
         * Null until set; items keep their order.
         */
        private List<BroadcastVideoItemPojo> videolist;

        public String getVote() {
            return vote;
        }

        public void setVote(String vote) {
            this.vote = vote;
        }

        public String getEntrymode() {
            return entrymode;
        }

        public void setEntrymode(String entrymode) {
            this.entrymode = entrymode;
        }

        public List<BroadcastVideoItemPojo> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<BroadcastVideoItemPojo> videolist) {
            this.videolist = videolist;
        }
    }
}
