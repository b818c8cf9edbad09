/*
 * Holds a list reply of code, msg and a res list of ResBean video entries, plus id, majormatchid
 * and schooltype beside the reply data. Each ResBean carries videopath and videoimgpath, shareurl,
 * click and vote counts, a like value, two name strings and a sporteridsarr list of id and name
 * pairs. Every method only reads or writes one field, so nothing in this class fills peopleName or
 * morePeopleName or keeps any field in step with another.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Pojo;

import java.util.List;

/**
 * Server response: the entry videos of a major match. The first page is cached in the local
 * database under majormatchid and schooltype. peopleName and morePeopleName are filled in by the
 * app from sporteridsarr.
 */
public class MajorBroadcastVideoPojo {
    /**
     * id is a boxed Long and can be null, unlike the String ids inside each ResBean.
     */
    private Long id;
    private String msg;
    private String code;
    /**
     * res is a List of entries, null until set rather than empty.
     */
    private List<ResBean> res;
    private String majormatchid;
    /**
     * majormatchid and schooltype at this level are separate from each ResBean's own majormatchid;
     * nothing here checks that they agree.
     */
    private String schooltype;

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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public String getMajormatchid() {
        return majormatchid;
    }

    public void setMajormatchid(String majormatchid) {
        this.majormatchid = majormatchid;
    }

    public String getSchooltype() {
        return schooltype;
    }

    public void setSchooltype(String schooltype) {
        this.schooltype = schooltype;
    }

    public static class ResBean {
        private String id;
        private String majormatchid;
        private String unitname;
        private String videopath;
        private String videoimgpath;
        private String shareurl;
        /**
         * clicknum, votenum and like are ints and read 0 when unset, so a 0 may mean either a real
         * zero or a value never set.
         */
        private int clicknum;
        private int votenum;
        private int like;
        /**
         * peopleName and morePeopleName are two separate Strings; nothing in this class derives
         * them from sporteridsarr, so they stay null until set even when that list has entries.
         */
        private String peopleName;
        private String morePeopleName;
        /**
         * sporteridsarr is null, not empty, until set; its entries carry both id and name.
         */
        private List<SporteridsarrBean> sporteridsarr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMajormatchid() {
            return majormatchid;
        }

        public void setMajormatchid(String majormatchid) {
            this.majormatchid = majormatchid;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public String getVideoimgpath() {
            return videoimgpath;
        }

        public void setVideoimgpath(String videoimgpath) {
            this.videoimgpath = videoimgpath;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public int getClicknum() {
            return clicknum;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

        public int getVotenum() {
            return votenum;
        }

        public void setVotenum(int votenum) {
            this.votenum = votenum;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public void setPeopleName(String peopleName) {
            this.peopleName = peopleName;
        }

        public String getMorePeopleName() {
            return morePeopleName;
        }

        public void setMorePeopleName(String morePeopleName) {
            this.morePeopleName = morePeopleName;
        }

        public List<SporteridsarrBean> getSporteridsarr() {
            return sporteridsarr;
        }

        public void setSporteridsarr(List<SporteridsarrBean> sporteridsarr) {
            this.sporteridsarr = sporteridsarr;
        }

        /**
         * One id and name pair; distinct from the class of the same simple name in
         * MajorBroadcastVideoByNetPojo, which has only name.
         */
        public static class SporteridsarrBean {
            private String id;
            private String name;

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
        }
    }
}
