/*
 * Holds a list of entries, each giving an edition, its name, a title, a url and an isforce value,
 * all as strings.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class UpdatePojo {
    private String code;
    private String msg;
    /**
     * Null until set, and may be empty.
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
        /**
         * Edition is text, so comparing two editions as numbers needs parsing first; a plain
         * string compare puts "10" before "9".
         */
        private String edition;
        private String editionname;
        /**
         * Text, not a boolean, so callers compare the string itself; null means it was never set.
         */
        private String isforce;
        private String title;
        /**
         * Stored as given; nothing here checks that it is a well-formed URL.
         */
        private String url;

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getEditionname() {
            return editionname;
        }

        public void setEditionname(String editionname) {
            this.editionname = editionname;
        }

        public String getIsforce() {
            return isforce;
        }

        public void setIsforce(String isforce) {
            this.isforce = isforce;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
