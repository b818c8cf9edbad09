/*
 * Shows the detail page of one training venue, loaded from the "id" intent extra. The creation
 * steps run in a fixed order. Views are cached first, then the comment, project and teacher
 * adapters and the facility label strip are built, then two independent OkGo POSTs go out: one for
 * the details and one for the first page of comments. A successful detail response goes through
 * initUI. It fills the banner, text fields, rating, facilities, project and teacher lists, and
 * writes the share fields and trainid that the share and "all teachers" buttons read later.
 * Pull-to-refresh repeats both requests, but only the detail request's onFinish hides the loading
 * view and stops the refresh header.
 */
package com.prilatro.main.trainPack.trainMorePack;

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
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.chatPack.chat.utils.FileUtils;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumSevaluateAdapter;
import com.prilatro.main.trainPack.PojoPack.TrainCommentPojo;
import com.prilatro.main.trainPack.PojoPack.TrainMorePojo;
import com.prilatro.myview.FoldStackLabel;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainMoreActivity extends BaseActivity {

    SmartRefreshLayout replace;
    View linFilter;
    View call_phone;
    View loca_address;
    RecyclerView recycler;
    View linBack;
    /**
     * Page number sent as "pageNumber" to both requests; this class only ever sets it to 1, so
     * each load asks for the first page of ten entries.
     */
    int pageindex;
    /**
     * The caller's "id" extra, with no default. It is sent as "id" for comments and as "trainId"
     * for details, and is handed to the buy adapter and the comment list screen.
     */
    String id;
    TextView comment_title;
    TextView stadiums_address_tv;//地址
    TextView tvyhpj;//总体评价分数
    TextView title_tv;//标题
    TextView single_cost_tv;//费用
    RecyclerView buyrv;
    RecyclerView teacher_rv;
    View show_icon;
    FoldStackLabel flag_sl;
    View teacher_mode;
    View project_mode;
    View seeAllTeacher;
    TextView teacher_title;
    TextView show_tv;
    View project_more_icon;
    TextView project_more_tv;
    View project_more_btn;
    TrainBuyCardAdapter buyAdapter;
    TrainTeacherItemAdapter teacheradapter;
    @Override
    public String getActivityName() {
        return "查看培训详情页";
    }

    StadiumSevaluateAdapter sevaluateAdapter;
    RatingBar ratingBar;
    Banner banner;
    TextView comment_tv;
    View seeAll;
    /**
     * Set true in intoDate and on every startActivityForResult, and set false right after the
     * banner preview is opened.
     */
    boolean canreplace;
    /**
     * Starts empty so the share button only shows the "no link" toast until a detail response
     * supplies a link; initUI overwrites these fields on every successful load.
     */
    String shareurl = "";
    String sharemessage = "";
    String sharetitle = "";
    /**
     * Assigned only when a detail response has at least one image, so a later response without
     * images leaves the previous cover in place.
     */
    String shareImage;
    /**
     * The train id taken from the detail response; it stays null until a detail load succeeds, and
     * the "all teachers" button refuses to open until then.
     */
    String trainid;
    /**
     * Built lazily on the first share click that finishes its image load, then reused for every
     * later click.
     */
    private ShareBoard mShareBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_more);
        // intoView must run first because intoDate and intoLisener dereference the cached views,
        // and intoDate must read id before the two requests put it in their parameter maps.
        intoView();
        intoDate();
        intoLisener();
        // Paired with dismissLoading in the detail request's onFinish; the comment request never
        // hides it.
        showLoading();
        pageindex = 1;
        // RESULT_OK is set up front so the caller gets OK however this page is closed.
        setResult(RESULT_OK);
        // The two requests are not chained, so either response may arrive first, and each one
        // updates only its own part of the page.
        getStadiumsDetail();
        getStadiumsComment();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        canreplace = true;
    }

    /**
     * Looks up every view from activity_train_more once, so later methods can use the fields
     * directly.
     */
    private void intoView() {
        linFilter = findViewById(R.id.linFilter);
        call_phone = findViewById(R.id.call_phone);
        loca_address = findViewById(R.id.loca_address);
        linBack = findViewById(R.id.linBack);
        recycler = findViewById(R.id.recyclerView);
        banner = findViewById(R.id.banner);
        seeAll = findViewById(R.id.seeAll);
        seeAllTeacher = findViewById(R.id.seeAllTeacher);
        ratingBar = findViewById(R.id.ratingBar);
        stadiums_address_tv = findViewById(R.id.stadiums_address_tv);
        comment_title = findViewById(R.id.comment_title);
        comment_tv = findViewById(R.id.comment_tv);
        single_cost_tv = findViewById(R.id.single_cost_tv);
        tvyhpj = findViewById(R.id.tvyhpj);
        show_icon = findViewById(R.id.show_icon);
        show_tv = findViewById(R.id.show_btn);
        project_more_icon = findViewById(R.id.project_more_icon);
        project_more_tv = findViewById(R.id.project_more_tv);
        project_more_btn = findViewById(R.id.project_more_btn);
        flag_sl = findViewById(R.id.flag_sl);
        project_mode = findViewById(R.id.project_mode);
        teacher_mode = findViewById(R.id.teacher_mode);
        buyrv = findViewById(R.id.buyrv);
        teacher_rv = findViewById(R.id.teacher_rv);
        teacher_title = findViewById(R.id.teacher_title);
        title_tv = findViewById(R.id.title_tv);
        replace = findViewById(R.id.replace);
    }

    private void intoDate() {
        pageindex = 1;
        canreplace = true;
        id = getIntent().getStringExtra("id");
        // Each adapter starts with an empty list so the RecyclerViews can lay out before any data
        // arrives; the responses later fill them through upDate.
        sevaluateAdapter = new StadiumSevaluateAdapter(new ArrayList<>(), getContext());
        buyAdapter = new TrainBuyCardAdapter(new ArrayList<>(), getContext(), id);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        buyrv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        buyrv.setAdapter(buyAdapter);
        recycler.setAdapter(sevaluateAdapter);
        teacheradapter = new TrainTeacherItemAdapter(getContext(), new ArrayList<>());
        // Teachers are laid out in a grid of four columns.
        teacher_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        teacher_rv.setAdapter(teacheradapter);
        // The number indicator belongs to the banner library's layout, so the restyling is
        // wrapped: a missing view or non-RelativeLayout params would throw, and the banner would
        // simply keep its default indicator.
        try {
            TextView tvNum = banner.findViewById(com.selbetia.R.id.numIndicator);
            tvNum.setTextSize(14);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tvNum.getLayoutParams());
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            Resources resources = getResources();
            // setMargins takes left, top, right, bottom, so the right margin uses dp_12 and the
            // other three use dp_8.
            layoutParams.setMargins(
                    (int) resources.getDimension(com.selbetia.R.dimen.dp_8), (int) resources.getDimension(com.selbetia.R.dimen.dp_8),
                    (int) resources.getDimension(com.selbetia.R.dimen.dp_12), (int) resources.getDimension(com.selbetia.R.dimen.dp_8));

            tvNum.setBackgroundResource(R.drawable.black_radius);
            tvNum.setAlpha(0.8f);
        } catch (Exception e) {

        }

        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        // Reserves room in the label strip for the fold button. The width is the measured text
        // "更多99个" plus the button's horizontal padding, e.g. a 60 px text with 10 px padding on
        // each side gives a fold width of 80.
        flag_sl.setFoldWidth((int) (show_tv.getPaint().measureText("更多99个") + show_tv.getPaddingLeft() + show_tv.getPaddingRight()));


        // Facility text mapped to its icon resource, handed to the label strip once here; labels
        // come later from the detail response.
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
        // Toggles the project list between its folded length and the full list.
        project_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyAdapter != null) {
                    try {
                        // The flag is flipped first, and every branch below reads the new state.
                        buyAdapter.setShowmore(!buyAdapter.isShowmore());
                        if (buyAdapter.isShowmore()) {
                            // Expanding notifies an insertion at the fold limit and a change of
                            // the last folded row instead of a full rebind. For example, with a
                            // fold limit of 3, an insert at position 3 is announced and row 2 is
                            // refreshed.
                            buyAdapter.notifyItemInserted(buyAdapter.getFoldmaxshow());
                            buyAdapter.notifyItemChanged(buyAdapter.getFoldmaxshow() - 1);
                            project_more_tv.setText("收起");
                        } else {
                            // Collapsing rebinds the whole list so the rows past the fold limit
                            // disappear.
                            buyAdapter.notifyDataSetChanged();
                            project_more_tv.setText("查看更多");
                        }
                    } catch (Exception e) {

                    }
                    // Runs even if a notify call threw, so the arrow always matches the flag: 180
                    // degrees when expanded, 0 when folded.
                    project_more_icon.setRotation(buyAdapter.isShowmore() ? 180 : 0);
                }

            }
        });
    }

    /**
     * Binds the handlers that do not depend on a detail response; the map and phone handlers are
     * bound in initUI because they capture that response.
     */
    private void intoLisener() {
        show_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding shrinks the reserved width to the "收起" button alone. Folding restores
                // the "更多99个" width, and getHideViewCount is read only after refreshViews, so the
                // button shows the count for the new layout.
                if (flag_sl.isFoldMode()) {
                    show_tv.setText("收起");
                    flag_sl.setFoldMode(false);
                    flag_sl.setFoldWidth((int) (show_tv.getPaint().measureText("收起") + show_tv.getPaddingLeft() + show_tv.getPaddingRight()));
                    flag_sl.refreshViews();
                    show_icon.setRotation(180);
                } else {
                    flag_sl.setFoldMode(true);
                    flag_sl.setFoldWidth((int) (show_tv.getPaint().measureText("更多99个") + show_tv.getPaddingLeft() + show_tv.getPaddingRight()));
                    flag_sl.refreshViews();
                    show_icon.setRotation(0);
                    show_tv.setText("更多" + flag_sl.getHideViewCount() + "个");
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resets paging and reissues both requests; the refresh header is stopped in the detail
        // request's onFinish.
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
            public void onClick(View view) {
                // The comment list screen gets the intent id, not trainid.
                Intent intent = new Intent(getContext(), TrainSevaluateListActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        seeAllTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trainid is written only by initUI, so before a detail load succeeds this only
                // asks the user to refresh.
                if (MyTextUtils.isEmpty(trainid)) {
                    Toast.makeText(getContext(), "请刷新后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // The extras select the fragment type, title and background of the generic
                    // host screen and pass trainid as its id.
                    Intent intent = new Intent(getContext(), OnlyFragmentActivity.class);
                    intent.putExtra("fragmenttype", 5);
                    intent.putExtra("title", "全部教练");
                    intent.putExtra("type", "train");
                    intent.putExtra("bgColor", "#F8F9FC");
                    intent.putExtra("id", trainid);
                    startActivity(intent);
                }
            }
        });
        // Sharing loads the cover image first, scaled to 100x100 or replaced by the error image.
        // The board opens once the load ends, with the error image if it fails.
        linFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // initUI also hides linFilter when shareurl is empty, so this toast shows only if
                // the button is tapped before any link has arrived.
                if (MyTextUtils.isEmpty(shareurl)) {
                    Toast.makeText(getContext(), "暂无分享链接", Toast.LENGTH_SHORT).show();
                } else {
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.loadfileimg).override(100, 100);//远程图片加载

                    Glide.with(getContext()).load(shareImage).apply(options)
                            .into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                                    // The board and its two platform entries are created only on
                                    // the first completed load; later clicks skip straight to
                                    // show.
                                    if (mShareBoard == null) {
                                        mShareBoard = new ShareBoard(getActivity());//创建对象
                                        // The platform entries use the first two names from
                                        // JShareUtils.getShareNames at indices 0 and 1; when that
                                        // list is null, the board gets no platforms.
                                        List<String> shareDataList = JShareUtils.getShareNames();
                                        if (shareDataList != null) {
                                            SnsPlatform mPlatWechat = mShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key",
                                                    shareDataList.get(0), "jiguang_socialize_wechat",
                                                    "jiguang_socialize_wechat", 0);
                                            SnsPlatform mPlatWxCircle = mShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key",
                                                    shareDataList.get(1), "jiguang_socialize_wxcircle",
                                                    "jiguang_socialize_wxcircle", 1);
                                            mShareBoard.addPlatform(mPlatWechat);
                                            mShareBoard.addPlatform(mPlatWxCircle);
                                        }
                                        mShareBoard.setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, String platform) {
                                                // Title, text and URL are read from the fields at
                                                // tap time, so values from a later refresh are used.
                                                ShareParams shareParams = new ShareParams();
                                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                                shareParams.setTitle(sharetitle);
                                                shareParams.setText(sharemessage);
                                                shareParams.setUrl(shareurl);
                                                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                                // The loaded cover drawable is converted to a bitmap
                                                // for the shared page's thumbnail.
                                                shareParams.setImageData(FileUtils.drawableToBitmap(resource));
                                                JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));

                                            }
                                        });
                                    }
                                    ShareParams shareParams = new ShareParams();
                                    shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    // Any exception from showing the board is swallowed, so the
                                    // click then does nothing instead of crashing.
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
            }
        });
    }

    /**
     * Requests one page of comments (page size "10") for the intent id. On code "200" it replaces
     * the adapter's list and sets the count text from getCommentListSize. An empty body or any
     * other code leaves the list and count unchanged without a toast.
     */
    private void getStadiumsComment() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageCount", "10");
        map.put("pageNumber", "" + pageindex);
        OkGo.<String>post(API.appTrainCommentList)//
                .tag(this)//
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        TrainCommentPojo stadiumsCommentPojo = JSON.parseObject(response.body(), TrainCommentPojo.class);
                        if ("200".equals(stadiumsCommentPojo.getCode())) {
                            if (stadiumsCommentPojo.getRes().getCommentList()==null){
                                // A null comment list becomes an empty one, so the adapter is
                                // cleared instead of receiving null.
                                stadiumsCommentPojo.getRes().setCommentList(new ArrayList<>());
                            }
                                sevaluateAdapter.upDate(stadiumsCommentPojo.getRes().getCommentList());
                                comment_tv.setText(stadiumsCommentPojo.getRes().getCommentListSize() + "条评价");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string; any other error code shows the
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
     * Requests the venue details for the intent id along with the stored coordinates. On code
     * "200" it hands the parsed response to initUI; otherwise it toasts the server's message.
     */
    private void getStadiumsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("trainId", id);
        map.put("pageCount", "10");
        map.put("pageNumber", "" + pageindex);
        // Coordinates are read from Hawk as strings; the literals are used only when no value is
        // stored under these keys.
        map.put("lng", Hawk.get("lng", "117.719731"));
        map.put("lat", Hawk.get("lat", "39.011042"));
        OkGo.<String>post(API.appTrainDetails)//
                .tag(this)//
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        TrainMorePojo stadiumsDetailPojo = JSON.parseObject(response.body(), TrainMorePojo.class);
                        if ("200".equals(stadiumsDetailPojo.getCode())) {
                            initUI(stadiumsDetailPojo);
                        } else {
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
                        // onFinish runs after success or error, so the loading view and refresh
                        // header end either way; exceptions from either call are swallowed.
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
     * Applies one successful detail response and may run again on each refresh. Each section
     * therefore resets its own state here (fold mode, expanded flag, visibility) instead of
     * relying on the previous call, and getRes().getTrain() is dereferenced without a null check.
     */
    void initUI(final TrainMorePojo stadiumsDetailPojo) {
        trainid = stadiumsDetailPojo.getRes().getTrain().getId();

        final List<String> imglist;
        // A null image list becomes an empty list so the banner and the preview always get a list.
        if (stadiumsDetailPojo.getRes().getTrain().getImgIdPathList() == null) {
            imglist = new ArrayList<>();
        } else {
            imglist = stadiumsDetailPojo.getRes().getTrain().getImgIdPathList();
        }
        shareurl = stadiumsDetailPojo.getRes().getLinkurl();
        if (stadiumsDetailPojo.getRes().getTrain().getImgIdPathList() != null && stadiumsDetailPojo.getRes().getTrain().getImgIdPathList().size() > 0) {
            shareImage = stadiumsDetailPojo.getRes().getTrain().getImgIdPathList().get(0);
        }
        sharetitle = stadiumsDetailPojo.getRes().getTrain().getName();
        // The share button is visible exactly when this response carries a link.
        linFilter.setVisibility(MyTextUtils.isEmpty(shareurl) ? View.GONE : View.VISIBLE);
        final GlideImageLoader glideImageLoader = new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul);
        final List<String> images = imglist;
        // The banner is restarted with the new list on every call, rotating at Config.bannertime.
        banner.setImages(imglist)
                .setDelayTime(Config.bannertime)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Tapping opens the full-screen preview only when Utils.needBigBanner is
                        // set.
                        if (!Utils.needBigBanner) {
                            return;
                        }
                        // The folder name is the download path with the external storage root and
                        // its slash removed, e.g. root "/sdcard" and path "/sdcard/A/B" give
                        // "A/B".
                        ImagePreview.getInstance()
                                .setContext(getContext())
                                .setIndex(position)
                                .setFolderName(com.selbetia.utils.FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                                .setImageList(images);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MyImagePreviewActivity.class);
                        startActivity(intent);
                        canreplace = false;
                    }
                })
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .setImageLoader(glideImageLoader)
                .start();

        // Fallbacks for missing fields: the name becomes "暂无", the price "¥0.0", and the address a
        // prompt to ask the provider.
        title_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getTrain().getName(), "暂无"));
        single_cost_tv.setText("¥" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getTrain().getPercost(), "0.0"));
        stadiums_address_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getTrain().getAddress(), "具体咨询培训方"));
        // Each load puts the strip back into fold mode with the wide fold width before
        // refreshViews. The arrow and the "more" button are hidden when nothing is folded away;
        // otherwise the button reads e.g. "更多3个" for three hidden labels.
        if (stadiumsDetailPojo.getRes().getTrain().getFacilitiesList() != null) {
            flag_sl.setLabels(stadiumsDetailPojo.getRes().getTrain().getFacilitiesList());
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
            // With no facilities, a single placeholder label is shown and the toggle is hidden.
            flag_sl.setLabels(new String[]{"暂无"});
        }

        //场馆评分
        try {
            // Float.valueOf throws on a null or non-numeric score and the catch shows five stars,
            // while the text below uses the raw score or "0.0". For example, a null score gives
            // five stars and "0.0分".
            ratingBar.setStar(Float.valueOf(stadiumsDetailPojo.getRes().getTrain().getScore()));
        } catch (Exception e) {
            ratingBar.setStar(5.0f);
        }
        // The rating bar only displays the score; taps do not change it.
        ratingBar.setmClickable(false);
        tvyhpj.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getTrain().getScore(), "0.0") + "分");

        // Projects get the list plus the venue's score, name and share link for their rows. The
        // list is reset to folded, and the "more" button is shown only when the total exceeds the
        // fold limit, e.g. five projects with a limit of three.
        if (stadiumsDetailPojo.getRes().getProjectList() != null && stadiumsDetailPojo.getRes().getProjectList().size() > 0) {
            buyAdapter.upDate(stadiumsDetailPojo.getRes().getProjectList());
            buyAdapter.setScore(stadiumsDetailPojo.getRes().getTrain().getScore());
            buyAdapter.setName(stadiumsDetailPojo.getRes().getTrain().getName());
            buyAdapter.setShareurl(shareurl);
            project_more_btn.setVisibility(buyAdapter.getMaxItemsize() > buyAdapter.getFoldmaxshow() ? View.VISIBLE : View.GONE);
            try {
                project_more_tv.setText("查看更多");
                project_more_icon.setRotation(0);
                buyAdapter.setShowmore(false);
                project_more_btn.setVisibility(buyAdapter.getMaxItemsize() > buyAdapter.getFoldmaxshow() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {

            }
            project_mode.setVisibility(View.VISIBLE);
        } else {
            project_mode.setVisibility(View.GONE);
        }
        // The title shows getTeacherCount from the response, e.g. "教练（12）", while the grid shows
        // the entries in getTeacherListMap.
        if (stadiumsDetailPojo.getRes().getTeacherListMap() != null && stadiumsDetailPojo.getRes().getTeacherListMap().size() > 0) {
            teacher_title.setText("教练（" + stadiumsDetailPojo.getRes().getTeacherCount() + "）");
            teacheradapter.upDate(stadiumsDetailPojo.getRes().getTeacherListMap());
            teacher_mode.setVisibility(View.VISIBLE);
        } else {
            teacher_mode.setVisibility(View.GONE);
        }
        // Bound here because the handler captures this response; each load replaces the listener,
        // so a tap always uses the latest coordinates and address.
        final View.OnClickListener loFind = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapNavigationUtil.goNav(getActivity(), getSupportFragmentManager(), stadiumsDetailPojo.getRes().getTrain().getLat(), stadiumsDetailPojo.getRes().getTrain().getLng(), stadiumsDetailPojo.getRes().getTrain().getAddress());
            }
        };
        loca_address.setOnClickListener(loFind);
        View.OnClickListener callfind = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, e.g. code "12345"
                // becomes "tel:12345", and the user still places the call.
                if (MyTextUtils.isEmpty(stadiumsDetailPojo.getRes().getTrain().getConnectcode())) {
                    Toast.makeText(getContext(), "暂无联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    //打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + stadiumsDetailPojo.getRes().getTrain().getConnectcode());
                    intent.setData(data);
                    startActivity(intent);
                }

            }

        };
        call_phone.setOnClickListener(callfind);

    }


}
