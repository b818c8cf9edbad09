/*
 * Wires the views of MySettingMessageActivity's layout into its fields and routes taps on eleven
 * views to its one onViewClicked handler. The constructor looks each view up by id under the given
 * root and casts it to the field's type. For each clickable view it keeps the view in a private
 * field so unbind can later remove the listener. Because every clickable view shares one handler,
 * the activity must tell taps apart by the view it receives. unbind may run only once, and after
 * it the activity's bound fields are null.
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
import com.selbetia.MyViews.CircleImageView;

public class MySettingMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private MySettingMessageActivity target;

  /**
   * Each of these keeps the exact view whose listener was set, including the one for rltx, which
   * has no activity field, so unbind can clear listeners without reading the activity's fields.
   */
  private View linBackClickView;
  private View rlncClickView;
  private View rlxbClickView;
  private View rlsgClickView;
  private View rltzClickView;
  private View rlsrClickView;
  private View rlqmClickView;
  private View rlxqClickView;
  private View rlqyClickView;
  private View tvSubmitClickView;
  private View rltxClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups below find nothing and fail.
   */
  public MySettingMessageActivity_ViewBinding(MySettingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: find the view, cast it into the activity field, remember it if
   * clickable, then attach the shared listener.
   */
  public MySettingMessageActivity_ViewBinding(final MySettingMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when no view with the id exists under
    // source; castView then fails with the shorter description if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackClickView = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs; every listener in
    // this class forwards the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that need only a field and no click handling are looked up and cast in one call.
    target.ivtx = Utils.findRequiredViewAsType(source, R.id.ivtx, "field 'ivtx'", CircleImageView.class);
    target.tvnc = Utils.findRequiredViewAsType(source, R.id.tvnc, "field 'tvnc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlnc, "field 'rlnc' and method 'onViewClicked'");
    target.rlnc = Utils.castView(view, R.id.rlnc, "field 'rlnc'", RelativeLayout.class);
    rlncClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvxb = Utils.findRequiredViewAsType(source, R.id.tvxb, "field 'tvxb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlxb, "field 'rlxb' and method 'onViewClicked'");
    target.rlxb = Utils.castView(view, R.id.rlxb, "field 'rlxb'", RelativeLayout.class);
    rlxbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvsg = Utils.findRequiredViewAsType(source, R.id.tvsg, "field 'tvsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlsg, "field 'rlsg' and method 'onViewClicked'");
    target.rlsg = Utils.castView(view, R.id.rlsg, "field 'rlsg'", RelativeLayout.class);
    rlsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltz, "field 'rltz' and method 'onViewClicked'");
    target.rltz = Utils.castView(view, R.id.rltz, "field 'rltz'", RelativeLayout.class);
    rltzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvtz = Utils.findRequiredViewAsType(source, R.id.tvtz, "field 'tvtz'", TextView.class);
    target.tvsr = Utils.findRequiredViewAsType(source, R.id.tvsr, "field 'tvsr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlsr, "field 'rlsr' and method 'onViewClicked'");
    target.rlsr = Utils.castView(view, R.id.rlsr, "field 'rlsr'", RelativeLayout.class);
    rlsrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlqm, "field 'rlqm' and method 'onViewClicked'");
    target.rlqm = Utils.castView(view, R.id.rlqm, "field 'rlqm'", RelativeLayout.class);
    rlqmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvxq = Utils.findRequiredViewAsType(source, R.id.tvxq, "field 'tvxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlxq, "field 'rlxq' and method 'onViewClicked'");
    target.rlxq = Utils.castView(view, R.id.rlxq, "field 'rlxq'", RelativeLayout.class);
    rlxqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvqy = Utils.findRequiredViewAsType(source, R.id.tvqy, "field 'tvqy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlqy, "field 'rlqy' and method 'onViewClicked'");
    target.rlqy = Utils.castView(view, R.id.rlqy, "field 'rlqy'", RelativeLayout.class);
    rlqyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvqm = Utils.findRequiredViewAsType(source, R.id.tvqm, "field 'tvqm'", TextView.class);
    // rltx is bound only for clicks: it gets a listener but no activity field, so rltxClickView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.rltx, "method 'onViewClicked'");
    rltxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field; a second unbind sees null and throws
    // IllegalStateException.
    MySettingMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its layout views, and any later use of these fields
    // reads null.
    target.linBack = null;
    target.ivtx = null;
    target.tvnc = null;
    target.rlnc = null;
    target.tvxb = null;
    target.rlxb = null;
    target.tvsg = null;
    target.rlsg = null;
    target.rltz = null;
    target.tvtz = null;
    target.tvsr = null;
    target.rlsr = null;
    target.rlqm = null;
    target.tvxq = null;
    target.rlxq = null;
    target.tvqy = null;
    target.rlqy = null;
    target.tvSubmit = null;
    target.tvqm = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views
    // stop referring back to the activity.
    linBackClickView.setOnClickListener(null);
    linBackClickView = null;
    rlncClickView.setOnClickListener(null);
    rlncClickView = null;
    rlxbClickView.setOnClickListener(null);
    rlxbClickView = null;
    rlsgClickView.setOnClickListener(null);
    rlsgClickView = null;
    rltzClickView.setOnClickListener(null);
    rltzClickView = null;
    rlsrClickView.setOnClickListener(null);
    rlsrClickView = null;
    rlqmClickView.setOnClickListener(null);
    rlqmClickView = null;
    rlxqClickView.setOnClickListener(null);
    rlxqClickView = null;
    rlqyClickView.setOnClickListener(null);
    rlqyClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    rltxClickView.setOnClickListener(null);
    rltxClickView = null;
  }
}
