/*
 * Holds a parsed server reply for a list of report projects: a code, a message and a res body that
 * carries an integer isreport flag and the list of project items. Every class here only stores
 * values through getters and setters, with no checks or conversions. Each DatalistBean is one
 * project row. ReportAllPeopleProjectAdapter reads its event name, event description, thumbnail
 * path, muststatus, hasvideo and reportStatus to draw a row. It also writes reportStatus back when
 * a row's checkbox changes, so the bean holds UI state as well as server data.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

public class ReportProjectPojo {

    /**
     * Payload of the reply; stays null until setRes is called, so callers must check it before
     * reading isreport or datalist.
     */
    private ResBean res;
    private String code;
    private String msg;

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
     * Body of the reply: a report flag plus the rows to show; nested static so it can be built
     * without an outer instance.
     */
    public static class ResBean {
        /**
         * Kept as a plain int, so it reads as 0 until set; no value range is enforced here.
         */
        private int isreport;

        public int getIsreport() {
            return isreport;
        }

        public void setIsreport(int isreport) {
            this.isreport = isreport;
        }





        /**
         * Rows handed to ReportAllPeopleProjectAdapter; the adapter keeps this same list object
         * and later clears and refills it in place.
         */
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * One project row; most values are kept as strings, including counts and limits, so any
         * numeric use must parse them first.
         */
        public static class DatalistBean {
            private int membercount;
            private String status;
            /**
             * Typed as Object, so it holds whatever value the parser supplies for this field;
             * callers must check its runtime type before casting.
             */
            private Object lastedittime;
            /**
             * The four male and female limit fields are plain strings with no check that the lower
             * value stays below the upper one.
             */
            private String malelowerlimit;
            private Object createuid;
            private String id;
            private String isdelete;
            private String maleupperlimit;
            private Object lastedituid;
            private String createtime;
            /**
             * The adapter treats the exact string "1" as a required project: it shows the
             * must-select icon and ticks the checkbox, whatever reportStatus says.
             */
            private String muststatus;
            private String femaleupperlimit;
            private String femalelowerlimit;
            private String name;
            private String videopath;
            private String descs;
            private String videoimgpath;
            private String video;
            private String videoimg;

            /**
             * The adapter hides the have-report mark only when this is exactly "100" or "0"; null
             * or any other value, such as "1", leaves the mark visible.
             */
            public String getHasvideo() {
                return hasvideo;
            }

            public void setHasvideo(String hasvideo) {
                this.hasvideo = hasvideo;
            }

            private String hasvideo;

            public String getRecordid() {
                return recordid;
            }

            public void setRecordid(String recordid) {
                this.recordid = recordid;
            }

            private String recordid;
            /**
             * Per-row selection state; defaults to false, and the adapter's checkbox listener
             * overwrites it on each check change.
             */
            private boolean reportStatus;

            public boolean isReportStatus() {
                return reportStatus;
            }

            public void setReportStatus(boolean reportStatus) {
                this.reportStatus = reportStatus;
            }

            public String getMaleupperlimit() {
                return maleupperlimit;
            }

            public void setMaleupperlimit(String maleupperlimit) {
                this.maleupperlimit = maleupperlimit;
            }

            public int getMembercount() {
                return membercount;
            }

            public void setMembercount(int membercount) {
                this.membercount = membercount;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getFemalelowerlimit() {
                return femalelowerlimit;
            }

            public void setFemalelowerlimit(String femalelowerlimit) {
                this.femalelowerlimit = femalelowerlimit;
            }

            /**
             * The adapter shows this as the row subtitle, not descs, so the row stays blank when
             * only descs is filled.
             */
            public String getEventdescs() {
                return eventdescs;
            }

            public void setEventdescs(String eventdescs) {
                this.eventdescs = eventdescs;
            }

            private String eventdescs;

            public Object getLastedittime() {
                return lastedittime;
            }

            public void setLastedittime(Object lastedittime) {
                this.lastedittime = lastedittime;
            }

            public String getVideoimg() {
                return videoimg;
            }

            public void setVideoimg(String videoimg) {
                this.videoimg = videoimg;
            }

            public String getMuststatus() {
                return muststatus;
            }

            public void setMuststatus(String muststatus) {
                this.muststatus = muststatus;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            /**
             * Row title in the adapter; name is a separate field that the adapter does not read.
             */
            public String getEventname() {
                return eventname;
            }

            public void setEventname(String eventname) {
                this.eventname = eventname;
            }

            public String getFemaleupperlimit() {
                return femaleupperlimit;
            }

            public void setFemaleupperlimit(String femaleupperlimit) {
                this.femaleupperlimit = femaleupperlimit;
            }

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public String getMalelowerlimit() {
                return malelowerlimit;
            }

            public void setMalelowerlimit(String malelowerlimit) {
                this.malelowerlimit = malelowerlimit;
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

            /**
             * Another Object-typed value, left untyped like the edit time and user ids, so its
             * runtime type depends on the incoming data.
             */
            public Object getVideolength() {
                return videolength;
            }

            public void setVideolength(Object videolength) {
                this.videolength = videolength;
            }

            public Object getLastedituid() {
                return lastedituid;
            }

            public void setLastedituid(Object lastedituid) {
                this.lastedituid = lastedituid;
            }

            /**
             * The adapter loads this path as the row thumbnail; when it is null or fails to load,
             * the adapter shows its default drawable.
             */
            public String getVideoimgpath() {
                return videoimgpath;
            }

            public void setVideoimgpath(String videoimgpath) {
                this.videoimgpath = videoimgpath;
            }

            private Object videolength;
            private String eventname;
            public Object getCreateuid() {
                return createuid;
            }

            public void setCreateuid(Object createuid) {
                this.createuid = createuid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }


            public String getVideopath() {
                return videopath;
            }

            public void setVideopath(String videopath) {
                this.videopath = videopath;
            }

        }
    }
}
