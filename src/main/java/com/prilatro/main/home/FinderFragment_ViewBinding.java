/*
 * Binds a FinderFragment's tab strip and ViewPager fields to views found in the given root view,
 * and clears them again on unbind.
 */
package com.prilatro.main.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FinderFragment_ViewBinding implements Unbinder {
  private FinderFragment target;

  /**
   * Each lookup is required, so a layout missing either id fails at bind time instead of leaving a
   * null field.
   */
  public FinderFragment_ViewBinding(FinderFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FinderFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mViewPager = null;
  }
}
