/*
 * Supplies one list row that holds a three-column grid of societies, reusing the club row's
 * layout. The adapter is built once in the constructor and attached on every bind, so lists passed
 * to upDate reach it whether or not the row has been bound.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.SocietyPack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.SocietyAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSocietyPojo;

import java.util.ArrayList;
import java.util.List;

public class SocietyBinderView extends BinderView {
    /**
     * Created once per binder and reattached on each bind, so its data outlives any single view
     * holder.
     */
    SocietyAdapter adapter;

    public SocietyBinderView(Context context) {
        adapter = new SocietyAdapter(context, new ArrayList<>());
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity context) {
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Hides the divider that the club row shows in the same layout.
        holder.getView(R.id.line).setVisibility(View.GONE);
    }


    @Override
    public int itemCount() {
        // The grid counts as one row no matter how many societies it shows.
        return 1;
    }


    public void upDate(List<HomeMainSocietyPojo.ResBean.SocietylistBean> societylist) {
        // Forwards the list to the shared adapter. A call made before binding still reaches the
        // grid shown later.
        adapter.upDate(societylist);
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_club;
    }

    @Override
    public String getType() {
        return "SocietyBinderView";
    }
}
