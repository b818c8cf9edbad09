/*
 * Connects ModifyQM's fields to views in its layout. The constructor looks up the back view,
 * comment box, counter and submit view by id and assigns them. The back and submit views get
 * debouncing listeners that forward to onViewClicked. unbind nulls the fields and removes both
 * listeners, and a second call throws.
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

public class ModifyQM_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private ModifyQM target;

  /**
   * Holds the back and submit views so unbind can remove their click listeners.
   */
  private View view7f0804cd;

  private View view7f080a40;

  public ModifyQM_ViewBinding(ModifyQM target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyQM_ViewBinding(final ModifyQM target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    view7f0804cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7f080a40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyQM target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.etComment = null;
    target.tvNum = null;
    target.tvSubmit = null;

    view7f0804cd.setOnClickListener(null);
    view7f0804cd = null;
    view7f080a40.setOnClickListener(null);
    view7f080a40 = null;
  }
}
