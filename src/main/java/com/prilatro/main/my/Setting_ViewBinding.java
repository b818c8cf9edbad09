/*
 * Connects a Setting activity to its layout. The constructor looks up eleven views by id and
 * stores them in the target's fields. Eight of them, linBack and seven more, get a debounced
 * listener that passes the clicked view to target.onViewClicked, so the activity tells them apart
 * by the view it receives. The view references kept here serve only unbind, which nulls the
 * target's fields, removes each listener and marks the binding cleared.
 */
package com.prilatro.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.selbetia.MyViews.CircleImageView;

public class Setting_ViewBinding implements Unbinder {
  private Setting target;

  /**
   * Each clickable view is kept in its own field so unbind can remove exactly the listeners set in
   * the constructor.
   */
  private View linBackView;

  private View rlgrzlView;

  private View rlqxglView;

  private View rlxxtxView;

  private View rlqchcView;

  private View rlxgmmView;

  private View rlxgsjhView;

  private View tvSumitView;

  @UiThread
  public Setting_ViewBinding(Setting target) {
    // The one-argument form looks up ids within the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the layout lacks this
    // id, so a renamed id fails at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Each clickable view follows this pattern: a debounced listener that forwards the view
    // itself, so one handler serves all eight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivtx, havehc and card are only assigned; no listener is attached to them.
    target.ivtx = Utils.findRequiredViewAsType(source, R.id.ivtx, "field 'ivtx'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rlgrzl, "field 'rlgrzl' and method 'onViewClicked'");
    target.rlgrzl = Utils.castView(view, R.id.rlgrzl, "field 'rlgrzl'", RelativeLayout.class);
    rlgrzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlqxgl, "field 'rlqxgl' and method 'onViewClicked'");
    target.rlqxgl = Utils.castView(view, R.id.rlqxgl, "field 'rlqxgl'", RelativeLayout.class);
    rlqxglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlxxtx, "field 'rlxxtx' and method 'onViewClicked'");
    target.rlxxtx = Utils.castView(view, R.id.rlxxtx, "field 'rlxxtx'", RelativeLayout.class);
    rlxxtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlqchc, "field 'rlqchc' and method 'onViewClicked'");
    target.rlqchc = Utils.castView(view, R.id.rlqchc, "field 'rlqchc'", RelativeLayout.class);
    rlqchcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookup: throws if the id is missing or the view is not a TextView.
    target.havehc = Utils.findRequiredViewAsType(source, R.id.havehc, "field 'havehc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlxgmm, "field 'rlxgmm' and method 'onViewClicked'");
    target.rlxgmm = Utils.castView(view, R.id.rlxgmm, "field 'rlxgmm'", RelativeLayout.class);
    rlxgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlxgsjh, "field 'rlxgsjh' and method 'onViewClicked'");
    target.rlxgsjh = Utils.castView(view, R.id.rlxgsjh, "field 'rlxgsjh'", RelativeLayout.class);
    rlxgsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners; the order does not matter, since each step only writes
    // null.
    target.linBack = null;
    target.ivtx = null;
    target.rlgrzl = null;
    target.rlqxgl = null;
    target.rlxxtx = null;
    target.rlqchc = null;
    target.havehc = null;
    target.rlxgmm = null;
    target.rlxgsjh = null;
    target.card = null;
    target.tvSumit = null;

    // Removing each listener drops the view's hold on the activity captured by its anonymous
    // class.
    linBackView.setOnClickListener(null);
    linBackView = null;
    rlgrzlView.setOnClickListener(null);
    rlgrzlView = null;
    rlqxglView.setOnClickListener(null);
    rlqxglView = null;
    rlxxtxView.setOnClickListener(null);
    rlxxtxView = null;
    rlqchcView.setOnClickListener(null);
    rlqchcView = null;
    rlxgmmView.setOnClickListener(null);
    rlxgmmView = null;
    rlxgsjhView.setOnClickListener(null);
    rlxgsjhView = null;
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
