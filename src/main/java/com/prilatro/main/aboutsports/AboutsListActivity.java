/*
 * Shows a paged list of AboutsPojo.ResBean rows fetched from API.appteamsportlist, with
 * pull-to-refresh and load-more. onCreate binds the views, builds an empty AboutsListAdapter,
 * installs the listeners and fires the first request. updateMessage posts page, size and the
 * stored location and region, then either replaces the adapter's rows for page 1 or appends them
 * for later pages. The page field is shared by the listeners and the callback: refresh resets it
 * to 1, load-more raises it before the request, and a failed request lowers it again.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.AboutsPojo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 约运动列表页
 */
public class AboutsListActivity extends BaseActivity {
    View linBack;//返回上一页
    RecyclerView recycler;
    SmartRefreshLayout replace;

    int page;//当前页数
    int size;//请求条数

    AboutsListAdapter adapter;//列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouts_list);
        // The order matters: intoDate needs the views from intoView, and updateMessage needs the
        // adapter and the page and size values that intoDate sets.
        intoView();
        intoDate();
        intoLisener();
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

        // Pages count from 1, and 20 rows are asked for on each request; both go to the server as
        // strings.
        page = 1;
        size = 20;
        // The adapter keeps this list and changes it in place, so it must be a modifiable list.
        adapter = new AboutsListAdapter(getContext(), new ArrayList<AboutsPojo.ResBean>());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /*触发事件加载*/
    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                updateMessage();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that updateMessage sends the new
                // number. If loading page 3 fails, the callbacks set page back to 2, and the next
                // pull asks for page 3 again.
                page++;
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

    /*拉取后台最新约运动列表*/
    void updateMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        // Location and region values stored in Hawk are sent when they exist; otherwise these
        // fixed defaults go to the server.
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("regionid", Hawk.get("addressloc", "13"));
        String url = API.appteamsportlist;
        // Tagging the request with the activity lets OkGo find or cancel it by that tag.
        OkGo.<String>post(url)
                .params(params)
                .tag(this)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsPojo pojo = new Gson().fromJson(response.body(), AboutsPojo.class);
                        // Only the string "200" counts as success; any other code shows the
                        // server's message instead.
                        if (pojo.getCode().equals("200")) {
                            // Page 1 covers both the first load and a refresh, so it replaces the
                            // rows; any later page appends its rows.
                            if (page == 1) {
                                adapter.upDate(pojo.getRes());
                            } else {
                                adapter.addDate(pojo.getRes());
                            }
                        } else {
                            // Page 1 is never lowered, so page stays at least 1 after a failure.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (page > 1) {
                            page--;
                        }
                        // HTTP 500 shows the server-error text, and every other failure shows the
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
                        // The refresh and load-more spinners are both stopped after success and
                        // after failure; any exception from these calls is ignored.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "约运动列表页";
    }
}
