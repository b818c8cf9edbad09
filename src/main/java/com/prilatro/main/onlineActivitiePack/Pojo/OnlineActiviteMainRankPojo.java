/*
 * Holds an online activity's rankings: msg and code, an imgpathurl, the gameid and orgid it was
 * fetched for, and res as a list of ranking groups. Each group has an id, name, an int content,
 * two int limits and a sortlist of VideoListPojo entries. The id, gameid and orgid sit next to the
 * server fields on the outer object.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

/**
 * Server response: the rankings of an online activity, cached in the local database under gameid
 * and orgid.
 */
public class OnlineActiviteMainRankPojo {
    /**
     * Boxed Long, so it stays null until assigned and unboxing it then throws
     * NullPointerException.
     */
    private Long id;
    private String msg;
    private String code;
    private List<ResBean> res;
    private String imgpathurl;
    private String gameid;
    private String orgid;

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

    public String getImgpathurl() {
        return imgpathurl;
    }

    public void setImgpathurl(String imgpathurl) {
        this.imgpathurl = imgpathurl;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public static class ResBean {
        private String id;
        private String name;
        private int content;
        /**
         * The two limits are plain ints set independently. Nothing checks that singlelowerlimit is
         * not above singleupperlimit, and both read 0 when never set.
         */
        private int singlelowerlimit;
        private int singleupperlimit;
        /**
         * sortlist keeps its entries in the order they were set, and it is returned as stored,
         * without sorting or copying.
         */
        private List<VideoListPojo> sortlist;

        public int getSinglelowerlimit() {
            return singlelowerlimit;
        }

        public void setSinglelowerlimit(int singlelowerlimit) {
            this.singlelowerlimit = singlelowerlimit;
        }

        public int getSingleupperlimit() {
            return singleupperlimit;
        }

        public void setSingleupperlimit(int singleupperlimit) {
            this.singleupperlimit = singleupperlimit;
        }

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

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }

        public List<VideoListPojo> getSortlist() {
            return sortlist;
        }

        public void setSortlist(List<VideoListPojo> sortlist) {
            this.sortlist = sortlist;
        }
    }
}
