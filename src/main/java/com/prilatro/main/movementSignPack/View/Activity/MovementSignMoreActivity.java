/*
 * Shows one check-in activity loaded from the server by id, and lets the user sign up, check in,
 * open the history and finisher lists, share, or phone the organiser. onCreate binds the views and
 * resets state, then wires the click handlers. It then reads the id from the intent extras or the
 * URI and calls intoNet, and onNewIntent repeats that last step. intoNet posts the id and parses
 * the reply into pojo. It fills every view and caches the share and insurance strings that the
 * share board and usrOk read later. The static toReplace flag marks that the user left to sign up
 * or check in, and onResume then refreshes the page. A null pojo blocks the click actions until a
 * reply has been parsed.
 */
package com.prilatro.main.movementSignPack.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.baseclass.L;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.match.matchHomePack.Adapter.MatchMoreMessageAdapter;
import com.prilatro.main.match.matchReportPack.MatchReportByAuthenticationActivity;
import com.prilatro.main.movementPack.View.Activity.MovementSettingActivity;
import com.prilatro.main.movementPack.View.Activity.ReadyMovementActivity;
import com.prilatro.main.movementSignPack.Pojo.MovementSignMorePojo;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡详情页
 */

public class MovementSignMoreActivity extends BaseActivity {
    /**
     * Pull-to-refresh container; its refresh listener calls intoNet again, and onFinish of every
     * request ends the refresh animation.
     */
    SmartRefreshLayout replace;
    Banner banner;
    TextView match_name_tv,report_coast_tv,report_num_tv,time_tv,descr_tv,address_tv,tv_progress1
            ,tv_progress2,tv_progress3
            ,tv_progress4,tv_match_report_start,tv_match_report_end,tv_match_start,tv_match_end;
    ProgressBar pb_match;

