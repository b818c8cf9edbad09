/*
 * Holds a ranking response of message, code and a list of entries, each pairing a schoolname with
 * an int votecount. activityid, projectid, typecode and replacetime live on the whole object, not
 * in the entries, so one object covers one key combination and all of its rows.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

import java.util.List;

/**
 * Server response: one broadcast-gymnastics ranking. The first page is cached in the local database
 * under activityid, projectid and typecode, with the time it was fetched (replacetime).
 */
public class BroadcastRankItemPojo {
    /**
     * Boxed Long: null until a key is assigned.
     */
    private Long id;
    private String msg;
    private String code;
    private List<ResBean> res;
    private String activityid;
    private String projectid;
    private String typecode;
    /**
     * Primitive long, so it reads 0 until set rather than null, and a reader comparing it with the
     * current time sees an unset value as the oldest possible.
     */
    private long replacetime;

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

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public long getReplacetime() {
        return replacetime;
    }

    public void setReplacetime(long replacetime) {
        this.replacetime = replacetime;
    }

    public static class ResBean {
        private String schoolname;
        /**
         * Primitive int: a missing count stays 0, so zero votes and an absent value look alike.
         */
        private int votecount;

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public int getVotecount() {
            return votecount;
        }

        public void setVotecount(int votecount) {
            this.votecount = votecount;
        }
    }
}
