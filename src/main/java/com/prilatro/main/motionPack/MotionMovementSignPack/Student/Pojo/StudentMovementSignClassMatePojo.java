/*
 * Holds a code/msg wrapper whose res is a list of flat entries, each with studentid, studentname,
 * gender, filepath, years, classss and count. Unlike the single-object res used elsewhere in this
 * package, res here is a list, so callers iterate it and must handle null or empty. All values are
 * Strings with plain accessors.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo;

import java.util.List;

public class StudentMovementSignClassMatePojo {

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

    /**
     * Keeps the given list reference without copying.
     */
    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {

        private String classss;
        /**
         * count is a String, so ranking entries by it needs parsing; compared as text, "10" sorts
         * before "9" because '1' precedes '9'.
         */
        private String count;
        private String filepath;
        private String gender;
        private String studentid;
        private String studentname;
        private String years;

        public String getClassss() {
            return classss;
        }

        public void setClassss(String classss) {
            this.classss = classss;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getStudentname() {
            return studentname;
        }

        public void setStudentname(String studentname) {
            this.studentname = studentname;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }
    }
}
