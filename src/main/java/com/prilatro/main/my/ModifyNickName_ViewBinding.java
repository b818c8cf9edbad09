/*
 * Connects a ModifyNickName screen to its layout. Required views are looked up by id and stored in
 * the activity's fields, and the back and submit views get debouncing click listeners that call
 * onViewClicked. unbind clears those fields and listeners and throws if it is called a second
 * time.
 */
package com.prilatro.main.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class ModifyNickName_ViewBinding implements Unbinder {
    private ModifyNickName target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners later.
     */
    private View view2131231949;
    private View view2131233344;

    public ModifyNickName_ViewBinding(ModifyNickName target) {
        // With only the activity given, lookups search its whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNickName_ViewBinding(final ModifyNickName target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
        view2131231949 = view;
        // Clicks are forwarded to onViewClicked, which picks back or submit by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text field and the counter have no click handling, so they are only looked up and
        // cast.
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131233344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNickName target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.linBack = null;
        target.etComment = null;
        target.tvNum = null;
        target.tvSubmit = null;


        // Listeners are removed so the views no longer call into the released activity.
        view2131231949.setOnClickListener(null);
        view2131231949 = null;
        view2131233344.setOnClickListener(null);
        view2131233344 = null;
    }
}
