/*
 * Renders one home-list row with a vertical list of matches and a see-all control that opens the
 * Saishi activity. update keeps the latest list and creates the MovementMatchAdapter on its first
 * call, refreshing it on later calls. intoView first runs update with the stored list, then wires
 * the adapter into the row's RecyclerView. This guarantees an adapter exists even if no data was
 * supplied before binding.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.movementPack.View.Adapter.MovementMatchAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.pojo.SaishiPojo;

import java.util.ArrayList;
import java.util.List;

public class MatchByHotBinderView extends BinderView {
    List<SaishiPojo.ResBean> list;
    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        // Replaying update makes sure the adapter is non-null before setAdapter; on a first bind
        // with no data, list is null and becomes an empty list.
        update(list);
        final RecyclerView recyclerView=holder.getView(R.id.rv);
        holder.getView(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity passed to intoView and sends extras type 1 and select 1.
                Intent intent = new Intent(activity, Saishi.class);
                intent.putExtra("type", 1);
                intent.putExtra("select",1);
                activity.startActivity(intent);
            }
        });


        LinearLayoutManager manager=new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getType() {
        return "MatchByHotBinderView";
    }

    @Override
    public int getViewId() {
        return R.layout.item_match_by_hot_binder;
    }
    /**
     * Kept from the constructor because update needs it to build the adapter and read the dp_10
     * dimension.
     */
    Activity activity;
    public MatchByHotBinderView(Activity activity) {
        this.activity=activity;
    }

    MovementMatchAdapter adapter;

    public void update(List<SaishiPojo.ResBean> list) {
        if(list==null){
            list=new ArrayList<>();
        }
        this.list=list;
        // The first call builds the adapter around this list; later calls hand the new list to
        // adapter.update instead of replacing the adapter.
        if(adapter==null){
            adapter=new MovementMatchAdapter(activity,list,activity.getResources().getDimensionPixelOffset(R.dimen.dp_10));
        }else{
           adapter.update(list);
        }
    }

    @Override
    public int itemCount() {
        return 1;
    }
}
