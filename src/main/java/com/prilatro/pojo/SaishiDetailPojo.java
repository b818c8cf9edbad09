/*
 * Holds one detailed server reply as a tree of mutable beans: an envelope with code, msg and a
 * single res, whose ResBean carries the scalar details plus lists of MatchclassBean,
 * SaishiDetailItemsPojo, ProjecttypeBean and DownLoadBean entries. The nesting goes res, then
 * matchclass, then classprojectlist, then matchprojectcondition, so a reader must walk down level
 * by level and check each one for null before going further. No field has an initializer and every
 * method only reads or assigns one field, so the state is exactly what the binder or a caller last
 * set. A missing value stays null for String and List fields and 0 for int fields.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class SaishiDetailPojo {
    /**
     * Kept as a String, so callers must compare it with equals rather than ==; it is null when the
     * reply carried no code.
     */
    private String code;
    private String msg;
    /**
     * A single object, unlike the List in SaishiPojo; null when the reply has no res, so getRes()
     * must be checked before any getRes().getX() chain.
     */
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

    /**
     * Static, so an instance can be created without an enclosing SaishiDetailPojo. Other files
     * also declare a ResBean, but each is a separate type, so SaishiDetailPojo.ResBean and
     * SaishiPojo.ResBean cannot stand in for each other.
     */
    public static class ResBean {
        private String address;
        /**
         * Values that look numeric, such as cost, num, totalnum and reportnum, are Strings here,
         * so any arithmetic needs the caller to parse them, and that parse throws on null or
         * non-numeric text.
         */
        private String cost;
        private String descs;
        private String endtime;
        private String id;
        private String imgidpath;
        private String imglistpath;
        private String invitationcode;
        /**
         * Coordinates are Strings; converting them with Double.parseDouble throws
         * NumberFormatException on empty text and NullPointerException on null, so guard both
         * before use.
         */
        private String lat;
        private String lng;
        private String managername;
        /**
         * Top of a three-level nesting: each MatchclassBean holds ClassprojectlistBean entries,
         * and each of those holds MatchprojectconditionBean entries.
         */
        private List<MatchclassBean> matchclass;
        /**
         * This list and matchresultinfo share the element type SaishiDetailItemsPojo, so any code
         * written for that element type works on either list.
         */
        private List<SaishiDetailItemsPojo> matchintroducelist;
        private List<SaishiDetailItemsPojo> matchresultinfo;
        /**
         * An int, so a missing key reads as 0, the same as an explicit 0.
         */
        private int matchresultstatus;
        private String matchshareurl;
        private String num;
        private String organizer;
        private String organizer2;
        private String organizer3;
        private String phone;
        private String qualidesc;
        private String reportbegintime;
        private String reportendtime;
        private String reportnum;
        /**
         * reportstatus is text while reportstatuscode below is an int; the two fields are
         * independent, so setting one does not change the other.
         */
        private String reportstatus;
        private int reportstatuscode;
        private String starttime;
        private String title;
        private String totalnum;
        /**
         * Defaults to 0 when the key is absent, because the field has no initializer.
         */
        private int userreport;
        /**
         * ProjecttypeBean stores projectreportnum as a String, while ClassprojectlistBean stores a
         * field of the same name as an int, so moving a value between them needs a conversion.
         */
        private List<ProjecttypeBean> projecttype;
        private String entrymode;
        private String picturenum;
        private String achievementtype;
        private String type;
        private String activityid;
        private String projectid;
        /**
         * Flags such as insuranceflag are Strings, not booleans, so callers test them with equals
         * against the expected text, and null must be handled first.
         */
        private String insuranceflag;
        private String insurancedname;
        private String insuredamount;
        private String insuranceprice;
        private String insuranceurl;
        private String agechecktime;
        private String insuranceexpurl;
        private String sponsorname;
        private String matchstatuscode;
        /**
         * The element type DownLoadBean is declared outside this file; the list is null when the
         * reply omits it.
         */
        private List<DownLoadBean> downloadlist;
        /**
         * Another status code, held as an int, whereas matchstatuscode just above is a String.
         */
        private int timestatuscode;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgidpath() {
            return imgidpath;
        }

        public void setImgidpath(String imgidpath) {
            this.imgidpath = imgidpath;
        }

        public String getImglistpath() {
            return imglistpath;
        }

        public void setImglistpath(String imglistpath) {
            this.imglistpath = imglistpath;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getManagername() {
            return managername;
        }

        public void setManagername(String managername) {
            this.managername = managername;
        }

        /**
         * Returns the stored list itself, not a copy, so any change made through it is seen by
         * every holder of this ResBean.
         */
        public List<MatchclassBean> getMatchclass() {
            return matchclass;
        }

        /**
         * Stores the given reference unchanged; passing null makes getMatchclass return null
         * again.
         */
        public void setMatchclass(List<MatchclassBean> matchclass) {
            this.matchclass = matchclass;
        }

        /**
         * Returns the same list object that was set, or null if none was set.
         */
        public List<SaishiDetailItemsPojo> getMatchintroducelist() {
            return matchintroducelist;
        }

        public void setMatchintroducelist(List<SaishiDetailItemsPojo> matchintroducelist) {
            this.matchintroducelist = matchintroducelist;
        }

        public List<SaishiDetailItemsPojo> getMatchresultinfo() {
            return matchresultinfo;
        }

        public void setMatchresultinfo(List<SaishiDetailItemsPojo> matchresultinfo) {
            this.matchresultinfo = matchresultinfo;
        }

        /**
         * Returns 0 when never set; callers cannot tell an absent status from a status of 0.
         */
        public int getMatchresultstatus() {
            return matchresultstatus;
        }

        public void setMatchresultstatus(int matchresultstatus) {
            this.matchresultstatus = matchresultstatus;
        }

        public String getMatchshareurl() {
            return matchshareurl;
        }

        public void setMatchshareurl(String matchshareurl) {
            this.matchshareurl = matchshareurl;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOrganizer() {
            return organizer;
        }

        public void setOrganizer(String organizer) {
            this.organizer = organizer;
        }

        public String getOrganizer2() {
            return organizer2;
        }

        public void setOrganizer2(String organizer2) {
            this.organizer2 = organizer2;
        }

        public String getOrganizer3() {
            return organizer3;
        }

        public void setOrganizer3(String organizer3) {
            this.organizer3 = organizer3;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQualidesc() {
            return qualidesc;
        }

        public void setQualidesc(String qualidesc) {
            this.qualidesc = qualidesc;
        }

        public String getReportbegintime() {
            return reportbegintime;
        }

        public void setReportbegintime(String reportbegintime) {
            this.reportbegintime = reportbegintime;
        }

        public String getReportendtime() {
            return reportendtime;
        }

        public void setReportendtime(String reportendtime) {
            this.reportendtime = reportendtime;
        }

        public String getReportnum() {
            return reportnum;
        }

        public void setReportnum(String reportnum) {
            this.reportnum = reportnum;
        }

        public String getReportstatus() {
            return reportstatus;
        }

        public void setReportstatus(String reportstatus) {
            this.reportstatus = reportstatus;
        }

        /**
         * Returns the int code, 0 by default, unrelated to the text in getReportstatus.
         */
        public int getReportstatuscode() {
            return reportstatuscode;
        }

        public void setReportstatuscode(int reportstatuscode) {
            this.reportstatuscode = reportstatuscode;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public int getUserreport() {
            return userreport;
        }

        public void setUserreport(int userreport) {
            this.userreport = userreport;
        }

        public List<ProjecttypeBean> getProjecttype() {
            return projecttype;
        }

        public void setProjecttype(List<ProjecttypeBean> projecttype) {
            this.projecttype = projecttype;
        }

        public String getEntrymode() {
            return entrymode;
        }

        public void setEntrymode(String entrymode) {
            this.entrymode = entrymode;
        }

        public String getPicturenum() {
            return picturenum;
        }

        public void setPicturenum(String picturenum) {
            this.picturenum = picturenum;
        }

        public String getAchievementtype() {
            return achievementtype;
        }

        public void setAchievementtype(String achievementtype) {
            this.achievementtype = achievementtype;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public String getInsuranceflag() {
            return insuranceflag;
        }

        public void setInsuranceflag(String insuranceflag) {
            this.insuranceflag = insuranceflag;
        }

        public String getInsurancedname() {
            return insurancedname;
        }

        public void setInsurancedname(String insurancedname) {
            this.insurancedname = insurancedname;
        }

        public String getInsuredamount() {
            return insuredamount;
        }

        public void setInsuredamount(String insuredamount) {
            this.insuredamount = insuredamount;
        }

        public String getInsuranceprice() {
            return insuranceprice;
        }

        public void setInsuranceprice(String insuranceprice) {
            this.insuranceprice = insuranceprice;
        }

        public String getInsuranceurl() {
            return insuranceurl;
        }

        public void setInsuranceurl(String insuranceurl) {
            this.insuranceurl = insuranceurl;
        }

        public String getAgechecktime() {
            return agechecktime;
        }

        public void setAgechecktime(String agechecktime) {
            this.agechecktime = agechecktime;
        }

        public String getInsuranceexpurl() {
            return insuranceexpurl;
        }

        public void setInsuranceexpurl(String insuranceexpurl) {
            this.insuranceexpurl = insuranceexpurl;
        }

        public String getSponsorname() {
            return sponsorname;
        }

        public void setSponsorname(String sponsorname) {
            this.sponsorname = sponsorname;
        }

        /**
         * Returns a String, unlike getTimestatuscode and getReportstatuscode, which return ints.
         */
        public String getMatchstatuscode() {
            return matchstatuscode;
        }

        public void setMatchstatuscode(String matchstatuscode) {
            this.matchstatuscode = matchstatuscode;
        }

        /**
         * Returns the stored reference, which may be null; iterate only after a null check.
         */
        public List<DownLoadBean> getDownloadlist() {
            return downloadlist;
        }

        public void setDownloadlist(List<DownLoadBean> downloadlist) {
            this.downloadlist = downloadlist;
        }

        public int getTimestatuscode() {
            return timestatuscode;
        }

        public void setTimestatuscode(int timestatuscode) {
            this.timestatuscode = timestatuscode;
        }

        /**
         * One group in matchclass. Its classprojectlist may be null, so check it before looping
         * over its entries.
         */
        public static class MatchclassBean {
            private List<ClassprojectlistBean> classprojectlist;
            private String id;
            private String name;

            /**
             * Returns the list itself, so edits through it change this group's entries in place.
             */
            public List<ClassprojectlistBean> getClassprojectlist() {
                return classprojectlist;
            }

            public void setClassprojectlist(List<ClassprojectlistBean> classprojectlist) {
                this.classprojectlist = classprojectlist;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Second level of the nesting. It sits only in its parent's list and keeps no
             * reference back to the MatchclassBean that holds it.
             */
            public static class ClassprojectlistBean {
                private String classid;
                private String conditiondesc;
                private String cost;
                private String id;
                private String isinsuranceflag;
                /**
                 * An int, 0 when the key is absent, so absent and 0 read the same.
                 */
                private int isreport;
                private List<MatchprojectconditionBean> matchprojectcondition;
                /**
                 * The class enforces no relation between maxnum and minnum; both read 0 when
                 * absent, so a 0 and 0 pair may mean the keys were missing.
                 */
                private int maxnum;
                private int minnum;
                private String name;
                private String teamflag;
                /**
                 * Like maxnum and minnum, these three are ints that default to 0, while cost and
                 * teamflag in this class stay Strings.
                 */
                private int tmembernum;
                private int projectlimitnum;
                private int projectreportnum;

                public String getClassid() {
                    return classid;
                }

                public void setClassid(String classid) {
                    this.classid = classid;
                }

                public String getConditiondesc() {
                    return conditiondesc;
                }

                public void setConditiondesc(String conditiondesc) {
                    this.conditiondesc = conditiondesc;
                }

                public String getCost() {
                    return cost;
                }

                public void setCost(String cost) {
                    this.cost = cost;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIsinsuranceflag() {
                    return isinsuranceflag;
                }

                public void setIsinsuranceflag(String isinsuranceflag) {
                    this.isinsuranceflag = isinsuranceflag;
                }

                public int getIsreport() {
                    return isreport;
                }

                public void setIsreport(int isreport) {
                    this.isreport = isreport;
                }

                /**
                 * Returns the stored condition list, possibly null, without copying it.
                 */
                public List<MatchprojectconditionBean> getMatchprojectcondition() {
                    return matchprojectcondition;
                }

                public void setMatchprojectcondition(List<MatchprojectconditionBean> matchprojectcondition) {
                    this.matchprojectcondition = matchprojectcondition;
                }

                public int getMaxnum() {
                    return maxnum;
                }

                public void setMaxnum(int maxnum) {
                    this.maxnum = maxnum;
                }

                public int getMinnum() {
                    return minnum;
                }

                public void setMinnum(int minnum) {
                    this.minnum = minnum;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTeamflag() {
                    return teamflag;
                }

                public void setTeamflag(String teamflag) {
                    this.teamflag = teamflag;
                }

                public int getTmembernum() {
                    return tmembernum;
                }

                public void setTmembernum(int tmembernum) {
                    this.tmembernum = tmembernum;
                }

                public int getProjectlimitnum() {
                    return projectlimitnum;
                }

                public void setProjectlimitnum(int projectlimitnum) {
                    this.projectlimitnum = projectlimitnum;
                }

                public int getProjectreportnum() {
                    return projectreportnum;
                }

                public void setProjectreportnum(int projectreportnum) {
                    this.projectreportnum = projectreportnum;
                }

                /**
                 * Deepest level: one condition under a ClassprojectlistBean, with no link back to
                 * it.
                 */
                public static class MatchprojectconditionBean {
                    private String conditions;
                    private String namecode;
                    /**
                     * An int here, whereas ResBean.num is a String, so the two cannot be compared
                     * without converting one of them.
                     */
                    private int num;

                    public String getConditions() {
                        return conditions;
                    }

                    public void setConditions(String conditions) {
                        this.conditions = conditions;
                    }

                    public String getNamecode() {
                        return namecode;
                    }

                    public void setNamecode(String namecode) {
                        this.namecode = namecode;
                    }

                    public int getNum() {
                        return num;
                    }

                    public void setNum(int num) {
                        this.num = num;
                    }
                }
            }
        }

        /**
         * Every field is a String, including counts such as projectteamnum, so callers parse them
         * before doing arithmetic.
         */
        public static class ProjecttypeBean {
            private String cost;
            private String name;
            private String projectreportnum;
            private String projectteamnum;
            private String teamflag;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProjectreportnum() {
                return projectreportnum;
            }

            public void setProjectreportnum(String projectreportnum) {
                this.projectreportnum = projectreportnum;
            }

            public String getProjectteamnum() {
                return projectteamnum;
            }

            public void setProjectteamnum(String projectteamnum) {
                this.projectteamnum = projectteamnum;
            }

            public String getTeamflag() {
                return teamflag;
            }

            public void setTeamflag(String teamflag) {
                this.teamflag = teamflag;
            }
        }
    }
}
