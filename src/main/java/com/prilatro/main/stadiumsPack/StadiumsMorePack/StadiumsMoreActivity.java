/*
 * Shows the detail page of one stadium, whose id arrives as the "id" intent extra. onCreate binds
 * the views, attaches empty adapters and wires the listeners, and onStart then starts the first
 * getStadiumsDetail and getStadiumsComment requests through OkGo. A "200" detail response is
 * parsed with fastjson and passed to initUI. initUI fills the banner, texts, service labels,
 * rating, card and charter tabs, coaches and the call and navigation buttons, and it stores the
 * share and order fields that the share and purchase buttons read later. The canreplace flag makes
 * the next onStart reload the detail and set RESULT_OK after this screen has started another one.
 */
package com.prilatro.main.stadiumsPack.StadiumsMorePack;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.chatPack.chat.view.TipView;
import com.prilatro.constant.API;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.newHomeFragmentPack.Adapter.TeacherItemAdapter;
import com.prilatro.main.orderpack.StadiumsPack.ReportStadiumsOrderActivity;
import com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack.StadiumsBuyYardAdapter;
import com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack.StadiumsYardTabAdapter;
import com.prilatro.myview.FoldStackLabel;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.StadiumsCommentPojo;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:场馆详情页
 */

public class StadiumsMoreActivity extends BaseActivity {
    View seeAll;
    View seeAllTeacher;
    RecyclerView recycler;
    Banner banner;
    View linFilter;
    RatingBar ratingBar;
    TextView stadiums_address_tv;
    TextView stadiums_worktime_tv;
    TextView comment_title;
    TextView comment_tv;
    TextView single_cost_tv;
    TextView tvyhpj;
    FoldStackLabel flag_sl;
    TextView show_tv;
    View show_icon;
    View examination_mode;
    TextView examination_tv;

    View project_mode;
    View project_yard_mode;
    TextView title_tv;
    RecyclerView buyrv;
    RecyclerView buy_yard_rv;
    RecyclerView project_rv;
    StadiumsTabAdapter tabAdapter;
    RecyclerView project_yard_rv;
    StadiumsYardTabAdapter yardTabAdapter;
    StadiumsBuyYardAdapter buyYardAdapter;
    StadiumsBuyCardAdapter buyAdapter;
    View teacher_mode;
    RecyclerView teacher_rv;
    TextView teacher_title;
    TextView must_under_yard_tv;
    TeacherItemAdapter teacheradapter;

