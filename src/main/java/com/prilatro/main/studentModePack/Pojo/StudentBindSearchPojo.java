/*
 * Carries a message, a code and a single res object of four int fields: edudepart, schoolleader,
 * studentidentity and teacheridentity.
 */
package com.prilatro.main.studentModePack.Pojo;

public class StudentBindSearchPojo {
    private String msg;
    private String code;
    /**
     * A single object, not a list; null when never set.
     */
    private ResBean res;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * Each field is a primitive int, so one that was never set reads 0 and cannot be told apart
     * from a real 0. The class applies no range or combination rules to them.
     */
    public static class ResBean {
        private int edudepart;
        private int schoolleader;
        private int studentidentity;
        private int teacheridentity;

        public int getEdudepart() {
            return edudepart;
        }

        public void setEdudepart(int edudepart) {
            this.edudepart = edudepart;
        }

        public int getSchoolleader() {
            return schoolleader;
        }

        public void setSchoolleader(int schoolleader) {
            this.schoolleader = schoolleader;
        }

        public int getStudentidentity() {
            return studentidentity;
        }

        public void setStudentidentity(int studentidentity) {
            this.studentidentity = studentidentity;
        }

        public int getTeacheridentity() {
            return teacheridentity;
        }

        public void setTeacheridentity(int teacheridentity) {
            this.teacheridentity = teacheridentity;
        }
    }
}
