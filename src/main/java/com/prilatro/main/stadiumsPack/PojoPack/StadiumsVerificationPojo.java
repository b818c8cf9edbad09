/*
 * Holds one response as a String msg, a String code and a nested ResBean res, each with a plain
 * getter and setter. ResBean carries sixteen fields: thirteen Strings and three ints, which are
 * cardtype, feetype and longtimeunit. No accessor checks, converts or copies anything.
 * Numeric-looking text such as cost must be parsed by the reader. Fields that were never set read
 * null, or 0 for the ints.
 */
package com.prilatro.main.stadiumsPack.PojoPack;

public class StadiumsVerificationPojo {


    /**
     * msg : success
     * res : {"begintime":"07:00","bookdate":"2019-01-28","cardname":"推荐去啊可口可乐","cardtype":8,"connectname":"api接口","connectphone":"13000000000","cost":12.0000,"daybegintime":"07:00","dayendtime":"20:00","daytime":"2","endtime":"08:00","feetype":0,"longtime":"1","longtimeunit":2,"stadiumname":"北海市录播","weekday":"周一"}
     * code : 200
     */

    private String msg;
    /**
     * Null until setRes is called, so callers that read getRes() and then a field of it need a
     * null check first.
     */
    private ResBean res;
    /**
     * The code is kept as text, so compare it as a String, for example with equals, not as a
     * number.
     */
    private String code;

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

    public static class ResBean {
        /**
         * begintime : 07:00
         * bookdate : 2019-01-28
         * cardname : 推荐去啊可口可乐
         * cardtype : 8
         * connectname : api接口
         * connectphone : 13000000000
         * cost : 12.0000
         * daybegintime : 07:00
         * dayendtime : 20:00
         * daytime : 2
         * endtime : 08:00
         * feetype : 0
         * longtime : 1
         * longtimeunit : 2
         * stadiumname : 北海市录播
         * weekday : 周一
         */
        private String stadiumname;
        /**
         * cost is a String although the sample above shows a number with four decimal places.
         * Parse it before any arithmetic, and expect null when it was never set.
         */
        private String cost;
        /**
         * cardtype, feetype and longtimeunit are ints, so a value that was never set reads 0, the
         * same as an explicit 0.
         */
        private int cardtype;
        private String bookdate;
        private String daytime;
        private int feetype;
        private int longtimeunit;
        /**
         * longtime is text while longtimeunit beside it is an int, so the two are read with
         * different types.
         */
        private String longtime;
        private String weekday;
        private String cardname;
        /**
         * daybegintime and dayendtime hold time-of-day text, as begintime and endtime do, and
         * nothing here parses them.
         */
        private String daybegintime;
        private String dayendtime;
        private String connectname;
        private String endtime;
        private String begintime;
        /**
         * connectphone is kept as text, so leading zeros and any separators stay exactly as
         * received.
         */
        private String connectphone;

        public String getStadiumname() {
            return stadiumname;
        }

        public void setStadiumname(String stadiumname) {
            this.stadiumname = stadiumname;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public String getBookdate() {
            return bookdate;
        }

        public void setBookdate(String bookdate) {
            this.bookdate = bookdate;
        }

        public String getDaytime() {
            return daytime;
        }

        public void setDaytime(String daytime) {
            this.daytime = daytime;
        }

        public int getFeetype() {
            return feetype;
        }

        public void setFeetype(int feetype) {
            this.feetype = feetype;
        }

        public int getLongtimeunit() {
            return longtimeunit;
        }

        public void setLongtimeunit(int longtimeunit) {
            this.longtimeunit = longtimeunit;
        }

        public String getLongtime() {
            return longtime;
        }

        public void setLongtime(String longtime) {
            this.longtime = longtime;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public String getCardname() {
            return cardname;
        }

        public String getDaybegintime() {
            return daybegintime;
        }

        public void setDaybegintime(String daybegintime) {
            this.daybegintime = daybegintime;
        }

        public String getDayendtime() {
            return dayendtime;
        }

        public void setDayendtime(String dayendtime) {
            this.dayendtime = dayendtime;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getConnectname() {
            return connectname;
        }

        public void setConnectname(String connectname) {
            this.connectname = connectname;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getConnectphone() {
            return connectphone;
        }

        public void setConnectphone(String connectphone) {
            this.connectphone = connectphone;
        }
    }
}
