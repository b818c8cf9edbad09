/*
 * Holds a reply of code, msg and one ResBean for a single video: id, majormatchid, unitname,
 * videopath, videoimgpath, click and vote counts, and a sporteridsarr list of names. Unlike
 * MajorBroadcastVideoPojo, res is one object rather than a list, and it has no shareurl, like,
 * peopleName or morePeopleName fields. Its methods only get and set fields.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Pojo;

import java.util.List;

public class MajorBroadcastVideoByNetPojo {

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
         * clicknum and votenum are ints, so they read 0 when unset and cannot be told apart from a
         * real zero.
         */
        private int clicknum;
        private String id;
        private String majormatchid;
        /**
         * sporteridsarr is null until set, not empty.
         */
        private List<SporteridsarrBean> sporteridsarr;
        private String unitname;
        private String videoimgpath;
        private String videopath;
        private int votenum;

        public int getClicknum() {
            return clicknum;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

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

        public List<SporteridsarrBean> getSporteridsarr() {
            return sporteridsarr;
        }

        public void setSporteridsarr(List<SporteridsarrBean> sporteridsarr) {
            this.sporteridsarr = sporteridsarr;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getVideoimgpath() {
            return videoimgpath;
        }

        public void setVideoimgpath(String videoimgpath) {
            this.videoimgpath = videoimgpath;
        }

        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

        public int getVotenum() {
            return votenum;
        }

        public void setVotenum(int votenum) {
            this.votenum = votenum;
        }

        /**
         * Holds only name; the class of the same simple name in MajorBroadcastVideoPojo also has
         * id, and the two are separate types that cannot be assigned to each other.
         */
        public static class SporteridsarrBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
