/*
 * Holds a code, a message and a list of ResBean entries, each with id, name, phone, sid and status
 * Strings and an int checkStadius. The list keeps entries in the order given and allows repeats,
 * since ResBean has no equals override.
 */
package com.prilatro.main.orderpack.orederPojo;

import java.util.List;

public class SelectPeoplePojo {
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
        private String id;
        private String name;
        /**
         * phone is text, so formatting such as a leading + or 0 survives unchanged.
         */
        private String phone;
        private String sid;
        /**
         * status is free text; no set of allowed values is checked when it is set.
         */
        private String status;
        /**
         * checkStadius is a primitive int, so entries start at 0 until setCheckStadius changes
         * them, and the setter accepts any int.
         */
        private int checkStadius;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCheckStadius() {
            return checkStadius;
        }

        public void setCheckStadius(int checkStadius) {
            this.checkStadius = checkStadius;
        }
    }
}
