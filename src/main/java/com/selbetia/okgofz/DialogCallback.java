/*
 * Shows a spinner dialog while an OkGo request runs. The constructor builds the dialog for the
 * given activity, onStart shows it and onFinish dismisses it.
 */
package com.selbetia.okgofz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

/**
 * 带弹出进度条对话框的回调
 */

public abstract class DialogCallback<T> extends YtCallback<T> {

    private ProgressDialog dialog;

    /**
     * The title feature is requested before the dialog is first shown. Touches outside don't close
     * it, but back still can, since cancelable is left at its default.
     */
    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The guard keeps a repeated onStart from calling show on an already visible dialog.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

}
