/*
 * Holds one response for a single train entry: msg and code strings around a ResBean payload.
 * ResBean groups a TrainBean with the entry's own record, a list of ProjectListBean projects that
 * each own ProjectClassListBean rows, a list of TeacherListMapBean entries that each carry a
 * BetweenYMBean, plus a link string and two int counters. Data only goes in through setters and
 * out through getters. No method computes, validates or copies anything, and every object or list
 * reference is null until set. Readers have to walk res, then train or the lists, null-checking
 * each level, and parse the many String-typed numbers and times themselves.
 */
package com.prilatro.main.trainPack.PojoPack;

import java.util.List;

public class TrainMorePojo {

    /**
     * Same msg, res and code envelope shape as TrainClassMorePojo, but res has a different nested
     * type, so a TrainClassMorePojo.ResBean cannot be assigned here.
     */
    private String msg;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Payload grouping the train record, its projects and its teachers. The parts are independent
     * references: setting train does not fill projectList or teacherListMap, and any of them can
     * be null while the others are set.
     */
    public static class ResBean {

        /**
         * Stored as a plain string; nothing here checks that it is a well-formed address before a
         * caller uses it.
         */
        private String linkurl;
        /**
         * Counters held as int and kept apart from the lists. teacherCount is not derived from
         * teacherListMap, so a payload with teacherCount 3 and a two-element teacherListMap is
         * stored as is. Both read 0 when never set, which looks the same as a real zero.
         */
        private int commentlistcount;
        private int teacherCount;
        private TrainBean train;
        /**
         * Null until setProjectList. getProjectList returns the stored list itself, so adding to
         * or removing from the returned list changes this payload.
         */
        private List<ProjectListBean> projectList;
        private List<TeacherListMapBean> teacherListMap;

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public int getCommentlistcount() {
            return commentlistcount;
        }

        public void setCommentlistcount(int commentlistcount) {
            this.commentlistcount = commentlistcount;
        }

        public int getTeacherCount() {
            return teacherCount;
        }

        public void setTeacherCount(int teacherCount) {
            this.teacherCount = teacherCount;
        }

        public TrainBean getTrain() {
            return train;
        }

