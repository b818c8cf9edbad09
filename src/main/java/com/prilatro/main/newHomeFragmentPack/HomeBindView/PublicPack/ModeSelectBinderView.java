/*
 * Provides a single home-list row that holds a horizontal RecyclerView. Its adapter is built once
 * in the constructor and reused for every bind, so lists pushed through upDate and the URL set
 * through setPresenceUrl reach the adapter whether the row is on screen or not. intoView attaches
 * that shared adapter to the inflated recycler each time the row is bound.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.ModeSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModeSelectBinderView extends BinderView{

    ModeSelectAdapter adapter;

    public ModeSelectBinderView(Activity activity){
        // Starts with an empty list; content arrives only later through upDate.
        adapter = new ModeSelectAdapter(activity , new ArrayList<>());
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_top_select_2;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder , Activity activity) {
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity , RecyclerView.HORIZONTAL, false));
    }

    List<String> list = new ArrayList<>();
    public void upDate(List<String> list){
        if(adapter != null){
            adapter.upDate(list);
        }
    }

    public void setPresenceUrl(String presenceUrl) {
        adapter.setPresenceUrl(presenceUrl);
    }

    @Override
    public String getType() {
        return "ModeSelectBinderView";
    }

}
