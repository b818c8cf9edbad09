/*
 * Shows a paged, pull-to-refresh list of official news from API.apiFinder with ctype "1".
 * onCreateView binds the views, wires load-more and refresh to getFinder, and loads page 1.
 * getFinder posts the current pageindex and, on a good reply, appends the rows and advances
 * pageindex. Each request remembers requestGeneration, and a refresh bumps it, so replies from
 * before the refresh are discarded. Tapping a row opens an H5 page through ARouter.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.selbetia.utils.LightToasty;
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

/**
 * 官方新闻
 */
public class FinderSubFrgment02 extends BaseFragmentByAll {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    Unbinder unbinder;

    public static FinderSubFrgment02 newInstance(String param) {
        Bundle args = new Bundle();
        FinderSubFrgment02 fragment = new FinderSubFrgment02();
        fragment.setArguments(args);
        return fragment;
    }

    FinderAdapter finderAdapter;
    int pageindex = 1;
    /**
     * Goes up by one on every pull-to-refresh reload; replies to requests sent before it are
     * ignored.
     */
    int requestGeneration = 0;
    ArrayList<FinderPojo.ResBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment container supplies the layout params when the
        // view is attached.
        View view = inflater.inflate(R.layout.sd_finder_list, null, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter wraps the list field itself, so the clear and addAll calls in getFinder
        // change what it shows.
        finderAdapter = new FinderAdapter(R.layout.sd_finder_list_item, list);
        finderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFinder();
            }
        }, recyclerView);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(finderAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation location) {
                        // The generation is bumped before pageindex is reset, so every request
                        // already in flight is dropped when its reply arrives.
                        requestGeneration++;
                        pageindex = 1;
                        getFinder();
                    }
                });
            }
        });
        getFinder();
        return view;

    }

    FinderPojo finderPojo;

    /**
     * Example: a load-more sends page 2 with generation 0; the user refreshes, so the generation
     * becomes 1 and a page-1 request goes out. The old page-2 reply then sees generation 0 against
     * 1 and returns without touching the list.
     */
    void getFinder() {
        Map<String, String> map = new HashMap<>();
        final int generation = requestGeneration;
        // pageindex is read when the request is sent, not captured, so the reply handler works
        // with whatever value pageindex has by then.
        map.put("pageNumber", "" + pageindex);
        map.put("pageCount", "10");
        map.put("ctype", "1");
        OkGo.<String>post(API.apiFinder)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (generation != requestGeneration) return;
                        if (MyTextUtils.isEmpty(response.body())) return;
                        finderPojo = JSON.parseObject(response.body(), FinderPojo.class);
                        // A code other than "200" leaves the list and pageindex unchanged and only
                        // ends the refresh animation.
                        if (finderPojo.getCode().equals("200")) {
                            if (pageindex == 1) {
                                list.clear();
                            }
                            // An empty page tells the adapter there is nothing more to load, which
                            // stops further load-more calls.
                            if (finderPojo.getRes().size() == 0) {
                                finderAdapter.loadMoreEnd();
                            } else {
                                finderAdapter.loadMoreComplete();
                            }
                            list.addAll(finderPojo.getRes());
                            pageindex++;
                            finderAdapter.notifyDataSetChanged();
                        }
                        try {
                            // After onDestroyView the binding sets refreshLayout to null, so a
                            // late reply would throw here; the catch swallows that.
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stale failures are ignored as well, so an old error can't mark the fresh
                        // list as failed or show a toast.
                        if (generation != requestGeneration) return;
                        // Marks the load-more as failed so the footer offers a retry, then warns
                        // the user to check the network.
                        finderAdapter.loadMoreFail();
                        LightToasty.warning(FinderSubFrgment02.this.getContext(), "请检查网络");
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // unbind throws if called twice, so it must run only once per created view.
        super.onDestroyView();
        unbinder.unbind();
    }

    public class FinderAdapter extends BaseQuickAdapter<FinderPojo.ResBean, BaseViewHolder> {
        public FinderAdapter(int layoutResId, List<FinderPojo.ResBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FinderPojo.ResBean item) {
            helper.setText(R.id.tvNews, item.getDescs())
                    .setText(R.id.tvTime, item.getCreatetime());
            ImageView iv = (ImageView) helper.getView(R.id.ivNews);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            Glide.with(getActivity())
                    .load(item.getImgpath())
                    .apply(options)
                    .into(iv);
            // The click target id comes from com.necer's R class. The route gets the item's
            // content as suffix and its title as moretitle; the empty-string concatenation turns a
            // null title into the text "null".
            helper.getView(com.necer.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ARouter.getInstance().build("/home/h5")
                            .withInt("type", 1)
                            .withString("suffix", item.getContent())
                            .withString("moretitle", "" + item.getTitle())
                            .withString("title", "官方新闻")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }
            });

        }
    }

}
