/*
 * Holds one banner entry; HomeMainPojo, HomeMainMatchPojo, HomeMainSchoolPojo and
 * HomeMainSocietyPojo each list it under bannerlist. Its nine properties are plain strings, each
 * with a getter and setter and no parsing or checks, so each stays null until set.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

public class HomeMainBannerPojo {
    /**
     * A String id, unlike the Long id on the response wrappers that contain this entry.
     */
    private String id;
    private String title;
    private String imgpath;
    private String type;
    private String moduletype;
    private String contentid;
    private String linkurl;
    private String advertflag;
    /**
     * playtime is kept as text like the rest; turning it into a number or duration is left to
     * whoever reads it.
     */
    private String playtime;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModuletype() {
        return moduletype;
    }

    public void setModuletype(String moduletype) {
        this.moduletype = moduletype;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getAdvertflag() {
        return advertflag;
    }

    public void setAdvertflag(String advertflag) {
        this.advertflag = advertflag;
    }

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }
}
