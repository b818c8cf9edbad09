/*
 * Models a notice-list reply: a status code and message, then res wrapping a single list of
 * ListBean entries. Because of the extra ResBean layer, callers reach the entries through
 * getRes().getList(), and either step can return null when the reply lacks that level. Every
 * ListBean field, including islook and time, is a string, so the caller must compare or parse
 * flags and times.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class Notice01Pojo {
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

    /**
     * Wrapper whose only member is the list, matching a res object that contains a list key.
     */
    public static class ResBean {
        /**
         * Entries keep the reply's order; nothing here sorts them by time or createtime.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String content;
            /**
             * contentid and contenttype are plain strings; the class links neither to any other
             * type.
             */
            private String contentid;
            private String contenttype;
            /**
             * Both createtime and time are kept; the class does not relate or convert one to the
             * other.
             */
            private String createtime;
            private String id;
            /**
             * A string rather than a boolean or int, so checks need equals on text; null means the
             * key was absent.
             */
            private String islook;
            private String orderclass;
            private String sporttype;
            private String taskid;
            private String time;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentid() {
                return contentid;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public String getContenttype() {
                return contenttype;
            }

            public void setContenttype(String contenttype) {
                this.contenttype = contenttype;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIslook() {
                return islook;
            }

            public void setIslook(String islook) {
                this.islook = islook;
            }

            public String getOrderclass() {
                return orderclass;
            }

            public void setOrderclass(String orderclass) {
                this.orderclass = orderclass;
            }

            public String getSporttype() {
                return sporttype;
            }

            public void setSporttype(String sporttype) {
                this.sporttype = sporttype;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
