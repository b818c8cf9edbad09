/*
 * Holds a code/msg wrapper whose res combines a studentinfo object, a taskinfo object and an int
 * flag. studentinfo carries count and flag as ints alongside String name, class and days values.
 * taskinfo carries text, timing, distance, frequency and teachername values, all as Strings. The
 * int fields default to 0 rather than null, so an unset count or flag cannot be told apart from an
 * explicit 0. Accessors only read and write fields, with no checks or copying.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo;

public class StudentMovementSignWorkMorePojo {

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
         * Either nested object can be null if it was never set, so a chain like
         * getRes().getStudentinfo() needs a null check at each step.
         */
        private StudentinfoBean studentinfo;
        private TaskinfoBean taskinfo;
        /**
         * ResBean.flag is separate from StudentinfoBean.flag; both are ints, but nothing here
         * keeps them in step.
         */
        private int flag;

        public StudentinfoBean getStudentinfo() {
            return studentinfo;
        }

        public void setStudentinfo(StudentinfoBean studentinfo) {
            this.studentinfo = studentinfo;
        }

        public TaskinfoBean getTaskinfo() {
            return taskinfo;
        }

        public void setTaskinfo(TaskinfoBean taskinfo) {
            this.taskinfo = taskinfo;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * setFlag accepts any int, so code that reads flag as a yes/no value must decide how to
         * treat values other than 0 and 1.
         */
        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * Every task value, including distance, frequency and num, is a String, so numeric use
         * needs parsing, and a non-numeric value fails there rather than here.
         */
        public static class TaskinfoBean {

            private String content;
            private String createtime;
            private String distance;
            /**
             * The field and its accessors use endTime with a capital T while starttime is all
             * lowercase, so getEndTime and getStarttime are the matching pair.
             */
            private String endTime;
            private String filepath;
            private String frequency;
            private String num;
            private String starttime;
            private String teachername;
            /**
             * timetype and type are free Strings; no set of allowed values is enforced here.
             */
            private String timetype;
            private String title;
            private String type;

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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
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
        }

        /**
         * Mixes int fields (count, flag) with String fields; days and years stay text even when
         * they hold numbers.
         */
        public static class StudentinfoBean {

            /**
             * setCount stores any int, negatives included; nothing limits the range.
             */
            private int count;
            private String filepath;
            private int flag;
            private String studentname;
            private String years;
            private String classss;
            /**
             * classid and classss are stored independently, with no check that they match.
             */
            private String classid;
            /**
             * days is a String, so "7" and "07" are different values to any equality check.
             */
            private String days;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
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

            public String getClassss() {
                return classss;
            }

            public void setClassss(String classss) {
                this.classss = classss;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }
        }
    }
}
