/*
 * Shows a two-column grid of videos for one organisation, game and event class, filtered by grade
 * team, sub-event and gender, with pull-to-refresh and paged load-more. onCreateView sets up the
 * views and listeners, and onViewCreated reads the arguments and starts the first autoRefresh.
 * Every load goes through intoNet with a request counter, so only the newest reply is applied. A
 * tap opens the player screen with the loaded list, the current page and the filters. When that
 * screen returns with ReplaceVideo, its list and page replace the local ones, so further paging
 * continues from there.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainVideoPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.prilatro.main.onlineActivitiePack.playListVideoPack.PlayListVideoActivity;
import com.prilatro.myview.MyStringCallback;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectPersonalProjectVideoFragment extends BaseFragmentByAll {

    SmartRefreshLayout replace;
    RecyclerView rv;
    String id;
    String gameid;
    String eventclassid;
    String classid;
    String fatherteamid;
    String eventid;
    String genderid;
    SelectPersonalProjectVideoAdapter adapter;
    /**
     * The last page loaded, sent as pageNumber and also handed to the player.
     */
    int page;
    int netseq;//最新请求的序号
    /**
     * The page size, 40, sent as pageCount and passed to the player.
     */
    int size;
    /**
     * True from the start of a pull-to-refresh or load-more until its request finishes. While it
     * is set, taps only show a wait message.
     */
    boolean isreplace;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
        intoView(view);
        intoDate();
        intoLisener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before autoRefresh so the first request carries the ids. The arguments must be set,
        // and a missing key becomes an empty string.
        id = getArguments().getString("id", "");
        gameid = getArguments().getString("gameid", "");
        eventclassid = getArguments().getString("eventclassid", "");
        replace.autoRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void intoView(View view) {
        replace = view.findViewById(R.id.replace);
        rv = view.findViewById(R.id.rv);
    }

    private void intoDate() {
        adapter = new SelectPersonalProjectVideoAdapter(getActivity(), new ArrayList<>());
        rv.setAdapter(adapter);
        // Two columns, which the adapter's even/odd divider logic follows.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        page = 1;
        size = 40;
        fatherteamid = "";
        eventid = "";
        genderid = "";
        isreplace = false;
    }

    /**
     * Sets the new filters and ends any running refresh before starting another from page 1. The
     * request counter then drops any reply still pending for the old filters.
     */
    public void loadclass(String fatherteamid, String eventid, String genderid) {
        this.fatherteamid = fatherteamid;
        this.eventid = eventid;
        this.genderid = genderid;
        replace.finishRefresh();
        replace.autoRefresh();
    }

    private void intoLisener() {
        adapter.setClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While a load runs, a tap only shows a wait message, so the player never receives
                // a list that is about to be replaced or extended.
                if (!isreplace) {
                    Intent intent = new Intent(getContext(), PlayListVideoActivity.class);
                    intent.putExtra("api", API.getapponlinesportorgvideolist);
                    intent.putExtra("gameid", gameid);
                    intent.putExtra("orgid", id);
                    intent.putExtra("title", "视频详情");
                    intent.putExtra("eventclassid", eventclassid);
                    intent.putExtra("memberid", "");
                    // Page and size, together with the api and filters, let the player request the
                    // pages that follow this one.
                    intent.putExtra("page", page);
                    intent.putExtra("size", size);
                    intent.putExtra("index", position);
                    intent.putExtra("fatherteamid", fatherteamid);
                    intent.putExtra("gender", genderid);
                    intent.putExtra("eventid", eventid);
                    // The whole loaded list is serialised so the player opens on the same items,
                    // starting at index.
                    intent.putExtra("videojson", JSON.toJSONString(adapter.list));
                    // onActivityResult checks for request code 1002.
                    startActivityForResult(intent, 1002);
                } else {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                }
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the reply replaces the grid. Taps wait until
                // onFinish clears isreplace.
                page = 1;
                isreplace = true;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more also sets isreplace, so taps wait until the new page is merged.
                page++;
                isreplace = true;
                intoNet();
            }
        });
    }

    private void intoNet() {
        Map map = new HashMap<>();
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        map.put("gameid", gameid);
        map.put("orgid", id);
        map.put("eventclassid", eventclassid);
        map.put("gender", genderid);
        map.put("eventid", eventid);
        map.put("fatherteamid", fatherteamid);
        // Captured per request, so only the reply whose number matches the latest one is applied.
        final int seq = ++netseq;
        OkGo.<String>post(API.getapponlinesportorgvideolist).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An answer to a request sent before the filters changed is dropped.
                if (seq != netseq) {
                    return;
                }
                OnlineActiviteMainVideoPojo dataPojo = JSON.parseObject(response.body(), OnlineActiviteMainVideoPojo.class);
                if (dataPojo.getCode().equals("200")) {
                    if (dataPojo.getRes() != null && dataPojo.getRes().size() > 0) {
                        // Page 1 replaces the grid and later pages append to it. An empty first
                        // page clears the grid.
                        if (page == 1) {
                            adapter.upDate(dataPojo.getRes());
                        } else {
                            adapter.addDate(dataPojo.getRes());
                        }
                    } else {
                        if (page == 1) {
                            adapter.upDate(new ArrayList<VideoListPojo>());
                        }
                    }
                } else {
                    // A failed later page steps back, for example from 4 to 3, so the next
                    // load-more asks for 4 again.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), dataPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport errors use the same rollback, and page stays at least 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    isreplace = false;
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a ReplaceVideo result with data changes anything. The player's list replaces
            // the grid, and its page becomes the local page, which stays as it is if that extra is
            // missing.
            if (requestCode == 1002) {
                if (resultCode == PlayListVideoActivity.ReplaceVideo) {
                    if (data != null) {
                        adapter.upDate(JSON.parseArray(data.getStringExtra("videojson"), VideoListPojo.class));
                        page = data.getIntExtra("page", page);
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
