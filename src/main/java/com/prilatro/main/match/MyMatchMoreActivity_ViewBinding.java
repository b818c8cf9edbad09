/*
 * Generated Butter Knife binder for MyMatchMoreActivity. The constructor looks up each annotated
 * view in the source view, type-checks it and stores it on the activity, then attaches click
 * listeners that forward to onViewClicked. The two clickable views are also kept in fields of this
 * class, so unbind can detach their listeners after it nulls the view fields.
 */
package com.prilatro.main.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.youth.banner.Banner;

/**
 * Binds the views and the linBack and tvlxfs clicks of MyMatchMoreActivity. unbind reverses all of it.
 */
public class MyMatchMoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyMatchMoreActivity target;

  /**
   * Holds the linBack view only so unbind can remove its click listener.
   */
  private View view2131231949;

  /**
   * Holds the tvlxfs view for the same reason.
   */
  private View view2131232114;

  @UiThread
  public MyMatchMoreActivity_ViewBinding(MyMatchMoreActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set;
    // MyMatchMoreActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMatchMoreActivity_ViewBinding(final MyMatchMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in the message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    view2131231949 = view;
    // Both click views forward to the same activity method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step for views with no
    // click binding.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvBarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvbmkssz = Utils.findRequiredViewAsType(source, R.id.tvbmkssz, "field 'tvbmkssz'", TextView.class);
    target.tvbmjssz = Utils.findRequiredViewAsType(source, R.id.tvbmjssz, "field 'tvbmjssz'", TextView.class);
    target.tvbmrs = Utils.findRequiredViewAsType(source, R.id.tvbmrs, "field 'tvbmrs'", TextView.class);
    target.tvzbf = Utils.findRequiredViewAsType(source, R.id.tvzbf, "field 'tvzbf'", TextView.class);
    target.tvxbf = Utils.findRequiredViewAsType(source, R.id.tvxbf, "field 'tvxbf'", TextView.class);
    target.tvcbf = Utils.findRequiredViewAsType(source, R.id.tvcbf, "field 'tvcbf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvlxfs, "field 'tvlxfs' and method 'onViewClicked'");
    target.tvlxfs = Utils.castView(view, R.id.tvlxfs, "field 'tvlxfs'", TextView.class);
    view2131232114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.must_money = Utils.findRequiredViewAsType(source, R.id.must_money, "field 'must_money'", TextView.class);
    target.tvbskssj = Utils.findRequiredViewAsType(source, R.id.tvbskssj, "field 'tvbskssj'", TextView.class);
    target.tvbsjssj = Utils.findRequiredViewAsType(source, R.id.tvbsjssj, "field 'tvbsjssj'", TextView.class);
    target.tvbsdd = Utils.findRequiredViewAsType(source, R.id.tvbsdd, "field 'tvbsdd'", TextView.class);
    target.tvbmfy = Utils.findRequiredViewAsType(source, R.id.tvbmfy, "field 'tvbmfy'", TextView.class);
    target.tvbmzg = Utils.findRequiredViewAsType(source, R.id.tvbmzg, "field 'tvbmzg'", TextView.class);
    target.tvryxe = Utils.findRequiredViewAsType(source, R.id.tvryxe, "field 'tvryxe'", TextView.class);
    target.tvbmzt = Utils.findRequiredViewAsType(source, R.id.tvbmzt, "field 'tvbmzt'", TextView.class);
    target.seekRcode = Utils.findRequiredViewAsType(source, R.id.seekRcode, "field 'seekRcode'", TextView.class);
    target.seekend = Utils.findRequiredViewAsType(source, R.id.seekend, "field 'seekend'", TextView.class);
    target.mustUnder = Utils.findRequiredViewAsType(source, R.id.mustUnder, "field 'mustUnder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatchMoreActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.linBack = null;
    target.tvBarTitle = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvbmkssz = null;
    target.tvbmjssz = null;
    target.tvbmrs = null;
    target.tvzbf = null;
    target.tvxbf = null;
    target.tvcbf = null;
    target.tvlxfs = null;
    target.must_money = null;
    target.tvbskssj = null;
    target.tvbsjssj = null;
    target.tvbsdd = null;
    target.tvbmfy = null;
    target.tvbmzg = null;
    target.tvryxe = null;
    target.tvbmzt = null;
    target.seekRcode = null;
    target.seekend = null;
    target.mustUnder = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listener.
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131232114.setOnClickListener(null);
    view2131232114 = null;
  }
}
