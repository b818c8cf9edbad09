package com.selbetia.banner;

/**
 * GlideImageLoader with rounded pages.
 */
public class GlideRoundImageLoader extends GlideImageLoader {

    public GlideRoundImageLoader() {
        super(true);
    }
}
