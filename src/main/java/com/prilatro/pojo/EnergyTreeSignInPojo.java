/*
 * Holds a sign-in reply. Its res carries a count, a title, a list of per-day records, and a nested
 * object with a single powerscore. Both nested beans sit inside ResBean, so outside code names
 * them as EnergyTreeSignInPojo.ResBean.SignRecordListJosnBean and
 * EnergyTreeSignInPojo.ResBean.UserPowerTreeInfoBean. Every scalar here, counts and flags
 * included, is a String.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class EnergyTreeSignInPojo {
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
         * Keep sginCount and signRecordListJosn spelled as they are. A mapper that binds by
         * property name matches keys through the getter and setter names, so renaming them changes
         * which key fills the field.
         */
        private String sginCount;
        /**
         * One entry per recorded day. Nothing here sorts the entries by dayOfMonth or checks for
         * repeated days.
         */
        private List<SignRecordListJosnBean> signRecordListJosn;
        private String signtitle;
        private UserPowerTreeInfoBean userPowerTreeInfo;

        public String getSginCount() {
            return sginCount;
        }

        public void setSginCount(String sginCount) {
            this.sginCount = sginCount;
        }

        public List<SignRecordListJosnBean> getSignRecordListJosn() {
            return signRecordListJosn;
        }

        public void setSignRecordListJosn(List<SignRecordListJosnBean> signRecordListJosn) {
            this.signRecordListJosn = signRecordListJosn;
        }

        public String getSigntitle() {
            return signtitle;
        }

        public void setSigntitle(String signtitle) {
            this.signtitle = signtitle;
        }

        public UserPowerTreeInfoBean getUserPowerTreeInfo() {
            return userPowerTreeInfo;
        }

        public void setUserPowerTreeInfo(UserPowerTreeInfoBean userPowerTreeInfo) {
            this.userPowerTreeInfo = userPowerTreeInfo;
        }

        public static class SignRecordListJosnBean {
            /**
             * dayOfMonth is text, so ordering by it needs a parse: as strings, "10" sorts before
             * "2".
             */
            private String dayOfMonth;
            private String giftFlag;

            public String getDayOfMonth() {
                return dayOfMonth;
            }

            public void setDayOfMonth(String dayOfMonth) {
                this.dayOfMonth = dayOfMonth;
            }

            /**
             * giftFlag is a String, so any test on it compares text, not a boolean or a number.
             */
            public String getGiftFlag() {
                return giftFlag;
            }

            public void setGiftFlag(String giftFlag) {
                this.giftFlag = giftFlag;
            }
        }

        /**
         * Wraps only powerscore. getUserPowerTreeInfo() is null when the reply has no such object,
         * so reading the score needs a check first.
         */
        public static class UserPowerTreeInfoBean {
            private String powerscore;

            public String getPowerscore() {
                return powerscore;
            }

            public void setPowerscore(String powerscore) {
                this.powerscore = powerscore;
            }
        }
    }
}
