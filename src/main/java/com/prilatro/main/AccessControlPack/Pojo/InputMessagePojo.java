/*
 * Carries a response with a code, a message and a list of entries, each entry describing one item
 * by id, title, ctype, datetype, createtime and iscomplete. All six entry fields, including the
 * time and the completion value, are plain strings, so no parsing or type checking happens here;
 * turning createtime into a date or iscomplete into a boolean is left to whoever reads the entry.
 */
package com.prilatro.main.AccessControlPack.Pojo;

import java.util.List;

public class InputMessagePojo {

    private String code;
    private String msg;
    /**
     * Null until setRes runs; the list passed in is kept by reference, so later changes made to it
     * show through getRes.
     */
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

        private String createtime;
        private String ctype;
        private String datetype;
        private String id;
        private String iscomplete;
        private String title;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getDatetype() {
            return datetype;
        }

        public void setDatetype(String datetype) {
            this.datetype = datetype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
