/*
 * Binds the search activity's views by id into its fields and attaches click handlers. A tap on
 * linBack calls onViewClicked(View), and a tap on tvSearch calls the no-argument onViewClicked.
 * The two clickable views are also kept here so unbind can detach their listeners as well as
 * nulling the activity's fields. Missing views make ButterKnife throw, and a second unbind throws
 * IllegalStateException.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolSearch_ViewBinding implements Unbinder {
  private SchoolSearch target;

  private View linBackView;
  private View tvSearchView;

  public SchoolSearch_ViewBinding(SchoolSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolSearch_ViewBinding(final SchoolSearch target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The view is fetched untyped first and then cast, so the same instance serves as field,
    // listener host and detach handle.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before passing the view to the
    // activity's handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.empty_f = Utils.findRequiredViewAsType(source, R.id.empty_f, "field 'empty_f'", ScrollView.class);
    // Bound as a plain View, since the activity only reads its height and sets padding.
    target.empty_view = Utils.findRequiredView(source, R.id.empty, "field 'empty_view'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument overload, which starts a search.
        target.onViewClicked();
      }
    });
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SchoolSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.linBack = null;
    target.rlTop = null;
    target.empty_f = null;
    target.empty_view = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.refreshLayout = null;

    // Listeners are detached so the views no longer refer back to the released activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
