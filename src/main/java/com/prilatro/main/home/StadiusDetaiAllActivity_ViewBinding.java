/*
 * Looks up the activity's replace, recyclerView and back views in a source view and sends clicks
 * on back and ivComment to onViewClicked. unbind undoes all of this. The one-argument constructor
 * uses the window's decor view as the source. A required lookup throws when the id is missing or
 * the view has the wrong type, and the message names the field or method.
 */
package com.prilatro.main.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StadiusDetaiAllActivity_ViewBinding implements Unbinder {
  private StadiusDetaiAllActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131231949;

  private View view2131231789;

  @UiThread
  public StadiusDetaiAllActivity_ViewBinding(StadiusDetaiAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StadiusDetaiAllActivity_ViewBinding(final StadiusDetaiAllActivity target, View source) {
    this.target = target;

    View view;
    target.replace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replace'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131231949 = view;
    // A debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivComment is bound only for its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.ivComment, "method 'onViewClicked'");
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StadiusDetaiAllActivity target = this.target;
    // unbind works once per binding. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replace = null;
    target.recyclerView = null;
    target.back = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
  }
}
