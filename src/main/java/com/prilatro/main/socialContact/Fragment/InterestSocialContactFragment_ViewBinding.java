/*
 * Finds the fragment's recycler view and refresh layout in an inflated view and assigns them in
 * the constructor. Utils.findRequiredViewAsType fails if either id is missing or has the wrong
 * type. unbind nulls both fields and the stored target.
 */
package com.prilatro.main.socialContact.Fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.R;

public class InterestSocialContactFragment_ViewBinding implements Unbinder {
  private InterestSocialContactFragment target;

  @UiThread
  public InterestSocialContactFragment_ViewBinding(InterestSocialContactFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.replace = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.replace, "field 'replace'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InterestSocialContactFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.replace = null;
  }
}
