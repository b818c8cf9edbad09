/*
 * Shows a venue-booking screen: a pull-to-refresh list whose first two rows are a banner binder
 * and a "推荐场馆" title binder, followed by one row per venue from the server. On creation, and again
 * on each pull-to-refresh, it gets the device location, stores latitude and longitude in Hawk, and
 * calls intoNet. intoNet posts those coordinates with a region id read from Hawk. Each successful
 * response builds a new binder list and installs a new HomeMianListAdapter instead of updating the
 * old one. The isFirst flag makes the advertisement dialog appear only after the first request
 * finishes, whether it succeeded or failed.
 */
package com.prilatro.main.stadiumsPack.StadiumsSelectPack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.constant.API;
import com.prilatro.main.newHomeFragmentPack.Adapter.HomeMianListAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.TitleBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack.QuickBuyAndBannerBinderView;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack.StadiumsBinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StadiumsSelectActivity extends BaseActivity {
    LinearLayout linBack;
    SmartRefreshLayout replace;
    /**
     * Created once in intoBinderview and placed at the head of every rebuilt list, so new data
     * reaches it through update() rather than through a new instance.
     */
    QuickBuyAndBannerBinderView bannerBinderView;
    TitleBinderView stadiumsTitleBinder;
    RecyclerView rv;
    Handler handler = new Handler();
    /**
     * Set true in intoDate and cleared by the first onFinish of intoNet, so
     * showAdvertisementDialog runs at most once per activity instance.
     */
    boolean isFirst;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlyreplace);
        // Order matters: intoDate and intoLisener use the views found by intoView, and
        // intoBinderview must run before any intoNet callback, because onSuccess calls update on
        // bannerBinderView and adds both binder fields to the list.
        intoView();
        intoDate();
        intoLisener();

        intoBinderview();

        // Dismissed only in intoNet's onFinish, so the indicator stays up until the first request
        // ends.
        showLoading();
        // Missing permissions are reported in a dialog and a toast, but the location request below
        // starts either way.
        ArrayList<String> strings = getLocationByPermission();
        if (strings.size() > 0) {
            PermissionDialog permissionDialog = new PermissionDialog(this, strings).builder();
            permissionDialog.show();
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
        }
        BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation result) {
                // Coordinates are stored as strings because intoNet reads them back with string
                // defaults.
                Hawk.put("lat", result.getLatitude() + "");
                Hawk.put("lng", result.getLongitude() + "");
                // "4.9E-324" is how Java prints Double.MIN_VALUE; when the latitude has that
                // value, both coordinates are overwritten with the same fixed pair that intoNet
                // uses as its defaults.
                if ((result.getLatitude() + "").equals("4.9E-324")) {
                    Hawk.put("lat", "39.011042");
                    Hawk.put("lng", "117.719731");
                }
                intoNet();
            }
        });

    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        replace = findViewById(R.id.replace);
        rv = findViewById(R.id.rv);
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText("场馆预定");
    }

    private void intoDate() {
        isFirst = true;
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // A placeholder adapter with an empty list; intoBinderview replaces it right after.
        HomeMianListAdapter adapter = new HomeMianListAdapter(getActivity(), new ArrayList<>(), handler);
        rv.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Repeats the startup path: a fresh location, then intoNet, whose onFinish stops
                // the refresh header.
                BDLocationUtil.getLocation(new BDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation result) {
                        Hawk.put("lat", result.getLatitude() + "");
                        Hawk.put("lng", result.getLongitude() + "");
                        if ((result.getLatitude() + "").equals("4.9E-324")) {
                            Hawk.put("lat", "39.011042");
                            Hawk.put("lng", "117.719731");
                        }
                        intoNet();
                    }
                });
            }
        });
    }

    private void intoBinderview() {
        List<BinderView> binderViews = new ArrayList<>();

        bannerBinderView = new QuickBuyAndBannerBinderView();

        // Tapping the title row opens StadiumsReserveListActivity.
        stadiumsTitleBinder = new TitleBinderView("推荐场馆", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), StadiumsReserveListActivity.class));
            }
        });



        addNotiBinderView(binderViews);

        // Until data arrives, the list holds only the banner row and the title row.
        HomeMianListAdapter adapter = new HomeMianListAdapter(getActivity(), binderViews, handler);
        rv.setAdapter(adapter);
    }

    private void intoNet() {
        // Hawk defaults apply only when a key was never stored; for example, if "addressloc" is
        // absent, regionid is sent as "13".
        Map map = new HashMap();
        map.put("lng", Hawk.get("lng", "117.719731"));
        map.put("lat", Hawk.get("lat", "39.011042"));
        map.put("regionid", Hawk.get("addressloc", "13"));

        // tag(this) labels the request with this activity so OkGo can cancel it by that tag.
        OkGo.<String>post(API.getAppStadiumAndBanner)//
                .tag(this)//
                .params(map)//
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        HomeMainPojo homeStadiumsPojo = JSON.parseObject(response.body(), HomeMainPojo.class);
                        // The code is compared as the string "200". Any other value shows the
                        // server's msg and leaves the current list unchanged.
                        if ("200".equals(homeStadiumsPojo.getCode())) {

                            // A new list is built on every success, so repeated refreshes never
                            // duplicate rows.
                            List<BinderView> binderViews = new ArrayList<>();
                            bannerBinderView.update(getActivity(), homeStadiumsPojo.getRes());
                            addNotiBinderView(binderViews);
                            if (homeStadiumsPojo.getRes().getStadiumlist() != null) {
                                for (int i = 0; i < homeStadiumsPojo.getRes().getStadiumlist().size(); i++) {
                                    // The flag is false only for the first venue and true for
                                    // every later one; for example, three venues give false, true,
                                    // true.
                                    StadiumsBinderView stadiumsBinderView = new StadiumsBinderView(homeStadiumsPojo.getRes().getStadiumlist().get(i), i == 0 ? false : true);
                                    binderViews.add(stadiumsBinderView);
                                }
                            }

                            HomeMianListAdapter adapter = new HomeMianListAdapter(getActivity(), binderViews, handler);
                            rv.setAdapter(adapter);
                        } else {
                            Toast.makeText(getContext(), "" +
                                    homeStadiumsPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error text; any other failure shows the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" +
                                    getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" +
                                    getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Any exception from finishRefresh is ignored, so that dismissLoading and
                        // the first-load check below still run.
                        try {
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                        dismissLoading();
                        // Runs on the first completed request whether it succeeded or failed,
                        // because onFinish follows both paths.
                        if (isFirst) {
                            isFirst = false;
                            showAdvertisementDialog("14");
                        }

                    }
                });
    }


    /**
     * Adds the banner first and the title second, so these two rows lead both the initial list and
     * every list rebuilt after a load.
     */
    private void addNotiBinderView(List<BinderView> binderViews) {
        binderViews.add(bannerBinderView);
        binderViews.add(stadiumsTitleBinder);
    }


    @Override
    public String getActivityName() {
        return "场馆列表主页面";
    }
}
