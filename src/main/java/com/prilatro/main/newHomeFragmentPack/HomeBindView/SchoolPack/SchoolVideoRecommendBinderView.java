/*
 * Binds one row that shows recommended sport entries in a two-column grid, reusing the
 * item_school_list layout and the recycler id that the school list row also uses. Its adapter is
 * built once with an empty list, attached on every bind and filled later through upDate, so its
 * data survives rebinds.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.SchoolPack;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.SchoolVideoRecommendAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSchoolPojo;

import java.util.ArrayList;
import java.util.List;

public class SchoolVideoRecommendBinderView extends BinderView {

    SchoolVideoRecommendAdapter adapter;
    public SchoolVideoRecommendBinderView(Activity activity){
        adapter = new SchoolVideoRecommendAdapter(new ArrayList<>() , activity);
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public int getViewId() {
        return R.layout.item_school_list;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        // A new GridLayoutManager is made for each bind because a layout manager cannot be
        // attached to two RecyclerViews at once; only the adapter is reused.
        recyclerView.setLayoutManager(new GridLayoutManager(activity ,2));
        recyclerView.setAdapter(adapter);
    }

    public void upDate(List<HomeMainSchoolPojo.ResBean.SportlistBean> list){
        if(adapter != null)
            adapter.upDate(list );
    }

    @Override
    public String getType() {
        return "SchoolVideoRecommendBinderView";
    }
}
