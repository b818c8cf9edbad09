/*
 * Shows the detail page of one professional match. The match id comes from the launching intent
 * and is posted to API.getMajorMatchInfo, and a reply with code "200" becomes pojo and fills the
 * banner, name, address, organizers, file list, the four-step progress bar and its four dates.
 * onCreate must bind views first, then build the adapter and dialog, then attach listeners, and
 * only then resolve the intent, because the network reply writes into everything set up before it.
 * The vote, score, phone, map and share handlers read the shared pojo, id, sharetitle and
 * paymode_match_bp fields when tapped, so they act on the last successful reply. Pull-to-refresh,
 * onNewIntent and the 1001/1003 activity results all rerun the same request.
 */
package com.prilatro.main.majorMatchPack.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.download.MyProgressDialog;
import com.prilatro.main.majorMatchPack.Adapter.MajorMatchMoreMessageAdapter;
import com.prilatro.main.majorMatchPack.Boradcast.Activity.MajorBroadcastMainActivity;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchBannerPojo;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchMoreMessagePojo;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchMorePojo;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last successful reply in pojo; the vote, score, phone and map handlers check it for
 * null because they can be tapped before any reply has arrived or after only failed ones.
 */
public class MajorMatchMoreActivity extends BaseActivity {


    //region 初始化布局
    /**
     * 封面图加载
     */
    Banner banner;
    /**
     * 更多联系回退等四个控键
     */
    View linBack, share, ivPhone, ivLocation;
    /**
     * 显示赛事名
     */
    TextView match_name_tv;
    /**
     * 赞助单位LinearLayout
     */
    View llzzdw;
    /**
     * 显示地点
     */
    TextView match_adddress_tv;
    /**
     * 主办方，协办方，承办方，赞助单位
     */
    TextView tvzbf, tvxbf, tvcbf, tvzzdw;
    /**
     * 提示内容
     */
    TextView must_under_tv;
    /**
     * 更多文件
     */
    View message_more_btn;
    /**
     * 更多文件icon
     */
    View message_more_icon;
    /**
     * 更多文件
     */
    TextView message_more_tv;
    /**
     * 进度显示
     */
    TextView tv_progress1, tv_progress2, tv_progress3, tv_progress4;
    /**
     * 进度显示 进度条
     */
    ProgressBar pb_match;
    /**
     * 进度显示 赛事报名开始时间 结束时间 开始时间 结束时间
     */
    TextView tv_match_report_start, tv_match_report_end, tv_match_start, tv_match_end;
    /**
     * 赛事介绍列表
     */
    RecyclerView message_rv;

    /**
     * 刷新
     */
    SmartRefreshLayout replace;

    /**
     * 投票按钮，成绩查询按钮
     */
    View btn_match_vote, btn_match_score;
    //endregion

