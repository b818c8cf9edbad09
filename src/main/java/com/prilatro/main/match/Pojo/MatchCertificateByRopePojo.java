/*
 * Holds code and msg strings plus one ResBean payload with five string fields: groupname, hour,
 * imgpath, name and no. Each accessor is a plain field read or write, and every field starts as
 * null.
 */
package com.prilatro.main.match.Pojo;

public class MatchCertificateByRopePojo {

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

    /**
     * A static nested class, so it can be created without an enclosing MatchCertificateByRopePojo
     * instance.
     */
    public static class ResBean {

        private String groupname;
        /**
         * Stored as text, so any time or number meaning must be parsed by the caller.
         */
        private String hour;
        private String imgpath;
        private String name;
        private String no;

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
