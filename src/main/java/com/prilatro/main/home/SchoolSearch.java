/*
 * Activity for searching school venues by keyword. The IME search action, the search button and
 * pull-to-refresh all call getSchool. getSchool posts the stored location, region and keyword to
 * the school API and replaces the shared list, which backs the adapter. It then shows the no-data
 * overlay when the list ends up empty. Each result row links to SchoolDetail, and the cantMore
 * flag, reset in onResume, lets one tap start it.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SchoolPojo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SchoolSearch extends BaseActivity {
    RecyclerView rv;
    /**
     * Starts at 1 and rises by one after each successful response; it is not sent with the
     * request.
     */
    int pageindex = 1;
    RVAdapter mAdapter;
    /**
     * Backing list handed to RVAdapter, so changing it and calling notifyDataSetChanged updates
     * the rows.
     */
    ArrayList<SchoolPojo.ResBean> list = new ArrayList<>();
    LinearLayout linBack;

    RelativeLayout rlTop;
    /**
     * Overlay shown when a search returns nothing; empty_view inside it is the part that gets
     * centred.
     */
    ScrollView empty_f;

    View empty_view;
    EditText etSearch;
    TextView tvSearch;
    SmartRefreshLayout refreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_school_search);
        // Must follow setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);

        mAdapter = new RVAdapter(R.layout.sd_home_stadiums_items,list);
        View m = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        // The adapter's own empty view is hidden at once; emptiness is shown through empty_f
        // instead.
        mAdapter.setEmptyView(m);
        mAdapter.getEmptyView().setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        etSearch.setSingleLine(true);//单行
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A key-up event from the editor counts as a search too. The method returns true,
                // so every editor action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.ACTION_UP == event.getAction())) {
                    getSchool();
                }
                return true;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSchool();
            }
        });
        // Returning true makes the overlay swallow touches so they do not reach the list beneath
        // it.
        empty_f.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        // Runs 300 ms later so the layout has been measured. A height of 0 uses a fifth of the
        // display height instead of half. For example, with a 1920px display and a 200px view,
        // k=2, c=960 and top padding 860; with a 0px view the padding is 384.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EmoticonsKeyboardUtils.openSoftKeyboard(etSearch);
                    int k=empty_view.getHeight()>0?2:5;
                    int b=getWindowManager().getDefaultDisplay().getHeight();
                    int c=b/k;
                    int a = c - empty_view.getHeight()/2;
                    empty_view.setPadding(0, a, 0, 0);
                } catch (Exception e) {

                }
            }
        }, 300);
    }

    /**
     * Bound to linBack by SchoolSearch_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Bound to the tvSearch button.
     */
    public void onViewClicked() {
        getSchool();
    }

    private void getSchool() {
        try {
            CommonUtils.closeSoftKeyboard(etSearch);
        } catch (Exception e) {

        }
        showLoading();
        Map<String, String> m = new HashMap<>();
        // Hawk returns the given default when no value has been stored under the key.
        m.put("lng", Hawk.get("lng", "117.719731"));
        m.put("lat", Hawk.get("lat", "39.011042"));
        m.put("regionid", Hawk.get("addressloc", "13"));
        m.put("keyword", etSearch.getText().toString());
        OkGo.<String>post(API.apiSchool)
                .tag(this)
                .params(m)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();
                        SchoolPojo pojo = JSON.parseObject(response.body(), SchoolPojo.class);
                        // Any other code leaves the current rows as they are; the overlay is still
                        // updated in onFinish.
                        if (pojo.getCode().equals("200")) {
                            if (pageindex == 1)
                                list.clear();
                            if (pojo.getRes().size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();

                            }
                            // Clears again regardless of pageindex, so each successful response
                            // replaces the rows instead of adding to them.
                            list.clear();
                            list.addAll(pojo.getRes());
                            pageindex++;
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                            refreshLayout.finishRefresh();
                            empty_f.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    public class RVAdapter extends BaseQuickAdapter<SchoolPojo.ResBean, BaseViewHolder> {
        public RVAdapter(int layoutResId, ArrayList<SchoolPojo.ResBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, SchoolPojo.ResBean item) {
            // Score is shown with one decimal and "分", so 3.76 becomes "3.8分"; the rating bar gets
            // the raw value.
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            String fs = df.format(item.getScore());//返回的是String类型
            View nop = holder.getView(R.id.no_public);
            // Status "0" shows the no_public badge; any other value hides it.
            if (item.getStatus().equals("0")) {
                nop.setVisibility(View.VISIBLE);
            } else {
                nop.setVisibility(View.GONE);
            }
            holder.setText(R.id.tvName, item.getName()).setText(R.id.tvAddress, item.getAddress()).setText(R.id.tvScore, fs + "分")
                    .setText(R.id.tvDistance, item.getDistance());
            RatingBar ratingBar = holder.getView(R.id.ratingBar_school);
            ratingBar.setmClickable(false);
            ratingBar.setStar(item.getScore());
            ImageView ivNews = holder.getView(R.id.ivNews);
            // 20px rounded corners at 300x300; the default drawable shows while loading, for a
            // null URL and on failure.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)//占位图
                    .fallback(R.drawable.sd_default)//url为空的时候显示
                    .error(R.drawable.sd_default);// 设置错误图片

            Glide.with(SchoolSearch.this)
                    .load(item.getStadiumfacepath())
                    .apply(requestOptions)
                    .into(ivNews);

            // Only the first row shows flag_tv.
            holder.getView(R.id.flag_tv).setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
            holder.getView(com.necer.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first tap clears cantMore, so further taps before leaving the screen do
                    // not open more detail pages.
                    if (cantMore) {
                        cantMore = false;
                        Intent i = new Intent(SchoolSearch.this.getContext(), SchoolDetail.class);
                        i.putExtra("id", item.getId());
                        startActivity(i);
                    }
                }
            });
        }
    }

    boolean cantMore = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms row taps when the user comes back from the detail screen.
        cantMore = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard as the screen leaves view; a failure is ignored.
        try {
            CommonUtils.hideKeyboard(getActivity());

        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "学校场地搜索页";
    }
}
