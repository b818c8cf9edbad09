/*
 * Attaches AboutsFragment's view fields to views found in the inflated layout, and detaches them
 * later. ButterKnife.bind(fragment, view) finds this class by name and calls its constructor; the
 * Unbinder it returns is the one onDestroyView calls.
 */
package com.prilatro.main.aboutsports;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.R;

public class AboutsFragment_ViewBinding implements Unbinder {
  private AboutsFragment target;

  @UiThread
  public AboutsFragment_ViewBinding(AboutsFragment target, View source) {
    this.target = target;

    // findRequired calls throw when no view has the id or the view has the wrong type; the quoted
    // field name appears in that error message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.replace = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.replace, "field 'replace'", SmartRefreshLayout.class);
    target.linBack = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.linBack, "field 'linBack'", LinearLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.headmode = Utils.findRequiredView(source, com.bhxdty.prilatro.R.id.headmode, "field 'headmode'");
    target.head_margin = Utils.findRequiredView(source, com.bhxdty.prilatro.R.id.head_margin, "field 'head_margin'");
    target.top_left = Utils.findRequiredView(source, com.necer.R.id.top_left, "field 'top_left'");
    target.nodata = Utils.findRequiredView(source, com.bhxdty.prilatro.R.id.nodata, "field 'nodata'");
    target.title = Utils.findRequiredViewAsType(source, com.lsp.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutsFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views after its view is destroyed.
    target.recycler_view = null;
    target.replace = null;
    target.linBack = null;
    target.title_bar = null;
    target.headmode = null;
    target.head_margin = null;
    target.top_left = null;
    target.nodata = null;
    target.title = null;
  }
}
