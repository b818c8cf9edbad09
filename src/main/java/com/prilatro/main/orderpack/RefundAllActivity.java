/*
 * Lists orders page by page inside a SmartRefreshLayout. Pull-to-refresh sets page to 1 and
 * load-more raises it; both then call intoNet, which posts the page number, a page size of 10 and
 * tab "5" to the order list endpoint. Page 1 replaces the adapter's list and later pages are
 * appended to it. A failed load-more steps page back by one, so the next attempt asks for the same
 * page. onFinish closes both refresh animations and shows the empty view when the adapter holds
 * nothing.
 */
package com.prilatro.main.orderpack;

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

  public class RefundAllActivity extends BaseActivity {


    /**
     * Its refresh and load-more listeners are the only callers of intoNet in this class.
     */
    SmartRefreshLayout replace;
    RecyclerView recycler;
    OrderAdapter adapter;
    View empty_view;
    /**
     * page is 1-based and shared by the listeners and the response callbacks, and size is sent as
     * pageCount.
     */
    int page = 1;
    int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_all);
        // intoView must run before intoDate and intoLisener, since both use the views it binds,
        // including linback.
        intoView();
        intoDate();
        intoLisener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // autoRefresh fires the refresh listener, so the first page is fetched again each time the
        // activity starts, including on return from another screen.
        replace.autoRefresh();
    }

    void intoNet() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        map.put("tab", "5");
        OkGo.<String>post(API.getappmyorderlist).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {

            @Override
            public void onloadonSuccess(Response<String> response) {
                final AllOrderPojo pojo = JSON.parseObject(response.body(), AllOrderPojo.class);
                if (pojo.getCode().equals("200")) {
                    if (pojo.getRes().getJsonorderArray().size() > 0) {
                        // Page 1 replaces the list, while later pages are appended after the items
                        // already shown.
                        if (page == 1) {
                            adapter.upDate(pojo.getRes().getJsonorderArray());
                        } else {
                            adapter.addDate(pojo.getRes().getJsonorderArray());
                            int no = pojo.getRes().getJsonorderArray() == null ? 0 : pojo.getRes().getJsonorderArray().size();
                        }
                    } else {
                        // An empty first page clears the list; an empty later page leaves the list
                        // as it is and keeps the raised page number.
                        if (page == 1) {
                            adapter.upDate(new ArrayList<>());
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    // This undoes the raise from load-more, so page 3 failing drops back to 2 and
                    // the next load-more asks for 3 again; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Error responses roll page back the same way as a non-200 code.
                if (page > 1) {
                    page--;
                }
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
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    // Runs after success or error, so the empty view matches what the adapter
                    // holds, such as after an empty first page.
                    empty_view.setVisibility(adapter.list.size() > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {

                }
            }

        });

    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and the failure paths lower it again.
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
        // When OrderAdapter invokes this listener, the list reloads from page 1 through the
        // refresh listener.
        adapter = new OrderAdapter(new ArrayList<>(), getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace.autoRefresh();
            }
        });
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void intoView() {
        empty_view = findViewById(R.id.null_view);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        linback = (LinearLayout) findViewById(R.id.lin_back);
    }

    LinearLayout linback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK reloads the list; other results are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                replace.autoRefresh();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String getActivityName() {
        return "退款订单列表";
    }
}