    /**
     * Last parsed reply, or null before the first reply and after tvSublimt launches sign-up,
     * where it is cleared; click handlers that find it null ask the user to refresh instead of
     * reading stale data.
     */
    MovementSignMorePojo pojo;
    GlideImageLoader glideImageLoader;
    RecyclerView message_rv;
    MatchMoreMessageAdapter messageAdapter;
    TextView must_under_tv,tvSublimt,tv_sign_day,tv_sign_end_day,tv_sign_status,name_tv,tv_sign_in;
    ImageView iv_sign_status;
    View sign_message_mode,report_line_view,report_message_view;
    /**
     * id is sent as the request parameter and passed on to the history and rank screens; phoneStr
     * is dialled by call_phone and stays empty until a reply with code "200" arrives.
     */
    String id,phoneStr="";
    /**
     * Static, so it is shared by every instance of this screen in the process; it is set true when
     * sign-up or check-in is launched, makes onResume auto-refresh, and blocks further taps until
     * intoNet resets it.
     */
    public static boolean toReplace;
    CircleImageView head_iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before intoDate uses head_iv, replace and
        // message_rv, and intoIntent comes last because it starts the request whose callback
        // writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_sign_more);
        intoView();
        intoDate();
        intoLisener();
        intoIntent(getIntent());
    }

    private void intoView() {
        replace=findViewById(R.id.replace);
        banner=findViewById(R.id.banner);
        match_name_tv=findViewById(R.id.match_name_tv);
        report_coast_tv=findViewById(R.id.report_coast_tv);
        report_num_tv=findViewById(R.id.report_num_tv);
        time_tv=findViewById(R.id.time_tv);
        descr_tv=findViewById(R.id.descr_tv);
        address_tv=findViewById(R.id.address_tv);
        pb_match=findViewById(R.id.pb_match);
        tv_progress1=findViewById(R.id.tv_progress1);
        tv_progress2=findViewById(R.id.tv_progress2);
        tv_progress3=findViewById(R.id.tv_progress3);
        tv_progress4=findViewById(R.id.tv_progress4);
        tv_match_report_start=findViewById(R.id.tv_match_report_start);
        tv_match_report_end=findViewById(R.id.tv_match_report_end);
        tv_match_start=findViewById(R.id.tv_match_start);
        tv_match_end=findViewById(R.id.tv_match_end);
        message_rv=findViewById(R.id.message_rv);
        must_under_tv=findViewById(R.id.must_under_tv);
        tvSublimt=findViewById(R.id.tvSublimt);

        report_line_view=findViewById(R.id.report_line_view);
        report_message_view=findViewById(R.id.report_message_view);
        sign_message_mode=findViewById(R.id.sign_message_mode);

        head_iv=findViewById(R.id.head_iv);
        name_tv=findViewById(R.id.name_tv);
        tv_sign_in=findViewById(R.id.tv_sign_in);
        tv_sign_day=findViewById(R.id.tv_sign_day);
        tv_sign_end_day=findViewById(R.id.tv_sign_end_day);
        tv_sign_status=findViewById(R.id.tv_sign_status);
        iv_sign_status=findViewById(R.id.iv_sign_status);

    }   private void intoDate() {
        // Clears the phone number and the refresh flag so that a new screen does not act on the
        // state of an earlier one.
        phoneStr="";toReplace=false;
        // The cached login user supplies the avatar; with no user the default head image is loaded
        // directly.
        LoginPojo.ResBean usr = Hawk.get("usr");
        if (usr != null) {
            Glide.with(getContext()).load(usr.getHeadimgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.head_null)).into(head_iv);
        } else {
            Glide.with(getContext()).load(R.mipmap.head_null).into(head_iv);
        }
        glideImageLoader=new GlideImageLoader(true);
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // The adapter starts empty and is filled by upDate from each reply, using an empty list
        // when the reply carries no introduction items.
        messageAdapter = new MatchMoreMessageAdapter(getActivity(),new ArrayList<>());
        messageAdapter.setMorecount(10000);
        messageAdapter.setShowMore(false);
        message_rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        message_rv.setAdapter(messageAdapter);
    }

    private void intoLisener() {
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves four buttons and branches on the clicked view id.
                switch (view.getId()){
                    case R.id.btn_back:onBackPressed();break;
                    case R.id.call_phone:
                        // phoneStr is only filled by a reply with code "200", so before that the
                        // user is told to refresh rather than being sent to a dialler with no
                        // number.
                        if(MyTextUtils.isEmpty(phoneStr)){
                            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +phoneStr));
                        startActivity(dialIntent);
                        break;
                    case R.id.btn_history_list://历史记录
                        if(pojo == null){
                            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The history screen gets the activity id and the sport class from the
                        // loaded reply.
                        Intent sint = new Intent(getContext(), MovementSignhistoryActivity.class);
                        sint.putExtra("id",id);
                        sint.putExtra("sportClass",pojo.getRes().getSportclass());
                        startActivity(sint);
                        break;
                    case R.id.btn_name_list://完赛名单
                        if(pojo == null){
                            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Status codes up to 4 are treated as not yet ended, so the finisher list
                        // opens only from status 5 onward.
                        if(pojo.getRes().getTimestatuscode() <= 4){
                            Toast.makeText(getContext(), "打卡活动尚未结束", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the running class ("跑步打卡") has a finisher list; other classes get a
                        // "none yet" message.
                        if(!"跑步打卡".equals(pojo.getRes().getSportclass())){
                            Toast.makeText(getContext(), "暂无完赛名单", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getContext(), MovementSignRankActivity.class);
                        //跳转赛后英雄榜
                        intent.putExtra("shareurl", shareurl);
                        intent.putExtra("sharetitle", sharetitle);
                        intent.putExtra("id", id);
                        intent.putExtra("mapUrl", mapUrl);
                        startActivity(intent);
                        break;
                }
            }
        };
        findViewById(R.id.btn_back).setOnClickListener(listener);
        findViewById(R.id.call_phone).setOnClickListener(listener);
        findViewById(R.id.btn_history_list).setOnClickListener(listener);
        findViewById(R.id.btn_name_list).setOnClickListener(listener);


        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until a reply with code "200" has built shareurl.
                if(MyTextUtils.isEmpty(shareurl)){
                    return;
                }
                // The share board is built on the first tap and reused afterwards, so its
                // platforms and callback are registered once.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    List<String> sharelist = JShareUtils.getShareNames();
                    // Two platforms are read from the name list at indexes 0 and 1 (chat and
                    // moments), so the list must hold at least two names when it is non-null.
                    if (sharelist != null) {
                        SnsPlatform mDragPlatWechat = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key",
                                sharelist.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform mDragPlatCircle = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key",
                                sharelist.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(mDragPlatWechat);

                        mShareBoard.addPlatform(mDragPlatCircle);
                    }
                    mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, String channel) {
                            ShareParams shareParams = new ShareParams();
                            // The page is shared as a web link whose text is the title followed by
                            // "的活动详情" (activity details); the app logo is the mini-program image.
                            shareParams.setUrl(shareurl + "");
                            shareParams.setText(sharetitle + "的活动详情");
                            shareParams.setTitle(sharetitle + "");
                            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));

                            // The bitmap is set by the Glide callback in intoNet; if that load has
                            // not finished yet, the share goes out without image data.
                            if (paymode_match_bp != null) {
                                try {
                                    shareParams.setImageData(paymode_match_bp);
                                } catch (Exception e) {
                                    L.e("onSuccess错误: " + e.getMessage());
                                    for (StackTraceElement ste : e.getStackTrace()) {
                                        L.e("onSuccess错误: " + ste.getClassName() + "//" + ste.getLineNumber());
                                    }
                                }
                            }
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            JShareInterface.share(channel, shareParams,ShareUtils.getNorLisener(getActivity()));
                        }
                    });
                }
                mShareBoard.show();
            }
        });
        // A pull-to-refresh simply reloads the same id.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order: real-name verification first, then the LoginUtils
                // authentication check, then a loaded, non-stale reply; each failing check stops
                // the tap.
                if(!Isrealauth(true,"为保证赛事信息安全，报名参赛前需要进行实名认证")){
                    return;
                }
                if(!LoginUtils.haveAuthentication(getActivity(), true)){
                    return;
                }
                if(pojo == null || toReplace){
                    Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // After the registration screen starts, pojo is cleared and toReplace is set, so a
                // second tap is refused and returning to this screen triggers a refresh.
                Intent i=usrOk();
                if(i!=null){
                    toIntent(i);
                    pojo = null;
                    toReplace = true;
                }
            }
        };
        tvSublimt.setOnClickListener(onClickListener);

    }

    private void intoNet() {
        // Sign-up stays unclickable while the request runs; the reply decides whether to enable it
        // again.
        toReplace = false;tvSublimt.setClickable(false);
        Map<String,String> map=new HashMap<>();
        // A null id is sent as a non-null string so that the parameter map always has a value.
        map.put("id", MyTextUtils.getNotNullString(id));
        OkGo.<String>post(API.appGetPunchCardInfo).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body leaves the views untouched; onFinish still runs and ends the
                // loading and refresh state.
                if(MyTextUtils.isEmpty(response.body())){
                    return;
                }
                // pojo is replaced even when the code is not "200", in which case only its message
                // is shown below.
                pojo = JSON.parseObject(response.body(), MovementSignMorePojo.class);
                if(pojo.getCode().equals("200")){
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));

                    List<String> urls=new ArrayList<>();
                    // The image list is one comma-separated string; for example "a.jpg,b.jpg"
                    // gives the banner two URLs in that order.
                    if(pojo.getRes().getImglistpath()!=null) {
                        String[] ss = MyTextUtils.getNotNullString(pojo.getRes().getImglistpath()).split(",");
                        for (String s : ss) {
                            urls.add(s);
                        }
                    }
                    banner.setImages(urls)
                            .setDelayTime(Config.bannertime)
                            .setBannerAnimation(Transformer.Stack)
                            .setImageLoader(glideImageLoader)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // The full-screen preview only opens when the global
                                    // Utils.needBigBanner flag is on.
                                    if(!Utils.needBigBanner){
                                        return;
                                    }
                                    // 预览图片
                                    ImagePreview.getInstance()
                                            .setContext(getContext())
                                            .setIndex(position)
                                            .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory()+"/",""))
                                            .setImageList(urls);
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), MyImagePreviewActivity.class);
                                    startActivity(intent);
                                }
                            }).start();
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));
                    time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getStime())+"至"+MyTextUtils.getNotNullString(pojo.getRes().getEtime()));

                    descr_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getContent()));
                    address_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAddress(),"暂无"));

                    report_num_tv.setText("\t|\t已报名"+pojo.getRes().getReportnum()+"人");

                    report_coast_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getCost(),"0"));
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTitle()));


                    // The first banner image, or "" when there is none, becomes the share
                    // thumbnail and is passed to the rank screen.
                    mapUrl = urls.size()>0?urls.get(0):"";
                    // The bitmap loads asynchronously; on failure the app logo is decoded instead,
                    // so a finished load always leaves a share image.
                    Glide.with(getContext()).asBitmap()
                            .load(mapUrl)
                            .apply(GlideUtil.getVideoImage(0, R.mipmap.sd_logo))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource,  Transition<? super Bitmap> transition) {
                                    // 保存分享用的图片
                                    paymode_match_bp = resource;
                                }
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // 加载失败时使用默认图标
                                    paymode_match_bp = BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo);
                                }
                            });
                    // These strings are kept as fields because usrOk copies them into the
                    // registration intent later.
                    insuranceflag = MyTextUtils.getNotNullString(pojo.getRes().getInsuranceflag());
                    insurancedname = MyTextUtils.getNotNullString(pojo.getRes().getInsurancedname());
                    insuredamount = MyTextUtils.getNotNullString(pojo.getRes().getInsuredamount());
                    isinsuranceflag = MyTextUtils.getNotNullString(pojo.getRes().getForceinsurance());
                    insuranceprice = MyTextUtils.getNotNullString(pojo.getRes().getInsuranceprice());
                    // The share link is the server's share URL with the id appended; for example,
                    // base "X" and id "12" give "X?id=12".
                    shareurl = MyTextUtils.getNotNullString(pojo.getRes().getMatchshareurl())+"?id="+id;
                    sharetitle = MyTextUtils.getNotNullString(pojo.getRes().getTitle());
                    insuranceurl =  MyTextUtils.getNotNullString(pojo.getRes().getInsuranceurl());
                    insuranceexpurl =  MyTextUtils.getNotNullString(pojo.getRes().getInsuranceexpurl());

                    if(pojo.getRes().getMatchintroducelist() != null)
                        messageAdapter.upDate(pojo.getRes().getMatchintroducelist());
                        else messageAdapter.upDate(new ArrayList<>());
                    must_under_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getDescs()));


                    //报名信息
                    if(pojo.getRes().getTimestatuscode() >= 2 && null!= pojo.getRes().getReportDescription() && null!= pojo.getRes().getReportDescription().getName()){

                        name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getReportDescription().getName(),"暂无"));
                        tv_sign_day.setText("已签到"+pojo.getRes().getReportDescription().getCheckIn()+"日");
                        // Only status 4, strictly between 3 and 5, counts as the running period,
                        // and only then are today's state and the days left shown.
                        if(pojo.getRes().getTimestatuscode() < 5 && pojo.getRes().getTimestatuscode() > 3){
                            try{
                                // The remaining days arrive as a string; a value from 0 to 10
                                // shows "N天后结束" (ends in N days), while other numbers and
                                // unparsable text hide the label.
                                int day = Integer.valueOf(pojo.getRes().getReportDescription().getRemainingDays());
                                if(day <= 10 && day >= 0){
                                    tv_sign_end_day.setVisibility(View.VISIBLE);
                                    tv_sign_end_day.setText(day+"天后结束");
                                }else tv_sign_end_day.setVisibility(View.GONE);
                            }catch (Exception e2){
                                tv_sign_end_day.setVisibility(View.GONE);
                            }

                            // Today's state is shown with "当天" (today) removed; it is green when
                            // it equals "已完成" (done) and red otherwise.
                            tv_sign_status.setText(MyTextUtils.getNotNullString(pojo.getRes().getReportDescription().getTodaystate()).replace("当天",""));
                            tv_sign_status.setTextColor(Color.parseColor("已完成".equals(pojo.getRes().getReportDescription().getTodaystate()) ? "#40C67A":"#FB4E48"));
                            tv_sign_status.setVisibility(View.VISIBLE);iv_sign_status.setVisibility(View.GONE);
                        }else{
                            tv_sign_end_day.setVisibility(View.GONE);
                            tv_sign_status.setVisibility(View.GONE);
                            // From status 5 the text status is hidden and an icon shows the
                            // overall result: complete when the state is "已完成", failed otherwise.
                            if(pojo.getRes().getTimestatuscode() >= 5){
                                iv_sign_status.setVisibility(View.VISIBLE);
                                iv_sign_status.setImageResource(
                                        "已完成".equals(pojo.getRes().getReportDescription().getState()) ?
                                                R.mipmap.icon_movement_sign_status_complete:R.mipmap.icon_movement_sign_status_faile);
                            }else iv_sign_status.setVisibility(View.GONE);
                        }


                        sign_message_mode.setVisibility(View.VISIBLE);
                        report_message_view.setVisibility(View.VISIBLE);
                        report_line_view.setVisibility(View.GONE);


                        // Any order status other than "1" shows "未付款" (unpaid); the empty listener
                        // replaces whatever listener an earlier reply set on this reused view.
                        if(!"1".equals(pojo.getRes().getReportDescription().getOrderstatus())){
                            tv_sign_in.setText("未付款");
                            tv_sign_in.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                            tv_sign_in.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        }else{
                            // Before status 4 the button reads "未开始" (not started) and does
                            // nothing.
                            if(pojo.getRes().getTimestatuscode() < 4){
                                tv_sign_in.setText("未开始");
                                tv_sign_in.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                                tv_sign_in.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            }else if(pojo.getRes().getTimestatuscode() == 4){
                                tv_sign_in.setText("已完成".equals(pojo.getRes().getReportDescription().getTodaystate())?"今日已打卡":"去打卡");
                                tv_sign_in.setBackgroundResource("已完成".equals(pojo.getRes().getReportDescription().getTodaystate())?R.drawable.btn_noclicklight_gray2:R.drawable.btn_click_light_blue);
                                tv_sign_in.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if("已完成".equals(pojo.getRes().getReportDescription().getTodaystate())){
                                            Toast.makeText(getContext(), "今日已打卡", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // A check-in launched earlier sets toReplace, so a further
                                        // tap is refused until a refresh clears it.
                                        if(toReplace){
                                            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        String str="";
                                        //未配置后台权限时先提示
                                        if(!Hawk.get("BackgroundAuthorit",false)){
                                            str="请配置后台权限，避免路线不准确";
                                        }
                                        if(!MyTextUtils.isEmpty(str)){
                                            SelectDialog.show(getContext(), "提示", str, "是", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    Hawk.put("BackgroundAuthorit",true);
                                                    Intent intent = new Intent(getContext(), MovementSettingActivity.class);
                                                    intent.putExtra("needBack",true);
                                                    startActivity(intent);
                                                }
                                            }, "否", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                }
                                            });
                                            return;
                                        }

                                        // The flag is set before launching so that returning here
                                        // refreshes the check-in state.
                                        toReplace = true;
                                        Intent intent = new Intent();
                                        // The running class opens the run-tracking screen; every
                                        // other class opens the report screen.
                                        if("跑步打卡".equals(pojo.getRes().getSportclass()))
                                            intent.setClass(getContext(), ReadyMovementActivity.class);
                                        else intent.setClass(getContext(), MovementSignReportMessageActivity.class);
                                        intent.putExtra("unitType","公里");
                                        intent.putExtra("ctype",1);
                                        intent.putExtra("matchid",pojo.getRes().getId());
                                        intent.putExtra("movementSignCount",pojo.getRes().getTimenums());
                                        intent.putExtra("teamname",MyTextUtils.getNotNullString(pojo.getRes().getReportDescription().getTeamname(), "个人"));
                                        intent.putExtra("name",pojo.getRes().getReportDescription().getName());
                                        // classType is "1" for the running class and "0" for all
                                        // others, matching the screen chosen above.
                                        intent.putExtra("classType",
                                               "跑步打卡".equals(pojo.getRes().getSportclass())?"1":"0");
                                        try {
                                            // The daily target is parsed as a decimal string, for
                                            // example "5.5" becomes 5.5f; a missing value gives
                                            // 0.0, and unparsable text sends 0f.
                                            intent.putExtra("targetValue", new BigDecimal(MyTextUtils.getNotNullString(pojo.getRes().getPunchkil(), "0.0")).floatValue());
                                        } catch (Exception e) {
                                            intent.putExtra("targetValue", 0f);
                                        }
                                        startActivity(intent);
                                    }
                                });
                            }else if(pojo.getRes().getTimestatuscode() > 4){
                                tv_sign_in.setText("活动结束");
                                tv_sign_in.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                                tv_sign_in.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            }
                        }

                    }else {
                        // With no registration the personal block is hidden and the separator line
                        // is shown in its place.
                        sign_message_mode.setVisibility(View.GONE);
                        report_message_view.setVisibility(View.GONE);
                        report_line_view.setVisibility(View.VISIBLE);
                    }

                    // Sign-up can be tapped only in status 2 when the user has no registration
                    // name. The background turns blue for status 2 even if the user has
                    // registered, so colour alone does not mean the button is enabled.
                    if(2 == pojo.getRes().getTimestatuscode() && (null == pojo.getRes().getReportDescription() || MyTextUtils.isEmpty(pojo.getRes().getReportDescription().getName()))){
                        tvSublimt.setClickable(true);
                    }else tvSublimt.setClickable(false);
                    tvSublimt.setBackgroundResource(2 == pojo.getRes().getTimestatuscode() ? R.drawable.btn_click_light_blue : R.drawable.btn_noclicklight_gray2);

                    // Each status maps to a progress step and a button label. Case 6 has no break
                    // and falls through to default, so the final display comes from selectPb(5)
                    // and "活动已结束" (activity ended), the same as for 5 and any unlisted code.
                    switch (pojo.getRes().getTimestatuscode()){
                        case 1:selectPb(0);tvSublimt.setText("报名未开始");break;
                        case 2:selectPb(1);tvSublimt.setText("报名");break;
                        case 3:selectPb(2);tvSublimt.setText("报名已结束");break;
                        case 4:selectPb(3);tvSublimt.setText("报名已结束");break;
                        case 6:selectPb(6);tvSublimt.setText("活动已结束");
                        default:selectPb(5);tvSublimt.setText("活动已结束");break;
                    }



                    tv_match_report_start.setText(MyTextUtils.getNotNullString(pojo.getRes().getReportbegintime(),"暂无"));
                    tv_match_report_end.setText(MyTextUtils.getNotNullString(pojo.getRes().getReportendtime(),"暂无"));

                    tv_match_start.setText(MyTextUtils.getNotNullString(pojo.getRes().getStarttime(),"暂无"));
                    tv_match_end.setText(MyTextUtils.getNotNullString(pojo.getRes().getEndtime(),"暂无"));
                    // The phone number is copied last, only on a "200" reply, and enables the call
                    // button.
                    phoneStr = pojo.getRes().getPhone();
                }else
                {
                    // For a non-"200" code the server message is shown; the "" concatenation turns
                    // a null message into the text "null" instead of throwing.
                    Toast.makeText(getContext(), pojo.getMsg()+"", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A 500 reply shows the server-error text and any other failure shows the
                // network-error text; exceptions thrown here are swallowed.
                try{
                    super.onError(response);
                    if (response.code() == 500)
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }catch (Exception e){

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error: it hides the loading dialog shown by
                // intoIntent and stops the pull-to-refresh.
                dismissLoading();
                try{
                    replace.finishRefresh();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Progress is (i-1)*34 clamped to 0–100: i=0 or 1 give 0, 2 gives 34, 3 gives 68, and 4 or
     * more give 100 (102 and 136 clamped).
     */
    private void selectPb(int i) {
        int proValue = (i - 1) * 34;
        if (proValue > 100) proValue = 100;
        else if (proValue < 0) proValue = 0;
        pb_match.setProgress(proValue>0?proValue:0);
        // Step k keeps its number only while i ≤ k; passed steps show no number, and their
        // drawable from getpbIcon marks them instead.
        tv_progress1.setText(i > 1 ? "" : "1");
        tv_progress2.setText(i > 2 ? "" : "2");
        tv_progress3.setText(i > 3 ? "" : "3");
        tv_progress4.setText(i > 4 ? "" : "4");
        // For example, i=2 marks step 1 checked, step 2 current, and steps 3 and 4 pending.
        tv_progress1.setBackgroundResource(getpbIcon(i, 1));
        tv_progress2.setBackgroundResource(getpbIcon(i, 2));
        tv_progress3.setBackgroundResource(getpbIcon(i, 3));
        tv_progress4.setBackgroundResource(getpbIcon(i, 4));
    }

    private void toIntent(Intent i) {
        // Forces the target screen to the registration activity whatever class the intent had, and
        // starts it with request code 1001.
        i.setClass(getContext(), MatchReportByAuthenticationActivity.class);
        startActivityForResult(i, 1001);
    }

    /**
     * Copies the title, sport class, ids, cost and cached insurance fields into an intent for the
     * registration screen; it always returns a non-null intent, so the caller's null check always
     * passes.
     */
    private Intent usrOk() {
        Intent intent=new Intent();
        intent.putExtra("matchname", pojo.getRes().getTitle());//赛事名称
        intent.putExtra("selecttype", pojo.getRes().getSportclass());//赛事类型
        intent.putExtra("selectproject","运动打卡");//赛事项目
        intent.putExtra("matchid", id);//赛事id
        intent.putExtra("selecttypeid",pojo.getRes().getProjectid());//赛事项目id
        intent.putExtra("classid",pojo.getRes().getClassid());
        try {
            // Cost is parsed as a decimal string, with "0.0" when missing and 0f when unparsable;
            // for example "30" gives 30.0f.
            intent.putExtra("cost",new BigDecimal(MyTextUtils.getNotNullString(pojo.getRes().getCost(),"0.0")).floatValue());
        } catch (Exception e) {
            intent.putExtra("cost",0f);
        }//金额
        intent.putExtra("insuranceflag",insuranceflag);
        intent.putExtra("isinsuranceflag",isinsuranceflag);
        intent.putExtra("insurancedname",insurancedname);
        intent.putExtra("insuranceprice",insuranceprice);
        intent.putExtra("classid",pojo.getRes().getClassid());
        intent.putExtra("insuranceurl",insuranceurl);
        intent.putExtra("insuranceexpurl",insuranceexpurl);

        // These team, age and sex extras are fixed values and are not taken from the reply.
        intent.putExtra("teamflag","3");
        intent.putExtra("maxage",1000);intent.putExtra("minage",0);intent.putExtra("sextype",0);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intoIntent(intent);
    }
    private void intoIntent(Intent  dataIntent){
        // The value from getIntent is immediately overwritten by the id extra of the passed
        // intent, so dataIntent alone decides the id.
        id=getIntent().getStringExtra("id");
        id=dataIntent.getStringExtra("id");
        // With no id extra, the id comes from the URI query; for example a URI ending "?id=42"
        // gives "42". If that is also empty, the extra is read again as a non-null string.
        if(MyTextUtils.isEmpty(id)){
            Uri uri = dataIntent.getData();
            if (uri != null) {
                id = uri.getQueryParameter("id");
                if(MyTextUtils.isEmpty(id)){
                    id=MyTextUtils.getNotNullString(dataIntent.getStringExtra("id"));
                }
            }
        }
        // Every call shows the loading dialog and starts a new request; onFinish hides the dialog
        // again.
        showLoading();
        intoNet();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set after launching sign-up or check-in, so coming back reloads the page with the new
        // registration or check-in state.
        if(toReplace){
            replace.autoRefresh();
        }
    }

    /**
     * Returns the pending drawable for steps after the current one, the current drawable for the
     * step equal to position, and the checked drawable for steps already passed.
     */
    private int getpbIcon(int position, int ceilIndex) {
        if (position < ceilIndex) return R.drawable.btn_noclicklight_biggray;
        else if (position == ceilIndex) return R.drawable.btn_noclicklight_blue;
        else return R.drawable.ischeck;
    }

    //保障险及分享参数
    String insuranceflag,isinsuranceflag,insurancedname,insuranceprice,classid,insuranceurl,insuranceexpurl
    ,insuredamount,shareurl,sharetitle;

    /**
     * Built lazily on the first share tap and then reused.
     */
    private ShareBoard mShareBoard;

    /**
     * paymode_match_bp is the share image set by the Glide load in intoNet; mapUrl is the first
     * banner URL, or "" when there is none.
     */
    Bitmap paymode_match_bp;String mapUrl;

    @Override
    public String getActivityName() {
        return "打卡活动详情页";
    }
}
