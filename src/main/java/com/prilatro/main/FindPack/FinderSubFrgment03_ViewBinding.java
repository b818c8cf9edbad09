/*
 * Binds the fragment's refresh layout, recycler view and empty-state view from the inflated
 * layout, and clears all three on unbind. The empty view is bound as a plain View, since only its
 * visibility is ever changed.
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

public class FinderSubFrgment03_ViewBinding implements Unbinder {
  private FinderSubFrgment03 target;

  @UiThread
  public FinderSubFrgment03_ViewBinding(FinderSubFrgment03 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_f = Utils.findRequiredView(source, R.id.empty_f, "field 'empty_f'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderSubFrgment03 target = this.target;
    // Unbinding twice throws. target is cleared first, so any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_f = null;
  }
}
