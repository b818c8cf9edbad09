// Stand-in for ImagePreview (cc.shinichi.library), written from the app's calls.
package cc.shinichi.library;

import android.content.Context;

import cc.shinichi.library.bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImagePreview (cc.shinichi): the shared settings of the image preview. Callers fill
 * them and then start the app's own preview activity, which reads them back.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public Context getContext() {
        return context;
    }

    /** Each URL becomes an ImageInfo with the URL as its full-size image. */
    public ImagePreview setImageList(List<String> imageList) {
        List<ImageInfo> list = new ArrayList<>();
        for (String url : imageList) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            list.add(info);
        }
        return setImageInfoList(list);
    }

    public ImagePreview setImageInfoList(List<? extends ImageInfo> imageInfoList) {
        this.imageInfoList = new ArrayList<>(imageInfoList);
        return this;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    /** Folder, relative to external storage, that downloaded images are saved in; the preview saves none. */
    public ImagePreview setFolderName(String folderName) {
        return this;
    }
}
