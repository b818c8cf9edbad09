/*
 * Holds a code/msg wrapper whose res is a list of entries, each with id, title, type, timetype,
 * starttime, endtime, distance, frequency and num as Strings. Every accessor only stores or
 * returns its field, so null, empty and non-numeric values pass through unchanged, and the list
 * keeps whatever order the setter received.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo;

import java.util.List;

public class TeacherMovementSignListPojo {

    private String code;
    private String msg;
    private List<ResBean> res;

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

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {

        private String distance;
        /**
         * starttime and endtime are plain text, so any date comparison needs parsing by the
         * caller.
         */
        private String endtime;
        private String frequency;
        /**
         * id is the only identifier per entry; nothing here stops two entries from sharing one id.
         */
        private String id;
        /**
         * num, distance and frequency are Strings; "" and null are both possible, and both differ
         * from "0".
         */
        private String num;
        private String starttime;
        private String timetype;
        private String title;
        private String type;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTimetype() {
            return timetype;
        }

        public void setTimetype(String timetype) {
            this.timetype = timetype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
