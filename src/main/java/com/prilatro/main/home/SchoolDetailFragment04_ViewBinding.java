/*
 * Binds the fragment's list, refresh layout, two text views, comment icon and rating bar into its
 * fields, and clears them again on unbind. The constructor looks up each view by id under the
 * given root and casts it to the field's type. ButterKnife throws if any of these ids is missing,
 * so the layout must be inflated before binding. unbind may run only once.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.hedgehog.ratingbar.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolDetailFragment04_ViewBinding implements Unbinder {
  private SchoolDetailFragment04 target;

  public SchoolDetailFragment04_ViewBinding(SchoolDetailFragment04 target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.tvzfbjx = Utils.findRequiredViewAsType(source, R.id.tvzfbjx, "field 'tvzfbjx'", TextView.class);
    target.tvyhpj = Utils.findRequiredViewAsType(source, R.id.tvyhpj, "field 'tvyhpj'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    SchoolDetailFragment04 target = this.target;
    // Clearing target first makes a second unbind fail fast rather than null fields on a fragment
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvzfbjx = null;
    target.tvyhpj = null;
    target.ivComment = null;
    target.ratingBar = null;
  }
}
