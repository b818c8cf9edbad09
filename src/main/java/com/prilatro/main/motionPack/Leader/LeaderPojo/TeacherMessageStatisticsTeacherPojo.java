/*
 * Holds a code/msg/res wrapper. Its res gathers three percent values and a homeWorkCountSum total,
 * all as Strings, plus three lists. One list holds per-name score entries built from types nested
 * here, and the other two reuse a single element type from GovernmentMoreMessagePojo. Getters and
 * setters do no checks or copying, so unset fields read as null and a list passed in stays shared
 * with the caller. Every number is carried as a String, so any comparison or sum needs parsing
 * first.
 */
package com.prilatro.main.motionPack.Leader.LeaderPojo;

import java.util.List;

public class TeacherMessageStatisticsTeacherPojo {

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
         * No format is enforced on the percent fields; whatever string is set is returned
         * unchanged.
         */
        private String checkPercent;
        private List<ClassHomeWorkScoreBean> classHomeWorkScore;
        private String completePercent;
        /**
         * homeWorkCountSum is stored apart from the lists and is not recomputed from them, so it
         * can disagree with their contents if they are set independently.
         */
        private String homeWorkCountSum;
        private String passPercent;
        /**
         * classHomeWorkComplete and classHomeWorkCount share one element type from
         * GovernmentMoreMessagePojo.ResBean, so a change to that type changes both lists here too.
         */
        private List<com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkComplete;
        private List<com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkCount;

        public String getCheckPercent() {
            return checkPercent;
        }

        public void setCheckPercent(String checkPercent) {
            this.checkPercent = checkPercent;
        }

        public List<ClassHomeWorkScoreBean> getClassHomeWorkScore() {
            return classHomeWorkScore;
        }

        public void setClassHomeWorkScore(List<ClassHomeWorkScoreBean> classHomeWorkScore) {
            this.classHomeWorkScore = classHomeWorkScore;
        }

        public String getCompletePercent() {
            return completePercent;
        }

        public void setCompletePercent(String completePercent) {
            this.completePercent = completePercent;
        }

        public String getHomeWorkCountSum() {
            return homeWorkCountSum;
        }

        public void setHomeWorkCountSum(String homeWorkCountSum) {
            this.homeWorkCountSum = homeWorkCountSum;
        }

        public String getPassPercent() {
            return passPercent;
        }

        public void setPassPercent(String passPercent) {
            this.passPercent = passPercent;
        }

        /**
         * Returns the stored list directly, so a caller that changes it changes this object's
         * state.
         */
        public List<com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> getClassHomeWorkComplete() {
            return classHomeWorkComplete;
        }

        public void setClassHomeWorkComplete(List<com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkComplete) {
            this.classHomeWorkComplete = classHomeWorkComplete;
        }

        public List<com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> getClassHomeWorkCount() {
            return classHomeWorkCount;
        }

        public void setClassHomeWorkCount(List<com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> classHomeWorkCount) {
            this.classHomeWorkCount = classHomeWorkCount;
        }

        /**
         * Pairs a name with a list of ValueBean entries; the list keeps the order it was given in.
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
             * Each entry holds nums and score as two separate Strings, with no link between them
             * checked.
             */
            public static class ValueBean {

                private String nums;
                private String score;

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }
    }
}
