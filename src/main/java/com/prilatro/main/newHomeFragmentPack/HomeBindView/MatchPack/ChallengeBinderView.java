/*
 * Supplies a single home-list row whose layout holds a horizontally scrolling RecyclerView of
 * challenge entries. The constructor builds a ChallengeAdapter over an empty list. intoView
 * attaches that same adapter to the row's recycler on every bind, and upDate pushes new data into
 * it, so data can arrive before or after the row is bound.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.ChallengeAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainMatchPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.MatchSelectPojo;

import java.util.ArrayList;
import java.util.List;

public class ChallengeBinderView extends BinderView {

    List<HomeMainMatchPojo.ResBean.MatchlistBean> list=new ArrayList<>();

    public ChallengeBinderView(Context context) {
        adapter=new ChallengeAdapter(new ArrayList<MatchSelectPojo.OnlineActivities>(),context);
    }

    @Override
    public String getType() {
        return "ChallengeBinderView";
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_challenge;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    /**
     * Created once in the constructor and reused on every bind, so data given to upDate stays with
     * the row when it is rebound.
     */
    ChallengeAdapter adapter;
    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        RecyclerView recyclerView=holder.getView(R.id.recycler);
        recyclerView.setAdapter(adapter);
        // Horizontal and not reversed, so entries scroll sideways in list order.
        LinearLayoutManager llm = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(llm);
    }

    /**
     * The list goes straight to the adapter with no null check, so null handling is left to
     * ChallengeAdapter.upDate.
     */
    public void upDate(List<MatchSelectPojo.OnlineActivities> list){
        adapter.upDate(list);
    }

}
