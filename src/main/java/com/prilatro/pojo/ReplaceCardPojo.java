/*
 * Models a reply listing items as ResBean entries, beside a status code and message. Each entry
 * holds id, imgpath, intergral, name and usdnum strings. The list is stored as bound, so its order
 * and any duplicates come straight from the reply.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class ReplaceCardPojo {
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
        private String id;
        private String imgpath;
        /**
         * Keep the spelling of the reply's key; renaming the property would stop the binding from
         * filling it.
         */
        private String intergral;
        private String name;
        /**
         * A string, not a number; parse it before comparing or adding.
         */
        private String usdnum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getIntergral() {
            return intergral;
        }

        public void setIntergral(String intergral) {
            this.intergral = intergral;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsdnum() {
            return usdnum;
        }

        public void setUsdnum(String usdnum) {
            this.usdnum = usdnum;
        }
    }
}
