/*
 * Carries a message, a code and one res object describing a person: name, head image path,
 * booknames, descs, sportname, a list of image paths, a betweenYM pair and a list of trainList
 * entries. Each trainList entry has its own id, an int type, a name, score, address and distance,
 * and two image paths. These types only store values and parse, sort or validate nothing, so lists
 * and nested objects can be null and need checking before use.
 */
package com.prilatro.main.trainPack.PojoPack;

import java.util.List;

public class TrainTeacherMorePojo {
    private String msg;
    private String code;
    private ResBean res;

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

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private String name;
        private String headimgpath;
        private String booknames;
        private String descs;
        private String sportname;
        /**
         * Plain path strings rather than bean objects, unlike the imgList of beans in
         * SocietyPicPojo; null when never set.
         */
        private List<String> imgPathList;
        /**
         * Refers to the BetweenYMBean declared below, a separate type from the same-named class in
         * SocietyMainPojo even though their fields match.
         */
        private BetweenYMBean betweenYM;
        private List<TrainListBean> trainList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimgpath() {
            return headimgpath;
        }

        public void setHeadimgpath(String headimgpath) {
            this.headimgpath = headimgpath;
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

        public String getSportname() {
            return sportname;
        }

        public void setSportname(String sportname) {
            this.sportname = sportname;
        }

        public List<String> getImgPathList() {
            return imgPathList;
        }

        public void setImgPathList(List<String> imgPathList) {
            this.imgPathList = imgPathList;
        }

        public BetweenYMBean getBetweenYM() {
            return betweenYM;
        }

        public void setBetweenYM(BetweenYMBean betweenYM) {
            this.betweenYM = betweenYM;
        }

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        public void setTrainList(List<TrainListBean> trainList) {
            this.trainList = trainList;
        }

        /**
         * timestr and unit are kept apart; joining them for display is left to the caller.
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

        public static class TrainListBean {
            /**
             * A String id, unlike the boxed Long ids of other types here, so compare it with
             * equals and not ==.
             */
            private String id;
            /**
             * An int, so an entry whose type was never set reads 0; no values are checked here.
             */
            private int type;
            private String name;
            /**
             * score and distance are Strings, so "4.5" stays text, and ordering by them needs a
             * numeric parse first because text order puts "10" before "9".
             */
            private String score;
            private String address;
            private String distance;
            /**
             * stadiumfacepath and trainfaceimg are kept side by side; this class does not choose
             * between them.
             */
            private String stadiumfacepath;
            private String trainfaceimg;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getStadiumfacepath() {
                return stadiumfacepath;
            }

            public void setStadiumfacepath(String stadiumfacepath) {
                this.stadiumfacepath = stadiumfacepath;
            }

            public String getTrainfaceimg() {
                return trainfaceimg;
            }

            public void setTrainfaceimg(String trainfaceimg) {
                this.trainfaceimg = trainfaceimg;
            }
        }
    }
}
