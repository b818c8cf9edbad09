/*
 * Binds StadiumsDetail's annotated fields to views found by id under a source view, the window's
 * decor view by default, casting each to its field type. Clicks on linBack and svCardyh go through
 * debouncing listeners to the two onViewClicked overloads. unbind nulls every bound field,
 * detaches those two listeners and may run only once per binding.
 */
package com.prilatro.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;
import com.meetsl.scardview.SCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.youth.banner.Banner;

public class StadiumsDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private StadiumsDetail target;

  /**
   * Kept so unbind can remove the click listener; linBackView and svCardyhView are the same view
   * objects stored in linBack and svCardyh.
   */
  private View linBackView;

  private View svCardyhView;

  @UiThread
  public StadiumsDetail_ViewBinding(StadiumsDetail target) {
    // Searches the whole activity window, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StadiumsDetail_ViewBinding(final StadiumsDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the message names the field and method it
    // was needed for.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so the activity's switch can match linBack's id.
        target.onViewClicked(p0);
      }
    });
    // Throws when the view is missing or not a Banner, rather than leaving the field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.stackLabelView = Utils.findRequiredViewAsType(source, R.id.stackLabelView, "field 'stackLabelView'", StackLabel.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvyysj = Utils.findRequiredViewAsType(source, R.id.tvyysj, "field 'tvyysj'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvzfbjx = Utils.findRequiredViewAsType(source, R.id.tvzfbjx, "field 'tvzfbjx'", TextView.class);
    target.tvyhpj = Utils.findRequiredViewAsType(source, R.id.tvyhpj, "field 'tvyhpj'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.multiSnapRecyclerView = Utils.findRequiredViewAsType(source, R.id.multiSnapRecyclerView, "field 'multiSnapRecyclerView'", MultiSnapRecyclerView.class);
    target.ivtel = Utils.findRequiredViewAsType(source, R.id.ivtel, "field 'ivtel'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.svCardyh, "field 'svCardyh' and method 'onViewClicked'");
    target.svCardyh = Utils.castView(view, R.id.svCardyh, "field 'svCardyh'", SCardView.class);
    svCardyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which shows the dialog.
        target.onViewClicked();
      }
    });
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.seeAll, "field 'seeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumsDetail target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled so the activity holds no references to them after unbinding.
    target.linBack = null;
    target.banner = null;
    target.tvTitle = null;
    target.stackLabelView = null;
    target.tvPhone = null;
    target.tvyysj = null;
    target.tvLocation = null;
    target.tvzfbjx = null;
    target.tvyhpj = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ratingBar = null;
    target.multiSnapRecyclerView = null;
    target.ivtel = null;
    target.ivLocation = null;
    target.ivComment = null;
    target.svCardyh = null;
    target.seeAll = null;

    // Listeners are removed from the stored views, which still exist, then those references are
    // dropped too.
    linBackView.setOnClickListener(null);
    linBackView = null;
    svCardyhView.setOnClickListener(null);
    svCardyhView = null;
  }
}
