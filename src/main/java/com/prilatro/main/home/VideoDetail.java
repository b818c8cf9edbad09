/*
 * Shows one video's detail page. It fetches the record by id, fills in the title, labels,
 * description, counters and player, lists the comments, and lets the user like, comment on or
 * share the video. The id arrives as the intent extra "id". onStart calls getVideoDetail once, and
 * pull-to-refresh calls it again with pageindex reset to 1. Each successful response is parsed
 * into videoDetailPojo, which initUI renders. zan() reads and edits that same object in place and
 * re-renders it, so it relies on a detail having been loaded first. Every player is released when
 * the activity stops.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.kongzue.stacklabelview.StackLabel;
import com.lsp.R;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.pojo.VideoDetailPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.prilatro.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetail extends BaseActivity {

    LinearLayout linBack;
    TextView tvBarTitle;
    MyJzvdStd jzVideo;
    TextView tvTitle;
    TextView tvDesc;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    StackLabel stackLabelView;

    /**
     * Video id sent with both requests and passed to the comment screen; the ARouter injector
     * fills it from the intent extra "id".
     */
    String id;

    RelativeLayout rlTop;
    TextView tvEye;
    TextView tvComment;
    TextView tvzan;
    TextView tvshare;
    TextView seeAll;
    ImageView ivZan;
    ImageView ivComment;
    /**
     * Page number sent by getVideoDetail; initUI replaces the comment list when it is 1 and
     * appends to it otherwise.
     */
    int pageindex = 1;
    /**
     * Backing list handed to CommentAdapter at construction.
     */
    List<CommentlistBean> list = new ArrayList<>();
    CommentAdapter commentAdapter;
    /**
     * Latest parsed response. It is null until the first load succeeds, and both zan() and initUI
     * read from it.
     */
    VideoDetailPojo videoDetailPojo;
    /**
     * While visible, it marks that the player has not been set up yet; initUI hides it after the
     * first setUp.
     */
    View noTv;
    /**
     * Guards onStart so that only the first start triggers a load.
     */
    boolean canreplace = true;

    private ShareBoard mShareBoard;
    View share_btn;
    /**
     * Called with the platform the user picks on the share board. Builds a web-page share with the
     * app name in the title and text, and sends it through JShare with ShareUtils' result
     * listener.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setText(getResources().getString(R.string.app_name) + "APP是由示例开发团队研发的一款全民健身手机端应用软件。为响应体育惠民的国家政策，在天津滨海新区教育体育局的大力推动下，弘扬体育强国的精神，倡导居民积极运动、拥抱健康生活，" + getResources().getString(R.string.app_name) + "通过整合中小学学校场地、各类健身场馆、知名健身教练、人气俱乐部及体质监测中心等资源，为天津居民打造互联网共享型体育服务平台");
            shareParams.setTitle("欢迎使用" + getResources().getString(R.string.app_name) + "APP");
            shareParams.setUrl("http://share.example/app.html");
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), com.bhxdty.prilatro.R.mipmap.sd_logo));
            JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
        }
    };


    /**
     * Binds views, then wires the adapter and the refresh, back, like and share handlers; the
     * first fetch waits for onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from setting the window flag is ignored, and the page still opens.
        try{
            //这一行使屏幕不会熄灭
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
    
        }
        setContentView(com.bhxdty.prilatro.R.layout.sd_video_detail);
        // Must run before any view field is used: ButterKnife finds VideoDetail_ViewBinding, which
        // fills linBack, jzVideo, refreshLayout and the other view fields from this layout.
        ButterKnife.bind(this);

        // The adapter shares the list field and the refresh layout, and its click callback
        // restarts loading through autoRefresh, which runs the refresh listener set below.
        commentAdapter = new CommentAdapter(this, refreshLayout, com.bhxdty.prilatro.R.layout.sd_home_school_detail_fragment04_item, list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        }, 1);

        // Supplies the proxy play URLs that initUI passes to the player.
        mPreloadManager = PreloadManager.getInstance(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setSize(1));
        // A pull resets to page 1, so the response replaces the comments instead of appending to
        // them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getVideoDetail();
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan();
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享面板
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    List<String> shareNames=JShareUtils.getShareNames();
                    if(shareNames!=null){
                        SnsPlatform mSnsPlatform = ShareBoard.createSnsPlatform(
                                "jiguang_socialize_text_weixin_key",
                                shareNames.get(0),
                                "jiguang_socialize_wechat",//图标的资源ID
                                "jiguang_socialize_wechat",//图标的资源ID（按压状态）
                                0);
                        SnsPlatform mSnsPlatform2 = ShareBoard.createSnsPlatform(
                                "jiguang_socialize_text_weixin_circle_key",
                                shareNames.get(1),
                                "jiguang_socialize_wxcircle",//图标的资源ID
                                "jiguang_socialize_wxcircle",//图标的资源ID（按压状态）
                                1);
                        mShareBoard.addPlatform(mSnsPlatform);
                        mShareBoard.addPlatform(mSnsPlatform2);
                    }
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                }

                mShareBoard.show();
                ShareParams shareParams = new ShareParams();
                shareParams.setUrl("http://share.example/app.html");
                shareParams.setText(getResources().getString(R.string.app_name) + "APP是由示例开发团队研发的一款全民健身手机端应用软件。为响应体育惠民的国家政策，在天津滨海新区教育体育局的大力推动下，弘扬体育强国的精神，倡导居民积极运动、拥抱健康生活，" + getResources().getString(R.string.app_name) + "通过整合中小学学校场地、各类健身场馆、知名健身教练、人气俱乐部及体质监测中心等资源，为天津居民打造互联网共享型体育服务平台");
                shareParams.setTitle("欢迎使用" + getResources().getString(R.string.app_name) + "APP");
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), com.bhxdty.prilatro.R.mipmap.sd_logo));
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on return from other screens such as Comment. The flag limits the
        // automatic load to the first start, and later updates come from pull-to-refresh.
        if (canreplace) {
            canreplace = false;
            pageindex = 1;
            getVideoDetail();
        }
    }

    /**
     * Toggles the like state. It sends the opposite of the current islike (0 sends "1", anything
     * else sends "0"), and only on code "200" does it flip islike and adjust likecount locally
     * instead of reloading. For example, islike 0 with likecount 5 sends "1", then shows 6 with
     * the blue icon. It needs videoDetailPojo loaded first; otherwise the exception is caught and
     * no request is sent.
     */
    private void zan() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("id", id);
            params.put("islike", videoDetailPojo.getRes().getSportroominfo().getIslike() == 0 ? "1" : "0");
            // The loading indicator is dismissed in both onError and onloadonSuccess.
            showLoading();
            OkGo.<String>post(API.addappsportroomlike).tag(this)
                    .params(params)
                    .execute(new MyStringCallback() {
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {

                            super.onError(response);
                            dismissLoading();
                        }

                        @Override
                        public void onloadonSuccess(final com.lzy.okgo.model.Response<String> response) {
                            try {
                                dismissLoading();
                                ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                                if (pojo.getCode().equals("200")) {
                                    if (videoDetailPojo.getRes().getSportroominfo().getIslike() == 0) {
                                        videoDetailPojo.getRes().getSportroominfo().setLikecount(videoDetailPojo.getRes().getSportroominfo().getLikecount() + 1);
                                        videoDetailPojo.getRes().getSportroominfo().setIslike(1);
                                    } else {
                                        videoDetailPojo.getRes().getSportroominfo().setLikecount(videoDetailPojo.getRes().getSportroominfo().getLikecount() - 1);
                                        videoDetailPojo.getRes().getSportroominfo().setIslike(0);
                                    }
                                    // Re-rendering updates the counter and icon. noTv is already
                                    // gone, so the player is not set up again, and pageindex is
                                    // unchanged, so the comment list is rebuilt from the same
                                    // comments.
                                    initUI(videoDetailPojo);
                                } else {
                                    // Any other code shows the server's msg and leaves the local
                                    // like state unchanged.
                                    Toast.makeText(VideoDetail.this, pojo.getMsg() + "", Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * 获取视频详情
     */
    private void getVideoDetail() {
        // Requests page pageindex with 10 comments per page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("pageCount", "10");
        params.put("pageNumber", pageindex + "");
        OkGo.<String>post(API.apiHealthSportvideo).tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {

                        try {
                            super.onError(response);
                            // Both callbacks end the refresh and load-more animations, so a failed
                            // request doesn't leave the indicator spinning.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onloadonSuccess(final com.lzy.okgo.model.Response<String> response) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // An empty body keeps the previous videoDetailPojo and leaves the
                            // screen as it was.
                            if (MyTextUtils.isEmpty(response.body())) {
                                return;
                            }
                            // Replaces the shared object that zan() later edits and re-renders.
                            videoDetailPojo = JSON.parseObject(response.body(), VideoDetailPojo.class);
                            initUI(videoDetailPojo);
                        } catch (Exception e) {

                        }


                    }
                });
    }

    /* *
     * 设置UI
     * */
    void initUI(final VideoDetailPojo videoDetailPojo) {

        // Renders the given pojo, and is called after each load and after each successful like.
        tvTitle.setText(videoDetailPojo.getRes().getSportroominfo().getTitle());
        // sportname is comma-separated, so "a,b" yields two labels.
        stackLabelView.setLabels(videoDetailPojo.getRes().getSportroominfo().getSportname().split(","));
        tvDesc.setText(videoDetailPojo.getRes().getSportroominfo().getDescs());
       // Only the first render sets up the player. noTv is visible until then and is hidden here,
       // so re-renders after a like or a refresh don't restart the video.
       if(noTv.getVisibility()==View.VISIBLE){
        // A null link is turned into a non-null string before PreloadManager maps it to a play
        // URL.
        String proxyUrl = mPreloadManager.getPlayUrl(MyTextUtils.getNotNullString(videoDetailPojo.getRes().getSportroominfo().getLinkurl()));
        jzVideo.setUp(proxyUrl,
                "");
         jzVideo.setScreenNormal();
         noTv.setVisibility(View.GONE);
       }
        Glide.with(this).load(videoDetailPojo.getRes().getSportroominfo().getImgpath()).into(jzVideo.posterImageView);
        //设置评论列表
        if (pageindex == 1) {
            // Page 1 replaces the adapter's data; any other page appends to it.
            commentAdapter.upDate(videoDetailPojo.getRes().getCommentlist());
        } else {
            commentAdapter.addDate(videoDetailPojo.getRes().getCommentlist());
        }
        commentAdapter.notifyDataSetChanged();
        tvEye.setText(videoDetailPojo.getRes().getSportroominfo().getRecordcount() + "");
        // The comment count comes from commentlistsize in the response, not from the length of the
        // adapter's list.
        tvComment.setText(videoDetailPojo.getRes().getCommentlistsize() + "");
        tvzan.setText(videoDetailPojo.getRes().getSportroominfo().getLikecount() + "");
        // The share count is always shown as 0.
        tvshare.setText("0");
        if (videoDetailPojo.getRes().getSportroominfo().getIslike() == 1) {
            Glide.with(this).load(com.bhxdty.prilatro.R.mipmap.sd_zan_blue).into(ivZan);
        } else {
            Glide.with(this).load(com.bhxdty.prilatro.R.mipmap.sd_zan_gray).into(ivZan);
        }
        // The listeners are set again on every render, each replacing the previous one. Commenting
        // needs a non-empty stored "token"; without one, the login flow runs instead.
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    // The comment screen receives this video's id, the endpoint to post to, and
                    // haverat set to true.
                    Intent intent = new Intent(getContext(), Comment.class);
                    intent.putExtra("id", id);
                    intent.putExtra("api", API.addappsportroomcommnet);
                    intent.putExtra("haverat", true);
                    getActivity().startActivity(intent);
                } else {
                    LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
                }
            }
        });
        seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the see-all page with the id taken from the response and type 1;
                // FLAG_ACTIVITY_SINGLE_TOP reuses that page if it is already on top.
                ARouter.getInstance().build("/home/stadiums/detail_seeall").withString("id", videoDetailPojo.getRes().getSportroominfo().getId())
                        .withInt("type", 1)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });


    }

    /**
     * Set once in onCreate and read by initUI.
     */
    private PreloadManager mPreloadManager;

    @Override
    public void onBackPressed() {
        // 全屏或小窗播放时先退出该状态
        if (jzVideo.screen != 0 && jzVideo.screen != -1) {
            // In any other screen state, back leaves the page as usual.
            MyJzvdStd.backPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases every player when the page leaves the foreground, including the one
        // set up in initUI.
        MyJzvdStd.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public String getActivityName() {
        // Returns a readable page name, "video classroom video detail page".
        return "视频课堂视频详情页面";
    }
}
