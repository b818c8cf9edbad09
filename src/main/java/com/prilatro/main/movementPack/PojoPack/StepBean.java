/*
 * Holds a step-count record for one uid: the step total, the start-of-day and counter-start times,
 * the last update time, and counters for uploads and wake-ups. Each field has a plain getter and
 * setter. Nothing here checks the values or ties them to each other, so any rule between them,
 * such as resetting the steps after maxstep uploads, is kept by the calling code.
 */
package com.prilatro.main.movementPack.PojoPack;

public class StepBean {

    /**
     * id is a boxed Long, so it stays null until set, while the primitive fields start at zero.
     */
    Long id;
    String uid;
    int step;//步数
    long dateCurrentTimeMillis;//zh-cn 日期time   en 一天的起始 long
    long lastStepCurrentTimeMillis;//步数计数器初始时间，可以是开机或者日期
    long update;//上次更新时间日期 long
    int updatecount;//上传次数
    int loadingcount;//待机情况下记录唤醒的次数
    int maxstep;//上传多少次后重置步数归零重新计算

    /**
     * Parameters follow field declaration order; several neighbouring ones share the type long or
     * int, so passing two of them in swapped order still compiles without any error.
     */
    public StepBean(Long id, String uid, int step, long dateCurrentTimeMillis, long lastStepCurrentTimeMillis, long update, int updatecount, int loadingcount, int maxstep) {
        this.id = id;
        this.uid = uid;
        this.step = step;
        this.dateCurrentTimeMillis = dateCurrentTimeMillis;
        this.lastStepCurrentTimeMillis = lastStepCurrentTimeMillis;
        this.update = update;
        this.updatecount = updatecount;
        this.loadingcount = loadingcount;
        this.maxstep = maxstep;
    }

    public StepBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getDateCurrentTimeMillis() {
        return dateCurrentTimeMillis;
    }

    public void setDateCurrentTimeMillis(long dateCurrentTimeMillis) {
        this.dateCurrentTimeMillis = dateCurrentTimeMillis;
    }

    public long getLastStepCurrentTimeMillis() {
        return lastStepCurrentTimeMillis;
    }

    public void setLastStepCurrentTimeMillis(long lastStepCurrentTimeMillis) {
        this.lastStepCurrentTimeMillis = lastStepCurrentTimeMillis;
    }

    public long getUpdate() {
        return update;
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public int getUpdatecount() {
        return updatecount;
    }

    public void setUpdatecount(int updatecount) {
        this.updatecount = updatecount;
    }

    public int getLoadingcount() {
        return loadingcount;
    }

    public void setLoadingcount(int loadingcount) {
        this.loadingcount = loadingcount;
    }

    public int getMaxstep() {
        return maxstep;
    }

    public void setMaxstep(int maxstep) {
        this.maxstep = maxstep;
    }
}
