package com.prilatro.main.onlineActivitiePack.playListVideoPack;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jzvd.JZUtils;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.cache.PreloadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One full-screen page per video. Binding queues preloading, shows times, and wires like and
 * share.
 */
public class PlayListVideoAdapter extends RecyclerView.Adapter<PlayListVideoAdapter.PlayListVideoHolder> {

    List<VideoListPojo>videos;
    private ShareBoard mShareBoard;
    VideoLisener videoLisener;
    Activity context;
    @Override
    public PlayListVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlayListVideoHolder holder = new PlayListVideoHolder(LayoutInflater.from(context).inflate(R.layout.playvideolist_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final PlayListVideoHolder holder, final int position) {
        holder.mPosition = position;

        final TextView start_time_tv = (TextView) holder.getView(R.id.start_time_tv);
        final TextView end_time_tv = (TextView) holder.getView(R.id.end_time_tv);

        // Holders are reused, so the time labels are reset before the new video reports progress.
        start_time_tv.setText(JZUtils.stringForTime(0));
        end_time_tv.setText("/"+JZUtils.stringForTime(0));

        TextView gonetv=(TextView)holder.getView(R.id.gonetv);
        final MyJzvdStd myJzvdStd = holder.getView(R.id.video);
        //视频预加载
        PreloadManager.getInstance(context).addPreloadTask(MyTextUtils.getNotNullString(videos.get(position).getVideopath()),position);

        // The path lives in the hint of a GONE view because playTopVideo and onViewDetachedFromWindow
        // read it from there.
        gonetv.setHint(MyTextUtils.getNotNullString(videos.get(position).getVideopath()));
        gonetv.setText("\t\n");//刻意的， 第二行不算内容
        gonetv.setVisibility(View.GONE);

        myJzvdStd.totalTimeTextView.setVisibility(View.GONE);
        myJzvdStd.currentTimeTextView.setVisibility(View.GONE);
        // The item's own end callback restarts the same video.
        myJzvdStd.setOnvideoend(new VideoLisener() {
            @Override
            public void videoend() {
                myJzvdStd.startVideo();
            }
        });
        myJzvdStd.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            @Override
            public void onplayVideo(Context ctx, MyJzvdStd myJzvdStd) {
            }

        });
        myJzvdStd.setSeekBarLisener(new MyJzvdStd.SeekBarLisener() {
            @Override
            public void onSeekbarChanger( long progress, long currentPosition,  long duration) {
                try {
                    start_time_tv.setText(JZUtils.stringForTime(currentPosition));
                    // Only a non-negative duration replaces the end label.
                    if(duration>=0){
                        end_time_tv.setText("/"+JZUtils.stringForTime(duration));
                    }
                }catch (Exception e){

                }
            }
        });
        Glide.with(context).load(videos.get(position).getVideoimgpath()).into(myJzvdStd.posterImageView);
        myJzvdStd.fullscreenButton.setVisibility(View.GONE);

        final TextView tv_username = (TextView) holder.getView(R.id.username_tv);
        TextView tv_classname = (TextView) holder.getView(R.id.classname_tv);
        TextView tv_more = (TextView) holder.getView(R.id.more_tv);

        final TextView tv_zan = holder.getView(R.id.zan_tv);
        final ImageView iv_zan = holder.getView(R.id.zan_icon);

        final TextView tv_share = (TextView) holder.getView(R.id.share_tv);
        final ImageView iv_share = (ImageView) holder.getView(R.id.share_icon);
        View workmodeVi=holder.getView(R.id.work_mode);
        // Entries without an id hide work_mode; tozan posts that id as membereventid.
        if(videos.get(position).getId()==null){
            workmodeVi.setVisibility(View.GONE);
        }else{
            workmodeVi.setVisibility(View.VISIBLE);
        }

        // zannet marks a like request in flight. It is reset on every bind and cleared in tozan's
        // onFinish.
        videos.get(position).setZannet(false);
        tv_username.setText(MyTextUtils.getNotNullString(videos.get(position).getMembername()));
        tv_classname.setText(MyTextUtils.getNotNullString(videos.get(position).getFatherteamname())+MyTextUtils.getNotNullString(videos.get(position).getTeamname()));
        tv_more.setText(MyTextUtils.getNotNullString(videos.get(position).getEventclassname()));

