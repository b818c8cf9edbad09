/*
 * Mutable holder for a code, a msg and one res object. The res object holds two int counts with
 * matching student lists, two lists of homework entries, a start flag, a class name and a batch
 * flag. Both student lists share the nested CompleteStudentListBean type. Both work lists use
 * HistoryHomeworkListBean from the Student package. Accessors only store and return values.
 */
package com.prilatro.main.motionPack.Teacher.PojoPack;

import java.util.List;

public class TeacherSeeWorkPojo {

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
         * Primitive int, 0 when unset. The class does not derive it from completeStudentList; each
         * is set on its own.
         */
        private int completeCount;
        private List<CompleteStudentListBean> completeStudentList;
        /**
         * scoreWorkList and unScoreWorkList share the element type HistoryHomeworkListBean. That
         * type is nested in the Student package's StudentMessagePojo, not in the bindStudentPack
         * class with the same simple name.
         */
        private List<com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo.ResBean.HistoryHomeworkListBean> scoreWorkList;
        /**
         * startflag is a String, so any flag check is a string comparison done by the caller.
         */
        private String startflag;
        private List<com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo.ResBean.HistoryHomeworkListBean> unScoreWorkList;
        /**
         * Like completeCount, an int that reads 0 when unset and is not computed from
         * uncompleteStudentList.
         */
        private int uncompleteCount;
        private String classname;
        /**
         * Uses the same element type as completeStudentList, so both lists carry a name and a
         * studentnumber per student.
         */
        private List<CompleteStudentListBean> uncompleteStudentList;
        /**
         * Primitive boolean, false when never set. Its getter is isAllownBatchScore, with the is
         * prefix that bean naming uses for booleans.
         */
        private boolean allownBatchScore;

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public List<CompleteStudentListBean> getCompleteStudentList() {
            return completeStudentList;
        }

        public void setCompleteStudentList(List<CompleteStudentListBean> completeStudentList) {
            this.completeStudentList = completeStudentList;
        }

        public List<com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo.ResBean.HistoryHomeworkListBean> getScoreWorkList() {
            return scoreWorkList;
        }

        public void setScoreWorkList(List<com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo.ResBean.HistoryHomeworkListBean> scoreWorkList) {
            this.scoreWorkList = scoreWorkList;
        }

        public String getStartflag() {
            return startflag;
        }

        public void setStartflag(String startflag) {
            this.startflag = startflag;
        }

        public List<com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo.ResBean.HistoryHomeworkListBean> getUnScoreWorkList() {
            return unScoreWorkList;
        }

        public void setUnScoreWorkList(List<com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo.ResBean.HistoryHomeworkListBean> unScoreWorkList) {
            this.unScoreWorkList = unScoreWorkList;
        }

        public int getUncompleteCount() {
            return uncompleteCount;
        }

        public void setUncompleteCount(int uncompleteCount) {
            this.uncompleteCount = uncompleteCount;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public List<CompleteStudentListBean> getUncompleteStudentList() {
            return uncompleteStudentList;
        }

        public void setUncompleteStudentList(List<CompleteStudentListBean> uncompleteStudentList) {
            this.uncompleteStudentList = uncompleteStudentList;
        }

        public boolean isAllownBatchScore() {
            return allownBatchScore;
        }

        public void setAllownBatchScore(boolean allownBatchScore) {
            this.allownBatchScore = allownBatchScore;
        }

        /**
         * Name and student number pair, both Strings and null until set.
         */
        public static class CompleteStudentListBean {

            private String name;
            private String studentnumber;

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
        }
    }
}
