/*
 * Holds a ranking reply: code and msg at the top, and a res object with a sortlist of entries plus
 * an updatetime string. Each SortlistBean holds classprojectname, sportnames, unitname and
 * votenum, all as Strings. Its methods only get and set fields.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Pojo;

import java.util.List;

public class MajorBroadcastRankItemPojo {

    private String code;
    private String msg;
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

    public static class ResBean {

        /**
         * sortlist is null until set, and nothing here sorts it, so it keeps exactly the order it
         * was given.
         */
        private List<SortlistBean> sortlist;
        /**
         * updatetime is a String and is never parsed here.
         */
        private String updatetime;

        public List<SortlistBean> getSortlist() {
            return sortlist;
        }

        public void setSortlist(List<SortlistBean> sortlist) {
            this.sortlist = sortlist;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public static class SortlistBean {

            private String classprojectname;
            private String sportnames;
            private String unitname;
            /**
             * votenum is a String here while MajorBroadcastVideoByNetPojo keeps it as an int, so
             * comparing counts needs parsing; as text, "12" sorts before "9".
             */
            private String votenum;

            public String getClassprojectname() {
                return classprojectname;
            }

            public void setClassprojectname(String classprojectname) {
                this.classprojectname = classprojectname;
            }

            public String getSportnames() {
                return sportnames;
            }

            public void setSportnames(String sportnames) {
                this.sportnames = sportnames;
            }

            public String getUnitname() {
                return unitname;
            }

            public void setUnitname(String unitname) {
                this.unitname = unitname;
            }

            public String getVotenum() {
                return votenum;
            }

            public void setVotenum(String votenum) {
                this.votenum = votenum;
            }
        }
    }
}
