/*
 * Binds SchoolDetailFragment01's twelve view fields to the views in an inflated layout and later
 * releases them. The constructor looks up each view by id in source and assigns it to the matching
 * target field. unbind then clears every field and drops the target, so a second unbind throws.
 */
package com.prilatro.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class SchoolDetailFragment01_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SchoolDetailFragment01 target;

    @UiThread
    public SchoolDetailFragment01_ViewBinding(SchoolDetailFragment01 target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvSPhone = Utils.findRequiredViewAsType(source, R.id.tvSPhone, "field 'tvSPhone'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvgjlx = Utils.findRequiredViewAsType(source, R.id.tvgjlx, "field 'tvgjlx'", TextView.class);
        target.tvzbss = Utils.findRequiredViewAsType(source, R.id.tvzbss, "field 'tvzbss'", TextView.class);
        target.tvkfsj = Utils.findRequiredViewAsType(source, R.id.tvkfsj, "field 'tvkfsj'", TextView.class);
        target.tvssrs = Utils.findRequiredViewAsType(source, R.id.tvssrs, "field 'tvssrs'", TextView.class);
        target.tvSumit = Utils.findRequiredViewAsType(source, R.id.tvSumit, "field 'tvSumit'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        target.ivSPhone = Utils.findRequiredViewAsType(source, R.id.ivSPhone, "field 'ivSPhone'", ImageView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolDetailFragment01 target = this.target;
        // Checked before clearing, so a repeated unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the fragment that touches these views throws NullPointerException
        // until it is bound again.
        target.tvPhone = null;
        target.tvSPhone = null;
        target.tvLocation = null;
        target.tvDesc = null;
        target.tvgjlx = null;
        target.tvzbss = null;
        target.tvkfsj = null;
        target.tvssrs = null;
        target.tvSumit = null;
        target.ivPhone = null;
        target.ivSPhone = null;
        target.ivLocation = null;
    }
}
