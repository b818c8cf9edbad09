/*
 * Carries a response with a code, a message and one result holding a ranktopimg string and a
 * schoollist of entries, each giving an id and a schooltype. The nested entry class has the same
 * fields as the one in BroadcastMainTitlePojo, yet the two types are distinct, so a list from one
 * cannot be assigned to the other.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

import java.util.List;

public class BroadcastRankTitlePojo {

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

        private String ranktopimg;
        /**
         * Null until set; entries keep the order they were added in.
         */
        private List<SchoollistBean> schoollist;

        public String getRanktopimg() {
            return ranktopimg;
        }

        public void setRanktopimg(String ranktopimg) {
            this.ranktopimg = ranktopimg;
        }

        public List<SchoollistBean> getSchoollist() {
            return schoollist;
        }

        public void setSchoollist(List<SchoollistBean> schoollist) {
            this.schoollist = schoollist;
        }

        public static class SchoollistBean {

            private String id;
            private String schooltype;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchooltype() {
                return schooltype;
            }

            public void setSchooltype(String schooltype) {
                this.schooltype = schooltype;
            }
        }
    }
}
