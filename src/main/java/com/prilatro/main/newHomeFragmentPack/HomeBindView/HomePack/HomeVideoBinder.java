/*
 * Shows one home row that contains a two-column grid of sport videos. The adapter lives as long as
 * the binder. upDate feeds it new items and also stores them in list, so the next bind can refill
 * the adapter with the latest data. Both the row and its inner RecyclerView are forced to wrap
 * their content.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeVideoAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomePojo;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoBinder extends BinderView {
    HomeVideoAdapter adapter;
    List<HomePojo.ResBean.SportlistBean> list=new ArrayList<>();

    public HomeVideoBinder(Context context){
        // Starts empty; items arrive only through upDate or through the refill in intoView.
        adapter=new HomeVideoAdapter(new ArrayList<>(),context);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_onlyrecycler;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public void intoView(int position, BaseViewHolder viewHolder, Activity activity) {
        // Overrides the shared layout's height so that the row grows to fit its grid.
        wrapView(viewHolder.itemView);
        RecyclerView recyclerView=viewHolder.getView(R.id.rv);
        wrapView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        recyclerView.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.dp_10),0,
                activity.getResources().getDimensionPixelOffset(R.dimen.dp_10),0);
        // Replays the most recently stored items, which covers data that arrived through upDate
        // before this view was bound.
        adapter.update(list);
    }

    @Override
    public String getType() {
        return "HomeVideoBinder";
    }

    public void upDate(List<HomePojo.ResBean.SportlistBean> sportlistBeans){
        if (adapter!=null){
            adapter.update(sportlistBeans);
        }
        // A null input is stored as an empty list, so the refill in intoView never passes null;
        // the adapter itself receives the input as given.
        list=sportlistBeans==null?new ArrayList<>():sportlistBeans;
    }

    /**
     * Expects the view to already have layout params; only the height changes to WRAP_CONTENT, and
     * the width is kept.
     */
    private void wrapView(View viewById) {
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewById.setLayoutParams(layoutParams);
    }

}
