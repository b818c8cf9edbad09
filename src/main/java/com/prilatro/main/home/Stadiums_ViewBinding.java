/*
 * Wires the Stadiums screen's views to its fields and click handlers with ButterKnife. The
 * constructor looks up each required id in the source view, casts it and assigns it to a target
 * field. linBack, linFilter and tvSumit also get debouncing click listeners that all forward to
 * the same onViewClicked(View), so Stadiums must tell them apart by view id. rv and recyclerView
 * are bound from two different ids, R.id.rv and R.id.recyclerview. unbind nulls every bound field,
 * removes the three listeners, and throws IllegalStateException if called again.
 */
package com.prilatro.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Stadiums_ViewBinding implements Unbinder {
  private Stadiums target;

  private View view2131231949;

  private View view2131231953;

  private View view2131233345;

  @UiThread
  public Stadiums_ViewBinding(Stadiums target) {
    // Uses the window's decor view, so this constructor only works after the layout has been set
    // on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Stadiums_ViewBinding(final Stadiums target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string if the id is missing or the view is
    // not of the given class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    view2131231949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // linFilter goes to the same handler as linBack; only the clicked view passed in distinguishes
    // them.
    view = Utils.findRequiredView(source, R.id.linFilter, "field 'linFilter' and method 'onViewClicked'");
    target.linFilter = Utils.castView(view, R.id.linFilter, "field 'linFilter'", LinearLayout.class);
    view2131231953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    // refreshLayout must be a SmartRefreshLayout in the layout, or the cast check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.lyXiangmu = Utils.findRequiredViewAsType(source, R.id.lyXiangmu, "field 'lyXiangmu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    view2131233345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Stadiums target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.linBack = null;
    target.linFilter = null;
    target.rlTop = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.lyXiangmu = null;
    target.tvSumit = null;

    // Each stored view has its listener removed before the reference is dropped, so the debouncing
    // listeners no longer hold the activity.
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131233345.setOnClickListener(null);
    view2131233345 = null;
  }
}
