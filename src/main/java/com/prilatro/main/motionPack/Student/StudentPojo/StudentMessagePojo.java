/*
 * Holds a reply made of a message string, a code string and a ResBean payload as plain mutable
 * fields with getters and setters, and no logic, validation or conversion. ResBean carries a class
 * name, a name and two percentage strings, plus one list of WeekHomeWorkListBean entries and two
 * separate lists of HistoryHomeworkListBean entries. Each WeekHomeWorkListBean may also hold a
 * list of ImgarrBean image paths. Data goes in only through setters and comes out only through
 * getters, so no call order is needed. Every field stays null until its setter runs, and lists are
 * kept by reference, so changing a list after setting or fetching it also changes this object.
 */
package com.prilatro.main.motionPack.Student.StudentPojo;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor is the only one and leaves
 * msg, res and code null. Object's equals and hashCode are inherited, so two instances holding the
 * same field values still compare unequal, and using them as map keys matches by identity only.
 */
public class StudentMessagePojo {

    /**
     * msg and code are returned exactly as set; nothing here links the code value to whether res
     * is filled, so a caller can't infer one from the other.
     */
    private String msg;
    /**
     * The whole payload hangs off this one reference. Nothing in this class creates a ResBean, so
     * code that reaches into res must check it for null first.
     */
    private ResBean res;
    /**
     * Kept as text rather than a number, so any numeric comparison needs the caller to parse it.
     * Parsing an unset value means parsing null, which Integer.parseInt rejects with a
     * NumberFormatException.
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

    /**
     * Stores the given reference as is, with no copy. A later change made through that ResBean's
     * setters shows up in this message too, and one ResBean set on two messages is shared by both.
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
     * Static nested, so it can be built as new StudentMessagePojo.ResBean() without an outer
     * instance and attached later through setRes. It also declares no constructor, so all seven
     * fields start null.
     */
    public static class ResBean {

        private String classname;
        private String name;
        /**
         * Both percentages are strings stored exactly as given, with no range check and no
         * handling of a percent sign. A caller that needs a number must parse and bound the value
         * itself.
         */
        private String passPercent;
        /**
         * The getter and setter keep this exact spelling, getCompltetPercent and
         * setCompltetPercent. Any code or name-based mapping that reaches this value must use the
         * same spelling to find it.
         */
        private String compltetPercent;
        /**
         * Its entries differ in shape from the history entries: six fields of WeekHomeWorkListBean
         * are typed Object where HistoryHomeworkListBean uses String.
         */
        private List<WeekHomeWorkListBean> weekHomeWorkList;
        /**
         * historyResult and historyHomeworkList share the element type but are separate fields.
         * Setting one leaves the other untouched, so code that reads history must use whichever
         * list was actually filled.
         */
        private List<HistoryHomeworkListBean> historyResult;
        private List<HistoryHomeworkListBean> historyHomeworkList;

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassPercent() {
            return passPercent;
        }

        public void setPassPercent(String passPercent) {
            this.passPercent = passPercent;
        }

        public String getCompltetPercent() {
            return compltetPercent;
        }

