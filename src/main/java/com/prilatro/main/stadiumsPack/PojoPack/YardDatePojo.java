/*
 * Carries a message, a code and a list of entries, each made of two date strings, a weekday number
 * and a num string.
 */
package com.prilatro.main.stadiumsPack.PojoPack;

import java.util.List;

public class YardDatePojo {
    private String msg;
    private String code;
    private List<ResBean> res;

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
        private String date;
        /**
         * date and date1 are separate Strings; nothing here links them or parses either one.
         */
        private String date1;
        /**
         * An int, so it reads 0 when never set, and this class does not check its range.
         */
        private int weekday;
        private String num;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate1() {
            return date1;
        }

        public void setDate1(String date1) {
            this.date1 = date1;
        }

        public int getWeekday() {
            return weekday;
        }

        public void setWeekday(int weekday) {
            this.weekday = weekday;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
