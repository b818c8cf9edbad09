/*
 * Shows one competition video entry fetched by its report id, plays it, and lets a logged-in user
 * vote for it or share it. onCreate binds the views, wires the refresh, play and click handlers,
 * then reads the id and loads the entry. Each load whose code is "200" replaces the shared pojo
 * field, which the vote, share and click-report paths all read and guard on. The first playback
 * after data arrives reports one click, flagged to the caller with result 3001. Votes cast here
 * are counted and returned as result 3002 when leaving by back press.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastVideoByNetPojo;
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

public class MajorBroadcastVideoMoreActivity extends BaseActivity {
    View linBack;
    TextView scoreint_tv, message_tv, message_title_tv, tv_broadcast_video_num,
            tv_broadcast_like_num, bottom_like_num_tv;
    View bottom_like_num;
    MyJzvdStd jz_video;
    /**
     * Entry id, taken from the "id" extra or, when that is empty, from the launch URI's "id" query
     * parameter; it is the only parameter of the info request.
     */
    String reportid;
    /**
     * Base link for sharing; the shared URL is this value followed by "?id=" and the loaded entry
     * id.
     */
    String shareurl;
    SmartRefreshLayout replace;
    View share;
    /**
     * Built on the first share tap and reused afterwards, so its platforms are added only once.
     */
    private ShareBoard mShareBoard;
    /**
     * Loaded entry; null until the first successful info response, so voting, sharing and click
     * reporting all check it first.
     */
    MajorBroadcastVideoByNetPojo.ResBean pojo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_video_more);
        intoView();
        intoDate();
        intoLisener();
        intoIntent(getIntent());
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
        TextView message_title = findViewById(R.id.message_title);
        // The label above the participant list is fixed, and the list text stays blank until the
        // names are joined in intoMessage.
        message_title.setText("人员名单");
        message_tv.setText("");
    }

    private void intoDate() {
        // Counters reset here: no votes yet this visit, and one click report is still allowed.
        newAddLikeCount = 0;
        tonet = true;
        // Registered before data arrives; if playback starts while pojo is still null, intoNet
        // does nothing and keeps the flag set, so a later play can still report.
        jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            @Override
            public void onplayVideo(Context context, MyJzvdStd myJzvdStd) {
                intoNet();
            }
        });
        bottom_like_num.setVisibility(View.VISIBLE);
        try {
            // Sets only the bottom margin to dp_105, keeping the other three. If the layout params
            // are not RelativeLayout params, the cast throws and the margin stays unchanged.
            RelativeLayout.LayoutParams oldp = (RelativeLayout.LayoutParams) replace.getLayoutParams();
            oldp.setMargins(oldp.leftMargin, oldp.topMargin, oldp.rightMargin, getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_105));
            replace.setLayoutParams(oldp);
        } catch (Exception e) {
        }
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh simply reloads the entry; the spinner is stopped in the request's
        // onFinish.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                replaceMessage();
            }
        });
    }

    private void intoLisener() {
        // One listener serves all three views and picks the action by view id; a click from any
        // other id does nothing.
        View.OnClickListener onclic = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linBack:
                        onBackPressed();
                        break;
                    case R.id.share:
                        videoShare();
                        break;
                    case R.id.scoreint_tv:
                        likeVideoByMore(scoreint_tv);
                        break;
                }
            }
        };
        share.setOnClickListener(onclic);
        linBack.setOnClickListener(onclic);
        scoreint_tv.setOnClickListener(onclic);
    }

    /**
     * True until the first click report is sent, limiting click reports to one per activity
     * instance.
     */
    boolean tonet;

    private void intoNet() {
        if (pojo != null && tonet) {
            // Cleared before the request is sent, so a failed report is not retried on a later
            // play.
            tonet = false;
            Map<String, String> map = new ArrayMap<>();
            map.put("majormatchid", pojo.getMajormatchid());
            map.put("reportid", pojo.getId());
            OkGo.<String>post(API.appAddMajorMatchVideoClick)
                    .params(map)
                    .execute(new MyStringCallback() {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            // Shows the loaded click count plus one without changing the stored
                            // value, e.g. a loaded 99 is displayed as the formatted form of 100.
                            tv_broadcast_video_num.setText(MyTextUtils.getNumberToEnglish(pojo.getClicknum() + 1) + "");
                            setResult(3001, getIntent());
                        }
                    });
        }
    }

    @Override
    protected void onStop() {
        // Releases every player when the page is no longer visible, so playback does not continue
        // in the background.
        super.onStop();
        MyJzvdStd.releaseAllVideos();
    }

    /**
     * Number of successful votes during this visit; it is returned to the caller when leaving by
     * back press.
     */
    int newAddLikeCount;

    @Override
    public void onBackPressed() {
        // Only when at least one vote succeeded, e.g. two votes put 2 in the extra with code 3002.
        // This replaces any 3001 result set earlier, and it must happen before super finishes the
        // activity.
        if (newAddLikeCount > 0) {
            getIntent().putExtra("newAddLikeCount", newAddLikeCount);
            setResult(3002, getIntent());
        }
        super.onBackPressed();
    }

    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            // Builds a webpage share whose link is shareurl + "?id=" + id and whose title is the
            // unit name plus a fixed suffix.
            if (pojo != null) {
                ShareParams shareParams = new ShareParams();
                shareParams.setUrl(shareurl + "?id=" + pojo.getId());
                shareParams.setText("点击链接，下载津门体育App,为我投票！");
                shareParams.setTitle(pojo.getUnitname() + "的参赛作品");
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.sd_logo));
                try {
                    // Uses the poster bitmap only when the poster drawable is a BitmapDrawable;
                    // otherwise the cast throws and the share goes out without that image.
                    shareParams.setImageData(((BitmapDrawable) jz_video.posterImageView.getDrawable()).getBitmap());
                } catch (Exception e) {
                }
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
                // After starting the share, records a relay for this entry; the response is not
                // used.
                HashMap<String, String> newmap = new HashMap<>();
                newmap.put("majormatchid", pojo.getMajormatchid());
                newmap.put("reportid", pojo.getId());
                OkGo.<String>post(API.appAddMajorMatchVideoRelay)
                        .params(newmap)
                        .execute(new MyStringCallback() {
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
            } else {
                // Nothing loaded yet, so the user is asked to refresh first.
                Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void videoShare() {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getActivity());
            List<String> shareNames = JShareUtils.getShareNames();
            // Entries 0 and 1 of the name list become the chat and moments platforms, so a
            // non-null list must hold at least two names; a null list leaves the board without
            // these platforms.
            if (shareNames != null) {
                SnsPlatform mSnsPlatform1 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", shareNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                SnsPlatform mSnsPlatform2 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", shareNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                mShareBoard.addPlatform(mSnsPlatform1);
                mShareBoard.addPlatform(mSnsPlatform2);
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    public void likeVideoByMore(final TextView tvLikeCount) {
        // Stops if the host activity is gone or the login check fails, before any loading
        // indicator is shown.
        if (getActivity() == null) return;
        if (!LoginUtils.haveLogin(getActivity(), true, true)) return;
        if (pojo != null) {
            showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("majormatchid", pojo.getMajormatchid());
            map.put("reportid", pojo.getId());
            // Sends the entry ids with channel "1"; the loading indicator shown before the request
            // is dismissed in onFinish, whatever the outcome.
            map.put("channel", "1");
            OkGo.<String>post(API.appAddMajorMatchVideoVote).params(map).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    AboutsReportPojo commonPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                    // On code "200" the local vote count is raised by one and both labels are
                    // redrawn from it, each in its own format, without another info request.
                    if (commonPojo.getCode().equals("200")) {
                        try {
                            pojo.setVotenum(pojo.getVotenum() + 1);
                        } catch (Exception e) {
                        }
                        try {
                            tv_broadcast_like_num.setText(MyTextUtils.getNumberToEnglish(pojo.getVotenum()) + "");
                        } catch (Exception e) {
                        }
                        try {
                            bottom_like_num_tv.setText(MyTextUtils.getNumberByInterval(",", 4, pojo.getVotenum()) + "");
                        } catch (Exception e) {
                        }
                        // Counted only on success, so a rejected vote is not reported back to the
                        // caller.
                        newAddLikeCount++;
                        Toast.makeText(getActivity(), "投票成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "" + commonPojo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        // A 500 response shows the server-error text; any other failure shows the
                        // network-error text.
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
                        getActivity().dismissLoading();
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void intoIntent(Intent intent) {
        reportid = intent.getStringExtra("id");
        shareurl = intent.getStringExtra("shareurl");
        // Extras win; the URI query is consulted only when the "id" extra is empty, as happens
        // when the page is opened from a link.
        if (MyTextUtils.isEmpty(reportid)) {
            Uri data = intent.getData();
            if (data != null) {
                reportid = data.getQueryParameter("id");
            }
        }
        // Loading starts here in every case, even if no id was found.
        replaceMessage();
    }

    private void replaceMessage() {
        Map<String, String> map = new ArrayMap<>();
        // The info request carries only the report id; the refresh listener calls this method as
        // well.
        map.put("reportid", reportid);
        OkGo.<String>post(API.appGetMajorMatchVideoInfo)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // This local shadows the field, which is why the field is assigned through
                        // the outer class reference.
                        MajorBroadcastVideoByNetPojo pojo = JSON.parseObject(response.body(), MajorBroadcastVideoByNetPojo.class);
                        if ("200".equals(pojo.getCode())) {
                            MajorBroadcastVideoMoreActivity.this.pojo = pojo.getRes();
                            intoMessage();
                        } else {
                            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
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

    private void intoMessage() {
        // The video path goes through the cache proxy, and the player is given the proxy URL
        // rather than the raw path.
        String proxyUrl = ProxyVideoCacheManager.getProxy(getContext()).getProxyUrl(MyTextUtils.getNotNullString(pojo.getVideopath()));
        jz_video.setUp(proxyUrl, "");
        // Only the first of the comma-separated image paths is used, e.g. "a.jpg,b.jpg" loads
        // "a.jpg"; bigimage_nul serves as both placeholder and error image.
        Glide.with(MajorBroadcastVideoMoreActivity.this).load(MyTextUtils.getNotNullString(pojo.getVideoimgpath()).split(",")[0])
                .apply(GlideUtil.getVideoImage(0, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul)).into(jz_video.posterImageView);
        message_title_tv.setText(MyTextUtils.getNotNullString(pojo.getUnitname()) + "的参赛作品");
        tv_broadcast_video_num.setText(MyTextUtils.getNumberToEnglish(pojo.getClicknum()) + "");
        tv_broadcast_like_num.setText(MyTextUtils.getNumberToEnglish(pojo.getVotenum()) + "");
        bottom_like_num_tv.setText(MyTextUtils.getNumberByInterval(",", 4, pojo.getVotenum()) + "");
        // Registered again on each load, replacing the listener set in intoDate with one that
        // behaves the same.
        jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            @Override
            public void onplayVideo(Context context, MyJzvdStd myJzvdStd) {
                intoNet();
            }
        });
        // The vote button is reset to its default look and text every time an entry is shown.
        scoreint_tv.setBackgroundResource(R.drawable.btn_noclick_blue);
        scoreint_tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        scoreint_tv.setText("立即投票");
        // Joins participant names with commas on a worker thread, e.g. names A and B give "A,B"; a
        // null list leaves the buffer empty.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<MajorBroadcastVideoByNetPojo.ResBean.SporteridsarrBean> sporteridsarr = pojo.getSporteridsarr();
                StringBuffer sb = new StringBuffer();
                if (sporteridsarr != null) {
                    for (MajorBroadcastVideoByNetPojo.ResBean.SporteridsarrBean sporteridsarrBean : sporteridsarr) {
                        sb.append((sb.length() == 0 ? "" : ",") + MyTextUtils.getNotNullString(sporteridsarrBean.getName()));
                    }
                }
                // The label is updated on the UI thread because views must not be touched from the
                // worker thread; "暂无" is passed as the fallback text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        message_tv.setText(MyTextUtils.getNotNullString(sb.toString(), "暂无"));
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    public String getActivityName() {
        return "通过app进入的专业赛事视频页";
    }
}
