/*
 * Shows a paged list of matches fetched from API.appusermatchreportlist, two per request, with
 * SmartRefreshLayout's pull-to-refresh and load-more. Both listeners and onStart set page and then
 * call getSaishi. Its callback replaces the rows for page 1 and appends them for later pages. The
 * adapter's no-data placeholder stays hidden until the first response or error arrives.
 */
package com.prilatro.main.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.pojo.SaishiPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyMatchFragment extends BaseFragmentByAll {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    AllShaishiAdapter mAdapter;
    /**
     * size is sent as pageCount, so each request asks for pages of two rows; page counts from 1.
     */
    int size = 2, page = 1;
    /**
     * Backing list handed to the adapter constructor; the rows change through upDate and addDate.
     */
    ArrayList<SaishiPojo.ResBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_match_fragment, null, false);
        recyclerView = view.findViewById(com.selbetia.R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.replace);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getSaishi();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getSaishi();
            }
        });
        mAdapter = new AllShaishiAdapter(getActivity(), R.layout.my_match_fragment_item, list, 2);
        View v = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(v);
        // Hidden at first so the no-data view does not appear before any response has arrived.
        mAdapter.getEmptyView().setVisibility(View.GONE);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment starts, reloading from the first page.
        page = 1;
        getSaishi();
    }

    private void getSaishi() {
        Map<String, String> param2 = new HashMap<>();
        param2.put("pageNumber", page + "");
        param2.put("pageCount", size + "");
        // classid is sent empty on every request.
        param2.put("classid", "");
        PostRequest request = OkGo.post(API.appusermatchreportlist);
        request.tag(this).params(param2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Both animations are finished first, so they stop even if the parsing below
                    // throws.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    SaishiPojo pojo = JSON.parseObject(response.body(), SaishiPojo.class);
                    if (pojo.getCode().equals("200")) {
                        // An empty page tells the adapter that loading has ended; a non-empty one
                        // marks the load as complete, so more pages can follow.
                        if (pojo.getRes().size() == 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Page 1 replaces the rows; for example, after onStart runs again the list
                        // holds only the first two rows. Later pages are appended.
                        if (page == 1) {
                            mAdapter.upDate(pojo.getRes());
                        } else {
                            mAdapter.addDate(pojo.getRes());
                        }
                    }
                    // Runs after any parsed response, whatever its code.
                    mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Any exception while parsing or binding, such as a body that is not JSON or a
                    // missing res, still ends with the empty view shown.
                    mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure both animations are stopped and the placeholder is shown, whether
                // refresh or load-more started the request.
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

}
