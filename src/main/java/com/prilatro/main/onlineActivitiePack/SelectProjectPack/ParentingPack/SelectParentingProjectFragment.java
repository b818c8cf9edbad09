/*
 * Loads and pages the ranking list for the ranking tab, 40 rows a page, through a pull-to-refresh
 * layout. Arguments are read in onViewCreated, and autoRefresh then fires the refresh listener,
 * which resets to page 1 and calls intoNet. The activity's loadclass changes the grade, event and
 * gender filters and starts a fresh refresh. Each request gets a number from netseq so that only
 * the reply to the latest request changes the list.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack;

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

public class SelectParentingProjectFragment extends BaseFragmentByAll {
    SmartRefreshLayout replace;
    RecyclerView rv;
    SelectParentingProjectAdapter adapter;

    /**
     * The page number last asked for; load-more raises it before the request, and a failed request
     * lowers it again.
     */
    int page;
    int netseq;//最新请求的序号
    int size;
    String id ,gameid,eventclassid,fatherteamid,eventid,genderid;//id:orgid
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are set up and the filters set to empty strings here, before onViewCreated
        // reads the arguments.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
        intoView(view);
        intoDate();
        intoLisener();
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Absent keys become empty strings, so the request never sends a null for these.
        id = bundle.getString("id","");
        gameid = bundle.getString("gameid","");
        eventclassid = bundle.getString("eventclassid","");
        // The arguments must be read before this call, because the refresh it starts sends them at
        // once.
        replace.autoRefresh();
    }

    private void intoView(View view) {
        replace = (SmartRefreshLayout) view.findViewById(R.id.replace);
        rv = (RecyclerView) view.findViewById(R.id.rv);
    }

    private void intoDate() {
        adapter = new SelectParentingProjectAdapter(getActivity(),new ArrayList<>());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));

        page = 1;
        size = 40;

        fatherteamid = "";
        eventid = "";
        genderid = "";
    }

    /**
     * Stores the new filters, then ends any refresh in progress and starts a new one. The refresh
     * resets the page to 1, and the reply check in intoNet drops answers to older requests. Any
     * exception here is ignored.
     */
    public void loadclass(String fatherteamid,String eventid,String genderid){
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
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 2 loaded, load-more asks for page 3; if that request
                // fails, page goes back to 2, so the next load-more asks for 3 again.
                page++;
                intoNet();
            }
        });
    }

    private void intoNet(){
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber",page+"");
        map.put("pageCount",size+"");
        map.put("pageNumber",page+"");
        map.put("pageCount",size+"");
        map.put("orgid",id);
        map.put("gameid",gameid);
        map.put("eventclassid",eventclassid);
        map.put("gender",genderid);
        map.put("eventid",eventid);
        map.put("fatherteamid",fatherteamid);
        // The reply callback keeps its own number, so it can tell whether a newer request was sent
        // while it waited.
        final int seq = ++netseq;
        OkGo.<String>post(API.getapponlinesportusersortlist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An answer to a request sent before the filters changed is dropped.
                        if (seq != netseq) {
                            return;
                        }
                        // Both are ended, because the same reply can answer either a
                        // pull-to-refresh or a load-more.
                        replace.finishRefresh();
                        replace.finishLoadMore();

                        ProjectRankPojo pojo = JSON.parseObject(response.body(),ProjectRankPojo.class);
                        if(pojo.getCode().equals("200")){
                            // On page 1 the rows are replaced, and on later pages they are
                            // appended.
                            if(pojo.getRes()!=null&&pojo.getRes().size()>0){
                                if(page==1){
                                    adapter.upDate(pojo.getRes());
                                }else{
                                    adapter.addDate(pojo.getRes());
                                }
                            }else{
                                // An empty page 1 clears the list, while an empty later page
                                // leaves the rows already shown.
                                if(page==1){
                                    adapter.upDate(new ArrayList<ProjectRankPojo.ResBean>());
                                }
                            }
                        }else{
                            // A server-side failure undoes the page step, so the page is never
                            // lowered below 1.
                            if(page>1){
                                page--;
                            }
                            Toast.makeText(getContext(), pojo.getMsg()+"",Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onError(Response<String> response) { super.onError(response);
                        if(page>1){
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
