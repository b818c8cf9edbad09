/*
 * Finds ChooseLocation's views by id, assigns them to its fields, and sends taps on tvBack to
 * onViewClicked through a debouncing listener. unbind releases the fields and the listener.
 */
package com.prilatro.main.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;

public class ChooseLocation_ViewBinding implements Unbinder {
  private ChooseLocation target;

  private View tvBackView;

  public ChooseLocation_ViewBinding(ChooseLocation target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLocation_ViewBinding(final ChooseLocation target, View source) {
    this.target = target;

    View view;
    target.tvNowLocation = Utils.findRequiredViewAsType(source, R.id.tvNowLocation, "field 'tvNowLocation'", TextView.class);
    target.stackLabelView = Utils.findRequiredViewAsType(source, R.id.stackLabelView, "field 'stackLabelView'", StackLabel.class);
    // Required lookups throw if the id is absent from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseLocation target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNowLocation = null;
    target.stackLabelView = null;
    target.tvBack = null;
    target.rlTop = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
