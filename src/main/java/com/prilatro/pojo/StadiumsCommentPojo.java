/*
 * Holds one batch of comments in res, together with the reply's status and a separate size count.
 */
package com.prilatro.pojo;

import java.util.List;

/** Reply of the server, parsed with fastjson. */
public class StadiumsCommentPojo {
    private String code;
    private String msg;
    private List<CommentlistBean> res;
    /**
     * Stored as sent and not derived from res, so it may differ from res.size(); it is 0 when
     * never set.
     */
    private int size;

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

    public List<CommentlistBean> getRes() {
        return res;
    }

    public void setRes(List<CommentlistBean> res) {
        this.res = res;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