        public void setCompltetPercent(String compltetPercent) {
            this.compltetPercent = compltetPercent;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing entries through the
         * result changes this ResBean, and the result is null until setWeekHomeWorkList runs.
         */
        public List<WeekHomeWorkListBean> getWeekHomeWorkList() {
            return weekHomeWorkList;
        }

        /**
         * Keeps the caller's list reference, so entries the caller adds to that list afterwards
         * also appear here.
         */
        public void setWeekHomeWorkList(List<WeekHomeWorkListBean> weekHomeWorkList) {
            this.weekHomeWorkList = weekHomeWorkList;
        }

        public List<HistoryHomeworkListBean> getHistoryResult() {
            return historyResult;
        }

        /**
         * Replaces only historyResult; historyHomeworkList keeps whatever value it had before.
         */
        public void setHistoryResult(List<HistoryHomeworkListBean> historyResult) {
            this.historyResult = historyResult;
        }

        public List<HistoryHomeworkListBean> getHistoryHomeworkList() {
            return historyHomeworkList;
        }

        /**
         * Replaces only historyHomeworkList; historyResult is not touched.
         */
        public void setHistoryHomeworkList(List<HistoryHomeworkListBean> historyHomeworkList) {
            this.historyHomeworkList = historyHomeworkList;
        }

        /**
         * Static nested inside ResBean, created as new
         * StudentMessagePojo.ResBean.WeekHomeWorkListBean(). It does nothing beyond field access,
         * and every field starts null.
         */
        public static class WeekHomeWorkListBean {

            /**
             * videolength, completetime, firstimgid, scoretime, scoreteacherid and comment are
             * typed Object here, so they accept any value. A reader must test the runtime type
             * with instanceof before casting, since a cast to the wrong type throws
             * ClassCastException.
             */
            private Object videolength;
            private String homeworkid;
            private String filepath;
            private Object completetime;
            private Object firstimgid;
            private String videoimgid;
            private Object scoretime;
            /**
             * endtime, begintime and createtime are plain strings with no format check. Comparing
             * or ordering them as times needs the caller to parse them first.
             */
            private String endtime;
            /**
             * expiredflag, startflag, isdelete, scorestatus and status take any string. Nothing
             * here limits them to a fixed set of values or keeps them consistent with one another.
             */
            private String expiredflag;
            private String score;
            private String createtime;
            private String begintime;
            private Object scoreteacherid;
            private String name;
            private String studentid;
            private Object comment;
            private String isdelete;
            private String scorestatus;
            private String startflag;
            private String workname;
            private String status;
            private String workcontent;
            private String teacherid;
            /**
             * teachervideolength is a String while videolength is an Object. The two are stored
             * separately, and neither is derived from the other.
             */
            private String teachervideolength;
            private String workvideoid;
            private String videopath;
            private String videoimgpath;
            private String videoid;
            private String id;
            /**
             * imglist is a single string kept beside the imgarr list. They are stored
             * independently, and nothing here keeps them in step.
             */
            private String imglist;
            private String teachernickname;
            private List<ImgarrBean> imgarr;

            /**
             * Returns whatever object was stored, so its runtime type depends entirely on what the
             * caller of setVideolength passed in.
             */
            public Object getVideolength() {
                return videolength;
            }

            public void setVideolength(Object videolength) {
                this.videolength = videolength;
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

            public Object getCompletetime() {
                return completetime;
            }

            public void setCompletetime(Object completetime) {
                this.completetime = completetime;
            }

            public Object getFirstimgid() {
                return firstimgid;
            }

            public void setFirstimgid(Object firstimgid) {
                this.firstimgid = firstimgid;
            }

            public String getVideoimgid() {
                return videoimgid;
            }

            public void setVideoimgid(String videoimgid) {
                this.videoimgid = videoimgid;
            }

            public Object getScoretime() {
                return scoretime;
            }

            public void setScoretime(Object scoretime) {
                this.scoretime = scoretime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getExpiredflag() {
                return expiredflag;
            }

            public void setExpiredflag(String expiredflag) {
                this.expiredflag = expiredflag;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getBegintime() {
                return begintime;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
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

            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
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

            public String getStartflag() {
                return startflag;
            }

            public void setStartflag(String startflag) {
                this.startflag = startflag;
            }

            public String getWorkname() {
                return workname;
            }

            public void setWorkname(String workname) {
                this.workname = workname;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getWorkcontent() {
                return workcontent;
            }

            public void setWorkcontent(String workcontent) {
                this.workcontent = workcontent;
            }

            public String getTeacherid() {
                return teacherid;
            }

            public void setTeacherid(String teacherid) {
                this.teacherid = teacherid;
            }

            public String getTeachervideolength() {
                return teachervideolength;
            }

            public void setTeachervideolength(String teachervideolength) {
                this.teachervideolength = teachervideolength;
            }

            public String getWorkvideoid() {
                return workvideoid;
            }

            public void setWorkvideoid(String workvideoid) {
                this.workvideoid = workvideoid;
            }

            public String getVideopath() {
                return videopath;
            }

            public void setVideopath(String videopath) {
                this.videopath = videopath;
            }

            public String getVideoimgpath() {
                return videoimgpath;
            }

            public void setVideoimgpath(String videoimgpath) {
                this.videoimgpath = videoimgpath;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImglist() {
                return imglist;
            }

            public void setImglist(String imglist) {
                this.imglist = imglist;
            }

            public String getTeachernickname() {
                return teachernickname;
            }

            public void setTeachernickname(String teachernickname) {
                this.teachernickname = teachernickname;
            }

            /**
             * Returns the stored list reference, or null when setImgarr was never called. Changes
             * made through the returned list reach this entry.
             */
            public List<ImgarrBean> getImgarr() {
                return imgarr;
            }

            public void setImgarr(List<ImgarrBean> imgarr) {
                this.imgarr = imgarr;
            }

            /**
             * Holds one image path. An imgarr entry with a null path is possible, because nothing
             * here rejects one.
             */
            public static class ImgarrBean {
                private String imgfilepath;

                public String getImgfilepath() {
                    return imgfilepath;
                }

                public void setImgfilepath(String imgfilepath) {
                    this.imgfilepath = imgfilepath;
                }
            }
        }

        /**
         * One entry type serves both history lists of ResBean. Unlike WeekHomeWorkListBean, every
         * field here is a String, including videolength, completetime, firstimgid, scoretime,
         * scoreteacherid and comment, so values copied over from a week entry must be converted
         * from Object. The class declares no constructor, so all fields start null.
         */
        public static class HistoryHomeworkListBean {

            private String videolength;
            private String homeworkid;
            private String filepath;
            private String teacherimgpath;
            private String completetime;
            private String firstimgid;
            private String firstimgpath;
            private String scoretime;
            private String endtime;
            private String score;
            /**
             * teachername, teacheruid, teachernickname, teacherimgpath and teacherheadimg are
             * separate fields, each with its own accessors. Setting one fills none of the others.
             */
            private String teachername;
            private String teacheruid;
            private String createtime;
            private String begintime;
            private String classid;
            private String classname;
            private String grade;
            private String scoreteacherid;
            private String name;
            private String studentnumber;
            /**
             * classss is a field apart from classid, classname and grade, with its own getter and
             * setter; none of the four is derived from another.
             */
            private String classss;
            private String studentid;
            /**
             * comment and coment are two independent fields. A value set through setComent is not
             * returned by getComment, and the reverse, so a reader must pick the field that was
             * filled.
             */
            private String comment;
            private String isdelete;
            private String scorestatus;
            private String workname;
            private String isbeginnotice;
            private String status;
            private String workcontent;
            private String workvideoid;
            private String id;
            private String teachernickname;
            private String coment;
            private String scoreviewtime;
            private String headimgid;
            private String teacherheadimg;
            private String studentimg;
            /**
             * isnotice and isbeginnotice are both free-form strings, and nothing here ties one to
             * the other.
             */
            private String isnotice;

            /**
             * The accessors here are not in field order, and setHeadimgid sits after the student
             * image accessors. When checking that a field has both a getter and a setter, search
             * by name.
             */
            public String getHeadimgid() {
                return headimgid;
            }

            public String getTeacherheadimg() {
                return teacherheadimg;
            }

            public void setTeacherheadimg(String teacherheadimg) {
                this.teacherheadimg = teacherheadimg;
            }

            public String getStudentimg() {
                return studentimg;
            }

            public void setStudentimg(String studentimg) {
                this.studentimg = studentimg;
            }

            public void setHeadimgid(String headimgid) {
                this.headimgid = headimgid;
            }

            public String getWorkname() {
                return workname;
            }

            public void setWorkname(String workname) {
                this.workname = workname;
            }

            public String getScoreviewtime() {
                return scoreviewtime;
            }

            public void setScoreviewtime(String scoreviewtime) {
                this.scoreviewtime = scoreviewtime;
            }

            public String getTeachernickname() {
                return teachernickname;
            }

            public void setTeachernickname(String teachernickname) {
                this.teachernickname = teachernickname;
            }

            public String getIsnotice() {
                return isnotice;
            }

            public void setIsnotice(String isnotice) {
                this.isnotice = isnotice;
            }

            /**
             * score is text, so a numeric check needs parsing. A null score means the setter never
             * ran or was given null.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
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

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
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

            /**
             * Returns a String here, whereas the getter of the same name on WeekHomeWorkListBean
             * returns Object. Code shared between the two entry types can't treat the results
             * alike.
             */
            public String getVideolength() {
                return videolength;
            }

            public void setVideolength(String videolength) {
                this.videolength = videolength;
            }

            public String getTeacherimgpath() {
                return teacherimgpath;
            }

            public void setTeacherimgpath(String teacherimgpath) {
                this.teacherimgpath = teacherimgpath;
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

            public String getScoretime() {
                return scoretime;
            }

            public void setScoretime(String scoretime) {
                this.scoretime = scoretime;
            }

            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
            }

            public String getTeacheruid() {
                return teacheruid;
            }

            public void setTeacheruid(String teacheruid) {
                this.teacheruid = teacheruid;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getScoreteacherid() {
                return scoreteacherid;
            }

            public void setScoreteacherid(String scoreteacherid) {
                this.scoreteacherid = scoreteacherid;
            }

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

            public String getClassss() {
                return classss;
            }

            public void setClassss(String classss) {
                this.classss = classss;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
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

            public String getIsbeginnotice() {
                return isbeginnotice;
            }

            public void setIsbeginnotice(String isbeginnotice) {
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

            /**
             * Reads coment only. It never falls back to comment when coment is null.
             */
            public String getComent() {
                return coment;
            }

            public void setComent(String coment) {
                this.coment = coment;
            }
        }
    }
}
