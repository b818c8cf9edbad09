/*
 * Holds a reply of code, msg and one ResBean describing a single item: name, imgpath, intergral,
 * consumednum, goodsshareurl, a comment list, counts, and a detail image with its width and
 * height. Every method only reads or writes one field with no checks, so values arrive only
 * through setters.
 */
package com.prilatro.main.energyTree.energyTreePojo;

import java.util.List;

public class ReplaceArticleMorePojo {

    private String code;
    private String msg;
    /**
     * res is a single object here, unlike the list in ReplaceArticleListPojo, and stays null until
     * set.
     */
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

        private String consumednum;
        private String goodsshareurl;
        /**
         * hasnum is an int that reads 0 when unset, while num below is a String; the two are
         * separate fields and nothing here keeps them consistent.
         */
        private int hasnum;
        private String imgpath;
        private String intergral;
        private String name;
        /**
         * commentlist uses the shared CommentlistBean type, as ReplaceArticleCommentListPojo does,
         * and is null, not empty, until set.
         */
        private List<com.prilatro.pojo.CommentlistBean> commentlist;
        /**
         * imgdetailwidth and imgdetailheight read 0 when unset, so a ratio taken from them must
         * guard against dividing by zero; e.g. width 750 and height 1500 give height over width of
         * 2.
         */
        private int imgdetailwidth;
        private int imgdetailheight;
        private String imgdetailpath;
        private String num;

        public String getConsumednum() {
            return consumednum;
        }

        public void setConsumednum(String consumednum) {
            this.consumednum = consumednum;
        }

        public String getGoodsshareurl() {
            return goodsshareurl;
        }

        public void setGoodsshareurl(String goodsshareurl) {
            this.goodsshareurl = goodsshareurl;
        }

        public int getHasnum() {
            return hasnum;
        }

        public void setHasnum(int hasnum) {
            this.hasnum = hasnum;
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

        public List<com.prilatro.pojo.CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public void setCommentlist(List<com.prilatro.pojo.CommentlistBean> commentlist) {
            this.commentlist = commentlist;
        }

        public int getImgdetailwidth() {
            return imgdetailwidth;
        }

        public void setImgdetailwidth(int imgdetailwidth) {
            this.imgdetailwidth = imgdetailwidth;
        }

        public int getImgdetailheight() {
            return imgdetailheight;
        }

        public void setImgdetailheight(int imgdetailheight) {
            this.imgdetailheight = imgdetailheight;
        }

        public String getImgdetailpath() {
            return imgdetailpath;
        }

        public void setImgdetailpath(String imgdetailpath) {
            this.imgdetailpath = imgdetailpath;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
