/*
 * Binds the three views that FinderSubFrgment04 uses by id onto its fields, and clears them again
 * on unbind. The constructor fails fast if a required view is missing or has the wrong type.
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

public class FinderSubFrgment04_ViewBinding implements Unbinder {
  private FinderSubFrgment04 target;

  @UiThread
  public FinderSubFrgment04_ViewBinding(FinderSubFrgment04 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_f = Utils.findRequiredView(source, R.id.empty_f, "field 'empty_f'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderSubFrgment04 target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_f = null;
  }
}