        tv_zan.setText(""+videos.get(position).getLikecount());
        View.OnClickListener OnzanClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a pending request are ignored, so one tap sends one request.
                if(!videos.get(position).isZannet()){
                    videos.get(position).setZannet(true);
                    tozan(position,iv_zan,tv_zan);
                }
            }
        };
        // islike 1 shows the red icon, any other value the white one.
        iv_zan.setImageResource(1==videos.get(position).getIslike()?R.mipmap.sd_zan_red:R.mipmap.sd_zan_white);
        tv_zan.setOnClickListener(OnzanClickListener);
        iv_zan.setOnClickListener(OnzanClickListener);

        // The cover is decoded at 100x100 for the share image. Share listeners are attached when
        // it loads, or with the logo if there is no cover.
        RequestOptions options= new RequestOptions()
                .error(R.mipmap.loadfileimg)
                .override(100,100);
        if(!MyTextUtils.isEmpty(videos.get(position).getVideoimgpath())) {
            Glide.with(context).load(videos.get(position).getVideoimgpath()).apply(options).into(new SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    intoShare(position,iv_share,tv_share,resource);
                }
            });
        }else{
            intoShare(position,iv_share,tv_share,context.getResources().getDrawable(R.mipmap.sd_logo));
        }
    }

    @Override
    public void onViewDetachedFromWindow(PlayListVideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //当Item划出屏幕的时候，取消预加载
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(""+((TextView)holder.getView(R.id.gonetv)).getHint());
    }

    /**
     * Share listeners capture this item's position and image.
     */
    void intoShare(final int position, ImageView iv_share, TextView tv_share, final Drawable resource){
        View.OnClickListener OnShareClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The board is built once and reused. Platforms are added only then, reading names
                // 0 and 1 of the list.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(context);
                    List<String> list = JShareUtils.getShareNames();
                    if (list != null) {
                        SnsPlatform wxplatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", list.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform wxcplatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", list.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(wxplatform);
                        mShareBoard.addPlatform(wxcplatform);
                    }
                }
                ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

                    @Override
                    public void onclick(SnsPlatform snsPlatform, String platform_name) {
                        ShareParams params = new ShareParams();
                        params.setUrl(""+videos.get(position).getShareurl());
                        params.setText("");
                        params.setTitle("滨海新区中小学“线上”运动会来了！足不出户运动比拼，投票点赞");

                        params.setImageData(FileUtils.drawableToBitmap(resource));
                        params.setShareType(Platform.SHARE_WEBPAGE);

                        JShareInterface.share(platform_name,params, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }
                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                            }
                            @Override
                            public void onCancel(Platform platform, int i) {
                            }
                        });
                    }
                };
                // Replaced on every click so the board shares the item just tapped.
                mShareBoard.setShareboardclickCallback(shareBoardlistener);
                try {
                    mShareBoard.show();
                }catch (Exception e){

                }
            }
        };
        iv_share.setOnClickListener(OnShareClickListener);
        tv_share.setOnClickListener(OnShareClickListener);
    }

    /**
     * Sends a like toggle; local state changes only on a "200" reply.
     */
    private void tozan(final int position,final ImageView iv_zan, final TextView tv_zan){
        Map<String,String>map=new HashMap<>();
        map.put("membereventid",videos.get(position).getId());
        OkGo.<String>post(API.addapponlinesportvideolike).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo= JSON.parseObject(response.body(), AboutsReportPojo.class);
                if(pojo.getCode().equals("200")){
                    // islike 0 with count 5 becomes 1 with 6; islike 1 with count 6 becomes 0 with
                    // 5.
                    videos.get(position).setIslike(1!=videos.get(position).getIslike()?1:0);
                    videos.get(position).setLikecount(videos.get(position).getLikecount()+(1==videos.get(position).getIslike()?1:-1));

                    tv_zan.setText(""+videos.get(position).getLikecount());
                    iv_zan.setImageResource(1==videos.get(position).getIslike()?R.mipmap.sd_zan_red:R.mipmap.sd_zan_white);
                }else{
                    Toast.makeText(context,""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // Code 500 shows the server error text; any other failure shows the network error
                // text.
                if(response.code()==500){
                    Toast.makeText(context, ""+context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, ""+context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared on every outcome so the item can be tapped again.
                videos.get(position).setZannet(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos!=null?videos.size():0;
    }

    /**
     * Clears the shared list in place, so the activity's reference sees the change.
     */
    public void upDate(List<VideoListPojo>plist){
        videos.clear();
        addDate(plist);
    }
    /**
     * begin is the old size. With 20 items plus 20 new, 20 inserts are notified from 20 and 20 items
     * from 19 are marked changed. An empty list gets a full refresh.
     */
    public void addDate(List<VideoListPojo>plist){
        int begin=videos.size();
        videos.addAll(plist);
        if(begin>0){
            notifyItemRangeInserted(begin,plist.size());
            notifyItemRangeChanged(begin-1,begin);
        }else{
            notifyDataSetChanged();
        }
    }
    public void setVideoLisener(VideoLisener videoLisener) {
        this.videoLisener = videoLisener;
    }

    /**
     * Keeps the caller's list reference, so edits here show in the activity's list.
     */
    public PlayListVideoAdapter(Activity context, List<VideoListPojo> vides) {
        this.context=context;
        videos=vides;

    }

    public static class PlayListVideoHolder extends BaseViewHolder {
        /**
         * Adapter position at bind time.
         */
        public int mPosition;
        public PlayListVideoHolder(View itemView) {
            super(itemView);
        }
    }
}
