/*
 * A fragment that shows a paged, two-column grid of videos and lets the user refresh or load more
 * from the server. The host calls loadclass to set the class, project and gender filters. All
 * loading goes through the refresh layout's listeners, which set page and isreplace and then call
 * intoNet. intoNet numbers each request so that only the newest answer changes the adapter.
 * Tapping a video opens the player with the current list, filters and page. The player's result
 * replaces the list and page here.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack;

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

public class SelectParentingProjectVideoFragment extends BaseFragmentByAll {
    SmartRefreshLayout replace;
    RecyclerView rv;
    SelectParentingProjectVideoAdapter adapter;
    String id;//机构id
    String gameid;
    String eventclassid;
    String fatherteamid;//班级父id
    String eventid;//项目id
    String genderid;//性别
    int page;//页码
    int size;//每页多少条
    boolean isreplace;//是否正在刷新
    boolean needreplace;//是否需要刷新
    /**
     * Raised once per request in intoNet. A callback that captured an older number finds a
     * mismatch and does nothing with its body.
     */
    int netseq;//最新请求的序号
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace,container,false);
        // The order matters: intoDate needs rv from intoView, and intoLisener needs the adapter
        // that intoDate creates.
        intoView(view);
        intoDate();
        intoLisener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here, after the listeners exist, so the autoRefresh below fires
        // onRefresh with gameid, orgid and eventclassid set; a missing key becomes an empty
        // string.
        Bundle bundle=getArguments();
        id=bundle.getString("id","");
        gameid=bundle.getString("gameid","");
        eventclassid=bundle.getString("eventclassid","");
        replace.autoRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void intoView(View view) {
        replace=view.findViewById(R.id.replace);
        rv=view.findViewById(R.id.rv);
    }

    private void intoDate() {
        needreplace=true;
        adapter=new SelectParentingProjectVideoAdapter(getActivity(),new ArrayList<>());
        rv.setAdapter(adapter);
        // The layout manager is a grid of two columns.
        rv.setLayoutManager(new GridLayoutManager(getContext(),2));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        page=1;
        // Sent as pageCount, so each request asks for up to 40 videos.
        size=40;
        fatherteamid="";
        eventid="";
        genderid="";
        isreplace=false;
    }
    /**
     * Empty strings mean no filter for that field. The new values take effect in the request
     * started by autoRefresh.
     */
    public void loadclass(String fatherteamid,String eventid,String genderid){
        this.fatherteamid=fatherteamid;
        this.eventid=eventid;
        this.genderid=genderid;
        // Any refresh still running is ended first so autoRefresh can start a new one with the new
        // filters; the older request's answer is then dropped by the sequence check.
        replace.finishRefresh();
        replace.autoRefresh();
    }
    private void intoLisener() {
        //加载视频详情
        adapter.setClick(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // isreplace is set by refresh and load-more. Taps are refused while the list is
                // being replaced or extended.
                if (!isreplace) {
                    Intent intent = new Intent(getContext(), PlayListVideoActivity.class);
                    intent.putExtra("api",API.getapponlinesportorgvideolist);
                    intent.putExtra("gameid",gameid);
                    intent.putExtra("orgid",id);
                    intent.putExtra("title","视频详情");
                    intent.putExtra("eventclassid",eventclassid);
                    intent.putExtra("memberid","");

                    // The paging state and filters go with the list so the player can keep loading
                    // the same query from where this screen stopped.
                    intent.putExtra("page",page);
                    intent.putExtra("size",size);
                    intent.putExtra("fatherteamid",fatherteamid);
                    intent.putExtra("gender",genderid);
                    intent.putExtra("eventid",eventid);

                    intent.putExtra("index",position);
                    // The whole list loaded so far is sent as JSON, and index marks the tapped
                    // item within it.
                    intent.putExtra("videojson",JSON.toJSONString(adapter.list));
                    startActivityForResult(intent,1002);
                }else {
                    Toast.makeText(getContext(),"请稍等", Toast.LENGTH_SHORT).show();
                }
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, which makes the answer replace the list.
                page=1;
                isreplace=true;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, the failure paths
                // lower it again. For example, 3 becomes 4 and then 3 again on error.
                page++;
                isreplace=true;
                intoNet();
            }
        });
    }

    private void intoNet() {
        Map<String,String> map=new HashMap<>();
        map.put("pageNumber",page+"");
        map.put("pageCount",""+size);
        map.put("gameid",gameid);
        map.put("orgid",id);
        map.put("eventclassid",eventclassid);
        map.put("gender",genderid);
        map.put("eventid",eventid);
        map.put("fatherteamid",fatherteamid);
        // seq stays with this callback, while netseq moves on if another request starts before the
        // answer arrives.
        final int seq=++netseq;
        OkGo.<String>post(API.getapponlinesportorgvideolist).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An answer to a request sent before the filters changed is dropped.
                if (seq!=netseq){
                    return;
                }
                OnlineActiviteMainVideoPojo pojo=JSON.parseObject(response.body(),OnlineActiviteMainVideoPojo.class);
                // The code is compared as the string "200". Any other code shows the server
                // message and leaves the list unchanged.
                if (pojo.getCode().equals("200")){
                    if (pojo.getRes()!=null&&pojo.getRes().size()>0){
                        // Page 1 replaces the adapter's contents; any later page is appended.
                        if (page==1){
                            adapter.upDate(pojo.getRes());
                        }else {
                            adapter.addDate(pojo.getRes());
                        }
                    }else {
                        // An empty first page clears the grid. An empty later page leaves the list
                        // as it is and the page stays raised.
                        if (page==1){
                            adapter.upDate(new ArrayList<>());
                        }
                    }
                }else {
                    // A non-200 code on a later page lowers page, so the next load-more asks for
                    // the same page again.
                    if (page>1){
                        page--;
                    }
                    Toast.makeText(getContext(),""+pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as for a non-200 code; page 1 is never lowered below 1.
                if (page>1){
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // onFinish runs after success or error, including a dropped stale answer. It
                    // clears the busy flag and stops both the refresh and load-more indicators;
                    // any exception here is ignored.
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
        // 1002 is the request code used when the player is opened from onItemClick.
        if (requestCode==1002){
            try {
                if (resultCode==PlayListVideoActivity.ReplaceVideo&&data!=null){
                    adapter.upDate(JSON.parseArray(data.getStringExtra("videojson"),VideoListPojo.class));
                    // The page comes back from the player, so a later load-more continues after
                    // what the player loaded; if the extra is absent, the current page is kept.
                    page=data.getIntExtra("page",page);
                }
            } catch (Exception e) {

            }
        }
    }
}
