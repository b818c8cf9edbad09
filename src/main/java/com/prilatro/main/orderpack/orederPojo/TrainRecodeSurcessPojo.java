/*
 * Holds a response with a msg/code envelope and a res object of training-application details, as
 * plain getter/setter beans. Every value, including amount and applypeoples, is a String, so any
 * arithmetic or date handling needs parsing by the caller. Nothing is validated or given a
 * default, so unset fields read as null.
 */
package com.prilatro.main.orderpack.orederPojo;

public class TrainRecodeSurcessPojo {

    /**
     * res is null until set and getRes never creates it, so callers need a null check before
     * reading its fields.
     */
    private ResBean res;
    private String msg;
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
     * Flat detail record. amount, as text such as "99.00", keeps whatever formatting it was given,
     * and applypeoples is likewise a count held as a string.
     */
    public static class ResBean {

        private String amount;
        private String qrcode;
        private String phone;
        private String applypeoples;
        private String userRealName;
        private String trainName;
        private String advancetime;
        private String projectName;
        private String applicablestage;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getApplicablestage() {
            return applicablestage;
        }

        public void setApplicablestage(String applicablestage) {
            this.applicablestage = applicablestage;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getApplypeoples() {
            return applypeoples;
        }

        public void setApplypeoples(String applypeoples) {
            this.applypeoples = applypeoples;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getAdvancetime() {
            return advancetime;
        }

        public void setAdvancetime(String advancetime) {
            this.advancetime = advancetime;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
