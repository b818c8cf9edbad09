/*
 * Shows a pull-to-refresh list of training courses, filtered by region and by training type, with
 * a filter panel that slides down from the top. onCreate sets up the views, then the data and
 * animators, then the listeners. It then starts the region and type label requests and a location
 * request whose callback stores coordinates in Hawk and loads page one through getStadiums. A
 * label tap changes addressid or typeid and calls autoRefresh, whose listener locates again and
 * reloads, so every filter change goes back through the same location-then-list path. The close
 * animator's end listener calls clossAll, which resets every filter view.
 */
package com.prilatro.main.trainPack.trainSelectPack;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.constant.API;
import com.prilatro.main.stadiumsPack.PojoPack.StadiumsSelectItemPojo;
import com.prilatro.main.trainPack.PojoPack.TrainReservePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the current filter (addressid, typeid) and paging (page, size) in fields that getStadiums
 * reads, so they must be set before a refresh fires.
 */
public class TrainReserveListActivity extends BaseActivity {
    /**
     * Page number sent as pageNumber; 1 makes the response replace the adapter contents, and any
     * other value appends to them.
     */
    int page;
    RecyclerView recycler;
    TrainReserveListAdapter adapter;
    SmartRefreshLayout replace;
    View linBack;
    View empty;
    StackLabelChanger address_sll;
    TextView address_tv;
    ImageView address_iv;
    View address_ic;
    StackLabel type_sll;
    TextView type_tv;
    ImageView type_iv;
    View type_ic;
    View screen_mode;
    View search_mode;    //搜索

    /**
     * A quarter of the display height in pixels, used both as the filter panel height and as the
     * distance the panel slides.
     */
    int select_height;
    View select_mode_bg;//筛选控件背景（半透明）
    ScrollView select_mode_f;//筛选控件容器（使用scrollview嵌套便于适配）

    //筛选控件
    View address_select_btn;
    View type_select_btn;
    View close_bg;

