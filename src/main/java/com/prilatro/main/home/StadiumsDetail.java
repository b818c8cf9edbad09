/*
 * Shows one venue's details with a paged comment list. The first onStart empties both lists and
 * starts the pull-to-refresh, whose listener resets the page to 1 and posts the venue id, page
 * size and page number to the detail endpoint. A non-empty reply is parsed, kept in
 * stadiumsDetailPojo and handed to initUI, which fills the banner, texts, labels, rating, comments
 * and horizontal ground list, then wires the map and dial buttons. Those click listeners read the
 * stored reply at click time, and canreplace decides whether the next onStart reloads.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.meetsl.scardview.SCardView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.takusemba.multisnaprecyclerview.OnSnapListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StadiumsDetail extends BaseActivity {
    /**
     * Set from the "id" intent extra by the ARouter injector; sent as the request id and forwarded
     * to the Comment screen.
     */
    @Autowired(name = "id")
    String id;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.stackLabelView)
    StackLabel stackLabelView;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvyysj)
    TextView tvyysj;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvzfbjx)
    TextView tvzfbjx;
    @BindView(R.id.tvyhpj)
    TextView tvyhpj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CommentAdapter commentAdapter;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    /**
     * Passed to CommentAdapter as its data list in onCreate; onStart clears it before the first
     * reload.
     */
    List<CommentlistBean> list = new ArrayList<>();
    /**
     * Same list instance that xmAdapter displays; initUI clears and refills it in place rather
     * than replacing it.
     */
    List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> list2 = new ArrayList<>();
    XMAdapter xmAdapter;
    @BindView(R.id.multiSnapRecyclerView)
    MultiSnapRecyclerView multiSnapRecyclerView;
    @BindView(R.id.ivtel)
    ImageView ivtel;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.svCardyh)
    SCardView svCardyh;
    @BindView(R.id.seeAll)
    TextView seeAll;
    /**
     * Latest parsed reply; the map, dial and see-all listeners read this field when clicked, so
     * they follow the newest load.
     */
    StadiumsDetailPojo stadiumsDetailPojo;
    boolean canreplace;
    /**
     * Page to request next. Example: a refresh sets 1, the request sends pageNumber=1, initUI
     * replaces the comments and leaves 2 for a later call.
     */
    int pageindex = 1;//页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_stadiums_detail);
        ButterKnife.bind(this);
        // Hidden from the start; the listener attached below acts only once the view is visible.
        ivComment.setVisibility(View.GONE);
        canreplace = true;
        //评论
        commentAdapter = new CommentAdapter(this, refreshLayout, R.layout.sd_home_school_detail_fragment04_item, list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        }, 2);
        xmAdapter = new XMAdapter(this, R.layout.sd_stadiums_xm_items, list2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setSize(1));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting here makes initUI take its replace branch instead of appending.
                pageindex = 1;
                getStadiumsDetail();
            }
        });
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty token sends the user to the login route instead, with
                // SINGLE_TOP so an instance already on top is reused, and the comment screen is
                // not opened.
                if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    ARouter.getInstance().build("/sd_login/sd_login").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                    return;
                }
                // The Comment screen gets this venue's id, the comment-submit endpoint and the
                // "haverat" flag set to true.
                Intent intent = new Intent(getContext(), Comment.class);
                intent.putExtra("haverat", true);
                intent.putExtra("id", id);
                intent.putExtra("api", API.addappstadiumcommnet);
                getActivity().startActivity(intent);
                // Makes sure the next onStart does not reload when the user comes back from the
                // Comment screen.
                canreplace = false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first show and on every return. The data reloads only while canreplace
        // is true, which is set in onCreate and cleared here, so only the first start
        // auto-refreshes. Both lists are emptied only when that reload follows.
        if (canreplace) {
            canreplace = false;
            list.clear();
            list2.clear();
            commentAdapter.notifyDataSetChanged();
            xmAdapter.notifyDataSetChanged();
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Bound to linBack by the ButterKnife binding, which passes the clicked view so the switch can
     * match its id.
     */
    @OnClick(R.id.linBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
        }
    }

    /**
     * Fetches one page of the venue's details; the reply goes to initUI on success, and either
     * outcome stops the refresh and load-more indicators.
     */
    private void getStadiumsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Fixed page size of 10, sent as pageCount on every request.
        map.put("pageCount", "10");
        map.put("pageNumber", pageindex + "");
        // tag(this) labels the request with the activity so OkGo can look it up or cancel it by
        // that tag.
        OkGo.<String>post(API.apiStadiumsDetail)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // Both indicators stop before the body check, so an empty reply still ends
                        // the spinner and leaves the screen as it was.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        // Kept in the field as well as passed on, since listeners set up here and
                        // in initUI read it later.
                        stadiumsDetailPojo = JSON.parseObject(response.body(), StadiumsDetailPojo.class);
                        initUI(stadiumsDetailPojo);
                        // Attached again after every successful load; it reads stadiumsDetailPojo
                        // at click time, not the reply it was created with.
                        seeAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If building the route throws, for example on a null part of the
                                // stored reply, the exception is caught, nothing opens and
                                // canreplace is not touched.
                                try {
                                    ARouter.getInstance().build("/home/stadiums/detail_seeall")
                                            .withString("id", stadiumsDetailPojo.getRes().getStadiuminfo().getId())
                                            .withInt("type", 2)
                                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            .navigation(getContext());
                                    // Only reached after navigation returned, so coming back from
                                    // the see-all screen does not reload.
                                    canreplace = false;
                                } catch (Exception e) {
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The parent's error handling runs first, then both indicators stop as in
                        // the success path.
                        super.onError(response);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Fills every view from one parsed reply. It also advances pageindex, so it must run once per
     * successful request, while pageindex still holds the page just fetched.
     */
    void initUI(StadiumsDetailPojo stadiumsDetailPojo) {
        List<String> images = new ArrayList<>();
        // The image paths come as one comma-separated string: "a.jpg,b.jpg" gives two banner
        // pages.
        for (String path : stadiumsDetailPojo.getRes().getStadiuminfo().getImgpath().split(",")) {
            images.add(path);
        }
        // Slides change every 2000 ms with a stack transition and a numeric page indicator;
        // start() begins playback with the new list.
        banner.setImages(images).setDelayTime(2000).setBannerAnimation(Transformer.Stack).setImageLoader(new GlideImageLoader()).setBannerStyle(BannerConfig.NUM_INDICATOR).start();
        tvTitle.setText(stadiumsDetailPojo.getRes().getStadiuminfo().getName());
        tvPhone.setText(stadiumsDetailPojo.getRes().getStadiuminfo().getConnectcode());
        tvyysj.setText("具体咨询场馆");
        tvLocation.setText(stadiumsDetailPojo.getRes().getStadiuminfo().getAddress());
        String sportname = stadiumsDetailPojo.getRes().getStadiuminfo().getSportname();
        List<String> labels = new ArrayList<>();
        // Example: "x,y" gives the labels x and y; text without a comma becomes a single label.
        if (sportname.contains(",")) {
            for (String tag : sportname.split(",")) {
                labels.add(tag);
            }
        } else {
            labels.add(sportname);
        }
        stackLabelView.setLabels(labels);
        //评论
        if (pageindex == 1) {
            commentAdapter.upDate(stadiumsDetailPojo.getRes().getStadiuminfo().getCommentlist());
        } else {
            commentAdapter.addDate(stadiumsDetailPojo.getRes().getStadiuminfo().getCommentlist());
        }
        // Example: after the first load pageindex is 2, so a later call without a refresh appends
        // page 2.
        pageindex++;
        commentAdapter.notifyDataSetChanged();
        //显示用户评分
        ratingBar.setStar(stadiumsDetailPojo.getRes().getStadiuminfo().getScore());
        ratingBar.setmClickable(false);
        // The score is shown with one decimal: 4 becomes "4.0" and 3.46 becomes "3.5", followed by
        // a fixed suffix.
        DecimalFormat df = new DecimalFormat("0.0");
        String format = df.format(stadiumsDetailPojo.getRes().getStadiuminfo().getScore());
        tvzfbjx.setText(format + "分");
        //项目
        list2.clear();
        if (stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().size() > 0) {
            list2.addAll(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist());
        }
        // A new horizontal layout manager and setAdapter on every load make the list rebind from
        // the refilled list2.
        LinearLayoutManager layoutManager = new LinearLayoutManager(StadiumsDetail.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        multiSnapRecyclerView.setLayoutManager(layoutManager);
        multiSnapRecyclerView.setAdapter(xmAdapter);
        multiSnapRecyclerView.setOnSnapListener(new OnSnapListener() {
            @Override
            public void snapped(int i) {
            }
        });
        // Opens navigation to the venue's coordinates and address from the stored reply, read when
        // clicked.
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigationUtil.goNav(StadiumsDetail.this, getSupportFragmentManager(),
                        stadiumsDetailPojo.getRes().getStadiuminfo().getLat(), stadiumsDetailPojo.getRes().getStadiuminfo().getLng(),
                        stadiumsDetailPojo.getRes().getStadiuminfo().getAddress());
            }
        });
        ivtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the venue's number filled in; the user still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + stadiumsDetailPojo.getRes().getStadiuminfo().getConnectcode());
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    /**
     * Created on the first svCardyh click and reused afterwards.
     */
    AlertDialog yhjAd;

    /**
     * Bound to svCardyh by the ButterKnife binding; this no-argument overload is separate from the
     * linBack handler.
     */
    @OnClick(R.id.svCardyh)
    public void onViewClicked() {
        if (yhjAd == null) {
            // Inflated with no parent, so the dialog's setView supplies the layout params.
            View view = LayoutInflater.from(this).inflate(R.layout.yhj_not, null, false);
            yhjAd = new AlertDialog.Builder(this, R.style.dialog).setView(view).create();
            // A tap anywhere on the dialog content closes it; the same dialog is shown again on
            // the next click.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yhjAd.dismiss();
                }
            });
        }
        yhjAd.show();
    }
}
