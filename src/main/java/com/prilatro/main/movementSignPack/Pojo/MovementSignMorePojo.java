/*
 * Holds a three-level tree of plain values. The outer object carries two Strings and a ResBean.
 * The ResBean carries many scalar fields, a list of SaishiDetailItemsPojo and one
 * ReportDescriptionBean, which holds a few more fields. Every method is a getter or setter that
 * reads or replaces exactly one field, with no checks, conversion or copying, so an object is
 * filled through setters and read back through getters in any order. No constructor sets anything,
 * so unset String, List and bean fields read as null and unset int fields read as 0.
 */
package com.prilatro.main.movementSignPack.Pojo;

import com.prilatro.pojo.SaishiDetailItemsPojo;

import java.util.List;

/**
 * Outer holder whose only link to the rest of the tree is res; getRes hands back the very ResBean
 * given to setRes, so edits made through the returned bean are visible through this object too.
 */
public class MovementSignMorePojo {

    /**
     * msg and code are stored exactly as given, null included, and nothing in this class reads or
     * compares them.
     */
    private String msg;
    /**
     * Stays null until setRes is called, so code that walks into res fields must check for null
     * first or it will throw NullPointerException.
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static nested class, so it can be created on its own without an outer MovementSignMorePojo
     * instance; it becomes part of one only through setRes.
     */
    public static class ResBean {

        private String sportclass;
        private String qualidesc;
        private String status;
        private String organizer;
        private String imgid;
        /**
         * totalnum and timestatuscode are primitive ints: if never set they read as 0, which
         * cannot be told apart from a real 0, unlike the String fields where null marks absence.
         */
        private int totalnum;
        private int timestatuscode;
        /**
         * Time values such as createtime, achievementtime, endtime, stime, starttime and etime are
         * plain Strings, so no format is enforced here and any ordering, comparison or parsing is
         * left to the caller.
         */
        private String createtime;
        private String achievementtime;
        private String classid;
        private String uid;
        private String endtime;
        private String title;
        private String sponsorname;
        private String stime;
        private String imgidpath;
        private String address;
        private String remark;
        private String reportstatuscode;
        private String dataname;
        private String matchstatuscode;
        private String type;
        private String ctype;
        private String phone;
        private String organizer2;
        /**
         * maxnum is a String while totalnum is an int, so comparing them first needs maxnum
         * parsed; Integer.parseInt throws NumberFormatException on null or non-numeric text, so a
         * caller doing that must guard both cases.
         */
        private String maxnum;
        private String namelisttxt;
        private String organizer3;
        private String orderrefundflag;
        private String starttime;
        private String id;
        private String managername;
        private String cost;
        /**
         * lat and lng are Strings, not doubles; a caller needing numbers must parse them and
         * handle null when they were never set.
         */
        private String lat;
        private String data;
        private String achievementtype;
        private String userreport;
        private String content;
        private String lng;
        private String etime;
        private String isdelete;
        private String reportbegintime;
        private String invitationcode;
        private String refundflag;
        /**
         * insuredamount, like cost, num and insuranceprice, is kept as text, so decimal handling,
         * currency and rounding are entirely up to whoever reads it.
         */
        private String insuredamount;
        private String num;
        private String descs;
        private String reportendtime;
        private String matchtype;
        /**
         * Each accessor name follows its field name letter for letter, so renaming a field such as
         * matchtatus means renaming its getter and setter together to keep them paired.
         */
        private String matchtatus;
        private String insurancedname;
        private String reportstatus;
        private String insuranceurl;
        private String punchkil;
        private String punchdays;
        private String sportclassparent;
        private String forceinsurance;
        private String isachievement;
        private String imglist;
        private String imglistpath;
        private String insurancedocid;
        private String insuranceexpurl;
        private String insuranceflag;
        private String insuranceids;
        private String insuranceprice;
        /**
         * The only collection field; the setter stores the caller's List reference and the getter
         * returns that same reference, so adding or removing items through either side changes
         * what the other sees, and the value is null rather than empty until set.
         */
        private List<SaishiDetailItemsPojo> matchintroducelist;
        private String matchresultstatus;
        private String matchshareurl;
        private String projectid;
        /**
         * reportnum and timenums share the int rule above: 0 both when unset and when truly zero.
         */
        private int reportnum;
        private int timenums;
        private String timestatus;

        /**
         * Accessors here are not in field-declaration order; each pair still reads or writes only
         * the field with its own name.
         */
        public String getInsuredamount() {
            return insuredamount;
        }

        public void setInsuredamount(String insuredamount) {
            this.insuredamount = insuredamount;
        }

        public String getIsachievement() {
            return isachievement;
        }

        public void setIsachievement(String isachievement) {
            this.isachievement = isachievement;
        }

        public String getForceinsurance() {
            return forceinsurance;
        }

        public void setForceinsurance(String forceinsurance) {
            this.forceinsurance = forceinsurance;
        }

