/*
 * Maps one page of finder news items: res holds one ResBean per item, with title, summary, body,
 * image path and creation time. Besides the reply's code and msg, the class carries id, size and
 * type, which only their getters and setters touch. Nothing in it ties size to the length of res.
 */
package com.prilatro.pojo;

import java.util.List;

/**
 * Server response: a page of finder news. The first page is cached in the local database per type.
 */
public class FinderPojo {
    /**
     * A boxed Long that is null until set, so unboxing it without a check throws
     * NullPointerException.
     */
    private Long id;
    private String msg;
    private String code;
    private List<ResBean> res;
    /**
     * size is a primitive int that starts at 0 and is never derived from res. Whoever fills the
     * object must keep the two consistent if both are read.
     */
    private int size;
    /**
     * type is free text, and the class does not limit it to any set of values.
     */
    private String type;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ResBean {
        private String id;
        private String title;
        private String descs;
        /**
         * descs and content are separate fields, and nothing copies one into the other when either
         * is missing.
         */
        private String content;
        private String imgpath;
        /**
         * createtime is text in whatever format the reply uses. Ordering items by it only works as
         * string order for fixed-width formats; otherwise it needs parsing.
         */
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

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
