/*
 * Holds a reply made of a code string and a list of ResBean items, each with id, name,
 * imgfilepath, intergral and consumednum; unlike the other replies here it has no msg field. Its
 * methods only get and set fields.
 */
package com.prilatro.main.energyTree.energyTreePojo;

import java.util.List;

public class ReplaceArticleListPojo {

    private String code;
    /**
     * res is a List directly rather than an object wrapping one, and is null until set.
     */
    private List<ResBean> res;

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

    public static class ResBean {

        /**
         * consumednum and intergral are Strings, so any arithmetic on them needs parsing first.
         */
        private String consumednum;
        private String id;
        private String imgfilepath;
        private String intergral;
        private String name;

        public String getConsumednum() {
            return consumednum;
        }

        public void setConsumednum(String consumednum) {
            this.consumednum = consumednum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgfilepath() {
            return imgfilepath;
        }

        public void setImgfilepath(String imgfilepath) {
            this.imgfilepath = imgfilepath;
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
    }
}