        public String getSportclassparent() {
            return sportclassparent;
        }

        public void setSportclassparent(String sportclassparent) {
            this.sportclassparent = sportclassparent;
        }

        public String getPunchkil() {
            return punchkil;
        }

        public void setPunchkil(String punchkil) {
            this.punchkil = punchkil;
        }

        public String getPunchdays() {
            return punchdays;
        }

        public void setPunchdays(String punchdays) {
            this.punchdays = punchdays;
        }

        /**
         * Declared between methods; Java applies the same null default wherever a field sits in
         * the class body, so its position has no effect.
         */
        private ReportDescriptionBean reportDescription;

        public String getSportclass() {
            return sportclass;
        }

        public void setSportclass(String sportclass) {
            this.sportclass = sportclass;
        }

        public String getQualidesc() {
            return qualidesc;
        }

        public void setQualidesc(String qualidesc) {
            this.qualidesc = qualidesc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrganizer() {
            return organizer;
        }

        public void setOrganizer(String organizer) {
            this.organizer = organizer;
        }

        public String getImgid() {
            return imgid;
        }

        public void setImgid(String imgid) {
            this.imgid = imgid;
        }

        /**
         * Returns 0 when setTotalnum was never called.
         */
        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        /**
         * Returns 0 when setTimestatuscode was never called.
         */
        public int getTimestatuscode() {
            return timestatuscode;
        }

        public void setTimestatuscode(int timestatuscode) {
            this.timestatuscode = timestatuscode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAchievementtime() {
            return achievementtime;
        }

        public void setAchievementtime(String achievementtime) {
            this.achievementtime = achievementtime;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSponsorname() {
            return sponsorname;
        }

        public void setSponsorname(String sponsorname) {
            this.sponsorname = sponsorname;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getImgidpath() {
            return imgidpath;
        }

        public void setImgidpath(String imgidpath) {
            this.imgidpath = imgidpath;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * reportstatuscode is a String even though timestatuscode is an int, so the two code
         * fields cannot be compared directly without conversion.
         */
        public String getReportstatuscode() {
            return reportstatuscode;
        }

        public void setReportstatuscode(String reportstatuscode) {
            this.reportstatuscode = reportstatuscode;
        }

        public String getDataname() {
            return dataname;
        }

        public void setDataname(String dataname) {
            this.dataname = dataname;
        }

        public String getMatchstatuscode() {
            return matchstatuscode;
        }

        public void setMatchstatuscode(String matchstatuscode) {
            this.matchstatuscode = matchstatuscode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOrganizer2() {
            return organizer2;
        }

        public void setOrganizer2(String organizer2) {
            this.organizer2 = organizer2;
        }

        /**
         * Returns the raw text given to setMaxnum, or null; no parsing happens here.
         */
        public String getMaxnum() {
            return maxnum;
        }

        public void setMaxnum(String maxnum) {
            this.maxnum = maxnum;
        }

        public String getNamelisttxt() {
            return namelisttxt;
        }

        public void setNamelisttxt(String namelisttxt) {
            this.namelisttxt = namelisttxt;
        }

        public String getOrganizer3() {
            return organizer3;
        }

        public void setOrganizer3(String organizer3) {
            this.organizer3 = organizer3;
        }

        public String getOrderrefundflag() {
            return orderrefundflag;
        }

        public void setOrderrefundflag(String orderrefundflag) {
            this.orderrefundflag = orderrefundflag;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getManagername() {
            return managername;
        }

        public void setManagername(String managername) {
            this.managername = managername;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getAchievementtype() {
            return achievementtype;
        }

        public void setAchievementtype(String achievementtype) {
            this.achievementtype = achievementtype;
        }

        public String getUserreport() {
            return userreport;
        }

        public void setUserreport(String userreport) {
            this.userreport = userreport;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getReportbegintime() {
            return reportbegintime;
        }

        public void setReportbegintime(String reportbegintime) {
            this.reportbegintime = reportbegintime;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public String getRefundflag() {
            return refundflag;
        }

        public void setRefundflag(String refundflag) {
            this.refundflag = refundflag;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getReportendtime() {
            return reportendtime;
        }

        public void setReportendtime(String reportendtime) {
            this.reportendtime = reportendtime;
        }

        public String getMatchtype() {
            return matchtype;
        }

        public void setMatchtype(String matchtype) {
            this.matchtype = matchtype;
        }

        public String getMatchtatus() {
            return matchtatus;
        }

        public void setMatchtatus(String matchtatus) {
            this.matchtatus = matchtatus;
        }

        public String getInsurancedname() {
            return insurancedname;
        }

        public void setInsurancedname(String insurancedname) {
            this.insurancedname = insurancedname;
        }

        public String getReportstatus() {
            return reportstatus;
        }

        public void setReportstatus(String reportstatus) {
            this.reportstatus = reportstatus;
        }

        public String getInsuranceurl() {
            return insuranceurl;
        }

        public void setInsuranceurl(String insuranceurl) {
            this.insuranceurl = insuranceurl;
        }

        public String getImglist() {
            return imglist;
        }

        public void setImglist(String imglist) {
            this.imglist = imglist;
        }

        public String getImglistpath() {
            return imglistpath;
        }

        public void setImglistpath(String imglistpath) {
            this.imglistpath = imglistpath;
        }

        public String getInsurancedocid() {
            return insurancedocid;
        }

        public void setInsurancedocid(String insurancedocid) {
            this.insurancedocid = insurancedocid;
        }

        public String getInsuranceexpurl() {
            return insuranceexpurl;
        }

        public void setInsuranceexpurl(String insuranceexpurl) {
            this.insuranceexpurl = insuranceexpurl;
        }

        public String getInsuranceflag() {
            return insuranceflag;
        }

        public void setInsuranceflag(String insuranceflag) {
            this.insuranceflag = insuranceflag;
        }

        public String getInsuranceids() {
            return insuranceids;
        }

        public void setInsuranceids(String insuranceids) {
            this.insuranceids = insuranceids;
        }

        public String getInsuranceprice() {
            return insuranceprice;
        }

        public void setInsuranceprice(String insuranceprice) {
            this.insuranceprice = insuranceprice;
        }

        /**
         * Returns the stored list itself, not a copy, so callers iterating it see later changes
         * made through the setter's original reference.
         */
        public List<SaishiDetailItemsPojo> getMatchintroducelist() {
            return matchintroducelist;
        }

        /**
         * Accepts null or any List implementation and keeps it as is; no defensive copy is made.
         */
        public void setMatchintroducelist(List<SaishiDetailItemsPojo> matchintroducelist) {
            this.matchintroducelist = matchintroducelist;
        }

        public String getMatchresultstatus() {
            return matchresultstatus;
        }

        public void setMatchresultstatus(String matchresultstatus) {
            this.matchresultstatus = matchresultstatus;
        }

        public String getMatchshareurl() {
            return matchshareurl;
        }

        public void setMatchshareurl(String matchshareurl) {
            this.matchshareurl = matchshareurl;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        /**
         * Returns 0 when setReportnum was never called.
         */
        public int getReportnum() {
            return reportnum;
        }

        public void setReportnum(int reportnum) {
            this.reportnum = reportnum;
        }

        /**
         * Returns 0 when setTimenums was never called.
         */
        public int getTimenums() {
            return timenums;
        }

        public void setTimenums(int timenums) {
            this.timenums = timenums;
        }

        public String getTimestatus() {
            return timestatus;
        }

        public void setTimestatus(String timestatus) {
            this.timestatus = timestatus;
        }

        /**
         * Returns null until setReportDescription is called, so reading checkIn, state or other
         * nested fields needs a null check on this result first.
         */
        public ReportDescriptionBean getReportDescription() {
            return reportDescription;
        }

        /**
         * Stores the given bean reference; later changes to that bean show up through
         * getReportDescription without calling this again.
         */
        public void setReportDescription(ReportDescriptionBean reportDescription) {
            this.reportDescription = reportDescription;
        }

        /**
         * Static nested bean reached only through ResBean.reportDescription; like ResBean it can
         * be built on its own and attached later.
         */
        public static class ReportDescriptionBean {
            /**
             * checkIn is a primitive int and so reads as 0 when unset, while name, remainingDays
             * and state are Strings that read as null.
             */
            private int checkIn;
            private String name;
            /**
             * remainingDays is text, not a count, so any arithmetic on it needs parsing and a null
             * check by the caller.
             */
            private String remainingDays;
            private String state;

            /**
             * Reads orderstatus, which is declared just below; Java lets methods refer to a field
             * declared later in the same class.
             */
            public String getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(String orderstatus) {
                this.orderstatus = orderstatus;
            }

            /**
             * Declared after its accessors; this ordering is legal and has no effect on its null
             * default.
             */
            private String orderstatus;


            /**
             * todaystate and state are separate fields; setting one never changes the other.
             */
            private String todaystate;

            public String getTodaystate() {
                return todaystate;
            }

            public void setTodaystate(String todaystate) {
                this.todaystate = todaystate;
            }

            /**
             * Like the other String fields here, teamname is null until setTeamname runs.
             */
            private String teamname;

            public String getTeamname() {
                return teamname;
            }

            public void setTeamname(String teamname) {
                this.teamname = teamname;
            }

            /**
             * Returns 0 when setCheckIn was never called.
             */
            public int getCheckIn() {
                return checkIn;
            }

            public void setCheckIn(int checkIn) {
                this.checkIn = checkIn;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns exactly the String given to setRemainingDays, with no conversion.
             */
            public String getRemainingDays() {
                return remainingDays;
            }

            public void setRemainingDays(String remainingDays) {
                this.remainingDays = remainingDays;
            }

            /**
             * Returns the state value as stored, independent of todaystate and orderstatus.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
