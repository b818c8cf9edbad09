/*
 * Builds a training home screen as a vertical list of binder views inside a pull-to-refresh
 * layout. When the view is created, four fixed header binders are shown at once. On the next start
 * it resolves the stored address name to a region id through a location request, then fills the
 * list from the greenDao cache row for that region and from the training home endpoint. upStadiums
 * posts the location and region, replaces the cached row, updates the banner and teacher binders
 * and rebuilds the adapter through loadStadiums. Two flags decide whether a start or a
 * pull-to-refresh re-runs the location lookup, and an owner can inject a click listener and a
 * scroll listener.
 */
package com.prilatro.main.newHomeFragmentPack.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.HomeMainTrainPojoDao;
import com.bhxdty.prilatro.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BannerBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.ModeSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TopSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.TrainPack.TeacherBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.TrainPack.TrainItemBanderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainTrainPojo;
import com.prilatro.main.trainPack.trainSelectPack.TrainReserveListActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.StadiumsDetailPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeMainTrainFragment extends BaseFragmentByAll {

    View rootView;
    RecyclerView recycler;
    SmartRefreshLayout replace;

    BannerBinderView bannerBinderView;
    ModeSelectBinderView modeSelectBinderView;
    TopSelectBinderView topSelectBinderView;
    TitleBinderView teacherTitleBinderView;
    TitleBinderView recommendTitleBinderView;
    TeacherBinderView teacherBinderView;

    /**
     * canreplace makes the next pull-to-refresh run the location lookup first; it is cleared when
     * used and set again on a failed lookup or by setCanreplace. canreplaceDate makes the next
     * onStart run the cache-first load once; intoDate sets both to true each time the view is
     * created.
     */
    boolean canreplace, canreplaceDate;
    int teacherindex = 1, maxteacherindex = 1;

    /**
     * When set by the owner, top selector clicks go here instead of to a parent
     * NewHomeMainFragment.
     */
    AdapterView.OnItemClickListener itemChanger;
    /**
     * Receives every scroll event of the list, forwarded by the listener added in intoLisener.
     */
    RecyclerView.OnScrollListener scrollListener;

    /**
     * Shared by every HomeMianListAdapter this fragment creates.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binders are built in onCreate, before any view exists, so the same instances are reused
        // by each adapter made in intoDate and loadStadiums, even after the view is recreated.
        intoBinderview();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_main_item_bynew, container, false);
        // Order matters: intoView must find recycler and replace before intoDate and intoLisener
        // use them.
        intoView(rootView);
        intoDate();
        intoLisener();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before loading, so a later onStart, such as after returning from
        // another activity, does not reload unless setCanreplaceDate turns it back on.
        if (canreplaceDate){
            canreplaceDate = false;
            getLocation(true);
        }

    }

    private void intoView(View rootView) {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        replace = (SmartRefreshLayout) rootView.findViewById(R.id.replace);
    }

    private void intoBinderview() {
        topSelectBinderView = new TopSelectBinderView(5);
        modeSelectBinderView = new ModeSelectBinderView(getActivity());
        bannerBinderView = new BannerBinderView();
        // Tapping this title opens OnlyFragmentActivity configured by the extras below.
        teacherTitleBinderView = new TitleBinderView("金牌教练", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OnlyFragmentActivity.class);
                intent.putExtra("fragmenttype", 5);
                intent.putExtra("title","金牌教练");
                intent.putExtra("type","all");
                intent.putExtra("bgColor","#F7F7F7");
                startActivity(intent);
            }
        });
        recommendTitleBinderView = new TitleBinderView("推荐课程", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TrainReserveListActivity.class);
                startActivity(intent);
            }
        });
        teacherBinderView = new TeacherBinderView(getContext());
        // These two labels become the entries of the mode selector.
        List<String> strings = new ArrayList<>();
        strings.add("培训预定");
        strings.add("推荐教练");
        modeSelectBinderView.upDate(strings);
    }

    private void intoDate() {
        // Resetting both flags here means a freshly created view reloads on its first start and
        // runs the location lookup on its first pull-to-refresh.
        canreplaceDate = true;
        canreplace = true;
        teacherindex = 1;
        List<BinderView> binderViews = new ArrayList<>();
        // Only the four fixed binders are shown until data arrives.
        addNorBinder(binderViews);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(new HomeMianListAdapter(getActivity(), binderViews, handler));
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setAccentColor(getResources().getColor(android.R.color.white));
        header.setPrimaryColor(Color.parseColor("#FF7BC6FD"));
        replace.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        // The footer is fixed in its no-more-data state with no arrow or progress drawable,
        // because load-more has no data source.
        footer.setNoMoreData(true);
        footer.setAccentColor(Color.parseColor("#B8C1CF"));
        footer.setPrimaryColor(Color.parseColor("#F8F9FC"));
        footer.setTextSizeTitle(14);
        footer.setDrawableArrowSize(0);
        footer.setArrowDrawable(null);
        footer.setProgressDrawable(null);
        replace.setRefreshFooter(footer);

        // Caps the list's fling speed at 7000 through the swipeback Utils helper.
        Utils.setMaxFlingVelocity(recycler, 7000);
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                upAllDate();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches nothing; it only closes the footer after 400 ms, and any
                // exception from a layout no longer usable is swallowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                }, 400);
            }
        });
        topSelectBinderView.setItemChanger(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The injected itemChanger wins; otherwise the click goes to a parent
                // NewHomeMainFragment, and with neither the click is dropped.
                if (getItemChanger() != null) {
                    getItemChanger().onItemClick(parent, view, position, id);
                } else if (getParentFragment() != null && getParentFragment() instanceof NewHomeMainFragment) {
                    ((NewHomeMainFragment) getParentFragment()).onItemClick(parent, view, position, id);
                }
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager that intoDate installs.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstVisibleItemPosition();
                // the first visible position is passed in place of dx
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, pos, dy);
                }
            }
        });
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * The first refresh after view creation runs the lookup with isfromcache false, which ends in
     * upStadiums; later refreshes call upStadiums directly. A failed lookup sets canreplace back
     * to true, so the next refresh retries it.
     */
    private void upAllDate() {
        if (canreplace) {
            canreplace = false;
            getLocation(false);
        } else upStadiums();
    }

    /**
     * The body is parsed with fastjson; with code "200" it looks for the region whose name equals
     * the stored "address" and stores that region's id as "addressloc". An empty body or a parse
     * error stores nothing.
     */
    private void getLocation(boolean isfromcache) {
        HashMap<String, String> maps = new HashMap<>();
        BaseApiPostUtils.getLocation(getContext(), maps, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if (MyTextUtils.isEmpty(response.body())) return;
                LocationPojo spinnerpojo;
                try {
                    String body = response.body();
                    spinnerpojo = JSON.parseObject(body, LocationPojo.class);
                    // With no matching name, addressloc keeps its earlier value, and readers fall
                    // back to "13" if it was never stored.
                    if (spinnerpojo.getCode().equals("200")) {
                        for (int i = 0; i < spinnerpojo.getRes().size(); i++)
                            if (spinnerpojo.getRes().get(i).getName().equals(Hawk.get("address", "滨海新区"))) {
                                Hawk.put("addressloc", spinnerpojo.getRes().get(i).getId() + "");
                                break;
                            }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                canreplace = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // From cache, a network load is started first, then the cached row for addressloc
                // is shown through loadStadiums at once. When no row exists or reading fails,
                // upStadiums is called again. Since OkGo runs requests asynchronously, the network
                // result rebuilds the list again when it arrives.
                if (isfromcache) {
                    try {
                        upStadiums();
                    } catch (Exception e) {
                        upStadiums();
                    }
                    try {
                        List<HomeMainTrainPojo> homeMainTrainPojos = BaseApplication.getmDaoSession().getHomeMainTrainPojoDao()
                                .queryBuilder().where(HomeMainTrainPojoDao.Properties.Addressid.eq(Hawk.get("addressloc", "13"))).list();
                        if (homeMainTrainPojos != null && homeMainTrainPojos.size() > 0) {
                            loadStadiums(homeMainTrainPojos.get(0));
                        } else upStadiums();

                    } catch (Exception e) {
                        upStadiums();
                    }
                } else {
                    // After a pull-to-refresh only the network load runs, whether or not the
                    // lookup succeeded.
                    upStadiums();
                }
            }
        });
    }

    /**
     * Posts lng, lat and regionid read from Hawk, each with a default. The request is tagged with
     * this fragment so it can be cancelled by tag. Only a response with code "200" and a non-null
     * res reaches the list; any other response shows its msg as a toast.
     */
    public void upStadiums() {
        final Map<String, String> params = new HashMap<>();
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        // The prefix forces the region id to a String for the params map.
        params.put("regionid", "" + Hawk.get("addressloc", "13"));
        OkGo.<String>post(API.appTrainHome).tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            HomeMainTrainPojo louPanPojo = gson.fromJson(response.body(), HomeMainTrainPojo.class);
                            if ("200".equals(louPanPojo.getCode())) {
                                if (louPanPojo.getRes() != null) {
                                    List<HomeMainTrainPojo> pojos = BaseApplication.getmDaoSession().getHomeMainTrainPojoDao()
                                            .queryBuilder().where(HomeMainTrainPojoDao.Properties.Addressid.eq(params.get("regionid"))).list();
                                    // Deleting every cached row for this region before inserting
                                    // leaves one row per region. For example, with regionid "7",
                                    // old rows with Addressid "7" go and the new one is stored, so
                                    // a later cache read's get(0) sees only the latest response.
                                    if (pojos != null && pojos.size() != 0)
                                        for (int i = 0; i < pojos.size(); i++)
                                            BaseApplication.getmDaoSession().getHomeMainTrainPojoDao().delete(pojos.get(i));
                                    bannerBinderView.upBannerDate(getActivity(), louPanPojo.getRes().getBannerList());
                                    // A null teacher list becomes an empty list, so the binder
                                    // always gets a list.
                                    teacherBinderView.update(louPanPojo.getRes().getSportTeacherList() == null ?
                                            new ArrayList<StadiumsDetailPojo.ResBean.TeacherlistBean>()
                                            : louPanPojo.getRes().getSportTeacherList());
                                    // The region id is stamped on the response, which is the key
                                    // that getLocation and this method query by.
                                    louPanPojo.setAddressid(params.get("regionid"));
                                    BaseApplication.getmDaoSession().getHomeMainTrainPojoDao().insertOrReplace(louPanPojo);
                                    loadStadiums(louPanPojo);
                                } else
                                    Toast.makeText(getContext(), "" + louPanPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "" + louPanPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse failure or null access in the handling above ends in the
                            // server_error toast.
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 is reported as a server error; every other failure is reported
                        // as a network error.
                        if (response.code() == 500)
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are closed whatever the outcome, so a refresh started by
                        // either gesture always ends; exceptions are ignored.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Builds a fresh binder list: the four fixed binders, at most three training items, then the
     * teacher title and teacher binders, and installs it in a new adapter that replaces the
     * previous one.
     */
    private void loadStadiums(HomeMainTrainPojo hmp) {
        List<HomeMainTrainPojo.ResBean.TrainListBean> mList;
        if (hmp.getRes().getTrainList() == null) mList = new ArrayList<>();
        else mList = hmp.getRes().getTrainList();
        final List<StadiumsDetailPojo.ResBean.TeacherlistBean> sportTeacherList;
        if (hmp.getRes().getSportTeacherList() == null) sportTeacherList = new ArrayList<>();
        else sportTeacherList = hmp.getRes().getSportTeacherList();
        List<BinderView> binderViews = new ArrayList<>();
        addNorBinder(binderViews);
        for (int i = 0; i < mList.size() && i < 3; i++) {
            // The flag is true for every shown item except the last. With five items, i runs 0 to
            // 2 with flags true, true, false (i < 2); with two items, i runs 0 to 1 with flags
            // true, false (i < size - 1).
            binderViews.add(new TrainItemBanderView(mList.get(i), i < mList.size() - 1 && i < 2));
        }
        binderViews.add(teacherTitleBinderView);
        binderViews.add(teacherBinderView);

        recycler.setAdapter(new HomeMianListAdapter(getActivity(), binderViews, handler));
    }

    /**
     * Does nothing before the view is created; any exception from scrolling is swallowed.
     */
    public void scroToPos(final int pos) {
        if (recycler != null) {
            try {
                recycler.scrollToPosition(pos);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds the fixed top of the list in this order: top selector, mode selector, banner,
     * recommended-course title. The same instances are appended each time.
     */
    public void addNorBinder(List<BinderView> binderViews) {
        binderViews.add(topSelectBinderView);
        binderViews.add(modeSelectBinderView);
        binderViews.add(bannerBinderView);
        binderViews.add(recommendTitleBinderView);
    }

    public void setItemChanger(AdapterView.OnItemClickListener itemChanger) {
        this.itemChanger = itemChanger;
    }

    public AdapterView.OnItemClickListener getItemChanger() {
        return itemChanger;
    }

    /**
     * Setting true makes the next pull-to-refresh re-run the location lookup before loading.
     */
    public void setCanreplace(boolean canreplace) {
        this.canreplace = canreplace;
    }

    /**
     * Setting true makes the next onStart repeat the cache-first load.
     */
    public void setCanreplaceDate(boolean canreplaceDate) {
        this.canreplaceDate = canreplaceDate;
    }
}
