/*
 * Binds the views of AboutsShakyActivity's decor view into the activity's fields and routes two of
 * them to its onViewClicked handler. The constructor does all lookups at once, and unbind reverses
 * them. unbind nulls every field, detaches both listeners and may run only once per binding, since
 * the target reference is its only record of being bound.
 */
package com.prilatro.main.aboutsports;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AboutsShakyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected.
   */
  private AboutsShakyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the field for it is target.iseeit.
   */
  private View view2131231763;

  /**
   * Holds the back view, which has no activity field, so this reference is the only way unbind can
   * reach its listener.
   */
  private View view2131231949;

  /**
   * Uses the whole window's decor view as the search root, so every id below must exist somewhere
   * in the activity's content.
   */
  public AboutsShakyActivity_ViewBinding(AboutsShakyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id missing from source makes Butter Knife throw instead of leaving
   * a field null. The quoted strings only name the field or method in that error message.
   */
  public AboutsShakyActivity_ViewBinding(final AboutsShakyActivity target, View source) {
    this.target = target;

    target.replacce = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replacce'", SmartRefreshLayout.class);
    target.nameandphone = Utils.findRequiredViewAsType(source, R.id.nameandphone, "field 'nameandphone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.endReporttime = Utils.findRequiredViewAsType(source, R.id.endReporttime, "field 'endReporttime'", TextView.class);
    target.isunderstan = Utils.findRequiredViewAsType(source, R.id.isunderstan, "field 'isunderstan'", CheckBox.class);
    target.openActTime = Utils.findRequiredViewAsType(source, R.id.openActTime, "field 'openActTime'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", TextView.class);
    target.goreport = Utils.findRequiredViewAsType(source, R.id.goreport, "field 'goreport'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.oruser = Utils.findRequiredViewAsType(source, R.id.oruser, "field 'oruser'", RecyclerView.class);
    target.call_phone = Utils.findRequiredView(source, R.id.call_phone, "field 'call_phone'");
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RecyclerView.class);
    target.seeMoreUser = Utils.findRequiredViewAsType(source, R.id.seeMoreUser, "field 'seeMoreUser'", RelativeLayout.class);
    target.shareabouts = Utils.findRequiredViewAsType(source, R.id.shareabouts, "field 'shareabouts'", TextView.class);
    View view;
    // One lookup serves both the iseeit field and its click binding, so the same view is cast and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iseeit, "field 'iseeit' and method 'onViewClicked'");
    target.iseeit = Utils.castView(view, R.id.iseeit, "field 'iseeit'", TextView.class);
    view2131231763 = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.havetime = Utils.findRequiredViewAsType(source, R.id.havetime, "field 'havetime'", TextView.class);
    target.bmmode = Utils.findRequiredView(source, R.id.bmmode, "field 'bmmode'");
    target.ybmyh = Utils.findRequiredViewAsType(source, R.id.ybmyh, "field 'ybmyh'", TextView.class);
    // This view gets a click handler only and no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131231949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutsShakyActivity target = this.target;
    // Reading target into a local first lets the null check and clearing happen before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replacce = null;
    target.nameandphone = null;
    target.address = null;
    target.money = null;
    target.endReporttime = null;
    target.isunderstan = null;
    target.openActTime = null;
    target.addressName = null;
    target.ly = null;
    target.goreport = null;
    target.rule = null;
    target.ivLocation = null;
    target.ivComment = null;
    target.oruser = null;
    target.call_phone = null;
    target.message = null;
    target.seeMoreUser = null;
    target.shareabouts = null;
    target.iseeit = null;
    target.havetime = null;
    target.bmmode = null;
    target.ybmyh = null;

    // Listeners are removed explicitly because the anonymous listeners hold the activity, and the
    // views may outlive this binding.
    view2131231763.setOnClickListener(null);
    view2131231763 = null;
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
  }
}
