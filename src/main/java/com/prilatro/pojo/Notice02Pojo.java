/*
 * Models a second notice-list reply with the same res-to-list nesting as Notice01Pojo but a
 * different entry shape: content, createtime, excute, id, islook and nickname, all strings.
 * Callers reach the entries through getRes().getList() and must check for null at each level,
 * because either level may be missing from the reply.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class Notice02Pojo {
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
        /**
         * Null if the reply's res has no list key; an empty array yields an empty list instead.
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
            private String createtime;
            /**
             * The property name must match the reply's key for the binding to fill it, so keep it
             * as spelled.
             */
            private String excute;
            private String id;
            /**
             * String flag: compare it with equals, and treat null as the key being absent.
             */
            private String islook;
            private String nickname;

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

            public String getExcute() {
                return excute;
            }

            public void setExcute(String excute) {
                this.excute = excute;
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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
