/*
 * Binds a FinderSubFrgment02's refresh layout and RecyclerView fields to views in the given root,
 * and nulls them on unbind.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinderSubFrgment02_ViewBinding implements Unbinder {
  private FinderSubFrgment02 target;

  /**
   * Both lookups are required, so a layout without either id fails here instead of leaving a null
   * field behind.
   */
  public FinderSubFrgment02_ViewBinding(FinderSubFrgment02 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinderSubFrgment02 target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
