/*
 * Butterknife binding for FinderSubFrgment03: the constructor finds refreshLayout and recyclerView
 * by id in the inflated view and assigns them to the fragment, and unbind sets both back to null.
 */
package com.prilatro.main.home;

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

    // Fails with an exception naming the field if the view is absent or of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinderSubFrgment03 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
