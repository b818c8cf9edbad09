/*
 * Binds HealthFragment01's recycler view, refresh layout and empty view from the inflated layout
 * by id; each findRequired call fails if its view is missing or of the wrong type. unbind nulls
 * those fields and throws if called a second time.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthFragment01_ViewBinding implements Unbinder {
  private HealthFragment01 target;

  public HealthFragment01_ViewBinding(HealthFragment01 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_f = Utils.findRequiredView(source, R.id.empty_f, "field 'empty_f'");
  }

  @Override
  public void unbind() {
    HealthFragment01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.empty_f = null;
  }
}
