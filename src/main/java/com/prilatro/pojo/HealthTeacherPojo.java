/*
 * Holds a reply whose res wraps one list of teachers. Each SportTeacherListBean holds a teacher's
 * id, name, grade, region, sport name, avatar path and a booknames string, plus a BetweenYMBean
 * with a time string and its unit. The same SportTeacherListBean type is the element type of
 * HealthTeacherPojo2.res, so changing its fields changes both replies. Every scalar is a String,
 * and each level can be null when the reply lacks it.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class HealthTeacherPojo {
    /**
     * res is an object, not the list itself; the teacher list sits one level lower, in
     * sportTeacherList.
     */
    private ResBean res;
    private String code;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResBean {
        /**
         * Null when absent. Callers reach an entry through getRes().getSportTeacherList() and must
         * guard both steps.
         */
        private List<SportTeacherListBean> sportTeacherList;

        public List<SportTeacherListBean> getSportTeacherList() {
            return sportTeacherList;
        }

        public void setSportTeacherList(List<SportTeacherListBean> sportTeacherList) {
            this.sportTeacherList = sportTeacherList;
        }

        /**
         * Public and static so other replies can reuse it by its full nested name, as
         * HealthTeacherPojo2 does for its res list.
         */
        public static class SportTeacherListBean {
            /**
             * A nested object rather than a plain string, so an absent betweenYM leaves only this
             * reference null while the teacher's other fields still fill.
             */
            private BetweenYMBean betweenYM;
            /**
             * booknames is one String, not a list, so any splitting into separate names is left to
             * the caller.
             */
            private String booknames;
            private String grade;
            private String headimgpath;
            private String id;
            private String name;
            private String region;
            private String sportname;

            public BetweenYMBean getBetweenYM() {
                return betweenYM;
            }

            public void setBetweenYM(BetweenYMBean betweenYM) {
                this.betweenYM = betweenYM;
            }

            public String getBooknames() {
                return booknames;
            }

            public void setBooknames(String booknames) {
                this.booknames = booknames;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getHeadimgpath() {
                return headimgpath;
            }

            public void setHeadimgpath(String headimgpath) {
                this.headimgpath = headimgpath;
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

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getSportname() {
                return sportname;
            }

            public void setSportname(String sportname) {
                this.sportname = sportname;
            }

            /**
             * timestr and unit are separate Strings. Showing them together means joining both, and
             * either one can be null on its own.
             */
            public static class BetweenYMBean {
                private String timestr;
                private String unit;

                public String getTimestr() {
                    return timestr;
                }

                public void setTimestr(String timestr) {
                    this.timestr = timestr;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }
    }
}
