/*
 * Binds MyAboutsActivity's back row so its clicks reach onViewClicked through a debouncing
 * listener. unbind removes that listener and drops both references, so it can run only once per
 * binding.
 */
package com.prilatro.main.aboutsports;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class MyAboutsActivity_ViewBinding implements Unbinder {
  private MyAboutsActivity target;

  private View view2131231949;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * binding is created.
   */
  public MyAboutsActivity_ViewBinding(MyAboutsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAboutsActivity_ViewBinding(final MyAboutsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    view2131231949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAboutsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231949.setOnClickListener(null);
    view2131231949 = null;
  }
}
