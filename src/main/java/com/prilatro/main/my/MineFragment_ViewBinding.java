/*
 * Binds MineFragment's views from an inflated layout and routes their clicks to the fragment. The
 * constructor looks up each view in the source layout, stores the 11 the fragment keeps in its
 * fields, and gives 22 views a click listener that forwards to target.onViewClicked. Because every
 * listener calls that one method, it must tell the views apart by the View it receives. Each view
 * with a listener is also kept in a field here so that unbind can detach it later. unbind undoes
 * both kinds of binding and can succeed only once per instance.
 */
package com.prilatro.main.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

/**
 * Implements Unbinder, so the owner can release every binding made in the constructor through a
 * single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null here means the bindings are already
     * gone and unbind must refuse to run again.
     */
    private MineFragment target;

    /**
     * Each of these 22 fields holds one view that received a listener in the constructor. Fourteen
     * of those views have no field on the fragment, so this class keeps the only reference that
     * unbind can use to detach them.
     */
    private View view2131231715;
    private View view2131233006;
    private View view2131231664;
    private View view2131232482;
    private View view2131232479;
    private View view2131232492;
    private View view2131232484;
    private View view2131233018;
    private View view2131232491;
    private View view2131232480;
    private View view2131232486;
    private View view2131232485;
    private View view2131232490;
    private View view2131232612;
    private View view2131231446;
    private View view2131232712;
    private View view2131232293;
    private View view2131232983;
    private View view2131231447;
    private View view2131232713;
    private View view2131232294;
    private View view2131232984;

    /**
     * Every lookup searches only under source, and the layout must contain all listed ids.
     * findRequiredView throws if an id is missing and castView throws if the view has the wrong
     * type, so a binding failure surfaces here rather than at click time.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The description text goes only into the exception message, naming both the field and the
        // method that needed this view.
        view = Utils.findRequiredView(source, R.id.ivtx, "field 'ivtx' and method 'onViewClicked'");
        // Each listener-bearing view follows the same order: look it up, cast it into the fragment
        // field, keep it locally, then attach the listener.
        target.ivtx = Utils.castView(view, R.id.ivtx, "field 'ivtx'", ImageView.class);
        view2131231715 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // This captures the constructor parameter target, not the field, so clearing
                // this.target in unbind does not stop the call. Only removing the listener does.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
        view2131233006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
        view2131231664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlTop gets no listener, so no view reference is kept. findRequiredViewAsType does the
        // lookup and the cast in one call.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rlSMRZ, "field 'rlSMRZ' and method 'onViewClicked'");
        target.rlSMRZ = Utils.castView(view, R.id.rlSMRZ, "field 'rlSMRZ'", RelativeLayout.class);
        view2131232482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlHelp, "field 'rlHelp' and method 'onViewClicked'");
        target.rlHelp = Utils.castView(view, R.id.rlHelp, "field 'rlHelp'", RelativeLayout.class);
        view2131232479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlXieyi, "field 'rlXieyi' and method 'onViewClicked'");
        target.rlXieyi = Utils.castView(view, R.id.rlXieyi, "field 'rlXieyi'", RelativeLayout.class);
        view2131232492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
        view2131232484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
        // Although its name starts with tv, tvSign is cast to ImageView, so the layout element
        // with this id must be an ImageView or a subclass, or castView throws.
        target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", ImageView.class);
        view2131233018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // all_ll and tvFlag are bound like rlTop: they go into fragment fields only and get no
        // click handling.
        target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
        // From here on, views get only a listener and no fragment field. The message therefore
        // names just the method, which is what a missing view would break.
        view = Utils.findRequiredView(source, R.id.rlWDQB, "method 'onViewClicked'");
        view2131232491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLXWM, "method 'onViewClicked'");
        view2131232480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlShezhi1, "method 'onViewClicked'");
        view2131232486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlShezhi, "method 'onViewClicked'");
        view2131232485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWDBM, "method 'onViewClicked'");
        view2131232490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // seeAllOrder, like the other ids in this block, reaches the same onViewClicked as the
        // rest, so adding a view here also needs a matching case in that method.
        view = Utils.findRequiredView(source, R.id.seeAllOrder, "method 'onViewClicked'");
        view2131232612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four _iv ids below and the four _tv ids after them are separate views, each with its
        // own listener. A click on either member of a pair reaches onViewClicked with a different
        // v.
        view = Utils.findRequiredView(source, R.id.fukuan_iv, "method 'onViewClicked'");
        view2131231446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shiyonghong_iv, "method 'onViewClicked'");
        view2131232712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pingjia_iv, "method 'onViewClicked'");
        view2131232293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuikuan_iv, "method 'onViewClicked'");
        view2131232983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fukuan_tv, "method 'onViewClicked'");
        view2131231447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shiyonghong_tv, "method 'onViewClicked'");
        view2131232713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pingjia_tv, "method 'onViewClicked'");
        view2131232294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuikuan_tv, "method 'onViewClicked'");
        view2131232984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor in two passes: first the fragment's view fields, then the listeners
     * and this class's own view references.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Guards against a second call, which would otherwise hit null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other step, so even if a later line throws, a repeat
        // call still fails with the clear message above.
        this.target = null;

        // Nulls exactly the 11 fragment fields the constructor assigned, so the views are no
        // longer reachable through the fragment.
        target.ivtx = null;
        target.tvName = null;
        target.ivSetting = null;
        target.rlTop = null;
        target.rlSMRZ = null;
        target.rlHelp = null;
        target.rlXieyi = null;
        target.rlShare = null;
        target.tvSign = null;
        target.all_ll = null;
        target.tvFlag = null;

        // The listener is removed before the reference is dropped. The anonymous listeners hold
        // the fragment, so a view clicked after unbind would otherwise still call onViewClicked.
        view2131231715.setOnClickListener(null);
        view2131231715 = null;
        view2131233006.setOnClickListener(null);
        view2131233006 = null;
        view2131231664.setOnClickListener(null);
        view2131231664 = null;
        view2131232482.setOnClickListener(null);
        view2131232482 = null;
        view2131232479.setOnClickListener(null);
        view2131232479 = null;
        view2131232492.setOnClickListener(null);
        view2131232492 = null;
        view2131232484.setOnClickListener(null);
        view2131232484 = null;
        view2131233018.setOnClickListener(null);
        view2131233018 = null;
        view2131232491.setOnClickListener(null);
        view2131232491 = null;
        view2131232480.setOnClickListener(null);
        view2131232480 = null;
        view2131232486.setOnClickListener(null);
        view2131232486 = null;
        view2131232485.setOnClickListener(null);
        view2131232485 = null;
        view2131232490.setOnClickListener(null);
        view2131232490 = null;
        view2131232612.setOnClickListener(null);
        view2131232612 = null;
        view2131231446.setOnClickListener(null);
        view2131231446 = null;
        view2131232712.setOnClickListener(null);
        view2131232712 = null;
        view2131232293.setOnClickListener(null);
        view2131232293 = null;
        view2131232983.setOnClickListener(null);
        view2131232983 = null;
        view2131231447.setOnClickListener(null);
        view2131231447 = null;
        view2131232713.setOnClickListener(null);
        view2131232713 = null;
        view2131232294.setOnClickListener(null);
        view2131232294 = null;
        // The last of the 22 detach-and-clear pairs, one for each view field declared above. A
        // listener added in the constructor needs a matching pair here.
        view2131232984.setOnClickListener(null);
        view2131232984 = null;
    }
}
