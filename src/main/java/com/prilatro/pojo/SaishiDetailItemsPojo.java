/*
 * Holds one content block of the kind MatchEndPojo lists in its field list: a descs text, an
 * imgidpath string and a list of FielPathBean files. Each file records a ctype, two path strings,
 * and a width and height kept as strings, so sizing code must parse those first.
 */
package com.prilatro.pojo;

import java.util.List;

/** A block of a match's introduction or results: its text and files (pictures or videos). */
public class SaishiDetailItemsPojo {
    private String descs;
    private String imgidpath;
    /**
     * Null when the block has no filelist key; guard before iterating.
     */
    private List<FielPathBean> filelist;

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getImgidpath() {
        return imgidpath;
    }

    public void setImgidpath(String imgidpath) {
        this.imgidpath = imgidpath;
    }

    public List<FielPathBean> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<FielPathBean> filelist) {
        this.filelist = filelist;
    }

    public static class FielPathBean {
        /**
         * Primitive int: a file whose ctype key is missing reads 0.
         */
        private int ctype;
        private String filepath;
        /**
         * Width and height are strings; handle null and parse both before computing an aspect
         * ratio.
         */
        private String height;
        private String imgpath;
        private String width;

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
