/*
 * Inflates the same item layout that the collected-users fragment uses and finds its refresh
 * layout and recycler view by id. It then gives the list a vertical linear layout manager and
 * returns the view. The views come from findViewById rather than ButterKnife, so no Unbinder is
 * kept.
 */
package com.prilatro.main.socialContact.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseFragmentByAll;

public class MySociaContactFragment_ByChatRoom extends BaseFragmentByAll {

    RecyclerView recyclerView;
    SmartRefreshLayout replace;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View View_Item = LayoutInflater.from(getContext()).inflate(R.layout.my_socia_contact_fragment_item, null, false);
        replace = View_Item.findViewById(R.id.replace);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        // In this layout the recycler view has the id listview, not recycler_view as in the
        // interest list.
        recyclerView = View_Item.findViewById(R.id.listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        return View_Item;


    }
}
