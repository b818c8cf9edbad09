/*
 * Carries only a list of result entries, with no code or message field, each entry holding
 * result_data, testname, timestamp and unit as strings. Because the value and its unit are kept
 * apart, a reader joins them for display, and timestamp stays text, so ordering entries by time
 * needs parsing unless the strings share a fixed-width format.
 */
package com.prilatro.main.bodytest.Pojo;

import java.util.List;

public class BodyTestNotesPojo {

    private List<ResBean> res;

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {

        private String result_data;
        private String testname;
        private String timestamp;
        private String unit;

        public String getResult_data() {
            return result_data;
        }

        public void setResult_data(String result_data) {
            this.result_data = result_data;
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
}
