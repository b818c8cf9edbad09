// Stand-in for SmartRefreshLayout 1.x: a ViewGroup that stacks an optional header, its content child and an optional
// footer. Pulling down at the top of the content (or autoRefresh) shows the header and calls the refresh listener
// (posted to the main thread) until finishRefresh; pulling up at the bottom (or autoLoadMore) does the same with the
// footer and the load-more listener until finishLoadMore. setEnableRefresh/setEnableLoadMore switch each one off.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = true;
    protected boolean mRefreshing;
    protected boolean mLoading;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children beyond one header, one footer and one content are kept but never laid out here,
        // whereas the real layout rejects more than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
                child.setVisibility(GONE);
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                child.setVisibility(GONE);
            }
        }
    }

    /** The first child that is neither the header nor the footer. */
    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isEdge(child)) return child;
        }
        return null;
    }

    private boolean isEdge(View v) {
        return (mRefreshHeader != null && v == mRefreshHeader.getView())
                || (mRefreshFooter != null && v == mRefreshFooter.getView());
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) removeView(mRefreshHeader.getView());
        mRefreshHeader = header;
        if (header != null) addEdge(header.getView(), 0, mRefreshing);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) removeView(mRefreshFooter.getView());
        mRefreshFooter = footer;
        if (footer != null) addEdge(footer.getView(), -1, mLoading);
        return this;
    }

    private void addEdge(View v, int index, boolean shown) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        v.setVisibility(shown ? VISIBLE : GONE);
        addView(v, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        mRefreshing = true;
        // The header is only switched between visible and gone, with no motion; the real layout
        // drags the header with the finger and animates it in and out.
        if (mRefreshHeader != null) mRefreshHeader.getView().setVisibility(VISIBLE);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) return;
                if (mRefreshListener != null) mRefreshListener.onRefresh(SmartRefreshLayout.this);
                else finishRefresh();
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading) return false;
        mLoading = true;
        if (mRefreshFooter != null) mRefreshFooter.getView().setVisibility(VISIBLE);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mLoading) return;
                if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                else finishLoadMore();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mRefreshHeader != null) mRefreshHeader.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mRefreshFooter != null) mRefreshFooter.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            View content = getContentView();
            if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) return true;
            if (dy < -mTouchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            // The pull is judged only at release, against a fixed 60dp of finger travel, and
            // nothing follows the finger during the drag as it does in the real layout.
            if (dy > mTriggerDistance) autoRefresh();
            else if (dy < -mTriggerDistance) autoLoadMore();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int used = getPaddingTop() + getPaddingBottom();
        int width = 0;
        View content = getContentView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                used += child.getMeasuredHeight();
                width = Math.max(width, child.getMeasuredWidth());
            }
        }
        if (content != null && content.getVisibility() != GONE) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // The content gets only the height left after the header and footer, so a shown header
            // pushes it down and shrinks it; in the real layout the header and footer slide over
            // the edges instead.
            int left = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - used);
            int h = mode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(left, mode);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(h, lp.topMargin + lp.bottomMargin, lp.height));
            used += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = Math.max(width, content.getMeasuredWidth());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(used, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        View header = mRefreshHeader == null ? null : mRefreshHeader.getView();
        View footer = mRefreshFooter == null ? null : mRefreshFooter.getView();
        View[] order = {header, getContentView(), footer};
        for (View v : order) {
            if (v == null || v.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            int x = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
            y += v.getMeasuredHeight() + lp.bottomMargin;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** The children's layout parameters: sizes and margins. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
