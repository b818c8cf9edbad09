/*
 * Carries a response whose code and message sit beside a single nested result, which holds a
 * qrcode string and a resident object that in turn carries only an area name. Reading the area
 * name goes getRes(), then getResident(), then getAreaname(), and either of the first two steps
 * returns null if that level was never set, so each level needs a check.
 */
package com.prilatro.main.AccessControlPack.Pojo;

public class AccessControlRCodePojo {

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

        private String qrcode;
        private ResidentBean resident;

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public ResidentBean getResident() {
            return resident;
        }

        public void setResident(ResidentBean resident) {
            this.resident = resident;
        }

        public static class ResidentBean {

            private String areaname;

            public String getAreaname() {
                return areaname;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }
        }
    }
}
