/*
 * Holds a nested tree of plain data objects with no behavior of its own. The top level carries
 * msg, code and one ResBean. ResBean carries one StadiuminfoBean plus lists of TeacherlistBean and
 * DatelistBean. StadiuminfoBean holds lists of GroundlistBean, ServicesListBean and
 * CharterlistBean; each GroundlistBean holds a list of CardlistBeanX, while each CharterlistBean
 * holds a single CardlistBean. Every accessor reads or writes one field directly, with no
 * validation, conversion or copying, so objects and lists pass by reference both ways. No call
 * order is required, and any field never set reads as null, 0 or false.
 */
package com.prilatro.pojo;

import java.util.List;

/**
 * Top-level holder. A new instance has msg, code and res all null until the setters run, so
 * callers must test each link before chaining calls.
 */
public class StadiumsDetailPojo {

    /**
     * Free text kept exactly as set; nothing here trims it or checks it for emptiness.
     */
    private String msg;
    /**
     * Kept as a String rather than a number, so callers must compare it with equals on text.
     * Comparing with == tests identity and can fail for equal text held in different String
     * objects.
     */
    private String code;
    /**
     * The only link to the payload. A call such as getRes().getStadiuminfo().getName() throws
     * NullPointerException if res or stadiuminfo was never set.
     */
    private ResBean res;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same ResBean object that was stored, so changes made through it are seen by
     * every holder of this instance.
     */
    public ResBean getRes() {
        return res;
    }

    /**
     * Stores the given reference as is; passing null clears the payload, and later getRes() calls
     * return null.
     */
    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * Returns the text as set, or null if setCode was never called.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /**
     * Static nested class, so it can be created with new StadiumsDetailPojo.ResBean() without an
     * outer instance and shared between outer objects.
     */
    public static class ResBean {


        /**
         * Single detail object for the stadium; null until set, and independent of the two lists
         * below.
         */
        private StadiuminfoBean stadiuminfo;
        /**
         * List of TeacherlistBean entries. The list may be null, empty or hold null elements;
         * nothing here rules any of these out, so loops should check before use.
         */
        private List<TeacherlistBean> teacherlist;
        /**
         * List of DatelistBean entries, with the same null and empty cases as teacherlist. No
         * order or uniqueness of dates is kept here.
         */
        private List<DatelistBean> datelist;

        public StadiuminfoBean getStadiuminfo() {
            return stadiuminfo;
        }

        public void setStadiuminfo(StadiuminfoBean stadiuminfo) {
            this.stadiuminfo = stadiuminfo;
        }

        /**
         * Returns the stored list itself, not a copy. For example, getTeacherlist().add(t) changes
         * what every later call returns.
         */
        public List<TeacherlistBean> getTeacherlist() {
            return teacherlist;
        }

        /**
         * Keeps the caller's list object, so later edits the caller makes to that list also show
         * up here.
         */
        public void setTeacherlist(List<TeacherlistBean> teacherlist) {
            this.teacherlist = teacherlist;
        }

        /**
         * Same by-reference return as getTeacherlist; clearing the returned list empties this
         * bean's dates too.
         */
        public List<DatelistBean> getDatelist() {
            return datelist;
        }

        /**
         * Stores the reference without copying; setting null makes getDatelist return null, not an
         * empty list.
         */
        public void setDatelist(List<DatelistBean> datelist) {
            this.datelist = datelist;
        }

        /**
         * Holds two independent pairs of values: date with weekday, and date1 with order. Nothing
         * here derives one pair from the other or keeps them consistent.
         */
        public static class DatelistBean {
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Returns a primitive int, so an unset value reads as 0. A caller cannot tell "never
             * set" from a real 0 through this getter.
             */
            public int getWeekday() {
                return weekday;
            }

            /**
             * Accepts any int with no range check; values such as -1 or 99 are stored unchanged.
             */
            public void setWeekday(int weekday) {
                this.weekday = weekday;
            }

            /**
             * These fields are declared below the accessors that use them. Java resolves fields
             * anywhere in the class body, so moving them does not change behavior.
             */
            private String date;
            private int weekday;



            /**
             * Separate from date above: setting date1 leaves date untouched, and the reverse also
             * holds.
             */
            private String date1;
            /**
             * Primitive int defaulting to 0, so sorting by order places unset entries with any
             * entry whose order is 0.
             */
            private int order;

            public String getDate1() {
                return date1;
            }

