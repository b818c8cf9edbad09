/*
 * Holds one video-list response: a code and a message string, a list of VideoListPojo items in
 * res, and gameid and orgid strings, each read and written through its own accessor pair with no
 * checks.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

/**
 * Server response: a page of online-activity videos. The first page is cached in the local database
 * under gameid and orgid.
 */
public class OnlineActiviteMainVideoPojo {
    /**
     * id is a boxed Long, so an instance that was never given one returns null rather than 0, and
     * unboxing it into a long throws unless it is checked first.
     */
    private Long id;
    private String msg;
    private String code;
    private List<VideoListPojo> res;
    private String gameid;
    private String orgid;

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

    public List<VideoListPojo> getRes() {
        return res;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRes.
     */
    public void setRes(List<VideoListPojo> res) {
        this.res = res;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
}
