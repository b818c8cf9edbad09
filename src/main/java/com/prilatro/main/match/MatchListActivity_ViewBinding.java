/*
 * Connects MatchListActivity to six views of its layout. Each view is looked up by id and stored
 * in the matching activity field. Each also gets a click listener that forwards to the activity's
 * onViewClicked, so one handler serves all six. The same views are kept in this object's own
 * fields so unbind can detach their listeners later, and unbind may run only once.
 */
package com.prilatro.main.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class MatchListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also checks it to tell whether unbinding has already happened.
   */
  private MatchListActivity target;

  /**
   * Each of the six view fields below holds one bound view only so that unbind can remove its
   * click listener.
   */
  private View view2131231949;

  private View view2131231953;

  private View view2131232890;

  private View view2131232891;

  private View view2131232881;

  private View view2131232882;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public MatchListActivity_ViewBinding(MatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchListActivity_ViewBinding(final MatchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    view2131231949 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linFilter, "field 'linFilter' and method 'onViewClicked'");
    target.linFilter = Utils.castView(view, R.id.linFilter, "field 'linFilter'", LinearLayout.class);
    view2131231953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_match, "field 'select_match' and method 'onViewClicked'");
    target.select_match = Utils.castView(view, R.id.select_match, "field 'select_match'", TextView.class);
    view2131232890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_match_line is stored as a plain View with no cast, unlike the text views bound around
    // it.
    view = Utils.findRequiredView(source, R.id.select_match_line, "field 'select_match_line' and method 'onViewClicked'");
    target.select_match_line = view;
    view2131232891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_activities, "field 'select_activities' and method 'onViewClicked'");
    target.select_activities = Utils.castView(view, R.id.select_activities, "field 'select_activities'", TextView.class);
    view2131232881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_activities_line, "field 'select_activities_line' and method 'onViewClicked'");
    target.select_activities_line = view;
    view2131232882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchListActivity target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.linFilter = null;
    target.select_match = null;
    target.select_match_line = null;
    target.select_activities = null;
    target.select_activities_line = null;

    // Removing the listeners drops the references they hold to the activity, so the views no
    // longer keep it reachable.
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131232890.setOnClickListener(null);
    view2131232890 = null;
    view2131232891.setOnClickListener(null);
    view2131232891 = null;
    view2131232881.setOnClickListener(null);
    view2131232881 = null;
    view2131232882.setOnClickListener(null);
    view2131232882 = null;
  }
}
