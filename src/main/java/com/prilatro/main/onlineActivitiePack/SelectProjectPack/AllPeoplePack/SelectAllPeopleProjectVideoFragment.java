/*
 * Shows a paged two-column grid of videos from the org video-list endpoint, filtered by
 * organisation, game and event class and optionally by an event and parent team, 40 per request.
 * Pull-to-refresh restarts at page 1 and replaces the list, while load-more appends the next page.
 * Both go through intoNet, whose callback merges results into the adapter and ends the spinners.
 * Tapping an item opens the player with the current filters, the page state and the whole loaded
 * list as JSON. A ReplaceVideo result swaps in the list and page the player returns. A sequence
 * counter lets only the newest request's success change the list.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack;

import android.content.Intent;
import android.os.Bundle;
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
import java.util.List;
import java.util.Map;

public class SelectAllPeopleProjectVideoFragment extends BaseFragmentByAll {
    SmartRefreshLayout replace;
    RecyclerView rv;
    SelectAllPeopleProjectVideoAdapter adapter;
    String gameid;
    String eventclassid;
    String id;
    /**
     * This is the 1-based number of the page last requested, and it is sent as pageNumber.
     */
    int page;
    int netseq;//最新请求的序号
    int size;
    String fatherteamid;
    String eventid;
    boolean isreplace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
        // The three steps run in this order because intoDate needs the views found by intoView,
        // and intoLisener needs the adapter made by intoDate.
        intoView(view);
        intoDate();
        intoLisener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must return a bundle here, and missing keys fall back to empty strings. The
        // autoRefresh below fires onRefresh, which loads page 1 with these filters.
        Bundle b = getArguments();
        id = b.getString("id", "");
        gameid = b.getString("gameid", "");
        eventclassid = b.getString("eventclassid", "");
        replace.autoRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void intoView(View view) {
        replace = (SmartRefreshLayout) view.findViewById(R.id.replace);
        rv = (RecyclerView) view.findViewById(R.id.rv);
    }

    private void intoDate() {
        adapter = new SelectAllPeopleProjectVideoAdapter(getActivity(), new ArrayList<VideoListPojo>());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        page = 1;
        size = 40;
        fatherteamid = "";
        eventid = "";
        isreplace=false;
    }

    /**
     * Called from outside to change the event and parent-team filters. Any running refresh is
     * ended first, and a new one is started so page 1 is reloaded with the new values.
     */
    public void loadclass(String fatherteamid, String eventid) {
        this.fatherteamid = fatherteamid;
        this.eventid = eventid;
        replace.finishRefresh();
        replace.autoRefresh();
    }

    private void intoLisener() {
        adapter.setClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (!isreplace) {
                    Intent i = new Intent(getContext(), PlayListVideoActivity.class);
                    i.putExtra("api", API.getapponlinesportorgvideolist);
                    i.putExtra("gameid", gameid);
                    i.putExtra("orgid", id);
                    i.putExtra("title", "视频详情");
                    i.putExtra("eventclassid", eventclassid);
                    i.putExtra("memberid", "");
                    i.putExtra("eventid", eventid);
                    i.putExtra("fatherteamid", fatherteamid);
                    i.putExtra("gender", "");
                    i.putExtra("page", page);
                    i.putExtra("size", size);
                    i.putExtra("index", pos);
                    i.putExtra("videojson", JSON.toJSONString(adapter.list));
                    // Request code 1002 is the one onActivityResult checks before accepting a
                    // replacement list.
                    startActivityForResult(i, 1002);
                } else {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                }
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh and load-more set isreplace; taps wait until the list is merged.
                isreplace = true;
                intoNet();
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent and stepped back if it fails.
                page++;
                isreplace = true;
                intoNet();
            }
        });
    }

    private void intoNet() {
        Map map = new HashMap();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        map.put("gameid", gameid);
        map.put("orgid", id);
        map.put("eventclassid", eventclassid);
        map.put("eventid", eventid);
        map.put("fatherteamid", fatherteamid);
        // Each call takes a new number. A later call, for example one started by loadclass, raises
        // netseq, so the earlier callback then sees seq below netseq.
        final int seq = ++netseq;

        OkGo.<String>post(API.getapponlinesportorgvideolist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An answer to a request sent before the filters changed is dropped.
                        if (seq != netseq) {
                            return;
                        }
                        OnlineActiviteMainVideoPojo pojo = JSON.parseObject(response.body(), OnlineActiviteMainVideoPojo.class);
                        // A code other than "200" counts as failure: the page advanced by
                        // load-more is rolled back and the server message is shown.
                        if (pojo.getCode().equals("200")) {
                            // On page 1 the list is replaced, even by an empty list when nothing
                            // comes back. A later empty page leaves the list as it is, and page
                            // stays advanced.
                            if (pojo.getRes() != null && pojo.getRes().size() > 0) {
                                if (page == 1)
                                    adapter.upDate(pojo.getRes());
                                else adapter.addDate(pojo.getRes());
                            } else {
                                if (page == 1)
                                    adapter.upDate(new ArrayList<VideoListPojo>());
                            }

                        } else {
                            // Only pages above 1 are stepped back, so refresh failures keep page
                            // at 1. For example, load-more moves page 3 to 4, and this rollback
                            // returns it to 3.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            isreplace=false;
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
            if (requestCode == 1002) {

            }
            // A ReplaceVideo result with data replaces the grid's list with the player's list and
            // adopts its page, keeping the current page if none was sent. Parse errors are
            // swallowed.
            if (requestCode == 1002 && resultCode == PlayListVideoActivity.ReplaceVideo) {
                if (data != null) {
                    List<VideoListPojo> list = JSON.parseArray(data.getStringExtra("videojson"), VideoListPojo.class);
                    adapter.upDate(list);
                    page = data.getIntExtra("page", page);
                }
            }
        } catch (Exception e) {

        }
    }
}
