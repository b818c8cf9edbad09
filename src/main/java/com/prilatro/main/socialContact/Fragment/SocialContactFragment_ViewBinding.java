/*
 * Binds a fragment's view pager, tab strip and image view from its layout to the fragment's
 * fields, and clears them again on unbind. The binding keeps a reference to the fragment only
 * until unbind, and unbind may run only once.
 */
package com.prilatro.main.socialContact.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.selbetia.component.bottomNav.NoTouchViewPager;

public class SocialContactFragment_ViewBinding implements Unbinder {
  private SocialContactFragment target;

  /**
   * Each view is found under source by id and cast to the field's type; the quoted field name is
   * used in the error raised when a required view is missing.
   */
  public SocialContactFragment_ViewBinding(SocialContactFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoTouchViewPager.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'stl'", SlidingTabLayout.class);
    target.GoImList = Utils.findRequiredViewAsType(source, R.id.GoImList, "field 'GoImList'", ImageView.class);
  }

  @Override
  public void unbind() {
    SocialContactFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.stl = null;
    target.GoImList = null;
  }
}
