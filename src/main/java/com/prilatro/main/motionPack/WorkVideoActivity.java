/*
 * Plays one video full-page with a MyJzvdStd player, reading its source and start options from the
 * launching Intent. onCreate finds the views, sets up the player from the extras, wires the
 * buttons and starts playback after a short delay, so the player exists before it is configured. A
 * local path is played directly; otherwise the url goes through PreloadManager first. Stopping the
 * activity releases every player, and destroying it blocks any delayed start that has not yet run.
 */
package com.prilatro.main.motionPack;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.CodecInfoUtil;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.baseclass.L;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.utils.cache.PreloadManager;

public class WorkVideoActivity extends Activity {

    MyJzvdStd jzv;
    String url, local;
    boolean isfull,showfull;

    private PreloadManager mPreloadManager;
    TextView downvideo;
    boolean nowWasTop;
    boolean candown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_video);
        nowWasTop=true;
        intoView();
        intoIntetnDate();
        intoLiserenr();
        CodecInfoUtil.getSupportedVideoSizes();
    }

    private void intoLiserenr() {
        // showfull decides whether the player's fullscreen button is offered; the back button
        // always finishes the activity.
        showfull=getIntent().getBooleanExtra("showfull",false);
        jzv.fullscreenButton
                .setVisibility(showfull?View.VISIBLE:View.GONE);
        jzv.backButton.setVisibility(View.VISIBLE);
        jzv.setShowTop(true);
        jzv.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Waits 500 ms off the UI thread, then starts playback on the UI thread, but only if
        // onDestroy has not yet cleared nowWasTop.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try{
                    Thread.sleep(500);
                    if(nowWasTop)
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jzv.startVideo();
                            }
                        });
                    }
                }catch (Exception e){L.e(e.toString());}
            }
        }.start();
       downvideo.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(MyTextUtils.isEmpty(url)){
                   Toast.makeText(getContext(), "好像出错了哦", Toast.LENGTH_SHORT).show();
               }else{
                   todownvideo(url);


               }
           }
       });
    }

    private void todownvideo(String url) {
        Toast.makeText(getContext(), "开始下载", Toast.LENGTH_SHORT).show();
    }

    private void intoIntetnDate() {
        mPreloadManager = PreloadManager.getInstance( getContext());

        url=getIntent().getStringExtra("url");
        String pic=getIntent().getStringExtra("pic");
        local=getIntent().getStringExtra("local");

        Glide.with(this).load(pic).into(jzv.posterImageView);
        if(MyTextUtils.isEmpty(local)){
            // The remote url is passed through PreloadManager.getPlayUrl, and the returned address
            // is what the player loads.
            String proxyUrl = mPreloadManager.getPlayUrl(MyTextUtils.getNotNullString( MyTextUtils.getNotNullString(url)));
            jzv.setUp(proxyUrl,"");
        }else{
            jzv.setUp(local,""); }
        // pb, default 0, is handed to the player as seekToInAdvance.
        int pb = getIntent().getIntExtra("pb", 0);

        jzv.seekToInAdvance=pb;
        isfull=getIntent().getBooleanExtra("isfull",false);
        if(isfull) jzv.gotoScreenFullscreen();
    }

    private void intoView() {
        jzv=findViewById(R.id.jzv);
        downvideo=findViewById(R.id.downvideo);
        downvideo.setVisibility(View.GONE);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases all players and clears the static isplay flag whenever the activity leaves the
        // foreground; errors here are ignored.
        try{MyJzvdStd.releaseAllVideos();
        MyJzvdStd.isplay=false;
        }catch (Exception e){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nowWasTop=false;
    }
    private Context getContext(){
        return this;
    }
}
