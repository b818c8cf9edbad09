/*
 * Shows one contest entry opened from inside the app. The entry arrives as JSON in the "res" extra
 * and is displayed through a caching-proxy video player, a poster, browse and vote counts, a
 * description and a vote button. A BroadcastVideoPresenter built on the same pojo handles back,
 * share and vote clicks and counts newly added likes. The first playback posts a single browse
 * record, and on success the result is 3001 and the browse count shows one higher. Leaving with
 * back sets 3002 and newAddLikeCount when likes were added.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastVideoPresenter;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.cache.ProxyVideoCacheManager;

import java.util.Map;

public class BroadcastVideoMoreActivity extends BaseActivity{

    BroadcastVideoPresenter videoPresenter;
    TextView tv_broadcast_like_num,tv_broadcast_video_num,message_title_tv,message_tv,scoreint_tv;
    View share,linBack;
    MyJzvdStd jz_video;
    BroadcastVideoItemPojo pojo;
    /**
     * tonet starts true in intoDate and is cleared by the first intoNet call, so this instance
     * sends at most one browse record.
     */
    boolean tonet;
    String activityid,vote,projectid;
    SmartRefreshLayout replace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_video_more);
        intoView();
        intoDate();

    }
    private void intoView(){
        linBack = findViewById(R.id.linBack);
        scoreint_tv = findViewById(R.id.scoreint_tv);
        message_tv = findViewById(R.id.message_tv);
        message_title_tv = findViewById(R.id.message_title_tv);
        tv_broadcast_video_num = findViewById(R.id.tv_broadcast_video_num);
        tv_broadcast_like_num = findViewById(R.id.tv_broadcast_like_num);
        share = findViewById(R.id.share);
        jz_video = findViewById(R.id.jz_video);
        replace = findViewById(R.id.replace);
    }

    private void intoDate(){
        tonet = true;
        // Pull-to-refresh is switched off, and no refresh listener is attached on this page.
        replace.setEnableRefresh(false);
        Intent intent = getIntent();
        pojo = JSON.parseObject(intent.getStringExtra("res"),BroadcastVideoItemPojo.class);
        activityid = intent.getStringExtra("activityid");
        projectid = intent.getStringExtra("projectid");
        videoPresenter = new BroadcastVideoPresenter(this,pojo);
        linBack.setOnClickListener(videoPresenter.getClickListener());
        share.setOnClickListener(videoPresenter.getClickListener());
        scoreint_tv.setOnClickListener(videoPresenter.getClickListener());
        //这是需要代理一个视频地址
        String proxyUrl = ProxyVideoCacheManager.getProxy(getContext()).getProxyUrl(MyTextUtils.getNotNullString(pojo.getVideo()));
        jz_video.setUp(proxyUrl,"");
        // getImagepath may hold several comma-separated paths, and only the first becomes the
        // poster, e.g. "a.jpg,b.jpg" gives "a.jpg".
        Glide.with(videoPresenter.getActivity()).load(MyTextUtils.getNotNullString(pojo.getImagepath()).split(",")[0]) .apply(GlideUtil.getVideoImage(0,R.mipmap.bigimage_nul,R.mipmap.bigimage_nul)).into(jz_video.posterImageView);
        message_title_tv.setText(MyTextUtils.getNotNullString(pojo.getSchoolname())+"的参赛作品");
        tv_broadcast_video_num.setText(""+MyTextUtils.getNumberToEnglish(pojo.getBrowsecount()));
        tv_broadcast_like_num.setText(""+MyTextUtils.getNumberToEnglish(pojo.getVotecount()));
        // Starting playback calls intoNet, and the tonet check there keeps later plays from
        // posting again.
        jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            @Override
            public void onplayVideo(Context context, MyJzvdStd jzvdStd) {
                intoNet();
            }
        });
        // All four button settings depend on getLike() == 1. When it is 1 the button is gray,
        // gray-texted, not clickable and reads "已投票". Otherwise it is blue, white-texted,
        // clickable and reads "立即投票".
        scoreint_tv.setBackgroundResource(pojo.getLike() == 1?R.drawable.btn_noclicklight_gray:R.drawable.btn_noclick_blue);
        scoreint_tv.setTextColor(Color.parseColor(pojo.getLike() == 1?"#FF757D91":"#FFFFFFFF"));
        scoreint_tv.setClickable(pojo.getLike() == 1?false:true);
        scoreint_tv.setText(pojo.getLike() == 1?"已投票":"立即投票");
        message_tv.setText(MyTextUtils.getNotNullString(pojo.getDescs(),"用户暂未上传简介"));
    }

    private void intoNet(){
        // The flag is cleared before the request is sent, so a failed request is not retried on a
        // later play.
        if(tonet){
            tonet = false;
            Map<String,String> map = new ArrayMap<>();
            map.put("schoolid",pojo.getSchoolid());
            map.put("activityid",activityid);
            map.put("projectid",projectid);
            map.put("groupid",pojo.getSchooltype());
            OkGo.<String>post(API.addapponlineactivitybrowse)
                    .params(map)
                    .execute(new MyStringCallback() {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            // The same intent the caller sent is returned with 3001. The label is
                            // bumped locally to browsecount + 1 (e.g. 41 becomes 42) without
                            // fetching the entry again.
                            setResult(3001,getIntent());
                            tv_broadcast_video_num.setText(""+MyTextUtils.getNumberToEnglish(pojo.getBrowsecount()+1));
                        }
                    });

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing every player on stop ends playback once the page is no longer visible.
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // 3002 is set only when the presenter reports added likes, e.g. two new votes put 2 into
        // "newAddLikeCount". Otherwise the result stays as set earlier, such as 3001. The result
        // must be set before super.onBackPressed finishes the activity.
        if(videoPresenter != null && videoPresenter.getNewAddLikeCount() > 0){
            getIntent().putExtra("newAddLikeCount",videoPresenter.getNewAddLikeCount());
            setResult(3002,getIntent());
        }
        super.onBackPressed();
    }

    @Override
    public String getActivityName() {
        return "通过app进入的线上活动视频页";
    }
}
