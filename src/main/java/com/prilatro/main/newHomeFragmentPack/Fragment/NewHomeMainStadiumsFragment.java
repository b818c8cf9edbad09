/*
 * Shows a venue home page as one RecyclerView list of binder views, filled by HomeMianListAdapter.
 * The list starts with four fixed header binders, then up to three venue items, a sports title,
 * and up to three sports items. On the first onStart after the view is built, getLocation(true)
 * resolves a region id from the saved address and stores it in Hawk under "addressloc". It then
 * shows cached greenDAO data, or fetches from the network when no cache exists. A pull-to-refresh
 * calls both network requests, re-fetching the location first when canreplace is set. Each
 * successful response replaces its cached rows and rebuilds the adapter.
 */
package com.prilatro.main.newHomeFragmentPack.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.HomeStadiumsPojoDao;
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
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.aboutsports.AboutsListActivity;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.ModeSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TopSelectBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack.AboutsBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack.QuickBuyAndBannerBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack.StadiumsBinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeStadiumsPojo;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveListActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeMainStadiumsFragment extends BaseFragmentByAll {

    View rootView;


    RecyclerView recycler;
    /**
     * Pulling down runs upAllDate; load-more only closes the footer after a delay.
     */
    SmartRefreshLayout replace;
    /**
     * When true, the next pull-to-refresh re-fetches the location list before requesting data. It
     * is set in intoDate, set again after a failed location request, and cleared once a refresh
     * uses it.
     */
    boolean canreplace;
    /**
     * When true, the next onStart loads data cache-first through getLocation(true) and clears the
     * flag. intoDate sets it, so the first onStart after onCreateView loads data while later
     * onStart calls do nothing unless setCanreplaceDate(true) is called.
     */
    boolean canreplaceDate;

    /**
     * The binder views are created once in onCreate and reused by every adapter rebuild, so any
     * state they hold survives refreshes.
     */
    TopSelectBinderView topSelectBinderView;
    ModeSelectBinderView modeSelectBinderView;
    QuickBuyAndBannerBinderView quickBuyAndBannerBinderView;
    TitleBinderView stadiumsTitleBinderView;
    TitleBinderView aboutsTitleBinderView;



    /**
     * When set, this listener takes precedence over the parent NewHomeMainFragment for clicks on
     * the top selector.
     */
    AdapterView.OnItemClickListener itemChanger;

    /**
     * Receives onScrolled calls whose dx argument carries the first visible item position, not a
     * horizontal offset.
     */
    RecyclerView.OnScrollListener scrollListener;

    int teacherindex=1;
    int maxteacherindex=1;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate because intoDate and intoLisener, called from onCreateView, dereference
        // these binder views.
        intoBinderview();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=LayoutInflater.from(getContext()).inflate(R.layout.home_main_item_bynew,container,false);
        // intoView must come first, since intoDate and intoLisener use recycler and replace.
        intoView(rootView);
        intoDate();
        intoLisener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreateView, so recycler and the binder views already exist here.
        if(canreplaceDate){
            canreplaceDate=false;
           getLocation(true);
        }
    }

    private void intoView(View rootView) {
        recycler=(RecyclerView)rootView.findViewById(R.id.recycler);
        replace=(SmartRefreshLayout)rootView.findViewById(R.id.replace);

    }

    private void intoBinderview(){
        topSelectBinderView=new TopSelectBinderView(3);
        modeSelectBinderView=new ModeSelectBinderView(getActivity());
        quickBuyAndBannerBinderView=new QuickBuyAndBannerBinderView();
        // Tapping this title row opens StadiumsReserveListActivity.
        stadiumsTitleBinderView=new TitleBinderView("推荐场馆", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), StadiumsReserveListActivity.class));
            }
        });
        aboutsTitleBinderView=new TitleBinderView("约运动", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AboutsListActivity.class);
                startActivity(intent);
            }
        });


        // These three labels are handed to the mode selector once, at creation.
        List<String> modes=new ArrayList<>();
        modes.add("场馆预定");
        modes.add("约运动");
        modes.add("热门新闻");
        modeSelectBinderView.upDate(modes);

    }

    private void intoDate() {
        canreplaceDate=true;
        canreplace=true;


        teacherindex=1;

        // The first list holds only the four header binders and the sports title; venue and sports
        // items appear after loadStadiums runs.
        List<BinderView> list=new ArrayList<>();

        addNorBinder(list);

        list.add(aboutsTitleBinderView);

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        // The fragment's handler field is initialized at construction, so it is non-null when
        // passed here.
        recycler.setAdapter(new HomeMianListAdapter(getActivity(),list,handler));



        //设置 Header
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setAccentColor(getResources().getColor(android.R.color.white));
        header.setPrimaryColor(Color.parseColor("#FF7BC6FD"));
        replace.setRefreshHeader(header);
        //设置 Footer
        ClassicsFooter footer = new ClassicsFooter(getContext());
        // The footer starts in its no-more-data state and has its arrow and progress drawables
        // cleared.
        footer.setNoMoreData(true);
        footer.setAccentColor(Color.parseColor("#B8C1CF"));
        footer.setPrimaryColor(Color.parseColor("#F8F9FC"));
        footer.setTextSizeTitle(14);
        footer.setDrawableArrowSize(0);
        footer.setArrowDrawable(null);
        footer.setProgressDrawable(null);
        replace.setRefreshFooter(footer);

        Utils.setMaxFlingVelocity(recycler,7000);


    }

    private void intoLisener() {

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                    // Refresh completion is signalled in upStadiums' onFinish, which this path
                    // always reaches, directly or through getLocation.
                    upAllDate();
            }
        });



        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // No data is requested here; the footer closes after 400 ms. The try/catch guards
                // against the view no longer being usable when the delayed runnable fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            replace.finishLoadMore();
                        }catch (Exception e){

                        }
                    }
                }, 400);

            }
        });

        topSelectBinderView.setItemChanger(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An externally set itemChanger wins; otherwise the click goes to a parent
                // NewHomeMainFragment, and with neither present it is dropped.
                if(getItemChanger()!=null){
                    getItemChanger().onItemClick(parent,view,position,id);
                }else if(getParentFragment()!=null&&getParentFragment() instanceof NewHomeMainFragment){

                    ((NewHomeMainFragment)getParentFragment()).onItemClick(parent,view,position,id);
                }
            }
        });







        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {



            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Despite the name, this is the first visible adapter position. It is forwarded in
                // the dx slot, so listeners must read dx as a position.
                int itemcount = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                if(scrollListener!=null){
                    scrollListener.onScrolled(recyclerView,itemcount,dy);
                }

            }
        });
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }


    /**
     * 刷新顶部信息和场馆数据,首次刷新时先重新获取定位
     */

    private void upAllDate() {

        // The first refresh consumes the flag, and getLocation(false) then calls both requests
        // from its onFinish. Later refreshes skip the location request.
        if(canreplace){
            canreplace=false;
            getLocation(false);
        }else{
            upMainDate();

            upStadiums();
        }



    }


    /**
     * Shared by every HomeMianListAdapter this fragment creates.
     */
    Handler handler=new Handler();


    /**
     * 获取首页的顶部信息
     */

    private void upMainDate() {

        Map<String,String> params=new HashMap<>();


        // The request carries no parameters and is tagged with this fragment.
        OkGo.<String>post(API.appmainpageinfo_1_2_5_1)
                .tag(this)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HomeMainPojo homeMainPojo= JSON.parseObject(response.body(),HomeMainPojo.class);
                            // Writing the literal first keeps a null code from throwing. The code
                            // is compared as a string, so "200" succeeds and any other value shows
                            // the message.
                            if("200".equals(homeMainPojo.getCode())){

                                try {
                                    // The table is cleared before the insert, so it keeps only the
                                    // latest row. getLocation(true) relies on this when it reads
                                    // list.get(0).
                                    List<HomeMainPojo> list= BaseApplication.getmDaoSession().getHomeMainPojoDao().queryBuilder().list();
                                    if(list!=null&&list.size()!=0){
                                        BaseApplication.getmDaoSession().getHomeMainPojoDao().deleteAll();
                                    }
                                    BaseApplication.getmDaoSession().getHomeMainPojoDao().insert(homeMainPojo);
                                }catch (Exception e){

                                }


                                loadTopPojo(homeMainPojo);
                            }else{
                                // The "" + concatenation turns a null message into the text "null"
                                // rather than throwing.
                                com.prilatro.myview.Toast.makeText(getContext(),""+homeMainPojo.getMsg(),com.prilatro.myview.Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // onFinish runs after success and after error, so the binder's time
                            // values are refreshed whatever the outcome.
                            quickBuyAndBannerBinderView.upDataTime();
                            quickBuyAndBannerBinderView.upMinTime();
                        }catch (Exception e){

                        }



                    }
                });
    }



    private void loadTopPojo(HomeMainPojo homeMainPojo) {



        // Only the banner binder receives the new data; unlike loadStadiums, the adapter is not
        // rebuilt.
        quickBuyAndBannerBinderView.update(getActivity(),homeMainPojo.getRes());

    }

    /**
     * 是否需要重新请求下接口,重新获取下定位
     */

    private void getLocation(boolean ischcebanner) {



        Map<String,String> params=new HashMap<>();


        BaseApiPostUtils.getLocation(getContext(), params, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body leaves "addressloc" unchanged, so later requests use the previous
                // region id or its default.
                if(MyTextUtils.isEmpty(response.body())){
                    return;
                }
                try {
                    LocationPojo locationPojo = JSON.parseObject(response.body(), LocationPojo.class);
                    if (locationPojo.getCode().equals("200")) {

                        //这里获取到地址列表,提取到地址进行选择

                        for(int i=0;i<locationPojo.getRes().size();i++){
                            // The first region whose name equals the saved "address" value has its
                            // id stored as a string. For example, with regions A (id 5) and B (id
                            // 7) and a saved address equal to B's name, "addressloc" becomes "7".
                            // With no match, the old value stays.
                            if(locationPojo.getRes().get(i).getName().equals(Hawk.get("address","滨海新区"))){
                                Hawk.put("addressloc", ""+locationPojo.getRes().get(i).getId());
                                break;
                            }
                        }



                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Re-arming the flag makes the next pull-to-refresh retry the location request.
                canreplace=true;
            }

            @Override
            public void onFinish() {
                super.onFinish();


                // In cache-first mode, the top info and the venues each fall back to the network
                // on their own when their cache is empty or the query throws.
                if(ischcebanner){

                    try {
                        List<HomeMainPojo> list= BaseApplication.getmDaoSession().getHomeMainPojoDao().queryBuilder().list();
                        if(list!=null&&list.size()>0){
                            HomeMainPojo pojo=list.get(0);
                            loadTopPojo(pojo);
                        }else{
                            upMainDate();
                        }
                    }catch (Exception e){
                        upMainDate();
                    }
                    try {
                        // Cached venues are looked up by the current region id. A region never
                        // fetched before misses the cache and goes to the network.
                        List<HomeStadiumsPojo> list= BaseApplication.getmDaoSession().getHomeStadiumsPojoDao().queryBuilder()
                                .where(HomeStadiumsPojoDao.Properties.Addressid.eq(Hawk.get("addressloc", "13"))).list();
                        if(list!=null&&list.size()>0){
                            HomeStadiumsPojo pojo =list.get(0);
                            loadStadiums(pojo);
                        }else{
                            // Reaching upStadiums also matters because its onFinish closes any
                            // pending refresh.
                            upStadiums();
                        }
                    }catch (Exception e){
                        upStadiums();
                    }
                }else{
                    upMainDate();
                    upStadiums();
                }

            }
        });

    }

    /**
     * 获取当前区域的场馆
     */
    public void upStadiums(){
        Map<String,String> params=new HashMap<>();
        // Hawk supplies the saved coordinates and region id, with fixed defaults when nothing has
        // been stored.
        params.put("lng",Hawk.get("lng","117.719731"));
        params.put("lat",Hawk.get("lat","39.011042"));
        params.put("regionid", Hawk.get("addressloc","13"));


        OkGo.<String>post(API.appmainpageinfo_1_3_9)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {

                        Gson gson= new Gson();
                        try {
                            HomeStadiumsPojo homeStadiumsPojo=gson.fromJson(response.body(),HomeStadiumsPojo.class);
                            // A null res is rejected here because loadStadiums dereferences
                            // getRes() without a check.
                            if("200".equals(homeStadiumsPojo.getCode())&&homeStadiumsPojo.getRes()!=null){


                                try {
                                // Every row for this region is deleted, then the new response is
                                // tagged with the region id and stored, so each region keeps one
                                // cached row.
                                List<HomeStadiumsPojo> list= BaseApplication.getmDaoSession().getHomeStadiumsPojoDao().queryBuilder().where(HomeStadiumsPojoDao.Properties.Addressid.eq(params.get("regionid"))).list();
                                if(list!=null&&list.size()!=0){
                                    for(int i=0;i<list.size();i++){
                                        BaseApplication.getmDaoSession().getHomeStadiumsPojoDao().delete(list.get(i));
                                    }
                                }
                                homeStadiumsPojo.setAddressid(params.get("regionid"));
                                BaseApplication.getmDaoSession().getHomeStadiumsPojoDao().insertOrReplace(homeStadiumsPojo);
                                }catch (Exception e){

                                }

                                loadStadiums(homeStadiumsPojo);
                            }else{
                                com.prilatro.myview.Toast.makeText(getContext(),""+homeStadiumsPojo.getMsg(),com.prilatro.myview.Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            // Any exception lands here, including parse failures and exceptions
                            // thrown inside loadStadiums, and shows the generic server error.
                            com.prilatro.myview.Toast.makeText(getContext(),getResources().getString(R.string.server_error),com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error text; any other failure shows the
                        // network-error text.
                        if (response.code()==500){
                            com.prilatro.myview.Toast.makeText(getContext(),getResources().getString(R.string.server_error),com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }else{
                            com.prilatro.myview.Toast.makeText(getContext(),getResources().getString(R.string.net_error),com.prilatro.myview.Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Both animations are closed after every outcome, which is what ends
                            // the spinner for both pull-to-refresh paths.
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        }catch (Exception e){

                        }



                    }
                });
    }

    /**
     * Builds the whole list: 4 header binders, up to 3 venues, the sports title, and up to 3
     * sports entries. A null list counts as empty. For example, 5 venues and 1 sport give 4 + 3 +
     * 1 + 1 = 9 rows. The boolean passed to each item is false only for the first item of its
     * section.
     */
    private void loadStadiums(HomeStadiumsPojo homeStadiumsPojo) {

        List<HomeStadiumsPojo.ResBean.StadiumlistBean> stadiumlistBeanList;
        if(homeStadiumsPojo.getRes().getStadiumlist()==null){
            stadiumlistBeanList=new ArrayList<>();
        }else{
            stadiumlistBeanList=homeStadiumsPojo.getRes().getStadiumlist();
        }
        List<BinderView> list=new ArrayList<>();

        addNorBinder(list);


        for(int i=0;i<stadiumlistBeanList.size();i++){
            if(i>=3){
                break;
            }
            list.add(new StadiumsBinderView(stadiumlistBeanList.get(i),(i!=0)));
        }

        list.add(aboutsTitleBinderView);

        List<HomeStadiumsPojo.ResBean.SpotrlistBean> spotrlistBeans;

        if(homeStadiumsPojo.getRes().getSpotrlist()==null){
            spotrlistBeans=new ArrayList<>();
        }else{
            spotrlistBeans= homeStadiumsPojo.getRes().getSpotrlist();
        }

        for(int i=0;i<spotrlistBeans.size();i++) {
            if(i>=3){
                break;
            }
            list.add(new AboutsBinderView(spotrlistBeans.get(i),(i!=0)));
        }

        // A new adapter replaces the old one on every load, rather than updating the existing one.
        recycler.setAdapter(new HomeMianListAdapter(getActivity(),list,handler));
    }



    /**
     * 滚动到指定的位置
     * @param i 目标位置
     */

    public void scroToPos(int i){
        // recycler is null until onCreateView runs, and exceptions from scrollToPosition are
        // swallowed.
        if(recycler!=null){
            try{
                recycler.scrollToPosition(i);
            }catch (Exception e){

            }
        }
    }


    /**
     * Shared by intoDate and loadStadiums, so the header order stays the same in every list: top
     * selector, mode selector, quick-buy/banner, venue title.
     */
    public void addNorBinder(List<BinderView> list){
        list.add(topSelectBinderView);
        list.add(modeSelectBinderView);
        list.add(quickBuyAndBannerBinderView);
        list.add(stadiumsTitleBinderView);

    }

    public void setItemChanger(AdapterView.OnItemClickListener itemChanger) {
        this.itemChanger = itemChanger;
    }

    public AdapterView.OnItemClickListener getItemChanger() {
        return itemChanger;
    }

    /**
     * Passing true makes the next pull-to-refresh re-fetch the location first.
     */
    public void setCanreplace(boolean canreplace) {
        this.canreplace = canreplace;
    }

    /**
     * Passing true makes the next onStart reload data cache-first.
     */
    public void setCanreplaceDate(boolean canreplaceDate) {
        this.canreplaceDate = canreplaceDate;
    }
}
