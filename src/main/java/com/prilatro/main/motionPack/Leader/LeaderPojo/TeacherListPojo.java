/*
 * Holds code and msg strings plus one ResBean whose only field is teacherList, a list of
 * TeacherListBean entries each with classid, id and name. Reaching an entry takes
 * getRes().getTeacherList().get(i), and either the payload or the list can be null.
 */
package com.prilatro.main.motionPack.Leader.LeaderPojo;

import java.util.List;

public class TeacherListPojo {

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

        private List<TeacherListBean> teacherList;

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        public static class TeacherListBean {

            /**
             * All three fields are Strings; classid sits beside id, and nothing here groups or
             * checks entries by it.
             */
            private String classid;
            private String id;
            private String name;

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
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
        }
    }
}
