/*
 * Binds ShareActivity's views: the constructor finds the back row, share and save views, stores
 * the back row in linBack, and gives each view a debounced click listener that forwards to
 * onViewClicked. The views are kept in fields so unbind can remove the listeners and clear the
 * target once.
 */
package com.prilatro.main.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    /**
     * Views are held here only so that unbind can detach their listeners.
     */
    private View view2131231949;
    private View view2131232775;
    private View view2131232956;

    public ShareActivity_ViewBinding(ShareActivity target) {
        // Uses the window's decor view as the root, so it must be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and its message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        view2131231949 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_code, "method 'onViewClicked'");
        view2131232775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_code, "method 'onViewClicked'");
        view2131232956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind fails here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131231949.setOnClickListener(null);
        view2131231949 = null;
        view2131232775.setOnClickListener(null);
        view2131232775 = null;
        view2131232956.setOnClickListener(null);
        view2131232956 = null;
    }
}
