/*
 * Builds one home-list row showing major matches in a horizontal RecyclerView, reusing the
 * item_main_challenge layout. A MajorChallengeAdapter is created once in the constructor over an
 * empty list. intoView wires it into the row's recycler on each bind. upDate stores the newest
 * list and forwards it to that adapter.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.MajorChallengeAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomePojo;

import java.util.ArrayList;
import java.util.List;

public class MajorChallengeBinderView extends BinderView {


    List<HomePojo.ResBean.MajorMatchListBean> list=new ArrayList<>();

    public MajorChallengeBinderView(Context context) {
        adapter=new MajorChallengeAdapter(new ArrayList<HomePojo.ResBean.MajorMatchListBean>(),context);
    }

    @Override
    public String getType() {
        return "MajorChallengeBinderView";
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
     * One adapter for the object's whole life; every bind reattaches it, so earlier upDate data is
     * kept.
     */
    MajorChallengeAdapter adapter;
    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        RecyclerView recyclerView=holder.getView(R.id.recycler);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(llm);

    }

    public void upDate(List<HomePojo.ResBean.MajorMatchListBean> list){
        // Null becomes an empty list, so both the list field and the adapter always receive a
        // non-null list.
        if(list==null){
            list=new ArrayList<>();
        }
        this.list=list;
        adapter.upDate(list);
    }

}
