/*
 * Carries a code, a message and a list of entries, each with a title, a content text and a
 * createtime string.
 */
package com.prilatro.main.societyPack.PojoPack;

import java.util.List;

public class SocietyMessagePojo {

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
        /**
         * Kept as a String, so no date parsing or time-zone handling happens here, and ordering by
         * it is plain text order unless the caller parses it first.
         */
        private String createtime;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
