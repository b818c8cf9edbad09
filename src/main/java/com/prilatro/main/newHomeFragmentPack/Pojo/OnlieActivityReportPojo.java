/*
 * Holds a reply made of msg, code and a body object with five String fields that are only stored
 * and returned. No method checks, converts or copies a value, and every field is null until its
 * setter runs.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

public class OnlieActivityReportPojo {

    private String msg;
    private ResBean res;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /**
     * Body of the reply. jump and button are plain text like the rest, so any choice a caller
     * makes from them is a string comparison. A null body from getRes must be checked first.
     */
    public static class ResBean {

        private String activityid;
        private String projectid;
        private String introduceurl;
        private String jump;
        private String button;

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public String getIntroduceurl() {
            return introduceurl;
        }

        public void setIntroduceurl(String introduceurl) {
            this.introduceurl = introduceurl;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }
    }


}
