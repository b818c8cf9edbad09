/*
 * Binds the Authentication2 screen's views into its fields and sends clicks from four of them to
 * the target's single onViewClicked handler, using Butter Knife's debouncing listener. The
 * single-argument constructor looks views up under the activity window's decor view, and the
 * two-argument one under any given root. The clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after it has nulled the target's fields. Bindings
 * can be cleared only once, and a second unbind throws.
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

public class Authentication2_ViewBinding implements Unbinder {
  private Authentication2 target;

  private View linBackClick;
  private View ivzmClick;
  private View ivfmClick;
  private View tvSumitClick;

  /**
   * The decor view is only a valid lookup root once the activity's layout has been set, so this
   * must run after setContentView.
   */
  public Authentication2_ViewBinding(Authentication2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Authentication2_ViewBinding(final Authentication2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted text names the field in that error.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    // This extra reference lets unbind remove the listener even though the target's linBack field
    // is nulled first.
    linBackClick = view;
    // The debouncing listener ignores clicks that follow too closely on one already being handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivzm, "field 'ivzm' and method 'onViewClicked'");
    target.ivzm = Utils.castView(view, R.id.ivzm, "field 'ivzm'", ImageView.class);
    ivzmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivfm, "field 'ivfm' and method 'onViewClicked'");
    target.ivfm = Utils.castView(view, R.id.ivfm, "field 'ivfm'", ImageView.class);
    ivfmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivtx is only bound to a field and gets no click listener, so unbind has nothing to detach
    // for it.
    target.ivtx = Utils.findRequiredViewAsType(source, R.id.ivtx, "field 'ivtx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sumit, "field 'tvSumit' and method 'onViewClicked'");
    target.tvSumit = Utils.castView(view, R.id.tv_sumit, "field 'tvSumit'", TextView.class);
    tvSumitClick = view;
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
    Authentication2 target = this.target;
    // Guards against clearing twice, which would otherwise hit null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so a repeated call fails at the check above.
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

    // Removing the listeners means these views no longer hold anonymous listeners that reference
    // the target.
    linBackClick.setOnClickListener(null);
    linBackClick = null;
    ivzmClick.setOnClickListener(null);
    ivzmClick = null;
    ivfmClick.setOnClickListener(null);
    ivfmClick = null;
    tvSumitClick.setOnClickListener(null);
    tvSumitClick = null;
  }
}
