/*
 * Keeps a more-messages item's text and images in its own words and imgarr fields and routes four
 * inherited accessors to them, so there is one copy of each value.
 */
package com.prilatro.main.majorMatchPack.Pojo;

import com.prilatro.pojo.SaishiDetailItemsPojo;

import java.util.List;

/**
 * 更多消息POJO
 * <p>
 * words and imgarr back the inherited descs and filelist properties.
 */
public class MajorMatchMoreMessagePojo extends SaishiDetailItemsPojo {


    private String words;

    private List<FielPathBean> imgarr;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }


    public List<FielPathBean> getImgarr() {
        return imgarr;
    }

    public void setImgarr(List<FielPathBean> imgarr) {
        this.imgarr = imgarr;
    }

    /**
     * The list object returned is the one held in imgarr, so changes made through either accessor
     * are seen by the other.
     */
    @Override
    public List<FielPathBean> getFilelist() {
        return getImgarr();
    }

    @Override
    public void setFilelist(List<FielPathBean> imgarr) {
        setImgarr(imgarr);
    }

    @Override
    public String getDescs() {
        return getWords();
    }

    /**
     * setDescs writes words, so after it runs getWords and getDescs return the same string.
     */
    @Override
    public void setDescs(String descs) {
        setWords(descs);
    }
}
