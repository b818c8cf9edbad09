/*
 * Shows the stadiums returned by API.appgetstadiumfastquery for the classid, date and time extras
 * of the starting Intent. It uses the same list adapter and pull-to-refresh as the search screen,
 * with the layout's filter and screening controls hidden. onCreate looks up views, reads the
 * extras and builds the adapter, attaches listeners, then fires the first request, which alone
 * shows the loading dialog. Page 1 responses replace the list, later pages append, and the empty
 * view appears whenever the adapter ends with no rows.
 */
package com.prilatro.main.stadiumsPack.StadiumsSelectPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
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
import com.prilatro.pojo.StadiumsPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述:快速预定场馆列表
 */
public class StadiumsReserveSortListActivity extends BaseActivity {

    RecyclerView recycler;
    SmartRefreshLayout replace;
    StadiumsReserveListAdapter adapter;
    int page;
    int size;
    View empty;

    String time;
    String date;
    /**
     * True until the first request, so only that request shows the loading dialog; refreshes rely
     * on the pull animation instead.
     */
    boolean isfirst;
    View linBack;
    String classid;
    View linFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_reserve_list);

        intoView();
        intoDate();
        intoLisener();

        getStadiums();
    }

    private void intoView() {
        recycler = findViewById(R.id.recycler);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.linBack);
        linFilter = findViewById(R.id.search_btn2);
        empty = findViewById(R.id.empty);

        // Hides the shared layout's filter button and screening areas on this screen.
        linFilter.setVisibility(View.GONE);
        findViewById(R.id.screen_btn_mode).setVisibility(View.GONE);
        findViewById(R.id.screen_btn_mode).setVisibility(View.GONE);
        findViewById(R.id.screen_mode).setVisibility(View.GONE);
    }

    private void intoDate() {
        isfirst = true;
        Intent intent = getIntent();
        // These string extras are sent unchanged with every request, refreshes included.
        time = intent.getStringExtra("time");
        date = intent.getStringExtra("date");
        classid = intent.getStringExtra("classid");
        page = 1;
        size = 20;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        adapter = new StadiumsReserveListAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so its response replaces the list.
                page = 1;
                getStadiums();
            }
        });

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getStadiums() {
        if (isfirst) {
            isfirst = false;
            showLoading();
        }
        // Location, paging and region parameters match the search screen's query, with classid,
        // date and time in place of a keyword.
        Map<String, String> params = new HashMap<>();
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("pageNumber", "" + page);
        params.put("pageCount", "" + size);
        params.put("sportclass", "");
        params.put("regionid", Hawk.get("addressloc", "13"));
        params.put("classid", classid);
        params.put("date", date);
        params.put("time", time);
        OkGo.<String>post(API.appgetstadiumfastquery)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        StadiumsPojo pojo = JSON.parseObject(response.body(), StadiumsPojo.class);
                        // On code "200", page 1 replaces the list and later pages append; a null
                        // res on page 1 clears it. Other codes only toast the server message.
                        if (pojo.getCode().equals("200")) {
                            if (pojo.getRes() != null) {
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());
                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                            } else {
                                if (page == 1) {
                                    adapter.upDate(new ArrayList());
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error text; any other failure gets the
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
                        // This runs after success or error. It stops both refresh animations and
                        // dismisses the dialog, then shows the empty view when the adapter has no
                        // rows, ignoring exceptions.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            dismissLoading();
                            empty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "快速预定场馆列表页面";
    }
}
