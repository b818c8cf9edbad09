/*
 * Pages a vertical video list one item at a time: when the RecyclerView is attached it registers
 * itself for child-attach events and hooks a PagerSnapHelper in, so flings settle on a single
 * item. When scrolling goes idle it asks the snap helper for the settled view and reports that
 * position to the listener, flagging whether it is the last item. Attaching the first item also
 * reports position 0. Vertical scrolling can be switched off through the scroll flag, which
 * canScrollVertically returns.
 */
package com.prilatro.main.onlineActivitiePack.playListVideoPack;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 切记  在最后需要设置判断是否为最后一条数据
 */
public class VideoListLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Receives page changes; it may stay null, so each callback site checks it first.
     */
    private OnVideoPagerListener mOnViewPagerListener;
    /**
     * 是否可以滑动
     */
    private boolean mCanVerticalScroll = true;
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * 滑动方向
     */
    private int mDrift;

    public VideoListLayoutManager(Context context) {
        super(context);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public VideoListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
        mCanVerticalScroll = true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Registering here ties both the attach listener and the snap helper to the same
        // RecyclerView this manager lays out.
        view.addOnChildAttachStateChangeListener(this);
        mPagerSnapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Fires when the child at adapter position 0 attaches, so the first page is reported
        // before any scroll; it is always passed as not last.
        if (getPosition(view) == 0 && mOnViewPagerListener != null) {
            mOnViewPagerListener.onPageSelected(getPosition(view), false);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    public void setOnViewPagerListener(OnVideoPagerListener onViewPagerListener) {
        mOnViewPagerListener = onViewPagerListener;
    }

    public boolean ismCanVerticalScroll() {
        return mCanVerticalScroll;
    }

    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Any exception while locating the snapped view or its position is dropped, and no
            // callback is sent.
            try {
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                int position = getPosition(viewIdle);
                if (mOnViewPagerListener != null) {
                    // For example, with 5 items, settling on position 4 sends (4, true).
                    mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
                }
            } catch (Exception e) {

            }
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the signed distance of the latest vertical scroll request; a positive dy moves
        // toward later items.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        //是否可以滑动
        return mCanVerticalScroll;
    }
}
