/*
 * Drives a pull-to-refresh home screen made of a banner carousel, a news list, a teacher grid,
 * school and stadium grids, a notice badge and shortcut buttons. When canreplace is set, a refresh
 * first posts for the region list and saves the id matching the stored address name as
 * "addressloc", then calls getMainPageInfo. getMainPageInfo starts getMain2PageInfo for schools
 * and stadiums, fills the banner and news list itself, and then calls getTeacher, which cycles
 * through teacher pages. Each list is owned by the fragment and shared with its adapter, so
 * responses clear and refill it before notifying. Opening the location picker sets flags so the
 * next onStart refresh goes through the region lookup again.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.LightToasty;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.motionPack.WelcomeMotionActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack.OnlineActiviteSelectSchoolActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActivityMainReportPojo;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveListActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.HomeInfoPojo;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.NoticeNumPojo;
import com.prilatro.pojo.TeacherPojo;
import com.tencent.bugly.crashreport.CrashReport;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment extends BaseFragmentByAll {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the bound
     * views are not kept after the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.linlocaiton)
    LinearLayout linlocaiton;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.linlocaiton1)
    LinearLayout appBarLayout;
    @BindView(R.id.banner_f)
    CardView banner_f;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.grid_recyclerView)
    RecyclerView recyclerViewCd;
    @BindView(R.id.recyclerView_cs)
    RecyclerView recyclerViewCs;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tc_recyclerView)
    RecyclerView recyclerViewTc;
    @BindView(R.id.image_cricle)
    ImageView imagecricle;
    @BindView(R.id.white_to_gray_view)
    View white_to_gray_view;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.hyp)
    LinearLayout hyp;
    @BindView(R.id.noread_num)
    TextView noread_num;
    @BindView(R.id.linjk)
    LinearLayout linjk;
    @BindView(R.id.linss)
    LinearLayout linss;
    @BindView(R.id.lintz)
    LinearLayout lintz;
    @BindView(R.id.lincd)
    LinearLayout lincd;
    @BindView(R.id.lincg)
    LinearLayout lincg;
    /**
     * Holds whichever of the two page-info responses was parsed last, because getMainPageInfo and
     * getMain2PageInfo both assign it.
     */
    HomeInfoPojo homeInfoPojo;
    /**
     * Banner image paths, rebuilt from the banner list of each successful main page response
     * before being handed to the banner.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Each of these lists is the backing list of one adapter, so updates clear and refill the same
     * instance and then call notifyDataSetChanged instead of replacing the list.
     */
    ArrayList<HomeInfoPojo.ResBean.RecommendlistBean> tuijianList = new ArrayList<>();
    ArrayList<TeacherPojo.ResBean> tcList = new ArrayList<>();
    ArrayList<HomeInfoPojo.ResBean.SchoollistBean> cdList = new ArrayList<>();
    ArrayList<HomeInfoPojo.ResBean.StadiumlistBean> csList = new ArrayList<>();
    int bannerpost;

    TuijianAdapter tuijianAdapter;
    CsAdapter csAdapter;
    CdAdapter cdAdapter;
    TeacherAdapter teacherAdapter;

    /**
     * 上报请求是否正在进行
     */
    boolean bannerReportNet = false;
    /**
     * True means the next pull-to-refresh reloads the region list before the page info; onRefresh
     * clears it, and tapping the location row sets it again.
     */
    boolean canreplace = true;
    /**
     * Page number sent by the next getTeacher call, starting at 1 and wrapping back to 1 once it
     * passes maxteacherindex.
     */
    int teacherindex = 1;
    /**
     * Last teacher page, taken from sportteacherpagenum in each successful main page response.
     */
    int maxteacherindex = 1;
    boolean cantMore = true;

    public static MainFragment newInstance(String info) {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates and binds the layout, wires the four lists to their adapters and layout managers,
     * and installs the refresh listener; autoRefresh at the end starts the first load through that
     * listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_home_main, null, false);
        unbinder = ButterKnife.bind(this, view);
        bannerReportNet = false;
        try {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldscrolly) {
                    // scrollY is the vertical scroll offset. At the very top the circle image and the
                    // white-to-gray strip are shown; anywhere else they are hidden. The visibility
                    // check means the views change only when the state flips, not on every scroll
                    // event.
                    if (scrollY == 0) {
                        if (white_to_gray_view.getVisibility() == View.GONE) {
                            imagecricle.setVisibility(View.VISIBLE);
                            white_to_gray_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (white_to_gray_view.getVisibility() == View.VISIBLE) {
                            imagecricle.setVisibility(View.GONE);
                            white_to_gray_view.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
        // INVISIBLE keeps the card's space in the layout while hiding it; it is shown only after
        // the banner has been given images and started without an exception.
        banner_f.setVisibility(View.INVISIBLE);
        // These are set here so that onStart, which runs after this method, sees canreplaceDate as
        // true and starts a refresh.
        canreplaceDate = true;
        canreplaceNoti = true;
        tuijianAdapter = new TuijianAdapter(R.layout.sd_home_list_item_news, tuijianList);
        recyclerView.setAdapter(tuijianAdapter);
        // The empty view is attached but hidden at first, so nothing shows before the first
        // response arrives.
        View tview = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        tuijianAdapter.setEmptyView(tview);
        tuijianAdapter.getEmptyView().setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the news list does not scroll on its own and moves
        // with the outer NestedScrollView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        teacherAdapter = new TeacherAdapter(R.layout.sd_home_list_item_teachers, tcList);
        // Teachers use three columns; the school and stadium grids below use two.
        recyclerViewTc.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewTc.setAdapter(teacherAdapter);
        cdAdapter = new CdAdapter(R.layout.sd_home_list_item_changdi, cdList);
        recyclerViewCd.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewCd.setAdapter(cdAdapter);

        csAdapter = new CsAdapter(R.layout.sd_home_list_item_changguan, csList);
        recyclerViewCs.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewCs.setAdapter(csAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The first refresh, and the first after a location change, goes through getLocation so
        // the region id matches the shown address; other refreshes go straight to getMainPageInfo.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (canreplace) {
                    canreplace = false;
                    getLocation();
                } else {
                    getMainPageInfo();
                }
            }
        });
        refreshLayout.autoRefresh();
        return view;
    }

    /**
     * Refreshes only when canreplaceDate is set, which happens at view creation and when the
     * location picker is opened, so returning from the picker reloads data for the new place. The
     * address label and notice count are refreshed on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (canreplaceDate) {
            canreplaceDate = false;
            refreshLayout.autoRefresh();
        }
        try {
            // The same default name is used in getLocation, so with no stored address the label
            // and the region lookup agree.
            tvAddress.setText(BaseApplication.sharedPreferences.getString("address", "滨海新区"));
        } catch (Exception e) {
        }
        getNoticeNum();
    }

    /**
     * Posts with no parameters and shows the unread notice count on the badge. A count above 99
     * shows "99+", so 150 becomes "99+", 5 shows "5", and 0, a non-"200" code or a failed request
     * hides the badge.
     */
    private void getNoticeNum() {
        Map params = new HashMap();
        PostRequest postRequest = OkGo.post(API.apiNoticeNum).tag(this);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (MyTextUtils.isEmpty(response.body())) {
                        return;
                    }
                    NoticeNumPojo np = JSON.parseObject(response.body(), NoticeNumPojo.class);
                    if (np.getCode().equals("200")) {
                        if (np.getRes().getNoticenum() > 0) {
                            if (np.getRes().getNoticenum() > 99) {
                                noread_num.setText("99+");
                            } else {
                                noread_num.setText("" + np.getRes().getNoticenum());
                            }
                            noread_num.setVisibility(View.VISIBLE);
                        } else {
                            noread_num.setVisibility(View.GONE);
                        }
                    } else {
                        noread_num.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    noread_num.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    boolean canreplaceDate;
    boolean canreplaceNoti;

    /**
     * Resolves the stored address name to a region id, then always continues to getMainPageInfo,
     * whether the request succeeds, fails or its body cannot be parsed, so a refresh never stops
     * at this step.
     */
    private void getLocation() {
        Map params = new HashMap();
        PostRequest postRequest = OkGo.post(API.appgetregionlist).tag(this);
        postRequest.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body still loads page info, with the stored or default region id.
                if (MyTextUtils.isEmpty(response.body())) {
                    getMainPageInfo();
                    return;
                }
                try {
                    LocationPojo mp = JSON.parseObject(response.body(), LocationPojo.class);
                    if (mp.getCode().equals("200")) {
                        // Only the first region whose name equals the stored address is used. When
                        // none matches, "addressloc" keeps its earlier value, or getMainPageInfo
                        // falls back to its default id.
                        for (int j = 0; j < mp.getRes().size(); j++) {
                            if (mp.getRes().get(j).getName().equals(BaseApplication.sharedPreferences.getString("address", "滨海新区"))) {
                                // commit writes synchronously, so the getMainPageInfo call just
                                // below already reads the new region id.
                                BaseApplication.sharedPreferences.edit().putString("addressloc", "" + mp.getRes().get(j).getId()).commit();
                                break;
                            }
                        }
                    }
                    getMainPageInfo();
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    getMainPageInfo();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    getMainPageInfo();
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        });
    }

    /**
     * Posts the stored coordinates and region id, each with a default when unset, and on success
     * fills the banner and news list and starts the teacher load. onFinish stops the refresh
     * animation after both success and error.
     */
    void getMainPageInfo() {
        Map params = new HashMap();
        params.put("lng", BaseApplication.sharedPreferences.getString("lng", "117.719731"));
        params.put("lat", BaseApplication.sharedPreferences.getString("lat", "39.011042"));
        params.put("regionid", BaseApplication.sharedPreferences.getString("addressloc", "13"));

        PostRequest postRequest = OkGo.post(API.appmainpageinfo_1_2_5_1).tag(this);
        postRequest.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    // Called before the body is checked, so the school and stadium grids still
                    // load when this response is empty or fails to parse.
                    getMain2PageInfo();
                    if (MyTextUtils.isEmpty(response.body())) {
                        return;
                    }
                    homeInfoPojo = JSON.parseObject(response.body(), HomeInfoPojo.class);
                    if (homeInfoPojo.getCode().equals("200")) {
                        // The listener below reads this local list, so a click indexes into the
                        // banner list of the response that built the carousel.
                        List<HomeInfoPojo.ResBean.BannerlistBean> bannerlist = homeInfoPojo.getRes().getBannerlist();
                        images.clear();
                        for (HomeInfoPojo.ResBean.BannerlistBean bannerlistBean : bannerlist) {
                            images.add(bannerlistBean.getImgpath());
                        }


                        try {
                            // The banner is configured with the image paths, the delay from Config
                            // and a Glide loader, then started; the click handler maps the clicked
                            // position back to bannerlist.
                            banner.setImages(images).setDelayTime(Config.bannertime).setImageLoader(new GlideImageLoader(true)).setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Clicks are only handled for a logged-in user: both a
                                    // non-empty token and a stored user object are needed,
                                    // otherwise the login screen opens.
                                    if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                                        Toast.makeText(getContext(), getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
                                        ARouter.getInstance().build("/sd_login/sd_login").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                                        return;
                                    }
                                    LoginPojo.ResBean loginPojo = (LoginPojo.ResBean) Hawk.get("usr");
                                    if (loginPojo == null) {
                                        Toast.makeText(getContext(), getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
                                        ARouter.getInstance().build("/sd_login/sd_login").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                                        return;
                                    }
                                    // The constant goes on the left of equals so a null ctype does
                                    // not throw. Types "3" and "4" open the web page route, "5"
                                    // runs the report request, "7" opens the match screen with
                                    // contentid, and any other type does nothing.
                                    if ("3".equals(bannerlist.get(position).getCtype())) {
                                        ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", MyTextUtils.getNotNullString(bannerlist.get(position).getLinkurl())).withString("title", MyTextUtils.getNotNullString(bannerlist.get(position).getTitle())).withString("moretitle", "").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                                    } else if ("4".equals(bannerlist.get(position).getCtype())) {
                                        // Unlike type "3", this appends the platform and the user
                                        // id to the link and sets noback and inputJs for the web
                                        // page.
                                        ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", MyTextUtils.getNotNullString(bannerlist.get(position).getLinkurl()) + "?type=android&uid=" + loginPojo.getId()).withString("title", MyTextUtils.getNotNullString(bannerlist.get(position).getTitle())).withString("moretitle", "").withBoolean("noback", true).withInt("inputJs", 1).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                                    } else if ("5".equals(bannerlist.get(position).getCtype())) {
                                        // Only one report request runs at a time;
                                        // OnlinActiviteReportType's onFinish clears the flag.
                                        if (!bannerReportNet) {
                                            bannerReportNet = true;
                                            OnlinActiviteReportType();
                                        } else {
                                            Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if ("7".equals(bannerlist.get(position).getCtype())) {
                                        Intent intent = new Intent(getContext(), MatchMoreActivity.class);
                                        intent.putExtra("id", bannerlist.get(position).getContentid());
                                        startActivity(intent);
                                    }
                                }
                            }).start();
                            banner_f.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            // Only in debug builds are the message and each stack frame's class
                            // and line logged; the exception is reported to Bugly in every case.
                            if (Utils.isdebug) {
                                Log.e("hehe", "onSuccess: " + e.getMessage());
                                StackTraceElement[] stackElements = e.getStackTrace();
                                for (int i = 0; i < stackElements.length; i++) {
                                    Log.e("hehe", "onSuccess: " + stackElements[i].getClassName() + "//" + stackElements[i].getLineNumber());
                                }
                            }
                            CrashReport.postCatchedException(e);
                        }
                        // The news list is replaced only when the code is "200"; on any other code
                        // the previous items stay.
                        tuijianList.clear();
                        tuijianList.addAll(homeInfoPojo.getRes().getRecommendlist());
                        tuijianAdapter.notifyDataSetChanged();

                        // maxteacherindex is set before getTeacher runs, so the wrap check in its
                        // callback uses the page count from this response.
                        maxteacherindex = homeInfoPojo.getRes().getSportteacherpagenum();
                        getTeacher();
                    }
                    if (tuijianAdapter == null || tuijianAdapter.getItemCount() <= 0) {
                        tuijianAdapter.getEmptyView().setVisibility(View.GONE);
                    } else {
                        tuijianAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (tuijianAdapter == null || tuijianAdapter.getItemCount() <= 0) {
                    tuijianAdapter.getEmptyView().setVisibility(View.GONE);
                } else {
                    tuijianAdapter.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    refreshLayout.finishRefresh();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 上报
     */
    private void OnlinActiviteReportType() {
        Map params = new HashMap();
        PostRequest postRequest = OkGo.post(API.getapponlinesportuserreportinfo).tag(this);
        postRequest.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty or malformed body is caught below.
                try {
                    OnlineActivityMainReportPojo info = JSON.parseObject(response.body(), OnlineActivityMainReportPojo.class);
                    if ("200".equals(info.getCode())) {
                        if (MyTextUtils.isEmpty(info.getRes().getGameid())) {
                            Intent intent = new Intent(getContext(), OnlineActiviteSelectSchoolActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), OnlineActivitieMainActivity.class);
                            intent.putExtra("orgid", info.getRes().getOrgid());
                            intent.putExtra("gameid", info.getRes().getGameid());
                            getContext().startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getContext(), "" + info.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 500 reply shows the server error text; every other failure shows the
                // network error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the banner's type "5" item becomes
                // tappable again however the request ended.
                bannerReportNet = false;
            }
        });
    }

    /**
     * Sends the same three parameters as getMainPageInfo to a second endpoint and replaces the
     * school and stadium lists. It stops the refresh animation itself, because it can finish after
     * getMainPageInfo has already done so.
     */
    void getMain2PageInfo() {
        Map params = new HashMap();
        params.put("lng", BaseApplication.sharedPreferences.getString("lng", "117.719731"));
        params.put("lat", BaseApplication.sharedPreferences.getString("lat", "39.011042"));
        params.put("regionid", BaseApplication.sharedPreferences.getString("addressloc", "13"));

        PostRequest postRequest = OkGo.post(API.appmainpageinfo_1_2_5_2).tag(this);
        postRequest.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    if (MyTextUtils.isEmpty(response.body())) {
                        return;
                    }
                    homeInfoPojo = JSON.parseObject(response.body(), HomeInfoPojo.class);
                    if (homeInfoPojo.getCode().equals("200")) {
                        // Both lists are replaced only on code "200"; otherwise the grids keep
                        // their previous entries.
                        cdList.clear();
                        cdList.addAll(homeInfoPojo.getRes().getSchoollist());
                        cdAdapter.notifyDataSetChanged();
                        csList.clear();
                        csList.addAll(homeInfoPojo.getRes().getStadiumlist());
                        csAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
                try {
                    refreshLayout.finishRefresh();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                if (tuijianAdapter == null || tuijianAdapter.getItemCount() <= 0) {
                    tuijianAdapter.getEmptyView().setVisibility(View.GONE);
                } else {
                    tuijianAdapter.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Handles taps on the bound header views and shortcut rows; most open another screen by route
     * or by Intent.
     */
    @OnClick({R.id.rlSearch, R.id.ivNotice, R.id.linlocaiton, R.id.noread_num, R.id.hyp, R.id.linjk, R.id.linss, R.id.lintz
            , R.id.lincd, R.id.lincg, R.id.cg_more_btn, R.id.cd_more_btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hyp:
                // Each tap requests the next teacher page, so the grid shows a different set until
                // the pages wrap back to the first.
                getTeacher();
                break;
            case R.id.rlSearch:
                ARouter.getInstance().build("/home/stadiums/search").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.more_mode:
                startActivity(new Intent(getContext(), LocalNewsActivity.class));
                break;
            case R.id.noread_num:
            case R.id.ivNotice:
                // The notice screen needs a non-empty stored token; otherwise a message is shown
                // and the login screen opens.
                if (Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token"))) {
                    canreplaceNoti = true;
                    ARouter.getInstance().build("/home/notice").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                } else {
                    LightToasty.normal(getActivity(), "未登录!");
                    ARouter.getInstance().build("/sd_login/sd_login").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
                break;
            case R.id.linlocaiton:
                // Both flags are set before leaving, so onStart on return refreshes, and that
                // refresh reloads the region list for the newly chosen address.
                canreplaceDate = true;
                canreplace = true;
                ARouter.getInstance().build("/home/chooselocation").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.linjk:
                startActivity(new Intent(getContext(), WelcomeMotionActivity.class));
                break;
            case R.id.linss:
                ARouter.getInstance().build("/home/saishi").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.lintz:
                ARouter.getInstance().build("/home/message").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.lincd:
            // The school row and its more button share one route, as the stadium row and its more
            // button share the reserve list screen below.
            case R.id.cd_more_btn:
                ARouter.getInstance().build("/home/school").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.lincg:
            case R.id.cg_more_btn:
                startActivity(new Intent(getContext(), StadiumsReserveListActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Binds one news item: description and time text, a rounded 300x300 thumbnail with the default
     * drawable for loading, null and error, and a click that opens the item's content as a web
     * page titled "本地时讯".
     */
    public class TuijianAdapter extends BaseQuickAdapter<HomeInfoPojo.ResBean.RecommendlistBean, BaseViewHolder> {

        public TuijianAdapter(int layoutResId, @Nullable List<HomeInfoPojo.ResBean.RecommendlistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeInfoPojo.ResBean.RecommendlistBean item) {
            helper.setText(R.id.tvNews, item.getDescs()).setText(R.id.tvTime, item.getCreatetime());
            ImageView ivNews = helper.getView(R.id.ivNews);
            RequestOptions myOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            Glide.with(getActivity()).load(item.getImgpath()).apply(myOptions).into(ivNews);

            helper.getView(com.necer.R.id.content).setOnClickListener(view -> {
                ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", item.getContent()).withString("moretitle", "" + item.getContent()).withString("title", "本地时讯").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            });
        }
    }

    /**
     * Binds one teacher: name, sport and head image, with a click that opens the teacher detail
     * route with the teacher's id.
     */
    public class TeacherAdapter extends BaseQuickAdapter<TeacherPojo.ResBean, BaseViewHolder> {

        public TeacherAdapter(int layoutResId, @Nullable List<TeacherPojo.ResBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeacherPojo.ResBean item) {
            helper.setText(R.id.tvName, item.getName()).setText(R.id.tvXiangmu, item.getSportname());
            ImageView ivNews = helper.getView(R.id.ivTouxiang);
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            Glide.with(getActivity()).load(item.getHeadimgpath()).apply(myOptions).into(ivNews);

            helper.getView(com.necer.R.id.content).setOnClickListener(view -> {
                ARouter.getInstance().build("/home/teacher/detail").withString("id", item.getId()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            });
        }
    }

    /**
     * Binds one school: name, address, popularity and distance as text, plus a rounded thumbnail;
     * a click opens SchoolDetail with the school's id.
     */
    public class CdAdapter extends BaseQuickAdapter<HomeInfoPojo.ResBean.SchoollistBean, BaseViewHolder> {

        int count = 0;

        public CdAdapter(int layoutResId, @Nullable List<HomeInfoPojo.ResBean.SchoollistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeInfoPojo.ResBean.SchoollistBean item) {
            helper.setText(R.id.tvName, item.getName()).setText(R.id.tvTime, item.getAddress()).setText(R.id.tvHot, "" + item.getPopularity()).setText(R.id.tv_distance, "" + item.getDistance());
            ImageView ivNews = helper.getView(R.id.ivNews);
            RequestOptions myOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            Glide.with(getActivity()).load(item.getStadiumfacepath()).apply(myOptions).into(ivNews);
            // The no_public mark is hidden only when status is exactly "1" and shown for every
            // other value.
            if (item.getStatus().equals("1")) {
                helper.getView(R.id.no_public).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.no_public).setVisibility(View.VISIBLE);
            }
            count++;
            helper.getView(com.necer.R.id.content).setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), SchoolDetail.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            });
        }
    }

    /**
     * Binds one stadium: name, address, distance, thumbnail and a read-only star rating, with a
     * click that opens StadiumsMoreActivity with the stadium's id.
     */
    public class CsAdapter extends BaseQuickAdapter<HomeInfoPojo.ResBean.StadiumlistBean, BaseViewHolder> {

        public CsAdapter(int layoutResId, @Nullable List<HomeInfoPojo.ResBean.StadiumlistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeInfoPojo.ResBean.StadiumlistBean item) {
            helper.setText(R.id.tvName, "" + item.getName()).setText(R.id.tvTime, "" + item.getAddress()).setText(R.id.tvDistance, "" + item.getDistance());
            ImageView ivNews = helper.getView(R.id.ivNews);
            RequestOptions myOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(20))
                    .override(300, 300)
                    .placeholder(R.drawable.sd_default)
                    .fallback(R.drawable.sd_default)
                    .error(R.drawable.sd_default);
            Glide.with(getActivity()).load(item.getStadiumfacepath()).apply(myOptions).into(ivNews);
            RatingBar ratingBar = helper.getView(R.id.ratingBar_school);
            // The rating bar only displays the score; clicks are turned off so the user cannot
            // change it.
            ratingBar.setmClickable(false);
            ratingBar.setStar(item.getScore());

            helper.getView(com.necer.R.id.content).setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), StadiumsMoreActivity.class);
                intent.putExtra("id", item.getId());
                getContext().startActivity(intent);
            });
        }
    }

    /**
     * 随机老师
     */
    private void getTeacher() {
        // Fetches one page of teachers and replaces the whole grid with it.
        Map params = new HashMap();
        /**
         * 请求页码数，默认第一页;
         */
        params.put("pageNumber", teacherindex + "");
        PostRequest postRequest = OkGo.post(API.appgetrandomteacherlist).tag(this);
        postRequest.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty or malformed body is caught below.
                try {
                    TeacherPojo info = JSON.parseObject(response.body(), TeacherPojo.class);
                    // The page index moves on after any parsed reply, "200" or not, but a parse
                    // exception returns before it can move.
                    if (info.getCode().equals("200")) {
                        tcList.clear();
                        tcList.addAll(info.getRes());
                        teacherAdapter.notifyDataSetChanged();
                    } else {
                        LightToasty.warning(getContext(), "" + info.getMsg());
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    return;
                }
                // With maxteacherindex 3, successive calls request pages 1, 2, 3, 1, 2 and so on;
                // because the index is not reset on refresh, a refresh continues from the current
                // page.
                teacherindex++;
                if (teacherindex > maxteacherindex) {
                    teacherindex = 1;
                }
            }
        });
    }
}
