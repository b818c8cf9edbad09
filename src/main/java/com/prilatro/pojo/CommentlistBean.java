/*
 * Holds one comment with its author, text, rating, like state and counts, plus its replies as a
 * nested list of ChildcommentlistBean. Each reply keeps only its text, its author's nickname, and
 * the nickname and uid it answers, so replies form a flat list under one parent rather than a
 * tree. All members are plain getters and setters, so nothing links commentcount to the size of
 * childcommentlist.
 */
package com.prilatro.pojo;

import java.util.List;

/** A comment as the server lists it, with its replies (childcommentlist). */
public class CommentlistBean {
    /**
     * Null when absent. Its size is never checked against commentcount, so the two can differ.
     */
    private List<ChildcommentlistBean> childcommentlist;
    /**
     * commentcount, islike and islikecount are primitive ints and read 0 when never set, the same
     * as an explicit 0.
     */
    private int commentcount;
    private String content;
    private String contentid;
    private String headimgpath;
    private String id;
    /**
     * imglist is a single String, not a list, so any splitting into separate image paths happens
     * outside this class.
     */
    private String imglist;
    private int islike;
    private int islikecount;
    private String nickname;
    /**
     * score is text here, while HomeInfoPojo.ResBean.StadiumlistBean keeps its score as a float.
     * Code comparing the two needs a parse on this side.
     */
    private String score;
    /**
     * uid identifies the comment's author as text. ChildcommentlistBean.replayuid uses the same
     * String form for the user a reply answers.
     */
    private String uid;
    private String viewtime;

    public List<ChildcommentlistBean> getChildcommentlist() {
        return childcommentlist;
    }

    public void setChildcommentlist(List<ChildcommentlistBean> childcommentlist) {
        this.childcommentlist = childcommentlist;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getHeadimgpath() {
        return headimgpath;
    }

    public void setHeadimgpath(String headimgpath) {
        this.headimgpath = headimgpath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImglist() {
        return imglist;
    }

    public void setImglist(String imglist) {
        this.imglist = imglist;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getIslikecount() {
        return islikecount;
    }

    public void setIslikecount(int islikecount) {
        this.islikecount = islikecount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getViewtime() {
        return viewtime;
    }

    public void setViewtime(String viewtime) {
        this.viewtime = viewtime;
    }

    /**
     * A reply carries no id and no uid for its own writer. Only replayuid names a user by id.
     */
    public static class ChildcommentlistBean {
        private String content;
        private String nickname;
        private String replaynickname;
        private String replayuid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReplaynickname() {
            return replaynickname;
        }

        public void setReplaynickname(String replaynickname) {
            this.replaynickname = replaynickname;
        }

        public String getReplayuid() {
            return replayuid;
        }

        public void setReplayuid(String replayuid) {
            this.replayuid = replayuid;
        }
    }
}
