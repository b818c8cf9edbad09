/*
 * Wires Login's views and click handlers by resource id. The constructor looks up each required
 * view under a source view and assigns it to Login's package-visible fields. It then attaches
 * debouncing click listeners that call onClick or onViewClicked. unbind clears those fields and
 * listeners in reverse.
 */
package com.prilatro.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class Login_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Login target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View sumitView;
  private View registerView;
  private View forgetView;
  private View backView;

  public Login_ViewBinding(Login target) {
    // Searches under the window's decor view, so setContentView must already have run. Login binds
    // right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is missing or the view has
    // the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    sumitView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run, so a fast double tap does not validate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvback, "field 'tvback' and method 'onViewClicked'");
    target.tvback = Utils.castView(view, R.id.tvback, "field 'tvback'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // Calling unbind twice throws here instead of clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etYzm = null;
    target.tvSumit = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvback = null;

    // Removing the listeners drops the anonymous callbacks that hold the target activity.
    sumitView.setOnClickListener(null);
    sumitView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
