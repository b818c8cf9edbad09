/*
 * Connects ModifyPwd's fields to views in its layout and routes their clicks. The constructor
 * finds each required view by id, casts it to the field's type and assigns it. The back, code and
 * submit views also get a debouncing listener that forwards to onViewClicked. unbind reverses all
 * of this by nulling the activity's fields and detaching the listeners, and it may run only once.
 */
package com.prilatro.main.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class ModifyPwd_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private ModifyPwd target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f0804cd;

  /**
   * Holds the submit view for listener removal in unbind.
   */
  private View view7f080a41;

  /**
   * Holds the code-request view for listener removal in unbind.
   */
  private View view7f080a47;

  public ModifyPwd_ViewBinding(ModifyPwd target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwd_ViewBinding(final ModifyPwd target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, with a message naming the field and its click method.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    view7f0804cd = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextView.class);
    target.etyz = Utils.findRequiredViewAsType(source, R.id.etyz, "field 'etyz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvYzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tvYzm, "field 'tvYzm'", TextView.class);
    view7f080a47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etpw = Utils.findRequiredViewAsType(source, R.id.etpw, "field 'etpw'", EditText.class);
    target.etpw2 = Utils.findRequiredViewAsType(source, R.id.etpw2, "field 'etpw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    view7f080a41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.etPhone = null;
    target.etyz = null;
    target.tvYzm = null;
    target.etpw = null;
    target.etpw2 = null;
    target.tvSumit = null;

    // Detaching the listeners drops their references to the activity.
    view7f0804cd.setOnClickListener(null);
    view7f0804cd = null;
    view7f080a47.setOnClickListener(null);
    view7f080a47 = null;
    view7f080a41.setOnClickListener(null);
    view7f080a41 = null;
  }
}
