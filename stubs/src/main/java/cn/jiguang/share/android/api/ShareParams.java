// Stand-in for JShare's share content bean: holds what the app sets; the share stand-in sends nothing.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * There are no getters, so values set here cannot be read back, unlike the JShare bean.
 */
public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imagePath;
    private Bitmap imageData;
    private Bitmap miniProgramImageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setMiniProgramImageData(Bitmap miniProgramImageData) {
        this.miniProgramImageData = miniProgramImageData;
    }
}
