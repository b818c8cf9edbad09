/*
 * Connects a Fankui screen to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and routes clicks on the back and submit views to
 * onViewClicked. unbind reverses this and may be called only once.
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

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class Fankui_ViewBinding implements Unbinder {
    private Fankui target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners after
     * clearing the activity's fields.
     */
    private View view2131231949;
    private View view2131233345;

    public Fankui_ViewBinding(Fankui target) {
        // With only the activity given, lookups search its whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public Fankui_ViewBinding(final Fankui target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
        view2131231949 = view;
        // The debouncing listener forwards the click to onViewClicked, which tells back from
        // submit by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        target.zz_image_num = Utils.findRequiredViewAsType(source, R.id.zz_image_num, "field 'zz_image_num'", TextView.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSumit, "field 'tvSumit' and method 'onViewClicked'");
        target.tvSumit = Utils.castView(view, R.id.tvSumit, "field 'tvSumit'", TextView.class);
        view2131233345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The picture box is only looked up and cast; its clicks are handled by the listeners set
        // in Fankui.onCreate.
        target.imageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'imageBox'", ZzImageBox.class);
    }

    @Override
    public void unbind() {
        Fankui target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.linBack = null;
        target.etComment = null;
        target.zz_image_num = null;
        target.etMail = null;
        target.tvSumit = null;
        target.imageBox = null;


        // Listeners are removed so the views no longer call into the released activity.
        view2131231949.setOnClickListener(null);
        view2131231949 = null;
        view2131233345.setOnClickListener(null);
        view2131233345 = null;
    }
}
