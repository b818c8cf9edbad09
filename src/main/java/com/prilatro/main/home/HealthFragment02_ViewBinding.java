/*
 * Binds HealthFragment02's recycler view and refresh layout from the inflated layout by id,
 * failing if either is missing or of the wrong type. unbind clears both fields and throws on a
 * second call.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthFragment02_ViewBinding implements Unbinder {
  private HealthFragment02 target;

  public HealthFragment02_ViewBinding(HealthFragment02 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthFragment02 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
