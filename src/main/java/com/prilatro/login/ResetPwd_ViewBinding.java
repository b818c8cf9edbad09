/*
 * Binds a ResetPwd screen's views to its fields and sends taps on four of them to its
 * onViewClicked method, then undoes the bindings in unbind. The constructor looks up each id under
 * the source view, casts it and stores it on the target. Each clickable view is also kept in its
 * own field so unbind can remove its listener after the target's fields are set to null. A second
 * unbind finds target null and throws.
 */
package com.prilatro.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

/**
 * 类描述：修改密码
 */

public class ResetPwd_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private ResetPwd target;

    /**
     * The four views that got click listeners: back, send code, submit and register.
     */
    private View view2131233520;
    private View view2131233351;
    private View view2131233345;
    private View view2131233336;

    public ResetPwd_ViewBinding(ResetPwd activity) {
        // Searches the whole window, so the activity must have called setContentView before this
        // runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public ResetPwd_ViewBinding(final ResetPwd target, View source) {
        this.target = target;

        View view;
        // A missing id throws, and the string names the field and method it was needed for.
        view = Utils.findRequiredView(source, R.id.tvback, "field 'tvback' and method 'onViewClicked'");
        target.tvback = Utils.castView(view, R.id.tvback, "field 'tvback'", TextView.class);
        view2131233520 = view;
        // The debounced listener lets a quick double tap reach onViewClicked once, and every
        // clickable view shares that method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input fields get no listener; the Saripaar annotations on them are what read their text.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etyz = Utils.findRequiredViewAsType(source, R.id.etyz, "field 'etyz'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvYzm, "field 'tvYzm' and method 'onViewClicked'");
        target.tvYzm = Utils.castView(view, R.id.tvYzm, "field 'tvYzm'", TextView.class);
        view2131233351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etpw = Utils.findRequiredViewAsType(source, R.id.etpw, "field 'etpw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
        target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
        view2131233345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only this binding class binds tvRegister; it gives the reset screen a way to reach
        // registration.
        view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        view2131233336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPwd target = this.target;
        // Guards against a second unbind, which would otherwise reach the listener views after
        // they were nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvback = null;
        target.etPhone = null;
        target.etyz = null;
        target.tvYzm = null;
        target.etpw = null;
        target.tvSumit = null;
        target.tvRegister = null;

        // Detaching the listeners lets go of the anonymous classes that still reference the
        // activity.
        view2131233520.setOnClickListener(null);
        view2131233520 = null;
        view2131233351.setOnClickListener(null);
        view2131233351 = null;
        view2131233345.setOnClickListener(null);
        view2131233345 = null;
        view2131233336.setOnClickListener(null);
        view2131233336 = null;
    }
}
