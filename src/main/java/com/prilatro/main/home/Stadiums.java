/*
 * Lists venues through a paged POST request, and lets the user narrow the list to one sport class
 * chosen in a filter panel. The sport classes load once in onCreate into StadiumsAdapter, whose
 * selections reach this activity through onImageChanager and toggle the sportclass string.
 * getStadiums sends the position, region, sportclass and pageindex. Refresh, the submit button and
 * the first onStart reset pageindex to 1, and load-more increments it. Page 1 replaces the list
 * while later pages are appended. canreplace limits the reload in onStart to the first start and
 * to a return after a venue was opened.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.pojo.StadiumsPojo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Stadiums extends BaseActivity implements StadiumsChanager {
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.linFilter)
    LinearLayout linFilter;
    /**
     * Page number, starting at 1 and sent as pageNumber; load-more increments it before it sends
     * the request.
     */
    int pageindex = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lyXiangmu)
    RelativeLayout lyXiangmu;

    StadiumsAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    /**
     * Passed to RVAdapter as its data, so clearing or appending here and then calling
     * notifyDataSetChanged updates rv.
     */
    ArrayList<StadiumsPojo.ResBean> list = new ArrayList<>();
    ArrayList<SportClassPojo.ResBean> class_list = new ArrayList<>();
    SportClassPojo sportClassPojo;
    /**
     * An empty string means no sport filter; otherwise it holds the id of the one selected class.
     */
    String sportclass = "";
    RVAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_stadiums);
        ButterKnife.bind(this);
        getSportClass();
        // Created before any result has arrived; its rows come from list.
        mAdapter = new RVAdapter(R.layout.sd_home_stadiums_items, list);
        // Makes the first onStart load page 1; onCreate itself does not load the venues.
        canreplace = true;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Starts empty; getSportClass fills it through upDate when its response arrives.
        adapter = new StadiumsAdapter(this, new ArrayList<SportClassPojo.ResBean>(), this);
        recyclerView.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        View view = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(view);
        // The empty view stays hidden until the first response, so the no-data view does not show
        // during the first load.
        mAdapter.getEmptyView().setVisibility(View.GONE);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setSize(1));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh starts again from page 1, so the success handler clears the list before
        // it adds rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                getStadiums();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageindex++;
                getStadiums();
            }
        });
    }

    /**
     * Set to true in onCreate and when a venue row is opened. onStart resets it, so a return from
     * the detail page reloads page 1 and other restarts don't.
     */
    boolean canreplace;

    @Override
    protected void onStart() {
        super.onStart();
        if (canreplace) {
            canreplace = false;
            pageindex = 1;
            getStadiums();
        }
    }

    /**
     * While the filter panel is open, back closes it and shows the list again instead of leaving
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (lyXiangmu.getVisibility() == View.VISIBLE) {
            lyXiangmu.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else super.onBackPressed();
    }

    @OnClick({R.id.linBack, R.id.linFilter, R.id.tvSumit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                onBackPressed();
                break;
            case R.id.linFilter:
                // The filter button switches between the panel and the list, showing one and
                // hiding the other.
                if (lyXiangmu.getVisibility() == View.VISIBLE) {
                    lyXiangmu.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                } else {
                    lyXiangmu.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
                break;
            // Submit hides the panel and reloads page 1 with the current sportclass.
            case R.id.tvSumit:
                lyXiangmu.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                pageindex = 1;
                getStadiums();
                break;
        }
    }


    /**
     * Tapping the selected class again clears the filter, and any other class replaces it. For
     * example, with sportclass "3", id "3" gives "" and id "5" gives "5". The list is reloaded
     * only on submit.
     */
    @Override
    public void onImageChanager(int position, String id) {
        try {
            if (sportclass.equals(id)) {
                sportclass = "";
            } else {
                sportclass = id;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each request sends the position and region stored in Hawk, with fixed fallback values when
     * nothing is stored.
     */
    private void getStadiums() {
        showLoading();
        Map<String, String> params = new HashMap<>();

        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("sportclass", sportclass);
        params.put("regionid", Hawk.get("addressloc", "13"));
        params.put("pageNumber", pageindex + "");
        PostRequest request = OkGo.<String>post(API.apiStadiums)
                .tag(this);
        request.params(params);
        request.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Both finish calls run on success and on error, so whichever of refresh and
                // load-more was running stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoading();
                StadiumsPojo pojo = JSON.parseObject(response.body(), StadiumsPojo.class);
                // Only code "200" changes the list. Page 1 replaces it and any later page is
                // appended, so after page 2 it holds the rows of page 1 followed by those of page
                // 2.
                if (pojo != null && pojo.getCode().equals("200")) {
                    if (pageindex == 1) list.clear();
                    list.addAll(pojo.getRes());
                    mAdapter.notifyDataSetChanged();
                }
                // Shown after every response; the adapter displays it only while list is empty.
                mAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoading();
                try {
                    mAdapter.getEmptyView().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loads the class list once. An empty body is ignored, code 200 fills the filter adapter, and
     * any other code shows the server's message in a toast.
     */
    private void getSportClass() {
        Map<String, String> params = new HashMap<>();
        PostRequest request = OkGo.<String>post(API.apiSportClass)
                .tag(this);
        request.params(params);
        request.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if (MyTextUtils.isEmpty(response.body())) return;
                sportClassPojo = JSON.parseObject(response.body(), SportClassPojo.class);
                if (sportClassPojo.getCode().equals("200")) {
                    adapter.upDate(sportClassPojo.getRes());
                } else {
                    Toast.makeText(Stadiums.this, "" + sportClassPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server error text; any other failure shows the network error
                // text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        canreplace = false;
        super.onDestroy();
    }

    /**
     * Binds one venue row; the click listener is set again each time a row is bound, so it always
     * uses the current item.
     */
    public class RVAdapter extends BaseQuickAdapter<StadiumsPojo.ResBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, @Nullable ArrayList<StadiumsPojo.ResBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StadiumsPojo.ResBean item) {
            // The score is shown with one decimal, so 3.67 shows as 3.7 followed by 分.
            DecimalFormat df = new DecimalFormat("0.0");
            String score = df.format(item.getScore());
            baseViewHolder.setText(R.id.tvName, item.getName())
                    .setText(R.id.tvAddress, item.getAddress())
                    .setText(R.id.tvScore, score + "分")
                    .setText(R.id.tvDistance, item.getDistance());
            View lyOlny = baseViewHolder.getView(R.id.no_public);
            // Status "0" shows the no_public marker and any other value hides it, which also
            // resets rows that are reused.
            if (item.getStatus().equals("0")) {
                lyOlny.setVisibility(View.VISIBLE);
            } else {
                lyOlny.setVisibility(View.GONE);
            }
            RatingBar ratingBar = (RatingBar) baseViewHolder.getView(R.id.ratingBar_school);
            ratingBar.setmClickable(false);
            // If the score can't be converted to a float, the stars fall back to 5.
            try {
                ratingBar.setStar(Float.valueOf(item.getScore()));
            } catch (Exception e) {
                ratingBar.setStar(5);
            }
            TextView flag_tv = baseViewHolder.getView(R.id.flag_tv);
            flag_tv.setVisibility(View.INVISIBLE);
            ImageView ivNews = baseViewHolder.getView(R.id.ivNews);
            // Images are scaled to 300 by 300 with rounded corners of 20 pixels; the default
            // drawable is shown while loading, for a null URL and on failure.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            Glide.with(Stadiums.this).load(item.getStadiumfacepath()).apply(options).into(ivNews);
            baseViewHolder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail route with the venue's id. The canreplace flag set below
                    // makes this list reload page 1 when the activity starts again.
                    ARouter.getInstance().build("/home/stadiums/detail")
                            .withString("id", item.getId())
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                    canreplace = true;
                }
            });
        }
    }

    @Override
    public String getActivityName() {
        return "场馆场地列表页";
    }
}
