/*
 * Models the society page reply: the id, msg, code and res wrapper. Its ResBean holds a single
 * vote string, a banner list and two lists of nested entries for societies and clubs. All classes
 * are plain holders with a getter and setter per field; lists are stored as passed and strings are
 * not parsed.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import java.util.List;

/**
 * Server response: the club and society page of the home tab, cached in the local database.
 */
public class HomeMainSocietyPojo {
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
        /**
         * vote is one string for the whole page, not a list or a per-entry value, and is not
         * converted to a number or flag here.
         */
        private String vote;
        private List<HomeMainBannerPojo> bannerlist;
        private List<SocietylistBean> societylist;
        private List<ClublistBean> clublist;

        public String getVote() {
            return vote;
        }

        public void setVote(String vote) {
            this.vote = vote;
        }

        public List<HomeMainBannerPojo> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<HomeMainBannerPojo> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public List<SocietylistBean> getSocietylist() {
            return societylist;
        }

        public void setSocietylist(List<SocietylistBean> societylist) {
            this.societylist = societylist;
        }

        public List<ClublistBean> getClublist() {
            return clublist;
        }

        public void setClublist(List<ClublistBean> clublist) {
            this.clublist = clublist;
        }

        /**
         * SocietylistBean and ClublistBean have the same three fields, id, name and imgpath, but
         * are distinct types. A list of one cannot be passed to the other's setter without copying
         * entries across.
         */
        public static class SocietylistBean {
            private String id;
            private String name;
            private String imgpath;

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

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }
        }

        /**
         * A change made to one of the two entry types does not carry over to the other.
         */
        public static class ClublistBean {
            private String id;
            private String name;
            private String imgpath;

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

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }
        }
    }
}
