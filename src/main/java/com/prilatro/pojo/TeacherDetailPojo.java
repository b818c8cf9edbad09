/*
 * Holds one detail record in res: descriptive text, image paths, a name and sport, a period in
 * BetweenYMBean, and a list of entries typed as TrainTeacherMorePojo's TrainListBean. The detail
 * reply and that reply therefore share one item class.
 */
package com.prilatro.pojo;

import com.prilatro.main.trainPack.PojoPack.TrainTeacherMorePojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class TeacherDetailPojo {
    private String code;
    private String msg;
    /**
     * One object, not a list; null until set.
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
        /**
         * Nested object that holds a time text and its unit as two separate strings.
         */
        private BetweenYMBean betweenYM;
        private String booknames;
        private String descs;
        /**
         * Despite its name, this is a list of TrainListBean entries, not a distance value. The
         * type comes from TrainTeacherMorePojo, so items here have the same fields as in that
         * reply.
         */
        private List<TrainTeacherMorePojo.ResBean.TrainListBean> distance;
        private String headimgpath;
        /**
         * Held as one string, not a list.
         */
        private String imglistpath;
        private String name;
        private String sportname;

        public BetweenYMBean getBetweenYM() {
            return betweenYM;
        }

        public void setBetweenYM(BetweenYMBean betweenYM) {
            this.betweenYM = betweenYM;
        }

        public String getBooknames() {
            return booknames;
        }

        public void setBooknames(String booknames) {
            this.booknames = booknames;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public List<TrainTeacherMorePojo.ResBean.TrainListBean> getDistance() {
            return distance;
        }

        public void setDistance(List<TrainTeacherMorePojo.ResBean.TrainListBean> distance) {
            this.distance = distance;
        }

        public String getHeadimgpath() {
            return headimgpath;
        }

        public void setHeadimgpath(String headimgpath) {
            this.headimgpath = headimgpath;
        }

        public String getImglistpath() {
            return imglistpath;
        }

        public void setImglistpath(String imglistpath) {
            this.imglistpath = imglistpath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSportname() {
            return sportname;
        }

        public void setSportname(String sportname) {
            this.sportname = sportname;
        }

        /**
         * Static so it can be created without a ResBean instance. Both timestr and unit are kept
         * as text, so the caller combines them for display.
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
