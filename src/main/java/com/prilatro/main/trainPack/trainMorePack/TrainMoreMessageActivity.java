/*
 * Shows the details of one training class. It reads ids and display values from the launching
 * Intent, posts the ids with stored coordinates to the class-detail API, and fills a banner, price
 * labels, rating, schedule text and an item list from the parsed reply. The parsed object in
 * stadiumsDetailPojo is shared state: initUI reads it, and the submit button serializes it for the
 * order screen. initUI also sets shareImage and sharemessage, which the share button reads later.
 * Pull-to-refresh repeats the same request, and sharing first loads an image with Glide before
 * showing a share board that is built only once.
 */
package com.prilatro.main.trainPack.trainMorePack;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.orderpack.TrainPack.ReportTrainOrderActivity;
import com.prilatro.main.trainPack.PojoPack.TrainClassMorePojo;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainMoreMessageActivity extends BaseActivity {
    /**
     * Icon and title pairs for the two withdrawal options; initUI hides all four and then shows a
     * pair for each matching code in dropoutype.
     */
    View linBack;
    View time_all_icon;
    View time_all_title;
    View time_out_icon;
    View time_out_title;
    TextView name_tv;
    View linFilter;
    /**
     * trainid, itemid, name and score come from Intent extras in intoDate; the first two are the
     * request parameters, and the last two are shown directly without coming from the server.
     */
    String trainid;
    String itemid;
    String name;
    String score;
    /**
     * intoDate replaces shareurl with the Intent extra, and initUI replaces sharemessage with the
     * class name, so these empty initial values only matter before those steps run.
     */
    String shareurl = "", sharemessage = "", sharetitle = "";
    /**
     * First comma-separated entry of the class image paths, set in initUI and used as the share
     * thumbnail source.
     */
    String shareImage;
    SmartRefreshLayout replace;
    Banner banner;
    TextView title_tv;
    TextView buy_count_tv;
    RatingBar ratingBar;
    TextView score_tv;
    TextView mini_coast_tv;
    TextView mini_discount_tv;
    TextView must_under_tv;
    TextView people_tv;
    TextView stage_tv;
    TextView class_type_tv;
    TextView class_time_tv;
    TextView discount_tv;
    TextView cost_tv;
    RecyclerView rv;
    TrainMoreMessageAdapter adapter;
    /**
     * Null until the first response with a body is parsed. It is assigned before the code check,
     * so after a non-200 reply it holds that reply, whose res may be null; the submit button
     * checks both.
     */
    TrainClassMorePojo stadiumsDetailPojo;
    View tvSublimt, all_btn;

    /**
     * Created lazily on the first share click. Its click callback is attached only at creation, so
     * it keeps the drawable from that first image load.
     */
    private ShareBoard mShareBoard;

    /**
     * Order matters here: intoDate and intoLisener use views found in intoView. showLoading is
     * paired with dismissLoading in the request's onFinish.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_more_message);
        intoView();
        intoDate();
        intoLisener();
        showLoading();
        getStadiumsDetail();
    }

    private void intoView() {
        linFilter = findViewById(R.id.linFilter);
        linBack = findViewById(R.id.linBack);
        tvSublimt = findViewById(R.id.tvSublimt);
        all_btn = findViewById(R.id.all_btn);
        time_out_title = findViewById(R.id.time_out_title);
        time_out_icon = findViewById(R.id.time_out_icon);
        time_all_title = findViewById(R.id.time_all_title);
        time_all_icon = findViewById(R.id.time_all_icon);

        replace = findViewById(R.id.replace);
        banner = findViewById(R.id.banner);
        name_tv = findViewById(R.id.name_tv);
        title_tv = findViewById(R.id.title_tv);
        buy_count_tv = findViewById(R.id.buy_count_tv);
        score_tv = findViewById(R.id.score_tv);
        ratingBar = findViewById(R.id.ratingBar);
        mini_coast_tv = findViewById(R.id.mini_coast_tv);
        mini_discount_tv = findViewById(R.id.mini_discount_tv);
        must_under_tv = findViewById(R.id.must_under_tv);
        people_tv = findViewById(R.id.people_tv);
        stage_tv = findViewById(R.id.stage_tv);
        class_type_tv = findViewById(R.id.class_type_tv);
        class_time_tv = findViewById(R.id.class_time_tv);
        cost_tv = findViewById(R.id.cost_tv);
        discount_tv = findViewById(R.id.discount_tv);
        rv = (RecyclerView) findViewById(R.id.rv);
    }

    private void intoDate() {
        Intent intent = getIntent();
        trainid = intent.getStringExtra("trainid");
        itemid = intent.getStringExtra("itemid");
        score = intent.getStringExtra("score");
        name = intent.getStringExtra("name");
        shareurl = intent.getStringExtra("shareurl");
        sharetitle = name;
        // discount_tv shows costAll (see initUI), drawn struck through, while cost_tv shows cost
        // as the price actually charged.
        discount_tv.setPaintFlags(discount_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        // Restyles the banner library's number indicator. Any failure, such as a missing view or
        // layout params that are not RelativeLayout params, is ignored and the library defaults
        // stay.
        try {
            TextView numIndicator = banner.findViewById(com.selbetia.R.id.numIndicator);
            numIndicator.setTextSize(14);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numIndicator.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            Resources resources = getResources();
            params.setMargins((int) resources.getDimension(com.selbetia.R.dimen.dp_8), (int) resources.getDimension(com.selbetia.R.dimen.dp_8)
                    , (int) resources.getDimension(com.selbetia.R.dimen.dp_12), (int) resources.getDimension(com.selbetia.R.dimen.dp_8));
            numIndicator.setBackgroundResource(R.drawable.black_radius);
            numIndicator.setAlpha(0.8f);
        } catch (Exception e) {
        }
        // The adapter starts empty; initUI fills it through update with the project class list
        // once the detail arrives.
        adapter = new TrainMoreMessageAdapter(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review list is keyed by the training id alone, passed as "id".
                Intent intent = new Intent(getContext(), TrainSevaluateListActivity.class);
                intent.putExtra("id", trainid);
                startActivity(intent);
            }
        });
        linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initUI also hides this button when shareurl is empty, so this check covers
                // clicks made before the detail has loaded.
                if (MyTextUtils.isEmpty(shareurl)) {
                    Toast.makeText(getContext(), "暂无分享链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // override(100, 100) decodes the image at thumbnail size, which keeps the bitmap
                // handed to the share SDK small.
                RequestOptions options = new RequestOptions().error(R.mipmap.loadfileimg).override(100, 100);//加载失败显示的图片
                // The board opens once the image load ends, with the error image if it fails.
                // shareImage is set in initUI and stays null until the detail has loaded.
                Glide.with(getContext()).load(shareImage).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The board and its platforms are built only on the first successful or
                        // failed load; later clicks just show it again.
                        if (mShareBoard == null) {
                            mShareBoard = new ShareBoard(getActivity());

                            List<String> shareNames = JShareUtils.getShareNames();
                            // Indexes 0 and 1 are read, so the name list needs at least two
                            // entries. With a null list, the board is shown with no platforms
                            // added.
                            if (shareNames != null) {
                                SnsPlatform mPlatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", shareNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                                SnsPlatform jiguang_socialize_wxcircle = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", shareNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);

                                mShareBoard.addPlatform(mPlatform);
                                mShareBoard.addPlatform(jiguang_socialize_wxcircle);

                            }


                            mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, String platform) {
                                    // Share parameters are rebuilt on each platform tap, so the
                                    // current sharetitle, sharemessage and shareurl are used even
                                    // though the callback was attached earlier.
                                    ShareParams params = new ShareParams();
                                    params.setShareType(Platform.SHARE_WEBPAGE);
                                    params.setTitle(MyTextUtils.getNotNullString(sharetitle, "暂无"));
                                    params.setText(MyTextUtils.getNotNullString(sharemessage, "暂无"));
                                    params.setUrl(shareurl);
                                    params.setShareType(Platform.SHARE_WEBPAGE);
                                    params.setImageData(FileUtils.drawableToBitmap(resource));
                                    JShareInterface.share(platform, params, ShareUtils.getNorLisener(getActivity()));

                                }
                            });


                        }
                        ShareParams params = new ShareParams();
                        params.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                        params.setShareType(Platform.SHARE_WEBPAGE);
                        // Failures while showing the board, for example after the activity has
                        // gone, are ignored.
                        try {
                            mShareBoard.show();
                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        onResourceReady(errorDrawable != null ? errorDrawable : getResources().getDrawable(R.mipmap.loadfileimg), null);
                    }
                });
            }
        });
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: no stored user starts the login flow; a user whose isrealauth is
                // null or "0" gets a dialog leading to Authentication2; anyone else goes to the
                // order screen if the detail is loaded.
                LoginPojo.ResBean user = Hawk.get("usr");
                if (user != null) {
                    if (user.getIsrealauth() == null || user.getIsrealauth().equals("0")) {
                        // If the dialog cannot be built or shown, a toast still tells the user
                        // that real-name authentication is missing.
                        try {
                            AlertDialog.getAlertDialog(getContext(), "未实名认证", "为保证支付/退款过程的资金安全，请先进行实名认证", true
                                    , "确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getContext(), Authentication2.class);
                                            getContext().startActivity(intent);
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "未进行实名认证", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Requires a parsed reply that has a res body; otherwise the user is asked
                        // to refresh first.
                        if (stadiumsDetailPojo != null && stadiumsDetailPojo.getRes() != null) {
                            Intent intent1 = new Intent(getContext(), ReportTrainOrderActivity.class);
                            // The whole detail object travels as a JSON string under "jsonDate",
                            // including the title that onloadonSuccess replaced with the Intent's
                            // name.
                            intent1.putExtra("jsonDate", JSON.toJSONString(stadiumsDetailPojo));
                            startActivity(intent1);
                        } else {
                            Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
                    LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
                }
            }
        });
        // A pull re-runs the same request; its onFinish ends the refresh animation.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getStadiumsDetail();
            }
        });
    }

    /**
     * Posts trainId and classId, which stay null if the extras were absent, plus lng and lat from
     * Hawk. The literal coordinate strings are used only when nothing is stored under those keys.
     */
    private void getStadiumsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("trainId", trainid);
        map.put("classId", itemid);
        map.put("lng", Hawk.get("lng", "117.719731"));
        map.put("lat", Hawk.get("lat", "39.011042"));
        OkGo.<String>post(API.appClassDetails)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body leaves all state unchanged; onFinish still clears the
                        // loading and refresh indicators.
                        if (MyTextUtils.isEmpty(response.body()))
                            return;
                        stadiumsDetailPojo = JSON.parseObject(response.body(), TrainClassMorePojo.class);
                        // Only code "200" fills the UI. That branch assumes getRes() is non-null,
                        // so a "200" reply without res would throw here.
                        if ("200".equals(stadiumsDetailPojo.getCode())) {
                            // Overwrites the server title with the name passed in the Intent, so
                            // the object later sent to the order screen carries that name.
                            stadiumsDetailPojo.getRes().setTitle(MyTextUtils.getNotNullString(name));
                            initUI();
                        } else {
                            Toast.makeText(getContext(), "" + stadiumsDetailPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string; every other error code or
                        // failure shows the network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Splits the comma-separated imgpath into banner pages. For example, "a.jpg,b.jpg" gives two
     * pages and sets shareImage to "a.jpg"; a value without commas gives a single page.
     */
    void initUI() {
        ArrayList<String> list = new ArrayList<>();
        String getimgpath = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getImgpath());
        String[] imgpaths = getimgpath.split(",");
        for (String imgpath : imgpaths) {
            list.add(imgpath);
        }
        // The share button is hidden whenever no link arrived with the Intent.
        linFilter.setVisibility(MyTextUtils.isEmpty(shareurl) ? View.GONE : View.VISIBLE);
        shareImage = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getImgpath()).split(",")[0];
        sharemessage = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getName());
        GlideImageLoader loader = new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul);
        banner.setImages(list).setDelayTime(Config.bannertime)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Full-screen preview is available only when Utils.needBigBanner is set;
                        // otherwise banner clicks do nothing.
                        if (!Utils.needBigBanner) {
                            return;
                        }
                        // The preview gets its list, start index and save folder through the
                        // ImagePreview instance set up here, not through Intent extras. The folder
                        // is the download path with the external storage root prefix removed.
                        ImagePreview
                                .getInstance()
                                .setContext(getContext())
                                .setIndex(position)
                                .setFolderName(com.selbetia.utils.FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                                .setImageList(list)
                        ;
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MyImagePreviewActivity.class);
                        startActivity(intent);
                    }
                })
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setImageLoader(loader)
                .start();
        name_tv.setText(MyTextUtils.getNotNullString(name, "暂无"));
        title_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getName(), "暂无"));
        mini_coast_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCostAll(), "0.0") + "元");
        mini_discount_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCost(), "0.0") + "元");
        // The score comes from the Intent as text. For example, "4.5" gives 4.5 stars, while an
        // unparsable value such as "abc" falls back to 5 stars. score_tv still shows the raw text
        // with a "分" suffix.
        try {
            ratingBar.setStar(Float.valueOf(MyTextUtils.getNotNullString(score, "0.0")));
        } catch (Exception e) {
            ratingBar.setStar(5f);
        }
        // Makes the rating bar display-only so a tap cannot change the shown score.
        ratingBar.setmClickable(false);
        score_tv.setText(MyTextUtils.getNotNullString(score, "0.0") + "分");
        buy_count_tv.setText("半年消费" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getYsClassYear(), "0.0"));
        discount_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCostAll(), "0.0") + "元");
        String cost = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCost(), "0.0");
        // The currency sign and the amount are styled separately. For cost "88", the text "¥88"
        // gets style 1 on range 0–1 and style 2 on range 1–3.
        Spannable wordtoSpan = new SpannableString("¥" + cost);
        try {
            wordtoSpan.setSpan(new TextAppearanceSpan(getContext(), R.style.train_message_cost_text_1),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new TextAppearanceSpan(getContext(), R.style.train_message_cost_text_2),
                    1, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            wordtoSpan.setSpan(new TextAppearanceSpan(getContext(), R.style.train_message_cost_text_2),
                    0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cost_tv.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        cost_tv.setVisibility(View.VISIBLE);
        people_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getApplypeoples(), "暂无"));
        stage_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getApplicablestage(), "暂无"));
        class_type_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getClasstype(), "暂无"));
        // Without a begin time, the placeholder is shown. Otherwise the text is begin, "至", end,
        // then a holiday note: holidaytype "1" adds "包含节假日", and any other value adds "不包含节假日".
        if (MyTextUtils.isEmpty(stadiumsDetailPojo.getRes().getClassbegintime())) {
            class_time_tv.setText("暂无");
        } else {
            class_time_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getClassbegintime())
                    + "至" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getClassendtime(), "暂无")
                    + ("1".equals(stadiumsDetailPojo.getRes().getHolidaytype()) ? "包含节假日" : "不包含节假日"));
        }
        must_under_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getIntroduce(), "暂无"));
        adapter.update(stadiumsDetailPojo.getRes().getProjectClassList());

        // All four views are hidden first because a refresh reuses them, so a pair shown on an
        // earlier load would otherwise stay visible.
        time_out_icon.setVisibility(View.GONE);
        time_out_title.setVisibility(View.GONE);
        time_all_icon.setVisibility(View.GONE);
        time_all_title.setVisibility(View.GONE);
        String dropoutype = MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getDropoutype());
        String[] split = dropoutype.split(",");
        // Each comma-separated code toggles one pair. For example, "1,2" shows both pairs, "2"
        // shows only the time_out pair, and codes other than "1" and "2" show nothing.
        for (int i = 0; i < split.length; i++) {
            if ("1".equals(split[i])) {
                time_all_icon.setVisibility(View.VISIBLE);
                time_all_title.setVisibility(View.VISIBLE);
            } else if ("2".equals(split[i])) {
                time_out_icon.setVisibility(View.VISIBLE);
                time_out_title.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public String getActivityName() {
        return "查看培训课程详情页";
    }
}
