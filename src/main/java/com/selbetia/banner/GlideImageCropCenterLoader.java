/*
 * Overrides only the Glide options; loading is left to the superclass. It uses the inherited
 * round, placeholder and error fields to choose a centre crop, with rounded corners when round is
 * set.
 */
package com.selbetia.banner;

import android.content.Context;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * GlideImageLoader that crops the picture to fill the page.
 */
public class GlideImageCropCenterLoader extends GlideImageLoader {

    public GlideImageCropCenterLoader(boolean round, int placeholder, int error) {
        super(round, placeholder, error);
    }

    @Override
    RequestOptions getOptions(Context context) {
        RequestOptions options = new RequestOptions();
        // Centre crop runs before the corner rounding, so the corners are cut on the final cropped
        // bitmap. The radius is 10 dp: at density 3 that is 30 px.
        if (round)
            options = options.transform(new MultiTransformation<>(new CenterCrop(),
                    new RoundedCorners((int) (10 * context.getResources().getDisplayMetrics().density))));
        else
            options = options.centerCrop();
        // 0 means no resource, so placeholder and error are set only when they are non-zero.
        if (placeholder != 0)
            options = options.placeholder(placeholder);
        if (error != 0)
            options = options.error(error);
        return options;
    }
}
