/*
 * Holds a nested, mutable data structure in four levels of classes: the outer object has a
 * message, a code and one ResBean. The ResBean has a list of TrainListBean entries, each entry has
 * one SoldOutMapBean, and that has a list of ProjectClassListBean entries. Every level is a plain
 * getter/setter holder with no logic, no validation and no synchronization, so values are read
 * exactly as they were last set. Fields left unset stay null, except the int field min, which
 * stays 0. All four nested classes are static, so each one can be built on its own.
 */
package com.prilatro.main.trainPack.PojoPack;

import java.util.List;

/**
 * Every class here relies on the implicit public no-arg constructor, so an instance starts empty
 * and is filled through setters. Adding a constructor with arguments removes the implicit one, and
 * any code that creates these objects by reflection would then fail.
 */
public class TrainReservePojo {

    /**
     * Stored as given; null until setMsg is called, and an empty string is kept as empty rather
     * than turned into null.
     */
    private String msg;
    /**
     * The only link to the nested data; every path to the list entries goes through this one
     * reference.
     */
    private ResBean res;
    /**
     * Held as a String, not a number, so checks against it must use equals: "200" and "0200" are
     * different values even though both parse to 200.
     */
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null until setRes is called. A caller reading getRes().getTrainList().get(0) needs a
     * null check at each step, and a bounds check on the list, because no level has a default.
     */
    public ResBean getRes() {
        return res;
    }

    /**
     * Replaces the whole ResBean, so any list reached through the old one is no longer reached
     * from this object.
     */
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
     * Wraps only the list of entries, so a missing list (null) and an empty list are two different
     * states to handle.
     */
    public static class ResBean {
        /**
         * Keeps the list reference it was given, so later changes to that list from outside show
         * up here, and the reverse.
         */
        private List<TrainListBean> trainList;

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        /**
         * Stores the caller's list itself, with no copy and no null check; passing null clears the
         * entries, and the entries keep their order and any duplicates.
         */
        public void setTrainList(List<TrainListBean> trainList) {
            this.trainList = trainList;
        }

        /**
         * One entry of the list. Nearly all of its fields are Strings with no parsing, so any
         * format rule on dates, numbers or coordinates has to be checked by the code that reads
         * them.
         */
        public static class TrainListBean {

            private String address;
            private String alipayaccount;
            private String alipayname;
            /**
             * Both time fields are kept as raw text, and nothing checks that begintime comes
             * before endtime or that either one is in a given format.
             */
            private String begintime;
            private String classtypelist;
            private String connectcode;
            private String endtime;
            private String hotflag;
            private String id;
            /**
             * Stored as text, so a value must be parsed with Double.parseDouble before any
             * distance or map math. A blank or malformed value throws NumberFormatException at
             * that point, not here.
             */
            private String lat;
            private String legalpersonname;
            private String legalpersonphone;
            private String licenseimg;
            private String lng;
            private String managername;
            private String name;
            private String percost;
            private String regionname;
            private String traintype;
            private String typecode;
            private String uid;
            private String wxpayname;
            private String trainfaceimg;
            private String score;
            private String descs;
            /**
             * A single nested object, not a collection; it is null until setSoldOutMap is called.
             */
            private SoldOutMapBean soldOutMap;
            /**
             * Numeric-looking text compares by characters: "10" sorts before "9" as a String, so
             * parse the value before sorting entries by it.
             */
            private String distance;
            /**
             * The only primitive field in this class, so it cannot be null. An entry where min was
             * never set reads as 0, the same as one where it was set to 0.
             */
            private int min;
            private String imgid;
            /**
             * Four lists of Strings, each null until set and each kept by reference. Duplicates
             * and order are preserved exactly as they were passed in.
             */
            private List<String> classTypeNameList;
            private List<String> facilitiesList;
            private List<String> imgIdPathList;
            private List<String> providesList;
            private String wxpayopenid;
            private String commentOne;

            /**
             * Accessor pairs follow the JavaBean naming rule, so the property name comes from the
             * method name: getCommentOne maps to commentOne. Renaming a method renames the
             * property for any bean-based tool, and the order of the methods in the class has no
             * effect.
             */
            public String getDistance() {
                return distance;
            }

            public String getCommentOne() {
                return commentOne;
            }