    /**
     * Region list response; label index i maps to getRes().get(i). It stays null until getLocation
     * succeeds, and region taps are ignored until then.
     */
    LocationPojo locationPojo;
    /**
     * Type list response; each of its items sits one label to the right because of the extra first
     * label.
     */
    StadiumsSelectItemPojo sportClassPojo;
    View search_btn;
    /**
     * Region id sent as regionId; it starts from the Hawk value saved under addressloc.
     */
    String addressid;
    /**
     * -1 means no type filter, and getStadiums then sends an empty traintype.
     */
    String typeid = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long e = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_reserve_list);
        // intoView must run first, because intoDate builds the animators from select_mode_f and
        // select_height and configures views found there.
        intoView();
        intoDate();
        intoLisener();
        // The region and type label lists load alongside the location request below, and neither
        // response waits for the other.
        getLocation();
        getSportClass();

        page = 1;
        // Collects the location permissions still missing; if there are any, a dialog asks for
        // them and a toast prompts the user, but the location request below still starts.
        ArrayList<String> permissionString = getLocationByPermission();
        if (permissionString.size() > 0) {
            new PermissionDialog(this, permissionString).builder().show();
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
        }
        // The callback stores a coordinate pair in Hawk and then loads page one; getStadiums reads
        // lat and lng back from Hawk, so they must be stored first.
        BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                // A latitude whose text equals the text of Double.MIN_VALUE is treated as no fix,
                // and fixed fallback coordinates are stored instead.
                if (!(location.getLatitude() + "").equals(Double.MIN_VALUE + "")){
                    Hawk.put("lat", "" + location.getLatitude());
                    Hawk.put("lng", "" + location.getLongitude());
                }else {
                    Hawk.put("lat", "39.011042");
                    Hawk.put("lng", "117.719731");
                }
                page = 1;
                getStadiums();

            }
        });
        // The spinner stays until getStadiums reaches onFinish.
        showLoading();

    }

    /**
     * True until the first list request finishes; it makes the advertisement dialog show only
     * once.
     */
    boolean isFirst;

    private void intoView() {
        recycler = findViewById(R.id.recycler);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.lin_back);
        empty =  findViewById(R.id.empty);

        search_mode =  findViewById(R.id.search_mode);
        type_select_btn = findViewById(R.id.type_select_btn);
        address_select_btn = findViewById(R.id.address_select_btn);

        select_mode_f = findViewById(R.id.select_mode_f);
        close_bg = findViewById(R.id.close_bg);
        select_mode_bg = findViewById(R.id.select_mode_bg);

        search_btn = findViewById(R.id.search_btn2);

        address_sll = findViewById(R.id.address_sll);
        address_tv =  findViewById(R.id.address_tv);
        address_iv =  findViewById(R.id.address_iv);
        address_ic = findViewById(R.id.address_ic);

        type_sll =  findViewById(R.id.type_sll);
        type_tv =  findViewById(R.id.type_tv);
        type_iv =  findViewById(R.id.type_iv);
        type_ic = findViewById(R.id.type_ic);

        // Example: a display 1920 px tall gives 480 px.
        select_height = (getWindow().getWindowManager().getDefaultDisplay().getHeight()) / 4;

        // The filter container and its translucent background get the same height, so the
        // background covers exactly the panel area.
        ViewGroup.LayoutParams layoutParams_f = select_mode_f.getLayoutParams();
        screen_mode = findViewById(R.id.screen_mode);

        layoutParams_f.height = select_height;
        select_mode_f.setLayoutParams(layoutParams_f);

        ViewGroup.LayoutParams layoutParams_b = select_mode_bg.getLayoutParams();
        layoutParams_b.height = select_height;
        select_mode_bg.setLayoutParams(layoutParams_b);
        // Any failure while finding or setting the title view is swallowed, and the layout's own
        // title stays.
        try {
            TextView title_tv = findViewById(R.id.title_tv);
            title_tv.setText("培训课程");
        } catch (Exception e) {
        }
    }

    private void intoDate() {
        isFirst = true;
        page = 1;
        size = 20;
        // Open slides the container from one panel height above into place and close does the
        // reverse; with 480 px that is -480 to 0 and 0 to -480, each over 200 ms.
        openAnimator = ObjectAnimator.ofFloat(select_mode_f, "translationY",  -select_height, 0);
        closeAnimator = ObjectAnimator.ofFloat(select_mode_f, "translationY", 0, -select_height);
        openAnimator.setDuration(200);
        closeAnimator.setDuration(200);
        // The views are hidden only after the close slide ends, so the panel stays visible while
        // it moves out.
        closeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                clossAll();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        MaterialHeader mh = new MaterialHeader(getContext());
        mh.setShowBezierWave(false);
        mh.setSize(1);
        replace.setRefreshHeader(mh);
        // Region id and name come from Hawk, with built-in defaults when nothing was saved.
        addressid = Hawk.get("addressloc", "13");//区域id
        address_tv.setText(Hawk.get("address", "滨海新区"));//区域name
        adapter = new TrainReserveListAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);

        // Caps the list's fling speed at 7000 through the helper.
        Utils.setMaxFlingVelocity(recycler, 7000);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    private void intoLisener() {
        // Every refresh, including autoRefresh after a filter change, reads the location again and
        // reloads from page one.
        replace.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Label lists that are still empty, for example after a failed first request, are
                // requested again.
                if (address_sll.count() <= 0) getLocation();
                if (type_sll.count() <= 0) getSportClass();
                BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation location) {
                        if (!(location.getLatitude() + "").equals(Double.MIN_VALUE + "")){
                            Hawk.put("lat", "" + location.getLatitude());
                            Hawk.put("lng", "" + location.getLongitude());
                        }else {
                            Hawk.put("lat", "39.011042");
                            Hawk.put("lng", "117.719731");
                        }
                        page = 1;
                        getStadiums();
                    }
                });

            }
        });



        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //搜索框启动搜索界面
        View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getContext(), TrainReserveSearchListActivity.class);
                startActivity(intent1);
            }
        };

        //快捷搜索
        search_mode.setOnClickListener(searchListener);

        //搜索按钮
        search_btn.setOnClickListener(searchListener);


        //筛选
        View.OnClickListener selectClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == address_select_btn.getId()) {
                    // Opening the region filter first hides the type panel and resets its title
                    // colour and arrow, so only one panel shows at a time.
                    if (type_sll.getVisibility() == View.VISIBLE) {
                        type_sll.setVisibility(View.GONE);
                        type_ic.setVisibility(View.GONE);
                        type_tv.setTextColor(Color.parseColor("#82848B"));
                        type_iv.setImageResource(R.mipmap.icon_screen_open);
                    }

                    // Tapping the button of the panel already open closes it: with the overlay
                    // showing it slides out, otherwise only the region views are hidden.
                    if (address_sll.getVisibility() == View.VISIBLE) {
                        if (screen_mode.getVisibility() == View.VISIBLE) {
                            clossAllAnime();
                        } else {
                            address_ic.setVisibility(View.GONE);
                            address_tv.setTextColor(Color.parseColor("#82848B"));
                            address_iv.setImageResource(R.mipmap.icon_screen_open);
                            address_sll.setVisibility(View.GONE);
                        }
                    } else {
                        address_ic.setVisibility(View.VISIBLE);
                        address_iv.setImageResource(R.mipmap.icon_screen_close);
                        address_sll.setVisibility(View.VISIBLE);
                        address_tv.setTextColor(getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));

                        // The overlay slides in only if it was hidden; switching over from the
                        // type panel keeps it in place and only swaps the contents.
                        if (screen_mode.getVisibility() == View.GONE) {
                            screen_mode.setVisibility(View.VISIBLE);
                            if (openAnimator != null) openAnimator.start();
                        }
                    }
                } else if (v.getId() == type_select_btn.getId()) {
                    if (address_sll.getVisibility() == View.VISIBLE) {
                        address_sll.setVisibility(View.GONE);
                        address_ic.setVisibility(View.GONE);
                        address_tv.setTextColor(Color.parseColor("#82848B"));
                        address_iv.setImageResource(R.mipmap.icon_screen_open);
                    }
                    if (type_sll.getVisibility() == View.VISIBLE) {
                        if (screen_mode.getVisibility() == View.VISIBLE) {
                            clossAllAnime();
                        } else {
                            type_iv.setImageResource(R.mipmap.icon_screen_open);
                            type_sll.setVisibility(View.GONE);
                            type_ic.setVisibility(View.GONE);
                            type_tv.setTextColor(Color.parseColor("#82848B"));
                        }
                    } else {
                        type_ic.setVisibility(View.VISIBLE);
                        type_iv.setImageResource(R.mipmap.icon_screen_close);
                        type_tv.setTextColor(getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
                        type_sll.setVisibility(View.VISIBLE);
                        if (screen_mode.getVisibility() == View.GONE) {
                            screen_mode.setVisibility(View.VISIBLE);
                            if (openAnimator != null) openAnimator.start();
                        }
                    }
                } else if (v.getId() == close_bg.getId() || v.getId() == select_mode_bg.getId()) {
                    clossAllAnime();

                }

            }
        };

        address_sll.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                // Label indexes map into locationPojo, so taps are ignored until the region list
                // has loaded.
                if (locationPojo == null) return;
                String id = "" + locationPojo.getRes().get(index).getId();
                // Tapping the region already selected does nothing; a new region updates the
                // title, closes the panel and starts a refresh that reloads with the new regionId.
                if (!addressid.equals(id)) {
                    addressid = "" + id;
                    address_tv.setText(locationPojo.getRes().get(index).getName());
                    clossAllAnime();
                    if (replace != null) replace.autoRefresh();
                }

            }
        });
        type_sll.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                // Type clicks are ignored until the type list has loaded.
                if (sportClassPojo == null) return;
                // Index 0 is the extra all-types label added by getSportClass, so tapping it
                // resets typeid to -1, and only when a type filter was set.
                if (index == 0) {
                    if (!typeid.equals("-1")){
                        typeid = "-1";
                        type_tv.setText("不限类型");
                        clossAllAnime();
                        replace.autoRefresh();
                    }
                } else {
                    // Other labels shift down by one into the response list; tapping label 3 reads
                    // item 2.
                    index = index - 1;
                    String id = "" + sportClassPojo.getRes().get(index).getId();
                    if (!id.equals(typeid)) {
                        typeid = "" + id;
                        type_tv.setText(sportClassPojo.getRes().get(index).getName());
                        replace.autoRefresh();
                        clossAllAnime();
                    }
                }

            }
        });

        type_select_btn.setOnClickListener(selectClickListener);
        address_select_btn.setOnClickListener(selectClickListener);
        close_bg.setOnClickListener(selectClickListener);
        select_mode_bg.setOnClickListener(selectClickListener);

    }

    ObjectAnimator openAnimator;
    ObjectAnimator closeAnimator;

    /**
     * Closes the filter overlay with the slide when an animator exists, and hides everything at
     * once when there is none or starting it throws. A close already in progress is left to
     * finish, not restarted.
     */
    private void clossAllAnime() {
        if (closeAnimator == null) {
            clossAll();
        } else {
            try {
                if (!closeAnimator.isStarted()) closeAnimator.start();
            }catch (Exception e){
                clossAll();
            }
        }
    }

    /**
     * Resets both filter titles to grey with open arrows and hides the overlay, both label panels
     * and their indicators; addressid and typeid stay as they are.
     */
    private void clossAll() {
        address_iv.setImageResource(R.mipmap.icon_screen_open);
        type_iv.setImageResource(R.mipmap.icon_screen_open);
        type_tv.setTextColor(Color.parseColor("#82848B"));
        address_tv.setTextColor(Color.parseColor("#82848B"));
        screen_mode.setVisibility(View.GONE);
        type_sll.setVisibility(View.GONE);
        address_sll.setVisibility(View.GONE);
        type_ic.setVisibility(View.GONE);
        address_ic.setVisibility(View.GONE);
    }

    /**
     * Page size sent as pageCount; intoDate sets it to 20.
     */
    int size;

    /**
     * Posts the stored coordinates, the page, the size and both filters, tagged with this
     * activity, and fills the adapter from the response.
     */
    private void getStadiums() {
        Map<String, String> params = new HashMap<>();
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("pageNumber", "" + page);
        params.put("pageCount", "" + size);
        params.put("regionId", addressid);
        // An empty traintype is sent when no type filter is chosen.
        if (!typeid.equals("-1")) params.put("traintype", typeid);
        else params.put("traintype","");
        OkGo.<String>post(API.appTrainAllList)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        TrainReservePojo simaSCardListPojo = JSON.parseObject(response.body(), TrainReservePojo.class);
                        // A code other than 200 only shows the server message, and the adapter
                        // contents stay.
                        if (simaSCardListPojo.getCode().equals("200")) {
                            // Page 1 replaces the list and later pages append; a missing list on
                            // page 1 clears the adapter, so results from an earlier filter do not
                            // remain.
                            if (simaSCardListPojo.getRes() != null && simaSCardListPojo.getRes().getTrainList() != null){
                                if (page == 1) {
                                    adapter.upDate(simaSCardListPojo.getRes().getTrainList());
                                } else {
                                    adapter.addDate(simaSCardListPojo.getRes().getTrainList());
                                }
                            }else if (page == 1){
                                adapter.upDate(new ArrayList<>());
                            }
                        } else {
                            Toast.makeText(getContext(), "" + simaSCardListPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error message, and every other failure shows
                        // the network-error message.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            empty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        }catch (Exception e){

                        }
                        // Only the first finished request, successful or not, shows the
                        // advertisement dialog.
                        if (isFirst) {
                            isFirst = false;
                            showAdvertisementDialog("16");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter overlay; only when the overlay is hidden does back
        // leave the screen.
        if (screen_mode.getVisibility() == View.VISIBLE) {
            //关闭筛选界面
            clossAllAnime();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fetches the region list, turns it into labels in response order, then clicks the label whose
     * name matches the region name saved in Hawk.
     */
    private void getLocation() {
        HashMap<String, String> hashMap = new HashMap<>();
        BaseApiPostUtils.getLocation(getContext(), hashMap, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    // An empty body returns early; any parse or view error below is caught and
                    // ignored.
                    if (MyTextUtils.isEmpty(response.body())) return;
                    locationPojo = JSON.parseObject(response.body(), LocationPojo.class);
                    if (locationPojo.getCode().equals("200")) {
                        ArrayList<String> stringList = new ArrayList<>();
                        // 添加标签
                        for (LocationPojo.ResBean bean : locationPojo.getRes()) {
                            stringList.add(bean.getName());
                        }
                        address_sll.setLabels(stringList);
                        String addressSelect = Hawk.get("address", "滨海新区");
                        // Each label whose text equals the saved name gets a performClick on the
                        // first LinearLayout inside its RelativeLayout wrapper; a different view
                        // structure throws, and the catch swallows it.
                        for (int i = 0; i < stringList.size(); i++) {
                            if (stringList.get(i).equals(addressSelect)) {
                                LinearLayout linearLayout = ((LinearLayout) ((RelativeLayout) address_sll.getChildAt(i)).getChildAt(0));
                                linearLayout.performClick();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    super.onError(response);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fetches the type list, puts an all-types label in front so that label indexes are one higher
     * than response indexes, resets typeid to -1 and shows the labels.
     */
    private void getSportClass() {
        HashMap<String, String> hashMap = new HashMap<>();
        BaseApiPostUtils.getStadiumsType(getContext(), API.appgetstadiumsportclass, hashMap, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if (MyTextUtils.isEmpty(response.body())) return;
                sportClassPojo = JSON.parseObject(response.body(), StadiumsSelectItemPojo.class);
                if (sportClassPojo.getCode().equals("200")) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add("不限类型");
                    // Resetting here keeps typeid matching label 0, the all-types entry, each time
                    // the labels are reloaded.
                    typeid = "-1";
                    // 添加标签
                    for (SportClassPojo.ResBean bean : sportClassPojo.getRes()) {
                        stringList.add(bean.getName());
                    }
                    type_sll.setLabels(stringList);
                    // The list always holds the label added in front, so this check passes. The
                    // first label is clicked, and since typeid was just set to -1, the type
                    // listener finds nothing to change.
                    if (stringList.size() > 0) {
                        try {
                            LinearLayout linearLayout = ((LinearLayout) ((RelativeLayout) type_sll.getChildAt(0)).getChildAt(0));
                            linearLayout.performClick();
                        } catch (Exception e) {

                        }
                    }
                } else {
                    Toast.makeText(getContext(), "" + sportClassPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error message, and every other failure shows the
                // network-error message.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Supplies this screen's display name to BaseActivity.
     */
    @Override
    public String getActivityName() {
        return "全部培训列表页";
    }
}
