/*
 * Holds a reply whose res gathers four lists (banners, recommended articles, schools and stadiums)
 * plus an int sportteacherpagenum. Each list has its own nested bean, so similar values can differ
 * in type: score is a float in StadiumlistBean, while popularity in SchoollistBean is a String.
 * SchoollistBean and StadiumlistBean share address, distance, id, name and stadiumfacepath, but
 * they are separate classes with no common supertype, so code handling both must treat them apart.
 * Each list can be null when its key is absent.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class HomeInfoPojo {
    private String code;
    /**
     * res is a single object, so one null check guards access to the lists, but each of the four
     * lists still needs its own check.
     */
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
        private List<BannerlistBean> bannerlist;
        private List<RecommendlistBean> recommendlist;
        private List<SchoollistBean> schoollist;
        /**
         * sportteacherpagenum is a primitive int and reads 0 when never set, the same value an
         * explicit 0 gives.
         */
        private int sportteacherpagenum;
        private List<StadiumlistBean> stadiumlist;

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<BannerlistBean> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public List<RecommendlistBean> getRecommendlist() {
            return recommendlist;
        }

        public void setRecommendlist(List<RecommendlistBean> recommendlist) {
            this.recommendlist = recommendlist;
        }

        public List<SchoollistBean> getSchoollist() {
            return schoollist;
        }

        public void setSchoollist(List<SchoollistBean> schoollist) {
            this.schoollist = schoollist;
        }

        public int getSportteacherpagenum() {
            return sportteacherpagenum;
        }

        public void setSportteacherpagenum(int sportteacherpagenum) {
            this.sportteacherpagenum = sportteacherpagenum;
        }

        public List<StadiumlistBean> getStadiumlist() {
            return stadiumlist;
        }

        public void setStadiumlist(List<StadiumlistBean> stadiumlist) {
            this.stadiumlist = stadiumlist;
        }

        /**
         * Holds contentid, ctype and linkurl side by side. Nothing here chooses between them or
         * checks that any is set.
         */
        public static class BannerlistBean {
            private String contentid;
            private String ctype;
            private String imgpath;
            /**
             * linkurl is stored as plain text and is not checked for form.
             */
            private String linkurl;
            private String title;

            public String getContentid() {
                return contentid;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public String getCtype() {
                return ctype;
            }

            public void setCtype(String ctype) {
                this.ctype = ctype;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Has the same six fields as FinderPojo.ResBean (id, title, descs, content, imgpath,
         * createtime) but is a separate class, so one cannot be passed where the other is expected
         * without copying field by field.
         */
        public static class RecommendlistBean {
            private String content;
            private String createtime;
            private String descs;
            private String imgpath;
            private String id;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * All seven fields are Strings. Unlike StadiumlistBean, it has popularity and status and
         * no score.
         */
        public static class SchoollistBean {
            private String address;
            /**
             * distance is text in both the school and stadium beans. Sorting by it needs a parse,
             * since string order puts "10" before "9".
             */
            private String distance;
            private String id;
            private String name;
            private String popularity;
            private String stadiumfacepath;
            /**
             * status is free text; the class does not limit it to known values.
             */
            private String status;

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

            public String getPopularity() {
                return popularity;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public String getStadiumfacepath() {
                return stadiumfacepath;
            }

            public void setStadiumfacepath(String stadiumfacepath) {
                this.stadiumfacepath = stadiumfacepath;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Each stadium entry stands alone, with no link back to the reply or to the school list.
         */
        public static class StadiumlistBean {
            private String address;
            private String distance;
            private String id;
            private String name;
            /**
             * score is the only field in this bean that is not a String. A key that is never set
             * gives 0.0f, the same as a sent zero.
             */
            private float score;
            private String stadiumfacepath;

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

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getStadiumfacepath() {
                return stadiumfacepath;
            }

            public void setStadiumfacepath(String stadiumfacepath) {
                this.stadiumfacepath = stadiumfacepath;
            }
        }
    }
}
