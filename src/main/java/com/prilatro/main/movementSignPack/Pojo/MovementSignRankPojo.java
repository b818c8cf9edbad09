/*
 * Wraps one response as code, msg and a single ResBean that holds totals and team fields together
 * with a sort list of SortBean entries. Each SortBean repeats distance, names and nums, and
 * carries durationShow where ResBean carries duration. Every value is a String, with plain getters
 * and setters throughout, so numbers and state must be parsed or compared as text by the caller.
 */
package com.prilatro.main.movementSignPack.Pojo;

import java.util.List;

public class MovementSignRankPojo {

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

    /**
     * The single record. The list order of sort is kept exactly as it is set; nothing here sorts
     * or ranks it.
     */
    public static class ResBean {

        private String calorie;
        private String distance;
        private String duration;
        private String matchFinishPath;
        private String names;
        private String nums;
        /**
         * Null when never set, which is different from an empty list, so it must be checked before
         * iterating.
         */
        private List<SortBean> sort;
        private String teamname;
        /**
         * A String, so comparing it needs equals; nothing in this class limits which values it can
         * take.
         */
        private String state;

        public String getCalorie() {
            return calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getMatchFinishPath() {
            return matchFinishPath;
        }

        public void setMatchFinishPath(String matchFinishPath) {
            this.matchFinishPath = matchFinishPath;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public List<SortBean> getSort() {
            return sort;
        }

        public void setSort(List<SortBean> sort) {
            this.sort = sort;
        }

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * One entry of the sort list, with the same field names as ResBean except durationShow.
         */
        public static class SortBean {

            private String distance;
            /**
             * Sits where ResBean has duration; both are Strings and nothing here converts one into
             * the other.
             */
            private String durationShow;
            private String names;
            private String nums;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getDurationShow() {
                return durationShow;
            }

            public void setDurationShow(String durationShow) {
                this.durationShow = durationShow;
            }

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }
        }
    }
}
