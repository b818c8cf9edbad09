/*
 * Runs the home tab: a pull-to-refresh RecyclerView whose rows are BinderView objects, plus a top
 * bar with address, scan and notice buttons. Setup finds the views, configures the list, creates
 * the two match binder views and wires the listeners. 100 ms later it builds the remaining binders
 * and requests home data. Home data is cached through the DAO session and rebuilt into a fresh
 * HomeMianListAdapter of six fixed rows plus news rows. The hot match list, the address text and
 * the notice badge are fetched separately on start and on each pull.
 */
package com.prilatro.main.newHomeFragmentPack.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.home.Health;
import com.prilatro.main.home.LocalNewsActivity;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchListActivity;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack.HomeBannerBinder;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack.HomeRecommendBinder;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack.HomeVideoBinder;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack.SelectModelBinder;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack.MajorChallengeBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.MatchPack.MatchByHotBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.MessageBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMathBannerPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomePojo;
import com.prilatro.myview.MySmartRefreshLayout;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.NoSnapItemAnimator;
import com.prilatro.pojo.NoticeNumPojo;
import com.prilatro.utils.LoginUtils;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewHomeMainFragment extends BaseFragmentByAll implements View.OnClickListener, AdapterView.OnItemClickListener {
    MajorChallengeBinderView majorChallengeBinderView;
    MatchByHotBinderView matchByHotBinderView;
    HomeBannerBinder bannerBinderView;//广告的view
    HomeVideoBinder videoBinder;
    SelectModelBinder modelBinder;//模块选择
    HomeRecommendBinder recommendBinder;//推荐
    TitleBinderView matchTitle;
    TitleBinderView videoTitle;
    TitleBinderView messageTitle;
    /**
     * Set by onHiddenChanged so that onStart skips the badge and match requests while the fragment
     * is hidden.
     */
    boolean hidden;
    /**
     * One handler per fragment, handed to every HomeMianListAdapter it builds.
     */
    Handler handler = new Handler();
    /**
     * Scan button handler supplied by the host through setQrcodeClick; while it is null, tapping
     * scan does nothing.
     */
    private View.OnClickListener qrcodeClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_main_layout_bynew, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before intoDate configures them, and the two match binders from
        // loadBinderByNow must exist before intoBinderview puts them in the row list.
        intoView(view);
        intoDate();
        loadBinderByNow();
        intoLisener();
        // Inside the delayed task intoBinderview runs before replaceMessage, so bannerBinderView
        // exists by the time loadMessage fills its banners.
        new Handler().postDelayed(() -> {
            intoBinderview();
            replaceMessage();//加载首页内容
        }, 100);
    }


    ImageView scan_btn, message_btn, address_iv;
    TextView message_num_tv, address_tv, title_tv;
    MySmartRefreshLayout replace;
    RecyclerView recycler;

    private void intoView(View view) {
        scan_btn = view.findViewById(R.id.scan_btn);
        message_num_tv = view.findViewById(R.id.message_num_tv);
        message_btn = view.findViewById(R.id.message_btn);
        address_tv = view.findViewById(R.id.address_tv);
        address_iv = view.findViewById(R.id.address_iv);
        title_tv = view.findViewById(R.id.title_tv);
        replace = view.findViewById(R.id.replace);
        recycler = view.findViewById(R.id.recycler);
        StatusBarUtil.loadTopViewHeight(getActivity(), view.findViewById(R.id.topmode), 0);
    }

    private void intoDate() {
        this.hidden = false;
        // Refresh area gradient made of two colors at stops 0 and 1.
        replace.setTitleDrawable(new int[]{Color.parseColor("#FF3F82FA"), Color.parseColor("#FF4BA5FF")},
                new float[]{0, 1});
        ClassicsHeader header = new ClassicsHeader(getContext());
        replace.setRefreshHeader(header);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setItemAnimator(new NoSnapItemAnimator());
        // An empty adapter is set up front so the list has one before the delayed binder list
        // arrives.
        recycler.setAdapter(new HomeMianListAdapter(getActivity(), new ArrayList<>(), handler));
        Utils.setMaxFlingVelocity(recycler, 7000);

    }

    private void loadBinderByNow() {
        matchByHotBinderView = new MatchByHotBinderView(getActivity());
        majorChallengeBinderView = new MajorChallengeBinderView(getActivity());
    }


    private void intoLisener() {
        // All five top-bar views route to the one onClick, which tells them apart by id.
        message_btn.setOnClickListener(this::onClick);
        message_num_tv.setOnClickListener(this::onClick);
        address_tv.setOnClickListener(this::onClick);
        address_iv.setOnClickListener(this::onClick);
        scan_btn.setOnClickListener(this::onClick);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refetches the home content, the hot match list and the address, then
                // refreshes the badge when logged in or hides it when not.
                intoNet();
                upMathMessage();
                reloadAddres();
                if (LoginUtils.haveLogin(getActivity(), false, false)) {
                    getNoticeNum();
                } else {
                    message_num_tv.setVisibility(View.GONE);
                }
            }
        });
    }

    public void intoNet() {
        HashMap<String, String> params = new HashMap<>();
        // The request is tagged with this fragment and posted with an empty parameter map.
        PostRequest<String> mPostRequest = OkGo.<String>post(API.apiHomeInfo).tag(this);
        mPostRequest.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                HomePojo pojo = JSON.parseObject(response.body(), HomePojo.class);
                // A body that parses to null is dropped with no toast and no list change.
                if (pojo == null) {
                    return;
                }
                if ("200".equals(pojo.getCode())) {
                    // deleteAll before insert leaves only this latest response in the DAO table.
                    BaseApplication.getmDaoSession().getHomePojoDao().deleteAll();
                    BaseApplication.getmDaoSession().getHomePojoDao().insert(pojo);
                    loadMessage(pojo);


                } else {
                    // Any code other than "200" shows the server message as a toast and leaves the
                    // list unchanged.
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 gets the server-error text; every other error code gets the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception from finishRefresh is swallowed so that dismissLoading still runs.
                try {
                    replace.finishRefresh();
                } catch (Exception ignored) {

                }
                dismissLoading();
            }


        });
    }

    private void replaceMessage() {
        intoNet();
    }

    /**
     * Builds a new row list each time: the six standard binders, then one MessageBinderView per
     * office news item, with only the last one flagged. Three news items give flags false, false,
     * true and nine entries in all.
     */
    private void loadMessage(HomePojo pojo) {
        // bannerBinderView is created only in intoBinderview, so this call relies on that having
        // run first.
        bannerBinderView.upBannerDate(getContext(), pojo.getRes().getBannerlist());
        List<BinderView> list = new ArrayList<>();
        addNorBinder(list);
        if (pojo.getRes().getOfficenewslist() != null) {
            for (int i = 0; i < pojo.getRes().getOfficenewslist().size(); i++) {
                list.add(new MessageBinderView("每日推荐", pojo.getRes().getOfficenewslist().get(i), i == pojo.getRes().getOfficenewslist().size() - 1));
            }
        }
        // A fresh adapter replaces the old one. Index 1 is modelBinder's slot in the addNorBinder
        // order.
        recycler.setAdapter(new HomeMianListAdapter(getActivity(), list, handler));
        recycler.getAdapter().notifyItemChanged(1);
        // Major-match data goes to the binder created in loadBinderByNow, and is skipped while
        // that binder is null.
        if (majorChallengeBinderView != null)
            majorChallengeBinderView.upDate(pojo.getRes().getMajormatchlist());
    }

    private void getNoticeNum() {
        HashMap<String, String> params = new HashMap<>();
        PostRequest<String> mPostRequest = OkGo.<String>post(API.apiNoticeNum).tag(this);
        // A plain StringCallback is used here, so a failure produces no toast, unlike the other
        // requests.
        mPostRequest.params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Any exception while parsing or reading the result, such as from a null pojo, is
                // swallowed and leaves the badge as it was.
                try {
                    if (MyTextUtils.isEmpty(response.body())) {
                        // An empty body returns early without touching the badge.
                        return;
                    }
                    NoticeNumPojo pojo = JSON.parseObject(response.body(), NoticeNumPojo.class);
                    if (pojo.getCode().equals("200")) {
                        // Badge rule: 0 or less hides it, 1 to 99 shows the number, and above 99
                        // shows "99+". So 150 shows "99+" and 7 shows "7".
                        if (pojo.getRes().getNoticenum() > 0) {
                            if (pojo.getRes().getNoticenum() > 99) {
                                message_num_tv.setText("99+");
                            } else {
                                message_num_tv.setText(pojo.getRes().getNoticenum() + "");
                            }
                            message_num_tv.setVisibility(View.VISIBLE);
                        } else {
                            message_num_tv.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-200 code also hides the badge.
                        message_num_tv.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // A failed request hides the badge.
                    message_num_tv.setVisibility(View.GONE);
                } catch (Exception ignored) {

                }
            }


        });
    }

    /**
     * Creates the remaining binders and the title rows with their tap targets, then installs an
     * adapter over the six standard rows.
     */
    private void intoBinderview() {
        ArrayList<BinderView> list = new ArrayList<>();
        bannerBinderView = new HomeBannerBinder();//广告轮播图
        modelBinder = new SelectModelBinder(getFragmentManager());//模块选择
        modelBinder.setReplacestatus(0);
        recommendBinder = new HomeRecommendBinder();//推荐
        // Title row whose tap opens MajorMatchListActivity with type 1 and select 1.
        matchTitle = new TitleBinderView("专业赛事", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MajorMatchListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("select", 1);
                startActivity(intent);
            }
        });
        //视频标题
        videoTitle = new TitleBinderView("优选视频", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Health.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        videoBinder = new HomeVideoBinder(getContext());
        //推荐文章
        messageTitle = new TitleBinderView("每日推荐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LocalNewsActivity.class);
                intent.putExtra("select", 3);
                intent.putExtra("havetitle", false);
                startActivity(intent);
            }
        });
        // Only this title row gets extra top and bottom margins, taken from the dp_13 and dp_7
        // dimensions.
        messageTitle.setMarginTop(getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_13));
        messageTitle.setMarginBottom(getContext().getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_7));
        addNorBinder(list);
        recycler.setAdapter(new HomeMianListAdapter(getActivity(), list, handler));
        // As in loadMessage, index 1 is the modelBinder row.
        recycler.getAdapter().notifyItemChanged(1);
    }

    /**
     * Shows the address stored in Hawk under "address", or a fixed default when none is stored;
     * any exception is ignored.
     */
    public void reloadAddres() {
        try {
            address_tv.setText(Hawk.get("address", "滨海新区"));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        reloadAddres();
        if (!hidden) {
            if (LoginUtils.haveLogin(getActivity(), false, false)) {
                getNoticeNum();
            } else {
                message_num_tv.setVisibility(View.GONE);
            }
            upMathMessage();
            upMathMessage();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is only stored for the next onStart; no request is made here.
        this.hidden = hidden;

    }

    /**
     * Fetches the hot match list. It reaches matchByHotBinderView only when the code is "200", the
     * list is non-null and the binder exists; other codes toast the server message.
     */
    private void upMathMessage() {
        HashMap<String, String> params = new HashMap<>();
        PostRequest<String> mPostRequest = OkGo.<String>post(API.appGetApplyNumber).tag(this);
        mPostRequest.params(params).execute(new MyStringCallback() {


            @Override
            public void onloadonSuccess(Response<String> response) {
                HomeMathBannerPojo pojo = JSON.parseObject(response.body(), HomeMathBannerPojo.class);
                if ("200".equals(pojo.getCode())) {
                    if (pojo.getRes().getMatchlist() != null && matchByHotBinderView != null)
                        matchByHotBinderView.update(pojo.getRes().getMatchlist());
                } else {
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // This also ends the pull refresh, so whichever of this request and intoNet
                // finishes first closes the header.
                super.onFinish();
                try {
                    replace.finishRefresh();
                } catch (Exception ignored) {

                }
                dismissLoading();
            }


        });
    }

    /*
     * 向列表中加入常规的binder
     * */
    public void addNorBinder(List<BinderView> list) {
        // The order fixes the positions: banner 0, module selection 1, match title 2, major
        // challenge 3, hot matches 4, news title 5. loadMessage appends news rows after these.
        list.add(bannerBinderView);
        list.add(modelBinder);
        list.add(matchTitle);
        list.add(majorChallengeBinderView);
        list.add(matchByHotBinderView);
        list.add(messageTitle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == address_iv.getId() || v.getId() == address_tv.getId()) {
            // The address text and icon both open the location picker as a single-top activity.
            ARouter.getInstance().build("/home/chooselocation")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        } else if (v.getId() == message_num_tv.getId() || v.getId() == message_btn.getId()) {

            // The notice screen opens only when LoginUtils.haveLogin returns true.
            if (LoginUtils.haveLogin(getActivity(), true)) {
                ARouter.getInstance().build("/home/notice")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            }
        } else if (v.getId() == scan_btn.getId()) {
            // Scan is delegated to the listener supplied by the host.
            if (qrcodeClick != null) {
                qrcodeClick.onClick(v);
            }
        }
    }


    /**
     * The host registers the scan handler here, and it only needs to be set before the scan button
     * is tapped.
     */
    public void setQrcodeClick(View.OnClickListener qrcodeClick) {
        this.qrcodeClick = qrcodeClick;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
