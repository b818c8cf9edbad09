/*
 * Pairs a String classname with a String id through plain accessors; both start null, and any
 * value set, empty or not, is kept.
 */
package com.prilatro.main.motionPack.Pojo;

public class ClassListBean {

    private String classname;
    private String id;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
