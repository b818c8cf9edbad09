/*
 * Connects MySettingActivity to its layout. The constructor looks up each view by id, stores nine
 * of them in the activity's fields, and gives twelve a click listener that forwards to
 * onViewClicked. Five rows (rlxytk, rlbbxx, rlxsgl, rlscsm, rlzhzx) have a listener but no field,
 * and havehc and tv_version have a field but no listener. Each clickable view is also kept in a
 * private field here, so unbind can detach its listener. unbind clears the fields and listeners
 * and may run once; a second call throws.
 */
package com.prilatro.main.myPack;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MySettingActivity target;

  /**
   * Kept only so unbind can remove these click listeners; each is set to null afterwards.
   */
  private View linBackView;
  private View rlqxglView;
  private View rlxxtxView;
  private View rlqchcView;
  private View rlxgmmView;
  private View rlxgsjhView;
  private View tvSumitView;
  private View rlxytkView;
  private View rlbbxxView;
  private View rlxsglView;
  private View rlscsmView;
  private View rlzhzxView;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole content set by
   * setContentView; it must therefore run after the layout is set.
   */
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent, and its message names the field or method that
   * needed the view; castView checks the view's type. DebouncingOnClickListener ignores clicks
   * that arrive before it re-enables on the main thread, so a quick double tap reaches
   * onViewClicked once.
   */
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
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
    // These two views are only read or written by the activity, so each is looked up and
    // type-checked in one call and gets no listener.
    target.havehc = Utils.findRequiredViewAsType(source, R.id.havehc, "field 'havehc'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views only need the shared click handler, so no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.rlxytk, "method 'onViewClicked'");
    rlxytkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlbbxx, "method 'onViewClicked'");
    rlbbxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlxsgl, "method 'onViewClicked'");
    rlxsglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlscsm, "method 'onViewClicked'");
    rlscsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlzhzx, "method 'onViewClicked'");
    rlzhzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings are already cleared. It clears target first, then
   * the nine activity fields, then detaches and drops the twelve click listeners. The long-click
   * listener the activity set on rlqchc is not touched.
   */
  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs later must not use
    // them.
    target.linBack = null;
    target.rlqxgl = null;
    target.rlxxtx = null;
    target.rlqchc = null;
    target.havehc = null;
    target.tv_version = null;
    target.rlxgmm = null;
    target.rlxgsjh = null;
    target.tvSumit = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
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
    rlxytkView.setOnClickListener(null);
    rlxytkView = null;
    rlbbxxView.setOnClickListener(null);
    rlbbxxView = null;
    rlxsglView.setOnClickListener(null);
    rlxsglView = null;
    rlscsmView.setOnClickListener(null);
    rlscsmView = null;
    rlzhzxView.setOnClickListener(null);
    rlzhzxView = null;
  }
}
