/*
 * Shows the paged list of users who signed in to one match, whose id arrives as the "id" intent
 * extra, together with report and sign-in counts and a countdown. onCreate binds the views and
 * calls autoRefresh, whose refresh listener sets page to 1 and calls loadDate. Load-more raises
 * page and calls loadDate again. Each successful response either replaces or appends adapter rows,
 * depending on page. The first successful response also starts one background thread that lowers
 * djs each second and posts message 1001, so the handler redraws stop_time on the main thread.
 */
package com.prilatro.main.match;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lzy.okgo.request.PostRequest;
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
import com.prilatro.pojo.MatchSignInListPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MatchSignInListActivity extends BaseActivity {
    SmartRefreshLayout replace;
    RecyclerView recycler;
    LinearLayout linback;
    TextView stop_time;
    TextView report_num;
    TextView sign_num;
    String id;
    /**
     * page starts at 0, but the first request always comes from the refresh listener that
     * autoRefresh triggers, which sets it to 1. size is the fixed pageCount sent with every
     * request.
     */
    int page = 0, size = 20;
    MatchSignInListAdapter adapter;
    /**
     * Remaining countdown value, seeded from the server timestamp; the countdown thread writes it
     * and the handler reads it when formatting stop_time.
     */
    public long djs;
    /**
     * Runs on the main thread, so the countdown thread never touches stop_time directly; it only
     * sends what 1001.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                try {
                    stop_time.setText(MyTextUtils.getDateStringMatch(djs));
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_sign_in_list);
        id = getIntent().getStringExtra("id");
        // Set before any request so that the first successful response is the one that starts the
        // countdown thread.
        thread = true;
        intoView();
        replace.autoRefresh();
    }

    private void intoView() {
        linback = findViewById(R.id.linback);
        stop_time = findViewById(R.id.stop_time);
        report_num = findViewById(R.id.report_num);
        sign_num = findViewById(R.id.sign_num);
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MatchSignInListAdapter(R.layout.match_signlist_item, new ArrayList<>());
        recycler.setAdapter(adapter);
        View view = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        adapter.setEmptyView(view);
        // The empty view stays hidden until the first request finishes, so the placeholder does
        // not show while data is still loading; onFinish makes it visible.
        adapter.getEmptyView().setVisibility(View.GONE);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so its response replaces the rows instead of
                // appending.
                page = 1;
                loadDate();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; the failure paths in loadDate step it back, so the
                // same page is asked for next time.
                page = page + 1;
                loadDate();
            }
        });

        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void loadDate() {
        Map<String, String> param = new HashMap<>();
        param.put("matchid", id);
        param.put("pageNumber", page + "");
        param.put("pageCount", size + "");
        PostRequest request = OkGo.post(API.getappmatchsigninuserlist);
        request.tag(this).params(param).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchSignInListPojo pojo = JSON.parseObject(response.body(), MatchSignInListPojo.class);
                // Only code "200" counts as success; any other code rolls page back and shows the
                // server's msg.
                if (pojo.getCode().equals("200")) {
                    // The counts are rewritten from every successful page, not only the first.
                    report_num.setText(pojo.getRes().getReportusernum() + "");
                    sign_num.setText(pojo.getRes().getSignusernum() + "");
                    // thread stays true only until the first successful response or onDestroy.
                    // Later pages and refreshes therefore never start a second countdown, and a
                    // response that arrives after destroy starts none.
                    if (thread) {
                        thread = false;
                        try {
                            djs = pojo.getRes().getTimestamp();
                            // Counts the remaining seconds down once per second while the page is alive
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    // Stops once djs reaches 0 or isHaveLive() returns false. For
                                    // example, a timestamp of 3 gives three ticks that show 2, 1
                                    // and 0.
                                    while (isHaveLive() && djs > 0) {
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        djs--;
                                        handler.sendEmptyMessage(1001);
                                    }
                                    // One last message after the loop, so stop_time is redrawn
                                    // even when the loop never ran, such as for a timestamp of 0
                                    // or less.
                                    handler.sendEmptyMessage(1001);
                                    djs = 0;
                                }
                            }.start();
                        } catch (Exception e) {
                        }
                    }
                    // Page 1 replaces the list, so a pull-to-refresh drops rows from earlier
                    // load-more calls; later pages are appended.
                    if (page == 1) {
                        adapter.upDate(pojo.getRes().getSignuserlist());
                    } else {
                        adapter.addDate(pojo.getRes().getSignuserlist());
                    }
                } else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. Page 1 is never lowered, because refresh sets it directly.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as the non-200 branch; for example, a failed page 3 leaves page at
                // 2.
                if (page > 1) {
                    page--;
                }
                // HTTP 500 shows the server-error text; any other code shows the network-error
                // text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called after both success and error. Both finish calls are made because loadDate
                // serves refresh and load-more alike.
                replace.finishLoadMore();
                replace.finishRefresh();
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public String getActivityName() {
        return "赛事签到历史记录页面";
    }

    /**
     * Also acts as a start-once flag for the countdown thread; it is cleared by the first
     * successful response or by onDestroy.
     */
    boolean thread = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing it stops a response that arrives after destroy from starting the countdown; a
        // thread that is already running checks isHaveLive() instead.
        thread = false;
    }
}
