/*
 * Binds the school list activity's views by id into its fields and routes taps on the back and
 * filter bars to the activity. The single-argument constructor searches the window decor view, so
 * it needs the content view already set. linBack and linFilter both call onViewClicked(View),
 * which must tell them apart by id. unbind nulls the fields, detaches both listeners and throws if
 * called a second time.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class School_ViewBinding implements Unbinder {
  private School target;

  private View linBackView;
  private View linFilterView;

  public School_ViewBinding(School target) {
    this(target, target.getWindow().getDecorView());
  }

  public School_ViewBinding(final School target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Kept as an untyped view as well as cast into the field, so unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares the handler with linBack; the passed view is how the activity tells the two taps
    // apart.
    view = Utils.findRequiredView(source, R.id.linFilter, "field 'linFilter' and method 'onViewClicked'");
    target.linFilter = Utils.castView(view, R.id.linFilter, "field 'linFilter'", LinearLayout.class);
    linFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    // Cast to RelativeLayout here, so the layout's empty_f must be one.
    target.empty_f = Utils.findRequiredViewAsType(source, R.id.empty_f, "field 'empty_f'", RelativeLayout.class);
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    School target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.linBack = null;
    target.linFilter = null;
    target.rlTop = null;
    target.empty_f = null;
    target.refreshLayout = null;

    // Both listeners are removed before the references are dropped, since the views may outlive
    // the activity's binding.
    linBackView.setOnClickListener(null);
    linBackView = null;
    linFilterView.setOnClickListener(null);
    linFilterView = null;
  }
}
