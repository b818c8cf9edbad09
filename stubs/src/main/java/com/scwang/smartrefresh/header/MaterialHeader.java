// Stand-in for SmartRefreshLayout 1.x's MaterialHeader: a round progress spinner shown above the content while
// refreshing (size 0 = large, 1 = default); the bezier wave is only recorded.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader {

    protected boolean mShowBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setSize(1);
    }

    @Override
    public View getView() {
        return this;
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    public MaterialHeader setSize(int size) {
        setMinimumHeight((int) ((size == 0 ? 56 : 40) * getResources().getDisplayMetrics().density));
        return this;
    }
}
