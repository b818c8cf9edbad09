/*
 * Shows the details of a coupon that can be bought with energy and lets the user redeem it.
 * onCreate reads the "id" extra, binds the views, wires the back button and pull-to-refresh, then
 * starts an auto refresh whose listener posts the id to the coupon-info endpoint. A non-empty
 * reply is parsed with fastjson, and initUI fills the texts and the banner and installs the dial,
 * map, share and redeem handlers. Redeeming asks for confirmation and posts the coupon id; on code
 * "200" it opens ReplaceCardSurccessActivity with type 3. The refresh indicator is closed on both
 * success and error.
 */
package com.prilatro.main.buyCardPack.energyTreePack;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.ReplaceCradMorePojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *能量兑换卡券详情页
 */
public class ReplaceCardMoreActivity extends BaseActivity {

    /**
     * The view fields stay null until intoView binds them, so the listeners and initUI may only
     * run after that call.
     */
    TextView venueTitle;
    TextView tvLocation;
    View linBack;
    TextView tvyysj;
    TextView getit;
    ImageView ivLocation;
    TextView tvPhone;
    TextView tvBarTitle;
    TextView mustUnder;
    SmartRefreshLayout replace;
    Banner banner;
    ImageView ivtel;
    TextView share;
    TextView userPower;
    TextView wasReplaceNum;
    /**
     * Coupon id taken from the launching Intent's "id" extra and sent as the "id" parameter of the
     * detail request; it is null if the extra is absent.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_card_more);
        // The order matters: the id must be read before any request, and the views must be bound
        // before intolisener and loadDate touch them.
        getIntentDate();
        intoView();
        intolisener();
        loadDate();
    }

    private void getIntentDate() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
    }

    private void loadDate() {
        tvBarTitle.setText("测试标题");
        // autoRefresh shows the header and fires the OnRefreshListener set in intolisener, and
        // that listener does the real loading, so intolisener has to run before this.
        replace.autoRefresh();

    }

    private void intolisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReplaceCardMoreActivity.this.onBackPressed();
            }
        });
        MaterialHeader refreshHead = new MaterialHeader(this).setShowBezierWave(false);
        refreshHead.setSize(1);
        replace.setRefreshHeader(refreshHead);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCardDate();
            }
        });

    }

    /**
     * Posts the stored id to API.getappconponinfo, tagged with this activity; both callbacks end
     * the refresh animation.
     */
    private void getCardDate() {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("id", id);
        ((PostRequest) OkGo.post(API.getappconponinfo).tag(this)
                .params(mapData))
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // finishRefresh runs before the emptiness check so the spinner stops even
                        // when the body is empty, in which case the screen is left unchanged.
                        replace.finishRefresh();
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        // initUI reads getRes().getStadiuminfo() with no checks, so the body must
                        // contain both objects.
                        ReplaceCradMorePojo replaceCradMorePojo = JSON.parseObject(response.body(), ReplaceCradMorePojo.class);
                        initUI(replaceCradMorePojo);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        replace.finishRefresh();
                    }
                });
    }

    /**
     * Each successful refresh calls this again; setOnClickListener keeps only one listener per
     * view, so the newest response replaces the earlier handlers.
     */
    private void initUI(ReplaceCradMorePojo replaceCradMorePojo) {
        venueTitle.setText(replaceCradMorePojo.getRes().getStadiuminfo().getName());
        tvPhone.setText(replaceCradMorePojo.getRes().getStadiuminfo().getConnectcode());
        tvyysj.setText("具体资讯场馆");
        tvLocation.setText(replaceCradMorePojo.getRes().getStadiuminfo().getAddress());

        ivtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read from the pojo when the icon is clicked, and "tel:" is put in
                // front of it; for example, connectcode 12345 gives "tel:12345" for the dialer.
                Uri data = Uri.parse("tel:" + replaceCradMorePojo.getRes().getStadiuminfo().getConnectcode());
                intent.setData(data);
                startActivity(intent);
            }
        });
        mustUnder.setText(replaceCradMorePojo.getRes().getStadiuminfo().getActivenotice());
        // The inner listeners below capture this bean, which is why it is held in a final local.
        final ReplaceCradMorePojo.ResBean.StadiuminfoBean res=replaceCradMorePojo.getRes().getStadiuminfo();

        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the bean's lat, lng and address, together with the fragment manager, to
                // MapNavigationUtil.goNav.
                MapNavigationUtil.goNav(getActivity(),getActivity().getSupportFragmentManager(),res.getLat(),res.getLng(),res.getAddress());
            }
        });
        loadBanner(res.getImgpath());
        // The energy cost is shown with a "g" suffix, so an intergral of 50 reads "50g"; the same
        // value appears in the redeem prompt.
        userPower.setText(res.getIntergral()+"g");
        // For example, a consumednum of 12 shows "已兑换12件".
        wasReplaceNum.setText("已兑换"+res.getConsumednum()+"件");
        //分享
        ShareBoardlistener mShareBoardlistener;
        // The ShareBoard calls this when a platform is picked. It builds webpage share params from
        // the venue name and couponshareurl, and the "" + prefix turns a null value into the text
        // "null". It then passes them, with the chosen platform, to JShareInterface.share.
        mShareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, String platform) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle(""+replaceCradMorePojo.getRes().getStadiuminfo().getName());
                shareParams.setText(""+replaceCradMorePojo.getRes().getStadiuminfo().getName()+"的优惠券详情");
                shareParams.setUrl("" + replaceCradMorePojo.getRes().getStadiuminfo().getCouponshareurl());
                // The app logo is decoded from resources again on every share.
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources()
                        , R.mipmap.sd_logo));

                JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
            }
        };
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new board is built on each click. Only when JShareUtils.getShareNames returns
                // non-null are two platforms added, using the first and second entries, so the
                // list needs at least two names; otherwise no platforms are added here.
                ShareBoard shareBoard = new ShareBoard(getActivity());
                List<String> shareNames = JShareUtils.getShareNames();
                if (shareNames != null) {
                    SnsPlatform mWeixin = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", shareNames.get(0),
                                                                       "jiguang_socialize_wechat",
                                                                       "jiguang_socialize_wechat", 0);
                    SnsPlatform mWeXinCircle = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key",
                            shareNames.get(1) , "jiguang_socialize_wxcircle",
                            "jiguang_socialize_wxcircle", 1);

                    shareBoard
                            .addPlatform(mWeixin)
                            .addPlatform(mWeXinCircle);

                }
                shareBoard.setShareboardclickCallback(mShareBoardlistener);

                ShareParams shareParams=new ShareParams();
                shareParams.setUrl(""+replaceCradMorePojo.getRes().getStadiuminfo().getCouponshareurl());
                shareParams.setTitle(""+replaceCradMorePojo.getRes().getStadiuminfo().getName());
                shareParams.setText(replaceCradMorePojo.getRes().getStadiuminfo().getName()+"的优惠券详情");
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources()
                                                                                , R.mipmap.sd_logo));
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareBoard.show();
            }
        });
     getit.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // The prompt shows the energy cost. Only the confirm button calls goReprot, passing
             // the stadiuminfo id; cancel just dismisses the dialog.
             SelectDialog.show(getContext(), "确定用" + res.getIntergral() + "g能量兑换吗?", "  ", "确认",
                               new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //兑换
                            goReprot(replaceCradMorePojo.getRes().getStadiuminfo().getId());
                            dialog.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        });
    }

    /**
     * Shows the loading indicator and posts the id as "conponid" to API.addappcoupondetailinfo. On
     * code "200" it opens the success page with the same id and type 3, which that page labels 体验券
     * and routes to the coupon wallet. Any other code shows the server message in a toast.
     */
    private void goReprot(final String countid) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("conponid", countid);
        ((PostRequest) OkGo.post(API.addappcoupondetailinfo)
                .params(map)).tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo reportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // A null result, for example from an empty body, must dismiss the loading
                        // indicator here, because the return skips the dismissLoading at the end.
                        if (reportPojo == null) {
                            dismissLoading();
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast
                                    .LENGTH_SHORT).show();
                            return;
                        }
                        // The code is compared as the string "200", not as a number.
                        if (reportPojo.getCode().equals("200")) {
                            Intent it = new Intent(getContext(), ReplaceCardSurccessActivity.class);
                            it.putExtra("id", countid);
                            it.putExtra("type",3);
                            startActivity(it);
                        } else {
                            // The "" + prefix shows the text "null" when the server sends no
                            // message.
                            Toast.makeText(ReplaceCardMoreActivity.this, "" + reportPojo.getMsg(), Toast.LENGTH_SHORT)
                                 .show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // HTTP 500 shows the server-error text, and any other failure shows
                            // the network-error text. Exceptions thrown while building the toast
                            // are swallowed, so dismissLoading still runs.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast
                                        .LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                        dismissLoading();
                    }
                });
    }
    /**
     * Looks up every view from activity_replace_card_more; userPower and wasReplaceNum use the
     * generic findViewById, so no cast is needed.
     */
    private void intoView() {
        venueTitle = (TextView) findViewById(R.id.venue_title);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        linBack = findViewById(R.id.linBack);
        tvyysj = (TextView) findViewById(R.id.tvyysj);
        getit = (TextView) findViewById(R.id.getit);
        ivLocation = (ImageView) findViewById(R.id.ivLocation);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        mustUnder = (TextView) findViewById(R.id.mustUnder);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        banner = (Banner) findViewById(R.id.banner);
        ivtel = (ImageView) findViewById(R.id.ivtel);
        share = (TextView) findViewById(R.id.share);
        userPower = findViewById(R.id.userPower);
        wasReplaceNum = findViewById(R.id.wasReplaceNum);
    }
    /**
     * Splits the comma-separated paths into banner pages; "a.jpg,b.jpg" gives two pages, and a
     * string with no comma gives one. imgPaths must not be null because split is called on it. The
     * banner uses the Config.bannertime delay, a stack transition, a number indicator and the
     * Glide loader, and start applies these settings.
     */
    public void loadBanner(String imgPaths){
        String[] split = imgPaths.split(",");
        List<String> urls=new ArrayList<>();
        for (String url : split) {
            urls.add(url);
        }
        GlideImageLoader myImageLoader = new GlideImageLoader(true);
        banner.setImages(urls)
                .setDelayTime(Config.bannertime)
                .setBannerAnimation(Transformer.Stack)
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setImageLoader(myImageLoader)
                .start();
    }
    @Override
    public String getActivityName() {
        return "能量兑换卡券详情页";
    }
}
