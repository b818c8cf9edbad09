/*
 * Carries one video entry as plain properties: ids, school data, media paths, a description, a
 * creation time and a delete flag as strings, plus sort, browse and vote counts and a like state
 * as ints. Every field has a matching getter and setter with no checks or conversions, so values
 * are read back exactly as set.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

public class BroadcastVideoItemPojo {
    private String entrynumber;
    private String descs;
    /**
     * 点赞初始数量基数
     */
    private String initialcount;

    private String video;
    private String schoolname;
    /**
     * uid, schoolid and id are separate identifiers held side by side, and none is derived from
     * another here.
     */
    private String uid;
    private String activityid;
    /**
     * An int, so it reads 0 until set, unlike the string fields, which read null.
     */
    private  int sortcount;
    private String imagepath;
    private String schoolid;
    private String id;
    /**
     * Kept as text rather than a boolean, so any check on it must compare strings.
     */
    private String isdelete;
    private String schooltype;
    private String projectid;
    /**
     * Stored as received; nothing here parses or formats it.
     */
    private String createtime;
    /**
     * Package-private, unlike the other fields, so code in this package can read or change it
     * without the accessors; it starts at 0.
     */
    int like=0;
    /**
     * The browse and vote counts are ints starting at 0, while initialcount is a String, so
     * combining them requires parsing that string first.
     */
    private int browsecount;
    private int votecount;

    public String getEntrynumber() {
        return entrynumber;
    }

    public void setEntrynumber(String entrynumber) {
        this.entrynumber = entrynumber;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }
    /**
     * 本次登录时点赞的状态
     */
    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public void setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
    }

    public int getVotecount() {
        return votecount;
    }

    public void setVotecount(int votecount) {
        this.votecount = votecount;
    }

    public String getInitialcount() {
        return initialcount;
    }

    public void setInitialcount(String initialcount) {
        this.initialcount = initialcount;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public int getSortcount() {
        return sortcount;
    }

    public void setSortcount(int sortcount) {
        this.sortcount = sortcount;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public String getSchooltype() {
        return schooltype;
    }

    public void setSchooltype(String schooltype) {
        this.schooltype = schooltype;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }
}
