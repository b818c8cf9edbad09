/*
 * Listener contract; SelectTopAdapter calls onItemClick whenever its selected index changes,
 * including to -1.
 */
package com.prilatro.myview.SelectPack;

public interface OnSelectTopSelectLisenet {
    void onSelectModeHide();    //选择隐藏
    void onSelectModeShow();    //选择出现
    void onItemClick(SelectTopAdapter mAdapter, int position);//点击
}
