package com.selbetia.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages loaded with Glide: a URL, file, uri or resource id; round gives the page rounded
 * corners; placeholder and error are shown while loading and on failure (0 for none).
 */
public class GlideImageLoader extends ImageLoader {
    boolean round;
    int placeholder, error;

    public GlideImageLoader() {
        this(false);
    }

    public GlideImageLoader(boolean round) {
        this(round, 0, 0);
    }

    public GlideImageLoader(boolean round, int placeholder, int error) {
        this.round = round;
        this.placeholder = placeholder;
        this.error = error;
    }

    RequestOptions getOptions(Context context) {
        RequestOptions options = new RequestOptions();
        if (round)
            options = options.transform(new RoundedCorners((int) (10 * context.getResources().getDisplayMetrics().density)));
        if (placeholder != 0)
            options = options.placeholder(placeholder);
        if (error != 0)
            options = options.error(error);
        return options;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(getOptions(context)).into(imageView);
    }
}
