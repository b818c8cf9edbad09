/*
 * Holds one news or message entry, the element type of the match page's two news lists and the
 * school page's official news list. Its six string properties are plain get and set with no
 * parsing, so createtime stays as received text.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

public class HomeMainMessagePojo {
    private String id;
    private String title;
    private String imgpath;
    private String content;
    private String descs;
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
