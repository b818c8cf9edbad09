/*
 * Holds a code/msg wrapper around one res record with content, timing, distance, frequency,
 * teachername, uid and filepath as Strings, plus two class lists. classarrs holds id/classname
 * pairs defined here, while all holds entries of a ClassJsonBean type from TeacherMessagePojo.
 * Accessors only read and write fields, with no validation or copying.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo;

import java.util.List;

public class TeacherMovementSignWorkMorePojo {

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
         * classarrs and all are independent lists of different element types; nothing here keeps
         * one a subset of the other.
         */
        private List<ClassarrsBean> classarrs;
        private String content;
        private String createtime;
        private String distance;
        /**
         * Spelled endtime in lowercase here, so the accessor is getEndtime, unlike getEndTime in
         * the student task class.
         */
        private String endtime;
        private String filepath;
        /**
         * frequency and num are text; parsing either for arithmetic happens outside this class and
         * fails there on non-numeric input.
         */
        private String frequency;
        /**
         * id and uid are separate Strings, with no check between them.
         */
        private String id;
        private String num;
        private String starttime;
        private String teachername;
        private String timetype;
        private String title;
        private String type;
        private String uid;
        /**
         * Its element type comes from TeacherMessagePojo.ResBean, so changing that nested class
         * changes what this list holds.
         */
        private List<com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo.ResBean.ClassJsonBean> all;

        public List<ClassarrsBean> getClassarrs() {
            return classarrs;
        }

        /**
         * Keeps the passed list as it is; a null argument leaves classarrs null.
         */
        public void setClassarrs(List<ClassarrsBean> classarrs) {
            this.classarrs = classarrs;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getTimetype() {
            return timetype;
        }

        public void setTimetype(String timetype) {
            this.timetype = timetype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public List<com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo.ResBean.ClassJsonBean> getAll() {
            return all;
        }

        /**
         * Stores the caller's list reference, so later changes to it are visible through getAll.
         */
        public void setAll(List<com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo.ResBean.ClassJsonBean> all) {
            this.all = all;
        }

        /**
         * Has the same two String fields as ClassListBean but is a separate type, so values must
         * be copied field by field to move between them.
         */
        public static class ClassarrsBean {

            private String classname;
            /**
             * id is a String, so ids such as "12" and "012" compare as different values.
             */
            private String id;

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
        }
    }
}
