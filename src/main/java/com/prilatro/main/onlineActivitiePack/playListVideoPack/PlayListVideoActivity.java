/*
 * Plays a list of videos handed over as JSON in the launching Intent, starting playback on
 * whichever item is currently the RecyclerView's first attached child. onCreate must run intoView,
 * intoIntentDate, intoDate and intoLisener in that order, because each step uses fields the
 * previous one set. Touch release, the adapter's VideoLisener callback and scroll-state changes
 * all find the top item's adapter position from recycler.getChildAt(0). Reaching the last loaded
 * item calls intoNet, which fetches the next page into the same list; isNet and page are shared
 * between those calls. On back, the possibly grown list and the current page go back to the caller
 * as the activity result.
 */
package com.prilatro.main.onlineActivitiePack.playListVideoPack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainVideoPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayListVideoActivity extends BaseActivity {

    /**
     * Result code passed to setResult in onBackPressed, together with the videojson and page
     * extras.
     */
    public static int ReplaceVideo=1007;
    View linBack;

    VideoListLayoutManager myLayoutManager;
    RecyclerView recycler;
    PlayListVideoAdapter adapter;
    /**
     * Parsed from the videojson extra; the adapter keeps this same list instance, so its upDate
     * and addDate calls change it here too.
     */
    List<VideoListPojo>videos;

    /*接口访问key*/
    int index;
    /**
     * Sent as pageCount on each paging request; defaults to 20 when the extra is absent.
     */
    int size;
    /**
     * Number of the last page already loaded; intoNet increments it before requesting and
     * decrements it again on failure.
     */
    int page;

    /**
     * Paging endpoint; when MyTextUtils.isEmpty reports it empty, intoNet is never reached from
     * onCreate or the scroll listener.
     */
    String api;
    String orgid;
    String gameid;
    String memberid;
    String eventclassid;

    /**
     * Passed through getNotNullString, unlike orgid, gameid, memberid and eventclassid, which stay
     * null when their extra is missing.
     */
    String fatherteamid;
    String eventid;
    String gender;

    TextView title_tv;

    /**
     * playTopVideo passes each raw video path through this manager's getPlayUrl before handing it
     * to the player.
     */
    private PreloadManager mPreloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlistvideo);
        goneTitle();

        intoView();
        intoIntentDate();
        intoDate();
        intoLisener();
        // Jumps to the item the caller chose; the 800 ms delay gives layout time to make that item
        // child 0 before playTopVideo reads it.
        recycler.scrollToPosition(index);
        if(adapter.getItemCount() > 0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playTopVideo();
                }
            },800);
            // Starting on the last loaded item may never produce a scroll-state change, so the
            // next page is fetched here; with 20 items and index 19, 19 >= 19 triggers intoNet.
            if(index>=adapter.getItemCount()-1&&!MyTextUtils.isEmpty(api)) {
                intoNet();
            }
        }
    }

    private void intoView() {
        recycler=(RecyclerView)findViewById(R.id.recycler);
        linBack=findViewById(R.id.linBack);
        title_tv=(TextView)findViewById(R.id.title_tv);
    }

    private void intoIntentDate() {
        Intent intent=getIntent();
        index=intent.getIntExtra("index",0);
        size=intent.getIntExtra("size",20);
        page=intent.getIntExtra("page",1);
        api=intent.getStringExtra("api");
        orgid=intent.getStringExtra("orgid");
        gameid=intent.getStringExtra("gameid");
        memberid=intent.getStringExtra("memberid");
        eventclassid=intent.getStringExtra("eventclassid");
        fatherteamid= MyTextUtils.getNotNullString(intent.getStringExtra("fatherteamid"));
        eventid= MyTextUtils.getNotNullString(intent.getStringExtra("eventid"));
        gender= MyTextUtils.getNotNullString(intent.getStringExtra("gender"));

        // getItemCount in the adapter treats a null list as zero items.
        videos= JSON.parseArray(intent.getStringExtra("videojson"),VideoListPojo.class);
    }

    private void intoDate() {


        adapter=new PlayListVideoAdapter(getActivity(),videos);
        // Clears the in-flight paging flag before any listener can call intoNet.
        isNet = false;
        myLayoutManager = new VideoListLayoutManager(getContext(),1,false);
        recycler.setLayoutManager(myLayoutManager);
        recycler.setAdapter(adapter);
        // Keeps three off-screen item views cached before they are handed back for rebinding.
        recycler.setItemViewCacheSize(3);
        mPreloadManager = PreloadManager.getInstance(this);


    }
    /**
     * Adapter position recorded on the latest finger release; a delayed play only runs if no later
     * release changed it.
     */
    int nowtop=0;
    /**
     * Set by intoNet before the request starts and cleared in onFinish, so scroll events during a
     * request add no second one.
     */
    boolean isNet=false;     ////定义一个标识 防止滑动事件重复

    private void intoLisener() {

        VideoLisener videoLisener=new VideoLisener() {
            @Override
            public void videoend() {

                // At the last item of a list with more than one entry nothing happens; with 5
                // items and top 2 it scrolls to 3 and plays after 1000 ms.
                final int top=((RecyclerView.LayoutParams)recycler.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                if(top>=adapter.getItemCount()-1&&adapter.getItemCount()>1){
                    return;
                }
                // The 1000 ms delay lets the smooth scroll settle so child 0 is the new item when
                // playTopVideo runs.
                recycler.smoothScrollToPosition(top+1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(top>=adapter.getItemCount()-1&&adapter.getItemCount()>1){
                            return;
                        }
                        playTopVideo();
                    }
                },1000);
            }
        };
        adapter.setVideoLisener(videoLisener);
        recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getChildAt(0) is null when no child is attached, which would throw; any
                // exception here is caught and ignored.
                try {
                    int top = ((RecyclerView.LayoutParams)(recycler.getChildAt(0).getLayoutParams())).getViewAdapterPosition();
                    // Any scroll-state change while the top item is the last loaded one requests
                    // the next page.
                    if(top>=adapter.getItemCount()-1&&!MyTextUtils.isEmpty(api)){
                        intoNet();
                    }
                }catch (Exception e){

                }
            }
        });
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, snaps to the top item and plays it after 500 ms, but only if no
                // other release has happened in between.
                if (event.getAction() == MotionEvent.ACTION_UP) {     //手指 起来时
                    try {
                        final int top = ((RecyclerView.LayoutParams)(recycler.getChildAt(0).getLayoutParams())).getViewAdapterPosition();
                        recycler.smoothScrollToPosition(top);
                        nowtop = top;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(top>=adapter.getItemCount()-1&&adapter.getItemCount()>1){
                                    return;
                                }
                                if(nowtop==top){
                                    playTopVideo();
                                }
                            }
                        },500);
                    } catch (Exception e) {

                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {      //手指 按下时
                }
                // Returning false leaves the event to RecyclerView so normal scrolling still
                // works.
                return false;
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Page release pauses and page selection resumes playback through MyJzvdStd's static
        // methods.
        myLayoutManager.setOnViewPagerListener(new OnVideoPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                onPauseVideo();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                onResumeVideo();
            }

            @Override
            public void onInitComplete() {
            }
        });

}

    /**
     * Guarded by isNet so only one request runs at a time; page is advanced first, so starting
     * from page 1 the request asks for page 2.
     */
    private void intoNet() {
        if(isNet){
            return;
        }
        isNet=true;
        page++;
        Map<String,String>map=new HashMap<>();
        map.put("pageNumber",""+page);
        map.put("pageCount",""+size);
        map.put("gameid",gameid);
        map.put("orgid",orgid);
        map.put("eventclassid",eventclassid);
        map.put("memberid",memberid);
        map.put("fatherteamid",fatherteamid);
        map.put("gender",gender);
        map.put("eventid",eventid);


        OkGo.<String>post(api).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                OnlineActiviteMainVideoPojo pojo= JSON.parseObject(response.body(),OnlineActiviteMainVideoPojo.class);
                if(pojo.getCode().equals("200")) {
                    if(pojo.getRes()!=null&&pojo.getRes().size()>0){
                        // page is 1 here only when the page extra was 0; that reply replaces the
                        // whole list instead of being appended.
                        if(page==1){
                            adapter.upDate(pojo.getRes());
                        }else{
                            adapter.addDate(pojo.getRes());
                        }
                    }else{
                        if(page==1){
                            adapter.upDate(new ArrayList<VideoListPojo>());
                        }
                    }
                }else{
                    // A non-200 code rolls page back so the same page is requested again next
                    // time.
                    page--;
                    Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                page--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, releasing the guard for the next request.
                isNet=false;
            }
        });
    }

    private void playTopVideo() {

        // The video path comes from the hidden gonetv hint that the adapter set when binding this
        // item.
        View itemView =recycler.getChildAt(0);
       TextView tv_playurl=(TextView)itemView.findViewById(R.id.gonetv);
        String playUrl =mPreloadManager.getPlayUrl(MyTextUtils.getNotNullString(""+tv_playurl.getHint()));
       MyJzvdStd jzvdStd=(MyJzvdStd)itemView.findViewById(R.id.video);
        jzvdStd.haveLoadProgressBar=false;
        jzvdStd.setUp(""+playUrl, "");
        // An empty path still reaches setUp and startVideo; the user only gets a short toast.
        if(MyTextUtils.isEmpty(tv_playurl.getHint().toString())){
            Toast.makeText(getContext(),"啊哦,这个视频失效了",Toast.LENGTH_SHORT).show();
        }
        jzvdStd.startVideo();

    }

    /**
     * Exceptions from the static pause and resume calls are swallowed, so lifecycle callbacks
     * cannot crash on them.
     */
    private void onPauseVideo() {
        try {
            MyJzvdStd.goOnPlayOnPause();
        }catch (Exception e){

        }
    }

    private void onResumeVideo() {
        try {
            MyJzvdStd.goOnPlayOnResume();
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseVideo();
    }

    @Override
    public void onBackPressed() {

        // Players are released before the result is built; setResult has to precede
        // super.onBackPressed, which finishes the activity.
        MyJzvdStd.releaseAllVideos();
        Intent intent=new Intent();
        intent.putExtra("videojson",JSON.toJSONString(adapter.videos));
        intent.putExtra("page",page);
        setResult(ReplaceVideo,intent);

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "列表式播放视频页面";
    }


}
