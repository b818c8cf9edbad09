/*
 * Wires StadiumsSearch's views to its fields and click handlers with ButterKnife. The constructor
 * looks up each required id in the source view, casts it and assigns it to the target, then
 * attaches debouncing click listeners: linBack forwards to onViewClicked(View) and tvSearch to the
 * no-arg onViewClicked(). unbind clears those fields and detaches the listeners; a second call
 * throws IllegalStateException.
 */
package com.prilatro.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class StadiumsSearch_ViewBinding implements Unbinder {
  private StadiumsSearch target;

  private View view2131231949;

  private View view2131233340;

  @UiThread
  public StadiumsSearch_ViewBinding(StadiumsSearch target) {
    // Searches the window's decor view, which contains the content view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StadiumsSearch_ViewBinding(final StadiumsSearch target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description string is used in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    view2131231949 = view;
    // The debouncing listener drops a rapid second click, so a double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131233340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumsSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the guard above.
    this.target = null;

    target.rv = null;
    target.linBack = null;
    target.rlTop = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Detaching the listeners drops the views' references back to the activity.
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131233340.setOnClickListener(null);
    view2131233340 = null;
  }
}
