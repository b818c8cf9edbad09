/*
 * Holds a response as a message, a code and one nested ResBean record of user details, with a
 * getter and setter for every field. Each accessor only reads or writes its field, with no checks
 * or conversion, so null, empty or any other text passes through as given. Every field is a String
 * except userfollow in ResBean, which is an int, so callers must parse numbers, dates and flags
 * themselves. The outer object and ResBean share nothing beyond the res reference.
 */
package com.prilatro.pojo;

/**
 * res is null until setRes is called, so a caller reading user fields through getRes() must check
 * it first.
 */
public class UserDetailsPojo {

    private String msg;
    private ResBean res;
    /**
     * code is a String, so any success test on it is a text comparison: "200" and "200 " are
     * different values.
     */
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored ResBean itself, so changes made through it show up in this object.
     */
    public ResBean getRes() {
        return res;
    }

    /**
     * Replaces the reference; passing null drops all user details at once.
     */
    public void setRes(ResBean res) {
        this.res = res;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be created without an outer instance and keeps no link back to msg
     * or code.
     */
    public static class ResBean {
        private String authcode;
        private String sportdata;
        private String article;
        private String id;
        private String usercode;
        private String headimgid;
        /**
         * weight, like heigh, is text; arithmetic needs a parse that handles null or non-numeric
         * input, since Integer.parseInt(null) throws NumberFormatException.
         */
        private String weight;
        private String nickname;
        /**
         * createtime, lastlogin and birthday are raw strings with no format enforced here, so
         * sorting them compares characters, not dates.
         */
        private String createtime;
        private String gender;

        /**
         * These accessors sit above the sysnotice field they use; Java lets methods refer to
         * fields declared later, so the order has no effect.
         */
        public String getSysnotice() {
            return sysnotice;
        }

        public void setSysnotice(String sysnotice) {
            this.sysnotice = sysnotice;
        }

        private String headimgpath;
        /**
         * isdelete, status and the other flag-like fields are Strings, so an unset value is null
         * rather than false or 0.
         */
        private String isdelete;
        private String lastlogin;
        private String userpassword;
        private String location;
        private String username;
        private String regionname;
        private String promisestatus;
        /**
         * Held as text, a phone value keeps leading zeros and a plus sign that a numeric type
         * would drop.
         */
        private String phone;
        private String healthydata;
        private String singlemark;
        private String usercity;
        private String userhobbyname;
        private String status;
        private String userrolecode;
        private String authrealname;
        private String xdimcode;
        private String heigh;
        private String birthday;
        /**
         * The id and path pairs for face and head images are set separately; nothing here keeps an
         * id and its path consistent.
         */
        private String faceimgid;
        private String faceimgpath;
        private String isrealauth; // 是否已认证  实名
        private String userexcute;
        private String sysnotice;
        private String roleid;

        /**
         * Like the sysnotice pair, these come before the xdimpassword field declared below, with
         * no effect on behavior.
         */
        public String getXdimpassword() {
            return xdimpassword;
        }

        public void setXdimpassword(String xdimpassword) {
            this.xdimpassword = xdimpassword;
        }

        private String xdimpassword;

        public String getAuthcode() {
            return authcode;
        }

        public void setAuthcode(String authcode) {
            this.authcode = authcode;
        }

        public String getSportdata() {
            return sportdata;
        }

        public void setSportdata(String sportdata) {
            this.sportdata = sportdata;
        }

        public String getPromisestatus() {
            return promisestatus;
        }

        public void setPromisestatus(String promisestatus) {
            this.promisestatus = promisestatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHealthydata() {
            return healthydata;
        }

        public void setHealthydata(String healthydata) {
            this.healthydata = healthydata;
        }

        public String getUserhobbyname() {
            return userhobbyname;
        }

        public void setUserhobbyname(String userhobbyname) {
            this.userhobbyname = userhobbyname;
        }

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public String getUserexcute() {
            return userexcute;
        }

        public void setUserexcute(String userexcute) {
            this.userexcute = userexcute;
        }

        public String getIsrealauth() {
            return isrealauth;
        }

        public void setIsrealauth(String isrealauth) {
            this.isrealauth = isrealauth;
        }

        public String getFaceimgid() {
            return faceimgid;
        }

        public void setFaceimgid(String faceimgid) {
            this.faceimgid = faceimgid;
        }

        public String getUsercity() {
            return usercity;
        }

        public void setUsercity(String usercity) {
            this.usercity = usercity;
        }

        public String getSinglemark() {
            return singlemark;
        }

        public void setSinglemark(String singlemark) {
            this.singlemark = singlemark;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRegionname() {
            return regionname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getHeadimgpath() {
            return headimgpath;
        }

        public void setHeadimgpath(String headimgpath) {
            this.headimgpath = headimgpath;
        }

        public String getAuthrealname() {
            return authrealname;
        }

        public void setAuthrealname(String authrealname) {
            this.authrealname = authrealname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFaceimgpath() {
            return faceimgpath;
        }

        public void setFaceimgpath(String faceimgpath) {
            this.faceimgpath = faceimgpath;
        }

        public String getLastlogin() {
            return lastlogin;
        }

        public void setLastlogin(String lastlogin) {
            this.lastlogin = lastlogin;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getXdimcode() {
            return xdimcode;
        }

        public void setXdimcode(String xdimcode) {
            this.xdimcode = xdimcode;
        }

        public String getUserrolecode() {
            return userrolecode;
        }

        public void setUserrolecode(String userrolecode) {
            this.userrolecode = userrolecode;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getUserpassword() {
            return userpassword;
        }

        public void setUserpassword(String userpassword) {
            this.userpassword = userpassword;
        }

        public String getHeadimgid() {
            return headimgid;
        }

        public void setHeadimgid(String headimgid) {
            this.headimgid = headimgid;
        }

        public String getHeigh() {
            return heigh;
        }

        public void setHeigh(String heigh) {
            this.heigh = heigh;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * This is the only primitive field, and it is package-private. It defaults to 0, so an
         * unset value and a real zero look the same. Classes in com.prilatro.pojo can also write it
         * without going through the setter.
         */
        int userfollow;

        public int getUserfollow() {
            return userfollow;
        }

        public void setUserfollow(int userfollow) {
            this.userfollow = userfollow;
        }
    }
}
