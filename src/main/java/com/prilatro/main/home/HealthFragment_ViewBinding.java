/*
 * Looks up the four views the health fragment's layout needs inside a given root view, and stores
 * each one in the fragment's fields. unbind() later clears those fields. Each lookup fails at once
 * with the quoted field name if the id is missing or the view has another type. The binding must
 * be unbound once, after the fragment's view is torn down.
 */
package com.prilatro.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.myview.SlidingTabLayout.ImageSlidingTabLayout;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  @UiThread
  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    // Three ids come from this module's R class, but the title id comes from the com.lsp R class,
    // so the layout must contain a view from that module's resources.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", ImageSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, com.lsp.R.id.title, "field 'title'", TextView.class);
    target.replace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replace'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind() call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.title = null;
    target.replace = null;
  }
}
