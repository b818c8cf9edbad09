/*
 * Shows a paged, pull-to-refresh ranking list for one organisation, game and event class, filtered
 * by grade team, sub-event and gender. onCreateView builds the list and refresh layout and wires
 * the listeners. onViewCreated then reads the three ids from the arguments and starts the first
 * refresh. Refresh and load-more both lead to intoNet, which posts the page, page size, ids and
 * filters and fills the adapter from the reply. loadclass lets the host change the filters and
 * reload, and a request counter makes sure only the newest reply is applied.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.prilatro.main.onlineActivitiePack.Pojo.ProjectRankPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectPersonalProjectFragment extends BaseFragmentByAll {

    SmartRefreshLayout replace;
    RecyclerView rv;
    String id;
    String gameid;
    String eventclassid;
    String classid;
    String fatherteamid;
    String eventid;
    String genderid;
    SelectPersonalProjectAdapter adapter;
    /**
     * One-based page sent as pageNumber: reset to 1 on refresh, raised on load-more, and stepped
     * back when a later page fails.
     */
    int page;
    /**
     * intoNet raises this before each send (1, 2, 3 …), and a reply is applied only while its
     * captured number still equals it.
     */
    int netseq;//最新请求的序号
    int size;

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
        // The arguments bundle must be present because it is read without a null check, and a
        // missing key becomes an empty string. These values are read before autoRefresh so the
        // first request already carries them.
        id = getArguments().getString("id", "");
        gameid = getArguments().getString("gameid", "");
        eventclassid = getArguments().getString("eventclassid", "");
        // autoRefresh fires the refresh listener set in intoLisener, which sends page 1.
        replace.autoRefresh();
    }

    private void intoView(View view) {
        replace = view.findViewById(R.id.replace);
        rv = view.findViewById(R.id.rv);
    }

    private void intoDate() {
        adapter = new SelectPersonalProjectAdapter(getActivity(), new ArrayList<>());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        page = 1;
        size = 40;
        // The filters start as empty strings and are sent that way until loadclass sets them.
        fatherteamid = "";
        eventid = "";
        genderid = "";
    }

    /**
     * Stores the new filters and ends any refresh in progress before starting a new one from page
     * 1. The new request raises the counter, so a reply still pending for the old filters is
     * ignored.
     */
    public void loadclass(String fatherteamid, String eventid, String genderid) {
        try {
            this.fatherteamid = fatherteamid;
            this.eventid = eventid;
            this.genderid = genderid;
            replace.finishRefresh();
            replace.autoRefresh();
        } catch (Exception e) {

        }

    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before sending. A failed reply moves it back.
                page++;
                intoNet();
            }
        });
    }

    private void intoNet() {
        Map map = new HashMap<>();
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        map.put("orgid", id);
        map.put("gameid", gameid);
        map.put("eventclassid", eventclassid);
        map.put("gender", genderid);
        map.put("eventid", eventid);
        map.put("fatherteamid", fatherteamid);
        // Captured per request: if the filters change while request 2 is in flight, request 3 is
        // sent and reply 2 returns early.
        final int seq = ++netseq;
        OkGo.<String>post(API.getapponlinesportusersortlist).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An answer to a request sent before the filters changed is dropped.
                if (seq != netseq) {
                    return;
                }
                replace.finishRefresh();
                replace.finishLoadMore();
                ProjectRankPojo dataPojo = JSON.parseObject(response.body(), ProjectRankPojo.class);
                if (dataPojo.getCode().equals("200")) {
                    if (dataPojo.getRes() != null && dataPojo.getRes().size() > 0) {
                        // Page 1 replaces the rows and later pages append to them.
                        if (page == 1) {
                            adapter.upDate(dataPojo.getRes());
                        } else {
                            adapter.addDate(dataPojo.getRes());
                        }
                    } else {
                        // An empty first page clears the list, while an empty later page leaves
                        // both the rows and the page number as they are.
                        if (page == 1) {
                            adapter.upDate(new ArrayList<>());
                        }
                    }
                } else {
                    // Rolls back so the next load-more asks for the same page again: a failed page
                    // 3 sets page to 2, and the next load-more sends 3.
                    if (page > 1) {
                        page--;
                    }
                    // Any code other than "200" shows the server message. The string
                    // concatenation turns a null message into the text "null".
                    Toast.makeText(getContext(), dataPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures use the same rollback, and page never drops below 1.
                if (page > 1) {
                    page--;
                }
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {

                }
            }
        });
    }
}
