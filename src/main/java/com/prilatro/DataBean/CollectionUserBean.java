package com.prilatro.DataBean;

/**
 * A collected user, kept in the local database; Setting empties the table on logout.
 */
public class CollectionUserBean {
    private Long id;
    private String uid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
