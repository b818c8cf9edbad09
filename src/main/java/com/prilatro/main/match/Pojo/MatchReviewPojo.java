/*
 * Holds code, msg and size strings plus a list of ResBean items, each carrying imgpath, filepath,
 * name and groupname. ResBean extends cc.shinichi.library.bean.ImageInfo, so each item also
 * carries whatever state that library class defines.
 */
package com.prilatro.main.match.Pojo;

import java.util.List;

public class MatchReviewPojo {

    private String code;
    private String msg;
    private List<ResBean> res;
    /**
     * A String rather than a number, and nothing ties it to res.size(), so callers must parse it
     * to use it as a count.
     */
    private String size;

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Because of this superclass, a ResBean can be passed wherever an ImageInfo is expected.
     */
    public static class ResBean extends cc.shinichi.library.bean.ImageInfo {

        private String imgpath;
        private String filepath;
        private String name;
        private String groupname;

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }
    }
}
