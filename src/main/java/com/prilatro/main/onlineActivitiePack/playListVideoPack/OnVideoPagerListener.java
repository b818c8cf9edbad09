package com.prilatro.main.onlineActivitiePack.playListVideoPack;

/**
 * Callbacks from VideoListLayoutManager when a page is released or becomes the selected page.
 */
public interface OnVideoPagerListener {
    /**
     * 释放事件
     *
     * @param isNext   释放方向
     * @param position 释放位置
     */
    void onPageRelease(boolean isNext, int position);


    /**
     * 选中
     *
     * @param position 位置
     * @param isBottom 是否是滑动到底部
     */
    void onPageSelected(int position, boolean isBottom);


    /**
     * 初始化完毕
     */
    void onInitComplete();

}