            /**
             * Overwrites any earlier value with no merge or append, so only the last text set is
             * kept.
             */
            public void setCommentOne(String commentOne) {
                this.commentOne = commentOne;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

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

            /**
             * Returns the primitive directly; there is no way to tell an unset value from a stored
             * 0.
             */
            public int getMin() {
                return min;
            }

            /**
             * Accepts any int, including negatives; nothing limits the range.
             */
            public void setMin(int min) {
                this.min = min;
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

            /**
             * This id belongs to the entry itself. SoldOutMapBean and ProjectClassListBean each
             * have a separate id field, and setting one never changes another.
             */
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

            /**
             * Returned as stored text; the caller must parse it before doing any arithmetic on it.
             */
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

            /**
             * May return null. Callers must check it before reading getProjectClassList, or they
             * get a NullPointerException on entries without this object.
             */
            public SoldOutMapBean getSoldOutMap() {
                return soldOutMap;
            }

            /**
             * Links the given object by reference, so two entries set with the same instance share
             * it, and a change made through one is seen through the other.
             */
            public void setSoldOutMap(SoldOutMapBean soldOutMap) {
                this.soldOutMap = soldOutMap;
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

            /**
             * Returns the stored list itself, so adding or removing items through the returned
             * list changes this entry.
             */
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

            /**
             * Same by-reference rule as the other list getters; it returns null if
             * setImgIdPathList was never called.
             */
            public List<String> getImgIdPathList() {
                return imgIdPathList;
            }

            public void setImgIdPathList(List<String> imgIdPathList) {
                this.imgIdPathList = imgIdPathList;
            }

            public List<String> getProvidesList() {
                return providesList;
            }

            public void setProvidesList(List<String> providesList) {
                this.providesList = providesList;
            }

            /**
             * One nested object per entry. It repeats several field names from TrainListBean (id,
             * name, descs, begintime, endtime), but they are separate fields, so copying one level
             * never fills the other.
             */
            public static class SoldOutMapBean {

                private String refundtime;
                private String id;
                private String refundlimit;
                private String dropoutype;
                private String holidaytype;
                /**
                 * Both cost and rackRate are text; comparing or adding them needs parsing first,
                 * for example new BigDecimal("12.50").
                 */
                private String cost;
                /**
                 * Not tied to the enclosing entry's id by any code here; the two can differ unless
                 * the code that fills them keeps them equal.
                 */
                private String trainid;
                private String rackRate;
                /**
                 * Eight time-related fields (class, use, book and general begin/end) are all raw
                 * Strings, with no check that each begin value comes before its end value.
                 */
                private String classbegintime;
                private String introduce;
                private String name;
                private String usetimebegin;
                private String booktimebegin;
                private String usetimeend;
                private String endtime;
                private String applypeoples;
                private String classendtime;
                /**
                 * A String rather than a boolean, so reading it as a flag needs an explicit
                 * comparison, and a null value must be handled as its own case.
                 */
                private String soldOut;
                private String uselimittype;
                private String begintime;
                private String imgpath;
                private String booktimeend;
                private String classtype;
                private String descs;
                private String applicablestage;
                private String booktimelimit;
                /**
                 * Can be null, empty or filled; each state is kept as given, with no default list.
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

                public String getBegintime() {
                    return begintime;
                }

                public void setBegintime(String begintime) {
                    this.begintime = begintime;
                }

                public String getRackRate() {
                    return rackRate;
                }

                public void setRackRate(String rackRate) {
                    this.rackRate = rackRate;
                }

                public String getUsetimebegin() {
                    return usetimebegin;
                }

                public void setUsetimebegin(String usetimebegin) {
                    this.usetimebegin = usetimebegin;
                }

                /**
                 * Returns the text unchanged; null when unset.
                 */
                public String getSoldOut() {
                    return soldOut;
                }

                public void setSoldOut(String soldOut) {
                    this.soldOut = soldOut;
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

                /**
                 * Returned as stored; any limit it holds must be parsed and enforced by the
                 * caller.
                 */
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

                /**
                 * Returns the live list reference, so iterating it while another path modifies the
                 * same list can throw ConcurrentModificationException.
                 */
                public List<ProjectClassListBean> getProjectClassList() {
                    return projectClassList;
                }

                /**
                 * Stores the given list without copying, so the caller keeps shared ownership of
                 * it.
                 */
                public void setProjectClassList(List<ProjectClassListBean> projectClassList) {
                    this.projectClassList = projectClassList;
                }

                /**
                 * Deepest level of the structure. Its cost and classtype fields are separate from
                 * the same-named fields in SoldOutMapBean, so a change at one level is not
                 * reflected at the other.
                 */
                public static class ProjectClassListBean {

                    private String classhour;
                    private String classtype;
                    private String id;
                    /**
                     * Held as text; Integer.parseInt("3") gives 3, but a blank or non-digit value
                     * throws, so guard before parsing.
                     */
                    private String num;
                    private String projectid;
                    private String trainsubjects;
                    private String traintypename;
                    /**
                     * Text like the other money fields here; parse before summing across several
                     * entries.
                     */
                    private String cost;
                    /**
                     * A single String, stored apart from curriculumtypeName below; nothing here
                     * keeps the two consistent with each other.
                     */
                    private String curriculumtype;
                    /**
                     * A list, unlike the single-String curriculumtype, so it can hold several
                     * names, and it is null when never set.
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

                    /**
                     * Returns the stored list itself, not a copy.
                     */
                    public List<String> getCurriculumtypeName() {
                        return curriculumtypeName;
                    }

                    /**
                     * Stores the reference as given; passing null clears it.
                     */
                    public void setCurriculumtypeName(List<String> curriculumtypeName) {
                        this.curriculumtypeName = curriculumtypeName;
                    }
                }
            }
        }
    }
}
