/*
 * Wires MatchHomeFragment to its inflated layout, filling its view fields and routing clicks from
 * four views to OnViewClick. Each click listener is a DebouncingOnClickListener, so rapid repeated
 * taps are collapsed. unbind nulls the fields and removes the listeners.
 */
package com.prilatro.main.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.prilatro.myview.StackLabelChanger;

public class MatchHomeFragment_ViewBinding implements Unbinder {
    private MatchHomeFragment target;

    /**
     * Clicked views are kept here so unbind can detach their listeners.
     */
    private View screenBtnClickView;
    private View backviewClickView;
    private View tvSumitClickView;
    private View tvCancelClickView;

    public MatchHomeFragment_ViewBinding(final MatchHomeFragment target, View source) {
        this.target = target;

        // findRequired* throws if the id is missing from the layout, so layout and fields must
        // stay in step.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.lyXiangmu = Utils.findRequiredViewAsType(source, R.id.lyXiangmu, "field 'lyXiangmu'", RelativeLayout.class);
        target.select_tab = Utils.findRequiredViewAsType(source, R.id.select_tab, "field 'select_tab'", StackLabelChanger.class);
        View view;
        view = Utils.findRequiredView(source, R.id.screen_btn, "field 'screen_btn' and method 'OnViewClick'");
        target.screen_btn = Utils.castView(view, R.id.screen_btn, "field 'screen_btn'", TextView.class);
        screenBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backview, "field 'backview' and method 'OnViewClick'");
        target.backview = view;
        backviewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'OnViewClick'");
        target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
        tvSumitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // tvCancel only gets a listener; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'OnViewClick'");
        tvCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchHomeFragment target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.lyXiangmu = null;
        target.select_tab = null;
        target.screen_btn = null;
        target.backview = null;
        target.tvSumit = null;

        screenBtnClickView.setOnClickListener(null);
        screenBtnClickView = null;
        backviewClickView.setOnClickListener(null);
        backviewClickView = null;
        tvSumitClickView.setOnClickListener(null);
        tvSumitClickView = null;
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
    }
}
