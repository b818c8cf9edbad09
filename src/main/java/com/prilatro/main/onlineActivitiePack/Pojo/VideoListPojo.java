/*
 * Describes one uploaded video, with its event, team, member, like and share fields. The same
 * class also acts as a greenDAO PropertyConverter that turns a List of these beans into one JSON
 * string for a database column and back. Both conversions use fastjson, which maps JSON keys to
 * the getters and setters by name, so only fields with a matching getter and setter pair survive a
 * round trip. Apart from the two converter methods, the class only stores values.
 */
package com.prilatro.main.onlineActivitiePack.Pojo;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Because the class is its own converter type, a database entity can hold a List of VideoListPojo
 * in a single text column; any converter instance works, since neither conversion reads instance
 * state.
 */
public class VideoListPojo implements PropertyConverter<List<VideoListPojo>, String> {




    private String createtime;

    public String getEventdescs() {
        return eventdescs;
    }

    public void setEventdescs(String eventdescs) {
        this.eventdescs = eventdescs;
    }

    private String eventdescs;
    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    private String recordid;
    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    private String shareurl;
    /**
     * fastjson exposes this boolean under the name zannet through the isZannet getter, so the JSON
     * key is zannet, not iszannet.
     */
    public boolean isZannet() {
        return zannet;
    }

    public void setZannet(boolean zannet) {
        this.zannet = zannet;
    }

    private boolean zannet;
    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    private String gameid;
    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    private String eventid;


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }


    public String getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    private String videoimg;


    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    private String videoid;


    /**
     * Plain int, so a missing count reads as 0 and cannot be told apart from a real count of zero.
     */
    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    private int likecount;

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    private String orgid;

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    private String eventname;
    /**
     * Typed as Object; after a JSON round trip it comes back as whatever fastjson builds for that
     * JSON value, such as a number, string or JSONObject, not as its earlier runtime type.
     */
    private Object orgeventid;

    public Object getOrgeventid() {
        return orgeventid;
    }

    public void setOrgeventid(Object orgeventid) {
        this.orgeventid = orgeventid;
    }

    public String getFatherteamname() {
        return fatherteamname;
    }

    public void setFatherteamname(String fatherteamname) {
        this.fatherteamname = fatherteamname;
    }

    private String id;   //表示id

    public String getEventclassid() {
        return eventclassid;
    }

    public void setEventclassid(String eventclassid) {
        this.eventclassid = eventclassid;
    }

    /**
     * An int flag kept apart from the boolean zannet; the two are stored in separate fields, and
     * neither setter updates the other.
     */
    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    private int islike;
    private String eventclassid;

    public String getEventclassname() {
        return eventclassname;
    }

    public void setEventclassname(String eventclassname) {
        this.eventclassname = eventclassname;
    }

    private String eventclassname;

    private String isdelete;
    /**
     * Like orgeventid, this Object field is not restored to its earlier runtime type after
     * convertToEntityProperty.
     */
    private Object videolength;
    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    private String teamid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public Object getVideolength() {
        return videolength;
    }

    public void setVideolength(Object videolength) {
        this.videolength = videolength;
    }

    public String getVideoimgpath() {
        return videoimgpath;
    }

    public void setVideoimgpath(String videoimgpath) {
        this.videoimgpath = videoimgpath;
    }

    private String videoimgpath;
    private String createuid;

    public String getCreateuid() {
        return createuid;
    }

    public void setCreateuid(String createuid) {
        this.createuid = createuid;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    private String membername;
    private String memberid;



        /**
         * Despite the deeper indent, these three fields and their accessors belong to
         * VideoListPojo itself, not to a nested class, so they are serialized like every other
         * field.
         */
        private String status;
        private String videopath;
        private String teamname;



        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public String getVideopath() {
            return videopath;
        }

        public void setVideopath(String videopath) {
            this.videopath = videopath;
        }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }








    private String fatherteamname;
    

    /**
     * Parses the stored text as a JSON array, building one VideoListPojo per element through its
     * setters; keys with no matching setter are dropped.
     */
    @Override
    public List<VideoListPojo> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, VideoListPojo.class);
    }

    /**
     * Serializes the list through each bean's getters, so the stored column holds one JSON object
     * per video under the property names used here.
     */
    @Override
    public String convertToDatabaseValue(List<VideoListPojo> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }




}
