/*
 * Binds views into the target's fields and routes clicks on three views to its onViewClicked
 * method, then undoes this in unbind. The one-argument constructor searches the target's window
 * decor view, so its layout must already be set. unbind may run only once, after which the target
 * fields are null and the listeners detached.
 */
package com.prilatro.main.home;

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

public class H5_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private H5 target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View linBackView;

  private View linBack2View;

  private View clickableView;

  public H5_ViewBinding(H5 target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5_ViewBinding(final H5 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is not found
    // under source, so a layout missing any of these ids fails at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WVJBWebView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.rlTop2 = Utils.findRequiredViewAsType(source, R.id.rlTop2, "field 'rlTop2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener ignores a repeat click until its re-enable runnable has run on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBack2, "field 'linBack2' and method 'onViewClicked'");
    target.linBack2 = Utils.castView(view, R.id.linBack2, "field 'linBack2'", LinearLayout.class);
    linBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.tvsubmit_f = Utils.findRequiredView(source, R.id.tvsubmit_f, "field 'tvsubmit_f'");
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.pb_1 = Utils.findRequiredViewAsType(source, R.id.pb_1, "field 'pb_1'", ProgressBar.class);
    // This view is not stored on the target; only the listener is attached, and the view is kept
    // locally so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_type_f, "method 'onViewClicked'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    H5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.rlTop = null;
    target.rlTop2 = null;
    target.linBack = null;
    target.linBack2 = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.share = null;
    target.tvsubmit_f = null;
    target.bottom_line = null;
    target.pb_1 = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    linBackView.setOnClickListener(null);
    linBackView = null;
    linBack2View.setOnClickListener(null);
    linBack2View = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
