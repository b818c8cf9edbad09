/*
 * Carries a code, a message and a two-level list: each entry has a timestr and its own imgList,
 * and each image in that list carries only a filepath.
 */
package com.prilatro.main.societyPack.PojoPack;

import java.util.List;

public class SocietyPicPojo {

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

        /**
         * Nested inside each entry, so reaching every filepath takes a loop over res and an inner
         * loop over imgList, and either level can be null.
         */
        private List<ImgListBean> imgList;
        /**
         * Plain text; nothing here groups or orders entries by it.
         */
        private String timestr;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public String getTimestr() {
            return timestr;
        }

        public void setTimestr(String timestr) {
            this.timestr = timestr;
        }

        public static class ImgListBean {

            private String filepath;

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
        }
    }
}