            public void setDate1(String date1) {
                this.date1 = date1;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

        }

        /**
         * Per-teacher data. Text fields are String, and several fields are declared as Object, so
         * callers receive whatever value was set without any type guarantee.
         */
        public static class TeacherlistBean {

            private String id;
            /**
             * Kept apart from id; nothing in this class ties the two values together.
             */
            private String uid;
            /**
             * Stored separately from headimgpath further down; setting one never updates the
             * other.
             */
            private String headimgid;
            private String name;
            private String sportid;
            private String imglist;                //图像
            /**
             * Declared as Object, like birthday, heigh, weight, isauth, authcertcode, authcode,
             * certimgid and sort. Callers must check with instanceof before casting, because a
             * wrong cast throws ClassCastException at run time.
             */
            private Object gender;                 //性别
            private Object birthday;
            private Object heigh;                 //身高
            private Object weight;              //体重
            private String descs;             //老师个人介绍
            private Object isauth;              //是否认证
            private Object authcertcode;        // 认证证书
            private Object authcode;
            private Object certimgid;           //证书图片ID
            private String worktime;            //老师上班时间
            private String phone;
            private String address;             //地址
            private Object sort;
            /**
             * Coordinates are held as text. Double.parseDouble turns "116.4" into 116.4 but throws
             * NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String lng;                 //地址数据
            private String lat;                 //地址数据
            /**
             * Kept as plain text; any date parsing must happen outside this class.
             */
            private String createtime;

            /**
             * Own copy of the sport name, separate from sportid above; changing one leaves the
             * other as it was.
             */
            private String sportname;


            /**
             * Single String, not a list; any splitting into several values is left to the caller.
             */
            private String booknames;



            private String headimgpath;

            /**
             * String flag, not boolean, so checks must compare text with equals.
             */
            private String isdelete;
            /**
             * Also a String, so the same rule applies as for isdelete: compare with equals, not
             * ==.
             */
            private String status;

            /**
             * Nested object that stays null unless setBetweenYM is called, so reading
             * getBetweenYM().getUnit() needs a null check first.
             */
            private BetweenYMBean betweenYM;
            /**
             * Stored on each teacher independently. Nothing here checks that it matches the id of
             * the StadiuminfoBean held by the same ResBean.
             */
            private String stadiumid;


            /**
             * Pairs timestr with unit as two separate Strings; no method here joins, converts or
             * validates them.
             */
            public static class BetweenYMBean {



                private String timestr;
                private String unit;

                /**
                 * Returns the unit exactly as set, or null when unset.
                 */
                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                /**
                 * Returns the stored text unchanged; any number inside it is not parsed here.
                 */
                public String getTimestr() {
                    return timestr;
                }

                public void setTimestr(String timestr) {
                    this.timestr = timestr;
                }
            }


            /**
             * Returns Object, so the caller decides how to read it. A String and a numeric value
             * set through setBirthday both come back as the same object.
             */
            public Object getBirthday() {
                return birthday;
            }

            /**
             * Returns the single stored String, or null if setBooknames was never called.
             */
            public String getBooknames() {
                return booknames;
            }

            public void setBooknames(String booknames) {
                this.booknames = booknames;
            }

            /**
             * Accepts any object, including null, with no conversion.
             */
            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public String getHeadimgid() {
                return headimgid;
            }

            public void setHeadimgid(String headimgid) {
                this.headimgid = headimgid;
            }

            /**
             * Same Object typing as the other untyped fields; a value set as a String comes back
             * as that String.
             */
            public Object getHeigh() {
                return heigh;
            }

            public void setHeigh(Object heigh) {
                this.heigh = heigh;
            }

            /**
             * Returns whatever object was stored, so callers should not assume a particular type.
             */
            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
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

            /**
             * Returns Object; callers must check the type before casting.
             */
            public Object getAuthcertcode() {
                return authcertcode;
            }

