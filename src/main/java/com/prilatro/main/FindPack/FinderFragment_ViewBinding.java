/*
 * Assigns the fragment's five bound views from the inflated layout and clears them again on
 * unbind.
 */
package com.prilatro.main.FindPack;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.component.bottomNav.NoTouchViewPager;

public class FinderFragment_ViewBinding implements Unbinder {
  private FinderFragment target;

  /**
   * Each lookup is required, so a layout lacking one of these ids makes binding fail rather than
   * leaving a null field.
   */
  public FinderFragment_ViewBinding(FinderFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", NoTouchViewPager.class);
    target.replace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replace'", SmartRefreshLayout.class);
    target.topmode = Utils.findRequiredView(source, R.id.topmode, "field 'topmode'");
    target.linBack = Utils.findRequiredView(source, R.id.fh, "field 'linBack'");
  }

  /**
   * Works once: a second call finds target null and throws; nulling the fields is what the
   * fragment's null checks on replace and mViewPager see.
   */
  @Override
  public void unbind() {
    FinderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.replace = null;
    target.topmode = null;
    target.linBack = null;
  }
}
