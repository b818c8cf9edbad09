/*
 * Models the venue page reply: a wrapper of id, msg, code and a res body. Its three lists borrow
 * their element types: banners from HomeMainBannerPojo, sports from SportClassPojo.ResBean and
 * venues from the stadium entry nested in HomeStadiumsPojo. There are only getters and setters,
 * and lists are stored as passed.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import com.prilatro.pojo.SportClassPojo;

import java.util.List;

/**
 * Server response: the head of the venue page of the home tab (banners, sports, venues), cached in
 * the local database.
 */
public class HomeMainPojo {
    private Long id;
    private String msg;
    private String code;
    private ResBean res;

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

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private List<HomeMainBannerPojo> bannerlist;
        /**
         * Because these element types belong to other responses, any change to
         * SportClassPojo.ResBean or the stadium entry also changes what this response holds.
         */
        private List<SportClassPojo.ResBean> sportlist;
        private List<HomeStadiumsPojo.ResBean.StadiumlistBean> stadiumlist;

        public List<HomeMainBannerPojo> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<HomeMainBannerPojo> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public List<SportClassPojo.ResBean> getSportlist() {
            return sportlist;
        }

        public void setSportlist(List<SportClassPojo.ResBean> sportlist) {
            this.sportlist = sportlist;
        }

        public List<HomeStadiumsPojo.ResBean.StadiumlistBean> getStadiumlist() {
            return stadiumlist;
        }

        public void setStadiumlist(List<HomeStadiumsPojo.ResBean.StadiumlistBean> stadiumlist) {
            this.stadiumlist = stadiumlist;
        }

        /**
         * No field of ResBean has this type, and its body declares nothing.
         */
        public static class SportteacherlistBean {
            // Named by the teacher row of the venue page, which reads none of its fields.
        }
    }
}
