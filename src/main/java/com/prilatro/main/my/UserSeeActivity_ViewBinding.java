/*
 * Binds UserSeeActivity's views: it finds four clickable views, stores user_tk and user_xy as
 * TextView fields, and sends every click through a debounced listener to onViewClicked. unbind
 * clears the two fields and all four listeners, and fails if it is called a second time.
 */
package com.prilatro.main.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class UserSeeActivity_ViewBinding implements Unbinder {
  private UserSeeActivity target;

  /**
   * The four view fields exist only so that unbind can later detach their listeners.
   */
  private View view2131233604;

  private View view2131233605;

  private View view2131231949;

  private View view2131233601;

  public UserSeeActivity_ViewBinding(UserSeeActivity target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserSeeActivity_ViewBinding(final UserSeeActivity target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a TextView before it is assigned to user_tk.
    view = Utils.findRequiredView(source, R.id.user_tk, "field 'user_tk' and method 'onViewClicked'");
    target.user_tk = Utils.castView(view, R.id.user_tk, "field 'user_tk'", TextView.class);
    view2131233604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xy, "field 'user_xy' and method 'onViewClicked'");
    target.user_xy = Utils.castView(view, R.id.user_xy, "field 'user_xy'", TextView.class);
    view2131233605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_back and user_mz get click handling only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
    view2131231949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mz, "method 'onViewClicked'");
    view2131233601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSeeActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_tk = null;
    target.user_xy = null;

    // Each listener is cleared before its field is nulled, so none can still call into the
    // activity.
    view2131233604.setOnClickListener(null);
    view2131233604 = null;
    view2131233605.setOnClickListener(null);
    view2131233605 = null;
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131233601.setOnClickListener(null);
    view2131233601 = null;
  }
}
