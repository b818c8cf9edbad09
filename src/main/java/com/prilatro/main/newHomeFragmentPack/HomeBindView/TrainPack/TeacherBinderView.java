/*
 * Shows a three-column grid of teacher entries in the item_main_teacher layout. The constructor
 * creates one TrainTeacherItemAdapter with an empty list. intoView attaches that same adapter to
 * the row's RecyclerView, and update passes new teacher lists to the adapter, so data can arrive
 * before or after the row is bound.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.TrainPack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.TrainTeacherItemAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.pojo.StadiumsDetailPojo;

import java.util.ArrayList;
import java.util.List;

public class TeacherBinderView extends BinderView {
    /**
     * Reassigned on every bind, so it refers to the most recently bound row's list.
     */
    RecyclerView recycler;
    /**
     * One adapter kept for the object's lifetime, so update reaches whichever RecyclerView it is
     * attached to.
     */
    TrainTeacherItemAdapter adapter;

    public TeacherBinderView(Context mContext) {
        adapter = new TrainTeacherItemAdapter(mContext, new ArrayList<StadiumsDetailPojo.ResBean.TeacherlistBean>());
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_teacher;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public String getType() {
        return "TeacherBinderView";
    }

    @Override
    public void intoView(int position, BaseViewHolder helper, Activity mContext) {
        recycler = helper.getView(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.setAdapter(adapter);
    }

    public void update(List<StadiumsDetailPojo.ResBean.TeacherlistBean> list) {
        adapter.upDate(list);
    }
}
