/*
 * Presenter for one video tab of the broadcast screen. It loads pages of videos for an item
 * through BroadcastMainVideoModel, shows them in a two-column grid, and drives refresh and
 * load-more on a SmartRefreshLayout. A page-1 response also replaces the cached BroadcastVideoPojo
 * rows for the same itemid, activityid and projectid in the application's greenDAO session. Like
 * flags are computed on a background thread from the comma-separated vote string, and then, on the
 * UI thread, the adapter is replaced for page 1 or appended for later pages. loadAdapter and
 * loadReplace must run before a response arrives, because the callbacks use adapter and replace
 * directly.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArraySet;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.BroadcastVideoPojoDao;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastMainVideoModel;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoPojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Adapter.BroadcastMainVideoAdapter;
import com.prilatro.main.BroadcastGymnasticsPack.View.Fragment.BroadcastMainVideoFragment;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BroadcastMainVideoPresenter extends BroadcastVideoBasePresenter {
    BroadcastMainVideoFragment videoFragment;
    BroadcastMainVideoAdapter adapter;
    BroadcastMainVideoModel mainVideoModel;
    SmartRefreshLayout replace;
    /**
     * This is the tab's position in the pager, set by the fragment and returned through getVppos.
     */
    int vppos;
    String itemid;
    String title;
    //报名号
    String activityid;
    //项目号
    String projectid;
    /**
     * The extras come from the host activity's intent, so the fragment must already be attached
     * when this presenter is built.
     */
    public BroadcastMainVideoPresenter(BroadcastMainVideoFragment videoFragment,int vppos,String itemid,String title) {
        this.videoFragment = videoFragment;

        Intent intent= videoFragment.getActivity().getIntent();
        activityid=intent.getStringExtra("activityid");
        projectid=intent.getStringExtra("projectid");
        mainVideoModel = new BroadcastMainVideoModel(activityid,projectid,"");
        this.vppos=vppos;
        this.itemid=itemid;
        this.title=title;
    }
    /**
     * The adapter is created once and reattached to each RecyclerView passed in, so its items
     * survive repeated calls.
     */
    public void loadAdapter(RecyclerView rv){
        if(adapter==null){
            adapter=new BroadcastMainVideoAdapter(new ArrayList<>(),this,title);
        }
        rv.setAdapter(adapter);
        // The grid has two columns, and a new layout manager is created on each call.
        rv.setLayoutManager(new GridLayoutManager(videoFragment.getActivity(),2));
    }

    public void loadReplace(SmartRefreshLayout replace) {
        this.replace=replace;
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh calls upDate and load-more calls addDate. The model tracks the page,
                // which the callback and loadPojo later read through getPage.
                mainVideoModel.upDate(itemid,getMyStringCallback());
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mainVideoModel.addDate(itemid,getMyStringCallback());
            }
        });
    }

    MyStringCallback myStringCallback;
    public MyStringCallback getMyStringCallback() {

        if (myStringCallback==null){
            myStringCallback=new MyStringCallback(){
                @Override
                public void onloadonSuccess(Response<String> response) {
                    BroadcastVideoPojo pojo= JSON.parseObject(response.body(),BroadcastVideoPojo.class);
                    if (pojo.getCode().equals("200")){
                        try {
                            // Only page 1 is cached. Rows matching all three keys are deleted one
                            // by one, then the response is stamped with the keys and inserted. Any
                            // database exception is swallowed, so the response is still shown.
                            if (mainVideoModel.getPage()==1){
                                //缓存第一页数据
                                List<BroadcastVideoPojo> items = BaseApplication.getmDaoSession().getBroadcastVideoPojoDao().queryBuilder().where(BroadcastVideoPojoDao.Properties.Schooltype.eq(itemid)).where(BroadcastVideoPojoDao.Properties.Activityid.eq(activityid))
                                        .where(BroadcastVideoPojoDao.Properties.Projectid.eq(projectid)).list();
                                if (items!=null&&items.size()>0){
                                    for (int i = 0; i < items.size(); i++) {
                                        BaseApplication.getmDaoSession().getBroadcastVideoPojoDao().delete(items.get(i));
                                    }
                                }
                                //删除成功之后再添加
                                pojo.setSchooltype(itemid);
                                pojo.setActivityid(activityid);
                                pojo.setProjectid(projectid);
                                BaseApplication.getmDaoSession().insert(pojo);
                            }
                        } catch (Exception e) {
                        }
                        loadPojo(pojo);
                    }else {
                        // Calls backPage on the model and shows the server message. Both
                        // indicators are stopped here because loadPojo will not run.
                        mainVideoModel.backPage();
                        Toast.makeText(getActivity(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        }catch (Exception e){}
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request also calls backPage. Status 500 shows the server-error
                    // string, and anything else shows the network-error string.
                    mainVideoModel.backPage();
                    try {
                        if(response.code() == 500){
                            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e){
                    }
                    try {
                        replace.finishRefresh();
                        replace.finishLoadMore();

                    }catch (Exception e){}
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            };

        }
        return myStringCallback;
    }

    /**
     * A response without res skips the adapter entirely and only stops the refresh and load-more
     * indicators.
     */
    private void loadPojo(final BroadcastVideoPojo updatePojo) {
        if (updatePojo.getRes()!=null){
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    //更新Adapter
                    try {
                        // With no vote string, every video gets like 0. Otherwise the votes are
                        // split on commas into a set, and a video is liked only if its schoolid is
                        // in that set; vote "a,b" gives 1 to videos with schoolid a or b and 0 to
                        // the rest.
                        if (MyTextUtils.isEmpty(updatePojo.getRes().getVote())){
                            //没有任何点赞
                            for (int i = 0; i < updatePojo.getRes().getVideolist().size(); i++) {
                                updatePojo.getRes().getVideolist().get(i).setLike(0);
                            }
                        }else {
                            //根据比对将值进行赋值
                            String[] vote=MyTextUtils.getNotNullString(updatePojo.getRes().getVote()).split(",");
                            //放入set中一会比对
                            Set<String> votetag=new ArraySet<>();
                            for (int i = 0; i < vote.length; i++) {
                                votetag.add(vote[i]);
                            }
                            for (int i = 0; i < updatePojo.getRes().getVideolist().size(); i++) {
                                //检查
                                if (votetag.contains(updatePojo.getRes().getVideolist().get(i).getSchoolid())){
                                    updatePojo.getRes().getVideolist().get(i).setLike(1);
                                }else {
                                    updatePojo.getRes().getVideolist().get(i).setLike(0);
                                }
                            }
                        }
                        // The adapter is updated on the UI thread because this code runs on the
                        // worker thread started above.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The page is read when this runnable runs, not when the
                                    // request was sent, and it decides between replacing and
                                    // appending.
                                    if (mainVideoModel.getPage()==1){
                                        //刷新
                                        adapter.upDate(updatePojo.getRes().getVideolist(),updatePojo.getRes().getEntrymode());
                                    }else {
                                        //加载
                                        adapter.addDate(updatePojo.getRes().getVideolist(),updatePojo.getRes().getEntrymode());
                                    }
                                    replace.finishRefresh();
                                    replace.finishLoadMore();
                                }catch (Exception e){
                                    try {
                                        replace.finishRefresh();
                                        replace.finishLoadMore();
                                    }catch (Exception e2){}
                                }
                            }
                        });
                    }catch (Exception e){
                        // Any failure while marking likes, such as a null video list, skips the
                        // adapter update and only stops the indicators on the UI thread.
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        replace.finishRefresh();
                                        replace.finishLoadMore();
                                    }catch (Exception e2){}
                                }
                            });
                        }catch (Exception e2){}
                    }
                }
            }.start();

        }else {
            //没有更新
            try {
                replace.finishRefresh();
                replace.finishLoadMore();
            }catch (Exception e){}
        }
    }



    public Fragment getVideoFragment() {
        return videoFragment;
    }

    @Override
    public Activity getActivity() {
        return videoFragment.getActivity();
    }

    /**
     * Returns 0 until loadAdapter has created the adapter.
     */
    public int getItemCount() {
        if (adapter==null){
            return 0;
        }
        return adapter.getItemCount();
    }

    /**
     * The single-argument form passes a like count of 1.
     */
    public void onItemLike(int position){
        onItemLike(position,1);
    }

    public void onItemLike(int position,int likes){
        // Positions at or past the current item count are ignored, and so are all calls made
        // before the adapter exists.
        if(adapter!=null&&adapter.getItemCount()>position){
            adapter.likeItem(position,likes);
        }
    }

    public void onPlayAdd(int position) {
        if(adapter!=null&&adapter.getItemCount()>position){
            adapter.addPlay(position);
        }
    }

    public int getVppos() {
        return vppos;
    }

    /**
     * autoRefresh shows the header and fires the layout's refresh listener, which, for the layout
     * passed to loadReplace, requests page data through upDate.
     */
    public void loadCache(SmartRefreshLayout videoAsyncRequest) {
        videoAsyncRequest.autoRefresh();
    }
}
