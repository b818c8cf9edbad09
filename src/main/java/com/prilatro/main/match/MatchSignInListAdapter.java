/*
 * Binds each entry of the match sign-in list response to one row, and lets the activity replace or
 * extend the rows after each page loads.
 */
package com.prilatro.main.match;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.chatPack.chat.pickerimage.utils.StringUtil;
import com.prilatro.pojo.MatchSignInListPojo;

import java.util.List;

public class MatchSignInListAdapter extends BaseQuickAdapter<MatchSignInListPojo.ResBean.SignuserlistBean, BaseViewHolder> {
    public MatchSignInListAdapter(int layoutResId, List<MatchSignInListPojo.ResBean.SignuserlistBean> data) {
        super(layoutResId, data);
    }

    public MatchSignInListAdapter(List<MatchSignInListPojo.ResBean.SignuserlistBean> data) {
        super(data);
    }

    public MatchSignInListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Clears the current rows and reuses addDate, so afterwards the list holds only the given
     * page.
     */
    public void upDate(List<MatchSignInListPojo.ResBean.SignuserlistBean> listLoadDate) {
        mData.clear();
        addDate(listLoadDate);
    }

    public void addDate(List<MatchSignInListPojo.ResBean.SignuserlistBean> listLoadDate) {
        // Appends after the existing rows and redraws every row through notifyDataSetChanged, not
        // just the new ones.
        mData.addAll(listLoadDate);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchSignInListPojo.ResBean.SignuserlistBean item) {
        helper.setText(R.id.phone, StringUtil.getNotNullString(item.getUsername()));
        helper.setText(R.id.name, StringUtil.getNotNullString(item.getAuthrealname()));
        helper.setText(com.lsp.R.id.time, StringUtil.getNotNullString(item.getCreatetime()));
        // Only the string "2" shows 女; null, "1" or any other value shows 男.
        helper.setText(R.id.sex, item.getUsergerder() == null || !item.getUsergerder().equals("2") ? "男" : "女");
    }
}
