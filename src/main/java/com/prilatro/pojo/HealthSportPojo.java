/*
 * Maps one page of health articles: res holds one ResBean per article, with id, title, image path
 * and creation time. Alongside code and msg, it carries a boxed id, the category string ctype and
 * a BaseCacheTimePojo. None of these is checked or filled by the class itself.
 */
package com.prilatro.pojo;

import com.prilatro.base.BaseCacheTimePojo;

import java.util.List;

/**
 * Server response: a page of health articles. The first page is cached in the local database per
 * category (ctype) with its cache time.
 */
public class HealthSportPojo {
    /**
     * Null until set, so it must be checked before unboxing to a long.
     */
    private Long id;
    private String msg;
    private String code;
    private List<ResBean> res;
    /**
     * ctype stays null until set, and comparing it with another category string should use equals,
     * not ==.
     */
    private String ctype;
    /**
     * The reference is stored and returned as given, with no copy. It stays null until a caller
     * sets it.
     */
    private BaseCacheTimePojo cacheTimePojo;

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

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public BaseCacheTimePojo getCacheTimePojo() {
        return cacheTimePojo;
    }

    public void setCacheTimePojo(BaseCacheTimePojo cacheTimePojo) {
        this.cacheTimePojo = cacheTimePojo;
    }

    /**
     * Has no descs or content field, unlike FinderPojo.ResBean, so only list-level data is held
     * per article.
     */
    public static class ResBean {
        private String id;
        private String title;
        private String imgpath;
        private String createtime;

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
