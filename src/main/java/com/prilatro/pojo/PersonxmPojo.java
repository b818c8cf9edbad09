/*
 * Models a reply whose res carries two lists: hobby entries with an id and name, and region
 * entries with a name and a latitude/longitude pair. The two lists are independent; nothing links
 * a hobby to a region or compares their sizes. Values come in through the setters when the reply
 * is bound and go out through the getters unchanged.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class PersonxmPojo {
    private ResBean res;
    private String code;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResBean {
        /**
         * Null when the key is absent; each of the two lists can be null independently of the
         * other.
         */
        private List<HobbyBean> hobby;
        private List<RegionBean> region;

        public List<HobbyBean> getHobby() {
            return hobby;
        }

        public void setHobby(List<HobbyBean> hobby) {
            this.hobby = hobby;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        public static class HobbyBean {
            private String id;
            private String name;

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
        }

        /**
         * Unlike LocationPojo.ResBean, a region here has no id, so it cannot be matched to those
         * entries by id.
         */
        public static class RegionBean {
            /**
             * Strings as received; parse them before using them as coordinates.
             */
            private String lat;
            private String lng;
            private String name;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
