/*
 * Lists the user's redeemed items page by page in a RecyclerView, with pull-to-refresh and
 * load-more. A refresh sets page to 1 and load-more raises it, and both call loadDate, which
 * replaces the adapter's data for page 1 and appends any later page. A failed later page steps
 * page back so the same page is asked for again. The first onStart starts an automatic refresh,
 * and the adapter's click callback and a result for request 1001 trigger one too.
 */
package com.prilatro.main.energyTree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.walletPack.WalletPojo.MyReplaceShopListPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyReplaceShopActivity extends BaseActivity {
    @Override

    public String getActivityName() {
        return "能量数我的已兑换物品列表";
    }

    RecyclerView recycler;
    SmartRefreshLayout replace;
    LinearLayout linBack;

    /**
     * One-based page number sent as pageNumber; size items are asked for on each request.
     */
    int page = 1;
    int size = 10;
    boolean canreplace = true;//仅在首次onStart时自动刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_replace_shop);
        intoView();
        intoDate();
        intoLisener();
        canreplace = true;
    }

    private void intoLisener() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; loadDate lowers it again when that page fails.
                page++;
                loadDate();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadDate();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (canreplace) {
            // autoRefresh shows the header and fires the refresh listener, which resets page to 1
            // and loads.
            replace.autoRefresh();
            canreplace = false;
        }
    }

    MyReplaceShopAdapter adapter;

    private void intoDate() {
        page = 1;
        replace.setRefreshFooter(new ClassicsFooter(this));
        replace.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setSize(1));
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list; the adapter's click callback reloads from page 1 through
        // autoRefresh.
        adapter = new MyReplaceShopAdapter(getActivity(), new ArrayList<>(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace.autoRefresh();
            }
        });
        recycler.setAdapter(adapter);
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        linBack = findViewById(R.id.lin_back);
    }

    private void loadDate() {
        Map map = new HashMap<>();
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        OkGo.<String>post(API.getapporderlist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MyReplaceShopListPojo pojo = JSON.parseObject(response.body(), MyReplaceShopListPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // Page 1 replaces the whole list, as after a refresh, while any later
                            // page is appended to it.
                            if (page == 1) {
                                adapter.upDate(pojo.getRes());
                            } else {
                                adapter.addDate(pojo.getRes());
                            }
                        } else {
                            // If load-more had raised page from 2 to 3 and the reply fails, page
                            // returns to 2 so the next pull asks for page 3 again; page never
                            // drops below 1.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        finishLoad();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        if (page > 1) {
                            page--;
                        }
                        finishLoad();
                    }
                });
    }

    /**
     * Stops both the header and the footer, since either a refresh or a load-more may have started
     * the request; any exception is swallowed.
     */
    private void finishLoad() {
        try {
            replace.finishLoadMore();
            replace.finishRefresh();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK reloads the list from page 1; other results leave it as
        // it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                replace.autoRefresh();
            } catch (Exception e) {

            }
        }
    }
}
