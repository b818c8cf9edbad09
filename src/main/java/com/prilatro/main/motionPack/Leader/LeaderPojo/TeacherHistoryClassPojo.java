/*
 * Plain data holders for a response of the form msg, res, code, where res carries a default block
 * of class homework statistics and a list of classes. Data enters only through the setters and
 * leaves through the getters: a caller fills an outer object, its ResBean, the statistics bean and
 * each homework entry, then reads them back. Any field that is never set stays null. The setters
 * store list and object references exactly as given, with no copying, checks or conversion, so
 * every numeric-looking value stays a String.
 */
package com.prilatro.main.motionPack.Leader.LeaderPojo;

import com.prilatro.main.motionPack.Pojo.ClassListBean;

import java.util.List;

/**
 * Top-level envelope: msg and code sit beside the res payload, which holds everything specific to
 * this response.
 */
public class TeacherHistoryClassPojo {

    private String msg;
    /**
     * Null until setRes is called, so a caller must check it before reading the statistics or the
     * class list.
     */
    private ResBean res;
    /**
     * Kept as a String, so a caller testing it must compare strings with equals rather than
     * compare ints.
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
     * Payload with two independent parts: the default statistics object and the class list. Either
     * can be null while the other is set.
     */
    public static class ResBean {
        /**
         * defaultClassWorkStatistics : {"aveCompleteRate":"","avePassRate":"","aveScoreRate":"","homeworkCount":"","homeworkjsonarr":[]}
         */

        private DefaultClassWorkStatisticsBean defaultClassWorkStatistics;
        /**
         * Reuses ClassListBean from the shared Pojo package rather than a nested type, so it
         * shares that type with whatever other code uses ClassListBean.
         */
        private List<ClassListBean> classList;

        public DefaultClassWorkStatisticsBean getDefaultClassWorkStatistics() {
            return defaultClassWorkStatistics;
        }

        public void setDefaultClassWorkStatistics(DefaultClassWorkStatisticsBean defaultClassWorkStatistics) {
            this.defaultClassWorkStatistics = defaultClassWorkStatistics;
        }

        public List<ClassListBean> getClassList() {
            // Returns the stored list itself, so adding or removing entries through the result
            // changes this object.
            return classList;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        /**
         * Aggregate figures plus the homework items behind them. The four summary values are
         * strings, so any arithmetic on them needs an explicit parse, and that parse fails on the
         * empty values shown in the sample.
         */
        public static class DefaultClassWorkStatisticsBean {
            /**
             * aveCompleteRate :
             * avePassRate :
             * aveScoreRate :
             * homeworkCount :
             * homeworkjsonarr : []
             */

            private String aveCompleteRate;
            private String avePassRate;
            private String aveScoreRate;
            /**
             * A String here, while TeacherHistorySelectClassPojo.ResBean keeps the same name as an
             * int, so code moving a value between the two types must convert it.
             */
            private String homeworkCount;
            /**
             * Null when never set. It can also be an empty list, as in the sample, so check for
             * both before indexing.
             */
            private List<HomeworkjsonarrBean> homeworkjsonarr;

            public String getAveCompleteRate() {
                return aveCompleteRate;
            }

            public void setAveCompleteRate(String aveCompleteRate) {
                this.aveCompleteRate = aveCompleteRate;
            }

            public String getHomeworkCount() {
                return homeworkCount;
            }

            public void setHomeworkCount(String homeworkCount) {
                this.homeworkCount = homeworkCount;
            }

            public String getAvePassRate() {
                return avePassRate;
            }

            public void setAvePassRate(String avePassRate) {
                this.avePassRate = avePassRate;
            }

            public String getAveScoreRate() {
                return aveScoreRate;
            }

            public void setAveScoreRate(String aveScoreRate) {
                this.aveScoreRate = aveScoreRate;
            }

            public List<HomeworkjsonarrBean> getHomeworkjsonarr() {
                // Hands back the live list reference, not a copy.
                return homeworkjsonarr;
            }

            public void setHomeworkjsonarr(List<HomeworkjsonarrBean> homeworkjsonarr) {
                this.homeworkjsonarr = homeworkjsonarr;
            }

            /**
             * One homework record. All nineteen fields are Strings, including ids, times,
             * percentages and flags, so comparisons and sorting on them are textual: "10" sorts
             * before "9".
             */
            public static class HomeworkjsonarrBean {
                /**
                 * begintime :
                 * classidlist :
                 * completePercent :
                 * createtime :
                 * endtime :
                 * id :
                 * imglist :
                 * isdelete :
                 * name :
                 * passPercent :
                 * scorePercent :
                 * status :
                 * teacherid :
                 * teacheruid :
                 * videoid :
                 * videoimgid :
                 * videolength :
                 * workcontent :
                 * workname :
                 */

                private String begintime;
                /**
                 * A single string rather than a List, so any separation into individual class ids
                 * is left to whoever reads it.
                 */
                private String classidlist;
                private String completePercent;
                private String createtime;
                private String endtime;
                private String id;
                /**
                 * Also a single string, not a collection of images.
                 */
                private String imglist;
                /**
                 * isdelete and status are plain strings, so a test on them is a string comparison
                 * and a null field fails any equals called on it.
                 */
                private String isdelete;
                private String name;
                /**
                 * The three percentage fields match the aveCompleteRate, avePassRate and
                 * aveScoreRate summaries one level up, and are likewise unparsed text.
                 */
                private String passPercent;
                private String scorePercent;
                private String status;
                private String teacherid;
                private String teacheruid;
                private String videoid;
                private String videoimgid;
                private String videolength;
                private String workcontent;
                private String workname;

                /**
                 * The accessors below are in a different order from the field list, but each pair
                 * reads and writes exactly the field it names, with no side effects.
                 */
                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getWorkname() {
                    return workname;
                }

                public void setWorkname(String workname) {
                    this.workname = workname;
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

                public String getVideoid() {
                    return videoid;
                }

                public void setVideoid(String videoid) {
                    this.videoid = videoid;
                }

                public String getImglist() {
                    return imglist;
                }

                public void setImglist(String imglist) {
                    this.imglist = imglist;
                }

                public String getTeacheruid() {
                    return teacheruid;
                }

                public void setTeacheruid(String teacheruid) {
                    this.teacheruid = teacheruid;
                }

                public String getTeacherid() {
                    return teacherid;
                }

                public void setTeacherid(String teacherid) {
                    this.teacherid = teacherid;
                }

                public String getScorePercent() {
                    return scorePercent;
                }

                public void setScorePercent(String scorePercent) {
                    this.scorePercent = scorePercent;
                }

                public String getVideoimgid() {
                    return videoimgid;
                }

                public void setVideoimgid(String videoimgid) {
                    this.videoimgid = videoimgid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCompletePercent() {
                    return completePercent;
                }

                public void setCompletePercent(String completePercent) {
                    this.completePercent = completePercent;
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

                public String getVideolength() {
                    return videolength;
                }

                public void setVideolength(String videolength) {
                    this.videolength = videolength;
                }

                public String getPassPercent() {
                    return passPercent;
                }

                public void setPassPercent(String passPercent) {
                    this.passPercent = passPercent;
                }

                public String getWorkcontent() {
                    return workcontent;
                }

                public void setWorkcontent(String workcontent) {
                    this.workcontent = workcontent;
                }

                public String getClassidlist() {
                    return classidlist;
                }

                public void setClassidlist(String classidlist) {
                    this.classidlist = classidlist;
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
}
