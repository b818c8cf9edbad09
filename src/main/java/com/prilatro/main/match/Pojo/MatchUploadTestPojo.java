/*
 * Holds code, msg and size strings plus a list of ResBean items with nine string fields: name,
 * classname, type, matchclassid, matchgroupid and four more plain strings (achievementfill,
 * expflag, isaiflag, teamflag). The items have the fields of MatchProjectDialogPojo's items plus
 * classname, expflag and type, but the two classes share no type, so one cannot be used in place
 * of the other.
 */
package com.prilatro.main.match.Pojo;

import java.util.List;

public class MatchUploadTestPojo {

    private String code;
    private String msg;
    private List<ResBean> res;
    /**
     * Stored apart from res, so it does not change when the list changes; a caller wanting a count
     * must parse it or use the list's size().
     */
    private String size;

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

    /**
     * Returns the same list reference that was set, so changes by a caller affect this object, and
     * it is null until set.
     */
    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Static nested class; instances need no enclosing MatchUploadTestPojo and start with every
     * field null.
     */
    public static class ResBean {

        private String achievementfill;
        private String classname;
        private String expflag;
        private String isaiflag;
        private String matchclassid;
        private String matchgroupid;
        private String name;
        private String teamflag;
        /**
         * Plain text with no allowed-value check, so any string, including an empty one, is
         * accepted.
         */
        private String type;

        public String getAchievementfill() {
            return achievementfill;
        }

        public void setAchievementfill(String achievementfill) {
            this.achievementfill = achievementfill;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getExpflag() {
            return expflag;
        }

        public void setExpflag(String expflag) {
            this.expflag = expflag;
        }

        public String getIsaiflag() {
            return isaiflag;
        }

        public void setIsaiflag(String isaiflag) {
            this.isaiflag = isaiflag;
        }

        public String getMatchclassid() {
            return matchclassid;
        }

        public void setMatchclassid(String matchclassid) {
            this.matchclassid = matchclassid;
        }

        public String getMatchgroupid() {
            return matchgroupid;
        }

        public void setMatchgroupid(String matchgroupid) {
            this.matchgroupid = matchgroupid;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
