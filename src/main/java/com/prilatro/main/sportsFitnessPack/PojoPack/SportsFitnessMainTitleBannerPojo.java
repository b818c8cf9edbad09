/*
 * Wraps a list of HomeMainBannerPojo items from the home package with an id, a message and a code,
 * reusing that banner type instead of declaring its own.
 */
package com.prilatro.main.sportsFitnessPack.PojoPack;

import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;

import java.util.List;

/**
 * Server response: the banners of the sports-fitness page.
 */
public class SportsFitnessMainTitleBannerPojo {
    /**
     * A boxed Long, so it is null rather than 0 when absent.
     */
    private Long id;
    private String msg;
    private String code;
    private List<HomeMainBannerPojo> res;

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

    public List<HomeMainBannerPojo> getRes() {
        return res;
    }

    public void setRes(List<HomeMainBannerPojo> res) {
        this.res = res;
    }
}
