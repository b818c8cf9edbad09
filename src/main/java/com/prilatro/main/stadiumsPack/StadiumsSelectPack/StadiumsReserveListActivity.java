/*
 * Shows a paged list of stadiums filtered by region and sport type, with a slide-down panel for
 * choosing each filter. onCreate sets up views, animators and listeners, then sends three
 * independent requests: region labels, type labels and the first page of stadiums. Tapping a
 * different label stores its id in addressid or typeid, collapses the panel and calls autoRefresh,
 * whose listener resets page to 1 and calls getStadiums with the current ids. The panel's open
 * state lives in view visibility: screen_mode marks it shown, and the toggle listener hides one
 * selector before showing the other.
 */
package com.prilatro.main.stadiumsPack.StadiumsSelectPack;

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
import com.prilatro.constant.API;
import com.prilatro.main.stadiumsPack.PojoPack.StadiumsSelectItemPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.pojo.StadiumsPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StadiumsReserveListActivity extends BaseActivity {
    @Override
    public String getActivityName() {
        return "场馆列表页面";
    }

    RecyclerView recycler;
    SmartRefreshLayout replace;
    /**
     * 1-based page number sent as pageNumber; getStadiums replaces the adapter contents when it is
     * 1 and appends otherwise.
     */
    int page;
    /**
     * Page size sent as pageCount; intoDate sets it to 20.
     */
    int size;
    View linBack;
    View empty;
    StadiumsReserveListAdapter adapter;
    // 后台返回的可选择的地址列表
    LocationPojo locationPojo;
    // 所有场馆类型的集合
    StadiumsSelectItemPojo sportClassPojo;
    // 搜索框
    View search_mode;
    // 点击切换类型的按钮
    View type_select_btn;
    // 点击选择地址的按钮
    View address_select_btn;
    // 选择器的本体
    ScrollView select_mode_f;
    // 选择背景的关闭按钮
    View close_bg;
    // 选择器展开后的背景
    View select_mode_bg;
    // 搜索按钮
    View search_btn;
    // 选择所在地址的选择器
    StackLabelChanger address_sll;
    TextView address_tv;
    ImageView address_iv;
    View address_ic;
    // 记录选择的地址
    String addressid;
    // 记录选择的场馆类型
    String typeid = "-1";
    // 选择所在场馆类型的选择器
    StackLabel type_sll;
    TextView type_tv;
    ImageView type_iv;
    View type_ic;

    // 选择框部分的高度
    int select_height;
    // 选择器展开与收起的动画
    ObjectAnimator closeAnimator;
    ObjectAnimator openAnimator;
    View screen_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_reserve_list);
        // Order matters: intoDate builds the animators from select_mode_f and select_height, which
        // intoView must set first, and intoLisener uses views and the adapter created by the two
        // calls before it.
        intoView();
        intoDate();
        intoLisener();
        // The three requests run independently, so getStadiums uses the restored addressid and
        // "-1" for typeid rather than waiting for either label list.
        getLocation();
        getSportClass();
        page = 1;
        getStadiums();
        // The stadium request's onFinish dismisses this loading state whether the request succeeds
        // or fails.
        showLoading();
    }

    private void intoView() {
        recycler = findViewById(R.id.recycler);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.lin_back);
        empty = findViewById(R.id.empty);
        search_mode = findViewById(R.id.search_mode);
        type_select_btn = findViewById(R.id.type_select_btn);
        address_select_btn = findViewById(R.id.address_select_btn);
        select_mode_f = findViewById(R.id.select_mode_f);
        close_bg = findViewById(R.id.close_bg);
        select_mode_bg = findViewById(R.id.select_mode_bg);
        search_btn = findViewById(R.id.search_btn2);
        address_sll = findViewById(R.id.address_sll);
        address_tv = findViewById(R.id.address_tv);
        address_iv = findViewById(R.id.address_iv);
        address_ic = findViewById(R.id.address_ic);

        type_sll = findViewById(R.id.type_sll);
        type_tv = findViewById(R.id.type_tv);
        type_iv = findViewById(R.id.type_iv);
        type_ic = findViewById(R.id.type_ic);
        // A quarter of the display height, e.g. 1920 px gives 480. The selector scroll view and
        // its backdrop both get this height, and the animators slide by it.
        select_height = this.getWindow().getWindowManager().getDefaultDisplay().getHeight() / 4;
        screen_mode = findViewById(R.id.screen_mode);
        ViewGroup.LayoutParams lp = select_mode_f.getLayoutParams();
        lp.height = select_height;
        select_mode_f.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = select_mode_bg.getLayoutParams();
        lp2.height = select_height;
        select_mode_bg.setLayoutParams(lp2);
    }

    private void intoDate() {
        page = 1;
        size = 20;

        // Open slides the selector from -select_height (fully above) down to 0, close does the
        // reverse, each over 200 ms.
        openAnimator = ObjectAnimator.ofFloat(select_mode_f, "translationY", -select_height, 0);
        closeAnimator = ObjectAnimator.ofFloat(select_mode_f, "translationY", 0, -select_height);

        openAnimator.setDuration(200);
        closeAnimator.setDuration(200);


        // 给动画添加监听器
        closeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                clossAll();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        MaterialHeader header = new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1);
        replace.setRefreshHeader(header);

        // Restores the last region id and name from Hawk storage, with fixed fallbacks. The id is
        // sent as regionid and compared with label ids on tap.
        addressid = Hawk.get("addressloc", "13");
        address_tv.setText(Hawk.get("address", "滨海新区"));
        // The adapter starts empty and is filled by getStadiums.
        adapter = new StadiumsReserveListAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void intoLisener() {

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Label sets are fetched again on pull only if an earlier load left them empty,
                // e.g. after a network error.
                if (address_sll.count() <= 0)
                    getLocation();
                if (type_sll.count() <= 0)
                    getSportClass();
                // Every refresh, including autoRefresh after a filter change, restarts at page 1
                // so the list is replaced, not appended.
                page = 1;
                // 获取场馆列表
                getStadiums();
            }
        });

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The search box and the search button both open the separate search list activity.
        View.OnClickListener lis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StadiumsReserveSearchListActivity.class);
                startActivity(intent);
            }
        };
        search_mode.setOnClickListener(lis);
        search_btn.setOnClickListener(lis);


        // One toggle handler is shared by the two filter buttons and the two backdrop views, and
        // it dispatches on view id.
        View.OnClickListener lis2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == address_select_btn.getId()) {
                    // 点击了地址选择器
                    if (type_sll.getVisibility() == View.VISIBLE) {
                        type_sll.setVisibility(View.GONE);
                        type_ic.setVisibility(View.GONE);
                        type_tv.setTextColor(Color.parseColor("#82848B"));
                        type_iv.setImageResource(R.mipmap.icon_screen_open);
                    }

                    // 当地址选择框显示时
                    if (address_sll.getVisibility() == View.VISIBLE) {
                        // If the panel is open, the close animation hides everything. Otherwise
                        // only this selector is hidden.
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

                        // The panel slides in only when it was hidden. When switching from the
                        // other selector it is already open and just swaps content.
                        if (screen_mode.getVisibility() == View.GONE) {
                            screen_mode.setVisibility(View.VISIBLE);
                            if (openAnimator != null) {
                                openAnimator.start();
                            }
                        }
                    }
                } else if (v.getId() == type_select_btn.getId()) {
                    // 点击了场馆类型选择器
                    if (address_sll.getVisibility() == View.VISIBLE) {
                        address_sll.setVisibility(View.GONE);
                        address_ic.setVisibility(View.GONE);
                        address_tv.setTextColor(Color.parseColor("#82848B"));
                        address_iv.setImageResource(R.mipmap.icon_screen_open);
                    }

                    // 当场馆类型选择器显示时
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
                            if (openAnimator != null) {
                                openAnimator.start();
                            }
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
                // 点击了地址选择
                if (locationPojo == null)
                    return;
                // Labels were built in the same order as getRes(), so the tapped index maps
                // straight to a list element. Tapping the region already chosen does nothing.
                String newId = locationPojo.getRes().get(index).getId() + "";
                if (!addressid.equals(newId)) {
                    // 点击了地址，记录新地址
                    addressid = locationPojo.getRes().get(index).getId() + "";
                    address_tv.setText(locationPojo.getRes().get(index).getName());
                    clossAllAnime();
                    // autoRefresh fires the refresh listener, which reloads page 1 with the new
                    // addressid.
                    if (replace != null)
                        replace.autoRefresh();
                }
            }
        });

        type_sll.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                // 点击了场馆类型选择
                if (sportClassPojo == null)
                    return;

                // Index 0 is the label prepended by getSportClass, not an element of getRes().
                if (index == 0) {
                    // 切换到全部
                    if (typeid.equals("-1"))
                        return;
                    typeid = "-1";
                    type_tv.setText("不限类型");
                    clossAllAnime();
                    replace.autoRefresh();
                    return;
                } else {
                    // Shifts past the prepended label: tapping label 3 reads getRes().get(2).
                    index -= 1;
                    String newId = sportClassPojo.getRes().get(index).getId() + "";
                    if (!newId.equals(typeid)) {
                        // 点击了类型，找到了类型，且该类型不同于之前的
                        typeid = sportClassPojo.getRes().get(index).getId() + "";
                        type_tv.setText(sportClassPojo.getRes().get(index).getName());
                        replace.autoRefresh();
                        clossAllAnime();
                    }
                }
            }
        });

        type_select_btn.setOnClickListener(lis2);
        address_select_btn.setOnClickListener(lis2);
        close_bg.setOnClickListener(lis2);
        select_mode_bg.setOnClickListener(lis2);
    }

    /**
     * Collapses the panel with the slide-up animation, and clossAll runs from its end callback.
     * Taps while it is running are ignored by the isStarted check. If starting throws, the views
     * are hidden at once.
     */
    private void clossAllAnime() {
        if (closeAnimator == null) {
            clossAll();
        } else
            try {
                if (!closeAnimator.isStarted()) {
                    closeAnimator.start();
                }
            } catch (Exception e) {
                clossAll();
            }
    }

    /**
     * Resets both header buttons to the open icon and inactive color, then hides the panel, both
     * selectors and both indicators. The chosen ids are left unchanged.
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
     * Posts the current page and filters. Success replaces or appends adapter data, and onFinish
     * ends the loading, refresh and load-more states.
     */
    private void getStadiums() {
        Map<String, String> params = new HashMap<>();
        // Coordinates come from Hawk and fall back to fixed values when none are stored.
        params.put("lng", Hawk.get("lng", "117.719731"));
        params.put("lat", Hawk.get("lat", "39.011042"));
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        params.put("regionid", addressid);
        // An empty sportclass is sent when no type is chosen.
        if (!typeid.equals("-1")) {
            params.put("sportclass", typeid + "");
        } else {
            params.put("sportclass", "");
        }

        OkGo.<String>post(API.apiStadiums)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        StadiumsPojo pojo = JSON.parseObject(response.body(), StadiumsPojo.class);
                        // A non-200 code only shows the server message, and the list keeps its
                        // previous contents.
                        if (pojo.getCode().equals("200")) {
                            if (pojo.getRes() != null) {
                                if (page == 1)
                                    adapter.upDate(pojo.getRes());
                                else
                                    adapter.addDate(pojo.getRes());
                            } else {
                                // A page-1 response with null res clears the list, so results from
                                // the previous filters do not remain.
                                if (page == 1)
                                    adapter.upDate(new ArrayList<>());
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // HTTP 500 shows the server-error text. Any other failure shows the
                        // network-error text.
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
                            // The empty view appears whenever the adapter ends with no items,
                            // whether from an empty result or a failed request.
                            empty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                        }

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open filter panel. Only a back press with the panel closed
        // leaves the screen.
        if (screen_mode.getVisibility() == View.VISIBLE) {
            clossAllAnime();
        } else {
            super.onBackPressed();
        }
    }

    /*
 * 获取所在地址列表
 * */
    private void getLocation() {
        HashMap<String, String> params = new HashMap<>();
        // The request is built by the BaseApiPostUtils helper, and an empty body is ignored.
        BaseApiPostUtils.getLocation(getContext(), params,
                new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            if (MyTextUtils.isEmpty(response.body()))
                                return;
                                // The field is replaced before the code check, so the label
                                // listener always reads the latest parsed response.
                                locationPojo = JSON.parseObject(response.body(), LocationPojo.class);
                            if (locationPojo.getCode().equals("200")) {
                                ArrayList<String> label = new ArrayList<>();
                                for (LocationPojo.ResBean pojo : locationPojo.getRes()) {
                                    label.add(pojo.getName());
                                }
                                // Label order matches getRes(), which the label click listener
                                // relies on.
                                address_sll.setLabels(label);

                                // Reselects the label whose name equals the stored region name by
                                // tapping the LinearLayout inside its RelativeLayout child. If
                                // that tap reaches the label listener and the id equals addressid,
                                // no refresh happens.
                                String name = Hawk.get("address", "滨海新区");
                                for (int i = 0; i < label.size(); i++) {
                                    if (label.get(i).equals(name)) {
                                        LinearLayout linear = (LinearLayout) ((RelativeLayout) address_sll.getChildAt(i)).getChildAt(0);
                                        linear.performClick();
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

    /*
     * 获取所在场馆类型列表
     * */
    private void getSportClass() {
        Map<String, String> params = new HashMap<>();
        OkGo.<String>post(API.appgetstadiumsportclass)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        if (MyTextUtils.isEmpty(response.body()))
                            return;
                        sportClassPojo = JSON.parseObject(response.body(), StadiumsSelectItemPojo.class);
                        if (sportClassPojo.getCode().equals("200")) {
                            List<String> label = new ArrayList<>();
                            // The prepended label stands for no filter, and typeid is reset to
                            // match it.
                            label.add("不限类型");
                            typeid = "-1";
                            for (SportClassPojo.ResBean pojo : sportClassPojo.getRes()) {
                                label.add(pojo.getName());
                            }
                            type_sll.setLabels(label);
                            // The label list always holds at least the prepended entry, so the
                            // first label is tapped. Because typeid was just set to "-1", the
                            // label-0 handler returns early if the tap reaches it.
                            if (label.size() > 0) {
                                try {
                                    LinearLayout linear = (LinearLayout) ((RelativeLayout) type_sll.getChildAt(0)).getChildAt(0);
                                    linear.performClick();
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

                        // Same error split as the stadium request: 500 shows the server text,
                        // anything else the network text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }
}
