/*
 * Models the school page reply: the usual id, msg, code and res wrapper, plus an addressid string.
 * ResBean holds banners, official news and two nested entry types, SportlistBean and
 * SchoollistBean. Every class here only stores and returns values: setters keep the passed object,
 * strings stay as received, and unset fields read null.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import java.util.List;

/**
 * Server response: the school page of the home tab, cached in the local database per region
 * (addressid).
 */
public class HomeMainSchoolPojo {
    private Long id;
    private String msg;
    private String code;
    private ResBean res;
    /**
     * addressid lives on the wrapper next to res, not inside the body, and is a plain String with
     * no format checked.
     */
    private String addressid;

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

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public static class ResBean {
        private List<HomeMainBannerPojo> bannerlist;
        private List<HomeMainMessagePojo> officenewslist;
        /**
         * sportlist uses this file's own SportlistBean, not the SportClassPojo.ResBean type that
         * HomeMainPojo uses for its sport list, so the two lists cannot be assigned to each other.
         */
        private List<SportlistBean> sportlist;
        private List<SchoollistBean> schoollist;

        public List<HomeMainBannerPojo> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<HomeMainBannerPojo> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public List<HomeMainMessagePojo> getOfficenewslist() {
            return officenewslist;
        }

        public void setOfficenewslist(List<HomeMainMessagePojo> officenewslist) {
            this.officenewslist = officenewslist;
        }

        public List<SportlistBean> getSportlist() {
            return sportlist;
        }

        public void setSportlist(List<SportlistBean> sportlist) {
            this.sportlist = sportlist;
        }

        public List<SchoollistBean> getSchoollist() {
            return schoollist;
        }

        public void setSchoollist(List<SchoollistBean> schoollist) {
            this.schoollist = schoollist;
        }

        /**
         * One school entry. distance and popularity are kept as text, with no unit or number
         * format applied here.
         */
        public static class SchoollistBean {
            private String id;
            private String name;
            private String address;
            private String distance;
            private String popularity;
            private String stadiumfacepath;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getPopularity() {
                return popularity;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public String getStadiumfacepath() {
                return stadiumfacepath;
            }

            public void setStadiumfacepath(String stadiumfacepath) {
                this.stadiumfacepath = stadiumfacepath;
            }
        }

        /**
         * Holds just id, title and imgpath as strings; it uses title where the society page's
         * entries use name.
         */
        public static class SportlistBean {
            private String id;
            private String title;
            private String imgpath;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }
        }
    }
}
