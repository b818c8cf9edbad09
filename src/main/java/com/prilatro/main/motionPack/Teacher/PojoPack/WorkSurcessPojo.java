/*
 * Holds one response as plain mutable data: a message, a code and a ResBean with the class name,
 * completed and uncompleted counts and student lists, scored and unscored work lists, and a
 * batch-score flag. Nothing here validates, parses or derives values. Every getter returns the
 * stored reference and every setter overwrites it, so a field that was never set reads as null, 0
 * or false. The bean-style get/set/is names let property-mapping tools fill and read it by field
 * name.
 */
package com.prilatro.main.motionPack.Teacher.PojoPack;

import java.util.List;

/**
 * Top-level holder. All payload sits in res, while msg and code are kept as raw strings that this
 * class gives no meaning.
 */
public class WorkSurcessPojo {

    private String msg;
    /**
     * Stays null until setRes is called, so callers that read the nested lists should check it
     * first.
     */
    private ResBean res;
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

    /**
     * Returns the code text exactly as stored; any comparison against expected values happens in
     * callers.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Payload of the response. The counts and lists are independent fields: nothing keeps
     * completeCount equal to the size of completeStudentList, or uncompleteCount equal to the size
     * of uncompleteStudentList, so a count of 3 can sit beside a list of any length, or beside
     * null.
     */
    public static class ResBean {

        private String classname;
        private int completeCount;
        private List<CompleteStudentListBean> completeStudentList;
        /**
         * The element type is unspecified (List<?>), so readers can only treat entries as Object
         * and must cast them. Writers can pass a list of any element type.
         */
        private List<?> scoreWorkList;
        private List<UnScoreWorkListBean> unScoreWorkList;
        private int uncompleteCount;
        private List<UncompleteStudentListBean> uncompleteStudentList;
        /**
         * Defaults to false when the setter is never called.
         */
        private boolean allownBatchScore;//能够批量评分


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

        public boolean isAllownBatchScore() {
            return allownBatchScore;
        }

        public void setAllownBatchScore(boolean allownBatchScore) {
            this.allownBatchScore = allownBatchScore;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<UnScoreWorkListBean> getUnScoreWorkList() {
            return unScoreWorkList;
        }

        /**
         * Stores the caller's list by reference, so a later change to that list is visible here
         * too.
         */
        public void setUnScoreWorkList(List<UnScoreWorkListBean> unScoreWorkList) {
            this.unScoreWorkList = unScoreWorkList;
        }

        public List<?> getScoreWorkList() {
            return scoreWorkList;
        }

        public void setScoreWorkList(List<?> scoreWorkList) {
            this.scoreWorkList = scoreWorkList;
        }

        public List<CompleteStudentListBean> getCompleteStudentList() {
            return completeStudentList;
        }

        public void setCompleteStudentList(List<CompleteStudentListBean> completeStudentList) {
            this.completeStudentList = completeStudentList;
        }

        public List<UncompleteStudentListBean> getUncompleteStudentList() {
            return uncompleteStudentList;
        }

        public void setUncompleteStudentList(List<UncompleteStudentListBean> uncompleteStudentList) {
            this.uncompleteStudentList = uncompleteStudentList;
        }

        /**
         * Entry in uncompleteStudentList. It has the same three fields as CompleteStudentListBean
         * but is a separate type with no shared supertype, so an instance of one cannot go into
         * the other's list.
         */
        public static class UncompleteStudentListBean {

            private String name;
            /**
             * Typed as Object, so it accepts a value of any type. Callers of getStudentnumber must
             * check the runtime type before casting.
             */
            private Object studentnumber;
            private String sid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getStudentnumber() {
                return studentnumber;
            }

            public void setStudentnumber(Object studentnumber) {
                this.studentnumber = studentnumber;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }
        }

        /**
         * Entry in completeStudentList. Its fields and accessors mirror UncompleteStudentListBean,
         * but a field added to one is not seen through the other type.
         */
        public static class CompleteStudentListBean {

            private String name;
            private Object studentnumber;
            private String sid;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getStudentnumber() {
                return studentnumber;
            }

            public void setStudentnumber(Object studentnumber) {
                this.studentnumber = studentnumber;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }
        }

        /**
         * Entry in unScoreWorkList. String fields are stored exactly as given: time fields such as
         * begintime, endtime and completetime stay as text with no parsing or ordering check.
         * Flag-like fields such as isdelete and status are not converted to booleans.
         */
        public static class UnScoreWorkListBean {

            private String begintime;
            private String classid;
            /**
             * comment, isbeginnotice, isnotice, score, scoreteacherid and scoretime are typed as
             * Object, so each can hold a value of any type, including null. Readers must check the
             * type before casting.
             */
            private Object comment;
            private String completetime;
            private String createtime;
            private String endtime;
            private String filepath;
            private String firstimgid;
            private String firstimgpath;
            private String homeworkid;
            private String homeworkname;
            private String id;
            private Object isbeginnotice;
            private String isdelete;
            private Object isnotice;
            private String name;
            private Object score;
            private String scorestatus;
            private Object scoreteacherid;
            private Object scoretime;
            private String status;
            private String studentid;
            /**
             * Kept as a String, so any arithmetic on the length needs explicit parsing by the
             * caller.
             */
            private String videolength;
            private String workcontent;
            private String workname;
            private String workvideoid;

            public String getWorkname() {
                return workname;
            }

            public void setWorkname(String workname) {
                this.workname = workname;
            }

            public String getHomeworkname() {
                return homeworkname;
            }

            public void setHomeworkname(String homeworkname) {
                this.homeworkname = homeworkname;
            }

            public Object getIsnotice() {
                return isnotice;
            }

            public void setIsnotice(Object isnotice) {
                this.isnotice = isnotice;
            }

            /**
             * Returns whatever object was stored, possibly null; no numeric conversion happens
             * here.
             */
            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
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

            public Object getScoretime() {
                return scoretime;
            }

            public void setScoretime(Object scoretime) {
                this.scoretime = scoretime;
            }

            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public Object getScoreteacherid() {
                return scoreteacherid;
            }

            public void setScoreteacherid(Object scoreteacherid) {
                this.scoreteacherid = scoreteacherid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getComment() {
                return comment;
            }

            public void setComment(Object comment) {
                this.comment = comment;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
