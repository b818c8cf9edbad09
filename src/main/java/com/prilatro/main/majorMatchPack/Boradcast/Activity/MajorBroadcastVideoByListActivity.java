/*
 * Shows one competition video entry, passed as JSON in the "res" intent extra, with its click
 * count, vote count, a vote button and a share board. The first playback start posts one click
 * report, guarded by the tonet flag. A successful vote posts to the server, raises the local vote
 * count and counts new votes in newAddLikeCount. Sharing sends a webpage share and then posts a
 * relay report. The result code handed back to the caller depends on which of these happened, and
 * the last setResult before finishing wins.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastVideoPojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.prilatro.utils.cache.ProxyVideoCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for a single video opened from a list; it reports clicks and votes back to the caller
 * through result codes 3001 and 3002.
 */
public class MajorBroadcastVideoByListActivity extends BaseActivity {
    View linBack;
    TextView scoreint_tv;
    TextView message_tv;
    TextView message_title_tv;
    TextView tv_broadcast_video_num;
    TextView tv_broadcast_like_num;
    View bottom_like_num;
    TextView bottom_like_num_tv;
    /**
     * Entry parsed in intoDate from the "res" extra; each network call reads its majormatchid and
     * id, and a vote success changes its votenum.
     */
    MajorBroadcastVideoPojo.ResBean pojo;
    MyJzvdStd jz_video;
    SmartRefreshLayout replace;
    View share;
    /**
     * Set true in intoDate and cleared on the first playback start, so only one click request goes
     * out per activity instance.
     */
    boolean tonet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_video_more);
        // intoView must run first, because intoDate and intoLisener use the views it looks up.
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        scoreint_tv = findViewById(R.id.scoreint_tv);
        message_tv = findViewById(R.id.message_tv);
        message_title_tv = findViewById(R.id.message_title_tv);
        tv_broadcast_video_num = findViewById(R.id.tv_broadcast_video_num);
        tv_broadcast_like_num = findViewById(R.id.tv_broadcast_like_num);
        bottom_like_num = findViewById(R.id.bottom_like_num);
        bottom_like_num_tv = findViewById(R.id.bottom_like_num_tv);
        share = findViewById(R.id.share);
        jz_video = findViewById(R.id.jz_video);
        replace = findViewById(R.id.replace);
        ((TextView) findViewById(R.id.message_title)).setText("人员名单");
        message_tv.setText("");
    }

    private void intoDate() {
        // Counts votes made on this screen; onBackPressed passes it back only when it is above
        // zero.
        newAddLikeCount = 0;
        tonet = true;
        // Pull-to-refresh is turned off; the layout here is used only for its margins and content.
        replace.setEnableRefresh(false);
        // The caller must put the entry JSON under "res"; every later step dereferences pojo
        // without a null check.
        pojo = JSON.parseObject(getIntent().getStringExtra("res"), MajorBroadcastVideoPojo.ResBean.class);
        //获取代理协议对应的地址
        String proxy = ProxyVideoCacheManager.getProxy(getContext()).getProxyUrl(MyTextUtils.getNotNullString(pojo.getVideopath()));
        jz_video.setUp(proxy, "");
        // The image path may hold several comma-separated paths; only the first is used as the
        // poster, e.g. "a.jpg,b.jpg" loads "a.jpg".
        Glide.with(this).load(MyTextUtils.getNotNullString(pojo.getVideoimgpath()).split(",")[0])
                .apply(GlideUtil.getVideoImage(0, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul))
                .into(jz_video.posterImageView);
        message_title_tv.setText(MyTextUtils.getNotNullString(pojo.getUnitname()) + "的参赛作品");
        // The top counters use getNumberToEnglish, while the bottom counter uses
        // getNumberByInterval with "," and 4, so the two show the same votenum in different
        // formats.
        tv_broadcast_video_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getClicknum()));
        tv_broadcast_like_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getVotenum()));
        bottom_like_num_tv.setText("" + MyTextUtils.getNumberByInterval(",", 4, pojo.getVotenum()));
        // Fires when the player starts playing; intoNet itself drops every call after the first.
        jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            @Override
            public void onplayVideo(Context context, MyJzvdStd jzvd) {
                intoNet();
            }
        });
        // A like value of 1 means the user has already voted: gray style, gray text and the voted
        // label; any other value gives the blue active style.
        scoreint_tv.setBackgroundResource(pojo.getLike() == 1 ? R.drawable.btn_noclicklight_gray : R.drawable.btn_noclick_blue);
        scoreint_tv.setTextColor(Color.parseColor(pojo.getLike() == 1 ? "#FF757D91" : "#FFFFFFFF"));
        scoreint_tv.setClickable(pojo.getLike() != 1 ? true : false);
        scoreint_tv.setText(pojo.getLike() == 1 ? "已投票" : "立即投票");
        message_tv.setText(MyTextUtils.getNotNullString(pojo.getMorePeopleName(), "暂无"));
        bottom_like_num.setVisibility(View.VISIBLE);
        // The cast assumes replace sits in a RelativeLayout; on any failure the bottom margin is
        // left unchanged and the error is ignored.
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) replace.getLayoutParams();
            // Raises the bottom margin to dp_105 so the content stays clear of the bottom vote bar
            // made visible above.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                    layoutParams.rightMargin, getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_105));
            replace.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    private void intoLisener() {
        // One listener serves back, vote and share, chosen by view id.
        View.OnClickListener onl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linBack:
                        onBackPressed();
                        break;
                    case R.id.scoreint_tv:
                        likeVideoByMore(scoreint_tv);
                        break;
                    case R.id.share:
                        videoShare();
                        break;
                }
            }
        };
        share.setOnClickListener(onl);
        linBack.setOnClickListener(onl);
        scoreint_tv.setOnClickListener(onl);
    }

    private void intoNet() {
        if (tonet) {
            tonet = false;
            // The click report sends only the match id and entry id.
            Map<String, String> params = new ArrayMap<>();
            params.put("majormatchid", pojo.getMajormatchid());
            params.put("reportid", pojo.getId());
            OkGo.<String>post(API.appAddMajorMatchVideoClick).params(params).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    // Shows the stored clicknum plus one without changing pojo, e.g. a stored 99
                    // displays as 100, so later redraws read the old value.
                    tv_broadcast_video_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getClicknum() + 1));
                    // Result 3001 tells the caller a click was recorded; a later vote and back
                    // press replaces it with 3002.
                    setResult(3001, getIntent());
                }
            });
        }
    }

    @Override
    public String getActivityName() {
        return "通过app进入的专业赛事视频页";
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops every player when the screen is no longer visible, so audio does not keep playing
        // in the background.
        MyJzvdStd.releaseAllVideos();
    }

    int newAddLikeCount;

    @Override
    public void onBackPressed() {
        // With no new votes the result code is left as it was, either 3001 from a click or unset.
        if (newAddLikeCount > 0) {
            getIntent().putExtra("newAddLikeCount", newAddLikeCount);
            setResult(3002, getIntent());
        }
        super.onBackPressed();
    }

    private ShareBoard mShareBoard;

    public void videoShare() {
        // The board is built once and reused on later taps.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getActivity());
            List<String> shareNames = JShareUtils.getShareNames();
            // Platforms are added only when share names exist; the first name goes to the first
            // platform and the second to the second.
            if (shareNames != null) {
                SnsPlatform weChatPlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key",
                        shareNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                SnsPlatform cicleWeChatPlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key",
                        shareNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                mShareBoard.addPlatform(weChatPlatform);
                mShareBoard.addPlatform(cicleWeChatPlatform);
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {//分享dialog的监听
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_name) {
            ShareParams shareParams = new ShareParams();
            // The shared link is the share URL plus the entry id as a query, e.g. id 42 gives the
            // share URL followed by "?id=42".
            shareParams.setUrl(pojo.getShareurl() + "?id=" + pojo.getId());
            shareParams.setText("点击链接，下载津门体育App,为我投票！");
            shareParams.setTitle(pojo.getUnitname() + "的参赛作品");
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.sd_logo));
            try {
                // The poster drawable may not be a bitmap yet, for example before Glide has loaded
                // it; the share then goes out without image data.
                shareParams.setImageData(((BitmapDrawable) jz_video.posterImageView.getDrawable()).getBitmap());
            } catch (Exception e) {
            }
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            JShareInterface.share(platform_name, shareParams, ShareUtils.getNorLisener(getActivity()));
            //分享
            Map<String, String> params2 = new HashMap<>();
            params2.put("majormatchid", pojo.getMajormatchid());
            params2.put("reportid", pojo.getId());
            OkGo.<String>post(API.appAddMajorMatchVideoRelay).params(params2).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    };

    /**
     * Votes for the current entry; the textView argument is not read, and the counters update only
     * after the server returns code "200".
     */
    public void likeVideoByMore(TextView textView) {
        if (getActivity() == null) {
            return;
        }
        // If the user is not logged in, no request is sent; the flags passed to haveLogin control
        // what LoginUtils does in that case.
        if (LoginUtils.haveLogin(getActivity(), true, true) == false) {
            return;
        }
        // The loading indicator shown here is dismissed in onFinish, which runs after either
        // success or error.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("majormatchid", pojo.getMajormatchid());
        params.put("reportid", pojo.getId());
        // Channel "1" is sent with every vote from this screen.
        params.put("channel", "1");
        OkGo.<String>post(API.appAddMajorMatchVideoVote).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // The local name pojo hides the field here, so the field is reached through the
                // outer-class reference.
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (pojo.getCode().equals("200")) {
                    try {
                        // Each update step is wrapped separately, so a failure in one still lets
                        // the others and the counter increment run.
                        MajorBroadcastVideoByListActivity.this.pojo.setVotenum(MajorBroadcastVideoByListActivity.this.pojo.getVotenum() + 1);
                    } catch (Exception e) {
                    }
                    try {
                        tv_broadcast_like_num.setText("" + MyTextUtils.getNumberToEnglish(MajorBroadcastVideoByListActivity.this.pojo.getVotenum()));
                    } catch (Exception e) {
                    }
                    try {
                        bottom_like_num_tv.setText("" + MyTextUtils.getNumberByInterval(",", 4, MajorBroadcastVideoByListActivity.this.pojo.getVotenum()));
                    } catch (Exception e) {
                    }
                    // Only server-confirmed votes are counted, e.g. two successful votes make
                    // onBackPressed return 2.
                    newAddLikeCount++;
                    Toast.makeText(getActivity(), "投票成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Any non-"200" code shows the server's message instead.
                    Toast.makeText(getActivity(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // HTTP 500 shows the server-error text; every other failure, including no
                    // response, shows the network-error text.
                    if (response.code() == 500) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // getActivity may no longer be valid once the activity has closed; the
                    // exception is swallowed so the callback does not crash.
                    getActivity().dismissLoading();
                } catch (Exception e) {
                }
            }
        });
    }
}
