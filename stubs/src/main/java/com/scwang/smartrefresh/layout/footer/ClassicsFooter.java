// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a title line shown below the content while loading more,
// reading "no more data" once setNoMoreData(true) is set.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    protected boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoMoreData(false);
    }

    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setTitle(noMoreData ? "没有更多数据了" : "正在加载...", !noMoreData);
        return true;
    }
}
