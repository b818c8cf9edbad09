package com.prilatro.main.download;

import android.app.Activity;

import com.prilatro.pojo.UpdatePojo;
import com.prilatro.utils.update.UpdateDialog;

/**
 * The version page's update prompt; shown with the same dialog as the start-up check.
 */
public class UpdateUtil {
    private final Activity activity;

    public UpdateUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Offers version (named editionName, described by title) from url. The download is left to
     * the browser, so savePath and apkName go unused.
     */
    public void requestVersionCode(Long version, String savePath, String apkName, String url, boolean isForce,
                                   String editionName, String title) {
        UpdatePojo.ResBean bean = new UpdatePojo.ResBean();
        bean.setEdition("" + version);
        bean.setUrl(url);
        bean.setIsforce(isForce ? "0" : "1");
        bean.setEditionname(editionName);
        bean.setTitle(title);
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.initData(activity, bean);
        dialog.show();
    }
}