            public void setAuthcertcode(Object authcertcode) {
                this.authcertcode = authcertcode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Independent of getHeadimgid; the two may disagree because nothing links them.
             */
            public String getHeadimgpath() {
                return headimgpath;
            }

            public void setHeadimgpath(String headimgpath) {
                this.headimgpath = headimgpath;
            }

            /**
             * Returns raw text; see the parsing rules noted on lng and lat.
             */
            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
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

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            /**
             * Object-typed like heigh; arithmetic needs a type check and cast or parse first.
             */
            public Object getWeight() {
                return weight;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            /**
             * Returns Object even where a number would be natural, so sorting on it needs a
             * conversion step by the caller.
             */
            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public String getImglist() {
                return imglist;
            }

            public void setImglist(String imglist) {
                this.imglist = imglist;
            }

            /**
             * Separate from authcertcode above; each holds its own value.
             */
            public Object getAuthcode() {
                return authcode;
            }

            public void setAuthcode(Object authcode) {
                this.authcode = authcode;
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

            /**
             * Returns the stored nested object itself, so changing its unit or timestr affects
             * this teacher directly.
             */
            public BetweenYMBean getBetweenYM() {
                return betweenYM;
            }

            /**
             * Keeps the given instance; sharing one BetweenYMBean between two teachers makes edits
             * through either visible in both.
             */
            public void setBetweenYM(BetweenYMBean betweenYM) {
                this.betweenYM = betweenYM;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getCertimgid() {
                return certimgid;
            }

            public void setCertimgid(Object certimgid) {
                this.certimgid = certimgid;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public String getWorktime() {
                return worktime;
            }

            public void setWorktime(String worktime) {
                this.worktime = worktime;
            }

            /**
             * Object-typed flag, unlike the String flags isdelete and status, so the checks differ
             * from those on the String fields.
             */
            public Object getIsauth() {
                return isauth;
            }

            public void setIsauth(Object isauth) {
                this.isauth = isauth;
            }

            /**
             * Returns this teacher's own copy of the stadium id, unchecked against any parent
             * object.
             */
            public String getStadiumid() {
                return stadiumid;
            }

            public void setStadiumid(String stadiumid) {
                this.stadiumid = stadiumid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

        }

        /**
         * Largest bean here, with fields and accessors interleaved. Declaration order has no
         * effect in Java, so a field's place in the file says nothing about when it is set.
         */
        public static class StadiuminfoBean {
            /**
             * String flag, so tests must compare text rather than use a boolean check.
             */
            private String  freeflag;

            /**
             * Returns distance, declared further down; it is kept as text, so ordering by distance
             * requires parsing first.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            /**
             * One of four vacation time fields and four work time fields, all Strings. Nothing
             * checks that a start is before its end: a morning end of "08:00" with a start of
             * "09:00" is stored unchanged.
             */
            private String   vacationDateMorningStart;

            public String getVacationDateMorningStart() {
                return vacationDateMorningStart;
            }

            public void setVacationDateMorningStart(String vacationDateMorningStart) {
                this.vacationDateMorningStart = vacationDateMorningStart;
            }

            /**
             * Stored apart from alipayaccount further down; the two are set and read
             * independently.
             */
            private String  alipayname;
            private String distance;
            public String getWxpayname() {
                return wxpayname;
            }

            public void setWxpayname(String wxpayname) {
                this.wxpayname = wxpayname;
            }

            /**
             * Pairs with wxpayopenid further down only by name; no code here relates them.
             */
            private String wxpayname;

            /**
             * This bean's own sport name, separate from the sportname fields of teachers, grounds
             * and charters.
             */
            private String sportname;

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
            }

            /**
             * Returns the raw String; the values it can hold are not defined here.
             */
            public String getStadiumstype() {
                return stadiumstype;
            }

            public void setStadiumstype(String stadiumstype) {
                this.stadiumstype = stadiumstype;
            }

            public String getFreeflag() {
                return freeflag;
            }

            public void setFreeflag(String freeflag) {
                this.freeflag = freeflag;
            }

            /**
             * Returns typecode, declared further down beside servicesList; the field's position
             * does not matter.
             */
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

            /**
             * Kept as text with no format check.
             */
            private String stadiumstype;
            private String uid;

            /**
             * Read and written only through getWxpayopenid and setWxpayopenid; there is no other
             * use here.
             */
            private String wxpayopenid;



            /**
             * Score held as text. Float.parseFloat("4.5") gives 4.5, while an empty string throws
             * NumberFormatException, so callers should guard before parsing.
             */
            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getRegionid() {
                return regionid;
            }

            public void setRegionid(String regionid) {
                this.regionid = regionid;
            }

            /**
             * Declared after its accessors; stored as plain text.
             */
            private String regionid;


            public String getAlipayaccount() {
                return alipayaccount;
            }

            public void setAlipayaccount(String alipayaccount) {
                this.alipayaccount = alipayaccount;
            }

            /**
             * Independent of alipayname; one can be set while the other stays null.
             */
            private String alipayaccount;
            /**
             * Distinct from examinationflag further down; setting one leaves the other unchanged.
             */
            private String examination;

            /**
             * Returned as is by getTypecode; there is no parsing or lookup here.
             */
            private String typecode;
            /**
             * List of ServicesListBean entries, null until setServicesList runs, and returned by
             * reference like the other lists.
             */
            private List<ServicesListBean> servicesList;

            public String getExamination() {
                return examination;
            }

            public void setExamination(String examination) {
                this.examination = examination;
            }

            public String getWxpayopenid() {
                return wxpayopenid;
            }

            public void setWxpayopenid(String wxpayopenid) {
                this.wxpayopenid = wxpayopenid;
            }


            /**
             * Returns the stored text, or null when unset.
             */
            public String getManagername() {
                return managername;
            }

            public void setManagername(String managername) {
                this.managername = managername;
            }
            /**
             * Declared directly after its accessors; Java allows this placement.
             */
            private String managername;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * This bean's own id; the stadiumid fields on teachers, grounds and cards are not
             * checked against it.
             */
            private String id;

            /**
             * Accessor names follow each field's spelling exactly, so the afternoon work fields
             * use getWorkDate... while the morning ones use getWorkdate....
             */
            public String getWorkDateAfternoonStart() {
                return workDateAfternoonStart;
            }

            public void setWorkDateAfternoonStart(String workDateAfternoonStart) {
                this.workDateAfternoonStart = workDateAfternoonStart;
            }

            private String workDateAfternoonStart;
            /**
             * Plain text with no structure imposed here.
             */
            private String periphery;

            public String getPeriphery() {
                return periphery;
            }

            public void setPeriphery(String periphery) {
                this.periphery = periphery;
            }

            /**
             * Text, like lng; see the parsing rules on the teacher coordinates.
             */
            private String  lat;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            /**
             * Returns connectcode exactly as set.
             */
            public String getConnectcode() {
                return connectcode;
            }

            public void setConnectcode(String connectcode) {
                this.connectcode = connectcode;
            }

            private String  connectcode;
            private String createtime;
            /**
             * Stored as a String, so any sum or comparison of costs needs parsing first; "12.50"
             * and "12.5" are different Strings even though they parse to the same number.
             */
            private String    percost;
            /**
             * Separate from lat and lng; nothing here derives the address from the coordinates or
             * the reverse.
             */
            private String   address;
            private String lng;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            /**
             * Kept apart from imgpath further down; the two are not synchronized.
             */
            private String imgid;


            /**
             * Morning work end time as text; compare parsed times, not raw strings, when strings
             * may have different widths.
             */
            private String workdatemorningend;

            public String getImgid() {
                return imgid;
            }

            public void setImgid(String imgid) {
                this.imgid = imgid;
            }

            public String getWorkdatemorningend() {
                return workdatemorningend;
            }

            public void setWorkdatemorningend(String workdatemorningend) {
                this.workdatemorningend = workdatemorningend;
            }

            /**
             * Free text, returned unchanged.
             */
            private String stadiumdesc;
            /**
             * String flag, so checks compare text.
             */
            private String examinationflag;

            public String getStadiumdesc() {
                return stadiumdesc;
            }

            public void setStadiumdesc(String stadiumdesc) {
                this.stadiumdesc = stadiumdesc;
            }

            public String getExaminationflag() {
                return examinationflag;
            }

            public void setExaminationflag(String examinationflag) {
                this.examinationflag = examinationflag;
            }

            /**
             * Independent of imgid; setting one does not fill in the other.
             */
            private String imgpath;

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            /**
             * Returns Object; callers must check the type before use.
             */
            public Object getGroupid() {
                return groupid;
            }

            public void setGroupid(Object groupid) {
                this.groupid = groupid;
            }

            /**
             * Untyped like busroute and descs in this bean.
             */
            private Object groupid;

            /**
             * Afternoon work end, paired by name with workDateAfternoonStart but never checked
             * against it.
             */
            private String workDateAfternoonEnd;

            public String getWorkDateAfternoonEnd() {
                return workDateAfternoonEnd;
            }

            public void setWorkDateAfternoonEnd(String workDateAfternoonEnd) {
                this.workDateAfternoonEnd = workDateAfternoonEnd;
            }

            public Object getBusroute() {
                return busroute;
            }

            public void setBusroute(Object busroute) {
                this.busroute = busroute;
            }

            /**
             * Primitive int that defaults to 0. It is not computed from the teacherlist in
             * ResBean, so a list of 3 teachers can sit beside a teachercount of 0.
             */
            public int getTeachercount() {
                return teachercount;
            }

            /**
             * Accepts any int, including negatives, unchanged.
             */
            public void setTeachercount(int teachercount) {
                this.teachercount = teachercount;
            }

            private int teachercount;
            /**
             * Object-typed; whatever was set comes back as the same object.
             */
            private Object busroute;

            /**
             * Vacation afternoon end; see the start and end rule noted on
             * vacationDateMorningStart.
             */
            private String vacationDateAfternoonEnd;

            public String getVacationDateAfternoonEnd() {
                return vacationDateAfternoonEnd;
            }

            public void setVacationDateAfternoonEnd(String vacationDateAfternoonEnd) {
                this.vacationDateAfternoonEnd = vacationDateAfternoonEnd;
            }

            /**
             * Object here, while the descs fields in TeacherlistBean and CardlistBeanX are String,
             * so code shared across these beans cannot treat descs alike.
             */
            private Object descs;

            public Object getDescs() {
                return descs;
            }

            public void setDescs(Object descs) {
                this.descs = descs;
            }

            /**
             * Vacation morning end, stored with no relation enforced to the morning start.
             */
            private String  vacationDateMorningEnd;

            public String getVacationDateMorningEnd() {
                return vacationDateMorningEnd;
            }

            public void setVacationDateMorningEnd(String vacationDateMorningEnd) {
                this.vacationDateMorningEnd = vacationDateMorningEnd;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stadium name as text; it can be null if never set.
             */
            private String name;


            public String getVacationDateAfternoonStart() {
                return vacationDateAfternoonStart;
            }

            public void setVacationDateAfternoonStart(String vacationDateAfternoonStart) {
                this.vacationDateAfternoonStart = vacationDateAfternoonStart;
            }

            /**
             * Declared after its accessors, like many fields in this bean.
             */
            private String  vacationDateAfternoonStart;
            /**
             * String flag; compare with equals.
             */
            private String isdelete;

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            /**
             * Stored as set; no format check is done here.
             */
            private String linkurl;
            /**
             * Text value, separate from imgid and imgpath.
             */
            private String stadiumfaceid;

            public String getStadiumfaceid() {
                return stadiumfaceid;
            }

            public void setStadiumfaceid(String stadiumfaceid) {
                this.stadiumfaceid = stadiumfaceid;
            }

            public String getWorkdatemorningstart() {
                return workdatemorningstart;
            }

            public void setWorkdatemorningstart(String workdatemorningstart) {
                this.workdatemorningstart = workdatemorningstart;
            }

            /**
             * Morning work start; pairs by name with workdatemorningend.
             */
            private String workdatemorningstart;

            public String getHotflag() {
                return hotflag;
            }

            public void setHotflag(String hotflag) {
                this.hotflag = hotflag;
            }

            /**
             * Another String flag; an unset value reads as null, not an empty string.
             */
            private String hotflag;
            /**
             * Separate from the status fields on teachers and cards; each bean keeps its own.
             */
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAlipayname() {
                return alipayname;
            }

            public void setAlipayname(String alipayname) {
                this.alipayname = alipayname;
            }

            /**
             * List of CharterlistBean entries; each element holds one CardlistBean, not a list.
             */
            private List<CharterlistBean> charterlist;

            /**
             * Returns the stored list by reference; edits through it change this bean.
             */
            public List<CharterlistBean> getCharterlist() {
                return charterlist;
            }

            public void setCharterlist(List<CharterlistBean> charterlist) {
                this.charterlist = charterlist;
            }

            /**
             * Same by-reference return as the other list getters.
             */
            public List<ServicesListBean> getServicesList() {
                return servicesList;
            }

            public void setServicesList(List<ServicesListBean> servicesList) {
                this.servicesList = servicesList;
            }

            /**
             * Returns the ground list itself; removing an element here removes it for every holder
             * of this bean.
             */
            public List<GroundlistBean> getGroundlist() {
                return groundlist;
            }

            public void setGroundlist(List<GroundlistBean> groundlist) {
                this.groundlist = groundlist;
            }

            /**
             * List of GroundlistBean entries, each carrying its own card list.
             */
            private List<GroundlistBean> groundlist;

            /**
             * Groups one list of CardlistBeanX with ground-level values. introduce, groundicoid
             * and groundicopath are typed Object, while classid, groundname, id, sportname and
             * stadiumid are Strings.
             */
            public static class GroundlistBean {

                /**
                 * List of CardlistBeanX, distinct from CharterlistBean's single CardlistBean. The
                 * two card types are separate classes and cannot be assigned to each other.
                 */
                private List<CardlistBeanX> cardlist;
                private String classid;
                private String groundname;

                private  String id;
                /**
                 * Object here, but String in CardlistBeanX, so reading introduce differs by level.
                 */
                private  Object  introduce;
                private Object groundicoid;
                private Object groundicopath;

                private  String sportname;
                /**
                 * Own copy of the stadium id, not checked against the parent StadiuminfoBean.
                 */
                private  String stadiumid;

                public String getClassid() {
                    return classid;
                }

                public void setClassid(String classid) {
                    this.classid = classid;
                }

                public Object getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(Object introduce) {
                    this.introduce = introduce;
                }

                public String getGroundname() {
                    return groundname;
                }

                public void setGroundname(String groundname) {
                    this.groundname = groundname;
                }

                public Object getGroundicopath() {
                    return groundicopath;
                }

                public void setGroundicopath(Object groundicopath) {
                    this.groundicopath = groundicopath;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSportname() {
                    return sportname;
                }

                public void setSportname(String sportname) {
                    this.sportname = sportname;
                }

                public String getStadiumid() {
                    return stadiumid;
                }

                public void setStadiumid(String stadiumid) {
                    this.stadiumid = stadiumid;
                }

                public Object getGroundicoid() {
                    return groundicoid;
                }

                public void setGroundicoid(Object groundicoid) {
                    this.groundicoid = groundicoid;
                }

                /**
                 * Returns the stored card list by reference.
                 */
                public List<CardlistBeanX> getCardlist() {
                    return cardlist;
                }

                /**
                 * Keeps the caller's list; later changes by the caller appear here too.
                 */
                public void setCardlist(List<CardlistBeanX> cardlist) {
                    this.cardlist = cardlist;
                }

                /**
                 * Per-card data. Almost all fields are Strings, even numeric-looking ones such as
                 * cost and num; nowSelectNum, buysecondnum and cardnum are int, and showmore is
                 * boolean.
                 */
                public static class CardlistBeanX {
                    public int getNowSelectNum() {
                        return nowSelectNum;
                    }

                    public void setNowSelectNum(int nowSelectNum) {
                        this.nowSelectNum = nowSelectNum;
                    }

                    /**
                     * Primitive int with no bounds; nothing here keeps it within num, cardnum or
                     * any limit field.
                     */
                    private int nowSelectNum;

                    private String id;
                    private String classid;
                    private String name;
                    private String imgid;
                    private String introduce;
                    private String feetype;
                    /**
                     * Text, so totals need parsing. new BigDecimal("9.90") multiplied by 2 gives
                     * 19.80 exactly, while Double arithmetic can introduce rounding error.
                     */
                    private String cost;
                    /**
                     * String here, while cardnum further down is an int; the two are stored
                     * independently.
                     */
                    private String num;
                    /**
                     * longtime and longtimeunit are kept apart; nothing here combines them into
                     * one duration.
                     */
                    private String longtime;
                    private String longtimeunit;
                    /**
                     * This and the other booking time fields are plain Strings with no
                     * start-before-end check.
                     */
                    private String booktimelimit;
                    private String booktimebegin;
                    private String booktimeend;
                    private String begintime;
                    private String endtime;
                    private String nowtime;
                    /**
                     * Returned as is; no mapping of its values is defined here.
                     */
                    private String uselimittype;
                    private String buysecondlimit;         //购买限制 最多购买多少次
                    /**
                     * An int, while buysecondlimit is a String, so a limit check must parse first:
                     * Integer.parseInt("3") gives 3, and 3 > 2 allows another purchase under that
                     * reading. A null or blank limit makes parseInt throw.
                     */
                    private int buysecondnum;

                    public String getTimeend() {
                        return timeend;
                    }

                    public void setTimeend(String timeend) {
                        this.timeend = timeend;
                    }

                    /**
                     * Declared after its accessors; pairs by name with timebegin further down.
                     */
                    private String timeend;
                    /**
                     * refundlimit and refundunit are separate Strings with nothing combining them.
                     */
                    private String refundlimit;
                    private String refundunit;
                    private String descs;
                    private String stadiumid;

                    /**
                     * Per-card copy, independent of the uid fields in other beans.
                     */
                    private String uid;

                    public String getBuysecondlimit() {
                        return buysecondlimit;
                    }

                    public void setBuysecondlimit(String buysecondlimit) {
                        this.buysecondlimit = buysecondlimit;
                    }

                    public String getNum() {
                        return num;
                    }

                    public void setNum(String num) {
                        this.num = num;
                    }

                    /**
                     * Here weekday is a String, while DatelistBean.weekday is an int, so the two
                     * cannot be compared without conversion.
                     */
                    public String getWeekday() {
                        return weekday;
                    }

                    public void setWeekday(String weekday) {
                        this.weekday = weekday;
                    }

                    /**
                     * Returns 0 when unset, which cannot be told apart from a real count of 0.
                     */
                    public int getBuysecondnum() {
                        return buysecondnum;
                    }

                    public void setBuysecondnum(int buysecondnum) {
                        this.buysecondnum = buysecondnum;
                    }

                    public String getUid() {
                        return uid;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

                    /**
                     * Returns applypeople, declared near the end of the class.
                     */
                    public String getApplypeople() {
                        return applypeople;
                    }

                    public void setApplypeople(String applypeople) {
                        this.applypeople = applypeople;
                    }

                    /**
                     * Separate from begintime; setting either leaves the other unchanged.
                     */
                    public String getBegintime1() {
                        return begintime1;
                    }

                    public void setBegintime1(String begintime1) {
                        this.begintime1 = begintime1;
                    }

                    public String getFeetype() {
                        return feetype;
                    }

                    public void setFeetype(String feetype) {
                        this.feetype = feetype;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getUselimittype() {
                        return uselimittype;
                    }

                    public void setUselimittype(String uselimittype) {
                        this.uselimittype = uselimittype;
                    }

                    public String getLongtime() {
                        return longtime;
                    }

                    public void setLongtime(String longtime) {
                        this.longtime = longtime;
                    }

                    public String getCreatetime() {
                        return createtime;
                    }

                    public void setCreatetime(String createtime) {
                        this.createtime = createtime;
                    }

                    public String getLongtimeunit() {
                        return longtimeunit;
                    }

                    public void setLongtimeunit(String longtimeunit) {
                        this.longtimeunit = longtimeunit;
                    }

                    public String getCost() {
                        return cost;
                    }

                    public void setCost(String cost) {
                        this.cost = cost;
                    }

                    public String getImgid() {
                        return imgid;
                    }

                    public void setImgid(String imgid) {
                        this.imgid = imgid;
                    }

                    /**
                     * Separate from weekday; each has its own accessor pair.
                     */
                    public String getWeekday1() {
                        return weekday1;
                    }

                    public void setWeekday1(String weekday1) {
                        this.weekday1 = weekday1;
                    }

                    /**
                     * uidbuynum and uidbuylimit are both Strings; compare them only after parsing,
                     * since "10" sorts before "9" as text.
                     */
                    public String getUidbuynum() {
                        return uidbuynum;
                    }

                    public void setUidbuynum(String uidbuynum) {
                        this.uidbuynum = uidbuynum;
                    }

                    public String getIntroduce() {
                        return introduce;
                    }

                    public void setIntroduce(String introduce) {
                        this.introduce = introduce;
                    }

                    public String getImgpath() {
                        return imgpath;
                    }

                    public void setImgpath(String imgpath) {
                        this.imgpath = imgpath;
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

                    public String getRefundunit() {
                        return refundunit;
                    }

                    public void setRefundunit(String refundunit) {
                        this.refundunit = refundunit;
                    }

                    public String getBooktimebegin() {
                        return booktimebegin;
                    }

                    public void setBooktimebegin(String booktimebegin) {
                        this.booktimebegin = booktimebegin;
                    }

                    /**
                     * Returns timebegin, declared with the fields near the end of the class.
                     */
                    public String getTimebegin() {
                        return timebegin;
                    }

                    public void setTimebegin(String timebegin) {
                        this.timebegin = timebegin;
                    }

                    public String getUidbuylimit() {
                        return uidbuylimit;
                    }

                    public void setUidbuylimit(String uidbuylimit) {
                        this.uidbuylimit = uidbuylimit;
                    }

                    public String getClassid() {
                        return classid;
                    }

                    public void setClassid(String classid) {
                        this.classid = classid;
                    }

                    public String getDescs() {
                        return descs;
                    }

                    public void setDescs(String descs) {
                        this.descs = descs;
                    }

                    /**
                     * Primitive int defaulting to 0, unrelated to the String num above.
                     */
                    public int getCardnum() {
                        return cardnum;
                    }

                    public void setCardnum(int cardnum) {
                        this.cardnum = cardnum;
                    }

                    /**
                     * weekday1, uidbuynum and uidbuylimit are declared here, well below their
                     * accessors; placement does not affect use.
                     */
                    private String  weekday1;
                    private String  uidbuynum;
                    private String  uidbuylimit;

                    public String getEndtime1() {
                        return endtime1;
                    }

                    public void setEndtime1(String endtime1) {
                        this.endtime1 = endtime1;
                    }

                    /**
                     * Separate from endtime, like begintime1 from begintime.
                     */
                    private String  endtime1;
                    /**
                     * Int counter with no range check.
                     */
                    private int cardnum;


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

                    public String getNowtime() {
                        return nowtime;
                    }

                    public void setNowtime(String nowtime) {
                        this.nowtime = nowtime;
                    }

                    public String getIsdelete() {
                        return isdelete;
                    }

                    public void setIsdelete(String isdelete) {
                        this.isdelete = isdelete;
                    }

                    public String getStadiumid() {
                        return stadiumid;
                    }

                    public void setStadiumid(String stadiumid) {
                        this.stadiumid = stadiumid;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    /**
                     * Card-level createtime, isdelete and status, each separate from fields of the
                     * same name in other beans.
                     */
                    private String createtime;
                    private String isdelete;
                    private String status;
                    /**
                     * Paired by name with timeend; no ordering between them is enforced.
                     */
                    private String timebegin;
                    private String applypeople;
                    private String begintime1;
                    private String imgpath;
                    /**
                     * Primitive boolean that defaults to false. Its getter is named isShowmore,
                     * following the JavaBeans convention for boolean properties, so tools that
                     * look for a getShowmore method will not find one.
                     */
                    private boolean showmore;
                    private String weekday;

                    public boolean isShowmore() {
                        return showmore;
                    }

                    public void setShowmore(boolean showmore) {
                        this.showmore = showmore;
                    }

                }
            }

            /**
             * Three String values per entry: facilitiesid, name and serviceid. Nothing here checks
             * for duplicates within the list.
             */
            public static class ServicesListBean {

                private String facilitiesid;
                private String name;
                private String serviceid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getServiceid() {
                    return serviceid;
                }

                public void setServiceid(String serviceid) {
                    this.serviceid = serviceid;
                }

                public String getFacilitiesid() {
                    return facilitiesid;
                }

                public void setFacilitiesid(String facilitiesid) {
                    this.facilitiesid = facilitiesid;
                }
            }

            /**
             * Holds a single CardlistBean rather than a list, so getCardlist() returns one object
             * or null, never a collection.
             */
            public static class CharterlistBean {
                private CardlistBean cardlist;
                private String classid;
                private String sportname;

                public String getClassid() {
                    return classid;
                }

                public void setClassid(String classid) {
                    this.classid = classid;
                }

                /**
                 * Returns the one stored card by reference; changes through it affect this
                 * charter.
                 */
                public CardlistBean getCardlist() {
                    return cardlist;
                }

                public void setCardlist(CardlistBean cardlist) {
                    this.cardlist = cardlist;
                }

                public String getSportname() {
                    return sportname;
                }

                public void setSportname(String sportname) {
                    this.sportname = sportname;
                }

                /**
                 * Smaller card type than CardlistBeanX, with only imgpath, introduce, enable and
                 * name; it shares no type with CardlistBeanX.
                 */
                public static class CardlistBean {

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

                    /**
                     * Returns an int that defaults to 0 when unset; no values are defined or
                     * checked here.
                     */
                    public int getEnable() {
                        return enable;
                    }

                    /**
                     * Stores any int unchanged, with no range check.
                     */
                    public void setEnable(int enable) {
                        this.enable = enable;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Declared after the accessors; Java resolves these fields regardless of
                     * position.
                     */
                    private String imgpath;
                    private String introduce;
                    private int enable;
                    private String name;
                }
            }
        }
    }
}
