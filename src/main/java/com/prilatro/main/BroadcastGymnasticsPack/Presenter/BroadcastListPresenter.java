/*
 * Drives a list screen. It shows a loading state and serves the first page from a local database
 * cache when one passes the cache check; otherwise it asks the model for page 1. Pull-to-refresh
 * resets to page 1 and load-more advances a page. One lazily built callback handles every reply:
 * page 1 replaces the adapter contents and rewrites the cache, later pages append, and failures
 * step the page back and show a toast. loadAdapter must run before any data arrives, because both
 * the cache path and the callback write to the adapter.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastListModel;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastLsitPojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Adapter.BoradcastListAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.CacheUtils;

import java.util.List;

public class BroadcastListPresenter {
   BaseActivity activity;
   BroadcastListModel model;
    MyStringCallback callback;
    SmartRefreshLayout replace;
    BoradcastListAdapter adapter;
    View.OnClickListener clickListener;

    public BroadcastListPresenter(BaseActivity activity){
        this.activity=activity;
        model=new BroadcastListModel();
    }

    public void firstloadMessage(){
        activity.showLoading();
        // The callback must exist before replaceCacheDate runs, because its fallback hands the
        // callback to the model.
        if (callback==null){
            loadCallBack();
        }
        replaceCacheDate();
    }
    public void replaceCacheDate(){
        try {
            List<BroadcastLsitPojo>list=BaseApplication.getmDaoSession().getBroadcastLsitPojoDao().queryBuilder().list();
            // Only the first row is checked, since the callback deletes all rows before inserting.
            // An empty table, a row without results or time, or a true result from
            // isClearHourCacheDao each fall through to a network request.
            if (list!=null&&list.size()>0&&list.get(0).getRes()!=null&&list.get(0).getCacheTimePojo()!=null
                    &&!CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getBroadcastLsitPojoDao(),
                    list.get(0).getCacheTimePojo().getCacheTime(),list.get(0))
            ){
                adapter.update(list.get(0).getRes());
                // No request is made on this path, so no onFinish will run; finishLoad is called
                // here to end the loading state.
                finishLoad();
            }else{
                model.upDate(callback);
            }
        }catch (Exception e){
            // Any failure while reading the cache falls back to loading page 1 from the network.
            model.upDate(callback);
        }

    }




    public void setReplace(SmartRefreshLayout replace) {
        this.replace=replace;
       replace.setRefreshHeader(new ClassicsHeader(replace.getContext()));
       replace.setRefreshFooter(new ClassicsFooter(replace.getContext()));
       replace.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               if (callback==null){
                   loadCallBack();
               }
               model.upDate(callback);
           }
       });
       replace.setOnLoadMoreListener(new OnLoadMoreListener() {
           @Override
           public void onLoadMore(RefreshLayout refreshLayout) {
               if (callback==null){
                   loadCallBack();
               }
               model.addPage(callback);
           }
       });
    }


    private MyStringCallback loadCallBack(){
        callback=new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                BroadcastLsitPojo pojo=JSON.parseObject(response.body(),BroadcastLsitPojo.class);
               // The code is compared as text. A non-200 reply steps the page back, so after page
               // 2 fails the page returns to 1, and the next load-more asks for page 2 again.
               if ("200".equals(pojo.getCode())){
                   if (pojo.getRes()!=null){
                       if (model.getPage()==1){
                           if (pojo.getRes()!=null&& pojo.getRes().size()>0){
                               try {
                                   // Deleting before inserting keeps a single cached row, which is
                                   // the row replaceCacheDate reads at index 0. An empty page 1
                                   // leaves the previous cache in place.
                                   BaseApplication.getmDaoSession().getBroadcastLsitPojoDao().deleteAll();
                                   BaseCacheTimePojo pojo1=new BaseCacheTimePojo();
                                   pojo1.setCacheTime(System.currentTimeMillis());
                                   pojo.setCacheTimePojo(pojo1);
                                   BaseApplication.getmDaoSession().getBroadcastLsitPojoDao().insertOrReplace(pojo);
                               }catch (Exception e){

                               }


                           }
                           // Runs even when the cache write failed, because that exception is
                           // swallowed above.
                           adapter.update(pojo.getRes());
                       }else{
                           adapter.addDate(pojo.getRes());
                       }
                   }
               }else{
                   model.backPage();
                   Toast.makeText(activity,""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                model.backPage();
                // Status 500 shows the server error text; any other failure shows the network
                // error text.
                if (response.code()==500){
                    Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(activity, activity.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the refresh and load-more
                // indicators stop either way.
                finishLoad();
            }
        };
        return callback;
    }

    private void finishLoad(){
        try {
            // Both are finished because the method does not know which gesture started the load.
            // Exceptions, such as when setReplace was never called, are ignored so the loading
            // dialog still closes.
            replace.finishRefresh();
            replace.finishLoadMore();
        }catch (Exception e){

        }

        if (activity!=null){
            activity.dismissLoading();
        }
    }

    public void loadAdapter(RecyclerView r){
        r.setAdapter(adapter=new BoradcastListAdapter(activity));
        r.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
    }
    public View.OnClickListener getClickListener() {
        if (clickListener==null){
            loadClickLisener();
        }
        return clickListener;
    }

    private void loadClickLisener(){
        clickListener=new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (v.getId()==R.id.add){
                    activity.onBackPressed();
                }
            }
        };
    }
}
