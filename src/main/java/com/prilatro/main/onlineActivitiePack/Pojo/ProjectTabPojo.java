package com.prilatro.main.onlineActivitiePack.Pojo;

import java.util.List;

/**
 * Holds a code, a message and one ResBean with two separate lists: eventlist of eventname and
 * eventid pairs and fatherteamlist of name and id pairs. Nothing ties the two lists together or
 * matches their lengths, so either can be null or empty while the other has entries, and callers
 * must check each list on its own.
 */
public class ProjectTabPojo {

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

        private List<EventlistBean> eventlist;
        private List<FatherteamlistBean> fatherteamlist;

        public List<EventlistBean> getEventlist() {
            return eventlist;
        }

        public void setEventlist(List<EventlistBean> eventlist) {
            this.eventlist = eventlist;
        }

        public List<FatherteamlistBean> getFatherteamlist() {
            return fatherteamlist;
        }

        public void setFatherteamlist(List<FatherteamlistBean> fatherteamlist) {
            this.fatherteamlist = fatherteamlist;
        }

        /**
         * Two String fields and no equals or hashCode override, so two entries with the same
         * eventid are still distinct objects in lists and sets.
         */
        public static class EventlistBean {

            private String eventname;
            private String eventid;

            public String getEventname() {
                return eventname;
            }

            public void setEventname(String eventname) {
                this.eventname = eventname;
            }

            public String getEventid() {
                return eventid;
            }

            public void setEventid(String eventid) {
                this.eventid = eventid;
            }
        }

        /**
         * Same name-and-id shape as EventlistBean but a separate type, so one cannot be passed
         * where the other is expected.
         */
        public static class FatherteamlistBean {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
