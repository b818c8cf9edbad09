/*
 * Carries the sport types returned by the server. Each ResBean is one type with its sub-types in
 * sonlist, and the app keeps its own selection state and display names on the same objects.
 */
package com.prilatro.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Server response: the sport types and their sub-types. nowSelect and names are set by the app.
 */
public class SportClassPojo {
    private Long id;
    private String msg;
    private String code;
    /**
     * One entry per sport type; null until set.
     */
    private List<ResBean> res;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
         * Primitive int, so it starts at 0 until set.
         */
        private int nowSelect;
        private List<String> names;
        /**
         * The setter has two overloads, so setSonlist(null) does not compile: both a List and a
         * ChildlistBean accept null, and a cast is needed to pick one.
         */
        private List<ChildlistBean> sonlist;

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

        public int getNowSelect() {
            return nowSelect;
        }

        public void setNowSelect(int nowSelect) {
            this.nowSelect = nowSelect;
        }

        public List<String> getNames() {
            return names;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }

        public List<ChildlistBean> getSonlist() {
            return sonlist;
        }

        public void setSonlist(List<ChildlistBean> sonlist) {
            this.sonlist = sonlist;
        }

        /**
         * Makes the given item the only child.
         */
        public void setSonlist(ChildlistBean sonlist) {
            // A fresh list replaces any earlier one, and the old list is left untouched. For
            // example, with three sub-types stored, getSonlist().size() is 1 after
            // setSonlist(item).
            this.sonlist = new ArrayList<>();
            this.sonlist.add(sonlist);
        }

        /**
         * One sub-type; static so it can be built without an enclosing ResBean.
         */
        public static class ChildlistBean {
            private String id;
            private String name;
            private String status;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
