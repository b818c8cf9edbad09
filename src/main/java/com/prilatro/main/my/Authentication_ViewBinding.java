/*
 * Connects an Authentication screen to its layout in the ButterKnife pattern. The constructor
 * looks up each required view in the source, casts it to the field's type and assigns it to the
 * target. The clicks of four of those views go to target.onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls every field, detaches the four listeners, and may be
 * called only once.
 */
package com.prilatro.main.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class Authentication_ViewBinding implements Unbinder {
  private Authentication target;

  private View linBackView;
  private View ivzmView;
  private View ivfmView;
  private View tvSumitView;

  public Authentication_ViewBinding(Authentication target) {
    // Uses the window's decor view as the source, so the target's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Authentication_ViewBinding(final Authentication target, View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    // The raw view is kept so unbind can still detach its listener after the target field has been
    // nulled.
    linBackView = view;
    // The debouncing listener ignores a click that follows closely on one already handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which receives the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivzm, "field 'ivzm' and method 'onViewClicked'");
    target.ivzm = Utils.castView(view, R.id.ivzm, "field 'ivzm'", ImageView.class);
    ivzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivfm, "field 'ivfm' and method 'onViewClicked'");
    target.ivfm = Utils.castView(view, R.id.ivfm, "field 'ivfm'", ImageView.class);
    ivfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivtx and every field bound after tvSumit are looked up and cast only, with no click
    // listener.
    target.ivtx = Utils.findRequiredViewAsType(source, R.id.ivtx, "field 'ivtx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
    target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.input_id = Utils.findRequiredViewAsType(source, R.id.input_id, "field 'input_id'", EditText.class);
    target.not_input_name = Utils.findRequiredViewAsType(source, R.id.not_input_name, "field 'not_input_name'", TextView.class);
    target.not_input_id = Utils.findRequiredViewAsType(source, R.id.not_input_id, "field 'not_input_id'", TextView.class);
    target.imagemode = Utils.findRequiredViewAsType(source, R.id.imagemode, "field 'imagemode'", LinearLayout.class);
    target.seeyouhead = Utils.findRequiredViewAsType(source, R.id.seeyouhead, "field 'seeyouhead'", TextView.class);
  }

  @Override
  public void unbind() {
    Authentication target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.linBack = null;
    target.ivzm = null;
    target.ivfm = null;
    target.ivtx = null;
    target.tvSumit = null;
    target.input_name = null;
    target.input_id = null;
    target.not_input_name = null;
    target.not_input_id = null;
    target.imagemode = null;
    target.seeyouhead = null;

    // The listeners are removed through the held views, because the target's fields are already
    // null at this point.
    linBackView.setOnClickListener(null);
    linBackView = null;
    ivzmView.setOnClickListener(null);
    ivzmView = null;
    ivfmView.setOnClickListener(null);
    ivfmView = null;
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
