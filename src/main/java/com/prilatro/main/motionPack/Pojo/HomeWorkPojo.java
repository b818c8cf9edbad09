/*
 * Holds a parsed response whose result is a single
 * HomeWorkCommentPushPojo.ResBean.HomeworkrecordBean, alongside a message and a string code, with
 * no field validated.
 */
package com.prilatro.main.motionPack.Pojo;

public class HomeWorkPojo {

    private String msg;
    private HomeWorkCommentPushPojo.ResBean.HomeworkrecordBean res;
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HomeWorkCommentPushPojo.ResBean.HomeworkrecordBean getRes() {
        return res;
    }

    public void setRes(HomeWorkCommentPushPojo.ResBean.HomeworkrecordBean res) {
        this.res = res;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


}
