/*
 * Mutable holder for a code, a msg and a list of entries, each linking a student id to a class and
 * a school by id and name. All fields are Strings, and accessors store and return them unchanged.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import java.util.List;

public class BindStudentLIstPojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called. The list is stored and returned by reference.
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

    public static class ResBean {

        /**
         * classid and classname are separate fields, as are schoolid and schoolname. Nothing here
         * keeps an id and its name in step.
         */
        private String classid;
        private String classname;
        /**
         * Each entry carries its own id and a separate studentid. The class treats them as
         * independent fields with no link between them.
         */
        private String id;
        private String name;
        private String schoolid;
        private String schoolname;
        private String studentid;

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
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

        public String getSchoolid() {
            return schoolid;
        }

        public void setSchoolid(String schoolid) {
            this.schoolid = schoolid;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }
    }
}
