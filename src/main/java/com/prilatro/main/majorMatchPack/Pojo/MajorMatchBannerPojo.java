/*
 * Wraps one mutable filepath string that stays null until setFilepath assigns it.
 */
package com.prilatro.main.majorMatchPack.Pojo;

public class MajorMatchBannerPojo {

    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
