/*
 * Loads images into an ImageView with Glide, serving both the banner library's loader base class
 * and the picker's ImageLoader interface. The constructors pick the placeholder, fallback and
 * error drawables. displayImages forwards to displayImage, which turns String paths into file
 * URIs, hands other objects straight to Glide, and keeps the view's tag across the request.
 */
package com.prilatro.chatPack.chat.utils.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载类
 **/
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader implements ImageLoader {

    int loadplaceid;
    int loadfileid;
    int loadbackid;

    @Override
    public void displayImages(Activity activity, String path, ImageView imageView, int width, int height) {
        // Width and height are ignored; Glide sizes the image from the view.
        displayImage(activity, path, imageView);
    }


    public GlideImageLoader() {
        loadplaceid = R.mipmap.default_image;
        loadfileid = R.mipmap.default_image;
        loadbackid = R.mipmap.default_image;
    }
    public GlideImageLoader(int defaultdrawble) {
        loadfileid = defaultdrawble;
        loadplaceid = defaultdrawble;
        loadbackid = defaultdrawble;
    }
    /**
     * The first argument sets only the error drawable.
     */
    public GlideImageLoader(int defaultdrawble,int loadPlaceid,int loadbackid) {

        loadfileid = defaultdrawble;
        this.loadplaceid = loadPlaceid;
        this.loadbackid = loadbackid;
    }
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1)).placeholder(loadplaceid).fallback(loadbackid).error(loadfileid);
        // The caller's tag is saved and cleared so Glide's request setup does not find a foreign
        // tag on the view.
        Object data = imageView.getTag();
        imageView.setTag(null);
        if (path instanceof String){
            File file = new File((String) path);
            Uri uri = Uri.fromFile(file);
            Glide.with(context).load(uri).apply(options).into(imageView);
        } else {
            Glide.with(context).load(path).apply(options).into(imageView);
        }
        imageView.setTag(data);
    }
    @Override
    public void clearMemoryCache() {
    }
}
