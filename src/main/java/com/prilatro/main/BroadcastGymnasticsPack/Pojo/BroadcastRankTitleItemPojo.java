/*
 * Bundles an api string, a school name and a type, all set at once by its only constructor and
 * changeable later through setters. Since that constructor takes three arguments, there is no
 * no-arg constructor, so a bean mapper that needs one cannot create it.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Pojo;

public class BroadcastRankTitleItemPojo {

    private String api;
    private String schoolname;
    private String type;

    public BroadcastRankTitleItemPojo(String api, String schoolname, String type) {
        this.api = api;
        this.schoolname = schoolname;
        this.type = type;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
