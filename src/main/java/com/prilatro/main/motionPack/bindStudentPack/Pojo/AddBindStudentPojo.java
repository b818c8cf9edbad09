/*
 * Mutable holder for a code, a msg and one res object with three String ids: schoolid, studentid
 * and userStudentId.
 */
package com.prilatro.main.motionPack.bindStudentPack.Pojo;

public class AddBindStudentPojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called, so callers must check it before reading any id.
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

        private String schoolid;
        /**
         * studentid and userStudentId are two distinct String fields. The class neither compares
         * them nor derives one from the other.
         */
        private String studentid;
        private String userStudentId;

        public String getSchoolid() {
            return schoolid;
        }

        public void setSchoolid(String schoolid) {
            this.schoolid = schoolid;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getUserStudentId() {
            return userStudentId;
        }

        public void setUserStudentId(String userStudentId) {
            this.userStudentId = userStudentId;
        }
    }
}
