/*
 * Builds a scrolling home screen of school content from a fixed run of eight section views,
 * created once in onCreate and placed in a RecyclerView adapter in onCreateView. Loading starts
 * from onStart or pull-to-refresh and goes to getLocation. getLocation matches the stored address
 * name to a region id and saves it in Hawk under "addressloc", then either shows a cached reply or
 * calls upMainDate. upMainDate posts location and region to the server, stores the reply in the
 * greenDAO table keyed by region, and passes it to lodingPojo, which refills the shared section
 * views and rebuilds the adapter. The flags canreplace and canreplaceDate decide whether the
 * region lookup runs and whether a cached copy is shown instead of a server request.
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
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.HomeMainSchoolPojoDao;
import com.bhxdty.prilatro.R;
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
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.home.Health;
import com.prilatro.main.home.LocalNewsActivity;
import com.prilatro.main.home.School;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BannerBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.MessageBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.ModeSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TopSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.SchoolPack.SchoolListBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.SchoolPack.SchoolVideoRecommendBinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSchoolPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeMainSchoolFragment extends BaseFragmentByAll{

    /**
     * One Handler is given to every HomeMianListAdapter built here, so each rebuild in lodingPojo
     * reuses the same instance.
     */
    Handler handler = new Handler();

    View rootView;
    RecyclerView recycler;
    /**
     * Pull-to-refresh container: a refresh runs upAllDate, while load-more only closes the footer
     * after a delay and loads nothing.
     */
    SmartRefreshLayout replace;
    /**
     * Optional click target set by a host; when null, top-selector clicks go to a parent
     * NewHomeMainFragment instead.
     */
    AdapterView.OnItemClickListener itemChanger;

    TopSelectBinderView topSelectBinderView;
    ModeSelectBinderView modeSelectBinderView;
    BannerBinderView bannerBinderView;
    TitleBinderView recommendTitleBinderView;
    SchoolVideoRecommendBinderView schoolVideoRecommendBinderView;
    TitleBinderView schoolTitleBinderView;
    SchoolListBinderView schoolListBinderView;
    TitleBinderView messageTitleBinderView;
    /**
     * Host listener that receives scroll events with the first visible item position put into the
     * dx argument.
     */
    RecyclerView.OnScrollListener scrollListener;
    /**
     * True means the next pull-to-refresh resolves the region before fetching; it is cleared on
     * use and set again when the region lookup fails.
     */
    boolean canreplace;
    /**
     * True means the next onStart shows the cached reply; intoDate sets it on every view creation
     * and onStart clears it.
     */
    boolean canreplaceDate;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intoBinderview();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // intoView must run before intoDate and intoLisener, because both use recycler and
        // replace, which it looks up.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_main_item_bynew,container,false);
        intoView(rootView);
        intoDate();
        intoLisener();
        return rootView;
    }

    private void intoView(View rootView) {
        recycler = rootView.findViewById(R.id.recycler);
        replace = rootView.findViewById(R.id.replace);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (canreplaceDate){
            canreplaceDate = false;
            getLocation(true);
        }
    }

    /**
     * Creates the section views; each of the three title rows opens a different screen on click,
     * and the mode selector is given four fixed labels.
     */
    private void intoBinderview() {
        topSelectBinderView = new TopSelectBinderView(1);
        modeSelectBinderView = new ModeSelectBinderView(getActivity());
        bannerBinderView = new BannerBinderView();
        recommendTitleBinderView = new TitleBinderView("为你推荐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Health.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        schoolVideoRecommendBinderView = new SchoolVideoRecommendBinderView(getActivity());
        schoolTitleBinderView = new TitleBinderView("附近场地", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), School.class);
                startActivity(intent);
            }
        });
        schoolListBinderView = new SchoolListBinderView(getActivity());
        messageTitleBinderView = new TitleBinderView("每日推荐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LocalNewsActivity.class);
                intent.putExtra("select",3);
                intent.putExtra("havetitle",false);
                startActivity(intent);
            }
        });

        // These labels are passed to the mode selector in this order.
        List<String> stringList = new ArrayList<>();
        stringList.add("体育作业");
        stringList.add("视频课堂");
        stringList.add("线上活动");
        stringList.add("学校场地");

        modeSelectBinderView.upDate(stringList);
    }

    /**
     * The first adapter holds only the eight fixed sections, so the page appears before any data
     * arrives; both flags are set so that the first start loads the cache and the first refresh
     * resolves the region.
     */
    private void intoDate() {
        ArrayList<BinderView> binderViewList = new ArrayList<>();
        addNorBinder(binderViewList);
        canreplaceDate = true;
        canreplace = true;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(new HomeMianListAdapter(getActivity(),binderViewList,handler));

        ClassicsHeader headers = new ClassicsHeader(getActivity());
        headers.setAccentColor(getResources().getColor(android.R.color.white));
        headers.setPrimaryColor(Color.parseColor("#FF7BC6FD"));
        replace.setRefreshHeader(headers);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        // The footer starts in its no-more-data state, which matches a load-more that never
        // fetches anything.
        classicsFooter.setNoMoreData(true);
        classicsFooter.setAccentColor(Color.parseColor("#B8C1CF"));
        classicsFooter.setPrimaryColor(Color.parseColor("#F8F9FC"));
        classicsFooter.setTextSizeTitle(14);
        classicsFooter.setDrawableArrowSize(0);
        classicsFooter.setArrowDrawable(null);
        classicsFooter.setProgressDrawable(null);
        replace.setRefreshFooter(classicsFooter);

        // Caps the fling speed of the list at 7000 through the shared helper.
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
                // Load-more ends itself after 400 ms; any exception thrown while finishing is
                // swallowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            replace.finishLoadMore();
                        }catch (Exception e){}
                    }
                },400);
            }
        });
        // Click routing: a listener set through setItemChanger wins; otherwise a parent
        // NewHomeMainFragment handles the click; if neither exists, the click is dropped.
        topSelectBinderView.setItemChanger(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getItemChanger() != null){
                    getItemChanger().onItemClick(parent,view,position,id);
                }else{
                    if (getParentFragment() != null && getParentFragment() instanceof NewHomeMainFragment){
                        ((NewHomeMainFragment)getParentFragment()).onItemClick(parent,view,position,id);
                    }
                }
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // The cast relies on the LinearLayoutManager set in intoDate.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();

                // pass the first visible item position in place of dx
                if (scrollListener != null){
                    scrollListener.onScrolled(recyclerView,position,dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

        });
    }

    /**
     * The listener is read at click time, so it can be set before or after the view exists.
     */
    public void setItemChanger(AdapterView.OnItemClickListener itemChanger) {
        this.itemChanger = itemChanger;
    }

    /**
     * Example: after intoDate, onStart loads the cache but leaves canreplace true, so the first
     * pull resolves the region and clears the flag; later pulls go straight to upMainDate with the
     * stored region.
     */
    private void upAllDate() {
        if (canreplace){
            canreplace = false;
            getLocation(false);
        }else{
            upMainDate();
        }


    }

    /**
     * With loadcache true, a cached row for the region is shown and no server request follows; an
     * empty or failing query falls back to upMainDate. With loadcache false, onFinish always moves
     * on to upMainDate.
     */
    private void getLocation(final boolean loadcache) { {
            HashMap<String, String> params = new HashMap<>();
            BaseApiPostUtils.getLocation(getContext(), params , new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    // An empty body leaves the earlier "addressloc" value in place; onFinish still
                    // carries on.
                    if (MyTextUtils.isEmpty(response.body())){//数据为空
                        return;
                    }
                    try {
                        LocationPojo pojo = JSON.parseObject(response.body(), LocationPojo.class);
                        // The first entry whose name equals the stored address wins, and its id is
                        // saved as a string; if no entry matches, later reads fall back to the old
                        // value or the default "13".
                        if (pojo.getCode().equals("200")){
                            for (int i=0;i<pojo.getRes().size();i++){
                                if (pojo.getRes().get(i).getName().equals(Hawk.get("address","滨海新区"))){
                                    Hawk.put("addressloc",""+pojo.getRes().get(i).getId());
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){}
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Sets the flag again so that the next pull-to-refresh retries the region
                    // lookup.
                    canreplace = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (loadcache){
                        try {
                            // The cache is queried by the current region id, the same key that
                            // upMainDate uses when it stores a reply.
                            List<HomeMainSchoolPojo> list = BaseApplication.getmDaoSession()
                                    .getHomeMainSchoolPojoDao().queryBuilder()
                                    .where(HomeMainSchoolPojoDao.Properties.Addressid
                                            .eq(Hawk.get("addressloc", "13"))).list();
                            if (list!= null && list.size() > 0){
                                // Only the first row is used; upMainDate keeps a single row per
                                // region.
                                lodingPojo(list.get(0));
                            }else{
                                upMainDate();
                                return;
                            }

                            // The refresh is ended here because upMainDate, which would end it
                            // otherwise, is skipped on a cache hit.
                            try {
                                replace.finishRefresh();
                                replace.finishLoadMore();
                            }catch (Exception e){}

                        }catch (Exception e){
                            upMainDate();
                            return;
                        }

                    }else{
                        upMainDate();
                    }
                }
            });
        }

    }

    /**
     * Public entry that fetches fresh data for the stored coordinates and region, falling back to
     * the fixed defaults when nothing is stored; tagging with this fragment ties the request to it
     * through OkGo's tag.
     */
    public void upMainDate() {
        Map<String,String> params = new HashMap<>();
        params.put("lng",Hawk.get("lng", "117.719731"));
        params.put("lat",Hawk.get("lat","39.011042"));
        params.put("regionid", Hawk.get("addressloc", "13"));
        OkGo.<String>post(API.appgetmainschool).tag(this).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null parse result stops handling here, but onFinish still ends the
                        // refresh.
                        HomeMainSchoolPojo pojo = JSON.parseObject(response.body(), HomeMainSchoolPojo.class);
                        if (pojo == null){
                            return;
                        }
                        if ("200".equals(pojo.getCode()) && pojo.getRes() != null){
                            try {
                                // The rows for this region are deleted before the insert, so a
                                // lookup for the region finds only this reply.
                                List<HomeMainSchoolPojo> list = BaseApplication.getmDaoSession().getHomeMainSchoolPojoDao().queryBuilder().where(HomeMainSchoolPojoDao.Properties.Addressid.eq(params.get("regionid"))).list();
                                if (list ==null || list.size() == 0){
                                }else{
                                    try{for (int i=0;i< list.size();i++){
                                        BaseApplication.getmDaoSession().getHomeMainSchoolPojoDao().delete(list.get(i));
                                    }}catch (Exception e){}
                                }
                                // The reply is keyed by the regionid that was sent, not by any
                                // value read back from the response.
                                pojo.setAddressid(params.get("regionid"));
                                BaseApplication.getmDaoSession().getHomeMainSchoolPojoDao().insertOrReplace(pojo);
                            }catch (Exception e){}
                            lodingPojo(pojo);
                        }else{
                            // A non-200 code shows the server's message; string concatenation
                            // turns a null message into the text "null".
                            Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string; any other failure shows the
                        // network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try{
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        }catch (Exception e){}
                    }
                });
    }

    /**
     * Builds a new list: the eight fixed sections, then one MessageBinderView per news item, with
     * only the last one flagged true. For example, three news items give eleven rows, and the
     * third item is flagged. Null lists become empty lists so that each section is reset, and then
     * a new adapter replaces the old one.
     */
    private void lodingPojo(HomeMainSchoolPojo pojo ) {
        List<BinderView> binderViewList= new ArrayList<>();
        addNorBinder(binderViewList);
        if (pojo.getRes().getOfficenewslist() != null){
            for (int i=0;i<pojo.getRes().getOfficenewslist().size();i++){
                binderViewList.add(new MessageBinderView("每日推荐",pojo.getRes().getOfficenewslist().get(i),i==(pojo.getRes().getOfficenewslist().size()-1)));
            }
        }
        bannerBinderView.upBannerDate(getContext(),pojo.getRes().getBannerlist() == null ? new ArrayList<>() :pojo.getRes().getBannerlist());
        schoolVideoRecommendBinderView.upDate(pojo.getRes().getSportlist() == null ? new ArrayList<>():pojo.getRes().getSportlist());
        schoolListBinderView.upDate(pojo.getRes().getSchoollist() == null ? new ArrayList<>() : pojo.getRes().getSchoollist());
        recycler.setAdapter(new HomeMianListAdapter(getActivity(),binderViewList,handler));
    }

    /**
     * The order here is the order on screen; the same instances are added on every rebuild, so
     * their state carries over.
     */
    public void addNorBinder(List<BinderView> binderViewList) {
        binderViewList.add(topSelectBinderView);
        binderViewList.add(modeSelectBinderView);
        binderViewList.add(bannerBinderView);
        binderViewList.add(recommendTitleBinderView);
        binderViewList.add(schoolVideoRecommendBinderView);
        binderViewList.add(schoolTitleBinderView);
        binderViewList.add(schoolListBinderView);
        binderViewList.add(messageTitleBinderView);
    }

    /**
     * Does nothing before the view exists; exceptions from scrolling are swallowed.
     */
    public void scroToPos(int i) {
        if (recycler != null){
            try{
                recycler.scrollToPosition(i);
            }catch (Exception e){}
        }
    }

    public AdapterView.OnItemClickListener getItemChanger() {
        return itemChanger;
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Lets a host force the next pull-to-refresh to resolve the region again.
     */
    public void setCanreplace(boolean canreplace) {
        this.canreplace = canreplace;
    }

    /**
     * Lets a host make the next onStart load the cached reply again.
     */
    public void setCanreplaceDate(boolean canreplaceDate) {
        this.canreplaceDate = canreplaceDate;
    }
}
