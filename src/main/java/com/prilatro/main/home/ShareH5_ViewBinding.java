/*
 * Binds ShareH5's view fields to the views in its layout and routes back-button clicks to
 * onViewClicked, and unbind undoes both. The one-argument constructor searches the activity's
 * decor view. Each lookup is required and typed, so a missing id or a wrong view class fails when
 * binding. unbind works only once: it clears target first, so a second call throws.
 */
package com.prilatro.main.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ShareH5_ViewBinding implements Unbinder {
    private ShareH5 target;

    /**
     * Holds the back view, so that unbind can remove its click listener after the target's fields
     * have been cleared.
     */
    private View view2131231949;

    @UiThread
    public ShareH5_ViewBinding(ShareH5 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareH5_ViewBinding(final ShareH5 target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WVJBWebView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        // Looked up as a plain View first, because the same view is needed both for the linBack
        // field and for the listener.
        view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
        view2131231949 = view;
        // The debouncing listener filters out rapid repeated clicks before it passes one on to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.pb_1 = Utils.findRequiredViewAsType(source, R.id.pb_1, "field 'pb_1'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ShareH5 target = this.target;
        // Target being null means unbind already ran, so a repeated call fails here instead of
        // clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.rlTop = null;
        target.linBack = null;
        target.tvTitle = null;
        target.share = null;
        target.pb_1 = null;

        view2131231949.setOnClickListener(null);
        view2131231949 = null;
    }
}