    String id;
    /**
     * 当前初始化网络请求
     */
    MajorMatchMorePojo pojo;
    /**
     * 分享地址
     */
    String shareurl;
    /**
     * 分享标题
     */
    String sharetitle;
    /**
     * Bitmap of the first cover image, filled asynchronously by Glide after each successful reply,
     * or the sd_logo resource when that load fails; the share callback attaches it only when it is
     * non-null, so a share tapped before the load finishes goes out without image data.
     */
    Bitmap paymode_match_bp;
    /**
     * 顶部图片实现类
     */
    GlideImageLoader glideImageLoader;
    /**
     * 列表适配器
     */
    MajorMatchMoreMessageAdapter messageAdapter;
    /**
     * 下载的progressDialog
     */
    MyProgressDialog progressDialog;
    /**
     * 刷新状态标记
     */
    boolean havereplace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojor_match_more);
        // The order matters: intoDate sets the adapter on message_rv and the header on replace, so
        // views must be bound first; intoIntent runs last because it fires the request whose reply
        // writes to the views and listeners prepared before it.
        intoView();
        intoDate();
        intoLisener();
        intoIntent(getIntent());

    }

    /**
     * 绑定view和控制器
     */
    private void intoView() {
        // Every widget the reply handler and intoLisener touch is looked up here; an id missing
        // from activity_mojor_match_more leaves a null field, and the first setText or
        // setOnClickListener on it throws a NullPointerException.
        pb_match = (ProgressBar) findViewById(R.id.pb_match);
        match_name_tv = (TextView) findViewById(R.id.match_name_tv);
        match_adddress_tv = (TextView) findViewById(R.id.match_adddress_tv);
        tvzbf = (TextView) findViewById(R.id.tvzbf);
        tvxbf = (TextView) findViewById(R.id.tvxbf);
        tvcbf = (TextView) findViewById(R.id.tvcbf);
        tvzzdw = (TextView) findViewById(R.id.tvzzdw);
        llzzdw = findViewById(R.id.llzzdw);
        must_under_tv = (TextView) findViewById(R.id.must_under_tv);
        linBack = findViewById(R.id.linBack);
        share = findViewById(R.id.share);
        message_more_btn = findViewById(R.id.message_more_btn);
        message_more_icon = findViewById(R.id.message_more_icon);
        message_more_tv = (TextView) findViewById(R.id.message_more_tv);
        tv_progress1 = (TextView) findViewById(R.id.tv_progress1);
        tv_progress2 = (TextView) findViewById(R.id.tv_progress2);
        tv_progress3 = (TextView) findViewById(R.id.tv_progress3);
        tv_progress4 = (TextView) findViewById(R.id.tv_progress4);
        tv_match_report_start = (TextView) findViewById(R.id.tv_match_report_start);
        tv_match_report_end = (TextView) findViewById(R.id.tv_match_report_end);
        tv_match_start = (TextView) findViewById(R.id.tv_match_start);
        tv_match_end = (TextView) findViewById(R.id.tv_match_end);
        message_rv = (RecyclerView) findViewById(R.id.message_rv);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        banner = (Banner) findViewById(R.id.banner);
        btn_match_vote = findViewById(R.id.btn_match_vote);
        btn_match_score = findViewById(R.id.btn_match_score);
        ivPhone = findViewById(R.id.ivPhone);
        ivLocation = findViewById(R.id.ivLocation);
    }

    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 数据初始化
     */
    private void intoDate() {
        // The download dialog is built once per activity, with its number hidden, and can be
        // closed neither by touching outside nor by back.
        progressDialog = new MyProgressDialog(getContext(), R.style.dialog);
        progressDialog.setTitle("正在下载");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.goneNumber();
        progressDialog.setCancelable(false);
        // havereplace starts true, is set false when the banner preview opens, and goes back to
        // true whenever a request finishes.
        havereplace = true;
        glideImageLoader = new GlideImageLoader(true);
        messageAdapter = new MajorMatchMoreMessageAdapter(getActivity(), new ArrayList<>());
        message_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        message_rv.setAdapter(messageAdapter);
        // With a threshold of 10000 and showMore off, the expand button becomes visible only for
        // more than 10000 entries; for example 12 entries gives 12 > 10000 false, so it stays
        // GONE.
        messageAdapter.setMorecount(10000);
        messageAdapter.setShowMore(false);

        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
    }

    /**
     * 路径跳转进入处理
     *
     * @param intent
     */
    private void intoIntent(Intent intent) {
        // The id is taken from the "id" extra first; only when that is empty is the deep-link
        // Uri's "id" query parameter tried, and if that is empty too the extra is read again
        // through getNotNullString. The request is sent in every case, even when no id was found.
        id = intent.getStringExtra("id");
        if (MyTextUtils.isEmpty(id)) {
            Uri data = intent.getData();
            if (data != null) {
                id = data.getQueryParameter("id");
                if (MyTextUtils.isEmpty(id)) {
                    id = MyTextUtils.getNotNullString(intent.getStringExtra("id"));
                }
            }
        }
        intoNet();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receiving a new intent reruns the id lookup and the request, so the
        // page moves to the new match; the old pojo stays in place until a 200 reply replaces it.
        intoIntent(intent);
    }

    /**
     * 按钮事仁添加
     */
    private void intoLisener() {
        //region 投票按钮，成绩查询按钮
        View.OnClickListener match_OnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_match_vote:
                        if (pojo == null) {
                            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            // votestatus is remapped before dispatch, with "0" as the
                            // getNotNullString fallback: "1" becomes 0 (not started toast), "2"
                            // becomes 1 (voting open, login needed), "0" becomes 2 (no vote
                            // stage). Any other string leaves voteiint at -1, which the default
                            // branch treats like 2; for example "7" shows 暂无投票环节.
                            int voteiint = -1;
                            switch (MyTextUtils.getNotNullString(pojo.getRes().getVotestatus(), "0")) {
                                case "0":
                                    voteiint = 2;
                                    break;
                                case "1":
                                    voteiint = 0;
                                    break;
                                case "2":
                                    voteiint = 1;
                                    break;
                            }
                            switch (voteiint) {
                                case 0:
                                    Toast.makeText(getContext(), "投票还未开始", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1:
                                    // haveLogin gates entry; when it returns false nothing is
                                    // started here. The broadcast page receives flag "1" and the
                                    // match id taken from the reply rather than the intent.
                                    if (LoginUtils.haveLogin(getActivity(), true, true)) {
                                        Intent intent = new Intent(getContext(), MajorBroadcastMainActivity.class);
                                        intent.putExtra("flag", "1");
                                        intent.putExtra("majormatchid", pojo.getRes().getId());
                                        startActivity(intent);
                                    }
                                    break;
                                case 2:
                                default:
                                    Toast.makeText(getContext(), "暂无投票环节", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                        break;
                    case R.id.btn_match_score:
                        if (pojo == null) {
                            Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            // The score page receives the id resolved from the intent, so after
                            // onNewIntent it uses the new id even if the last successful reply
                            // still belongs to the earlier match.
                            if (LoginUtils.haveLogin(getActivity(), true, true)) {
                                Intent intent = new Intent(getContext(), MajorMatchScoreActivity.class);
                                intent.putExtra("majormatchid", id);
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        };
        btn_match_vote.setOnClickListener(match_OnclickListener);
        btn_match_score.setOnClickListener(match_OnclickListener);
        //endregion

        //region 分享，文件展开，刷新，回退
        message_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageAdapter != null) {
                    // The toggle keeps three things in step: the adapter's showMore flag, the
                    // label (查看更多 while collapsed, 折叠 while expanded) and the arrow, rotated 180
                    // degrees when expanded; notifyDataSetChanged makes the list redraw with the
                    // new flag.
                    if (messageAdapter.isShowMore()) {
                        messageAdapter.setShowMore(false);
                        messageAdapter.notifyDataSetChanged();
                        message_more_tv.setText("查看更多");
                        message_more_icon.setRotation(0);
                    } else {
                        messageAdapter.setShowMore(true);
                        messageAdapter.notifyDataSetChanged();
                        message_more_tv.setText("折叠");
                        message_more_icon.setRotation(180);
                    }
                }
            }
        });

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh just resends the request; onFinish stops the header afterwards
                // whether the reply succeeded or failed.
                intoNet();
            }
        });
        //endregion
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing does nothing at all while shareurl is empty.
                if (MyTextUtils.isEmpty(shareurl)) {
                    return;
                }

                // The share board is built on the first click and reused; its callback reads
                // shareurl, sharetitle and paymode_match_bp only when a platform is tapped, so
                // later replies are picked up without rebuilding it. Entries 0 and 1 of
                // getShareNames become the WeChat friend and moments platforms, so a non-null list
                // must hold at least two names or get(1) throws.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    List<String> shareNames = JShareUtils.getShareNames();
                    if (shareNames != null) {
                        //微信好友
                        SnsPlatform wxPlatform = ShareBoard.createSnsPlatform(
                                "jiguang_socialize_text_weixin_key",
                                shareNames.get(0),
                                "jiguang_socialize_wechat",
                                "jiguang_socialize_wechat", 0);
                        //微信朋友圈
                        SnsPlatform circlePlatform = ShareBoard.createSnsPlatform(
                                "jiguang_socialize_text_weixin_circle_key",
                                shareNames.get(1),
                                "jiguang_socialize_wxcircle",
                                "jiguang_socialize_wxcircle",
                                1);
                        mShareBoard.addPlatform(wxPlatform);
                        mShareBoard.addPlatform(circlePlatform);
                    }
                    mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {

                        @Override
                        public void onclick(SnsPlatform snsPlatform, String name) {
                            // A fresh ShareParams is built on each tap and shared as a web page:
                            // the title is the match name, the text appends 的赛事详情 to it, the
                            // mini-program image is the sd_logo resource, and the cover bitmap is
                            // added only once loaded.
                            ShareParams shareParams = new ShareParams();
                            shareParams.setUrl(shareurl + "");
                            shareParams.setText(sharetitle + "的赛事详情");
                            shareParams.setTitle(sharetitle + "");
                            shareParams.setMiniProgramImageData(
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));

                            if (paymode_match_bp != null) {
                                try {
                                    shareParams.setImageData(paymode_match_bp);
                                } catch (Exception exception) {

                                }
                            }
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            JShareInterface.share(name, shareParams, ShareUtils.getNorLisener(getActivity()));
                        }
                    });
                }
                mShareBoard.show();
            }
        });
    }

    /**
     * 请求网络
     */
    private void intoNet() {
        Map<String, String> params = new HashMap<>();
        // Each call builds a new params map holding only the id, and the request is tagged with
        // this activity.
        params.put("id", MyTextUtils.getNotNullString(id));
        OkGo.<String>post(API.getMajorMatchInfo)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // dismissLoading runs before the empty-body check, so the loading
                        // indicator shown from onActivityResult is cleared even when the method
                        // returns early.
                        dismissLoading();
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        // pojo is replaced only by a 200 reply, so the click handlers keep the
                        // last successful result.
                        MajorMatchMorePojo reply = JSON.parseObject(response.body(), MajorMatchMorePojo.class);
                        if (reply.getCode().equals("200")) {
                            pojo = reply;
                            //中间图片加载
                            ArrayList<String> images = new ArrayList<>();
                            // viewimgpatharr holds a JSON array of banner entries; the filepath of
                            // each entry becomes one banner image, and an empty field leaves the
                            // list empty, so setImages receives no images.
                            if (!MyTextUtils.isEmpty(pojo.getRes().getViewimgpatharr())) {
                                for (MajorMatchBannerPojo file : JSON.parseArray(
                                        pojo.getRes().getViewimgpatharr().replaceAll("\"", "\""),
                                        MajorMatchBannerPojo.class)) {
                                    images.add(file.getFilepath());
                                }
                            }
                            // The banner is reconfigured and restarted on every successful reply,
                            // with a new click listener that captures this reply's image list.
                            banner.setImages(images)
                                    .setDelayTime(Config.bannertime)
                                    .setBannerAnimation(Transformer.Stack)
                                    .setImageLoader(glideImageLoader)
                                    .setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            // The full-screen preview opens only when
                                            // Utils.needBigBanner is set. ImagePreview is
                                            // configured as a singleton before
                                            // MyImagePreviewActivity starts, so the list and the
                                            // tapped index must be set first; the folder name is
                                            // the download picture path with the external storage
                                            // root and its slash removed.
                                            if (!Utils.needBigBanner) {
                                                return;
                                            }
                                            ImagePreview
                                                    .getInstance()
                                                    .setContext(getContext())
                                                    .setIndex(position)
                                                    .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                                                    .setImageList(images);
                                            Intent intent = new Intent();
                                            intent.setClass(getContext(), MyImagePreviewActivity.class);
                                            startActivity(intent);

                                            havereplace = false;
                                        }
                                    }).start();
                            //赛事名称
                            match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getName()));
                            //赛事地点
                            match_adddress_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAddress(), "暂无"));
                            //赛事icon
                            Glide.with(getContext()).asBitmap()
                                    .load(MyTextUtils.getNotNullString(pojo.getRes().getImgpath()).split(",")[0])
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            paymode_match_bp = resource;
                                        }

                                        @SuppressLint("ResourceAsColor")
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            paymode_match_bp = BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo);
                                        }
                                    });
                            //赛事分享标题
                            sharetitle = MyTextUtils.getNotNullString(pojo.getRes().getName());
                            //电话
                            ivPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (pojo != null) {
                                        if (MyTextUtils.isEmpty(pojo.getRes().getPlantpeoplephone()) == true) {
                                            Toast.makeText(getContext(), "暂无联系方式", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            // ACTION_DIAL opens the dialer with the number
                                            // prefilled; the call itself is left to the user.
                                            Uri data = Uri.parse("tel:" + pojo.getRes().getPlantpeoplephone());
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            //地图
                            ivLocation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (pojo != null) {
                                        // Navigation needs both lat and lng to be non-empty; the
                                        // address is passed along with them, and a missing
                                        // coordinate shows 暂无导航信息 instead.
                                        if (!MyTextUtils.isEmpty(pojo.getRes().getLat()) && !MyTextUtils.isEmpty(pojo.getRes().getLng())) {
                                            MapNavigationUtil.goNav(getActivity(),
                                                    getActivity().getSupportFragmentManager(),
                                                    pojo.getRes().getLat(),
                                                    pojo.getRes().getLng(),
                                                    pojo.getRes().getAddress());
                                        } else {
                                            Toast.makeText(getContext(), "暂无导航信息", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                            //主办方、协办方、承办方
                            try {
                                // Names separated by 、 are turned into <br> so that Html.fromHtml
                                // puts each one on its own line; a missing value shows 无. An
                                // exception is swallowed, and any of the three fields not yet
                                // reached keeps its previous text.
                                tvzbf.setText(Html.fromHtml(MyTextUtils.getNotNullString(pojo.getRes().getOrgsponsor(), "无").replace("、", "<br>")));
                                tvxbf.setText(Html.fromHtml(MyTextUtils.getNotNullString(pojo.getRes().getUndertake(), "无").replace("、", "<br>")));
                                tvcbf.setText(Html.fromHtml(MyTextUtils.getNotNullString(pojo.getRes().getUndertaker(), "无").replace("、", "<br>")));
                            } catch (Exception exception) {
                            }
                            try {
                                String sponsor = MyTextUtils.getNotNullString(pojo.getRes().getSponsor(), "无");
                                // The sponsor row is hidden when the value is missing or literally
                                // 无; for example null gives 无 and GONE, while "A、B" gives VISIBLE
                                // with A and B on two lines.
                                if ("无".equals(sponsor)) {
                                    llzzdw.setVisibility(View.GONE);
                                } else {
                                    llzzdw.setVisibility(View.VISIBLE);
                                    tvzzdw.setText(Html.fromHtml(sponsor.replace("、", "<br>")));
                                }
                            } catch (Exception e) {

                            }
                            //文件列表
                            if (!MyTextUtils.isEmpty(pojo.getRes().getIntroduce())) {
                                // introduce holds a JSON array of file entries; after upDate the
                                // expand button is shown only when the adapter holds more than
                                // morecount (10000) items. An empty introduce clears the list and
                                // hides the button, so a previous match's files are not left
                                // behind.
                                messageAdapter.upDate(JSON.parseArray(
                                        pojo.getRes().getIntroduce().replaceAll("\"", "\""),
                                        MajorMatchMoreMessagePojo.class));
                                message_more_btn.setVisibility(messageAdapter.getItemCount() > messageAdapter.getMorecount() ? View.VISIBLE : View.GONE);
                            } else {
                                messageAdapter.upDate(new ArrayList<>());
                                message_more_btn.setVisibility(View.GONE);
                            }
                            //提示
                            must_under_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getRemark()));
                            // timestatuscode selects the progress step: "0" to "3" pass straight
                            // through; "5" has no break, so selectPb(6) runs and is then
                            // overwritten by selectPb(5); "4" and any other code, including a
                            // missing one, end in selectPb(5), which marks every step as passed.
                            switch (MyTextUtils.getNotNullString(pojo.getRes().getTimestatuscode())) {
                                case "0":
                                    selectPb(0);
                                    break;
                                case "1":
                                    selectPb(1);
                                    break;
                                case "2":
                                    selectPb(2);
                                    break;
                                case "3":
                                    selectPb(3);
                                    break;
                                case "5":
                                    selectPb(6);
                                default:
                                case "4":
                                    selectPb(5);
                            }
                            // Each of the four dates is shortened by getPbTime, and an empty value
                            // shows 暂无.
                            tv_match_report_start.setText(getPbTime(pojo.getRes().getReportstarttime()));
                            tv_match_report_end.setText(getPbTime(pojo.getRes().getReportendtime()));
                            tv_match_start.setText(getPbTime(pojo.getRes().getStarttime()));
                            tv_match_end.setText(getPbTime(pojo.getRes().getEndtime()));

                        } else {
                            // A reply without code "200" only shows its msg in a toast; pojo and
                            // the views keep their previous contents.
                            Toast.makeText(getContext(), "" + reply.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        try {
                            super.onError(response);
                            // A 500 reply gets the server error text and any other failure gets
                            // the network error text; any exception thrown while showing it is
                            // swallowed.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // onFinish runs after both success and error, so havereplace is
                            // restored and the refresh header always stops, including for
                            // refreshes started by autoRefresh.
                            havereplace = true;
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    //region 进度状态
    private void selectPb(int status) {
        // Step s fills (s−1)×34 percent, clamped to the range 0..100: status 0 and 1 give 0, 2
        // gives 34, 3 gives 68, 4 gives 102 and is clamped to 100, and 5 or 6 also give 100.
        int cpb = (status - 1) * 34;
        if (cpb > 100) {
            cpb = 100;
        } else if (cpb < 0) {
            cpb = 0;
        }
        pb_match.setProgress(cpb > 0 ? cpb : 0);
        // A step shows its number while it is current or still ahead (status ≤ step), and passed
        // steps go blank so their check drawable shows instead. For status 3: steps 1 and 2 are
        // blank on ischeck, step 3 shows "3" on blue, and step 4 shows "4" on gray.
        tv_progress1.setText(status <= 1 ? "1" : "");
        tv_progress2.setText(status <= 2 ? "2" : "");
        tv_progress3.setText(status <= 3 ? "3" : "");
        tv_progress4.setText(status <= 4 ? "4" : "");
        tv_progress1.setBackgroundResource(getpbIcon(status, 1));
        tv_progress2.setBackgroundResource(getpbIcon(status, 2));
        tv_progress3.setBackgroundResource(getpbIcon(status, 3));
        tv_progress4.setBackgroundResource(getpbIcon(status, 4));
    }

    /**
     * Keeps the month-to-minute part of a timestamp: strings longer than 16 characters are cut to
     * 16, and any 16-character result then drops its first 5, so a "yyyy-MM-dd HH:mm:ss" value
     * becomes "MM-dd HH:mm". Shorter strings come back unchanged, and an empty or null one gives
     * 暂无.
     */
    public String getPbTime(String str) {
        if (MyTextUtils.isEmpty(str)) {
            return "暂无";
        } else {
            if (str.length() > 16) {
                str = str.substring(0, 16);
            }
            if (str.length() >= 16) {
                str = str.substring(5);
            }
            return str;
        }
    }

    /**
     * Picks the background for step pushstatus under the current status: gray while the step is
     * still ahead, blue when it is the current step, and the check drawable once it is passed; for
     * example status 2 gives check, blue, gray, gray for steps 1 to 4.
     */
    private int getpbIcon(int status, int pushstatus) {
        int ddd = 0;
        if (status < pushstatus) {
            ddd = R.drawable.btn_noclicklight_biggray;
        } else if (status == pushstatus) {
            ddd = R.drawable.btn_noclicklight_blue;
        } else {
            ddd = R.drawable.ischeck;
        }
        return ddd;
    }
    //endregion

    //region 分享
    private ShareBoard mShareBoard;
    //endregion

    @Override
    public String getActivityName() {
        return "专业赛事详情页";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Result 1001 with RESULT_OK passes RESULT_OK on to this page's caller, shows the
            // loading indicator and calls autoRefresh, which fires the refresh listener and
            // therefore intoNet; the success path of that request calls dismissLoading.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                showLoading();
                replace.autoRefresh();
            } else if (requestCode == 1003 && resultCode == RESULT_OK) {
                // Result 1003 with RESULT_OK shows a non-cancelable 上传作品成功 dialog whose button
                // handlers are empty, then passes RESULT_OK to the caller and refreshes the page.
                // Any exception thrown in either branch is swallowed.
                AlertDialog.getAlertDialog(getContext(), "提示", "上传作品成功", true, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setCanceledOnTouchOutside(false).setCancelable(false).show();
                setResult(RESULT_OK);
                replace.autoRefresh();
            }
        } catch (Exception e) {

        }
    }


}
