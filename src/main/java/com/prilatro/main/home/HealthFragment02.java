/*
 * Lists teachers for the `id` and `type` read from the host activity's intent. The type chooses
 * the endpoint: "train", "all", or any other value. Only "all" disables load-more and is read from
 * and written to the greenDAO HealthTeacherPojo2 cache. onStart loads whenever the adapter is
 * empty, so coming back to the fragment retries a failed or empty load. Page 1 replaces the
 * adapter contents through upDate and later pages append through addDate, and finishLoad ends the
 * refresh animations and the loading indicator started in onCreateView.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.HealthTeacherPojo;
import com.prilatro.pojo.HealthTeacherPojo2;
import com.prilatro.utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthFragment02 extends BaseFragmentByAll {

    /**
     * One-based page number, rolled back by onError when above 1.
     */
    int pageindex = 1;
    String id, type;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    HealthTeacherAdapter healthTeacherAdapter;
    Unbinder unbinder;

    public static HealthFragment02 newInstance(String s) {
        Bundle args = new Bundle();
        HealthFragment02 fragment = new HealthFragment02();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after onCreateView, which sets the adapter and `type` used here. The try block keeps
     * any exception from leaving onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (healthTeacherAdapter.getItemCount() <= 0) {
                pageindex = 1;
                // Only "all" consults the local cache first; the other types always go to the
                // network.
                if ("all".equals(type)) {
                    replaceCacheDate();
                } else {
                    getHealth01();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_home_health_fragment02, null, false);
        unbinder = ButterKnife.bind(this, view);
        healthTeacherAdapter = new HealthTeacherAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(healthTeacherAdapter);

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                HealthFragment02.this.pageindex = 1;
                getHealth01();
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                HealthFragment02.this.pageindex++;
                getHealth01();

            }
        });
        // id and type come from the activity's intent, not from this fragment's arguments.
        id = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getStringExtra("type");
        // In "all" mode only page 1 is ever requested, and pull-to-refresh remains on.
        refreshLayout.setEnableLoadMore(!type.equals("all"));
        // Dismissed by finishLoad, which both the cache path and the network path call.
        showLoading();
        return view;
    }

    void getHealth01() {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("pageNumber", pageindex + "");
        parasm.put("pageCount", "10");
        // The same id is sent under both "id" and "trainId" whichever endpoint is chosen, and both
        // name filters are sent empty.
        parasm.put("id", id);
        parasm.put("trainId", id);
        parasm.put("name", "");
        parasm.put("teacherName", "");
        String urlType = "";
        if ("train".equals(type)) {
            urlType = API.appTrainTeacherList;
        } else if ("all".equals(type)) {
            urlType = API.getappsportteacheralllist;
        } else {
            urlType = API.appgetteacherlist;
        }
        PostRequest post = OkGo.<String>post(urlType).tag(this);//健身运动教练列表
        post.params(parasm).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                // Parsed once only to read the code and message; the body is parsed again below
                // into the type-specific shape.
                AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (aboutsReportPojo.getCode().equals("200")) {
                    List<HealthTeacherPojo.ResBean.SportTeacherListBean> sportTeacherList = new ArrayList<>();
                    if ("train".equals(type)) {
                        // In "train" responses, res is an object holding sportTeacherList; the
                        // other endpoints return the list directly as res. A null list becomes
                        // empty in both cases.
                        HealthTeacherPojo healthTeacherPojo = JSON.parseObject(response.body(), HealthTeacherPojo.class);
                        sportTeacherList.addAll(healthTeacherPojo.getRes().getSportTeacherList() == null ? new ArrayList<>() : healthTeacherPojo.getRes().getSportTeacherList());
                    } else {
                        HealthTeacherPojo2 healthTeacherPojo = JSON.parseObject(response.body(), HealthTeacherPojo2.class);
                        List<HealthTeacherPojo.ResBean.SportTeacherListBean> res = healthTeacherPojo.getRes();
                        // The cache is refreshed only for a non-empty "all" result; deleteAll
                        // first keeps it to a single row with a fresh timestamp for
                        // replaceCacheDate to check.
                        if ("all".equals(type)) {
                            if (healthTeacherPojo.getRes() != null && healthTeacherPojo.getRes().size() > 0) {
                                try {
                                    BaseApplication.getmDaoSession().getHealthTeacherPojo2Dao().deleteAll();
                                    BaseCacheTimePojo cacheTimePojo = new BaseCacheTimePojo();
                                    cacheTimePojo.setCacheTime(System.currentTimeMillis());
                                    healthTeacherPojo.setCacheTimePojo(cacheTimePojo);
                                    BaseApplication.getmDaoSession().getHealthTeacherPojo2Dao().insertOrReplace(healthTeacherPojo);
                                } catch (Exception e) {

                                }
                            }
                        }
                        sportTeacherList.addAll(res == null ? new ArrayList<>() : res);
                    }
                    // Page 1 replaces everything, including on pull-to-refresh; any later page is
                    // appended.
                    if (pageindex == 1) {
                        healthTeacherAdapter.upDate(sportTeacherList, type);
                    } else {
                        healthTeacherAdapter.addDate(sportTeacherList);
                    }
                } else {
                    Toast.makeText(getActivity(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment so the next load-more asks for the same page.
                if (pageindex > 1) {
                    pageindex--;
                }
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishLoad();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows the first cached row when it has teachers, a cache time, and
     * CacheUtils.isClearHourCacheDao returns false. Otherwise, or on any exception, it requests
     * from the network. On a cache hit finishLoad is called here because no request runs whose
     * onFinish would dismiss the loading indicator.
     */
    public void replaceCacheDate() {
        try {
            List<HealthTeacherPojo2> pojo2s = BaseApplication.getmDaoSession().getHealthTeacherPojo2Dao().queryBuilder().list();
            if (pojo2s != null && pojo2s.size() > 0 && pojo2s.get(0).getRes() != null && pojo2s.get(0).getCacheTimePojo() != null && !CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getHealthTeacherPojo2Dao(), pojo2s.get(0).getCacheTimePojo().getCacheTime(), pojo2s.get(0))) {
                healthTeacherAdapter.upDate(pojo2s.get(0).getRes(), type);
                finishLoad();
            } else {
                getHealth01();
            }
        } catch (Exception e) {
            getHealth01();
        }
    }

    /**
     * Shared by the cache and network paths; dismissLoading sits outside the try so it runs even
     * when the refresh layout calls throw.
     */
    private void finishLoad() {
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }
        dismissLoading();
    }
}
