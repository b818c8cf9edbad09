/*
 * Binds the fragment's refresh layout and list view from the inflated layout, and clears both on
 * unbind.
 */
package com.prilatro.main.FindPack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinderSubFrgment01_ViewBinding implements Unbinder {
  private FinderSubFrgment01 target;

  /**
   * Both lookups are required and typed, so a missing id or a view of the wrong class makes
   * binding fail.
   */
  public FinderSubFrgment01_ViewBinding(FinderSubFrgment01 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Works once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    FinderSubFrgment01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
