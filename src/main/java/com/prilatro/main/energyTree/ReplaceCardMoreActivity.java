/*
 * Shows the detail page for a coupon that is redeemed with energy. The id from the launching
 * Intent is posted to the coupon info endpoint, and the parsed response fills in the venue name,
 * phone, address, notice, banner images, cost and redeemed count. onCreate binds the views, then
 * wires the back button and pull-to-refresh, then triggers an automatic refresh whose listener
 * sends the request, so that order must hold. Each successful load rebinds the dial, map, share
 * and redeem buttons to the newest data. Confirming a redemption posts the coupon id and, on code
 * "200", opens ReplaceCardSurccessActivity.
 */
package com.prilatro.main.energyTree;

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
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.LightToasty;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.ReplaceCradMorePojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplaceCardMoreActivity extends BaseActivity {
    /**
     * Coupon id read from the "id" Intent extra and sent as the "id" parameter of every info
     * request; it is null if the extra is missing.
     */
    String id;
    SmartRefreshLayout replace;
    View linBack;
    TextView tvyysj, getit, mustUnder, tvBarTitle, userPower, wasReplaceNum, tvPhone, share;
    ImageView ivtel, ivLocation;
    Banner banner;
    TextView venue_title;
    TextView tvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_card_more);
        // The id must be read before loadDate, because the refresh it starts sends the id in its
        // request.
        getIntentDate();
        // Views are bound before the listeners are attached, because intolisener and loadDate
        // dereference these fields.
        intoView();
        intolisener();
        // Runs last, because autoRefresh calls the OnRefreshListener that intolisener has just
        // registered; that listener is what starts getCardDate.
        loadDate();
    }

    private void getIntentDate() {
        id = getIntent().getStringExtra("id");
    }

    private void loadDate() {
        tvBarTitle.setText("测试标题");
        // Starts the refresh animation and fires onRefresh, so the first data load goes through
        // the same path as a manual pull-down.
        replace.autoRefresh();
    }

    private void intolisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        replace.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setSize(1));

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCardDate();
            }
        });

    }

    /**
     * Posts the coupon id and hands the parsed body to initUI. The request is tagged with this
     * activity so OkGo can address it by that tag.
     */
    private void getCardDate() {
        Map<String, String> getIntoMap = new HashMap<>();
        getIntoMap.put("id", id);
        OkGo.<String>post(API.getappconponinfo).tag(this).params(getIntoMap).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Stops the refresh spinner before anything else, so it also stops when the body
                // turns out to be empty and the method returns early.
                replace.finishRefresh();
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                final ReplaceCradMorePojo pojo = JSON.parseObject(response.body(), ReplaceCradMorePojo.class);

                initUI(pojo);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failed requests must also end the refresh, or the header would keep spinning and
                // block further pull-downs.
                replace.finishRefresh();


            }
        });


    }

    /**
     * Called after every successful refresh. setOnClickListener replaces any earlier listener, so
     * each button acts on the pojo from the latest load.
     */
    private void initUI(final ReplaceCradMorePojo pojo) {
        venue_title.setText(pojo.getRes().getStadiuminfo().getName());

        tvPhone.setText(pojo.getRes().getStadiuminfo().getConnectcode());
        tvyysj.setText("具体资讯场馆");
        tvLocation.setText(pojo.getRes().getStadiuminfo().getAddress());

        ivtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Builds a tel: URI from the venue's connect code. ACTION_DIAL only opens the
                // dialer with the number filled in and places no call.
                Uri data = Uri.parse("tel:" + pojo.getRes().getStadiuminfo().getConnectcode());
                intent.setData(data);
                startActivity(intent);

            }
        });
        mustUnder.setText(pojo.getRes().getStadiuminfo().getActivenotice());

        // Shortcut to the venue info that the map, banner, cost and redeem code below read from.
        // The lambdas capture it as final.
        final ReplaceCradMorePojo.ResBean.StadiuminfoBean res = pojo.getRes().getStadiuminfo();

        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigationUtil.goNav(getActivity(), getActivity().getSupportFragmentManager(), res.getLat(), res.getLng(), res.getAddress());

            }
        });

        // The image path is a comma-separated list, and loadBanner turns each entry into one
        // banner page.
        loadBanner(res.getImgpath());


        // The cost is shown with a "g" suffix, for example an integral of 50 displays as "50g".
        userPower.setText(res.getIntergral() + "g");
        wasReplaceNum.setText("已兑换" + res.getConsumednum() + "件");

        // Runs when a platform is tapped on the share board. It builds fresh webpage share params
        // from the venue name and coupon share URL and shares to the platform name that the board
        // passes in.
        final ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, String platform) {
                final ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle("" + pojo.getRes().getStadiuminfo().getName());

                shareParams.setText(pojo.getRes().getStadiuminfo().getName() + "的优惠券详情");
                shareParams.setUrl("" + pojo.getRes().getStadiuminfo().getCouponshareurl());
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                JShareInterface.share(platform, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {

                    }
                });


            }
        };


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBoard shareBoard = new ShareBoard(getActivity());
                List<String> platformList = JShareInterface.getPlatformList();
                // Adds two entries only when a platform list exists, taking the first two names in
                // that list in order. The board's tap callback is the listener defined above.
                if (null != platformList) {
                    SnsPlatform platform1 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", platformList.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                    SnsPlatform platform2 = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", platformList.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                    shareBoard.addPlatform(platform1);
                    shareBoard.addPlatform(platform2);
                }
                shareBoard.setShareboardclickCallback(mShareBoardlistener);
                final ShareParams shareParams = new ShareParams();
                shareParams.setUrl("" + pojo.getRes().getStadiuminfo().getCouponshareurl());
                shareParams.setTitle("" + pojo.getRes().getStadiuminfo().getName());

                shareParams.setText(pojo.getRes().getStadiuminfo().getName() + "的优惠券详情");
                shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareBoard.show();
            }
        });


        getit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation with the cost in the message, for example "确定用50g能量兑换吗?"
                // for an integral of 50. Only the confirm button goes on to redeem. Cancel only
                // closes the dialog.
                SelectDialog.show(getContext(), "确定用" + res.getIntergral() + "g能量兑换吗?", "  ", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goReprot(pojo.getRes().getStadiuminfo().getId());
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
     * Redeems the coupon by posting its id as "conponid". showLoading is paired with a
     * dismissLoading on every exit: a null parse, the success or failure branch, and a network
     * error.
     */
    private void goReprot(final String countid) {
        showLoading();
        Map<String, String> countMap = new HashMap<>();
        countMap.put("conponid", countid);
        OkGo.<String>post(API.addappcoupondetailinfo).params(countMap).tag(this).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (pojo == null) {
                    dismissLoading();
                    return;
                }
                // A code of "200" opens the success page with the same coupon id and type 3. Any
                // other code shows the server's message in a toast.
                if (pojo.getCode().equals("200")) {
                    Intent aboutintent = new Intent(getContext(), ReplaceCardSurccessActivity.class);
                    aboutintent.putExtra("id", countid);
                    aboutintent.putExtra("type", 3);

                    startActivity(aboutintent);
                } else {

                    Toast.makeText(ReplaceCardMoreActivity.this, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The warning toast is wrapped so that an exception thrown while showing it cannot
                // skip the dismissLoading call below.
                try {

                    LightToasty.warning(getContext(), "请检查网络");
                } catch (Exception e) {
                }
                dismissLoading();
            }
        });


    }

    private void intoView() {
        venue_title = findViewById(R.id.venue_title);
        tvLocation = findViewById(R.id.tvLocation);

        linBack = findViewById(R.id.linBack);
        tvyysj = findViewById(R.id.tvyysj);
        getit = findViewById(R.id.getit);
        ivLocation = findViewById(R.id.ivLocation);
        tvPhone = findViewById(R.id.tvPhone);
        tvBarTitle = findViewById(R.id.tvBarTitle);
        mustUnder = findViewById(R.id.mustUnder);
        replace = findViewById(R.id.replace);
        banner = findViewById(R.id.banner);
        ivtel = findViewById(R.id.ivtel);
        share = findViewById(R.id.share);
        userPower = findViewById(R.id.userPower);
        wasReplaceNum = findViewById(R.id.wasReplaceNum);
    }


    /**
     * Splits the comma-separated paths into one image per entry, so "a.jpg,b.jpg" gives two pages.
     * The banner then auto-plays every 2000 ms with a stacked transition and a numeric page
     * indicator.
     */
    public void loadBanner(String path) {
        String[] pathS = path.split(",");
        List<String> upload = new ArrayList<>();
        for (String b : pathS
        ) {

            upload.add(b);

        }
        GlideImageLoader mGlideImageLoader = new GlideImageLoader();
        banner.setImages(upload).setDelayTime(2000).setBannerAnimation(Transformer.Stack).setBannerStyle(BannerConfig.NUM_INDICATOR).setImageLoader(mGlideImageLoader).start();
    }

    @Override
    public String getActivityName() {
        return "能量兑换卡券详情页";
    }
}
