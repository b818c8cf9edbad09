/*
 * Shows one submitted entry as an image carousel with a title, view and vote counts, a description
 * and a vote button. The entry arrives as JSON in the "res" intent extra, together with activity
 * and project ids. onCreate binds the views, fills them from the parsed pojo, then posts one
 * browse record. Back, share and vote clicks go to a BroadcastVideoPresenter built on the same
 * pojo. The caller gets result 3001 after the browse post succeeds, and 3002 on back press when
 * the presenter has counted new likes.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.banner.GlideImageCropCenterLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastVideoPresenter;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BroadcastImageMoreActivity extends BaseActivity {


    View linBack;
    TextView message_title_tv;
    TextView tv_broadcast_video_num;
    TextView tv_broadcast_like_num;
    TextView scoreint_tv;
    TextView message_tv;
    View share;
    Banner banner;
    SmartRefreshLayout replace;

    BroadcastVideoItemPojo pojo;
    String activityid;
    String projectid;
    String vote;
    boolean tonet;
    BroadcastVideoPresenter videoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_image_more);
        intoView();
        intoDate();
        intoNet();

    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        scoreint_tv = findViewById(R.id.scoreint_tv);
        message_tv = findViewById(R.id.message_tv);
        message_title_tv = findViewById(R.id.message_title_tv);
        tv_broadcast_video_num = findViewById(R.id.tv_broadcast_video_num);
        tv_broadcast_like_num = findViewById(R.id.tv_broadcast_like_num);
        share = findViewById(R.id.share);
        banner = findViewById(R.id.banner);
        replace = findViewById(R.id.replace);

        // The image area's height is set to the display width, so the carousel is square.
        View img_mode = findViewById(R.id.img_mode);
        ViewGroup.LayoutParams lp = img_mode.getLayoutParams();
        lp.height = getWindowManager().getDefaultDisplay().getWidth();
        img_mode.setLayoutParams(lp);
    }

    private void intoDate() {
        // tonet is set here and cleared in intoNet, so the browse request is posted at most once
        // while the flag stays false.
        tonet = true;
        replace.setEnableRefresh(false);

        Intent intent = getIntent();
        // The caller must supply "res", because every later step reads pojo without a null check.
        pojo = JSON.parseObject(intent.getStringExtra("res"), BroadcastVideoItemPojo.class);
        activityid = intent.getStringExtra("activityid");
        projectid = intent.getStringExtra("projectid");

        videoPresenter = new BroadcastVideoPresenter(this, pojo);
        linBack.setOnClickListener(videoPresenter.getClickListener());
        share.setOnClickListener(videoPresenter.getClickListener());
        scoreint_tv.setOnClickListener(videoPresenter.getClickListener());

        List<String> imgs = new ArrayList<>();
        // getVideo holds image addresses separated by commas. For example, "a.jpg,b.jpg" becomes a
        // two-item list that feeds both the banner and the preview.
        for (String img : MyTextUtils.getNotNullString(pojo.getVideo()).split(",")) {
            imgs.add(img);
        }
        banner.setImages(imgs)
                .setDelayTime(Config.bannertime)
                .setImageLoader(new GlideImageCropCenterLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul))
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The shared ImagePreview instance is set up with the tapped index, the
                        // same list and a folder name (the download path made relative to the
                        // external storage root). Only then is MyImagePreviewActivity started.
                        ImagePreview.getInstance().setContext(getContext()).setIndex(position).setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", "")).setImageList(imgs);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MyImagePreviewActivity.class);
                        startActivity(intent);
                    }
                })
                .start();
        ((TextView) banner.findViewById(R.id.numIndicatorMax)).setText("" + imgs.size());

        message_title_tv.setText(MyTextUtils.getNotNullString(pojo.getSchoolname()) + "的参赛作品");
        tv_broadcast_video_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getBrowsecount()));
        tv_broadcast_like_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getVotecount()));
        // A like value of 1 means the entry is already voted. The button turns gray, its text
        // turns gray and it stops taking clicks. Any other value gives a blue, clickable button.
        scoreint_tv.setBackgroundResource(pojo.getLike() == 1 ? R.drawable.btn_noclicklight_gray : R.drawable.btn_noclick_blue);
        scoreint_tv.setTextColor(Color.parseColor(pojo.getLike() == 1 ? "#FF757D91" : "#FFFFFFFF"));
        scoreint_tv.setClickable(pojo.getLike() == 1 ? false : true);
        scoreint_tv.setText(pojo.getLike() == 1 ? "已投票" : "立即投票");
        // An empty description falls back to fixed placeholder text.
        message_tv.setText(MyTextUtils.getNotNullString(pojo.getDescs(), "用户暂未上传简介"));


    }

    private void intoNet() {
        if (tonet) {
            tonet = false;
            Map map = new ArrayMap<>();
            map.put("schoolid", pojo.getSchoolid());
            map.put("activityid", activityid);
            map.put("projectid", projectid);
            map.put("groupid", pojo.getSchooltype());
            OkGo.<String>post(API.addapponlineactivitybrowse).params(map).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    // Result 3001 returns the incoming intent, so the caller can bump its play
                    // count. The shown count is raised locally rather than fetched again: 41 is
                    // shown as 42, formatted by getNumberToEnglish.
                    setResult(3001, getIntent());
                    tv_broadcast_video_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getBrowsecount() + 1));
                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Every video player is released when the screen is no longer visible.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (videoPresenter != null) {
            // Result 3002 is set only when the presenter counted new likes, and the count travels
            // in "newAddLikeCount". Because it is set later, it replaces a 3001 set earlier. It
            // must come before super.onBackPressed, which finishes the activity.
            if (videoPresenter.getNewAddLikeCount() > 0) {
                getIntent().putExtra("newAddLikeCount", videoPresenter.getNewAddLikeCount());
                setResult(3002, getIntent());
            }
        }
        super.onBackPressed();
    }

    @Override
    public String getActivityName() {
        return "通过app进入的线上活动图片页";
    }
}
