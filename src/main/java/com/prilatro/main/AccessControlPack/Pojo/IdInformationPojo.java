/*
 * Carries a response with a code, a message and one nested result whose only content is a headimg
 * object holding a filepath string. Reaching the path takes getRes().getHeadimg().getFilepath(),
 * and each of the first two steps returns null when that level was never set, so every level needs
 * a check.
 */
package com.prilatro.main.AccessControlPack.Pojo;

public class IdInformationPojo {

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

        private HeadimgBean headimg;

        public HeadimgBean getHeadimg() {
            return headimg;
        }

        public void setHeadimg(HeadimgBean headimg) {
            this.headimg = headimg;
        }

        public static class HeadimgBean {

            private String filepath;

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
        }
    }
}
