/*
 * Shows a paged list of orders from one endpoint, with pull-to-refresh and load-more. Each pass
 * through onStart triggers an automatic refresh, which sets page to 1 and calls intoNet; load-more
 * advances page and calls it again. Page 1 responses replace the adapter's list and later pages
 * append to it. The finish callback ends both indicators and shows the empty view when the list is
 * empty. Rejected or failed requests roll page back, so the next load-more asks for the same page
 * again.
 */
package com.prilatro.main.orderpack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.orederPojo.AllOrderPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MatchOrderActivity extends BaseActivity {


    TextView title;
    LinearLayout linback;
    SmartRefreshLayout replace;
    RecyclerView recycler;
    OrderAdapter adapter;
    /**
     * page is one-based and shared by every request; size is the number of rows requested per
     * page.
     */
    int page = 1, size = 10;
    View empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_all);
        intoView();
        intoDate();
        intoLisener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // autoRefresh fires the refresh listener, so every return to this screen reloads from page
        // 1.
        replace.autoRefresh();
    }

    void intoNet() {
        Map params = new HashMap();
        // Both paging values are sent as strings.
        params.put("pageNumber", "" + page);
        params.put("pageCount", "" + size);
        OkGo.<String>post(API.getapporderinfobyid4)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AllOrderPojo pojo = JSON.parseObject(response.body(), AllOrderPojo.class);
                        // Only code "200" counts as success; any other code shows the server's
                        // message instead.
                        if (pojo.getCode().equals("200")) {
                            if (pojo.getRes().getJsonorderArray().size() > 0) {
                                // Page 1 replaces the list, so a refresh drops old rows; later
                                // pages append, and two full loads leave 20 rows.
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes().getJsonorderArray());
                                } else {
                                    adapter.addDate(pojo.getRes().getJsonorderArray());
                                }
                            } else {
                                // An empty first page clears the list so the empty view appears;
                                // an empty later page leaves the list unchanged.
                                if (page == 1) {
                                    adapter.upDate(new ArrayList<>());
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            // Undoes the load-more increment, for example from 3 back to 2, so the
                            // next load-more requests page 3 again; page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        // HTTP 500 shows the server-error text; every other failure shows the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after both success and error; both indicators are ended because
                            // either refresh or load-more may have started the request.
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            // Visibility follows the adapter's whole list, not just this response.
                            empty_view.setVisibility(adapter.list.size() > 0 ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }
                });

    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before the call makes the response replace the list rather than
                // append.
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; the response handlers roll it back on failure.
                page++;
                intoNet();
            }
        });
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intoDate() {
        page = 1;
        size = 10;
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // The adapter's click listener starts a fresh refresh from page 1.
        adapter = new OrderAdapter(new ArrayList<>(), getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace.autoRefresh();
            }
        });
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }


    private void intoView() {
        empty_view = findViewById(R.id.null_view);
        title = findViewById(com.lsp.R.id.title);
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        linback = findViewById(R.id.lin_back);
        title.setText("赛事");
    }

    @Override
    public String getActivityName() {
        return "赛事订单列表页面";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1001 result with RESULT_OK reloads the list from page 1 through the refresh listener.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                replace.autoRefresh();
            } catch (Exception e) {

            }
        }
    }
}
