/*
 * Supplies one list row that holds a three-column grid of clubs. The adapter is built once in the
 * constructor and reused on every bind, so lists passed to upDate reach the same adapter before or
 * after the row is first bound.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.SocietyPack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.ClubAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSocietyPojo;

import java.util.ArrayList;
import java.util.List;

public class ClubBinderView extends BinderView {
    /**
     * Created once per binder and attached again on each bind, so the data it holds survives
     * rebinding.
     */
    ClubAdapter adapter;

    public ClubBinderView(Context context) {
        adapter = new ClubAdapter(context, new ArrayList<>());
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity context) {
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The divider line under this row is shown here. The society row, which uses the same
        // layout, hides it.
        holder.getView(R.id.line).setVisibility(View.VISIBLE);
    }


    @Override
    public int itemCount() {
        // The whole grid counts as a single row.
        return 1;
    }


    public void upDate(List<HomeMainSocietyPojo.ResBean.ClublistBean> societylist) {
        // Hands the list straight to the shared adapter, so a call made before the first bind
        // still reaches the grid that binds later.
        adapter.upDate(societylist);
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_club;
    }

    @Override
    public String getType() {
        return "ClubBinderView";
    }
}
