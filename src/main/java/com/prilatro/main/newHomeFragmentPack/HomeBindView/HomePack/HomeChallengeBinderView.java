/*
 * Supplies one home-list row that holds a horizontal RecyclerView of matches. The adapter is built
 * once in the constructor and attached again to whichever view holder binds the row, and upDate
 * pushes new match lists into it.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeChallengeAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMathBannerPojo;

import java.util.ArrayList;
import java.util.List;

public class HomeChallengeBinderView extends BinderView {

    HomeChallengeAdapter adapter;
    /**
     * Handed to the adapter at construction; upDate replaces this reference and passes the new
     * list on through the adapter's own upDate.
     */
    List<HomeMathBannerPojo.ResBean.MatchlistBean> list=new ArrayList<>();

    public HomeChallengeBinderView(Context context){
        adapter=new HomeChallengeAdapter(list,context);
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_challenge;
    }

    @Override
    public int itemCount() {
        // Exactly one row; its contents scroll horizontally inside it.
        return 1;
    }

    @Override
    public void intoView(int position, BaseViewHolder viewHolder, Activity activity) {
        RecyclerView recyclerView=viewHolder.getView(R.id.recycler);
        // The same adapter instance is reused on every bind, so data pushed by upDate shows in
        // whichever RecyclerView currently holds the adapter.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    }

    @Override
    public String getType() {
        return "HomeChallengeBinderView";
    }

    public void upDate(List<HomeMathBannerPojo.ResBean.MatchlistBean> matchlistBeans){
        list=matchlistBeans;
        if (adapter!=null){
            adapter.upDate(list);
        }
    }
}
