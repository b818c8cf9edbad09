package com.prilatro.stepcounter.bean;

/** The steps counted on one day: the day (TimeUtil.getCurrentDate() form) and the count. */
public class StepEntity {
    private String curDate;
    private String steps;

    public StepEntity() {
    }

    public StepEntity(String curDate, String steps) {
        this.curDate = curDate;
        this.steps = steps;
    }

    public String getCurDate() {
        return curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }
}