        public void setTrain(TrainBean train) {
            this.train = train;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public void setProjectList(List<ProjectListBean> projectList) {
            this.projectList = projectList;
        }

        public List<TeacherListMapBean> getTeacherListMap() {
            return teacherListMap;
        }

        public void setTeacherListMap(List<TeacherListMapBean> teacherListMap) {
            this.teacherListMap = teacherListMap;
        }

        /**
         * The train's own record. Nearly every field is a string, including lat, lng, score and
         * percost, so numeric use such as sorting by score or measuring distance needs parsing,
         * with null or blank values handled before that.
         */
        public static class TrainBean {

            private String id;
            private String traintype;
            private String regionname;
            private String regionid;
            private String connectcode;
            private String managername;
            private String legalpersonphone;
            private String legalpersonname;
            private String licenseimg;
            private String trainfaceimg;
            private String imgid;
            private String address;
            /**
             * lat and lng are separate strings with no pairing check. One can be set while the
             * other stays null, so both need checking before a coordinate is built from them.
             */
            private String lat;
            private String lng;
            private String score;
            /**
             * classtypelist is one string while classTypeNameList is a list. Nothing here derives
             * one from the other, so the two can disagree.
             */
            private String classtypelist;
            private String percost;
            /**
             * begintime and endtime are unparsed strings with no ordering check between them.
             */
            private String begintime;
            private String endtime;
            private String name;
            private String descs;
            /**
             * hotflag is a string, not a boolean, so a check needs equals on the exact text, and
             * an unset value is null rather than false.
             */
            private String hotflag;
            private String uid;
            /**
             * A single comment string on the record. It is not tied to ResBean's commentlistcount;
             * each is set on its own.
             */
            private String commentOne;
            private String typecode;
            private String wxpayopenid;
            private String wxpayname;
            private String alipayaccount;
            private String alipayname;
            /**
             * Image path list kept apart from imgid and trainfaceimg. Its size is not tied to any
             * count field, and setting one of these leaves the others untouched.
             */
            private List<String> imgIdPathList;
            private List<String> classTypeNameList;
            /**
             * Both lists are null until set, so a reader iterating them needs a null check first;
             * here an empty list and a null list are distinct states.
             */
            private List<String> facilitiesList;
            private List<String> providesList;

            public String getLegalpersonname() {
                return legalpersonname;
            }

            public void setLegalpersonname(String legalpersonname) {
                this.legalpersonname = legalpersonname;
            }

            public String getWxpayname() {
                return wxpayname;
            }

            public void setWxpayname(String wxpayname) {
                this.wxpayname = wxpayname;
            }

            public String getTypecode() {
                return typecode;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }

            public String getCommentOne() {
                return commentOne;
            }

            public void setCommentOne(String commentOne) {
                this.commentOne = commentOne;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getLicenseimg() {
                return licenseimg;
            }

            public void setLicenseimg(String licenseimg) {
                this.licenseimg = licenseimg;
            }

            public String getRegionid() {
                return regionid;
            }

            public void setRegionid(String regionid) {
                this.regionid = regionid;
            }

            public String getAlipayaccount() {
                return alipayaccount;
            }

            public void setAlipayaccount(String alipayaccount) {
                this.alipayaccount = alipayaccount;
            }

            public String getRegionname() {
                return regionname;
            }

            public void setRegionname(String regionname) {
                this.regionname = regionname;
            }

            public String getWxpayopenid() {
                return wxpayopenid;
            }

            public void setWxpayopenid(String wxpayopenid) {
                this.wxpayopenid = wxpayopenid;
            }

            public String getManagername() {
                return managername;
            }

            public void setManagername(String managername) {
                this.managername = managername;
            }

            public String getLegalpersonphone() {
                return legalpersonphone;
            }

            public void setLegalpersonphone(String legalpersonphone) {
                this.legalpersonphone = legalpersonphone;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getTrainfaceimg() {
                return trainfaceimg;
            }

            public void setTrainfaceimg(String trainfaceimg) {
                this.trainfaceimg = trainfaceimg;
            }

            public String getConnectcode() {
                return connectcode;
            }

            public void setConnectcode(String connectcode) {
                this.connectcode = connectcode;
            }

            public String getPercost() {
                return percost;
            }

            public void setPercost(String percost) {
                this.percost = percost;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getImgid() {
                return imgid;
            }

            public void setImgid(String imgid) {
                this.imgid = imgid;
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

            public String getClasstypelist() {
                return classtypelist;
            }

            public void setClasstypelist(String classtypelist) {
                this.classtypelist = classtypelist;
            }

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public String getTraintype() {
                return traintype;
            }

            public void setTraintype(String traintype) {
                this.traintype = traintype;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHotflag() {
                return hotflag;
            }

            public void setHotflag(String hotflag) {
                this.hotflag = hotflag;
            }

            public String getAlipayname() {
                return alipayname;
            }

            public void setAlipayname(String alipayname) {
                this.alipayname = alipayname;
            }

            public List<String> getClassTypeNameList() {
                return classTypeNameList;
            }

            public void setClassTypeNameList(List<String> classTypeNameList) {
                this.classTypeNameList = classTypeNameList;
            }

            public List<String> getFacilitiesList() {
                return facilitiesList;
            }

            public void setFacilitiesList(List<String> facilitiesList) {
                this.facilitiesList = facilitiesList;
            }

            public List<String> getImgIdPathList() {
                return imgIdPathList;
            }

            public void setImgIdPathList(List<String> imgIdPathList) {
                this.imgIdPathList = imgIdPathList;
            }

            public List<String> getProvidesList() {
                return providesList;
            }

            /**
             * Like every list setter in this file, it stores the caller's reference without
             * copying, so the caller and this record share one list.
             */
            public void setProvidesList(List<String> providesList) {
                this.providesList = providesList;
            }
        }

        /**
         * One project under the train. Its fields are those of TrainClassMorePojo.ResBean without
         * nums, title and ysClassYear, plus a showmore flag. The two classes share no supertype,
         * so converting between them needs field-by-field copying.
         */
        public static class ProjectListBean {

            /**
             * Only primitive in the project. It starts false, changes only through setShowmore,
             * and is not derived from any other field, so it keeps its last set value. Declaring
             * it before the other fields has no effect on behaviour.
             */
            private boolean showmore;

            public boolean isShowmore() {
                return showmore;
            }

            public void setShowmore(boolean showmore) {
                this.showmore = showmore;
            }

            private String id;
            private String trainid;
            private String classtype;
            private String classbegintime;
            private String usetimeend;
            private String refundtime;
            private String dropoutype;
            private String classendtime;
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
             * Set independently of cost and of the rows' cost values. For example, rows with cost
             * "30" and "20" leave costAll unchanged unless setCostAll is called.
             */
            private String costAll;
            /**
             * Rows belonging to this project, null until set; the getter hands back the stored
             * list itself rather than a copy.
             */
            private List<ProjectClassListBean> projectClassList;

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

            public String getCostAll() {
                return costAll;
            }

            public void setCostAll(String costAll) {
                this.costAll = costAll;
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
             * Row of a project's class list, nested two levels deep, so its full name is
             * TrainMorePojo.ResBean.ProjectListBean.ProjectClassListBean. It has the same fields
             * as TrainClassMorePojo.ResBean.ProjectClassListBean but is not assignable to it.
             */
            public static class ProjectClassListBean {

                private String classhour;
                private String classtype;
                private String cost;
                private String curriculumtype;
                private String id;
                private String num;
                /**
                 * projectid is only a string. Nothing links it to the id of the enclosing
                 * ProjectListBean, so a row placed under one project can hold another project's id
                 * without error.
                 */
                private String projectid;
                private String trainsubjects;
                private String traintypename;
                /**
                 * Name list kept beside the single curriculumtype string with no consistency
                 * check; it is null until set.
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

                public void setCurriculumtypeName(List<String> curriculumtypeName) {
                    this.curriculumtypeName = curriculumtypeName;
                }
            }
        }

        /**
         * One teacher entry. It holds an imgPathList list and a separate imglist string, set
         * independently with neither derived from the other, and an optional betweenYM object.
         */
        public static class TeacherListMapBean {

            private String id;
            private String phone;
            private String trainid;
            /**
             * A nested object rather than a string. It is null until setBetweenYM, so
             * getBetweenYM().getTimestr() needs a null check first.
             */
            private BetweenYMBean betweenYM;
            private String descs;
            private String createtime;
            private String headimgid;
            private String uid;
            /**
             * isdelete and status are strings, not booleans or enums. Tests need equals on the
             * exact text, and any unexpected value is stored unchecked.
             */
            private String isdelete;
            /**
             * Coordinates kept as strings, like TrainBean's; nothing compares them with the
             * train's own lat and lng.
             */
            private String lat;
            private String lng;
            private String name;
            private String status;
            private String headimgpath;
            private List<String> imgPathList;
            private String address;
            private String booknames;
            private String imglist;
            /**
             * sportname and sportid are stored separately, and nothing here checks that the name
             * belongs to the id.
             */
            private String sportname;
            private String sportid;

            public String getTrainid() {
                return trainid;
            }

            public void setTrainid(String trainid) {
                this.trainid = trainid;
            }

            public String getHeadimgid() {
                return headimgid;
            }

            public void setHeadimgid(String headimgid) {
                this.headimgid = headimgid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBooknames() {
                return booknames;
            }

            public void setBooknames(String booknames) {
                this.booknames = booknames;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
            }

            public String getImglist() {
                return imglist;
            }

            public void setImglist(String imglist) {
                this.imglist = imglist;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getSportid() {
                return sportid;
            }

            public void setSportid(String sportid) {
                this.sportid = sportid;
            }

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public BetweenYMBean getBetweenYM() {
                return betweenYM;
            }

            public void setBetweenYM(BetweenYMBean betweenYM) {
                this.betweenYM = betweenYM;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public String getHeadimgpath() {
                return headimgpath;
            }

            public void setHeadimgpath(String headimgpath) {
                this.headimgpath = headimgpath;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<String> getImgPathList() {
                return imgPathList;
            }

            public void setImgPathList(List<String> imgPathList) {
                this.imgPathList = imgPathList;
            }

            /**
             * Pairs timestr with unit as two independent strings. Neither constrains the other, so
             * timestr can be set while unit is still null, and a reader has to handle that case.
             */
            public static class BetweenYMBean {

                private String timestr;
                private String unit;

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getTimestr() {
                    return timestr;
                }

                public void setTimestr(String timestr) {
                    this.timestr = timestr;
                }
            }
        }
    }
}
