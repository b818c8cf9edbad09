/*
 * Shows the full, paged list of comments for one stadium, whose id arrives as the "id" intent
 * extra. onCreate wires the views, the adapter and the listeners, then calls autoRefresh, which
 * fires the refresh listener. Refresh and load-more both lead to getStadiumsDetail, which posts
 * the id, page size and page number and hands the parsed rows to StadiumSevaluateAdapter. The page
 * field is shared state: refresh resets it to 1, load-more raises it before the request, and the
 * callback lowers it again when a later page fails or comes back empty.
 */
package com.prilatro.main.stadiumsPack.StadiumsMorePack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.StadiumsCommentPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllSevaluateActivity extends BaseActivity {
    View linBack;
    SmartRefreshLayout replace;
    RecyclerView rv;
    /**
     * One-based page index sent as pageNumber; page 1 replaces the adapter's rows and any higher
     * page appends to them.
     */
    int page;
    /**
     * Rows per page, sent as pageCount; intoDate sets it to 20.
     */
    int size;
    String id;
    StadiumSevaluateAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_sevaluate);

        // Order matters: intoDate uses the views found by intoView, and autoRefresh comes last so
        // that the refresh listener set in intoLisener is already there to issue the first
        // request.
        intoView();
        intoDate();
        intoLisener();
        replace.autoRefresh();
    }

    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
    }

    private void intoDate() {
        page = 1;
        size = 20;
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);
        header.setSize(1);
        replace.setRefreshHeader(header);
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        adapter = new StadiumSevaluateAdapter(new ArrayList<>(), getContext());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        id = getIntent().getStringExtra("id");
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getStadiumsDetail();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so getStadiumsDetail sends the next page number; the
                // callback lowers it again if that page brings nothing.
                page++;
                getStadiumsDetail();
            }
        });
    }

    private void getStadiumsDetail() {
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("pageCount", size + "");
        data.put("pageNumber", page + "");

        OkGo.<String>post(API.appgetstadiumcomment)
                .tag(this)
                .params(data)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (MyTextUtils.isEmpty(response.body())) {
                            // Rolls back a load-more whose body is empty. For example, page 3
                            // becomes 2 again, so the next pull-up asks for page 3 once more; page
                            // 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        StadiumsCommentPojo pojo = JSON.parseObject(response.body(), StadiumsCommentPojo.class);
                        // Only code "200" touches the list; any other code shows the server's msg
                        // as a toast and leaves the rows as they are.
                        if ("200".equals(pojo.getCode())) {
                            if (pojo.getRes() != null) {
                                // Page 1, the first load or a pull-to-refresh, replaces all rows
                                // through upDate; later pages append through addDate. A null res
                                // leaves the list untouched.
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());
                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        // HTTP 500 gets the server-error text, and every other failure code gets
                        // the network-error text.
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
                            // Both indicators are closed on every finish, whichever gesture
                            // started the request, so neither spinner stays open after success or
                            // failure.
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "场馆全部评价页";
    }
}
