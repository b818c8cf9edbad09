/*
 * Binds the fragment's refresh layout and recycler view from its inflated view, and clears both on
 * unbind. ButterKnife's findRequiredViewAsType throws if an id is missing or has another type.
 */
package com.prilatro.main.FindPack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinderSubFrgment02_ViewBinding implements Unbinder {
  private FinderSubFrgment02 target;

  @UiThread
  public FinderSubFrgment02_ViewBinding(FinderSubFrgment02 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderSubFrgment02 target = this.target;
    // A second unbind fails here. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
