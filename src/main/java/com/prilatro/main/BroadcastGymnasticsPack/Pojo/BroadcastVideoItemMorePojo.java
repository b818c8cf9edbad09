/*
 * Wraps a single BroadcastVideoItemPojo as its result beside a code and a message, reusing the
 * same item type that fills the videolist in BroadcastVideoPojo.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

public class BroadcastVideoItemMorePojo {

    private String code;
    private String msg;
    private BroadcastVideoItemPojo res;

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

    public BroadcastVideoItemPojo getRes() {
        return res;
    }

    public void setRes(BroadcastVideoItemPojo res) {
        this.res = res;
    }
}
