/*
 * Mutable holder for a code, a msg and one res object with two lists: banners of type
 * HomeMainBannerPojo and matches of type SaishiPojo.ResBean from another package. Accessors store
 * and return the lists by reference.
 */
package com.prilatro.main.movementPack.PojoPack;

import java.util.List;

public class MovementRunPojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called. Each list inside is also null until its own setter runs, so
     * callers must check both levels.
     */
    private ResBean res;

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

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {

        private List<com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo> bannerlist;
        private List<com.prilatro.pojo.SaishiPojo.ResBean> matchlist;

        public List<com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public List<com.prilatro.pojo.SaishiPojo.ResBean> getMatchlist() {
            return matchlist;
        }

        public void setMatchlist(List<com.prilatro.pojo.SaishiPojo.ResBean> matchlist) {
            this.matchlist = matchlist;
        }
    }
}
