/*
 * Carries a message, a code and one res object holding a list of CommentlistBean items plus a
 * separate count.
 */
package com.prilatro.main.trainPack.PojoPack;

import java.util.List;
import com.prilatro.pojo.CommentlistBean;

public class TrainCommentPojo {
    private String msg;
    private String code;
    private ResBean res;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /**
         * Set on its own and never derived from commentList here, so it can differ from
         * commentList.size(); as an int it reads 0 when never set.
         */
        private int commentListSize;
        /**
         * Null when never set.
         */
        private List<CommentlistBean> commentList;

        public int getCommentListSize() {
            return commentListSize;
        }

        public void setCommentListSize(int commentListSize) {
            this.commentListSize = commentListSize;
        }

        public List<CommentlistBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentlistBean> commentList) {
            this.commentList = commentList;
        }
    }
}
