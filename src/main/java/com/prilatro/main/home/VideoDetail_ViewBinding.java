/*
 * ButterKnife view binding for VideoDetail. The constructor looks up each view by id in the given
 * root and assigns it to the matching activity field, and unbind clears those fields again. The
 * one-argument form uses the window's decor view as the root, so it must run after setContentView.
 * Every lookup is required, so a view missing from the layout, or of the wrong type, fails at bind
 * time with a message naming the field.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.myview.MyJzvdStd;

public class VideoDetail_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private VideoDetail target;

  public VideoDetail_ViewBinding(VideoDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetail_ViewBinding(VideoDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view; noTv and share_btn below use findRequiredView
    // because their fields are plain View.
    target.linBack = Utils.findRequiredViewAsType(source, R.id.linBack, "field 'linBack'", LinearLayout.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvBarTitle'", TextView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stackLabelView = Utils.findRequiredViewAsType(source, R.id.stackLabelView, "field 'stackLabelView'", StackLabel.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvEye = Utils.findRequiredViewAsType(source, R.id.tvEye, "field 'tvEye'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvzan = Utils.findRequiredViewAsType(source, R.id.tvzan, "field 'tvzan'", TextView.class);
    target.tvshare = Utils.findRequiredViewAsType(source, R.id.tvshare, "field 'tvshare'", TextView.class);
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.seeAll, "field 'seeAll'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.noTv = Utils.findRequiredView(source, R.id.noTv, "field 'noTv'");
    target.share_btn = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn'");
  }

  @Override
  public void unbind() {
    VideoDetail target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, VideoDetail code that runs after unbind sees null views.
    target.linBack = null;
    target.tvBarTitle = null;
    target.jzVideo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stackLabelView = null;
    target.rlTop = null;
    target.tvEye = null;
    target.tvComment = null;
    target.tvzan = null;
    target.tvshare = null;
    target.seeAll = null;
    target.ivZan = null;
    target.ivComment = null;
    target.noTv = null;
    target.share_btn = null;
  }
}
