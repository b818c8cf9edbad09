/*
 * Holds a code, a message and a list of ResBean entries, each giving an id, a name, an image URL
 * string, a gameid and an integer startflag. The list and every entry are plain mutable holders:
 * setters store what they are given and getters hand it back unchanged.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

public class OnlineActiviteSelectSchoolPojo {

    private String code;
    private String msg;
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

        private String gameid;
        /**
         * id and gameid are both Strings, so matching them against other ids is a String
         * comparison with equals, not a numeric one.
         */
        private String id;
        private String imgpathurl;
        private String name;
        /**
         * startflag is a primitive int, so an entry whose flag was never set reads as 0 and cannot
         * be told apart from an explicit 0.
         */
        private int startflag;

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgpathurl() {
            return imgpathurl;
        }

        public void setImgpathurl(String imgpathurl) {
            this.imgpathurl = imgpathurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStartflag() {
            return startflag;
        }

        public void setStartflag(int startflag) {
            this.startflag = startflag;
        }
    }
}
