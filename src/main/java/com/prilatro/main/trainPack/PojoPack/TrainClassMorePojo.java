/*
 * Holds one response for a single class: msg and code strings around a ResBean payload, which
 * carries the class's descriptive and scheduling fields and a list of ProjectClassListBean rows.
 * The types only store values. Nothing validates, converts or links fields, and every object and
 * list reference starts as null. A reader must therefore null-check res and projectClassList
 * before walking into them. Almost every value is a String, so prices, times and counts have to be
 * parsed by the code that uses them; nums is the only primitive and reads 0 when never set.
 */
package com.prilatro.main.trainPack.PojoPack;

import java.util.List;

/**
 * (ProjectClass) 单个训练班更多信息
 */
public class TrainClassMorePojo {

    private String msg;
    /**
     * Payload reference, null until setRes is called, so getRes().getTitle() on an envelope whose
     * res was never filled throws NullPointerException.
     */
    private ResBean res;
    /**
     * code is a String, so test it with equals; == on two equal strings built separately compares
     * references and can be false.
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
     * Static nested class, so it can be created and filled without any enclosing
     * TrainClassMorePojo, and setRes is the only link between the two.
     */
    public static class ResBean {

        /**
         * Only primitive field of the payload: when it is never set it reads 0, so a 0 from
         * getNums cannot be told apart from a real zero.
         */
        private int nums;

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        private String title;
        private String ysClassYear;
        /**
         * Held separately from cost and from each row's cost, and no code here sums or checks
         * them. For example, rows with cost "100" and "50" leave costAll at whatever was last set,
         * not "150".
         */
        private String costAll;
        private String trainid;
        private String classtype;
        /**
         * Begin and end values here and below are plain strings with no format or ordering check,
         * so classbegintime can be later than classendtime without any error; comparing them needs
         * parsing first.
         */
        private String classbegintime;
        private String usetimeend;
        private String refundtime;
        private String dropoutype;
        private String classendtime;
        private String id;
        private String holidaytype;
        private String uselimittype;
        private String cost;
        private String imgpath;
        private String introduce;
        private String applypeoples;
        private String endtime;
        private String booktimelimit;
        private String begintime;
        private String usetimebegin;
        private String booktimebegin;
        private String descs;
        private String applicablestage;
        private String refundlimit;
        private String name;
        private String booktimeend;
        /**
         * Null until set. setProjectClassList keeps the caller's list reference rather than a
         * copy, so later changes to that list show through getProjectClassList, and the reverse.
         */
        private List<ProjectClassListBean> projectClassList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYsClassYear() {
            return ysClassYear;
        }

        public void setYsClassYear(String ysClassYear) {
            this.ysClassYear = ysClassYear;
        }

        public String getCostAll() {
            return costAll;
        }

        public void setCostAll(String costAll) {
            this.costAll = costAll;
        }

        public String getTrainid() {
            return trainid;
        }

        public void setTrainid(String trainid) {
            this.trainid = trainid;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public String getClassbegintime() {
            return classbegintime;
        }

        public void setClassbegintime(String classbegintime) {
            this.classbegintime = classbegintime;
        }

        public String getUsetimeend() {
            return usetimeend;
        }

        public void setUsetimeend(String usetimeend) {
            this.usetimeend = usetimeend;
        }

        public String getRefundtime() {
            return refundtime;
        }

        public void setRefundtime(String refundtime) {
            this.refundtime = refundtime;
        }

        public String getDropoutype() {
            return dropoutype;
        }

        public void setDropoutype(String dropoutype) {
            this.dropoutype = dropoutype;
        }

        public String getClassendtime() {
            return classendtime;
        }

        public void setClassendtime(String classendtime) {
            this.classendtime = classendtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHolidaytype() {
            return holidaytype;
        }

        public void setHolidaytype(String holidaytype) {
            this.holidaytype = holidaytype;
        }

        public String getUselimittype() {
            return uselimittype;
        }

        public void setUselimittype(String uselimittype) {
            this.uselimittype = uselimittype;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getApplypeoples() {
            return applypeoples;
        }

        public void setApplypeoples(String applypeoples) {
            this.applypeoples = applypeoples;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getBooktimelimit() {
            return booktimelimit;
        }

        public void setBooktimelimit(String booktimelimit) {
            this.booktimelimit = booktimelimit;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getUsetimebegin() {
            return usetimebegin;
        }

        public void setUsetimebegin(String usetimebegin) {
            this.usetimebegin = usetimebegin;
        }

        public String getBooktimebegin() {
            return booktimebegin;
        }

        public void setBooktimebegin(String booktimebegin) {
            this.booktimebegin = booktimebegin;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getApplicablestage() {
            return applicablestage;
        }

        public void setApplicablestage(String applicablestage) {
            this.applicablestage = applicablestage;
        }

        public String getRefundlimit() {
            return refundlimit;
        }

        public void setRefundlimit(String refundlimit) {
            this.refundlimit = refundlimit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBooktimeend() {
            return booktimeend;
        }

        public void setBooktimeend(String booktimeend) {
            this.booktimeend = booktimeend;
        }

        public List<ProjectClassListBean> getProjectClassList() {
            return projectClassList;
        }

        public void setProjectClassList(List<ProjectClassListBean> projectClassList) {
            this.projectClassList = projectClassList;
        }

        /**
         * One row of the class's course list. Its fields match
         * TrainMorePojo.ResBean.ProjectListBean.ProjectClassListBean, but the two are distinct
         * types with no shared supertype, so moving rows between the two responses needs a
         * field-by-field copy.
         */
        public static class ProjectClassListBean {

            private String classhour;
            private String classtype;
            private String cost;
            private String curriculumtype;
            private String id;
            /**
             * num, classhour and cost are strings, so a total such as num times cost needs each
             * value parsed first; a blank or null string makes Integer.parseInt throw.
             */
            private String num;
            private String projectid;
            private String trainsubjects;
            private String traintypename;
            /**
             * List of names kept alongside the single curriculumtype string. Nothing here keeps
             * the two consistent, and the list is null until set.
             */
            private List<String> curriculumtypeName;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getTrainsubjects() {
                return trainsubjects;
            }

            public void setTrainsubjects(String trainsubjects) {
                this.trainsubjects = trainsubjects;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTraintypename() {
                return traintypename;
            }

            public void setTraintypename(String traintypename) {
                this.traintypename = traintypename;
            }

            public String getClasstype() {
                return classtype;
            }

            public void setClasstype(String classtype) {
                this.classtype = classtype;
            }

            public String getClasshour() {
                return classhour;
            }

            public void setClasshour(String classhour) {
                this.classhour = classhour;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectid() {
                return projectid;
            }

            public void setProjectid(String projectid) {
                this.projectid = projectid;
            }

            public String getCurriculumtype() {
                return curriculumtype;
            }

            public void setCurriculumtype(String curriculumtype) {
                this.curriculumtype = curriculumtype;
            }

            public List<String> getCurriculumtypeName() {
                return curriculumtypeName;
            }

            /**
             * Stores the reference as given: passing null clears the field, and passing a list
             * shares it with the caller.
             */
            public void setCurriculumtypeName(List<String> curriculumtypeName) {
                this.curriculumtypeName = curriculumtypeName;
            }
        }
    }
}
