/*
 * Shows the same entry page when it is reached through a link, and loads the entry from the server
 * instead of receiving it. intoIntent takes each identifier from the intent extras, or from the
 * data URI query when the extra is empty. replaceMessage then posts those identifiers to
 * getapponlineactivityById. On code "200" the pojo is replaced, and loadMessage rebuilds the
 * presenter and the display. An entrymode of "2" shows a comma-separated image list in a banner,
 * and any other value shows the video player. Pulling to refresh and onNewIntent repeat the fetch.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageCropCenterLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemMorePojo;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastVideoPresenter;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.cache.ProxyVideoCacheManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

public class BroadcastVideoMoreByNetActivity extends BaseActivity{

    BroadcastVideoPresenter videoPresenter;
    TextView tv_broadcast_like_num,tv_broadcast_video_num,message_title_tv,message_tv,scoreint_tv,bottom_like_num_tv;
    View share,linBack,bottom_like_num,img_mode;
    ImageView icon_broadcast_video_num;
    MyJzvdStd jz_video;
    BroadcastVideoItemPojo pojo;
    boolean tonet;
    /**
     * These identifiers are filled by intoIntent and reused by every replaceMessage call.
     */
    String activityid,vote,projectid,id,schoolid,schooltype,entrymode;
    SmartRefreshLayout replace;
    Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_video_more);
        intoView();
        intoDate();
        intoLisener();

    }
    private void intoView(){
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
        banner = findViewById(R.id.banner);
        img_mode = findViewById(R.id.video_mode);
        icon_broadcast_video_num = findViewById(R.id.icon_broadcast_video_num);
    }



    private void intoDate(){
        tonet = true;
        // Refresh stays enabled here with a classic header, because pulling fetches the entry
        // again.
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        //这里加一个链接进入页面的检测
        intoIntent(getIntent());
        // Back is wired straight to onBackPressed because no presenter exists yet to supply a
        // click listener.
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bottom_like_num.setVisibility(View.VISIBLE);
        //更新一下replace的底部距离
        try {
            // Only the bottom margin is changed, to the dp_100 dimension, and the other margins
            // are kept. The cast assumes RelativeLayout params, and any failure is swallowed,
            // leaving the layout unchanged.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) replace.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin,layoutParams.rightMargin,getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_100));
            replace.setLayoutParams(layoutParams);
        }catch (Exception e){

        }
    }

    private void loadMessage(){
        // A fresh presenter is built on every successful fetch because pojo has been replaced, and
        // the vote button's listener is reattached to it. Share is hidden on this page.
        videoPresenter = new BroadcastVideoPresenter(getActivity(),pojo);
        share.setVisibility(View.GONE);
        scoreint_tv.setOnClickListener(videoPresenter.getClickListener());
        //这是需要代理一个视频地址
        //这要区分下是图片还是视频
        if("2".equals(entrymode)){
            //图片
            ArrayList<String> imgs = new ArrayList<>();
            // In image mode getVideo holds comma-separated image paths, e.g. "a.jpg,b.jpg"
            // produces a banner of two images.
            for (String imgpath:MyTextUtils.getNotNullString(pojo.getVideo()).split(",")){
                imgs.add(imgpath);
            }
            banner.setImages(imgs)
                    .setDelayTime(Config.bannertime)
                    .setImageLoader(new GlideImageCropCenterLoader(false,R.mipmap.bigimage_nul,R.mipmap.bigimage_nul))
                    .setBannerStyle(BannerConfig.NUM_INDICATOR)//设置样式
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //点击图片跳转
                            ImagePreview.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory()+"/", ""))
                                    .setImageList(imgs);
                            Intent intent = new Intent();
                            intent.setClass(getContext(), MyImagePreviewActivity.class);
                            startActivity(intent);
                        }
                    })//设置点击事件
                    .start();
            //整一个数字
            TextView textView = banner.findViewById(R.id.numIndicatorMax);
            textView.setText(""+imgs.size());
            banner.setVisibility(View.VISIBLE);
            jz_video.setVisibility(View.GONE);
            ViewGroup.LayoutParams img_mode_layout = img_mode.getLayoutParams();
            // In image mode the container height is set to the display width, which makes it
            // square. Video mode uses the fixed dp_210 height instead.
            img_mode_layout.height = getWindowManager().getDefaultDisplay().getWidth();
            img_mode.setLayoutParams(img_mode_layout);
            icon_broadcast_video_num.setImageResource(R.mipmap.icon_broadcast_see_black);
        }else {
            //视频
            banner.setVisibility(View.GONE);
            jz_video.setVisibility(View.VISIBLE);
            // The video branch matches the in-app page, with a proxied URL and playback that
            // triggers intoNet.
            String proxyUrl = ProxyVideoCacheManager.getProxy(getContext()).getProxyUrl(MyTextUtils.getNotNullString(pojo.getVideo()));
            jz_video.setUp(proxyUrl,"");
            jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
                @Override
                public void onplayVideo(Context context, MyJzvdStd jzvdStd) {
                    intoNet();
                }
            });
            // Only the first comma-separated imagepath entry is loaded as the poster.
            Glide.with(videoPresenter.getActivity()).load(MyTextUtils.getNotNullString(pojo.getImagepath()).split(",")[0]) .apply(GlideUtil.getVideoImage(0,R.mipmap.bigimage_nul,R.mipmap.bigimage_nul)).into(jz_video.posterImageView);
            ViewGroup.LayoutParams img_mode_layout = img_mode.getLayoutParams();
            img_mode_layout.height = getResources().getDimensionPixelSize(com.selbetia.R.dimen.dp_210);
            img_mode.setLayoutParams(img_mode_layout);
            icon_broadcast_video_num.setImageResource(R.mipmap.icon_broadcast_video_black);
        }


        message_title_tv.setText(MyTextUtils.getNotNullString(pojo.getSchoolname())+"的参赛作品");
        tv_broadcast_video_num.setText(""+MyTextUtils.getNumberToEnglish(pojo.getBrowsecount()));
        tv_broadcast_like_num.setText(""+MyTextUtils.getNumberToEnglish(pojo.getVotecount()));
        // The bottom bar formats the vote count with getNumberByInterval(",", 4, ...), while the
        // top label uses getNumberToEnglish.
        bottom_like_num_tv.setText(""+MyTextUtils.getNumberByInterval(",",4,pojo.getVotecount()));

        // The vote button state follows getLike() == 1 in the same way as on the in-app page.
        scoreint_tv.setBackgroundResource(pojo.getLike() == 1?R.drawable.btn_noclicklight_gray:R.drawable.btn_noclick_blue);
        scoreint_tv.setTextColor(Color.parseColor(pojo.getLike() == 1?"#FF757D91":"#FFFFFFFF"));
        scoreint_tv.setClickable(pojo.getLike() == 1?false:true);
        scoreint_tv.setText(pojo.getLike() == 1?"已投票":"立即投票");
        message_tv.setText(MyTextUtils.getNotNullString(pojo.getDescs(),"用户暂未上传简介"));
    }

    private void intoNet(){
        // tonet is set only in intoDate, so refreshes and new intents never record a second view
        // on this instance.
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
                            // Result 3001 is returned on the activity's current intent. That
                            // intent may carry the activityid, projectid and entrymode extras that
                            // intoIntent copied into it.
                            setResult(3001,getIntent());
                            tv_broadcast_video_num.setText(""+MyTextUtils.getNumberToEnglish(pojo.getBrowsecount()+1));
                        }
                    });

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyJzvdStd.releaseAllVideos();
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                replaceMessage();
            }
        });
    }

    private void replaceMessage(){
        // Each parameter comes from intoIntent and may be null when neither the extra nor the URI
        // supplied it.
        Map<String,String> map = new ArrayMap<>();
        map.put("schoolid",schoolid);
        map.put("schooltype",schooltype);
        map.put("activityid",activityid);
        map.put("projectid",projectid);
        map.put("id",id);
        OkGo.<String>post(API.getapponlineactivityById)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        BroadcastVideoItemMorePojo morePojo = JSON.parseObject(response.body(),BroadcastVideoItemMorePojo.class);
                        // The code is compared as the string "200". Any other code toasts the
                        // server's msg and keeps the current display.
                        if("200".equals(morePojo.getCode())){
                            pojo = morePojo.getRes();
                            //请求成功加载信息
                            loadMessage();
                        }else {
                            Toast.makeText(getContext(),""+morePojo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string, and every other failure shows
                        // the network-error string.
                        if(response.code() == 500){
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the refresh header is
                        // closed even for fetches not started by a pull. Exceptions are ignored.
                        try {
                            replace.finishRefresh();
                        }catch (Exception e){
                        }
                    }
                });
    }

    /**
     * For each key the extra wins, and the URI query parameter is the fallback when the extra is
     * empty. Only activityid, projectid and entrymode are written back into the intent as extras.
     */
    private void intoIntent(Intent intent){
        //需要判断一下参数
        id = intent.getStringExtra("id");
        if(MyTextUtils.isEmpty(id)){
            Uri data = intent.getData();
            if(data != null){
                id = data.getQueryParameter("id");
            }
        }
        schoolid = intent.getStringExtra("schoolid");
        if(MyTextUtils.isEmpty(schoolid)){
            Uri data = intent.getData();
            if(data != null){
                schoolid = data.getQueryParameter("schoolid");
            }
        }
        schooltype = intent.getStringExtra("schooltype");
        if(MyTextUtils.isEmpty(schooltype)){
            Uri data = intent.getData();
            // schooltype is read from the raw encoded query and decoded with URLDecoder in UTF-8,
            // e.g. "schooltype=a%20b" gives "a b". The loop stops at the first match, and a decode
            // failure leaves the value unchanged.
            if(data != null && !MyTextUtils.isEmpty(data.getEncodedQuery())){
                for (String data_str:data.getEncodedQuery().split("&")){
                    if(data_str.startsWith("schooltype=")){
                        //开始解析
                        try {
                            schooltype = URLDecoder.decode(data_str.replace("schooltype=","") , "utf-8");
                        }catch (Exception e){

                        }
                        break;
                    }
                }

            }
        }
        activityid = intent.getStringExtra("activityid");
        if(MyTextUtils.isEmpty(activityid)){
            Uri data = intent.getData();
            if(data != null){
                activityid = data.getQueryParameter("activityid");
                intent.putExtra("activityid",activityid);
            }
        }
        projectid = intent.getStringExtra("projectid");
        if(MyTextUtils.isEmpty(projectid)){
            Uri data = intent.getData();
            if(data != null){
                projectid = data.getQueryParameter("projectid");
                intent.putExtra("projectid",projectid);
            }
        }
        entrymode = intent.getStringExtra("entrymode");
        if(MyTextUtils.isEmpty(entrymode)){
            Uri data = intent.getData();
            if(data != null){
                entrymode = data.getQueryParameter("entrymode");
                intent.putExtra("entrymode",entrymode);
            }
        }
        // The fetch starts only after every identifier has been resolved.
        replaceMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A link delivered to a running instance resolves its identifiers again and fetches the
        // entry again.
        super.onNewIntent(intent);
        //intent需要刷新
        intoIntent(intent);
    }

    @Override
    public String getActivityName() {
        return "通过超链接进入的线上活动视频页";
    }
}
