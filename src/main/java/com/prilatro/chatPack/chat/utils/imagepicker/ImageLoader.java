package com.prilatro.chatPack.chat.utils.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载接口
 **/

public interface ImageLoader extends Serializable{
    /**
     * @Params activity：提供图片加载的activity
     * @Params path：图片的路径
     * @Params imageView :进行绑定的Imageview
     * @Params width :需求图片的宽度
     * @Params height ：需求图片的高度
     **/
    void displayImages(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * 清除缓存
     */
    void clearMemoryCache();
}
