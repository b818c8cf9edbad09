/*
 * Holds code and msg strings plus one ResBean payload that mixes scalar strings (address,
 * checkPercent, homeWorkCountSum, schoolCount, completePercent, passPercent) with three lists.
 * classHomeWorkComplete and classHomeWorkCount both hold ClassHomeWorkCompleteBean name-value
 * pairs with a float value, while classHomeWorkScore holds ClassHomeWorkScoreBean entries that
 * each nest a further list of string name-value pairs. Accessors only read and write fields.
 */
package com.prilatro.main.motionPack.GovernmentPack.PojoPack;

import java.util.List;

public class GovernmentMoreMessagePojo {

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

        private String address;
        /**
         * Percentages and counts here are Strings, so any chart or arithmetic must parse them
         * first; a non-numeric value fails at that point, not here.
         */
        private String checkPercent;
        private List<ClassHomeWorkCompleteBean> classHomeWorkComplete;
        private List<ClassHomeWorkScoreBean> classHomeWorkScore;
        private String homeWorkCountSum;
        private String schoolCount;
        private String completePercent;
        private String passPercent;
        /**
         * Uses the same bean type as classHomeWorkComplete but is held in its own field, so
         * setting one does not set the other.
         */
        private List<ClassHomeWorkCompleteBean> classHomeWorkCount;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCheckPercent() {
            return checkPercent;
        }

        public void setCheckPercent(String checkPercent) {
            this.checkPercent = checkPercent;
        }

        public List<ClassHomeWorkCompleteBean> getClassHomeWorkComplete() {
            return classHomeWorkComplete;
        }

        public void setClassHomeWorkComplete(List<ClassHomeWorkCompleteBean> classHomeWorkComplete) {
            this.classHomeWorkComplete = classHomeWorkComplete;
        }

        /**
         * Returns the stored list reference, which is null if the setter was never called.
         */
        public List<ClassHomeWorkScoreBean> getClassHomeWorkScore() {
            return classHomeWorkScore;
        }

        public void setClassHomeWorkScore(List<ClassHomeWorkScoreBean> classHomeWorkScore) {
            this.classHomeWorkScore = classHomeWorkScore;
        }

        public String getHomeWorkCountSum() {
            return homeWorkCountSum;
        }

        public void setHomeWorkCountSum(String homeWorkCountSum) {
            this.homeWorkCountSum = homeWorkCountSum;
        }

        public String getSchoolCount() {
            return schoolCount;
        }

        public void setSchoolCount(String schoolCount) {
            this.schoolCount = schoolCount;
        }

        public String getCompletePercent() {
            return completePercent;
        }

        public void setCompletePercent(String completePercent) {
            this.completePercent = completePercent;
        }

        public String getPassPercent() {
            return passPercent;
        }

        public void setPassPercent(String passPercent) {
            this.passPercent = passPercent;
        }

        public List<ClassHomeWorkCompleteBean> getClassHomeWorkCount() {
            return classHomeWorkCount;
        }

        public void setClassHomeWorkCount(List<ClassHomeWorkCompleteBean> classHomeWorkCount) {
            this.classHomeWorkCount = classHomeWorkCount;
        }

        /**
         * Shared by two lists; its value is a primitive float, so an unset value reads as 0.0f
         * rather than null, unlike the String values elsewhere in this payload.
         */
        public static class ClassHomeWorkCompleteBean {

            private String name;
            private float value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the float directly, so there is no null case to check.
             */
            public float getValue() {
                return value;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }

        /**
         * Two-level structure: each entry has a name and a list of ValueBean pairs beneath it, so
         * reading one number takes two indexes, as in
         * getClassHomeWorkScore().get(0).getValue().get(1).getValue().
         */
        public static class ClassHomeWorkScoreBean {

            private String name;
            private List<ValueBean> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * Unlike ClassHomeWorkCompleteBean, this pair keeps its value as a String, so the two
             * kinds of pair are not interchangeable.
             */
            public static class ValueBean {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
