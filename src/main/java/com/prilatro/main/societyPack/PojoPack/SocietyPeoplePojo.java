/*
 * Carries a code, a message and a list of entries, each with a title, a descs text, a content text
 * and an image path. The types are bare getters and setters with no checks.
 */
package com.prilatro.main.societyPack.PojoPack;

import java.util.List;

public class SocietyPeoplePojo {

    private String code;
    private String msg;
    /**
     * Null when never set; an empty list and a null list are different states.
     */
    private List<ResBean> res;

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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {

        private String content;
        private String descs;
        /**
         * Kept as the raw string received; nothing here turns it into a full address or checks
         * that it is non-empty.
         */
        private String imgpath;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
