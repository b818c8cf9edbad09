/*
 * Holds a list of teachers, each with an id, a name, a sport name and a head image path, all
 * strings, plus the reply's status and message.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class TeacherPojo {
    private String code;
    private String msg;
    /**
     * One element per teacher; null until set.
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

    /**
     * Static nested so a parser can build it without a TeacherPojo. It is a slimmer record than
     * TeacherDetailPojo.ResBean, which has no id field.
     */
    public static class ResBean {
        private String headimgpath;
        /**
         * Kept as a string, not a number.
         */
        private String id;
        private String name;
        private String sportname;

        public String getHeadimgpath() {
            return headimgpath;
        }

        public void setHeadimgpath(String headimgpath) {
            this.headimgpath = headimgpath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSportname() {
            return sportname;
        }

        public void setSportname(String sportname) {
            this.sportname = sportname;
        }
    }
}
