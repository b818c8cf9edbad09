/*
 * Describes one record: res here is a single object rather than a list. That record has an
 * address, a name, an image path, a memberflag number, three count fields and a nested betweenYM
 * pair of timestr and unit. The types only store values and convert or validate nothing, so
 * callers get the counts as text and must parse them to use them as numbers.
 */
package com.prilatro.main.societyPack.PojoPack;

public class SocietyMainPojo {

    private String code;
    private String msg;
    /**
     * A single ResBean, unlike the list-valued res of the sibling Society types; null when never
     * set.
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

        private String address;
        private BetweenYMBean betweenYM;
        private String imgpath;
        /**
         * An int, so it stays 0 when never set and cannot tell a missing value from a real 0.
         */
        private int memberflag;
        private String name;
        /**
         * peoplenum, stadiumnum and clubnum are Strings, so "12" arrives as text and any
         * arithmetic needs an explicit parse first.
         */
        private String peoplenum;
        private String stadiumnum;
        private String clubnum;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public BetweenYMBean getBetweenYM() {
            return betweenYM;
        }

        public void setBetweenYM(BetweenYMBean betweenYM) {
            this.betweenYM = betweenYM;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public int getMemberflag() {
            return memberflag;
        }

        public void setMemberflag(int memberflag) {
            this.memberflag = memberflag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPeoplenum() {
            return peoplenum;
        }

        public void setPeoplenum(String peoplenum) {
            this.peoplenum = peoplenum;
        }

        public String getStadiumnum() {
            return stadiumnum;
        }

        public void setStadiumnum(String stadiumnum) {
            this.stadiumnum = stadiumnum;
        }

        public String getClubnum() {
            return clubnum;
        }

        public void setClubnum(String clubnum) {
            this.clubnum = clubnum;
        }

        /**
         * Keeps a timestr text and a unit text apart; nothing here joins or formats them.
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
