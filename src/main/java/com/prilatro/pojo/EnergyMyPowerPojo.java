/*
 * Holds a reply whose res wraps one list of per-module entries, each pairing a modulename with a
 * num kept as text.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class EnergyMyPowerPojo {
    private String code;
    private ResBean res;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResBean {
        /**
         * Reaching an entry takes getRes().getUserPowerTreeInfoList(). Either step can return null
         * when the reply lacks that level, so both need a check.
         */
        private List<UserPowerTreeInfoListBean> userPowerTreeInfoList;

        public List<UserPowerTreeInfoListBean> getUserPowerTreeInfoList() {
            return userPowerTreeInfoList;
        }

        public void setUserPowerTreeInfoList(List<UserPowerTreeInfoListBean> userPowerTreeInfoList) {
            this.userPowerTreeInfoList = userPowerTreeInfoList;
        }

        public static class UserPowerTreeInfoListBean {
            private String modulename;
            /**
             * num is a String, so a total across modules needs each value parsed first. A null or
             * non-numeric num makes that parse throw, and one such entry stops a plain summing
             * loop.
             */
            private String num;

            public String getModulename() {
                return modulename;
            }

            public void setModulename(String modulename) {
                this.modulename = modulename;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
