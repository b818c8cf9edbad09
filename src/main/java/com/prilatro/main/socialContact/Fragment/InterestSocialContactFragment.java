/*
 * Shows a vertical list inside a pull-to-refresh layout and keeps page and size counters for paged
 * loading. onCreateView binds the views through ButterKnife, attaches the refresh and load-more
 * listeners, then gives the list a vertical linear layout manager. Both listeners change page and
 * then call update, which packs page and size as strings into a local map. The Unbinder kept from
 * binding is released in onDestroy.
 */
package com.prilatro.main.socialContact.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseFragmentByAll;

import java.util.HashMap;

public class InterestSocialContactFragment extends BaseFragmentByAll {

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroy calls unbind on it, so onCreateView must
     * have run before the fragment is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //刷新控件
    @BindView(R.id.replace)
    SmartRefreshLayout replace;
    //page
    int page = 1;
    int size = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.interest_social_contact_frament,null,false);
        unbinder = ButterKnife.bind(this,view);
        intolinter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        return view;
    }

    private void intolinter() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before update reads the counter, so page 1
                // becomes 2 for the request.
                page++;
                update();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets paging to the first page before update runs.
                page = 1;
                update();
            }
        });
    }

    void update(){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("","" + page);
        hashMap.put("","" + size);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
