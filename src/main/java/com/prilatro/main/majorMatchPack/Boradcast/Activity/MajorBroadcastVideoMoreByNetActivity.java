/*
 * Shows one professional-match report's video, with its view and vote counts and the list of
 * participants, for a report id taken from the launching intent or a link. onCreate binds the
 * views, sets the defaults, wires the listeners and then loads the intent, and that load is the
 * first request. Each successful info request replaces the shared pojo and redraws the page from
 * it. Starting playback sends one click report per activity instance. Voting updates the counts on
 * the page and counts local votes. Back passes that count to the caller as a result.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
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
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastVideoByNetPojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.cache.ProxyVideoCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专业赛事视频详情
 * 
 */

public class MajorBroadcastVideoMoreByNetActivity extends BaseActivity {

    View linBack;
    TextView scoreint_tv;
    TextView message_tv;
    TextView tv_broadcast_video_num, tv_broadcast_like_num, bottom_like_num_tv;
    View bottom_like_num;
    MyJzvdStd jz_video;
    SmartRefreshLayout replace;
    TextView message_title_tv;
    int newAddLikeCount;  //本次页面播放点赞的次数
    boolean tonet; //防止多次调用
    /**
     * Report id for the info request; an intent extra comes first, then the link's query
     * parameter.
     */
    String reportid;
    /**
     * Stays null until the first successful info response; the vote button and the click report
     * both read it.
     */
    MajorBroadcastVideoByNetPojo.ResBean pojo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_video_more);
        // The views are bound first because intoDate, intoLisener and the loading in intoIntent
        // all use them.
        intoView();
        intoDate();
        intoLisener();
        intoIntent(getIntent());
    }


    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        scoreint_tv = findViewById(R.id.scoreint_tv);
        message_tv = findViewById(R.id.message_tv);
        message_title_tv = findViewById(R.id.message_title_tv);
        tv_broadcast_video_num = findViewById(R.id.tv_broadcast_video_num);
        tv_broadcast_like_num = findViewById(R.id.tv_broadcast_like_num);
        bottom_like_num = findViewById(R.id.bottom_like_num);
        bottom_like_num_tv = findViewById(R.id.bottom_like_num_tv);
        findViewById(R.id.share).setVisibility(View.GONE);
        jz_video = findViewById(R.id.jz_video);
        replace = findViewById(R.id.replace);

        ((TextView)findViewById(R.id.message_title)).setText("人员名单");
        message_tv.setText("");
    }

    private void intoDate() {
        newAddLikeCount = 0;
        // Only set here, so a refresh or a new intent does not re-enable the click report.
        tonet = true;
        replace.setEnableRefresh(true);
        bottom_like_num.setVisibility(View.VISIBLE);

        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        try {
            // Keeps the left, top and right margins and sets the bottom margin to dp_105,
            // presumably to leave room for the bottom like bar. If the params are not
            // RelativeLayout params, the cast throws and the layout is left unchanged.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) replace.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_105));
            replace.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
    }

    private void intoLisener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.lin_back:
                        onBackPressed();
                        break;
                    // Taps on the vote button before the first load has set pojo are ignored.
                    case R.id.scoreint_tv:
                        //点赞视频
                        if(pojo!=null) likeVideoByMore(scoreint_tv);
                        break;
                }
            }
        };
        linBack.setOnClickListener(onClickListener);
        scoreint_tv.setOnClickListener(onClickListener);
        // Pull-to-refresh repeats the info request for the same reportid, and the response
        // replaces pojo.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                replaceMessage();
            }
        });
    }

    /**
     * 点击视频按钮
     */
    private void intoNet(){
        // The first play call sends the request; later calls do nothing, even if that request
        // fails.
        if(tonet){
            tonet = false;
            Map<String,String> map = new ArrayMap<>();
            map.put("majormatchid",pojo.getMajormatchid());
            map.put("reportid",pojo.getId());
            OkGo.<String>post(API.appAddMajorMatchVideoClick)
                    .params(map)
                    .execute(new MyStringCallback() {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            // Shows the loaded click count plus one without storing it in pojo.
                            // For example, 99 loaded shows as 100, and a refresh shows whatever
                            // the server then returns.
                            tv_broadcast_video_num.setText(""+MyTextUtils.getNumberToEnglish(pojo.getClicknum()+1));
                            // Result 3001 reuses the launching intent, so the caller gets its own
                            // extras back.
                            setResult(3001,getIntent());
                        }
                    });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases any player when the page is no longer visible, so sound does not keep
        // playing in the background.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
          // A 3002 result replaces any 3001 set earlier, and the vote count goes in the launching
          // intent's extras.
          if(newAddLikeCount>0){
              getIntent().putExtra("newAddLikeCount",newAddLikeCount);
              setResult(3002,getIntent());
          }
        super.onBackPressed();
    }


    /**
     * 视频投票
     * @param tebt
     */
    public void likeVideoByMore(final TextView tebt) {
        // If no activity is available or the user is not logged in, the method returns before the
        // loading indicator is shown, so nothing is left to dismiss.
        if (getActivity() == null) return;
        if (!LoginUtils.haveLogin(getActivity(), true,true)) {
            return;
        }
        // The indicator is dismissed in onFinish, which runs after success or error.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("majormatchid", pojo.getMajormatchid());
        map.put("reportid", pojo.getId());
        map.put("channel", "1");
        OkGo.<String>post(API.appAddMajorMatchVideoVote)
                .params(map)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo nomalPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (nomalPojo.getCode().equals("200")) {
                            // Each step has its own try block, so a failure in one still lets the
                            // others and the counter increment run.
                            try {
                                pojo.setVotenum(pojo.getVotenum()+1);
                            }catch (Exception e){

                            }
                            try {
                                tv_broadcast_like_num.setText(""+ MyTextUtils.getNumberToEnglish(pojo.getVotenum()));
                            }catch (Exception e){

                            }
                            try {
                                bottom_like_num_tv.setText(""+ MyTextUtils.getNumberByInterval(",",4,pojo.getVotenum()));
                            }catch (Exception e){

                            }
                            // Only successful votes count; onBackPressed reports this total.
                            newAddLikeCount++;
                            Toast.makeText(getActivity(), "投票成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "" + nomalPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // An HTTP 500 shows the server-error text; any other failure shows the
                            // network-error text.
                            if (response.code() == 500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the indicator that was opened before the request was sent.
                        try {
                         getActivity().dismissLoading();
                        }catch (Exception e){

                        }
                    }
                });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the page for the new id, but newAddLikeCount and tonet carry over from earlier
        // content.
        intoIntent(intent);
    }

    /**
     * 加载intent数据
     * @param intent
     */
    private void intoIntent(Intent intent){
        reportid = intent.getStringExtra("id");
        // Falls back to the link's query string; for example, a URI with query id=42 gives
        // reportid "42".
        if(MyTextUtils.isEmpty(reportid)){
            Uri data = intent.getData();
            if (data != null) {
                reportid = data.getQueryParameter("id");
            }
        }
        // Loads even if no id was found, which sends a null reportid.
        replaceMessage();
    }

    //刷新数据
    private void replaceMessage() {
        Map<String, String> map = new ArrayMap<>();
        map.put("reportid", reportid);
        OkGo.<String>post(API.appGetMajorMatchVideoInfo)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MajorBroadcastVideoByNetPojo nomalPojo = JSON.parseObject(response.body(), MajorBroadcastVideoByNetPojo.class);
                        // The code is compared from the literal side, so a missing code goes to
                        // the error toast and not to a NullPointerException.
                        if ("200".equals(nomalPojo.getCode())) {
                            // pojo is replaced only on success, so a failed refresh keeps the
                            // previous content and lets voting continue against it.
                            pojo = nomalPojo.getRes();
                            intoMessage();
                        } else {
                            Toast.makeText(getContext(), "" + nomalPojo.getMsg(), Toast.LENGTH_SHORT).show();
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
                            // Runs for the first load too, when no refresh gesture is active.
                            replace.finishRefresh();
                        }catch (Exception e){

                        }
                    }
                });
    }

    private void intoMessage() {
        // Plays through the cache proxy's local URL instead of the raw video path.
        String proxyUrl = ProxyVideoCacheManager.getProxy(getContext()).getProxyUrl(MyTextUtils.getNotNullString(pojo.getVideopath()));
        jz_video.setUp(proxyUrl, "");
        // Only the first comma-separated image is the poster; for example, "a.jpg,b.jpg" loads
        // "a.jpg".
        Glide.with(this).load(MyTextUtils.getNotNullString(pojo.getVideoimgpath()).split(",")[0])
                .apply(GlideUtil.getVideoImage(0, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul))
                .into(jz_video.posterImageView);
        message_title_tv.setText(""+MyTextUtils.getNotNullString(pojo.getUnitname())+"的参赛作品");
        tv_broadcast_video_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getClicknum()));
        tv_broadcast_like_num.setText("" + MyTextUtils.getNumberToEnglish(pojo.getVotenum()));
        // The top label uses the English-number helper and the bottom bar groups digits with a
        // comma every 4 places, both from the same votenum.
        bottom_like_num_tv.setText(""+MyTextUtils.getNumberByInterval(",",4,pojo.getVotenum()));
        //设置播放视频监听
        jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            // The play callback is what starts the one-time click report in intoNet.
            @Override
            public void onplayVideo(Context context, MyJzvdStd jz) {
                //请求网络
                intoNet();
            }
        });
        // Builds the participant names off the main thread and then posts the text back, because
        // views may only be changed on the UI thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                //拼接参赛人员名单
                List<MajorBroadcastVideoByNetPojo.ResBean.SporteridsarrBean> sporteridsarr = pojo.getSporteridsarr();
                StringBuffer sb = new StringBuffer();
                if(sporteridsarr!=null){
                    for (MajorBroadcastVideoByNetPojo.ResBean.SporteridsarrBean sporteridsarrBean : sporteridsarr) {
                        // A comma goes in front of every name except the first; for example, names
                        // A and B give "A,B", and a null name is added by the helper as a non-null
                        // string.
                        sb.append((sb.length() == 0 ? "" : ",") + MyTextUtils.getNotNullString(sporteridsarrBean.getName()));
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes "暂无" to the helper as the fallback when there are no participant
                        // names.
                        message_tv.setText(MyTextUtils.getNotNullString(sb.toString(), "暂无"));
                    }
                });
            }
        }.start();
    }



    @Override
    public String getActivityName() {
        // A fixed label for this page, returned to the base activity.
        return "通过超链接进入的专业赛事视频页";
    }
}
