/*
 * Holds a wrapper of code, msg and one nested res object. The res object carries schoolName,
 * schoolid, a teacherSize value and a list of grade entries, each pairing grade with years. All
 * members are plain get/set pairs with no checks, so every field is null until set, and setters
 * keep the given list reference as it is.
 */
package com.prilatro.main.motionPack.Leader.LeaderPojo;

import java.util.List;

public class TeacherMessageStatisticsPojo {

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

        /**
         * The setter stores the caller's list itself, so later edits to that list show up here.
         */
        private List<GradeClassesBean> gradeClasses;
        private String schoolName;
        private String schoolid;
        /**
         * Kept as a String, not a number, so callers must parse it before any arithmetic.
         */
        private String teacherSize;

        public List<GradeClassesBean> getGradeClasses() {
            return gradeClasses;
        }

        public void setGradeClasses(List<GradeClassesBean> gradeClasses) {
            this.gradeClasses = gradeClasses;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolid() {
            return schoolid;
        }

        public void setSchoolid(String schoolid) {
            this.schoolid = schoolid;
        }

        public String getTeacherSize() {
            return teacherSize;
        }

        public void setTeacherSize(String teacherSize) {
            this.teacherSize = teacherSize;
        }

        /**
         * Leaf entry with two String fields and no further nesting.
         */
        public static class GradeClassesBean {

            private String grade;
            private String years;

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getYears() {
                return years;
            }

            public void setYears(String years) {
                this.years = years;
            }
        }
    }
}
