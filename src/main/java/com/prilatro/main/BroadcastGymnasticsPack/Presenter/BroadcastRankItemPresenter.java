/*
 * Drives one ranking list: a pull-to-refresh layout triggers page requests on the shared
 * BroadcastRankModel, and one callback either replaces the adapter contents and the locally cached
 * copy on page 1 or appends later pages. The cache is a greenDao table keyed by activity id,
 * project id and type. loadcacheDate reads it to fill the list and the "updated at" label before
 * any network call, and falls back to an automatic refresh when nothing is cached. getAdapter
 * creates the adapter lazily, and responses and cached data reach the list only once it exists, so
 * callers fetch the adapter before loading.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.BroadcastRankItemPojoDao;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseApplication;
import com.prilatro.baseclass.L;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastRankModel;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastRankItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.View.Adapter.BroadcastRankItemAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BroadcastRankItemPresenter {
    Activity activity;
    BroadcastRankModel model;
    BroadcastRankItemAdapter adapter;

    String activityid;
    String projectid;
    String type;
    /**
     * flag goes to the model, which supplies the activity and project ids used as cache keys; type
     * is the third key and is also sent with every page request.
     */
    public BroadcastRankItemPresenter(Activity activity,String flag,String type) {
        this.activity = activity;
        this.type = type;
        model = new BroadcastRankModel(activity, flag);
        activityid = model.getActivityid();
        projectid = model.getProjectid();
    }
    /**
     * The same callback instance serves both refresh and load-more, and it tells the two apart
     * only by the model's current page number.
     */
    public void loadItemReplace(SmartRefreshLayout replace,TextView update){
        MyStringCallback myStringCallback = new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                BroadcastRankItemPojo broadcastRankPojo = JSON.parseObject(response.body(), BroadcastRankItemPojo.class);
                // Only the code "200" counts as success; any other code shows the server message
                // as a toast and leaves the list untouched.
                if (broadcastRankPojo.getCode().equals("200")){
                    // If getAdapter has not been called yet, a successful response is dropped
                    // without any feedback.
                    if (adapter!=null) {
                        // One timestamp is both stored as the cache row's replace time and shown
                        // in the label, so a later cache load shows the same time.
                        long l = System.currentTimeMillis();
                        if (model.getPage()==1){
                            // first page replaces the cached copy for this activity/project/type
                            try {
                                // Every cached row for this key is deleted before the insert,
                                // leaving one row per key; database failures are swallowed so the
                                // label and list below still update.
                                List<BroadcastRankItemPojo> list = BaseApplication.getmDaoSession().getBroadcastRankItemPojoDao().queryBuilder()
                                        .where(BroadcastRankItemPojoDao.Properties.Activityid.eq(activityid))
                                        .where(BroadcastRankItemPojoDao.Properties.Projectid.eq(projectid))
                                        .where(BroadcastRankItemPojoDao.Properties.Typecode.eq(type))
                                        .list();
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        BaseApplication.getmDaoSession().getBroadcastRankItemPojoDao().delete(list.get(i));
                                    }
                                }
                                // The response object itself becomes the cache row, stamped with
                                // the three keys that loadcacheDate queries by.
                                broadcastRankPojo.setTypecode(type);
                                broadcastRankPojo.setActivityid(activityid);
                                broadcastRankPojo.setProjectid(projectid);
                                broadcastRankPojo.setReplacetime(l);
                                BaseApplication.getmDaoSession().getBroadcastRankItemPojoDao().insert(broadcastRankPojo);
                            }catch (Exception e){
                            }
                            try {
                                update.setText("更新于 " + TimeUtils.longToString(l, "yyyy-MM-dd HH:mm"));
                            }catch (Exception e){
                                L.e("onSuccess错误: "+e.getMessage() );
                                StackTraceElement[] stackTrace = e.getStackTrace();
                                for (StackTraceElement stackTraceElement : stackTrace) {
                                    L.e("onSuccess错误: "+stackTraceElement.getClassName()+"//"+stackTraceElement.getLineNumber() );
                                }
                            }
                            // Page 1 replaces the adapter's data; any later page is appended.
                            adapter.upDate(broadcastRankPojo.getRes());
                        }else {
                            adapter.addDate(broadcastRankPojo.getRes());
                        }}
                }else {
                    // Concatenating with an empty string avoids passing null; a null message is
                    // shown as the text "null".
                    Toast.makeText(activity,""+broadcastRankPojo.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // HTTP 500 maps to the server-error text and every other failure to the
                    // network-error text; a failure while showing the toast is ignored.
                    if (response.code()==500){
                        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Both spinners are stopped whichever action started the request, since one
                    // callback serves both.
                    replace.finishRefresh();//结束刷新
                    replace.finishLoadMore();
                }catch (Exception e){
                }
            }
        };

        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                model.upDate(myStringCallback,type);
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                model.addDate(myStringCallback,type);
            }
        });
        // Load-more starts disabled here, so only page-1 refreshes run unless other code enables
        // it.
        replace.setEnableLoadMore(false);
    }

    /**
     * Shows the first cached row for this key, normally the only one because page-1 loads delete
     * older rows. If the query fails or finds nothing, or the adapter is missing (the dereference
     * lands in the outer catch), autoRefresh fires the refresh listener installed by
     * loadItemReplace.
     */
    public void loadcacheDate(SmartRefreshLayout replace,TextView update){
        try {
            List<BroadcastRankItemPojo> list = BaseApplication.getmDaoSession().getBroadcastRankItemPojoDao().queryBuilder()
                    .where(BroadcastRankItemPojoDao.Properties.Activityid.eq(activityid))
                    .where(BroadcastRankItemPojoDao.Properties.Projectid.eq(projectid))
                    .where(BroadcastRankItemPojoDao.Properties.Typecode.eq(type))
                    .list();
            if (list != null && list.size() > 0) {
                try {
                    update.setText("更新于 " + TimeUtils.longToString(list.get(0).getReplacetime(), "yyyy-MM-dd HH:mm"));
                }catch (Exception e){
                }
                adapter.upDate(list.get(0).getRes());
            }else {
                replace.autoRefresh();
            }
        }catch (Exception e){
            replace.autoRefresh();
        }
    }

    /**
     * Lazily creates the adapter with an empty list and this presenter; later calls return the
     * same instance.
     */
    public BroadcastRankItemAdapter getAdapter() {
        if (adapter == null){
            adapter = new BroadcastRankItemAdapter(new ArrayList<>(),this);
        }
        return adapter;
    }
    /**
     * Reports zero before the adapter exists rather than creating it.
     */
    public int getItemCount() {
        if (adapter == null){
            return 0;
        }else {
            return adapter.getItemCount();
        }
    }
    public Activity getActivity() {
        return activity;
    }
}
