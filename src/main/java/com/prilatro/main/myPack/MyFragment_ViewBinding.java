/*
 * Connects MyFragment to its inflated view tree. The constructor looks up every id in the source
 * view and stores the views the fragment declares as fields. It gives each clickable view a
 * debouncing listener that passes the clicked view to the fragment's onViewClicked. Each clickable
 * view is also kept in a private view_ field, the only handle unbind has for detaching its
 * listener. unbind clears the fragment's fields and all those listeners once; a second call throws
 * IllegalStateException.
 */
package com.prilatro.main.myPack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.youth.banner.Banner;

/**
 * Binds MyFragment's view fields and routes clicks on its @OnClick views to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * Each view_ field holds one view that got a click listener, 27 in all, and none of them is read
   * anywhere except in unbind.
   */
  private View view_rlWDQB;

  private View view_tv_not_used_num;

  private View view_tv_match_num;

  private View view_tv_abouts_num;

  private View view_allorder_tv;

  private View view_allorder_iv;

  private View view_fukuan_tv;

  private View view_fukuan_iv;

  private View view_pingjia_tv;

  private View view_pingjia_iv;

  private View view_tuikuan_tv;

  private View view_tuikuan_iv;

  private View view_rlSMRZ;

  private View view_rlXieyi;

  private View view_rlHelp;

  private View view_rlShezhi;

  private View view_rlDWZQ;

  private View view_rlLXWM;

  private View view_rlShare;

  private View view_tvSign;

  private View view_ivtx;

  private View view_tvName;

  private View view_address_tv;

  private View view_address_iv;

  private View view_seeAllOrder;

  private View view_btn_switch_student;

  private View view_btn_user_message;


  /**
   * target is final because every anonymous listener below captures it, so each attached listener
   * keeps the fragment reachable from its view until unbind detaches it. Every lookup is required:
   * a layout missing any of these ids makes the constructor throw, and the description string
   * passed with the id names the field or method in that error.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so that one found view can be both cast into the
    // fragment's field and kept uncast in its view_ field.
    View view;
    // findRequiredViewAsType finds and casts in one step; a view of another type fails the cast,
    // with the field named in the message.
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // banner_f, rlTop and the two user_message views are stored without a cast, so those fragment
    // fields take a plain View, and none of them gets a listener.
    target.banner_f = Utils.findRequiredView(source, R.id.banner_f, "field 'banner_f'");
    target.rlTop = Utils.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
    target.tv_user_message = Utils.findRequiredView(source, R.id.tv_user_message, "field 'tv_user_message'");
    target.icon_user_message = Utils.findRequiredView(source, R.id.icon_user_message, "field 'icon_user_message'");
    // rlWDQB is clickable only, so the found view goes just to view_rlWDQB and not to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rlWDQB, "method 'onViewClicked'");
    view_rlWDQB = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the fragment has
    // to tell the views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is found once. castView then checks it is a TextView for the field, while the same
    // instance, uncast, is kept for unbinding. The description names both uses because one id
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_not_used_num, "field 'tv_not_used_num' and method 'onViewClicked'");
    target.tv_not_used_num = Utils.castView(view, R.id.tv_not_used_num, "field 'tv_not_used_num'", TextView.class);
    view_tv_not_used_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match_num, "field 'tv_match_num' and method 'onViewClicked'");
    target.tv_match_num = Utils.castView(view, R.id.tv_match_num, "field 'tv_match_num'", TextView.class);
    view_tv_match_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abouts_num, "field 'tv_abouts_num' and method 'onViewClicked'");
    target.tv_abouts_num = Utils.castView(view, R.id.tv_abouts_num, "field 'tv_abouts_num'", TextView.class);
    view_tv_abouts_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The _tv and _iv views are bound one by one with separate listeners, so onViewClicked
    // receives a distinct id for each of them and must handle both.
    view = Utils.findRequiredView(source, R.id.allorder_tv, "method 'onViewClicked'");
    view_allorder_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allorder_iv, "method 'onViewClicked'");
    view_allorder_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fukuan_tv, "method 'onViewClicked'");
    view_fukuan_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fukuan_iv, "method 'onViewClicked'");
    view_fukuan_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia_tv, "method 'onViewClicked'");
    view_pingjia_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia_iv, "method 'onViewClicked'");
    view_pingjia_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuikuan_tv, "method 'onViewClicked'");
    view_tuikuan_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuikuan_iv, "method 'onViewClicked'");
    view_tuikuan_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through rlShare, seven more clickable-only views follow the same pattern as
    // rlWDQB.
    view = Utils.findRequiredView(source, R.id.rlSMRZ, "method 'onViewClicked'");
    view_rlSMRZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlXieyi, "method 'onViewClicked'");
    view_rlXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHelp, "method 'onViewClicked'");
    view_rlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShezhi, "method 'onViewClicked'");
    view_rlShezhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDWZQ, "method 'onViewClicked'");
    view_rlDWZQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLXWM, "method 'onViewClicked'");
    view_rlLXWM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShare, "method 'onViewClicked'");
    view_rlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSign is both a field and clickable but, unlike tvName below, is stored as a plain View
    // with no cast.
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = view;
    view_tvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivtx, "field 'ivtx' and method 'onViewClicked'");
    target.ivtx = Utils.castView(view, R.id.ivtx, "field 'ivtx'", ImageView.class);
    view_ivtx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    view_tvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'onViewClicked'");
    target.address_tv = Utils.castView(view, R.id.address_tv, "field 'address_tv'", TextView.class);
    view_address_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // address_iv is stored uncast as a View, while address_tv above is cast to TextView.
    view = Utils.findRequiredView(source, R.id.address_iv, "field 'address_iv' and method 'onViewClicked'");
    target.address_iv = view;
    view_address_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeAllOrder, "method 'onViewClicked'");
    view_seeAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_switch_student is kept on the fragment as a plain View as well as getting a listener;
    // btn_user_message below only gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_switch_student, "field 'btn_switch_student' and method 'onViewClicked'");
    target.btn_switch_student = view;
    view_btn_switch_student = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_message, "method 'onViewClicked'");
    view_btn_user_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before any clearing. The binding then counts as
   * spent even if a step below throws, and a later call fails at the null check.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 15 fragment fields the constructor assigned, so the fragment keeps no references
    // into the old view tree.
    target.tvSign = null;
    target.ivtx = null;
    target.tvFlag = null;
    target.tvName = null;
    target.banner = null;
    target.tv_not_used_num = null;
    target.tv_match_num = null;
    target.tv_abouts_num = null;
    target.banner_f = null;
    target.address_iv = null;
    target.address_tv = null;
    target.rlTop = null;
    target.tv_user_message = null;
    target.icon_user_message = null;
    target.btn_switch_student = null;

    // For each of the 27 stored views the listener is cleared before the reference is dropped,
    // because the view_ field is the only handle to reach it. Clearing it removes the captured
    // fragment from the view.
    view_rlWDQB.setOnClickListener(null);
    view_rlWDQB = null;
    view_tv_not_used_num.setOnClickListener(null);
    view_tv_not_used_num = null;
    view_tv_match_num.setOnClickListener(null);
    view_tv_match_num = null;
    view_tv_abouts_num.setOnClickListener(null);
    view_tv_abouts_num = null;
    view_allorder_tv.setOnClickListener(null);
    view_allorder_tv = null;
    view_allorder_iv.setOnClickListener(null);
    view_allorder_iv = null;
    view_fukuan_tv.setOnClickListener(null);
    view_fukuan_tv = null;
    view_fukuan_iv.setOnClickListener(null);
    view_fukuan_iv = null;
    view_pingjia_tv.setOnClickListener(null);
    view_pingjia_tv = null;
    view_pingjia_iv.setOnClickListener(null);
    view_pingjia_iv = null;
    view_tuikuan_tv.setOnClickListener(null);
    view_tuikuan_tv = null;
    view_tuikuan_iv.setOnClickListener(null);
    view_tuikuan_iv = null;
    view_rlSMRZ.setOnClickListener(null);
    view_rlSMRZ = null;
    view_rlXieyi.setOnClickListener(null);
    view_rlXieyi = null;
    view_rlHelp.setOnClickListener(null);
    view_rlHelp = null;
    view_rlShezhi.setOnClickListener(null);
    view_rlShezhi = null;
    view_rlDWZQ.setOnClickListener(null);
    view_rlDWZQ = null;
    view_rlLXWM.setOnClickListener(null);
    view_rlLXWM = null;
    view_rlShare.setOnClickListener(null);
    view_rlShare = null;
    view_tvSign.setOnClickListener(null);
    view_tvSign = null;
    view_ivtx.setOnClickListener(null);
    view_ivtx = null;
    view_tvName.setOnClickListener(null);
    view_tvName = null;
    view_address_tv.setOnClickListener(null);
    view_address_tv = null;
    view_address_iv.setOnClickListener(null);
    view_address_iv = null;
    view_seeAllOrder.setOnClickListener(null);
    view_seeAllOrder = null;
    view_btn_switch_student.setOnClickListener(null);
    view_btn_switch_student = null;
    view_btn_user_message.setOnClickListener(null);
    view_btn_user_message = null;
  }
}
