/*
 * Shows the list fetched from API.appuserreportlist with pull-to-refresh. It uses the same layout
 * and AboutsListAdapter as the other list screens. onCreate binds the views, builds an empty
 * adapter, installs the listeners and loads page 1. updateMessage posts page, size and the stored
 * location and region and gives the returned rows to the adapter. Only refresh triggers a reload
 * here, and it resets page to 1, so each response replaces the rows. After every request, an
 * empty-state view, when set, shows only if the adapter has no rows.
 */
package com.prilatro.main.aboutsports;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.AboutsPojo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 约运动已报名列表页
 */
public class AboutsReportListActivity extends BaseActivity {
    View linBack;//返回上一页
    RecyclerView recycler;
    SmartRefreshLayout replace;
    View empty_f;

    int page;//当前页数
    int size;//请求条数

    AboutsListAdapter adapter;//列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the other list screens, so the ids looked up in intoView must
        // exist in it.
        setContentView(R.layout.activity_abouts_list);
        intoView();
        intoDate();
        intoLisener();
        // Calls run in order: views first, then the adapter and paging values, then the listeners,
        // and last the first request, which needs all of them.
        updateMessage();
    }

    /*界面加载*/
    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        recycler = findViewById(R.id.recycler);
        replace = findViewById(R.id.replace);
    }

    /*数据加载 */
    private void intoDate() {
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));

        // Paging starts at 1 with 20 rows per request; no listener here raises the page.
        page = 1;
        size = 20;
        adapter = new AboutsListAdapter(getContext(), new ArrayList<AboutsPojo.ResBean>());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /*触发事件加载*/
    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the callback call upDate, which replaces the current
                // rows.
                page = 1;
                updateMessage();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /*拉取后台已报名约运动列表*/
    void updateMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        // Values stored in Hawk are sent when they exist; otherwise the fixed defaults are used.
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("regionid", Hawk.get("addressloc", "13"));
        OkGo.<String>post(API.appuserreportlist)
                .params(params)
                .tag(this)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsPojo pojo = new Gson().fromJson(response.body(), AboutsPojo.class);
                        // Only code "200" updates the list; any other code keeps the current rows
                        // and shows the server's message.
                        if (pojo.getCode().equals("200")) {
                            if (page == 1) {
                                adapter.upDate(pojo.getRes());
                            } else {
                                adapter.addDate(pojo.getRes());
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // HTTP 500 shows the server-error text; any other failure shows the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // The empty check runs after success and after failure, so the empty
                            // view reflects whatever rows the adapter holds at that point. For
                            // example, a failed refresh of a list that was already filled keeps
                            // the empty view hidden.
                            if (empty_f != null) {
                                empty_f.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                            }
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "约运动已报名列表页";
    }
}
