/*
 * Holds a server reply for the advertisement dialog: msg and code as strings and res as a list of
 * banner entries. Only plain getters and setters, with no checks.
 */
package com.prilatro.login.Pojo;

import java.util.List;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;

public class AdvertisementDialogPojo {
    private String msg;
    private String code;
    private List<HomeMainBannerPojo> res;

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

    public List<HomeMainBannerPojo> getRes() {
        return res;
    }

    public void setRes(List<HomeMainBannerPojo> res) {
        this.res = res;
    }
}
