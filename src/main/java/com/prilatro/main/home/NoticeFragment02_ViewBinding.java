/*
 * Assigns NoticeFragment02's recyclerView and refreshLayout from the inflated layout by id, and
 * nulls both on unbind. A missing view, or a view of the wrong type, makes the constructor fail.
 * After the first unbind target is null, so a second call throws IllegalStateException.
 */
package com.prilatro.main.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFragment02_ViewBinding implements Unbinder {
  private NoticeFragment02 target;

  @UiThread
  public NoticeFragment02_ViewBinding(NoticeFragment02 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeFragment02 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
