/*
 * Shows all comments for one training item in a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, builds the adapter, reads the item id from the Intent and wires the
 * listeners, then calls autoRefresh, whose refresh callback makes the first request. Both gestures
 * share one request method and the page field. A refresh resets page to 1 and replaces the
 * adapter's data, a load-more increments it and appends, and a failed request steps it back.
 */
package com.prilatro.main.trainPack.trainMorePack;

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
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumSevaluateAdapter;
import com.prilatro.main.trainPack.PojoPack.TrainCommentPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查看所有评论页
 */
public class TrainSevaluateListActivity extends BaseActivity {


    View linBack;
    RecyclerView rv;
    SmartRefreshLayout replace;
    /**
     * Current page number, sent as pageNumber and starting at 1; size is the page length, sent as
     * pageCount and fixed at 20.
     */
    int page;
    int size;
    StadiumSevaluateAdapter adapter;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_sevaluate);
        // intoView must run first because intoDate and intoLisener use the views it looks up. The
        // listeners must be set before autoRefresh so that its refresh reaches getStadiumsDetail.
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
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));

        adapter = new StadiumSevaluateAdapter(new ArrayList<>(), getContext());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        id=getIntent().getStringExtra("id");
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so the request asks for the next page; the
                // callbacks lower it again if that page cannot be loaded.
                page++;
                getStadiumsDetail();
            }
        });
    }

    private void getStadiumsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageCount", size + "");
        map.put("pageNumber", page + "");
        OkGo.<String>post(API.appTrainCommentList)
                .tag(this)//
                .params(map)//
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body ends the success handling with nothing parsed or shown.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        TrainCommentPojo stadiumDetailPojo = JSON.parseObject(response.body(), TrainCommentPojo.class);
                        if ("200".equals(stadiumDetailPojo.getCode())) {
                            // A missing comment list is replaced with an empty one so the adapter
                            // always receives a non-null list.
                            if (stadiumDetailPojo.getRes().getCommentList() == null) {
                                stadiumDetailPojo.getRes().setCommentList(new ArrayList<>());
                            }
                            // Page 1 comes from a refresh, so its results replace the adapter's
                            // rows; later pages are appended.
                            if (page == 1) {
                                adapter.upDate(stadiumDetailPojo.getRes().getCommentList());
                            } else {
                                adapter.addDate(stadiumDetailPojo.getRes().getCommentList());
                            }
                        } else {
                            // Rolling back keeps page pointing at the last page loaded. For
                            // example, a failed request for page 3 leaves page at 2, so the next
                            // load-more asks for page 3 again; page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), "" + stadiumDetailPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        // HTTP 500 gets the server-error message and every other failure gets the
                        // network-error message.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are closed because the same request serves refresh and
                        // load-more; any exception from them is ignored.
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
        return "培训的查看评价列表页";
    }


}