    View call_phone;
    View call_phone_bottom_tv;
    View call_phone_bottom_iv;
    View loca_address;
    View loca_address_bottom_tv;
    View loca_address_bottom_iv;
    SmartRefreshLayout replace;
    /**
     * Position of the selected card-group tab in the ground list. It survives detail reloads so
     * initUI restores the same tab, and initUI resets it to 0 when a reload returns fewer groups.
     */
    int nowSelectIndex;
    /**
     * Name of the card-group tab last tapped. It is set to an empty string in intoDate and written
     * only by the tab click listener in initUI.
     */
    String nowSelectName;
    /**
     * Position of the selected charter tab. initUI sets it back to 0 when it is -1 or outside the
     * new charter list.
     */
    int nowyardSelectIndex;
    StadiumSevaluateAdapter sevaluateAdapter;
    /**
     * Stadium id from the launching intent. It is the "id" parameter of both requests and is
     * passed to the all-reviews, all-coaches and order screens.
     */
    String id;
    /**
     * Set to 1 in intoDate and on every pull-to-refresh and changed nowhere else in this class, so
     * both requests ask for page 1 with 10 items.
     */
    int pageindex;//评论第一页
    /**
     * stadiumstype and title come from the stadium info, and message and classid from the selected
     * ground group. initUI and the tab listener fill them, and they go to the order screen as
     * extras.
     */
    String stadiumstype;
    String title;
    String message;
    String classid;
    TextView project_more_tv;
    View project_more_btn;
    View project_more_icon;
    View linBack;
    /**
     * Stadium id read from the selected ground group, not from the intent. The purchase button
     * sends it as the "stadiumid" extra.
     */
    String stadiumid;
    /**
     * The share fields start empty, so the share button shows its no-link toast until initUI has
     * stored a linkurl.
     */
    String shareurl = "";
    String sharemessage = "";
    String sharetitle = "";
    /**
     * First entry of the comma-separated imgpath. Glide loads it as the share thumbnail.
     */
    String shareImage;
    /**
     * When true, the next onStart reloads the detail and sets RESULT_OK. intoDate sets it for the
     * first load and the startActivityForResult override sets it again; onStart clears it once
     * used, and the banner tap clears it after opening the preview.
     */
    boolean canreplace;
    View tvSublimt;
    /**
     * Created on the first thumbnail load, successful or failed, and reused afterwards. Its click
     * callback keeps the drawable captured on that first load.
     */
    private ShareBoard mShareBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_more);
        // The views must be bound before intoDate attaches adapters to them, and intoLisener needs
        // both. No request starts here because onStart performs the first load.
        intoView();
        intoDate();
        intoLisener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // canreplace is true on the first start and after another screen has been opened, so the
        // detail reloads in those cases. Clearing the flag first stops later restarts from
        // fetching again.
        if (canreplace) {
            canreplace = false;
            getStadiumsDetail();
            // Each reload reports RESULT_OK to whatever screen started this activity for a result.
            setResult(Activity.RESULT_OK);
        }
        // Reviews are fetched only while the review list is empty. A restart that already shows
        // reviews does not fetch them again.
        if (sevaluateAdapter != null) {
            if (sevaluateAdapter.getItemCount() <= 0) {
                getStadiumsComment();
            }
        }
    }

    /**
     * On an Activity, startActivity(Intent) also passes through this two-argument method, so every
     * screen opened from here marks the detail as stale for the next onStart.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        canreplace = true;
    }

    /**
     * Binds each field to its view in activity_stadiums_more. The later setup methods dereference
     * these fields, so this must run first.
     */
    private void intoView() {
        linFilter = findViewById(R.id.linFilter);
        call_phone = findViewById(R.id.call_phone);
        tvSublimt = findViewById(R.id.tvSublimt);
        call_phone_bottom_tv = findViewById(R.id.call_phone_bottom_tv);
        call_phone_bottom_iv = findViewById(R.id.call_phone_bottom_iv);
        loca_address = findViewById(R.id.loca_address);
        loca_address_bottom_tv = findViewById(R.id.loca_address_bottom_tv);
        loca_address_bottom_iv = findViewById(R.id.loca_address_bottom_iv);
        linBack = findViewById(R.id.linBack);

        recycler = (RecyclerView) findViewById(R.id.recyclerView);
        banner = (Banner) findViewById(R.id.banner);
        seeAll = findViewById(R.id.seeAll);
        seeAllTeacher = findViewById(R.id.seeAllTeacher);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        stadiums_address_tv = (TextView) findViewById(R.id.stadiums_address_tv);
        stadiums_worktime_tv = (TextView) findViewById(R.id.stadiums_worktime_tv);
        comment_title = (TextView) findViewById(R.id.comment_title);
        comment_tv = (TextView) findViewById(R.id.comment_tv);
        single_cost_tv = (TextView) findViewById(R.id.single_cost_tv);
        tvyhpj = (TextView) findViewById(R.id.tvyhpj);
        show_icon = findViewById(R.id.show_icon);
        show_tv = (TextView) findViewById(R.id.show_btn);
        project_more_icon = findViewById(R.id.project_more_icon);
        project_more_tv = (TextView) findViewById(R.id.project_more_tv);
        project_more_btn = findViewById(R.id.project_more_btn);
        flag_sl = (FoldStackLabel) findViewById(R.id.flag_sl);

        examination_mode = findViewById(R.id.examination_mode);
        examination_tv = (TextView) findViewById(R.id.examination_tv);
        must_under_yard_tv = (TextView) findViewById(R.id.must_under_yard_tv);
        project_rv = (RecyclerView) findViewById(R.id.project_rv);
        project_mode = findViewById(R.id.project_mode);
        project_yard_mode = findViewById(R.id.project_yard_mode);
        teacher_mode = findViewById(R.id.teacher_mode);
        project_yard_rv = (RecyclerView) findViewById(R.id.project_yard_rv);
        buyrv = (RecyclerView) findViewById(R.id.buyrv);
        buy_yard_rv = (RecyclerView) findViewById(R.id.buy_yard_rv);
        teacher_rv = (RecyclerView) findViewById(R.id.teacher_rv);
        teacher_title = (TextView) findViewById(R.id.teacher_title);
        title_tv = (TextView) findViewById(R.id.title_tv);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);

    }

    /**
     * Resets the selection and paging state, reads the stadium id and attaches empty adapters, so
     * every list exists before a response arrives. Responses then refill the adapters through
     * their upDate calls.
     */
    private void intoDate() {
        nowSelectName = "";
        nowSelectIndex = 0;
        nowyardSelectIndex = 0;
        pageindex = 1;
        // Makes the first onStart load the detail.
        canreplace = true;
        id = getIntent().getStringExtra("id");
        sevaluateAdapter = new StadiumSevaluateAdapter(new ArrayList<>(), getContext());
        buyAdapter = new StadiumsBuyCardAdapter(new ArrayList<>(), getContext());
        buyYardAdapter = new StadiumsBuyYardAdapter(new ArrayList<>(), getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        buyrv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        buyrv.setAdapter(buyAdapter);
        buy_yard_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        buy_yard_rv.setAdapter(buyYardAdapter);
        recycler.setAdapter(sevaluateAdapter);
        // Both tab strips scroll horizontally, while the card, charter and review lists stack
        // vertically.
        project_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new StadiumsTabAdapter(new ArrayList<>(), getContext());
        project_rv.setAdapter(tabAdapter);
        project_yard_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        yardTabAdapter = new StadiumsYardTabAdapter(new ArrayList<>(), getContext());
        project_yard_rv.setAdapter(yardTabAdapter);
        teacheradapter = new TeacherItemAdapter(getContext(), new ArrayList<>());
        // Coaches are laid out four per row.
        teacher_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        teacher_rv.setAdapter(teacheradapter);
        // Restyles the number indicator that sits inside the banner library's layout. If the
        // lookup or the cast of the layout params throws, the exception is swallowed and the
        // indicator keeps its default look.
        try {
            TextView tv = (TextView) banner.findViewById(com.selbetia.R.id.numIndicator);
            tv.setTextSize(14);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Resources resources = getResources();
            lp.setMargins((int) resources.getDimension(com.selbetia.R.dimen.dp_8), (int) resources.getDimension(com.selbetia.R.dimen.dp_8), (int) resources.getDimension(com.selbetia.R.dimen.dp_12), (int) resources.getDimension(com.selbetia.R.dimen.dp_8));
            tv.setBackgroundResource(R.drawable.black_radius);
            tv.setAlpha(0.8f);
        } catch (Exception e) {

        }
        // Uses the material refresh header with the bezier wave turned off.
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        // Reserves room at the end of the folded label row equal to the width of "更多99个" plus the
        // button padding, so the show-more text fits with a two-digit count.
        flag_sl.setFoldWidth((int) (show_tv.getPaint().measureText("更多99个") + show_tv.getPaddingLeft() + show_tv.getPaddingRight()));
        // Service label texts paired with mipmap icons and passed to FoldStackLabel through
        // setIconMap.
        Map<String, Object> iconMap = new HashMap<>();
        iconMap.put("免费停车", R.mipmap.icon_match_mini_free_car_park);
        iconMap.put("吸烟区", R.mipmap.icon_match_mini_smoke);
        iconMap.put("WIFI", R.mipmap.icon_match_mini_wifi);
        iconMap.put("充电宝", R.mipmap.icon_match_mini_portable_power);
        iconMap.put("收费停车", R.mipmap.icon_match_mini_car_park);
        iconMap.put("充电线", R.mipmap.icon_match_mini_charge);
        iconMap.put("可淋浴", R.mipmap.icon_match_mini_washes);
        iconMap.put("物品寄存", R.mipmap.icon_match_mini_deposit);
        iconMap.put("提供毛巾", R.mipmap.icon_match_mini_towel);
        iconMap.put("更衣室", R.mipmap.icon_match_mini_dressing_room);
        iconMap.put("储物柜", R.mipmap.icon_match_mini_locker);
        iconMap.put("拖鞋", R.mipmap.icon_match_mini_slipper);
        iconMap.put("无烟区", R.mipmap.icon_match_mini_no_smoke);
        flag_sl.setIconMap(iconMap);
        // Toggles the card list between its folded length and its full length, and keeps the
        // button text and arrow in step.
        project_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyAdapter != null) {
                    try {
                        buyAdapter.setShowmore(!buyAdapter.isShowmore());
                        if (buyAdapter.isShowmore()) {
                            // On expand the adapter is told that an item was inserted at the fold
                            // limit and that the row before it changed, so the change animates.
                            // For example, with a fold limit of 3, position 3 is inserted and
                            // position 2 is rebound.
                            buyAdapter.notifyItemInserted(buyAdapter.getFoldmaxshow());
                            buyAdapter.notifyItemChanged(buyAdapter.getFoldmaxshow() - 1);
                            project_more_tv.setText("收起");
                        } else {
                            // Collapsing removes several rows at once, so the whole list is
                            // redrawn.
                            buyAdapter.notifyDataSetChanged();
                            project_more_tv.setText("查看更多");
                        }
                    } catch (Exception e) {

                    }
                    // The arrow is turned 180° while the list is expanded and 0° while it is
                    // folded. It runs after the try, so it follows the adapter's flag even if a
                    // notify call threw.
                    project_more_icon.setRotation(buyAdapter.isShowmore()?180:0);
                }
            }
        });
    }

    private void intoLisener() {
        // Switches the service label row between folded and fully shown.
        show_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag_sl.isFoldMode()) {
                    show_tv.setText("收起");
                    flag_sl.setFoldMode(false);
                    // When the row unfolds, the reserved width shrinks to the collapse text alone,
                    // because the button no longer shows a count.
                    flag_sl.setFoldWidth((int) (show_tv.getPaint().measureText("收起") + show_tv.getPaddingLeft() + show_tv.getPaddingRight()));
                    flag_sl.refreshViews();
                    show_icon.setRotation(180);
                } else {
                    flag_sl.setFoldMode(true);
                    flag_sl.setFoldWidth((int) (show_tv.getPaint().measureText("更多99个") + show_tv.getPaddingLeft() + show_tv.getPaddingRight()));
                    flag_sl.refreshViews();
                    show_icon.setRotation(0);
                    // The count is read after refreshViews, so the text reflects the new fold. For
                    // example, a getHideViewCount of 7 shows "更多7个".
                    show_tv.setText("更多" + flag_sl.getHideViewCount() + "个");
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pull-to-refresh reloads page 1 of the reviews and the detail. Only the detail callback
        // ends the refresh animation, in its onFinish.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getStadiumsDetail();
                getStadiumsComment();
            }
        });
        seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AllSevaluateActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // Opens the shared fragment host with fragment type 1, a title, a background color and the
        // stadium id, to list the stadium's coaches.
        seeAllTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OnlyFragmentActivity.class);
                intent.putExtra("fragmenttype", 1);
                intent.putExtra("title", "全部教练");
                intent.putExtra("type", "stadiums");
                intent.putExtra("bgColor", "#F8F9FC");
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // Share button. It stops with a toast when there is no link. Otherwise it loads shareImage
        // at 100x100 with Glide before showing the board, so the thumbnail bitmap is ready when a
        // platform is picked.
        linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTextUtils.isEmpty(shareurl)) {
                    Toast.makeText(getContext(), "暂无分享链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.loadfileimg)
                        .override(100, 100);
                Glide.with(getContext()).load(shareImage).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                        // The board and its callback are built only once. Later taps reuse them,
                        // so the thumbnail stays the one captured on the first tap, while title,
                        // text and url are read from the fields at click time.
                        if (mShareBoard == null) {
                            mShareBoard = new ShareBoard(getActivity());
                            List<String> shareNames = JShareUtils.getShareNames();
                            // Two platforms are registered, using the first two share names. When
                            // getShareNames returns null, no platforms are added.
                            if (shareNames != null) {
                                SnsPlatform mPlatform1 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", shareNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                                SnsPlatform mPlatform2 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", shareNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                                mShareBoard.addPlatform(mPlatform1);
                                mShareBoard.addPlatform(mPlatform2);
                            }
                            mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, String platform) {
                                    // Each pick shares the stadium as a web page with the current
                                    // share fields and the captured drawable converted to a
                                    // bitmap. The listener comes from ShareUtils.
                                    ShareParams shareParams = new ShareParams();
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    shareParams.setTitle(sharetitle);
                                    shareParams.setText(sharemessage);
                                    shareParams.setUrl(shareurl);
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    shareParams.setImageData(FileUtils.drawableToBitmap(resource));
                                    JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));

                                }
                            });
                        }
                        ShareParams shareParams = new ShareParams();
                        shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        // Any exception from show() is swallowed, so a failed display leaves the
                        // page as it was.
                        try {
                            mShareBoard.show();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        onResourceReady(errorDrawable, null);
                    }
                });
            }

        });
        // Purchase button. Before the order screen opens, it checks in order: cards exist, one
        // card is selected with a positive count, a stored login exists, and real-name
        // authentication is done.
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty card list shows "暂无可选项目". Cards without a positive selection fall
                // through to the reminder toast after this block.
                if (buyAdapter != null && buyAdapter.getItemCount() > 0) {
                    //卡片选中数量
                    if (buyAdapter.getNowSelectCount() > 0 && buyAdapter.getNowSelectPos() > -1) {
                        // The user is read from the Hawk key "usr". If it is missing, the stored
                        // user and token are cleared, the login flow starts and the tap ends.
                        LoginPojo.ResBean mLogin = Hawk.get("usr");
                        if (mLogin == null) {
                            Hawk.put("usr", null);
                            Hawk.put("token", "");
                            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
                            Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A null or "0" real-name flag blocks the purchase and shows a dialog that
                        // can open Authentication2.
                        if (mLogin.getIsrealauth()==null||mLogin.getIsrealauth().equals("0")){
                            SelectDialog.show(getContext(), "未实名认证", "为保证支付/退款过程的资金安全，请先进行实名认证", "去认证",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                           Intent intentrenzheng=new Intent(getContext(),Authentication2.class);
                                           getContext().startActivity(intentrenzheng);
                                           dialog.dismiss();
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            return;
                        }
                        // The card comes from the adapter's list at the selected position, which
                        // is the card list of the currently selected ground group.
                        final StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean.CardlistBeanX card = buyAdapter.getList().get(buyAdapter.getNowSelectPos());
                        Intent intent = new Intent();
                        intent.putExtra("stadiumid", stadiumid);
                        intent.putExtra("cardid", card.getId());
                        intent.putExtra("title", MyTextUtils.getNotNullString(title));
                        intent.putExtra("message", message);
                        intent.putExtra("stadiumstype", stadiumstype);
                        intent.putExtra("mustunder", MyTextUtils.getNotNullString(card.getIntroduce()));
                        intent.putExtra("maxselect", card.getCardnum());
                        intent.putExtra("cardname", MyTextUtils.getNotNullString(card.getName()));
                        intent.putExtra("classid", MyTextUtils.getNotNullString(classid));
                        // The usable date is begintime1-endtime1 when a begin time exists.
                        // Otherwise it is the card's nowtime, or "暂无" when that is missing.
                        if (MyTextUtils.isEmpty(card.getBegintime1())) {
                            intent.putExtra("workdate", MyTextUtils.getNotNullString(card.getNowtime(), "暂无"));
                        } else {
                            intent.putExtra("workdate", MyTextUtils.getNotNullString(card.getBegintime1()) + "-" + MyTextUtils.getNotNullString(card.getEndtime1()));
                        }
                        // Time rule by uselimittype: "1" uses nowtime, "2" uses the
                        // timebegin-timeend range, and any other value, including null, means no
                        // limit.
                        if ("1".equals(card.getUselimittype())) {
                            intent.putExtra("worktime", MyTextUtils.getNotNullString(card.getNowtime(), "暂无"));
                        } else if ("2".equals(card.getUselimittype())) {
                            intent.putExtra("worktime", MyTextUtils.getNotNullString(card.getTimebegin()) + "-" + MyTextUtils.getNotNullString(card.getTimeend()));
                        } else {
                            intent.putExtra("worktime", MyTextUtils.getNotNullString("无限制"));
                        }
                        intent.putExtra("workday", MyTextUtils.getNotNullString(card.getWeekday1()));
                        // Refund text: for example, refundlimit "2" with refundunit "2" gives
                        // "支付成功后2小时以内". An empty limit gives "无限制".
                        if (MyTextUtils.isEmpty(card.getRefundlimit())) {
                            intent.putExtra("refundtime", "无限制");
                        } else {
                            intent.putExtra("refundtime", "支付成功后" + MyTextUtils.getNotNullString(card.getRefundlimit()) + gettimeString(card.getRefundunit()) + "以内");
                        }
                        // restrictionsNum carries buysecondnum only when buysecondlimit is "1",
                        // and -1 otherwise.
                        intent.putExtra("restrictionsNum", "1".equals(card.getBuysecondlimit()) ? card.getBuysecondnum() : -1);
                        intent.putExtra("nowselect", card.getNowSelectNum());
                        intent.putExtra("shopId", id);
                        intent.setClass(getContext(), ReportStadiumsOrderActivity.class);
                        try {
                            // The cost string goes through BigDecimal to a float, with null
                            // treated as "0.0". For example, "25.50" becomes 25.5f. A non-numeric
                            // string throws, and 0.0f is sent instead.
                            intent.putExtra("cost", (new BigDecimal(MyTextUtils.getNotNullString(card.getCost(), "0.0")).floatValue()));
                        } catch (Exception e) {
                            intent.putExtra("cost", 0.0f);
                        }
                        getContext().startActivity(intent);
                        return;
                    }
                    Toast.makeText(getContext(), "购买前要先添加次卡数量哦~", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(StadiumsMoreActivity.this, "暂无可选项目", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the id, a page size of 10 and the page number. On a "200" code it replaces the review
     * adapter's data and shows the response's size as the review count. An empty body or any other
     * code leaves the list unchanged.
     */
    private void getStadiumsComment() {
        Map<String, String> mappost = new HashMap<>();
        mappost.put("id", id);
        mappost.put("pageCount", "10");
        mappost.put("pageNumber", "" + pageindex);
        OkGo.<String>post(API.appgetstadiumcomment).tag(this).params(mappost).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                StadiumsCommentPojo stadiumsCommentPojo = JSON.parseObject(response.body(), StadiumsCommentPojo.class);
                if ("200".equals(stadiumsCommentPojo.getCode())) {
                    sevaluateAdapter.upDate(stadiumsCommentPojo.getRes());
                    comment_tv.setText(stadiumsCommentPojo.getSize() + "条评价");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error string, and every other failure shows the
                // network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Sends the same paging parameters plus the stored location. A "200" answer drives initUI, and
     * onFinish ends the pull-to-refresh animation whether the call succeeded or failed.
     */
    private void getStadiumsDetail() {
        Map<String, String> mappost = new HashMap<>();
        mappost.put("id", id);
        mappost.put("pageCount", "10");
        mappost.put("pageNumber", "" + pageindex);
        // lng and lat come from Hawk and fall back to fixed default coordinates when none are
        // stored.
        mappost.put("lng", Hawk.get("lng", "117.719731") + "");
        mappost.put("lat", Hawk.get("lat", "39.011042") + "");
        OkGo.<String>post(API.apiStadiumsDetail).tag(this).params(mappost).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                StadiumsDetailPojo stadiumsDetailPojo = JSON.parseObject(response.body(), StadiumsDetailPojo.class);
                if ("200".equals(stadiumsDetailPojo.getCode())) {
                    initUI(stadiumsDetailPojo);
                } else {
                    // A code other than "200" shows the server's msg text.
                    Toast.makeText(getContext(), "" + stadiumsDetailPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // finishRefresh is wrapped, so an exception from it is swallowed.
                try {
                    replace.finishRefresh();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Rebuilds the whole page from one detail response. It expects res and stadiuminfo to be
     * present. The listeners it installs capture this response, so they act on it until the next
     * reload replaces them.
     */
    void initUI(final StadiumsDetailPojo stadiumsDetailPojo) {
        final ArrayList<String> list = new ArrayList<>();
        // imgpath is a comma-separated list. For example, "a.jpg,b.jpg" becomes two banner pages
        // and the preview list.
        String[] images = stadiumsDetailPojo.getRes().getStadiuminfo().getImgpath().split(",");
        for (String s : images
                ) {
            list.add(s);
        }
        // The share fields are refreshed on every load, so the share button uses the latest link,
        // first image and name.
        shareurl = stadiumsDetailPojo.getRes().getStadiuminfo().getLinkurl();
        shareImage = stadiumsDetailPojo.getRes().getStadiuminfo().getImgpath().split(",")[0];
        sharetitle = stadiumsDetailPojo.getRes().getStadiuminfo().getName();
        //初始化轮播图
        GlideImageLoader imageLoader = new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul);
        // Banner pages rotate every Config.bannertime. A tap opens the full-screen preview at the
        // tapped position, but only while Utils.needBigBanner is set.
        banner.setImages(list).setDelayTime(Config.bannertime).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!Utils.needBigBanner) {
                    return;
                }
                // The preview library's shared instance gets the context, the tapped index and the
                // full list. The folder name is the download path with the external storage prefix
                // and slash removed.
                ImagePreview.getInstance()
                        .setContext(StadiumsMoreActivity.this.getContext())
                        .setIndex(position)
                        .setFolderName(com.selbetia.utils.FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                        .setImageList(list);
                Intent intent = new Intent();
                intent.setClass(getContext(), MyImagePreviewActivity.class);
                startActivity(intent);
                // Opening the preview went through the startActivityForResult override and set
                // canreplace. Clearing it here stops a return from the preview from reloading the
                // page.
                canreplace = false;
            }
        }).setBannerStyle(BannerConfig.NUM_INDICATOR).setImageLoader(imageLoader).start();
        title_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getName(), "暂无"));
        // Per-visit price prefixed with ¥, or "0.0" when the price is missing.
        single_cost_tv.setText("\u00a5" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getPercost(), "0.0"));
        // The examination notice appears only when examinationflag is "1" and the text is
        // non-empty. Commas become line breaks, so "a,b" shows on two lines.
        if ("1".equals(stadiumsDetailPojo.getRes().getStadiuminfo().getExaminationflag()) && !MyTextUtils.isEmpty(stadiumsDetailPojo.getRes().getStadiuminfo().getExamination())) {
            examination_tv.setText(stadiumsDetailPojo.getRes().getStadiuminfo().getExamination().replace(",", "\n"));
            examination_mode.setVisibility(View.VISIBLE);
        } else {
            examination_mode.setVisibility(View.GONE);
        }
        // Each end of the opening hours has its own fallback, so a known start time still shows
        // when the end time is missing.
        stadiums_worktime_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getWorkdatemorningstart(), "具体咨询场馆") + "-" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getWorkdatemorningend(), "具体咨询场馆"));
        stadiums_address_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getAddress(), "具体咨询场馆"));
        stadiumstype = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getStadiumstype());
        title = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getName());
        // Service labels are first laid out folded. The toggle button and arrow appear only when
        // getHideViewCount is non-zero, and the count is in the button text.
        if (stadiumsDetailPojo.getRes().getStadiuminfo().getServicesList() != null) {
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < stadiumsDetailPojo.getRes().getStadiuminfo().getServicesList().size(); i++) {
                texts.add(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getServicesList().get(i).getName(), "暂无"));
            }
            flag_sl.setLabels(texts);
            flag_sl.setFoldMode(true);
            flag_sl.setFoldWidth((int) (show_tv.getPaint().measureText("更多99个") + show_tv.getPaddingLeft() + show_tv.getPaddingRight()));
            flag_sl.refreshViews();
            show_icon.setRotation(0);
            show_icon.setVisibility(flag_sl.getHideViewCount() == 0 ? View.GONE : View.VISIBLE);
            show_tv.setVisibility(flag_sl.getHideViewCount() == 0 ? View.GONE : View.VISIBLE);
            show_tv.setText("更多" + flag_sl.getHideViewCount() + "个");
        } else {
            show_icon.setVisibility(View.GONE);
            show_tv.setVisibility(View.GONE);
            // With no service list, a single placeholder label is shown and the toggle is hidden.
            flag_sl.setLabels(new String[]{"暂无"});
        }
        // score is parsed as a float. A null or non-numeric score throws and the bar shows 5
        // stars, while for a null score the text beside it shows "0.0分".
        try {
            ratingBar.setStar(Float.valueOf(stadiumsDetailPojo.getRes().getStadiuminfo().getScore()));
        } catch (Exception e) {
            ratingBar.setStar(5);
        }
        // The rating bar is display-only.
        ratingBar.setmClickable(false);

        tvyhpj.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getScore(), "0.0") + "分");
        //排课项目点
        if (stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist() != null && stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().size() > 0) {
            if (stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist() != null && stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().size() > 0) {
                // For example, if tab 3 was selected and a reload returns 2 groups, the selection
                // resets to group 0.
                if (nowSelectIndex >= stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().size()) {
                    nowSelectIndex = 0;
                }
                tabAdapter.setSelectindex(nowSelectIndex);
                project_mode.setVisibility(View.VISIBLE);
            } else {
                project_mode.setVisibility(View.GONE);
            }
            tabAdapter.upDate(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist());
            project_rv.smoothScrollToPosition(nowSelectIndex);
            // The card list is refilled only when the first group has a card list. The cards
            // shown, and the message, classid and stadiumid stored for the order, come from the
            // selected group.
            if (stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(0).getCardlist() != null) {
                buyAdapter.upDate(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(nowSelectIndex).getCardlist());
                message = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(nowSelectIndex).getSportname());
                classid = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(nowSelectIndex).getClassid());
                stadiumid = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(nowSelectIndex).getStadiumid());
                // The more button shows only when the card count exceeds the fold limit, for
                // example 5 cards with a limit of 3.
                project_more_btn.setVisibility(buyAdapter.getMaxItemsize() > buyAdapter.getFoldmaxshow() ? View.VISIBLE : View.GONE);
            }
            // A tab tap switches to that group's cards and order fields, collapses the card list
            // and resets the more button. Exceptions are swallowed, which can leave the update
            // half done.
            tabAdapter.setClickListener(new TipView.OnItemClickListener() {
                @Override
                public void onItemClick(String name, int position) {
                    try {
                        nowSelectIndex = position;
                        nowSelectName = name;
                        buyAdapter.upDate(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(position).getCardlist());
                        message = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(position).getSportname());
                        classid = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(position).getClassid());
                        stadiumid = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getGroundlist().get(position).getStadiumid());
                        project_more_tv.setText("查看更多");
                        project_more_icon.setRotation(0);
                        buyAdapter.setShowmore(false);
                        project_more_btn.setVisibility(buyAdapter.getMaxItemsize() > buyAdapter.getFoldmaxshow() ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void dismiss() {

                }

            });
            //包场项目点
            if (stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist() != null && stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().size() > 0) {
                // Charter tabs: an out-of-range index or -1 becomes 0 before the selected
                // charter's cards, notes and context go to buyYardAdapter.
                if (nowyardSelectIndex >= stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().size()) {
                    nowyardSelectIndex = 0;
                }
                if (nowyardSelectIndex == -1) {
                    nowyardSelectIndex = 0;
                }
                buyYardAdapter.upDate(stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().get(nowyardSelectIndex).getCardlist());
                must_under_yard_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().get(nowyardSelectIndex).getCardlist().getIntroduce(), "暂无"));
                buyYardAdapter.setMessage(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getName()), id, stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().get(nowyardSelectIndex));
                project_yard_mode.setVisibility(View.VISIBLE);
            } else {
                project_yard_mode.setVisibility(View.GONE);
            }
            // The response's date list is passed to the charter adapter even when there are no
            // charters.
            buyYardAdapter.upWeekDay(stadiumsDetailPojo.getRes().getDatelist());
            yardTabAdapter.upDate(stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist());
            // A charter tab tap swaps the adapter's cards, context and notes text for that
            // charter. Exceptions are swallowed.
            yardTabAdapter.setClickListener(new TipView.OnItemClickListener() {
                @Override
                public void onItemClick(String name, int position) {
                    try {
                        nowyardSelectIndex = position;
                        buyYardAdapter.upDate(stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().get(position).getCardlist());
                        buyYardAdapter.setMessage(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getName()), id, stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().get(position));
                        must_under_yard_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getStadiuminfo().getCharterlist().get(position).getCardlist().getIntroduce(), "暂无"));
                    } catch (Exception e) {

                    }
                }

                @Override
                public void dismiss() {

                }
            });
            // The card-group section is shown whenever the ground list is non-empty. A view cache
            // as large as the tab count keeps every tab view cached while the strip scrolls.
            project_mode.setVisibility(View.VISIBLE);
            project_rv.setItemViewCacheSize(tabAdapter.getItemCount());
        } else {
            project_mode.setVisibility(View.GONE);
        }

        // The coach section shows the stadium's teachercount in its title and appears only when
        // the teacher list is non-empty.
        if (stadiumsDetailPojo.getRes().getTeacherlist() != null && stadiumsDetailPojo.getRes().getTeacherlist().size() > 0) {
            teacher_title.setText("教练（" + stadiumsDetailPojo.getRes().getStadiuminfo().getTeachercount() + "）");
            teacheradapter.upDate(stadiumsDetailPojo.getRes().getTeacherlist());

            teacher_mode.setVisibility(View.VISIBLE);
        } else {
            teacher_mode.setVisibility(View.GONE);
        }
        // The address row and the bottom address icon and text all pass the stadium's lat, lng and
        // address to MapNavigationUtil.goNav.
        View.OnClickListener locaOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapNavigationUtil.goNav(getActivity(),getSupportFragmentManager(), stadiumsDetailPojo.getRes().getStadiuminfo().getLat(), stadiumsDetailPojo.getRes().getStadiuminfo().getLng(), stadiumsDetailPojo.getRes().getStadiuminfo().getAddress());
            }
        };
        loca_address.setOnClickListener(locaOnClick);
        loca_address_bottom_iv.setOnClickListener(locaOnClick);
        loca_address_bottom_tv.setOnClickListener(locaOnClick);
        // The call buttons open the dialer with connectcode through ACTION_DIAL, which places no
        // call by itself. When there is no number, a toast is shown instead.
        View.OnClickListener callOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyTextUtils.isEmpty(stadiumsDetailPojo.getRes().getStadiuminfo().getConnectcode())) {
                    Toast.makeText(getContext(), "暂无联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + stadiumsDetailPojo.getRes().getStadiuminfo().getConnectcode()));
                    startActivity(intent);
                }
            }
        };
        call_phone.setOnClickListener(callOnClick);
        call_phone_bottom_iv.setOnClickListener(callOnClick);
        call_phone_bottom_tv.setOnClickListener(callOnClick);
    }

    @Override
    public String getActivityName() {
        return "场馆详情页";
    }

    /**
     * Maps the refundunit codes "1" to "5" to minute, hour, day, week and year. Any other value,
     * for example "6", is returned as getNotNullString gave it.
     */
    private String gettimeString(String px) {
        String res = MyTextUtils.getNotNullString(px);
        if (res.equals("1")) {
            res = "分钟";
        } else if (res.equals("2")) {
            res = "小时";
        } else if (res.equals("3")) {
            res = "天";
        } else if (res.equals("4")) {
            res = "周";
        } else if (res.equals("5")) {
            res = "年";
        }
        return res;
    }
}
