/*
 * Carries a response made of a code, a message and a list of entries, each entry holding an area
 * address, an area name and a resident id, all as strings. The fields are private and reached only
 * through getter and setter pairs, so renaming a field or its accessors changes the property name
 * a bean-style mapper uses.
 */
package com.prilatro.main.AccessControlPack.Pojo;

import java.util.List;

public class AccessControlPojo {

    private String code;
    private String msg;
    /**
     * Null until setRes is called; a null list and an empty list are different states here.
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

        private String areaaddress;
        private String areaname;
        private String residentid;

        public String getAreaaddress() {
            return areaaddress;
        }

        public void setAreaaddress(String areaaddress) {
            this.areaaddress = areaaddress;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getResidentid() {
            return residentid;
        }

        public void setResidentid(String residentid) {
            this.residentid = residentid;
        }
    }
}
