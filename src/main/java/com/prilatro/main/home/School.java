/*
 * Shows a paged list of schools near the user's stored coordinates, read either from a greenDAO
 * cache row keyed by region or from a POST to API.apiSchool2. onStart calls
 * replaceLocationMessage, which may first take a location fix and store lat/lng in Hawk, then
 * calls either replaceCacheDate or getSchool. replaceCacheDate serves the cached row unless
 * CacheUtils reports it should be cleared. getSchool fetches page one and rewrites the cache row.
 * Both paths fill the shared list behind RVAdapter and end in finishLoad, which settles the
 * refresh and empty-view state.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.SchoolPojoDao;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.SchoolPojo;
import com.prilatro.utils.CacheUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class School extends BaseActivity {


    @BindView(R.id.linFilter)
    LinearLayout linFilter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_f)
    RelativeLayout empty_f;
    /**
     * Sent as pageNumber. Every path that fetches resets it to 1 before calling, so in this class
     * getSchool always takes its first-page branch.
     */
    int pageindex = 1;
    /**
     * Backing list owned by mAdapter; cache and network results are written into this same
     * instance, and finishLoad reads its size to toggle empty_f.
     */
    ArrayList<SchoolPojo.ResBean> list=new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    RVAdapter mAdapter;
    boolean autoReplaceNeedLoc;//是否或许单点定位
    /**
     * Guards against opening several detail screens from quick repeated taps; cleared on a tap and
     * set again in onResume.
     */
    boolean cantMore = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_school);
        ButterKnife.bind(this);

        mAdapter = new RVAdapter(R.layout.sd_home_stadiums_items, list);
        autoReplaceNeedLoc = true;
        // The adapter's own empty view is attached but kept hidden; the visible empty state is
        // empty_f, driven by finishLoad.
        View nodata = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(nodata);
        mAdapter.getEmptyView().setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setSize(1));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-to-refresh takes a new location fix and skips the cache, so it always goes
                // to the network.
                replaceLocationMessage(true, false);
            }
        });
        // Stays disabled until the first finishLoad, so no pull can start before the initial load
        // ends.
        refreshLayout.setEnableRefresh(false);
        ArrayList permissionsList = getLocationByPermission();
        // A non-empty result shows the permission dialog and a toast, but loading still goes ahead
        // from onStart either way.
        if (permissionsList.size() > 0) {
            PermissionDialog dialog = new PermissionDialog(this, permissionsList);
            dialog.builder().show();
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * doGetLocation chooses between an asynchronous fix and the coordinates already in Hawk;
     * isCache chooses replaceCacheDate over getSchool. Coordinates are stored as strings because
     * getSchool reads them back as request parameters.
     */
    private void replaceLocationMessage(boolean doGetLocation, boolean isCache) {
        if (doGetLocation){
            BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
                @Override
                public void result(AMapLocation location) {
                    // a latitude of Double.MIN_VALUE means no fix; fall back to default coordinates
                    if(("" + location.getLatitude()).equals("4.9E-324")){
                        Hawk.put("lat", "39.011042");
                        Hawk.put("lng", "117.719731");
                    }else {
                        Hawk.put("lat", "" + location.getLatitude());
                        Hawk.put("lng", "" + location.getLongitude());
                    }
                    // Reset after the fix arrives, just before the load it triggers.
                    pageindex = 1;
                    if (isCache)replaceCacheDate();
                    else getSchool();
                }
            });
        }else {
            pageindex = 1;
            if (isCache)replaceCacheDate();
            else getSchool();
        }
    }

    @OnClick({R.id.linFilter, R.id.linBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linFilter:
                ARouter.getInstance()
                        .build("/home/school/search")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                break;
            case R.id.linBack:
                finish();
                break;
        }
    }

    private void replaceCacheDate() {
        try {
            // Looks up cached rows whose Address holds the current region id, using the same Hawk
            // key and default that getSchool writes with.
            final List<SchoolPojo> items = BaseApplication.getmDaoSession().getSchoolPojoDao().queryBuilder().where(SchoolPojoDao.Properties.Address.eq(Hawk.get("addressloc", "13"))).list();
            // A row without a cache-time record cannot be aged, so it is treated as a miss.
            if (items != null && items.size() > 0&&items.get(0).getCacheTimePojo() !=null) {
                // When CacheUtils.isClearHourCacheDao returns true for the row's stored time, the
                // cache is bypassed and the network is asked.
                if (CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getSchoolPojoDao(), items.get(0).getCacheTimePojo().getCacheTime(), items.get(0))) {
                    getSchool();
                } else {
                    // The cached items are swapped into the list 150 ms later, on a Handler bound
                    // to the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                School.this.list.clear();
                                mAdapter.loadMoreEnd();
                                mAdapter.loadMoreComplete();
                                // Only the first matching row's results are shown.
                                list.addAll(items.get(0).getRes());
                                mAdapter.notifyDataSetChanged();
                                finishLoad();
                            } catch (Exception e) {}
                        }
                    }, 150);
                }
            } else {
                getSchool();
            }
        } catch (Exception e) {
            getSchool();
        }
    }

    private void getSchool() {
        Map hashMap = new HashMap();
        // The defaults match the fallback coordinates that replaceLocationMessage stores when
        // there is no fix, so a missing value and a failed fix send the same point.
        hashMap.put("lng", Hawk.get("lng", "117.719731"));
        hashMap.put("lat", Hawk.get("lat", "39.011042"));
        hashMap.put("pageNumber", pageindex + "");
        // Fixed page size of 10 results.
        hashMap.put("pageCount", "10");
        hashMap.put("regionid",Hawk.get("addressloc","13"));

        OkGo.<String>post(API.apiSchool2)
                .tag(this)
                .params(hashMap)
                .execute(new MyStringCallback(getActivity(), true) {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            SchoolPojo pojo = JSON.parseObject(response.body(), SchoolPojo.class);
                            if (pojo.getCode().equals("200")) {
                                // A first page replaces the list, and only a non-empty first page
                                // overwrites the cache.
                                if (pageindex == 1) {
                                    list.clear();
                                    if(pojo.getRes()!=null&&pojo.getRes().size()>0){
                                        try{
                                            // This local list shadows the field: it holds the
                                            // database rows for the region, not the adapter data.
                                            List<SchoolPojo>  list = BaseApplication.getmDaoSession().getSchoolPojoDao().queryBuilder().where(SchoolPojoDao.Properties.Address.eq(hashMap.get("regionid"))).list();
                                            if(list !=null&&list.size() >0){
                                                for (int i = 0; i < list.size(); i++) {
                                                    // Old rows for the region are deleted first, so the
                                                    // lookup in replaceCacheDate finds only the row
                                                    // inserted below.
                                                    BaseApplication.getmDaoSession().getSchoolPojoDao().delete(list.get(i));
                                                }
                                            }
                                            BaseCacheTimePojo baseCacheTimePojo = new BaseCacheTimePojo();
                                            baseCacheTimePojo.setCacheTime(System.currentTimeMillis());
                                            // The row is stamped with the region id and the
                                            // current time, which replaceCacheDate later uses to
                                            // match and age it.
                                            pojo.setAddress((String) hashMap.get("regionid"));
                                            pojo.setCacheTimePojo(baseCacheTimePojo);
                                            BaseApplication.getmDaoSession().getSchoolPojoDao().insertOrReplace(pojo);
                                        }catch (Exception e){
                                        }
                                    }
                                }
                                // Back on the field list. A null result leaves it empty, which
                                // finishLoad turns into the empty_f view.
                                if (pojo.getRes() != null) list.addAll(pojo.getRes());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string; any other failure shows the
                        // network-error string.
                        if (response.code() == 500)
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the loading dialog and the refresh
                        // state are always cleared.
                        finishLoad();
                    }
                });
    }

    private void finishLoad() {
        dismissLoading();

        try {
            // Ends load-more on the adapter; this path never loads further pages.
            mAdapter.loadMoreEnd();
            mAdapter.loadMoreComplete();

            refreshLayout.finishRefresh();

            refreshLayout.finishLoadMore();
            // Pull-to-refresh is only enabled from here, after the first load has finished.
            refreshLayout.setEnableRefresh(true);

        } catch (Exception e) {

        }
        try {
            // For example, an empty cached result or a failed first request leaves list empty and
            // shows empty_f.
            empty_f.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms row taps when the user returns, for example from SchoolDetail.
        cantMore = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the first onStart asks for a fix; later starts, such as coming back from search or
        // detail, reuse the stored coordinates and try the cache first.
        replaceLocationMessage(autoReplaceNeedLoc, true);
        autoReplaceNeedLoc = false;
    }

    @Override
    public String getActivityName() {
        return "全部学校列表页";
    }

    public class RVAdapter extends BaseQuickAdapter<SchoolPojo.ResBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, ArrayList<SchoolPojo.ResBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(final BaseViewHolder helper, final SchoolPojo.ResBean item) {
            // Score is shown with one decimal, for example 3.96 gives "4.0", followed by the 分
            // suffix; the rating bar receives the raw value.
            DecimalFormat df = new DecimalFormat("0.0");
            String scorestr = df.format(item.getScore());
            helper
                    .setText(R.id.tvName, item.getName())
                    .setText(R.id.tvAddress, item.getAddress())
                    .setText(R.id.tvScore,scorestr + "分")
                    .setText(R.id.tvDistance, item.getDistance());
            RatingBar ratingBar = helper.getView(R.id.ratingBar_school);
            ratingBar.setmClickable(false);
            ratingBar.setStar(item.getScore());

            View no_public = helper.getView(R.id.no_public);
            // A status of "0" shows the no_public badge; any other value hides it.
            if (item.getStatus().equals("0")) {
                no_public.setVisibility(View.VISIBLE);
            } else {
                no_public.setVisibility(View.GONE);
            }
            ImageView ivshow = helper.getView(R.id.ivNews);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.drawable.sd_default).fallback(R.drawable.sd_default).error(R.drawable.sd_default);
            Glide.with(School.this)
                    .load(item.getStadiumfacepath())
                    .apply(requestOptions)
                    .into(ivshow);
            // The flag label appears on the first row only.
            helper.getView(R.id.flag_tv).setVisibility(helper.getAdapterPosition()==0?View.VISIBLE:View.GONE);

            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first tap clears cantMore, so further taps do nothing until onResume.
                    if (cantMore) {
                        cantMore = false;
                        Intent intent = new Intent(getContext(), SchoolDetail.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
