/*
 * Binds one row that holds a two-column grid of school entries. The adapter is created once with
 * an empty list and reattached to the row's recycler on every bind, so data delivered through
 * upDate is kept across rebinds and is in place before the row is first shown.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.SchoolPack;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.SchoolListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSchoolPojo;

import java.util.ArrayList;
import java.util.List;

public class SchoolListBinderView extends BinderView {

    SchoolListAdapter adapter;

    public SchoolListBinderView(Activity activity){
        adapter = new SchoolListAdapter(new ArrayList<>() , activity);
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
        recyclerView.setLayoutManager(new GridLayoutManager(activity ,2));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The constructor sets the adapter, so this guard matters only if the field is cleared later;
     * the list is forwarded as given.
     */
    public void upDate(List<HomeMainSchoolPojo.ResBean.SchoollistBean> list){
        if(adapter != null)
            adapter.upDate(list);
    }

    @Override
    public String getType() {
        return "SchoolListBinderView";
    }
}
