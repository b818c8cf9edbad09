/*
 * Connects ReplaceArticleAllConnectActivity to its layout. It looks up the refresh layout, the
 * list and the back view, assigns them to the activity's fields, and routes back clicks to
 * onViewClicked; unbind undoes all of this.
 */
package com.prilatro.main.energyTree;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplaceArticleAllConnectActivity_ViewBinding implements Unbinder {
  private ReplaceArticleAllConnectActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131231949;

  public ReplaceArticleAllConnectActivity_ViewBinding(ReplaceArticleAllConnectActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public ReplaceArticleAllConnectActivity_ViewBinding(final ReplaceArticleAllConnectActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or of another type, naming the field in the
    // message.
    target.replace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replace'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131231949 = view;
    // The debouncing listener ignores clicks that arrive too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceArticleAllConnectActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replace = null;
    target.recyclerView = null;
    target.back = null;

    view2131231949.setOnClickListener(null);
    view2131231949 = null;
  }
}
