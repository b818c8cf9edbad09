/*
 * Holds one guide card: the message text, with a title and an explanation separated by ",%", and
 * the photo adapter that shows that card's captioned screenshots.
 */
package com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack;

import com.prilatro.main.movementPack.View.Adapter.BackgroundAuthoritPhotoAdapter;

public class BackgroundAuthorityPojo {
    /**
     * Neither field is checked for null; both are stored as passed and replaced only through the
     * setters.
     */
    String message;
    BackgroundAuthoritPhotoAdapter adapter;

    public BackgroundAuthorityPojo(String message, BackgroundAuthoritPhotoAdapter adapter) {
        this.message = message;
        this.adapter = adapter;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BackgroundAuthoritPhotoAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BackgroundAuthoritPhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
