/*
 * Holds one response made of a message, a code, a count and a nested result. The result pairs a
 * single UserPowerTreeInfoBean record with a list of records of that same type. Every class here
 * is a plain bean: private fields reached only through public getters and setters, the implicit
 * no-argument constructor, and no checks. Any field a caller never sets stays null, or 0 for int
 * fields.
 */
package com.prilatro.pojo;

import java.util.List;

public class EnergyFriendPojo {
    private String msg;
    private ResBean res;
    private String code;
    /**
     * size is stored on its own and nothing here ties it to the length of powerTreeRankList, so
     * the two can disagree; read the list itself when its length is needed.
     */
    private int size;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * One UserPowerTreeInfoBean type serves both the lone record and each list entry, so code that
     * reads one can read the other.
     */
    public static class ResBean {

        private UserPowerTreeInfoBean userPowerTreeInfo;
        private List<UserPowerTreeInfoBean> powerTreeRankList;

        public UserPowerTreeInfoBean getUserPowerTreeInfo() {
            return userPowerTreeInfo;
        }

        public void setUserPowerTreeInfo(UserPowerTreeInfoBean userPowerTreeInfo) {
            this.userPowerTreeInfo = userPowerTreeInfo;
        }

        public List<UserPowerTreeInfoBean> getPowerTreeRankList() {
            return powerTreeRankList;
        }

        /**
         * Keeps the given list itself, without copying. Later changes to the caller's list, or to
         * the one getPowerTreeRankList returns, show up here, and a null argument stays null.
         */
        public void setPowerTreeRankList(List<UserPowerTreeInfoBean> powerTreeRankList) {
            this.powerTreeRankList = powerTreeRankList;
        }

        public static class UserPowerTreeInfoBean {

            private String uid;
            private String headimgid;
            /**
             * powerscores and powerscore are two separate int fields: setting one leaves the other
             * as it was, which is 0 if it was never set.
             */
            private int powerscores;
            private String couid;
            private int powerscore;
            private String nickname;
            /**
             * rank is a String, so sorting on it goes by characters, putting "10" before "9";
             * parse it first when numeric order is needed.
             */
            private String rank;
            private String headimgpath;
            /**
             * userself is an int, so an unset value and an explicit 0 read the same.
             */
            private int userself;
            private String username;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getHeadimgid() {
                return headimgid;
            }

            public void setHeadimgid(String headimgid) {
                this.headimgid = headimgid;
            }

            public int getPowerscores() {
                return powerscores;
            }

            public void setPowerscores(int powerscores) {
                this.powerscores = powerscores;
            }

            public String getCouid() {
                return couid;
            }

            public void setCouid(String couid) {
                this.couid = couid;
            }

            public int getPowerscore() {
                return powerscore;
            }

            public void setPowerscore(int powerscore) {
                this.powerscore = powerscore;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getHeadimgpath() {
                return headimgpath;
            }

            public void setHeadimgpath(String headimgpath) {
                this.headimgpath = headimgpath;
            }

            public int getUserself() {
                return userself;
            }

            public void setUserself(int userself) {
                this.userself = userself;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
