/*
 * Connects a TeacherDetail screen's view fields to the views in its layout, looking each one up by
 * resource id, and sends clicks on the back container to the target's onViewClicked. The
 * constructor does all the binding at once. unbind reverses it by nulling every field and
 * detaching the click listener. unbind can run only once per binding, and a second call throws.
 */
package com.prilatro.main.home;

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

public class TeacherDetail_ViewBinding implements Unbinder {
    private TeacherDetail target;

    /**
     * Holds the back container so that unbind can remove the click listener it was given here.
     */
    private View linBackViewRef;

    public TeacherDetail_ViewBinding(TeacherDetail target) {
        // For an activity, the window's decor view is the root that every id below is searched
        // under.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherDetail_ViewBinding(final TeacherDetail target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is not found under source,
        // or when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", RelativeLayout.class);
        linBackViewRef = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of these lookups is required, so a layout without one of these ids fails here
        // instead of leaving a null field.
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
        TeacherDetail target = this.target;
        // A null target means unbind already ran, so a repeat call fails loudly instead of
        // clearing twice.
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

        // Detaching the listener breaks the link from the view back to the target through the
        // anonymous class.
        linBackViewRef.setOnClickListener(null);
        linBackViewRef = null;
    }
}
