/*
 * Looks up the views of TrainTeacherMoreActivity's layout by id, stores them in the activity's
 * fields, and routes clicks on the back row to onViewClicked. unbind reverses this by nulling
 * every field and detaching the listener. A binding serves one activity and one bind/unbind cycle,
 * and the views must already be inflated when it is built.
 */
package com.prilatro.main.trainPack.trainMorePack;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.MyViews.CircleImageView;
import com.youth.banner.Banner;

public class TrainTeacherMoreActivity_ViewBinding implements Unbinder {
    private TrainTeacherMoreActivity target;

    /**
     * The back view is also kept here so unbind can still remove its listener after target.linBack
     * has been nulled.
     */
    private View linBackView;

    public TrainTeacherMoreActivity_ViewBinding(TrainTeacherMoreActivity target) {
        // The lookup root is the window's decor view, so the activity's content view must be set
        // before this constructor runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public TrainTeacherMoreActivity_ViewBinding(final TrainTeacherMoreActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception thrown when no view with this id
        // exists under source.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", RelativeLayout.class);
        linBackView = view;
        // The debouncing listener drops a repeat tap that arrives before its posted reset runs, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup throws if the id is missing or the view has another type, so binding stops
        // at the first mismatch instead of leaving a field null.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivtx = Utils.findRequiredViewAsType(source, R.id.ivtx, "field 'ivtx'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.arryback_iv = Utils.findRequiredViewAsType(source, R.id.arryback_iv, "field 'arryback_iv'", ImageView.class);
        target.navback_iv = Utils.findRequiredViewAsType(source, R.id.navback_iv, "field 'navback_iv'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.tag_f = Utils.findRequiredViewAsType(source, R.id.tag_f, "field 'tag_f'", LinearLayout.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", TextView.class);
        target.mini_message_tv = Utils.findRequiredViewAsType(source, R.id.mini_message_tv, "field 'mini_message_tv'", TextView.class);
        target.work_time_tv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'work_time_tv'", TextView.class);
        target.replace = Utils.findRequiredViewAsType(source, R.id.replace, "field 'replace'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrainTeacherMoreActivity target = this.target;
        // Clearing target right away makes a second unbind call fail here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.banner = null;
        target.ivtx = null;
        target.tvName = null;
        target.arryback_iv = null;
        target.navback_iv = null;
        target.rlTop = null;
        target.tag_f = null;
        target.nsv = null;
        target.recycler = null;
        target.message_tv = null;
        target.mini_message_tv = null;
        target.work_time_tv = null;
        target.replace = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
