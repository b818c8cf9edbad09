/*
 * Connects a Health activity (or any given root view) to its views. It fills the target's tab
 * layout, pager, back button, title and refresh-layout fields, and sends back-button clicks to
 * target.onViewClicked(). The binding keeps the back view so that unbind() can remove the
 * listener. unbind() must be called exactly once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.myview.SlidingTabLayout.ImageSlidingTabLayout;

public class Health_ViewBinding implements Unbinder {
  private Health target;

  private View linBackView;

  @UiThread
  public Health_ViewBinding(Health target) {
    // An activity with no explicit root view is searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Health_ViewBinding(final Health target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", ImageSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    View view;
    // The back view is found first and then cast, so one lookup serves both the field and the
    // click listener. The description string names both in case it fails.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops a second click that arrives in the same burst, so one tap
    // gives one onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, com.lsp.R.id.title, "field 'title'", TextView.class);
    target.replace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replace'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Health target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.linBack = null;
    target.title = null;
    target.replace = null;

    // Removing the listener stops the view from keeping a reference to the target through the
    // anonymous class.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
