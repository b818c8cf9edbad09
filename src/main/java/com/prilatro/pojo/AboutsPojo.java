/*
 * Maps one page of meetups: code and msg describe the reply, and res holds one ResBean per meetup.
 * Each ResBean flattens a meetup with its leader, poster and a list of ReportuserlistBean entries.
 * The top-level id is a boxed Long that only its getter and setter touch. All members are plain
 * getters and setters with no validation, so unset references stay null and the two int fields
 * stay 0.
 */
package com.prilatro.pojo;

import java.util.List;

/**
 * Server response: a page of sport meetups. The first page of the meetup list is cached in the
 * local database.
 */
public class AboutsPojo {
    /**
     * A boxed Long, null until set, so unboxing it without a check throws NullPointerException.
     */
    private Long id;
    private String msg;
    private String code;
    /**
     * The getter returns this same list. Entries keep the order they were added in, and the class
     * never sorts or deduplicates them.
     */
    private List<ResBean> res;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {
        private String id;
        private String title;
        private String sportname;
        private String sporttime;
        private String address;
        /**
         * distance, coast, realnum and usernum arrive as text. Comparing or adding them needs a
         * parse first, and the string "10" sorts before "9" if they are compared unparsed.
         */
        private String distance;
        private String coast;
        private String realnum;
        private String usernum;
        /**
         * reportstatus is a String, while AboutsMessagePojo.ResBean keeps isreport as an int, so
         * code reading both has to handle each type on its own.
         */
        private String reportstatus;
        private String teamleaderid;
        private String teamleadername;
        private String nickname;
        private String headimgpath;
        /**
         * hotflag and min are primitive ints, so a key that is never set reads as 0,
         * indistinguishable from a sent 0.
         */
        private int hotflag;
        private int min;
        /**
         * Same element type as AboutsMessagePojo.ResBean.reportuserlist. Null when the reply omits
         * it.
         */
        private List<ReportuserlistBean> reportuserlist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSportname() {
            return sportname;
        }

        public void setSportname(String sportname) {
            this.sportname = sportname;
        }

        public String getSporttime() {
            return sporttime;
        }

        public void setSporttime(String sporttime) {
            this.sporttime = sporttime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCoast() {
            return coast;
        }

        public void setCoast(String coast) {
            this.coast = coast;
        }

        public String getRealnum() {
            return realnum;
        }

        public void setRealnum(String realnum) {
            this.realnum = realnum;
        }

        public String getUsernum() {
            return usernum;
        }

        public void setUsernum(String usernum) {
            this.usernum = usernum;
        }

        public String getReportstatus() {
            return reportstatus;
        }

        public void setReportstatus(String reportstatus) {
            this.reportstatus = reportstatus;
        }

        public String getTeamleaderid() {
            return teamleaderid;
        }

        public void setTeamleaderid(String teamleaderid) {
            this.teamleaderid = teamleaderid;
        }

        public String getTeamleadername() {
            return teamleadername;
        }

        public void setTeamleadername(String teamleadername) {
            this.teamleadername = teamleadername;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgpath() {
            return headimgpath;
        }

        public void setHeadimgpath(String headimgpath) {
            this.headimgpath = headimgpath;
        }

        public int getHotflag() {
            return hotflag;
        }

        public void setHotflag(int hotflag) {
            this.hotflag = hotflag;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public List<ReportuserlistBean> getReportuserlist() {
            return reportuserlist;
        }

        public void setReportuserlist(List<ReportuserlistBean> reportuserlist) {
            this.reportuserlist = reportuserlist;
        }
    }
}
