package com.prilatro.myview.SlidingTabLayout;

/** One tab of ImageSlidingTabLayout: its title and its icon (a drawable resource id or a Drawable). */
public class ImageSlidingTabBean {
    private String title;
    private Object image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }
}
