package com.prilatro.myview;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.prilatro.base.BaseActivity;

/**
 * The app's OkGo callback base: a reply is handed to onloadonSuccess; onError and onFinish may be
 * overridden (call super). Built with the screen that sends the request, a reply reaching a screen
 * that is already closing is dropped; with closeLoading set, that screen's loading dialog is
 * dismissed when the request ends.
 */
public abstract class MyStringCallback extends StringCallback {

    private Context context;
    private boolean closeLoading;

    public MyStringCallback() {
    }

    public MyStringCallback(Context context) {
        this(context, false);
    }

    public MyStringCallback(Context context, boolean closeLoading) {
        this.context = context;
        this.closeLoading = closeLoading;
    }

    public abstract void onloadonSuccess(Response<String> response);

    @Override
    public void onSuccess(Response<String> response) {
        if (isClosed()) {
            return;
        }
        onloadonSuccess(response);
    }

    @Override
    public void onFinish() {
        if (closeLoading && context instanceof BaseActivity && !isClosed()) {
            ((BaseActivity) context).dismissLoading();
        }
    }

    private boolean isClosed() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
