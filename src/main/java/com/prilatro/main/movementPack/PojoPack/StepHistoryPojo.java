/*
 * Mutable holder for a code, a msg and one res object that combines totals with a list field a of
 * ABean entries. The totals distance, kcal, newavespeed and runcount are Strings, while time is an
 * int. Each ABean holds its own distance, time, speed, date and file path as Strings. Nothing here
 * sums the entries into the totals; both are set separately. Accessors store and return values
 * unchanged.
 */
package com.prilatro.main.movementPack.PojoPack;

import java.util.List;

public class StepHistoryPojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called, so callers must check it before reading totals or entries.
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

    public static class ResBean {

        /**
         * Null until setA is called. The list is held and returned by reference.
         */
        private List<ABean> a;
        private String distance;
        private String kcal;
        private String newavespeed;
        private String runcount;
        /**
         * time is the only int among the totals and reads 0 when unset. The other totals are
         * Strings that read null.
         */
        private int time;

        public List<ABean> getA() {
            return a;
        }

        public void setA(List<ABean> a) {
            this.a = a;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getKcal() {
            return kcal;
        }

        public void setKcal(String kcal) {
            this.kcal = kcal;
        }

        public String getNewavespeed() {
            return newavespeed;
        }

        public void setNewavespeed(String newavespeed) {
            this.newavespeed = newavespeed;
        }

        public String getRuncount() {
            return runcount;
        }

        public void setRuncount(String runcount) {
            this.runcount = runcount;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        /**
         * Each entry's values are Strings, including actualtime, unlike the outer int time, so
         * combining them needs parsing by the caller.
         */
        public static class ABean {

            private String actualdistance;
            private String actualtime;
            private String avespeed;
            private String date;
            private String filepath;

            public String getActualdistance() {
                return actualdistance;
            }

            public void setActualdistance(String actualdistance) {
                this.actualdistance = actualdistance;
            }

            public String getActualtime() {
                return actualtime;
            }

            public void setActualtime(String actualtime) {
                this.actualtime = actualtime;
            }

            public String getAvespeed() {
                return avespeed;
            }

            public void setAvespeed(String avespeed) {
                this.avespeed = avespeed;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
        }
    }
}
