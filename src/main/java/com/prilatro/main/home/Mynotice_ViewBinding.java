/*
 * Connects a Mynotice activity to its views. It fills the tab layout, pager, back-button and
 * read-all fields, and sends back-button clicks to target.onViewClicked(). The back view is kept
 * so that unbind() can remove its listener. unbind() then nulls the target's view fields and must
 * be called only once.
 */
package com.prilatro.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;

public class Mynotice_ViewBinding implements Unbinder {
  private Mynotice target;

  private View linBackView;

  @UiThread
  public Mynotice_ViewBinding(Mynotice mynotice) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(mynotice, mynotice.getWindow().getDecorView());
  }

  @UiThread
  public Mynotice_ViewBinding(final Mynotice target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    View view;
    // The back view is found once and used both for the linBack field and for the debounced click
    // listener that finishes the activity.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The read-all view is only stored here. Its click listener is set by the activity itself in
    // onCreate.
    target.allRead = Utils.findRequiredViewAsType(source, R.id.allRead, "field 'allRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mynotice target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.linBack = null;
    target.allRead = null;

    // Clearing the listener removes the anonymous class's reference to the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
