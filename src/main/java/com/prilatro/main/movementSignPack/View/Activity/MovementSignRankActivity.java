/*
 * Shows the ranking list for one punch-card match. onCreate binds the views, reads the match id
 * and share data from the launching Intent, preloads a preview bitmap with Glide, and then posts
 * the id to the punch-card result endpoint. The parsed list goes to the adapter of a vertical
 * RecyclerView, and pull-to-refresh sends the same request again. The request's finish callback
 * hides the loading dialog and ends the refresh animation. The share button builds a share board
 * on its first click, and each platform pick sends a web-page share made from the title, the link
 * and the preloaded bitmap.
 */
package com.prilatro.main.movementSignPack.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.movementSignPack.Pojo.MovementSignRankPojo;
import com.prilatro.main.movementSignPack.View.Adapter.MovementSignRankAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//打卡排行界面
public class MovementSignRankActivity extends BaseActivity {
    /**
     * Bound to the R.id.replace view; its refresh listener reruns intoNet, and onFinish ends the
     * refresh whatever the outcome.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler;
    MovementSignRankAdapter adapter;
    /**
     * Match id from the Intent's "id" extra; intoNet sends it as "matchid" after getNotNullString,
     * so a missing extra still yields a string parameter.
     */
    String id;
    String shareurl;
    String sharetitle;
    String mapUrl;
    private ShareBoard mShareBoard;
    /**
     * Stays null until Glide answers; it then holds either the image at mapUrl or the decoded logo
     * if that load failed. A share made before either callback runs goes out without image data.
     */
    Bitmap shareBitmap;

    /**
     * The order matters: intoDate and intoLisener use refreshLayout and recycler, so intoView must
     * run first, and showLoading comes before intoNet so that onFinish's dismissLoading closes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_sign_rank);
        intoView();
        intoDate();
        intoLisener();
        showLoading();
        intoNet();
    }

    private void intoView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.replace);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    private void intoDate() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // The list starts empty and is filled only when a successful response calls upDate.
        adapter = new MovementSignRankAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        shareurl = intent.getStringExtra("shareurl");
        sharetitle = intent.getStringExtra("sharetitle");
        mapUrl = intent.getStringExtra("mapUrl");
        // The target writes into the shareBitmap field instead of a view, so the image is kept
        // only for sharing.
        SimpleTarget target = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareBitmap = resource;
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo);
            }
        };
        // Loads mapUrl as a Bitmap, using GlideUtil options built with the logo resource, and
        // delivers the result to the target above.
        Glide.with(getContext()).asBitmap().load(mapUrl).apply(GlideUtil.getVideoImage(0, R.mipmap.sd_logo)).into(target);

    }

    private void intoLisener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                        onBackPressed();
                        break;
                }
            }
        };

        findViewById(R.id.back_btn).setOnClickListener(listener);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                intoNet();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a share link the click does nothing, and the board is never built.
                if (MyTextUtils.isEmpty(shareurl)) {
                    return;
                }
                // The board and its callback are built once and reused on later clicks.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    List<String> names = JShareUtils.getShareNames();
                    // With a null list the board gets no platform entries. Otherwise the list must
                    // hold at least two names, for indexes 0 and 1.
                    if (names != null) {
                        SnsPlatform wxpf = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", names.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform wxpf2 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", names.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(wxpf);
                        mShareBoard.addPlatform(wxpf2);
                    }
                    mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, String platform_name) {
                            // The params are rebuilt on every pick, so they use the current
                            // shareurl and sharetitle. The text is the title followed by a fixed
                            // suffix.
                            ShareParams shareParams = new ShareParams();
                            shareParams.setUrl("" + shareurl);
                            shareParams.setText(sharetitle + "的活动详情");
                            shareParams.setTitle("" + sharetitle);
                            // The logo is decoded on each pick for the mini-program image. The
                            // page image is the preloaded shareBitmap when one is present.
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo);
                            shareParams.setMiniProgramImageData(bmp);
                            try {
                                if (shareBitmap != null) {
                                    shareParams.setImageData(shareBitmap);
                                }
                            } catch (Exception e) {
                            }
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            // Shares to the platform name the board reports; success and failure
                            // go to the listener from ShareUtils.
                            JShareInterface.share(platform_name, shareParams,
                                    ShareUtils.getNorLisener(getActivity()));
                        }
                    });
                }
                mShareBoard.show();
            }
        });
    }

    /**
     * Each call posts a single parameter, matchid. The tag ties the request to this activity.
     */
    private void intoNet() {
        Map params = new HashMap();
        params.put("matchid", MyTextUtils.getNotNullString(id));
        OkGo.<String>post(API.appGetPunchCardResult)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MovementSignRankPojo pojo = JSON.parseObject(response.body(), MovementSignRankPojo.class);
                        // The code is compared as the string "200". For any other code, the
                        // server's msg is shown in a toast and the list keeps its earlier
                        // contents.
                        if (pojo.getCode().equals("200")) {
                            adapter.upDate(pojo.getRes());
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        try {
                            super.onError(response);
                            // An HTTP 500 shows the server_error text, and any other failure,
                            // including one with no response, shows net_error.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either success or error, so the loading dialog
                        // and the refresh animation both end in every case.
                        dismissLoading();
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                });
    }


    @Override
    public String getActivityName() {
        return "运动打卡玩赛名单列表";
    }
}
