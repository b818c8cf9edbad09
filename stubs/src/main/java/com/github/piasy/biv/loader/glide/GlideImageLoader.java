// Stand-in for BigImageViewer's GlideImageLoader module (com.github.piasy:GlideImageLoader, not served): fetches the
// image to a file with Glide and hands the file to BigImageView.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;

public final class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(int requestId, Uri uri, final Callback callback) {
        callback.onStart();
        Glide.with(context).asFile().load(uri).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
                callback.onCacheMiss(ImageInfoExtractor.getImageType(file), file);
                callback.onFinish();
                callback.onSuccess(file);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onFail(new Exception("image not loaded"));
            }
        });
    }

    @Override
    public void prefetch(Uri uri) {
        Glide.with(context).asFile().load(uri).preload();
    }

    @Override
    public void cancel(int requestId) {
    }

    @Override
    public void cancelAll() {
    }
}
