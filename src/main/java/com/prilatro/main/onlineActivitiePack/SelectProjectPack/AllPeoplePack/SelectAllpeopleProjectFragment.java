/*
 * Shows a vertical, refresh-only list from the class sort-list endpoint, filtered by organisation,
 * game and event class and optionally by an event and parent team, 40 entries per request. The
 * adapter is built in onViewCreated because it needs the gameid and eventclassid from the
 * arguments. Then autoRefresh fires onRefresh, which resets page to 1 and calls intoNet. The
 * callback ignores any success that is not for the newest request, fills the adapter from the
 * parsed response, and ends the spinner after either outcome.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.SchoolClassPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectAllpeopleProjectFragment extends BaseFragmentByAll {

    SmartRefreshLayout replace;
    RecyclerView rv;
    SelectAllPeopleProjectAdapter adapter;
    String classid;
    String eventclassid;
    String gameid;
    String id;
    int page;
    int netseq;//最新请求的序号
    int size;
    String fatherteamid;
    String eventid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
        // intoDate and intoLisener only touch the views found by intoView, and the adapter is not
        // set yet at this point.
        intoView(view);
        intoDate();
        intoLisener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must return a bundle here, and missing keys fall back to empty strings.
        Bundle b = getArguments();
        id = b.getString("id", "");
        gameid = b.getString("gameid", "");
        eventclassid = b.getString("eventclassid", "");
        // A fresh adapter with an empty list is set each time the view is created, replacing any
        // earlier one.
        adapter = new SelectAllPeopleProjectAdapter(getActivity(), new ArrayList<>(), gameid, eventclassid);
        rv.setAdapter(adapter);
        replace.autoRefresh();
    }

    private void intoView(View view) {
        replace = (SmartRefreshLayout) view.findViewById(R.id.replace);
        rv = (RecyclerView) view.findViewById(R.id.rv);
    }

    private void intoDate() {
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        page = 1;
        size = 40;
        fatherteamid = "";
        eventid = "";
    }

    /**
     * Updates the event and parent-team filters and restarts the refresh so page 1 is fetched
     * again. If replace has not been found yet, the resulting exception is swallowed and only the
     * fields change.
     */
    public void loadclass(String fatherteamid, String eventid) {
        try {
            this.fatherteamid = fatherteamid;
            this.eventid = eventid;
            replace.finishRefresh();
            replace.autoRefresh();
        } catch (Exception e) {

        }

    }


    private void intoLisener() {
        // Only refresh is wired, and intoNet is called only from here, so every request sends page
        // 1.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
    }


    private void intoNet() {
        Map map = new HashMap();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        map.put("classid", classid);
        map.put("orgid", id);
        map.put("eventclassid", eventclassid);
        map.put("gameid", gameid);
        map.put("fatherteamid", fatherteamid);
        map.put("eventid", eventid);
        // Each request stores the next number while netseq tracks the newest, which lets the
        // success callback recognise a reply that has been overtaken.
        final int seq = ++netseq;

        OkGo.<String>post(API.getapponlinesportclasssortlist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An answer to a request sent before the filters changed is dropped.
                        if (seq != netseq) {
                            return;
                        }
                        SchoolClassPojo pojo = JSON.parseObject(response.body(), SchoolClassPojo.class);
                        // A code other than "200" shows the server's message and leaves the
                        // current list unchanged.
                        if (pojo.getCode().equals("200")) {
                            if (pojo.getRes() != null && pojo.getRes().size() > 0) {
                                if (page == 1)
                                    adapter.upDate(pojo.getRes());
                                else adapter.addDate(pojo.getRes());
                            } else {
                                // An empty or missing result clears the list, so entries from
                                // earlier filters do not stay on screen.
                                if (page == 1)
                                    adapter.upDate(new ArrayList<>());
                            }

                        } else
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 maps to the server-error string, and any other failure maps to
                        // the network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after success and error alike, so the refresh spinner stops
                        // either way; exceptions here are swallowed.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {

                        }
                    }
                });
    }

}
