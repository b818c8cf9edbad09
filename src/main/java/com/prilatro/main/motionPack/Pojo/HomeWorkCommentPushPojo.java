/*
 * Holds a parsed response with a message, a string code and a result object. ResBean carries an
 * excuteusertype string and a homework record, but that record is typed as
 * StudentMessagePojo.ResBean.HistoryHomeworkListBean, not as the nested HomeworkrecordBean.
 * HomeworkrecordBean is a flat record of homework-related ids, paths, times, class and score
 * fields, and is the type HomeWorkPojo uses for its result. Every field is a plain getter/setter
 * pair with no validation or conversion.
 */
package com.prilatro.main.motionPack.Pojo;

import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;

public class HomeWorkCommentPushPojo {

    private String msg;
    private ResBean res;
    /**
     * code is a String, not a number, so callers compare it as text.
     */
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be built without an outer instance; its fields are read and written
     * only through the accessors below.
     */
    public static class ResBean {

        private String excuteusertype;
        /**
         * Declared with the type from StudentMessagePojo rather than HomeworkrecordBean below, so
         * a record stored here has that class's fields and accessors.
         */
        private StudentMessagePojo.ResBean.HistoryHomeworkListBean homeworkrecord;

        public String getExcuteusertype() {
            return excuteusertype;
        }

        public void setExcuteusertype(String excuteusertype) {
            this.excuteusertype = excuteusertype;
        }

        /**
         * Returns an instance of StudentMessagePojo.ResBean.HistoryHomeworkListBean; code that
         * expects a HomeworkrecordBean here will not compile against it.
         */
        public StudentMessagePojo.ResBean.HistoryHomeworkListBean getHomeworkrecord() {
            return homeworkrecord;
        }

        /**
         * Accepts only the StudentMessagePojo type, so a HomeworkrecordBean taken from
         * HomeWorkPojo cannot be stored here directly.
         */
        public void setHomeworkrecord(StudentMessagePojo.ResBean.HistoryHomeworkListBean homeworkrecord) {
            this.homeworkrecord = homeworkrecord;
        }

        /**
         * Used as the result type of HomeWorkPojo; ResBean above does not use it for its
         * homeworkrecord field.
         */
        public static class HomeworkrecordBean {

            private String headimgid;
            private String homeworkid;
            /**
             * filepath, firstimgpath and teacherimgpath are stored as given, with no URL or path
             * checks.
             */
            private String filepath;
            private String teachername;
            /**
             * All times (completetime, createtime, endtime, begintime, scoretime) are held as
             * unparsed strings; any date handling is left to the caller.
             */
            private String completetime;
            private String firstimgid;
            /**
             * id is separate from homeworkid, studentid, classid and the other ids, and each has
             * its own accessor pair.
             */
            private String id;
            /**
             * videolength is also a string, so any arithmetic on it needs parsing first, which can
             * fail on empty or non-numeric text.
             */
            private String videolength;
            private String teacherimgpath;
            private String workvideoid;
            private String createtime;
            private String firstimgpath;
            private String endtime;
            private String begintime;
            private String scoretime;
            /**
             * studentid, teacheruid and scoreteacherid are all strings, so ids must be compared
             * with equals, not ==.
             */
            private String studentid;
            private String teacheruid;
            private String classid;
            private String classname;
            private String grade;
            private String scoreteacherid;
            private String name;
            private String studentnumber;
            /**
             * classss is a separate field from classid and classname, with its own accessor pair
             * getClassss/setClassss.
             */
            private String classss;
            private String comment;
            /**
             * isdelete and scorestatus are strings, not booleans or enums, so flag checks compare
             * text.
             */
            private String isdelete;
            /**
             * score is text as well; a missing score stays null rather than zero.
             */
            private String score;
            private String scorestatus;
            /**
             * isbeginnotice and isnotice are typed Object, so they accept any value and callers
             * must check the runtime type before using them.
             */
            private Object isbeginnotice;
            private String workcontent;
            private String status;
            private Object isnotice;
            /**
             * workname and workcontent are plain text fields with no length limit enforced here.
             */
            private String workname;
            private String teachernickname;//老师昵称

            public String getHeadimgid() {
                return headimgid;
            }

            public void setHeadimgid(String headimgid) {
                this.headimgid = headimgid;
            }

            public String getWorkname() {
                return workname;
            }

            public void setWorkname(String workname) {
                this.workname = workname;
            }

            /**
             * Returns the nickname, which is kept apart from teachername.
             */
            public String getTeachernickname() {
                return teachernickname;
            }

            public void setTeachernickname(String teachernickname) {
                this.teachernickname = teachernickname;
            }

            /**
             * Returns the raw Object; cast only after checking its type.
             */
            public Object getIsnotice() {
                return isnotice;
            }

            public void setIsnotice(Object isnotice) {
                this.isnotice = isnotice;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getHomeworkid() {
                return homeworkid;
            }

            public void setHomeworkid(String homeworkid) {
                this.homeworkid = homeworkid;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }

            public String getCompletetime() {
                return completetime;
            }

            public void setCompletetime(String completetime) {
                this.completetime = completetime;
            }

            public String getFirstimgid() {
                return firstimgid;
            }

            public void setFirstimgid(String firstimgid) {
                this.firstimgid = firstimgid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVideolength() {
                return videolength;
            }

            public void setVideolength(String videolength) {
                this.videolength = videolength;
            }

            public String getTeacherimgpath() {
                return teacherimgpath;
            }

            public void setTeacherimgpath(String teacherimgpath) {
                this.teacherimgpath = teacherimgpath;
            }

            public String getWorkvideoid() {
                return workvideoid;
            }

            public void setWorkvideoid(String workvideoid) {
                this.workvideoid = workvideoid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getFirstimgpath() {
                return firstimgpath;
            }

            public void setFirstimgpath(String firstimgpath) {
                this.firstimgpath = firstimgpath;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getBegintime() {
                return begintime;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public String getScoretime() {
                return scoretime;
            }

            public void setScoretime(String scoretime) {
                this.scoretime = scoretime;
            }

            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
            }

            public String getTeacheruid() {
                return teacheruid;
            }

            public void setTeacheruid(String teacheruid) {
                this.teacheruid = teacheruid;
            }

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

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getScoreteacherid() {
                return scoreteacherid;
            }

            public void setScoreteacherid(String scoreteacherid) {
                this.scoreteacherid = scoreteacherid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStudentnumber() {
                return studentnumber;
            }

            public void setStudentnumber(String studentnumber) {
                this.studentnumber = studentnumber;
            }

            public String getClassss() {
                return classss;
            }

            public void setClassss(String classss) {
                this.classss = classss;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            /**
             * Returns the delete flag as text; callers must compare it to the expected string
             * value.
             */
            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public String getScorestatus() {
                return scorestatus;
            }

            public void setScorestatus(String scorestatus) {
                this.scorestatus = scorestatus;
            }

            /**
             * The same untyped kind of value as getIsnotice, and null when never set.
             */
            public Object getIsbeginnotice() {
                return isbeginnotice;
            }

            public void setIsbeginnotice(Object isbeginnotice) {
                this.isbeginnotice = isbeginnotice;
            }

            public String getWorkcontent() {
                return workcontent;
            }

            public void setWorkcontent(String workcontent) {
                this.workcontent = workcontent;
            }

            /**
             * status is a string distinct from scorestatus, and each is read on its own.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
