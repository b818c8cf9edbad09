/*
 * Builds a sports and fitness hub screen: a collapsing header with an optional image banner, a
 * filter bar with two slots (address labels and a sport-type list), and a three-page pager of
 * venue, course and coach fragments. onCreate sets up the views, and 400 ms later waitHandler
 * creates the pager pages and requests the type and location lists. addressId and typeId are
 * shared state. Whenever a filter changes or the page changes, upShowChanger passes both values to
 * all three page fragments, together with whether each fragment is the one on screen. The app
 * bar's collapse state sets the pager's touch mode and the filter bar's wait time.
 */
package com.prilatro.main.sportsFitnessPack.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.constant.API;
import com.prilatro.main.sportsFitnessPack.PojoPack.SportsFitnessMainTitleBannerPojo;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Dialog.StadiumsProjectAdapter;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Fragment.SFMainStadiumsFragment;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Interface.StadiumsProjectChanager;
import com.prilatro.main.sportsFitnessPack.TeacherPack.Fragment.SFMainTeacherRootFragment;
import com.prilatro.main.sportsFitnessPack.TrainPack.Fragment.SFMainTrainFragment;
import com.prilatro.main.stadiumsPack.PojoPack.StadiumsSelectItemPojo;
import com.prilatro.myview.MyAppBarStateChangeListener;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SelectPack.OnSelectTopSelectLisenet;
import com.prilatro.myview.SelectPack.SelectItemObject;
import com.prilatro.myview.SelectPack.SelectTopAdapter;
import com.prilatro.myview.SelectPack.SelectTopView;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.utils.BaseApiPostUtils;
import com.prilatro.utils.LoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportsFitnessMainActivity extends BaseActivity {

    /**
     * Filter bar with two slots: slot 0 uses the sll label view for addresses, and slot 1 uses
     * sll_recycler for sport types.
     */
    SelectTopView screen_btn_mode;
    //非学生模式下显示的顶部区域
    View top_mode;
    /**
     * Placeholder view. It is shown instead of the banner when the banner request fails or returns
     * a non-"200" code.
     */
    View banner_f;
    Banner banner;

    //当前appbar的状态
    MyAppBarStateChangeListener.State appbarState=MyAppBarStateChangeListener.State.EXPANDED;

    /**
     * Address label view for slot 0. It is only visible while slot 0 is open.
     */
    StackLabelChanger sll;
    /**
     * Sport-type list for slot 1. Its adapter is attached lazily on first open; see recyclerFirst.
     */
    RecyclerView sll_recycler;

    AppBarLayout appbar;
    TextView etSearch;

    //类型列表是否尚未设置adapter
    boolean recyclerFirst;

    /**
     * Adapter for the grouped sport types. It is filled by getSportClass and lets only one child
     * be selected at a time.
     */
    StadiumsProjectAdapter typeAdapter;

    /**
     * Last parsed location response. Address clicks index into its res list, so it must be loaded
     * before a click can set addressId.
     */
    LocationPojo locationPojo;

    //当前是否为学生模式
    boolean studentMode;

    //选定的地址id
    String addressId="";

    //选中的类型
    String typeId="";

    //banner加载时间
    long bannerLoadCacheTime=0;

    /**
     * Holds the three page fragments in the order venue, course, coach. getChidFragment and
     * upShowChanger rely on indexes 0 to 2.
     */
    ViewPagerAdapter adapter;
 SlidingTabLayout stl;
    NoTouchViewPager vp;
    /**
     * Runs the delayed page and data setup. onDestroy clears it so a pending setup cannot run
     * after the activity is gone.
     */
    Handler waitHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be found before intoDate binds listeners to them, and
        // waitTimeIntoDate schedules its work only after the adapters exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_fitness_main);
        intoView();
        intoDate();
        waitTimeIntoDate();
        showAdvertisementDialog("13");
        //检测权限
        ArrayList<String> notification=getNotification();
        // getNotification comes from the base class. A non-empty result opens PermissionDialog
        // with that list and also shows a toast.
        if (notification.size()>0){
            new PermissionDialog(this, notification).builder()
                    .show();
            Toast.makeText(getActivity(),"请先授权",Toast.LENGTH_SHORT).show();
        }
    }
    private void intoView() {
        stl = findViewById(R.id.slidingTabLayout);
        etSearch = findViewById(R.id.etSearch);
        vp = findViewById(R.id.vp);
        sll = findViewById(R.id.sll);
        sll_recycler = findViewById(R.id.sll_recycler);
        appbar = findViewById(com.selbetia.R.id.appbar);
        banner=findViewById(R.id.banner);
        banner_f=findViewById(R.id.banner_f);
        top_mode=findViewById(R.id.top_mode);
        screen_btn_mode=findViewById(R.id.screen_btn_mode);
        // Integer arithmetic divides before it multiplies. For a 1920 px display, 1920/5 = 384 and
        // 384*2 = 768, so the drop-down and the type list get 768 px.
        int bottomHeight=getWindow().getWindowManager().getDefaultDisplay().getHeight()/5*2;
        screen_btn_mode.bindBottom(findViewById(R.id.screen_mode),bottomHeight);
        findViewById(R.id.sll_f).setBackgroundColor(Color.parseColor("#FFFFFF"));
        ViewGroup.LayoutParams lps=sll_recycler.getLayoutParams();
        lps.height=bottomHeight;
        sll_recycler.setLayoutParams(lps);
        findViewById(R.id.title_icon).setVisibility(View.VISIBLE);
        sll.setVisibility(View.VISIBLE);
    }
    private void intoDate() {
        recyclerFirst=true;
        // Starts from the stored address id, or "13" when none is stored. getLocation may later
        // replace it with the id of the stored address name.
        addressId= Hawk.get("addressloc","13");
        typeId="";
        screen_btn_mode.setVisibility(View.VISIBLE);
        // An address label click only matters while slot 0 is open. If the location list is
        // missing or shorter than the chosen index, it is fetched again instead of indexing out of
        // range.
        screen_btn_mode.bindStackLabelChanger(sll, new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String text) {
                if (screen_btn_mode.getNowSelectItemIndex()==0){//地址选择
                    int addressIndex=screen_btn_mode.getBindItemSelect().get(0).getIndex();
                    if (locationPojo==null||locationPojo.getRes()==null||locationPojo.getRes().size()<=addressIndex){
                        getLocation();
                    }else {
                        addressId=locationPojo.getRes().get(addressIndex).getId();
                        upShowChanger();
                    }
                }
            }
        },false,true);

        //设置选择改变监听器
        screen_btn_mode.setOnSelectTopSelectLisenet(new OnSelectTopSelectLisenet() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onItemClick(SelectTopAdapter adapter, int position) {
                //选项改变
                sll.setVisibility(position==0? View.VISIBLE: View.GONE);
                sll_recycler.setVisibility(position==1? View.VISIBLE: View.GONE);
                // The type adapter is attached once, 350 ms after slot 1 first opens.
                // recyclerFirst is cleared first so later opens do not attach it again.
                if (position==1&&recyclerFirst){
                    recyclerFirst=false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sll_recycler.setAdapter(typeAdapter);
                        }
                    },350);
                }

            }

            @Override
            public void onSelectModeShow() {
                //折叠appbar
                if (appbarState!= MyAppBarStateChangeListener.State.COLLAPSED){
                    appbar.setExpanded(false, true);
                    appbarState= MyAppBarStateChangeListener.State.COLLAPSED;
                }
            }

            @Override
            public void onSelectModeHide() {
            }
        });

        // A limit of 3 keeps all three page fragments alive. upShowChanger casts the result of
        // getChidFragment for each index, so all of them are expected to exist.
        vp.setOffscreenPageLimit(3);

        //加载模式
        studentMode=LoginUtils.isStudentMode();
        // Student mode hides the whole top area and skips the banner request. It also gives the
        // filter bar a wait time of 0 instead of 300 ms.
        top_mode.setVisibility(studentMode?View.GONE:View.VISIBLE);
        //顶部banner
        if (!studentMode){
            replaceBanner();
        }
        screen_btn_mode.setOaWaitTime(studentMode?0L:300L);
        setTouchModel(studentMode);

        // Callback for the type list. A child of a real group (gIndex not -1) with a non-null pojo
        // becomes typeId. Any other case falls back to the first group and its first child.
        typeAdapter=new StadiumsProjectAdapter(getContext(), new ArrayList<SportClassPojo.ResBean>(), 250, new StadiumsProjectChanager() {
            @Override
            public void onImageChanager(int index, int gIndex, SportClassPojo.ResBean.ChildlistBean pojo) {
                if (gIndex!=-1&&pojo!=null){
                    typeId=pojo.getId();
                    // The title is "first slot label,type name". For example, slot label "A" and
                    // type "B" give "A,B".
                    String itemName= screen_btn_mode.getSelectTopAdapter().getItems().get(0)+","+pojo.getName();
                    screen_btn_mode.reloadTitle(itemName);
                    upShowChanger();
                    if (screen_btn_mode!=null){
                        screen_btn_mode.closeAllAnime();
                    }
                }else {
                    // After getSportClass, group 0 is the prepended default group. Its only child
                    // has an empty id, so this branch clears the type filter.
                    if (typeAdapter.getRes() != null && typeAdapter.getRes().size() > 0) {
                        typeAdapter.getRes().get(0).setNowSelect(1);
                        typeAdapter.setOnlySelectOneChanger(0);
                        if (typeAdapter.getRes().get(0).getSonlist() != null && typeAdapter.getRes().get(0).getSonlist().size() > 0) {
                            typeId = typeAdapter.getRes().get(0).getSonlist().get(0).getId();
                            upShowChanger();
                            String itemName=screen_btn_mode.getSelectTopAdapter().getItems().get(0)+","+ typeAdapter.getRes().get(0).getSonlist().get(0).getName();
                            screen_btn_mode.reloadTitle(itemName);
                            if (screen_btn_mode!=null){
                                screen_btn_mode.closeAllAnime();
                            }
                        }
                    }
                }
            }
        });
        //设置全部只可以选择一个
        typeAdapter.setOnlySelectOne(true);
        sll_recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.rlSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索场馆列表
                Intent intent=new Intent(getContext(), SportsFitnessSearchActivity.class);
                intent.putExtra("addressId",addressId);
                startActivity(intent);
            }
        });
    }
    private void setTouchModel(boolean isTouch){
        // Returns early when the mode is unchanged. This keeps the frequent offset callbacks from
        // touching the coach fragment's inner pager again.
        if (vp!=null&&vp.isTouchmode()!=isTouch){
            vp.setTouchmode(isTouch);
            // The coach page has its own inner pager and gets the same mode. Before the pages
            // exist the cast or lookup fails, and the exception is ignored.
            try {
                ((SFMainTeacherRootFragment)getChidFragment(2)).getVp().setTouchmode(isTouch);
            }catch (Exception e){
            }
        }
    }

    private void waitTimeIntoDate() {
        waitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pages are created only when no adapter exists or it does not hold exactly 3
                // pages. The order must stay venue, course, coach to match the tab titles and the
                // index-based lookups.
                if (vp.getAdapter()==null||vp.getAdapter().getCount()!=3){
                    SFMainStadiumsFragment fragment1=new  SFMainStadiumsFragment();
                    SFMainTrainFragment fragment2=new SFMainTrainFragment();
                    SFMainTeacherRootFragment fragment3=new SFMainTeacherRootFragment();
                    List<Fragment> fragments=new ArrayList<>();
                    fragments.add(fragment1);
                    fragments.add(fragment2);
                    fragments.add(fragment3);
                    adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                    vp.setAdapter(adapter);
                    stl.setViewPager(vp, new String[]{"运动场馆","培训课程","推荐教练"});
                    try {
                        // Bolds the first tab's title by reaching into the tab layout's first
                        // child. If the layout differs, the exception is ignored.
                        TextView text = ((TextView)((LinearLayout)stl.getChildAt(0)).getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title));
                        text.getPaint().setFakeBoldText(true);
                    }catch (Exception e){};
                }
                // Both requests run only after the pages exist, so their completion handlers can
                // reach the fragments.
                getSportClass();
                getLocation();
            }
        },400);

        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener(){
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, MyAppBarStateChangeListener.State state, int verticalOffset) {
                // Expanded: the pager takes the student-mode touch setting, and the wait time is
                // 300 ms.
                if (state== MyAppBarStateChangeListener.State.EXPANDED){//展开状态
                    screen_btn_mode.setOaWaitTime(300);
                    setTouchModel(studentMode);
                }
                else if(state== MyAppBarStateChangeListener.State.COLLAPSED){//折叠状态
                    // Collapsed: touch mode is always on, and the wait time drops to 0.
                    setTouchModel(true);
                    screen_btn_mode.setOaWaitTime(0);
                }
                else{//中间状态
                    // In-between offsets act like expanded. The wait time is only reset when it is
                    // not already 300 ms.
                    setTouchModel(studentMode);
                    if (screen_btn_mode.getOaWaitTime()!=300L){
                        screen_btn_mode.setOaWaitTime(300L);
                    }
                }
                appbarState=state;
            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                  // Pages 0 and 1 each request their own advertisement id, and the coach page
                  // requests none. Every page change then tells the fragments which one is
                  // visible.
                  if (position==0){
                      showAdvertisementDialog("13");
                  }
                  else if (position==1){
                      showAdvertisementDialog("14");
                  }
                  upShowChanger();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    /**
     * Looks a page up by the tag the support FragmentPagerAdapter gives its pages
     * ("android:switcher:<pager id>:<index>"). If that lookup throws, it falls back to the
     * adapter's own item.
     */
    Fragment getChidFragment(int index){
        try {
            return getSupportFragmentManager().findFragmentByTag("android:switcher:"+R.id.vp+":"+index);
        } catch (Exception e) {
            return SportsFitnessMainActivity.this.adapter.getItem(index);
        }
    }

    /**
     * 获取支持的运动类型
     */
    private void getSportClass() {
        HashMap<String,String> map=new HashMap<>();
        BaseApiPostUtils.getStadiumsType(getContext(), map, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body is ignored. onFinish still refreshes the fragments with the
                // current filters.
                if (MyTextUtils.isEmpty(response.body())) return;
                final StadiumsSelectItemPojo sportClassPojo= JSON.parseObject(response.body(),StadiumsSelectItemPojo.class);
                if (sportClassPojo.getCode().equals("200")) {
                    // The name lists are built on a worker thread. The adapter and the venue
                    // fragment are only touched inside runOnUiThread.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                for (int i = 0; i < sportClassPojo.getRes().size(); i++) {
                                    // Groups with children get a names list that matches their
                                    // child list one to one. Groups without children are left
                                    // unchanged.
                                    if (sportClassPojo.getRes().get(i).getSonlist() != null && sportClassPojo.getRes().get(i).getSonlist().size() > 0) {
                                        List<SportClassPojo.ResBean.ChildlistBean> sonlist = sportClassPojo.getRes().get(i).getSonlist();
                                        List<String> name = new ArrayList<>();
                                        for (int j = 0; j < sonlist.size(); j++) {
                                            name.add(sonlist.get(j).getName());
                                        }
                                        sportClassPojo.getRes().get(i).setSonlist(sonlist);
                                        sportClassPojo.getRes().get(i).setNames(name);
                                    }
                                }
                                //默认项
                                SportClassPojo.ResBean resBean=new SportClassPojo.ResBean();
                                resBean.setNowSelect(1);
                                resBean.setName("默认");
                                resBean.setId("默认");
                                List<String> stringList=new ArrayList<>();
                                SportClassPojo.ResBean.ChildlistBean defaultBean=new SportClassPojo.ResBean.ChildlistBean();
                                defaultBean.setId("");
                                defaultBean.setName("不限类型");
                                defaultBean.setStatus("1");
                                stringList.add("不限类型");
                                resBean.setNames(stringList);
                                resBean.setSonlist(defaultBean);
                                sportClassPojo.getRes().add(0,resBean);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Any failure here, such as page 0 not existing yet,
                                            // is swallowed, and the type list keeps its old data.
                                            typeAdapter.upDate(sportClassPojo.getRes());
                                            ((SFMainStadiumsFragment)getChidFragment(0)).loadTopPojo(sportClassPojo.getRes());
                                        }catch (Exception e){}
                                    }
                                });
                            }catch (Exception e){}
                        }
                    }.start();
                } else {
                    Toast.makeText(getContext(), "" + sportClassPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 500 shows the server error text. Every other failure shows the network
                // error text.
                if (response.code()==500){
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after error. The worker thread may update the type list
                // after this refresh has already happened.
                upShowChanger();
            }
        });
    }

    private void getLocation() {
        HashMap<String,String> map=new HashMap<>();
        BaseApiPostUtils.getLocation(getContext(), map, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    if (MyTextUtils.isEmpty(response.body())) return;
                    // Stored in the field so that address label clicks can later map an index to
                    // an id.
                    locationPojo = JSON.parseObject(response.body(), LocationPojo.class);
                    if (locationPojo.getCode().equals("200")) {
                        if (locationPojo.getRes() != null) {
                            String[] itemName = new String[locationPojo.getRes().size()];
                            // The stored address name, or a built-in default, picks the matching
                            // location. Its id becomes addressId, and its index is recorded as the
                            // selection of slot 0.
                            String saddress=Hawk.get("address","滨海新区");
                            for (int position = 0; position < locationPojo.getRes().size(); position++) {
                                itemName[position] = locationPojo.getRes().get(position).getName();
                                if (locationPojo.getRes().get(position).getName().equals(saddress)){
                                    //设置为当前
                                    addressId=locationPojo.getRes().get(position).getId();
                                    SelectItemObject selectItemObject=new SelectItemObject();
                                    selectItemObject.setIndex(position);
                                    selectItemObject.setItemId(locationPojo.getRes().get(position).getId());
                                    selectItemObject.setItemName(locationPojo.getRes().get(position).getName());
                                    screen_btn_mode.getBindItemSelect().put(0,selectItemObject);
                                }
                            }
                            // The names are added as one array of labels for the address slot. The
                            // title then pairs the stored address name with the second slot label.
                            screen_btn_mode.getSllItems().add(itemName);
                            String showName=saddress+","+screen_btn_mode.getSelectTopAdapter().getItems().get(1);
                            screen_btn_mode.reloadTitle(showName);
                        }
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Refreshes the fragments whether or not the location list loaded.
                    upShowChanger();
                }catch (Exception e){}
            }
        });
    }

    //非学生模式，需要返回正常的api
    public void replaceBanner() {
        // Loads at most once per 30 s. Math.abs means a clock that moved backwards by more than 30
        // s also allows a reload.
        if (banner!=null&&Math.abs(System.currentTimeMillis()-bannerLoadCacheTime)>(30*1000)) {
            bannerLoadCacheTime = System.currentTimeMillis();
            OkGo.<String>post(API.appGetSadiumTrainPicList)
                    .tag(this).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    final SportsFitnessMainTitleBannerPojo prilatroHomeMianPojo = JSON.parseObject(response.body(), SportsFitnessMainTitleBannerPojo.class);
                    if ("200".equals(prilatroHomeMianPojo.getCode())) {
                        // 图片轮播图
                        List<String> imgList = new ArrayList<>();
                        // LoginUtils.getStudentModeBanner replaces the result list before any
                        // image paths are collected, so the banner shows what it returns.
                        prilatroHomeMianPojo.setRes(LoginUtils.getStudentModeBanner(prilatroHomeMianPojo.getRes()));
                        for (int i = 0; i < prilatroHomeMianPojo.getRes().size(); i++) {
                            imgList.add(prilatroHomeMianPojo.getRes().get(i).getImgpath());
                        }
                        banner.setImages(imgList).setDelayTime(Config.bannertime).setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul))
                                // 设置指示器样式
                                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // The position is checked against the list, so a click on
                                        // a stale index does nothing.
                                        if (prilatroHomeMianPojo.getRes() != null && position < prilatroHomeMianPojo.getRes().size()) {//进入新广告页面
                                            // Items of type "1" open their target unless their
                                            // module type is "11" or "12". Items of any other type
                                            // always open.
                                            if ("1".equals(prilatroHomeMianPojo.getRes().get(position).getType())) {
                                                // 跳转类型 11、12 不在此处理
                                                if (!"11".equals(prilatroHomeMianPojo.getRes().get(position).getModuletype())
                                                        && !"12".equals(prilatroHomeMianPojo.getRes().get(position).getModuletype())) {
                                                    getAdvertisementIntent(getContext(), prilatroHomeMianPojo.getRes().get(position), true, true);
                                                }

                                            } else {//单纯的广告
                                                getAdvertisementIntent(getContext(), prilatroHomeMianPojo.getRes().get(position), true, true);
                                            }
                                        }
                                    }
                                })
                                //banner设置方法全部调用完毕时最后调用
                                .start();


                        // INVISIBLE keeps the header height the same whichever of the two views is
                        // shown.
                        banner_f.setVisibility(View.INVISIBLE);
                        banner.setVisibility(View.VISIBLE);
                    } else {
                        banner.setVisibility(View.INVISIBLE);
                        banner_f.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        banner.setVisibility(View.INVISIBLE);
                        banner_f.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    private void upShowChanger() {
        // Does nothing until the pager has its adapter, which is set 400 ms after onCreate.
        if (vp.getAdapter()==null) return;
        // Each fragment gets hidden = true unless its index equals the current page, plus the
        // current typeId and addressId. For example, on page 1 the calls pass true, false, true.
        int nowIndex=vp.getCurrentItem();
        ((SFMainStadiumsFragment) getChidFragment(0)).onHiddenChanged(0 != nowIndex, typeId, addressId);
        ((SFMainTrainFragment) getChidFragment(1)).onHiddenChanged( 1 != nowIndex, typeId, addressId);
        ((SFMainTeacherRootFragment) getChidFragment(2)).onHiddenChanged(2 != nowIndex, typeId, addressId);
    }

    @Override
    public void onBackPressed() {
        // When a slot of the filter bar is open (selected index not -1), Back closes it instead of
        // leaving the screen.
        if (screen_btn_mode != null && screen_btn_mode.getSelectTopAdapter().getNowSelectIndex() != -1) {
            screen_btn_mode.closeAllAnime();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the pending delayed setup before the views are torn down.
        waitHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Overrides the base-class hook with a fixed name for this screen.
     */
    @Override
    public String getActivityName() {
        return "培训课程场馆教练选择页面主页面";
    }


}
