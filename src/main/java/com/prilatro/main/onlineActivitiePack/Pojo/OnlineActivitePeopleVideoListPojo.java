/*
 * Pairs a code and a message with a list of VideoListPojo items, the same item type
 * OnlineActiviteMainVideoPojo holds; res stays null until setRes is called, so callers need a null
 * check before iterating.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

public class OnlineActivitePeopleVideoListPojo {

    private String code;
    private String msg;
    private List<VideoListPojo> res;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<VideoListPojo> getRes() {
        return res;
    }

    public void setRes(List<VideoListPojo> res) {
        this.res = res;
    }
}
