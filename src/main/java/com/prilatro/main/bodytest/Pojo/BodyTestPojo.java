/*
 * Carries one result made of a date list of per-test rows and a single info summary with an
 * appraise and a score. Each row repeats testname, unit, timestamp and result_data like
 * BodyTestNotesPojo's entries and adds appraise, result_score and testkey, so this row type is the
 * fuller of the two; the classes are still separate and share nothing.
 */
package com.prilatro.main.bodytest.Pojo;

import java.util.List;

public class BodyTestPojo {

    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {

        /**
         * Holds the per-test rows despite its name; getDate returns them in the order set, or null
         * if never set.
         */
        private List<DateBean> date;
        private InfoBean info;

        public List<DateBean> getDate() {
            return date;
        }

        public void setDate(List<DateBean> date) {
            this.date = date;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class DateBean {

            private String appraise;
            /**
             * result_data and result_score are separate strings; neither is parsed, so any numeric
             * check or comparison happens wherever they are read.
             */
            private String result_data;
            private String result_score;
            /**
             * testkey has no counterpart in BodyTestNotesPojo's entries, so rows of the two types
             * can be matched only by testname, timestamp or unit.
             */
            private String testkey;
            private String testname;
            private String timestamp;
            private String unit;

            public String getAppraise() {
                return appraise;
            }

            public void setAppraise(String appraise) {
                this.appraise = appraise;
            }

            public String getResult_data() {
                return result_data;
            }

            public void setResult_data(String result_data) {
                this.result_data = result_data;
            }

            public String getResult_score() {
                return result_score;
            }

            public void setResult_score(String result_score) {
                this.result_score = result_score;
            }

            public String getTestkey() {
                return testkey;
            }

            public void setTestkey(String testkey) {
                this.testkey = testkey;
            }

            public String getTestname() {
                return testname;
            }

            public void setTestname(String testname) {
                this.testname = testname;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        public static class InfoBean {

            /**
             * Summary fields stored as text; score is a String, so comparing two scores
             * numerically needs parsing first.
             */
            private String appraise;
            private String score;

            public String getAppraise() {
                return appraise;
            }

            public void setAppraise(String appraise) {
                this.appraise = appraise;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
