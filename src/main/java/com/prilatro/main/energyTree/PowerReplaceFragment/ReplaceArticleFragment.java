/*
 * Shows a two-column grid of exchangeable goods fetched page by page from API.getappgoodslist,
 * with pull-to-refresh and pull-up load-more. onCreateView finds the views, sets listeners and an
 * empty adapter, then triggers an automatic refresh that sends the first request. Both gestures go
 * through getCardMessage, which reads the shared page counter: page 1 replaces the adapter's list
 * and later pages append to it. Both response callbacks end in finishLoad, which stops the
 * spinners and shows the empty view when the adapter holds no items.
 */
package com.prilatro.main.energyTree.PowerReplaceFragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.energyTreePojo.ReplaceArticleListPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReplaceArticleFragment extends BaseFragmentByAll {
    RecyclerView recycler;
    ReplaceArticleFragmentAdapter adapter;
    View null_mode;
    SmartRefreshLayout replace;

    /**
     * 1-based page number shared by the two listeners and the response callback; it is advanced
     * before a load-more request and stepped back when that request fails.
     */
    int page = 1;
    int size = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.replacearticlefragment, container, false);
        // Views must be looked up first, because the listener and adapter setup below dereference
        // replace and recycler.
        intoView(inflate);
        intolisener();
        intoDate();
        // Comes after the adapter exists, so the first response has somewhere to go; the automatic
        // refresh fires onRefresh and with it the first request.
        replace.autoRefresh();
        return inflate;
    }

    private void intolisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so the callback replaces the list instead of
                // appending to it.
                page = 1;
                getCardMessage();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so getCardMessage asks for the next page; for
                // example 2 becomes 3, and a failure brings it back to 2.
                page++;
                getCardMessage();
            }
        });
    }

    private void intoDate() {
        page = 1;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        adapter = new ReplaceArticleFragmentAdapter(new ArrayList<ReplaceArticleListPojo.ResBean>(), getContext());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    private void intoView(View inflate) {
        recycler = (RecyclerView) inflate.findViewById(R.id.recycler);
        null_mode = inflate.findViewById(R.id.null_mode);
        replace = (SmartRefreshLayout) inflate.findViewById(R.id.replace);
    }

    /**
     * Either gesture can lead here, so both header and footer are closed; the empty view follows
     * the adapter's item count rather than the last response, so a failed load-more over existing
     * items keeps the grid visible.
     */
    private void finishLoad() {
        try {
            replace.finishRefresh();
            replace.finishLoadMore();
            if (adapter.list.size() <= 0) {
                null_mode.setVisibility(View.VISIBLE);
            } else {
                null_mode.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private void getCardMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        // Each request asks for 8 items; the size field plays no part here.
        map.put("pageCount", 8 + "");
        OkGo.<String>post(API.getappgoodslist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        ReplaceArticleListPojo pojo = JSON.parseObject(response.body(), ReplaceArticleListPojo.class);
                        // Only code "200" changes the list; page == 1 means a refresh, so the list
                        // is replaced, otherwise the new page is appended.
                        if (pojo.getCode().equals("200")) {
                            if (page == 1) {
                                adapter.upDate(pojo.getRes());
                            } else {
                                adapter.addDate(pojo.getRes());
                            }
                        } else {
                            // A rejected page rolls the counter back so the next pull-up asks for
                            // the same page again; page 1 stays at 1.
                            if (page > 1) {
                                page--;
                            }
                        }
                        finishLoad();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback as a rejected response; a failed request for page 3 leaves
                        // page at 2.
                        if (page > 1) {
                            page--;
                        }
                        finishLoad();
                    }
                });
    }
}
