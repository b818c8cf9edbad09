/*
 * Shows a paged, pull-to-refresh list from API.apiFinder with ctype 3, ten items per page.
 * onCreateView binds the views, hooks up load-more and refresh, and asks for page 1. Every load
 * goes through getFinder, which posts the shared pageindex and, on a 200 reply, appends to list,
 * the ArrayList the adapter renders, then advances pageindex. A refresh resets pageindex to 1
 * after a location callback, so replies for older pages are ignored. An empty body or a non-200
 * code marks load-more failed and leaves pageindex unchanged.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.FinderPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinderSubFrgment04 extends BaseFragmentByAll {

    /**
     * Holds the binding made in onCreateView. onDestroyView releases it, which sets refreshLayout
     * and recyclerView back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FinderPojo finderPojo;
    FinderAdapter finderAdapter;
    /**
     * Next page to ask for, starting at 1. It grows by one on each 200 reply and a refresh sets it
     * back to 1.
     */
    int pageindex = 1;
    /**
     * The adapter is built on this very list, so rows change by clearing or appending here and
     * then calling notifyDataSetChanged.
     */
    ArrayList<FinderPojo.ResBean> list = new ArrayList<>();

    /**
     * Returns a new fragment with an empty argument Bundle attached.
     */
    public static FinderSubFrgment04 newInstance(String type) {
        Bundle args = new Bundle();
        FinderSubFrgment04 fragment = new FinderSubFrgment04();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_finder_list, null, false);
        unbinder = ButterKnife.bind(this, view);
        finderAdapter = new FinderAdapter(R.layout.sd_finder_list_item, list);
        // The adapter calls this when the list is scrolled to its end, and getFinder then requests
        // the page held in pageindex.
        finderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFinder();
            }
        }, recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(finderAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh waits for a location callback before reloading. The location value
                // is not used here, and nothing reloads until result fires.
                BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation location) {
                        // Resetting to 1 first makes the reply replace the list, and makes any
                        // reply still in flight for a later page stale.
                        pageindex = 1;
                        getFinder();
                    }
                });

            }
        });
        // First load, page 1, issued as soon as the view is built.
        getFinder();
        return view;
    }

    void getFinder() {
        Map<String, String> map = new HashMap<>();
        // Captured so the reply can be matched later. Example: page 2 is in flight and a refresh
        // sets pageindex to 1; the page-2 reply sees 2 != 1 and is dropped.
        final int requestPage = pageindex;
        map.put("pageNumber", requestPage + "");
        map.put("pageCount", "10");
        map.put("ctype", "3");
        OkGo.<String>post(API.apiFinder)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // A reply for a page other than the one now expected is stale.
                        if (requestPage != pageindex) {
                            // Returning before finishRefresh leaves the refresh indicator to the
                            // reply for the current page.
                            return;
                        }
                        // Only the refresh indicator stops here. Load-more state is settled by
                        // loadMoreEnd, loadMoreComplete or loadMoreFail below.
                        refreshLayout.finishRefresh();
                        // An empty body leaves pageindex as it is, so the next load-more asks for
                        // the same page again.
                        if (MyTextUtils.isEmpty(response.body())) {
                            finderAdapter.loadMoreFail();
                            return;
                        }
                        finderPojo = JSON.parseObject(response.body(), FinderPojo.class);
                        if (finderPojo.getCode().equals("200")) {
                            // After the stale check, requestPage equals pageindex, and a page-1
                            // reply replaces the list.
                            if (requestPage == 1) {
                                list.clear();
                            }
                            // An empty page tells the adapter there is no more data, which stops
                            // further load-more calls.
                            if (finderPojo.getRes().size() == 0) {
                                finderAdapter.loadMoreEnd();
                            } else {
                                finderAdapter.loadMoreComplete();
                            }
                            list.addAll(finderPojo.getRes());
                            // Example: after page 1 returns 10 items, list holds 10 and pageindex
                            // becomes 2, so the next load-more posts pageNumber 2.
                            pageindex++;
                            finderAdapter.notifyDataSetChanged();
                        } else {
                            // Any code other than 200 marks load-more failed and keeps pageindex,
                            // so a retry asks for the same page.
                            finderAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Renders one FinderPojo.ResBean per row, taken from list.
     */
    public class FinderAdapter extends BaseQuickAdapter<FinderPojo.ResBean, BaseViewHolder> {

        public FinderAdapter(int layoutResId, @Nullable List<FinderPojo.ResBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FinderPojo.ResBean item) {
            helper.setText(R.id.tvNews, item.getDescs())
                    .setText(R.id.tvTime, item.getCreatetime());
            ImageView imageView = helper.getView(R.id.ivNews);
            // Images get a 20 px corner radius and a 300 by 300 px size, with the default drawable
            // while loading, for a null URL and on error.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)//加载中
                    .fallback(R.drawable.sd_default)//加载的url为null
                    .error(R.drawable.sd_default);//加载失败
            Glide.with(getActivity())
                    .load(item.getImgpath())
                    .apply(requestOptions)
                    .into(imageView);
            helper.getView(com.necer.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the /home/h5 route with the item's content as suffix and its title as
                    // moretitle; appending an empty string turns a null title into the text null.
                    // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity if it is already on top.
                    ARouter.getInstance().build("/home/h5")
                            .withInt("type", 1)
                            .withString("suffix", item.getContent())
                            .withString("moretitle", item.getTitle() + "")
                            .withString("title", "体育知识")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }
            });
        }
    }
}
