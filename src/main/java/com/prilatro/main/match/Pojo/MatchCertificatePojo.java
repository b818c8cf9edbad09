/*
 * Holds code and msg strings plus one ResBean whose payload is an imgpath string and a list of
 * DataBean rows, each row pairing chname and enname labels with a value. Nothing is computed; each
 * accessor reads or writes one field.
 */
package com.prilatro.main.match.Pojo;

import java.util.List;

public class MatchCertificatePojo {

    private String code;
    private String msg;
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

        private List<DataBean> data;
        private String imgpath;

        /**
         * Returns the live list, so additions or removals made by the caller show up in this
         * object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        /**
         * One labeled row; both label fields sit next to the same value, so a caller picks which
         * label to show.
         */
        public static class DataBean {

            private String chname;
            private String enname;
            private String value;

            public String getChname() {
                return chname;
            }

            public void setChname(String chname) {
                this.chname = chname;
            }

            public String getEnname() {
                return enname;
            }

            public void setEnname(String enname) {
                this.enname = enname;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
