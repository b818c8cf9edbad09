/*
 * Connects an AboutsHaveUser activity to its layout. The constructor finds the back button, the
 * recycler view and the refresh layout in the source view and stores them on the target, and it
 * routes the back button's clicks to target.onViewClicked through a debouncing listener. unbind
 * nulls those fields and removes the listener, and it may run only once per binding.
 */
package com.prilatro.main.aboutsports;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.R;

public class AboutsHaveUser_ViewBinding implements Unbinder {
  private AboutsHaveUser target;

  private View view2131231949;

  public AboutsHaveUser_ViewBinding(AboutsHaveUser target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutsHaveUser_ViewBinding(final AboutsHaveUser target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view2131231949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.replace = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.replace, "field 'replace'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AboutsHaveUser target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.recycler_view = null;
    target.replace = null;

    // Removing the listener drops the anonymous class's hold on the old target.
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
  }
}
