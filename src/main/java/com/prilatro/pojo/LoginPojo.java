/*
 * Carries the result of a login call: a message, a code, a token and a nested ResBean with one
 * user's profile, settings and identity-check fields. Every field is private with a matching
 * getter and setter, and nothing is computed, checked or converted. Each getter returns exactly
 * the last value set, or null (0 for issigned) if none was. Apart from issigned, every ResBean
 * value is a String, so any numeric or date use needs parsing by the caller.
 */
package com.prilatro.pojo;

/**
 * equals and hashCode are not overridden, so two LoginPojo objects with equal field values are
 * still unequal under equals and act as distinct keys in hash-based collections.
 */
public class LoginPojo {
    private String msg;
    private ResBean res;
    private String code;
    /**
     * token sits on the outer object, not inside res, so code that reads it must take it from
     * here; it is null until set.
     */
    private String token;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A new ResBean has every String field null and issigned 0, so code that reads a field without
     * a prior set must handle null.
     */
    public static class ResBean {

        /**
         * issigned is the only int in ResBean. It cannot be null, so an unset value and an
         * explicit 0 look the same. The String flags such as isfirst, isrealauth and isdelete keep
         * null apart from any given value, and must be compared with equals, for example
         * "1".equals(getIsfirst()), because == on Strings tests identity.
         */
        private int issigned;
        private String isfirst;
        private String authimguppath;
        private String id;
        private String username;
        private String status;
        private String schoolpwd;
        private String keepbright;
        private String voicebroadcast;
        private String autostop;
        private String birthday;
        /**
         * Id and path values live in separate fields (headimgid and headimgpath, faceimgid and
         * faceimgpath, authimgupid and authimguppath, authimgdown and authimgdownpath). Nothing
         * keeps a pair consistent, so updating one leaves its partner as it was.
         */
        private String headimgid;
        private String authimgdown;
        /**
         * heigh and weight are Strings, so arithmetic on them needs a parse, which fails on empty
         * or non-numeric text.
         */
        private String heigh;
        private String gender;
        private String sysnotice;
        private String roleid;
        private String authrealgender;
        private String xdimpassword;
        private String authrealaddress;
        private String userpassword;
        /**
         * authrealname and authrealnametrue are two independent fields, and setting one does not
         * change the other.
         */
        private String authrealnametrue;
        private String faceimgid;
        private String usercity;
        private String authimgupid;
        private String singlemark;
        private String nickname;
        private String regionname;
        private String usercode;
        private String headimgpath;
        private String authimgdownpath;
        private String authrealname;
        /**
         * createtime, lastlogin and birthday are raw Strings with no format enforced here.
         * Comparing them as strings matches time order only if every value shares one fixed-width
         * format.
         */
        private String createtime;
        private String faceimgpath;
        private String lastlogin;
        private String weight;
        private String xdimcode;
        private String userrolecode;
        private String isrealauth;
        private String article;
        private String phone;
        private String userexcute;
        private String healthydata;
        /**
         * currentRandom is the only camel-case field, and its accessors are getCurrentRandom and
         * setCurrentRandom, so anything that matches properties by name must use that exact
         * spelling.
         */
        private String currentRandom;
        private String authcode;
        private String authrealnation;
        private String sportdata;
        private String promisestatus;
        private String userhobbyname;
        private String location;
        private String isdelete;


        /**
         * The accessors below run in a different order from the field list, so find a property by
         * its name rather than its position; each pair reads or writes only its own field.
         */
        public String getKeepbright() {
            return keepbright;
        }

        public void setKeepbright(String keepbright) {
            this.keepbright = keepbright;
        }

        public String getVoicebroadcast() {
            return voicebroadcast;
        }

        public void setVoicebroadcast(String voicebroadcast) {
            this.voicebroadcast = voicebroadcast;
        }

        public String getAutostop() {
            return autostop;
        }

        public void setAutostop(String autostop) {
            this.autostop = autostop;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }


        public String getSchoolpwd() {
            return schoolpwd;
        }

        public void setSchoolpwd(String schoolpwd) {
            this.schoolpwd = schoolpwd;
        }

        public String getHeadimgid() {
            return headimgid;
        }

        public void setHeadimgid(String headimgid) {
            this.headimgid = headimgid;
        }

        public String getAuthimgdown() {
            return authimgdown;
        }

        public void setAuthimgdown(String authimgdown) {
            this.authimgdown = authimgdown;
        }

        public String getHeigh() {
            return heigh;
        }

        public void setHeigh(String heigh) {
            this.heigh = heigh;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getSysnotice() {
            return sysnotice;
        }

        public void setSysnotice(String sysnotice) {
            this.sysnotice = sysnotice;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public String getAuthrealgender() {
            return authrealgender;
        }

        public void setAuthrealgender(String authrealgender) {
            this.authrealgender = authrealgender;
        }

        public String getXdimpassword() {
            return xdimpassword;
        }

        public void setXdimpassword(String xdimpassword) {
            this.xdimpassword = xdimpassword;
        }

        public String getAuthrealaddress() {
            return authrealaddress;
        }

        public void setAuthrealaddress(String authrealaddress) {
            this.authrealaddress = authrealaddress;
        }

        public String getUserpassword() {
            return userpassword;
        }

        /**
         * The authrealnametrue pair sits between the userpassword getter and setter; each method
         * still touches only its own field.
         */
        public String getAuthrealnametrue() {
            return authrealnametrue;
        }

        public void setAuthrealnametrue(String authrealnametrue) {
            this.authrealnametrue = authrealnametrue;
        }

        public void setUserpassword(String userpassword) {
            this.userpassword = userpassword;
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

        public String getAuthimgupid() {
            return authimgupid;
        }

        public void setAuthimgupid(String authimgupid) {
            this.authimgupid = authimgupid;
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

        public String getAuthimgdownpath() {
            return authimgdownpath;
        }

        public void setAuthimgdownpath(String authimgdownpath) {
            this.authimgdownpath = authimgdownpath;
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

        public String getIsrealauth() {
            return isrealauth;
        }

        public void setIsrealauth(String isrealauth) {
            this.isrealauth = isrealauth;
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

        public String getCurrentRandom() {
            return currentRandom;
        }

        public void setCurrentRandom(String currentRandom) {
            this.currentRandom = currentRandom;
        }

        public String getAuthcode() {
            return authcode;
        }

        public void setAuthcode(String authcode) {
            this.authcode = authcode;
        }

        public String getAuthrealnation() {
            return authrealnation;
        }

        public void setAuthrealnation(String authrealnation) {
            this.authrealnation = authrealnation;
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

        /**
         * Returns 0 both when the value was never set and when it was set to 0.
         */
        public int getIssigned() {
            return issigned;
        }

        public void setIssigned(int issigned) {
            this.issigned = issigned;
        }

        public String getIsfirst() {
            return isfirst;
        }

        public void setIsfirst(String isfirst) {
            this.isfirst = isfirst;
        }

        public String getAuthimguppath() {
            return authimguppath;
        }

        public void setAuthimguppath(String authimguppath) {
            this.authimguppath = authimguppath;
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
    }
}
