package com.prilatro.pojo;

/** A user signed up for an activity. */
public class ReportuserlistBean {
    private String headimgpath;

    public String getHeadimgpath() {
        return headimgpath;
    }

    public void setHeadimgpath(String headimgpath) {
        this.headimgpath = headimgpath;
    }
}
