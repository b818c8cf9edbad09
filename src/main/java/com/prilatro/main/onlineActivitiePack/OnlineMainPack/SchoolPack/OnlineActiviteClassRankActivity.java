/*
 * Shows one class's ranking page in an online activity: a header with the class's rank badge,
 * name, counts and likes, and a paged list of its members. The team id, game id, rank index and
 * event class id come from the launching Intent. onCreate binds the views, then configures the
 * adapter and header and requests the first refresh, then attaches the listeners. The refresh and
 * load-more listeners share the page field and both call loadDate. loadDate replaces the rows when
 * page is 1 and appends them otherwise, and it steps page back when a request fails.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteClassRankPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 线上活动 班级排名
 */
public class OnlineActiviteClassRankActivity extends BaseActivity {


    /**
     * Sent as "teamid" in every request; read from the "teamid" extra, not an "id" extra.
     */
    String id;
    String gameid;
    /**
     * Zero-based rank of this class, which drives the header badge; it is 0 when the extra is
     * absent.
     */
    int index;
    String eventclassid;

    OnlineActiviteClassRankAdapter rankadapter;
    /**
     * Current page, shared by the refresh and load-more listeners and the request callbacks; page
     * 1 means replace the rows, higher means append.
     */
    int page = 1;
    int size = 20;
    LinearLayout linback;
    SmartRefreshLayout replace;
    RecyclerView rank_rv;
    ImageView rank_king_iv;
    TextView allpeople_tv;
    TextView rank_tv;
    TextView reportpeople_tv;
    TextView zan_tv;
    TextView classname_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_activite_class_rank);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), R.color.colorPrimary);


        intoView();

        intoDate();

        intoLisener();


    }

    private void intoView() {
        linback = findViewById(R.id.lin_back);
        rank_rv = findViewById(R.id.rank_rv);
        replace = findViewById(R.id.replace);
        rank_king_iv = findViewById(R.id.rank_king_iv);
        allpeople_tv = findViewById(R.id.allpeople_tv);
        rank_tv = findViewById(R.id.rank_tv);
        reportpeople_tv = findViewById(R.id.reportpeople_tv);
        zan_tv = findViewById(R.id.zan_tv);
        classname_tv = findViewById(R.id.classname_tv);
    }

    private void intoDate() {

        Intent intent = getIntent();
        id = intent.getStringExtra("teamid");
        gameid = intent.getStringExtra("gameid");
        index = intent.getIntExtra("index", 0);
        eventclassid = intent.getStringExtra("eventclassid");


        // The adapter owns this empty list from now on; loadDate fills it through upDate and
        // addDate.
        rankadapter = new OnlineActiviteClassRankAdapter(getActivity(), new ArrayList<>());

        // gameid must reach the adapter before any row is clicked, because each row's click Intent
        // carries it.
        rankadapter.setGameid(gameid);

        rank_rv.setAdapter(rankadapter);

        rank_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));

        // Only the first-ranked class (index 0) shows the crown image.
        rank_king_iv.setVisibility(index == 0 ? View.VISIBLE : View.GONE);

        // Ranks 0 to 2 get medal images with no text, and later ranks show a one-based number; for
        // example, index 4 displays "5". The final else is reached only for a negative index.
        if (index > 2) {
            rank_tv.setText("" + (index + 1));
        } else {
            if (index == 0) {
                rank_tv.setBackgroundResource(R.mipmap.online_activits_1);
            } else if (index == 1) {
                rank_tv.setBackgroundResource(R.mipmap.online_activits_2);
            } else if (index == 2) {
                rank_tv.setBackgroundResource(R.mipmap.online_activits_3);
            } else {
                rank_tv.setBackground(getResources().getDrawable(R.color.colorPrimary));
            }
        }


        // Starts the first load through the refresh path, so page is 1 when loadDate runs.
        replace.autoRefresh();

    }

    @Override
    protected void onStart() {
        super.onStart();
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
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                loadDate();
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; the callbacks step it back if the request fails, so
                // the next load-more asks for the same page again.
                page++;
                loadDate();
            }
        });

    }


    /**
     * Posts the paging values and the three ids. Each value is concatenated with "", so a missing
     * extra is sent as the text "null".
     */
    private void loadDate() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        map.put("teamid", id + "");
        map.put("gameid", gameid + "");
        map.put("eventclassid", eventclassid + "");
        OkGo.<String>post(API.getapponlinesportteaminfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // The code field is compared as the string "200"; any other value is
                        // treated as a failure.
                        OnlineActiviteClassRankPojo pojo = JSON.parseObject(response.body(), OnlineActiviteClassRankPojo.class);

                        if (pojo.getCode().equals("200")) {
                            if (pojo.getRes() != null) {
                                // orgid is updated on every successful page so that row clicks
                                // pass the latest value.
                                rankadapter.setOrgid(pojo.getRes().getOrgid());
                                if (page == 1) {
                                    // Page 1 clears the rows and stores the combined father team
                                    // name plus class name, which every row displays; later pages
                                    // only append rows.
                                    rankadapter.upDate(pojo.getRes().getTeammemberlist(), MyTextUtils.getNotNullString(pojo.getRes().getFatherteamname()) + MyTextUtils.getNotNullString(pojo.getRes().getName()));
                                } else {
                                    rankadapter.addDate(pojo.getRes().getTeammemberlist());
                                }

                                // The header counts are overwritten by every successful page, so
                                // they reflect the latest response.
                                reportpeople_tv.setText(pojo.getRes().getNowpeople() + "");
                                allpeople_tv.setText(pojo.getRes().getAllpeople() + "");
                                classname_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getFatherteamname()) + MyTextUtils.getNotNullString(pojo.getRes().getName()));
                                zan_tv.setText(pojo.getRes().getLikecount() + "");

                            }
                        } else {
                            // When the server rejects a request, page goes back one so that a
                            // retry asks for the same page. Page 1 never drops below 1.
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
                        // HTTP 500 shows the server error message; every other failure shows the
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
                        // Both finish calls run whichever gesture started the load, and any
                        // exception from them is ignored.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * The display name for this screen that BaseActivity asks for.
     */
    @Override
    public String getActivityName() {
        return "线上活动排名页";
    }
}
