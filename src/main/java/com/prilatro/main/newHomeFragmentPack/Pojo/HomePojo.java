/*
 * Mirrors one answer as a tree of plain holders. The top level carries a numeric id next to msg
 * and code, and res groups four lists: banners, news entries, major matches and sports. No method
 * transforms data; every getter returns the stored reference as it is. A list handed out can
 * therefore be changed by its caller, and every later reader sees the change. Lists that were
 * never set stay null rather than empty, so code that walks them must test for null first.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import java.util.List;

/**
 * Server response: the first page of the home tab, cached in the local database.
 */
public class HomePojo {
    /**
     * Boxed Long rather than long, so an instance can exist with no id (null) until one is
     * assigned; unboxing it while null throws NullPointerException.
     */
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
         * The element types for banners and news live in their own classes; only the match and
         * sport entries are declared below.
         */
        private List<HomeMainBannerPojo> bannerlist;
        private List<HomeMainMessagePojo> officenewslist;
        private List<MajorMatchListBean> majormatchlist;
        private List<SportlistBean> sportlist;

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

        public List<MajorMatchListBean> getMajormatchlist() {
            return majormatchlist;
        }

        public void setMajormatchlist(List<MajorMatchListBean> majormatchlist) {
            this.majormatchlist = majormatchlist;
        }

        public List<SportlistBean> getSportlist() {
            return sportlist;
        }

        public void setSportlist(List<SportlistBean> sportlist) {
            this.sportlist = sportlist;
        }

        public static class MajorMatchListBean {
            private String id;
            private String name;
            private String imgpath;
            /**
             * starttime and statusname are kept as raw text, so ordering by starttime compares
             * characters, not times.
             */
            private String starttime;
            private String statusname;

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

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getStatusname() {
                return statusname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }
        }

        public static class SportlistBean {
            private String id;
            private String title;
            private String sportname;
            /**
             * imgpath is stored as given; nothing here decides whether it is a full address or a
             * relative path.
             */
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

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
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
