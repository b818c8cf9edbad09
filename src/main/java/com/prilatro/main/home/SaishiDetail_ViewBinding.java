/*
 * Binds a SaishiDetail screen's views to its fields and routes clicks on four of them (linBack,
 * tvSumit, createteam_btn, share) to the target's onViewClicked. The constructor finds each view
 * in a source view and fails on a missing id or a wrong type. It keeps the four clickable views in
 * its own fields so that unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and only one call is allowed: a second call throws.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.youth.banner.Banner;

public class SaishiDetail_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; a null value marks the binding as already cleared.
     */
    private SaishiDetail target;

    /**
     * These four fields keep the views that got click listeners, because unbind must still reach
     * them after the target's own fields are nulled.
     */
    private View view2131231949;
    private View view2131233345;
    private View view2131231301;
    private View view2131232954;

    /**
     * Searches the window's decor view, so each id below may sit anywhere in the window's content.
     */
    public SaishiDetail_ViewBinding(SaishiDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    public SaishiDetail_ViewBinding(final SaishiDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout without ll_back fails here rather than later.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'linBack' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout.
        target.linBack = Utils.castView(view, R.id.ll_back, "field 'linBack'", LinearLayout.class);
        view2131231949 = view;
        // The debouncing listener shares one enabled flag across all such listeners, so a quick
        // double tap on any bound view reaches onViewClicked once until the main thread re-enables
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so one handler can serve all four clickable views.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast, so each field below fails the
        // same way on a missing id or a wrong type.
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvBarTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvbmkssz = Utils.findRequiredViewAsType(source, R.id.tvbmkssz, "field 'tvbmkssz'", TextView.class);
        target.tvbmjssz = Utils.findRequiredViewAsType(source, R.id.tvbmjssz, "field 'tvbmjssz'", TextView.class);
        target.tvzbf = Utils.findRequiredViewAsType(source, R.id.tvzbf, "field 'tvzbf'", TextView.class);
        target.tvxbf = Utils.findRequiredViewAsType(source, R.id.tvxbf, "field 'tvxbf'", TextView.class);
        target.tvcbf = Utils.findRequiredViewAsType(source, R.id.tvcbf, "field 'tvcbf'", TextView.class);
        target.tvlxfs = Utils.findRequiredViewAsType(source, R.id.tvlxfs, "field 'tvlxfs'", TextView.class);
        target.tvbskssj = Utils.findRequiredViewAsType(source, R.id.tvbskssj, "field 'tvbskssj'", TextView.class);
        target.tvbsjssj = Utils.findRequiredViewAsType(source, R.id.tvbsjssj, "field 'tvbsjssj'", TextView.class);
        target.tvbsdd = Utils.findRequiredViewAsType(source, R.id.tvbsdd, "field 'tvbsdd'", TextView.class);
        target.tvbmfy = Utils.findRequiredViewAsType(source, R.id.tvbmfy, "field 'tvbmfy'", TextView.class);
        target.tvbmzg = Utils.findRequiredViewAsType(source, R.id.tvbmzg, "field 'tvbmzg'", TextView.class);
        target.tvbmrs = Utils.findRequiredViewAsType(source, R.id.tvbmrs, "field 'tvbmrs'", TextView.class);
        target.tvryxe = Utils.findRequiredViewAsType(source, R.id.tvryxe, "field 'tvryxe'", TextView.class);
        target.tvbmzt = Utils.findRequiredViewAsType(source, R.id.tvbmzt, "field 'tvbmzt'", TextView.class);


        view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
        target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
        view2131233345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Located like the text fields above, but cast to RecyclerView.
        target.mustUnder = Utils.findRequiredViewAsType(source, R.id.mustUnder, "field 'mustUnder'", RecyclerView.class);
        target.tkyxy = Utils.findRequiredViewAsType(source, R.id.tkyxy, "field 'tkyxy'", TextView.class);
        target.seekend = Utils.findRequiredViewAsType(source, R.id.seekend, "field 'seekend'", TextView.class);

        view = Utils.findRequiredView(source, R.id.createteam_btn, "field 'createteam_btn' and method 'onViewClicked'");
        target.createteam_btn = Utils.castView(view, R.id.createteam_btn, "field 'createteam_btn'", TextView.class);
        view2131231301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view2131232954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last field is a CheckBox; it gets no listener here, so only the target's own code
        // reads or sets its state.
        target.isunderstan = Utils.findRequiredViewAsType(source, R.id.isunderstan, "field 'isunderstan'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SaishiDetail target = this.target;
        // A second unbind call ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target before the fields are cleared, so any later unbind call
        // fails the guard above.
        this.target = null;

        target.linBack = null;
        target.tvBarTitle = null;
        target.banner = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvbmkssz = null;
        target.tvbmjssz = null;
        target.tvzbf = null;
        target.tvxbf = null;
        target.tvcbf = null;
        target.tvlxfs = null;
        target.tvbskssj = null;
        target.tvbsjssj = null;
        target.tvbsdd = null;
        target.tvbmfy = null;
        target.tvbmzg = null;
        target.tvbmrs = null;
        target.tvryxe = null;
        target.tvbmzt = null;
        target.tvSumit = null;
        target.mustUnder = null;
        target.tkyxy = null;
        target.seekend = null;
        target.createteam_btn = null;
        target.share = null;
        target.isunderstan = null;

        // Removing each listener drops the anonymous class's reference to target, which would
        // otherwise keep the target reachable through the view.
        view2131231949.setOnClickListener(null);
        view2131231949 = null;
        view2131233345.setOnClickListener(null);
        view2131233345 = null;
        view2131231301.setOnClickListener(null);
        view2131231301 = null;
        view2131232954.setOnClickListener(null);
        view2131232954 = null;
    }
}
