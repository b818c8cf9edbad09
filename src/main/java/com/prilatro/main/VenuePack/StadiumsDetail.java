/*
 * Shows a venue's details and reviews. onCreate binds the views, builds the review adapter over
 * list and the ground adapter over list2, and makes every pull-to-refresh reset pageindex to 1 and
 * call getStadiumsDetail. onStart empties both lists and starts a refresh, but only while
 * canreplace is true; only onCreate sets it true and onStart clears it, so the reload runs on the
 * first start after creation. getStadiumsDetail posts the venue id and page fields, parses the
 * reply into stadiumsDetailPojo, and passes it to initUI. initUI fills the banner, texts, labels,
 * rating and ground list, and wires the map and dial buttons.
 */
package com.prilatro.main.VenuePack;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.prilatro.base.Config;
import com.prilatro.constant.API;
import com.prilatro.main.home.Comment;
import com.prilatro.main.home.CommentAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.prilatro.utils.LoginUtils;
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

/***
 * 场馆详情
 */
@Route(path = "/home/stadiums/detail")
public class StadiumsDetail extends BaseActivity {
    /**
     * Marked for ARouter injection. It is sent as the venue id in each detail request and passed
     * on to the review screen.
     */
    @Autowired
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
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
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
     * Comment rows backing commentAdapter. The list is emptied on each onStart that reloads.
     */
    List<CommentlistBean> list = new ArrayList<>();
    /**
     * Ground entries shown in the horizontal list; initUI clears and refills it from each reply.
     */
    List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> list2 = new ArrayList<>();
    /**
     * When true, the next onStart empties the lists and reloads. Only onCreate sets it; onStart
     * and both navigation taps clear it.
     */
    boolean canreplace;
    /**
     * Sent as pageNumber. Each refresh resets it to 1 and initUI adds 1 after a successful reply,
     * so it reads 2 after the first load.
     */
    int pageindex = 1;
    /**
     * Last parsed reply; the see-all tap reads the venue id from it.
     */
    StadiumsDetailPojo stadiumsDetailPojo;
    CommentAdapter commentAdapter;
    XMAdapter xmAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_stadiums_detail);
        ButterKnife.bind(this);
        // The review button starts hidden, so its click listener below runs only if something
        // shows the button.
        ivComment.setVisibility(View.GONE);
        canreplace = true;
        // The review adapter shares list with this class, so clearing list in onStart empties the
        // shown reviews; the listener it receives starts a refresh.
        commentAdapter = new CommentAdapter(this, refreshLayout, R.layout.sd_home_school_detail_fragment04_item, list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        }, 2);
        xmAdapter = new XMAdapter(StadiumsDetail.this, R.layout.sd_stadiums_xm_items, list2);
        recyclerView.setLayoutManager(new LinearLayoutManager(StadiumsDetail.this));
        recyclerView.setAdapter(commentAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(StadiumsDetail.this).setShowBezierWave(false).setSize(1));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh restarts at page 1 before it sends the request.
                pageindex = 1;
                getStadiumsDetail();
            }
        });
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored, non-empty token counts as logged in; without one, the login flow opens
                // instead of the review screen.
                if (Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    Intent intent = new Intent(getContext(), Comment.class);
                    // The review screen gets haverat true, the venue id and the endpoint to post
                    // to; canreplace is cleared so that coming back here does not reload.
                    intent.putExtra("haverat", true);
                    intent.putExtra("id", id);
                    intent.putExtra("api", API.addappstadiumcommnet);
                    getActivity().startActivity(intent);
                    canreplace = false;
                } else {

                    LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs once after onCreate, because it clears the flag it checks. Both adapters are
        // notified after clearing so no stale rows show before autoRefresh fires the refresh
        // listener.
        if (canreplace) {
            canreplace = false;
            list.clear();
            list2.clear();
            commentAdapter.notifyDataSetChanged();
            xmAdapter.notifyDataSetChanged();
            refreshLayout.autoRefresh();
        }
    }

    private void getStadiumsDetail() {
        // Asks for 10 entries of page pageindex for venue id, with sportclass sent empty.
        Map map = new HashMap();
        map.put("id", id);
        map.put("pageCount", "10");
        map.put("pageNumber", pageindex + "");
        map.put("sportclass", "");
        OkGo.<String>post(API.apiStadiumsDetail).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body is ignored, which leaves the screen and the see-all listener as
                // they were.
                if (MyTextUtils.isEmpty(response.body())) return;
                stadiumsDetailPojo = JSON.parseObject(response.body(), StadiumsDetailPojo.class);
                initUI(stadiumsDetailPojo);
                // The see-all listener is set only after a reply is parsed, so taps before the
                // first successful load do nothing. It opens the all-reviews route with the venue
                // id and type 2, and any exception is swallowed.
                seeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ARouter.getInstance().
                                    build("/home/stadiums/detail_seeall").
                                    withString("id", stadiumsDetailPojo.getRes().getStadiuminfo().getId()).
                                    withInt("type", 2).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getContext());
                            canreplace = false;
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server error message; any other failure shows the network
                // error message.
                if (response.code() == 500) {
                    //服务器错误
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both the refresh and load-more indicators are stopped after success or failure;
                // exceptions here are swallowed.
                try {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                } catch (Exception e) {
                }
            }
        });
    }

    void initUI(final StadiumsDetailPojo stadiumsDetailPojo) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        // imgpath is a comma-separated list: for "a.jpg,b.jpg" the banner gets two images, in that
        // order.
        String[] split = stadiumsDetailPojo.getRes().getStadiuminfo().getImgpath().split(",");
        for (String s : split) {
            stringArrayList.add(s);
        }
        banner.setImages(stringArrayList)    //需要轮播的图片
                .setDelayTime(Config.bannertime)  //每条图片停留时间
                .setBannerAnimation(Transformer.Stack)//切换动画
                .setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul))//使用自定义的GlideImageLoader
                .setBannerStyle(BannerConfig.NUM_INDICATOR)//设置图片轮播样式
                .start();
        tvTitle.setText(stadiumsDetailPojo.getRes().getStadiuminfo().getName());
        tvPhone.setText(stadiumsDetailPojo.getRes().getStadiuminfo().getConnectcode());
        // The opening-hours text is fixed rather than taken from the reply.
        tvyysj.setText("具体咨询场馆");
        tvLocation.setText(stadiumsDetailPojo.getRes().getStadiuminfo().getAddress());
        String sportname = stadiumsDetailPojo.getRes().getStadiuminfo().getSportname();


        List<String> tag = new ArrayList<>();
        // A comma-separated sport name becomes one label per part, so "football,tennis" gives two
        // labels; a name without a comma gives a single label.
        if (sportname.contains(",")) {
            //包含
            String[] sportnames = sportname.split(",");
            for (String i : sportnames
            ) {
                tag.add(i);
            }
        } else {
            tag.add(sportname);
        }
        stackLabelView.setLabels(tag);
        // This is counted only after a successful, non-empty reply.
        pageindex++;
        commentAdapter.notifyDataSetChanged();
        // If the score cannot be turned into a Float, the bar falls back to five stars.
        try {
            ratingBar.setStar(Float.valueOf(stadiumsDetailPojo.getRes().getStadiuminfo().getScore()));
        } catch (Exception e) {
            ratingBar.setStar(5);
        }
        ratingBar.setmClickable(false);
        // Shows one decimal place: a numeric score of 4 shows as "4.0" and 3.67 as "3.7".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String format = decimalFormat.format(stadiumsDetailPojo.getRes().getStadiuminfo().getScore());
        tvzfbjx.setText(format + "分");

        // list2 is emptied before it is refilled, so repeated refreshes do not duplicate ground
        // entries.
        list2.clear();
        if (stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().size() > 0) {
            list2.addAll(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist());
        }

        // The layout is horizontal, and the manager and adapter are set again on every successful
        // reply.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        multiSnapRecyclerView.setLayoutManager(layoutManager);
        multiSnapRecyclerView.setAdapter(xmAdapter);

        multiSnapRecyclerView.setOnSnapListener(new OnSnapListener() {
            @Override
            public void snapped(int position) {

            }
        });
        xmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Navigation uses the lat, lng and address from the reply captured by this call.
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapNavigationUtil.goNav(StadiumsDetail.this, getSupportFragmentManager(),
                        stadiumsDetailPojo.getRes().getStadiuminfo().getLat(),
                        stadiumsDetailPojo.getRes().getStadiuminfo().getLng(),
                        stadiumsDetailPojo.getRes().getStadiuminfo().getAddress());
            }
        });
        ivtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the venue's number filled in; it does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + stadiumsDetailPojo.getRes().getStadiuminfo().getConnectcode());
                intent.setData(data);
                startActivity(intent);
            }
        });
    }


    /**
     * Built on the first card tap and reused afterwards.
     */
    AlertDialog yhjAd;

    @OnClick({R.id.svCardyh})
    public void onViewClicked() {
        // Built only once; a tap anywhere on the inflated content dismisses it.
        if (yhjAd == null) {
            View v1 = LayoutInflater.from(this).inflate(R.layout.yhj_not, null, false);
            yhjAd = new AlertDialog.Builder(this, R.style.dialog).setView(v1).create();
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    yhjAd.dismiss();
                }
            });
        }
        yhjAd.show();
    }

    @OnClick(R.id.linBack)
    public void onViewClicked(View view) {
        // The id check keeps this handler tied to the back row only.
        if (view.getId() == R.id.linBack) {
            finish();
        }
    }

    @Override
    public String getActivityName() {
        return "场馆详情";
    }
}
