// Stand-in for ImagePreview (cc.shinichi.library), written from the app's calls.
package cc.shinichi.library.bean;

import java.io.Serializable;

/**
 * Stand-in for ImagePreview's ImageInfo: one image to preview, as its full-size URL.
 */
public class ImageInfo implements Serializable {

    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
