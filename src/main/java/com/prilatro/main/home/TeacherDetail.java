/*
 * Fetches one teacher's detail record by id and renders it as an image banner, text fields, an
 * avatar, a work-time line, a row of sport tags and a list built from the distance data. onCreate
 * lays the top bar over the status bar, wires the refresh and scroll listeners, and then calls
 * getTeacherDetail. getTeacherDetail posts id with the stored location and region values and
 * passes a "200" response to initUI. Each pull-to-refresh repeats the request, and initUI rebuilds
 * the tag row and the list adapter every time. Scrolling past the banner height switches the top
 * bar to a white background with the other back icon.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.TeacherDetailPojo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教练信息详情
 */
public class TeacherDetail extends BaseActivity {
    @BindView(R.id.replace)
    SmartRefreshLayout replace;
    /**
     * Sent as the request's id. This class never assigns it, so it must be set before onCreate
     * calls getTeacherDetail.
     */
    String id;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mini_message_tv)
    TextView mini_message_tv;
    @BindView(R.id.message_tv)
    TextView message_tv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.lin_back)
    RelativeLayout linBack;
    @BindView(R.id.iv_tx)
    CircleImageView ivtx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.work_time_tv)
    TextView work_time_tv;
    @BindView(R.id.tag_f)
    LinearLayout tag_f;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.navback_iv)
    ImageView navback_iv;
    @BindView(R.id.back_iv)
    ImageView arryback_iv;
    /**
     * Holds the most recently parsed response; it is replaced on every non-empty reply, even one
     * whose code is not "200".
     */
    TeacherDetailPojo teacherDetailPojo;
    int pageindex = 1;//加载页数
    /**
     * Scroll threshold in pixels, read from dp_200 in onCreate. Until then it is 0.
     */
    int bannerheight = 0;

    @Override
    public String getActivityName() {
        return "教练详情页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_teacher_detail);
        ButterKnife.bind(this);
        goneTitle(rlTop, 1);
        getWindow().addFlags(WindowManager.LayoutParams
                .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Installs the refresh header and listeners before the first request, so the first
        // response's finishRefresh applies to a configured layout.
        intoLisener();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        // Must be set before the user can scroll, because the scroll listener compares scrollY
        // against this value.
        bannerheight = getResources().getDimensionPixelOffset(R.dimen.dp_200);
        getTeacherDetail();
    }

    private void intoLisener() {
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize
                (1));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTeacherDetail();
            }
        });
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int
                    oldScrollY) {
                // The bar switches only when scrollY crosses the threshold, and the visibility
                // checks avoid redoing the swap on every scroll event. For example, with
                // bannerheight 600 px, scrollY 601 gives a white bar showing arryback_iv, and
                // scrollY 600 restores the transparent bar with navback_iv.
                if (scrollY > bannerheight) {
                    if (navback_iv.getVisibility() == View.VISIBLE) {
                        navback_iv.setVisibility(View.GONE);
                        arryback_iv.setVisibility(View.VISIBLE);
                        rlTop.setBackgroundResource(R.color.white);
                    }
                } else {
                    if (navback_iv.getVisibility() == View.GONE) {
                        navback_iv.setVisibility(View.VISIBLE);
                        arryback_iv.setVisibility(View.GONE);
                        rlTop.setBackground(null);
                    }
                }
            }
        });
    }

    private void getTeacherDetail() {
        final Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Hawk returns the stored value or the given fallback, so lng, lat and regionid are always
        // present in the request.
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("regionid", Hawk.get("addressloc", "13"));
        PostRequest<String> stringPostRequest = OkGo.<String>post(API
                .apiHealthTeacherDetail).tag(this).params(params);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty reply leaves the page unchanged and shows nothing. The refresh spinner
                // is still stopped in onFinish.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                teacherDetailPojo = JSON.parseObject(response.body(),
                        TeacherDetailPojo.class);
                // A code other than "200" toasts the server's message instead of redrawing. The
                // empty-string prefix turns a null message into the text "null".
                if (teacherDetailPojo.getCode().equals("200")) {
                    initUI(teacherDetailPojo);

                } else {
                    Toast.makeText(TeacherDetail.this, "" + teacherDetailPojo.getMsg(), Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R
                            .string.server_error), Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R
                            .string.net_error), Toast
                            .LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    replace.finishRefresh();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Rebuilds every detail view from pojo.getRes(). It runs after each successful refresh, which
     * is why it clears tag_f and creates a new adapter instead of updating the old ones.
     */
    void initUI(final TeacherDetailPojo pojo) {
        List<String> images = new ArrayList<>();
        String Imglistpaths = MyTextUtils.getNotNullString(pojo.getRes().getImglistpath());
        // Gives one banner entry per comma-separated path. For example, "a.jpg,b.jpg" yields two
        // images, and a string without commas yields one.
        String[] split = Imglistpaths.split(",");
        for (String s : split) {
            images.add(s);
        }
        //初始化banner
        banner.setImages(images).setDelayTime(Config.bannertime).setBannerAnimation(Transformer
                .Stack).setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap
                .bigimage_nul)).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicking a banner image opens a full-screen preview only when
                // Utils.needBigBanner is set. The preview starts at the clicked position and shows
                // the same images list.
                if (!Utils.needBigBanner) {
                    return;
                }
                // The folder name is the download directory with the external-storage root and its
                // slash removed, which gives a path relative to that root.
                ImagePreview.getInstance().setContext(getContext()).setIndex(position).setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", "")).setImageList(images);
                Intent intent = new Intent();
                intent.setClass(getContext(), MyImagePreviewActivity.class);
                startActivity(intent);
            }
        }).start();
        mini_message_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getBooknames(), "暂无"));
        message_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getDescs(), "暂无"));
        // The avatar is decoded at 300x300 with 20 px rounded corners, and head_null is shown
        // while loading, for a null URL and on error.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .override(300, 300).placeholder(R.mipmap
                        .head_null).fallback(R.mipmap.head_null).error(R.mipmap.head_null);
        Glide.with(this).load(pojo.getRes().getHeadimgpath()).apply(requestOptions).into(ivtx);
        tvName.setText(pojo.getRes().getName());
        tag_f.removeAllViews();
        // When BetweenYM is present, the text is the prefix followed by its time string and unit.
        // When it is absent, the line shows the fallback text alone.
        if (pojo.getRes().getBetweenYM() != null) {
            work_time_tv.setText("从业" + MyTextUtils.getNotNullString(pojo.getRes()
                    .getBetweenYM().getTimestr()) +
                    MyTextUtils.getNotNullString(pojo.getRes().getBetweenYM().getUnit(), "暂无"));
        } else {
            work_time_tv.setText("暂无");
        }
        String sportname = MyTextUtils.getNotNullString(pojo.getRes().getSportname());
        // Each comma-separated sport name becomes one tag, and a spacer view precedes every tag
        // after the first. For example, "A,,B" gives tag A, spacer, a fallback tag, spacer, tag B.
        // A trailing comma adds nothing, because Java's split drops trailing empty strings.
        if (sportname.contains(",")) {
            String[] types = sportname.split(",");
            for (String s : types) {
                TextView inflate = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.teacher_tag_tv, null);
                if (tag_f.getChildCount() > 0) {
                    View myview = new View(getContext());
                    // The spacer is added before its layout params are read, because a view gets
                    // layout params only when it is added to a parent. The spacer is 10 px high
                    // and dp_6 wide.
                    tag_f.addView(myview);
                    ViewGroup.LayoutParams params = myview.getLayoutParams();
                    params.height = 10;
                    params.width = getResources().getDimensionPixelOffset(R.dimen.dp_6);
                    myview.setLayoutParams(params);
                }
                if (!s.isEmpty()) {
                    inflate.setText(s);
                    tag_f.addView(inflate);
                } else {
                    inflate.setText("暂无");
                    tag_f.addView(inflate);
                }
            }
        } else {
            // A name without commas gives exactly one tag, and an empty name shows the fallback
            // text instead.
            TextView inflate = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.teacher_tag_tv, null);
            if (!sportname.isEmpty()) {
                inflate.setText(sportname);
                tag_f.addView(inflate);
            } else {
                inflate.setText("暂无");
                tag_f.addView(inflate);
            }

        }
        // A new adapter is built from the distance data on every call, so a refresh replaces the
        // list completely.
        TeacherStadiusAdapter teacherStadiusAdapter = new TeacherStadiusAdapter(pojo.getRes().getDistance(), getContext());
        recycler.setAdapter(teacherStadiusAdapter);

    }

    /**
     * Only the back view is handled here, and it simply finishes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
