/*
 * Data holders for a response whose res contains the homework statistics directly: three average
 * rates, a homework count and the list of homework items. No class list is included. A caller
 * fills the objects through the setters and reads them through the getters, and no method
 * validates or converts anything. Apart from the int count, every field is a String or a list and
 * stays null until it is set.
 */
package com.prilatro.main.motionPack.Leader.LeaderPojo;

import java.util.List;

/**
 * Same msg, res and code envelope as TeacherHistoryClassPojo, but res here is the statistics block
 * itself rather than a wrapper around it.
 */
public class TeacherHistorySelectClassPojo {

    /**
     * msg :
     * res : {"aveCompleteRate":"","avePassRate":"","aveScoreRate":"","homeworkCount":0,"homeworkjsonarr":[]}
     * code : 200
     */

    private String msg;
    private ResBean res;
    /**
     * Text, so a status check must use string equality.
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
     * Flat counterpart of TeacherHistoryClassPojo's DefaultClassWorkStatisticsBean. The same five
     * names sit directly under res, without a nested statistics object.
     */
    public static class ResBean {
        /**
         * aveCompleteRate :
         * avePassRate :
         * aveScoreRate :
         * homeworkCount : 0
         * homeworkjsonarr : []
         */

        private String aveCompleteRate;
        /**
         * A primitive int, so it reads 0 when never set and an absent count cannot be told apart
         * from a real zero. It also differs from the String count in the sibling class.
         */
        private int homeworkCount;
        private String avePassRate;
        private String aveScoreRate;
        /**
         * Null until set, and possibly empty, so both cases need a check before the first element
         * is read.
         */
        private List<HomeworkjsonarrBean> homeworkjsonarr;

        public String getAveCompleteRate() {
            return aveCompleteRate;
        }

        public void setAveCompleteRate(String aveCompleteRate) {
            this.aveCompleteRate = aveCompleteRate;
        }

        public int getHomeworkCount() {
            // Returns the primitive value, so a caller never sees null here, unlike the String
            // averages.
            return homeworkCount;
        }

        public void setHomeworkCount(int homeworkCount) {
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
            // Returns the stored list reference, so changes made through it affect this bean.
            return homeworkjsonarr;
        }

        public void setHomeworkjsonarr(List<HomeworkjsonarrBean> homeworkjsonarr) {
            this.homeworkjsonarr = homeworkjsonarr;
        }

        /**
         * Same nineteen String fields as TeacherHistoryClassPojo's HomeworkjsonarrBean, but a
         * separate nested type, so an instance of one cannot be assigned to the other without
         * copying field by field.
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
             * A single string, not a list of ids.
             */
            private String classidlist;
            private String completePercent;
            private String createtime;
            private String endtime;
            private String id;
            private String imglist;
            private String isdelete;
            private String name;
            private String passPercent;
            /**
             * scorePercent, passPercent and completePercent are unparsed text, so any numeric use
             * needs a parse that tolerates empty values.
             */
            private String scorePercent;
            /**
             * Status is textual, compared only as a string.
             */
            private String status;
            private String teacherid;
            private String teacheruid;
            private String videoid;
            private String videoimgid;
            private String videolength;
            private String workcontent;
            private String workname;

            /**
             * Each accessor pair below reads or writes only the field it names, in an order
             * unrelated to the declarations.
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
