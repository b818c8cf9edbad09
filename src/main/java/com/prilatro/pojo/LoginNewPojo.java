/*
 * Models a login reply whose res payload bundles a user record with a list of HomeMainBannerPojo
 * banners and three integer counters. The user record reuses LoginPojo.ResBean. Values come in
 * only through the setters when the reply is bound and go out through the getters; no field is
 * derived or checked.
 */
package com.prilatro.pojo;

import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class LoginNewPojo {
    private String code;
    private String msg;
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
        /**
         * Shares its type with LoginPojo, so a change to that nested class also changes how
         * userData is bound here.
         */
        private LoginPojo.ResBean userData;
        private List<HomeMainBannerPojo> bannerData;
        /**
         * Primitive ints: a key missing from the reply leaves 0, which reads the same as a real
         * count of 0.
         */
        private int usecount;
        private int matchcount;
        private int sportcount;

        public LoginPojo.ResBean getUserData() {
            return userData;
        }

        public void setUserData(LoginPojo.ResBean userData) {
            this.userData = userData;
        }

        public List<HomeMainBannerPojo> getBannerData() {
            return bannerData;
        }

        public void setBannerData(List<HomeMainBannerPojo> bannerData) {
            this.bannerData = bannerData;
        }

        public int getUsecount() {
            return usecount;
        }

        public void setUsecount(int usecount) {
            this.usecount = usecount;
        }

        public int getMatchcount() {
            return matchcount;
        }

        public void setMatchcount(int matchcount) {
            this.matchcount = matchcount;
        }

        public int getSportcount() {
            return sportcount;
        }

        public void setSportcount(int sportcount) {
            this.sportcount = sportcount;
        }
    }
}
