/*
 * Shows a paged list of schools taking part in the online activity. onCreate binds the views,
 * builds the adapter, attaches the listeners, and only then starts an automatic refresh. The
 * refresh listener sets page to 1 and the load-more listener increments it, and both call
 * loadDate, which posts only the paging values. Rows open the activity main screen for result with
 * request code 1001, and a RESULT_OK reply closes this screen as well.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack;

import android.app.Activity;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteSelectSchoolPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OnlineActiviteSelectSchoolActivity extends BaseActivity {
    /**
     * Shared by the listeners and callbacks: page 1 replaces the rows, and higher pages append.
     */
    int page = 1;
    int size = 20;
    LinearLayout linback;
    RecyclerView rv;
    SmartRefreshLayout replace;

    OnlineActiviteSelectSchoolAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_activite_select_school);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), R.color.colorPrimary);


        intoView();

        intoDate();

        intoLisener();

        // Called after intoLisener, so the first load goes through the refresh listener with page
        // 1.
        replace.autoRefresh();


    }

    private void intoView() {
        linback = findViewById(R.id.lin_back);
        rv = findViewById(R.id.rv);
        replace = findViewById(R.id.replace);
    }

    private void intoDate() {

        // The adapter owns this list; loadDate fills it through upDate and addDate.
        adapter = new OnlineActiviteSelectSchoolAdapter(getActivity(), new ArrayList<>());

        rv.setAdapter(adapter);

        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
    }

    private void intoLisener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == linback.getId()) {
                    finish();
                }
            }
        };
        linback.setOnClickListener(listener);

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the current rows.
                page = 1;
                loadDate();
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request and stepped back on failure, so a retry fetches the
                // same page.
                page++;
                loadDate();
            }
        });
    }

    /**
     * Posts only pageNumber and pageCount; the request carries no filter.
     */
    private void loadDate() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        OkGo.<String>post(API.getapponlinesportorglist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // A success requires the code string "200"; anything else shows the server
                        // message.
                        OnlineActiviteSelectSchoolPojo pojo = JSON.parseObject(response.body(), OnlineActiviteSelectSchoolPojo.class);

                        if (pojo.getCode().equals("200")) {
                            // A non-empty result replaces the rows on page 1 and is appended on
                            // later pages. An empty result on page 1 clears the list; on a later
                            // page it leaves the rows as they are and does not step page back.
                            if (pojo.getRes() != null && pojo.getRes().size() > 0) {
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());
                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                            } else {
                                if (page == 1) {
                                    adapter.upDate(new ArrayList<>());
                                }
                            }
                        } else {
                            // Failure rolls page back, but never below 1, so the next load-more
                            // requests the same page.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        // HTTP 500 shows the server error message; any other error shows the
                        // network error message.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends whichever gesture is running; any exception from either call is
                        // ignored.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {

                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code the school adapter uses to open the activity main screen.
        // RESULT_OK from that screen closes this one too, and any other result keeps it open.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * The display name for this screen that BaseActivity asks for.
     */
    @Override
    public String getActivityName() {
        return "线上活动学校选择页面";
    }
}
