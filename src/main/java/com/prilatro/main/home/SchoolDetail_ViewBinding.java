/*
 * Binds the school detail activity's tab strip, back button, title, view pager and banner into its
 * fields by id, and clears them on unbind. The single-argument constructor searches the activity's
 * window decor view, so it needs the content view already set. Missing views make ButterKnife
 * throw. A second unbind throws IllegalStateException.
 */
package com.prilatro.main.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class SchoolDetail_ViewBinding implements Unbinder {
  private SchoolDetail target;

  public SchoolDetail_ViewBinding(SchoolDetail target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolDetail_ViewBinding(SchoolDetail target, View source) {
    this.target = target;

    target.slidingTabLayout =
        Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.linBack, "field 'linBack'", LinearLayout.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvBarTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    SchoolDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are, so a repeated unbind stops at the check above.
    this.target = null;

    target.slidingTabLayout = null;
    target.linBack = null;
    target.tvBarTitle = null;
    target.mViewPager = null;
    target.banner = null;
  }
}
