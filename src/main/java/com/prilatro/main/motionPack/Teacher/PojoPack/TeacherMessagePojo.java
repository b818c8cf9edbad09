/*
 * Mutable holder for a code, a msg and one res object that groups four parts: a list of class
 * entries, a task list, one teacher record and one record of averages. The task list reuses
 * TeacherHistoryWorkPojo.ResBean as its element type, so both classes describe work records with
 * the same fields. Every value other than the lists and nested records is a String. Accessors
 * store and return references unchanged.
 */
package com.prilatro.main.motionPack.Teacher.PojoPack;

import java.util.List;

public class TeacherMessagePojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called, so callers that read res.getTeacher() or the other parts must
     * check it first.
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

        /**
         * Null until set. The list is held by reference, so a caller that edits the list returned
         * by getClassJson edits this object's state.
         */
        private List<ClassJsonBean> classJson;
        /**
         * The element type is the nested record from TeacherHistoryWorkPojo, so a change to that
         * class changes what each task entry holds.
         */
        private List<com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo.ResBean> task;
        /**
         * A single teacher record, not a list like classJson and task.
         */
        private TeacherBean teacher;
        private AveragejsonreBean averagejsonre;

        public List<ClassJsonBean> getClassJson() {
            return classJson;
        }

        public void setClassJson(List<ClassJsonBean> classJson) {
            this.classJson = classJson;
        }

        public List<com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo.ResBean> getTask() {
            return task;
        }

        public void setTask(List<com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo.ResBean> task) {
            this.task = task;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public AveragejsonreBean getAveragejsonre() {
            return averagejsonre;
        }

        public void setAveragejsonre(AveragejsonreBean averagejsonre) {
            this.averagejsonre = averagejsonre;
        }

        /**
         * Class entry with classname, id, name and schoolid, all Strings. No field is checked for
         * presence or format.
         */
        public static class ClassJsonBean {

            private String classname;
            private String id;
            private String name;
            private String schoolid;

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
        }

        /**
         * Teacher record. classcount is a String, so the class does no numeric check, and callers
         * must parse it before comparing or adding.
         */
        public static class TeacherBean {

            private String authrealname;
            private String filepath;
            private String id;
            private String schoolname;
            private String classcount;

            public String getAuthrealname() {
                return authrealname;
            }

            public void setAuthrealname(String authrealname) {
                this.authrealname = authrealname;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolname() {
                return schoolname;
            }

            public void setSchoolname(String schoolname) {
                this.schoolname = schoolname;
            }

            public String getClasscount() {
                return classcount;
            }

            public void setClasscount(String classcount) {
                this.classcount = classcount;
            }
        }

        /**
         * Aggregate figures kept as Strings: homeworkCount and three average rates. Nothing here
         * parses them or limits their range, so a caller doing arithmetic must parse each one and
         * handle malformed text.
         */
        public static class AveragejsonreBean {

            private String homeworkCount;
            private String aveCompleteRate;
            private String aveScoreRate;
            private String avePassRate;

            public String getHomeworkCount() {
                return homeworkCount;
            }

            public void setHomeworkCount(String homeworkCount) {
                this.homeworkCount = homeworkCount;
            }

            public String getAveCompleteRate() {
                return aveCompleteRate;
            }

            public void setAveCompleteRate(String aveCompleteRate) {
                this.aveCompleteRate = aveCompleteRate;
            }

            public String getAveScoreRate() {
                return aveScoreRate;
            }

            public void setAveScoreRate(String aveScoreRate) {
                this.aveScoreRate = aveScoreRate;
            }

            public String getAvePassRate() {
                return avePassRate;
            }

            public void setAvePassRate(String avePassRate) {
                this.avePassRate = avePassRate;
            }
        }
    }
}
