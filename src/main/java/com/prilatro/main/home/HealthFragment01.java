/*
 * Shows a two-column grid of sport items for one category (`type`), fetched ten per page. On view
 * creation, replaceDate first tries a stored copy from the greenDAO HealthSportPojo table for this
 * category, and requests page 1 if there is none or it is stale. Pull-to-refresh resets to page 1
 * and load-more advances the page; failures roll the page number back. A successful page 1 clears
 * the list and replaces the stored copy with a freshly timestamped one, while later pages append.
 * The shared `list` backs the adapter, so every change is followed by notifyDataSetChanged.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.HealthSportPojoDao;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.HealthSportPojo;
import com.prilatro.utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthFragment01 extends BaseFragmentByAll {
    /**
     * One-based page number. It is incremented before a load-more request and decremented on error
     * or a non-200 code, so a retry asks for the same page again.
     */
    int pageindex = 1;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View empty_f;
    HealthSportAdapter healthSportAdapter;
    /**
     * Handed to the adapter by reference; changes show up only after notifyDataSetChanged.
     */
    ArrayList<HealthSportPojo.ResBean> list = new ArrayList<>();
    String type;
    Unbinder unbinder;

    public static HealthFragment01 newInstance(int pos) {
        Bundle args = new Bundle();
        HealthFragment01 fragment = new HealthFragment01();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_home_health_fragment01, null, false);
        unbinder = ButterKnife.bind(this, view);
        healthSportAdapter = new HealthSportAdapter(R.layout.sd_home_health_sprot_items, list, getContext());
        if (getArguments() != null) {
            // The category id that HealthFragment puts in the arguments; "1" is used when
            // arguments or the key are absent.
            type = getArguments().getString("type", "1");
        } else type = "1";
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(healthSportAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                HealthFragment01.this.pageindex = 1;
                getHealth01();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onError and non-200 responses undo this step when
                // the page is above 1.
                HealthFragment01.this.pageindex++;
                getHealth01();
            }
        });
        replaceDate();
        return view;
    }

    /**
     * Uses the stored copy only when a row exists for this category, it has a cache time, and
     * CacheUtils.isClearHourCacheDao returns false for it. Any other outcome, including an
     * exception from the database, falls back to the network request for the current page.
     */
    private void replaceDate() {
        try {
            List<HealthSportPojo> list = BaseApplication.getmDaoSession().getHealthSportPojoDao().queryBuilder().where(HealthSportPojoDao.Properties.Ctype.eq(type)).list();
            if (list != null && list.size() > 0 && list.get(0).getCacheTimePojo() != null && !CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getHealthSportPojoDao(), list.get(0).getCacheTimePojo().getCacheTime(), list.get(0))) {
                // Only the first matching row's items are shown; pageindex stays 1, so the next
                // load-more asks for page 2.
                this.list.addAll(list.get(0).getRes());
                healthSportAdapter.notifyDataSetChanged();
            } else {
                getHealth01();
            }
        } catch (Exception e) {
            getHealth01();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    void getHealth01() {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("pageNumber", pageindex + "");
        parasm.put("pageCount", "10");
        parasm.put("ctype", type + "");
        PostRequest post = OkGo.<String>post(API.apiHealthSport).tag(this);
        post.params(parasm).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body returns early with the list untouched; onFinish still runs
                // afterwards.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                HealthSportPojo healthSportPojo = JSON.parseObject(response.body(), HealthSportPojo.class);
                if (healthSportPojo.getCode().equals("200")) {
                    if (pageindex == 1) {
                        // Page 1 clears the list even when the response has no items, so an empty
                        // first page leaves the grid empty and onFinish shows empty_f.
                        list.clear();
                        if (healthSportPojo.getRes() != null && healthSportPojo.getRes().size() > 0) {
                            try {
                                // Existing rows for this category are deleted before the insert,
                                // so one row per category remains. This happens only for a
                                // non-empty response, so an empty one keeps the old stored copy.
                                List<HealthSportPojo> sportPojos = BaseApplication.getmDaoSession().getHealthSportPojoDao().queryBuilder().where(HealthSportPojoDao.Properties.Ctype.eq(type)).list();
                                if (sportPojos != null && sportPojos.size() > 0) {
                                    for (int i = 0; i < sportPojos.size(); i++) {
                                        BaseApplication.getmDaoSession().getHealthSportPojoDao().delete(sportPojos.get(i));
                                    }
                                }
                                healthSportPojo.setCtype(type);
                                BaseCacheTimePojo baseCacheTimePojo = new BaseCacheTimePojo();
                                // The time stored here is what the staleness check in replaceDate
                                // later reads.
                                baseCacheTimePojo.setCacheTime(System.currentTimeMillis());
                                healthSportPojo.setCacheTimePojo(baseCacheTimePojo);
                                BaseApplication.getmDaoSession().getHealthSportPojoDao().insertOrReplace(healthSportPojo);
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (healthSportPojo.getRes() != null) {
                        list.addAll(healthSportPojo.getRes());
                    }
                    healthSportAdapter.notifyDataSetChanged();
                } else if (pageindex > 1) {
                    pageindex--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageindex > 1) {
                    pageindex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The empty view follows the adapter's item count after every request; for
                    // example, an empty grid shows empty_f and any item hides it.
                    empty_f.setVisibility(healthSportAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }
}
