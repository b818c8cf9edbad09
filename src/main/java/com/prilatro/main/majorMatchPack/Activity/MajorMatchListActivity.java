/*
 * Shows a paged list of matches that the user narrows with three dropdown filters: year, category
 * and status. onCreate finds the views, sets up the adapter and listeners, then loads the filter
 * dictionary, from the local DAO cache or from the server. It then asks the server for page 1. The
 * dictionary is shared state between two methods: loadTopPojo builds the filter options with an
 * "unlimited" entry at index 0, and getStadiums turns a chosen index back into dictionary entry
 * index - 1. Every list request ends in onFinish, which stops the loading and refresh indicators,
 * toggles the empty view, and shows an ad dialog the first time only.
 */
package com.prilatro.main.majorMatchPack.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.majorMatchPack.Adapter.FindMajorMatchAdapter;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchListPojo;
import com.prilatro.main.majorMatchPack.Pojo.MajorSportClassPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SelectPack.OnSelectTopSelectLisenet;
import com.prilatro.myview.SelectPack.SelectItemObject;
import com.prilatro.myview.SelectPack.SelectTopAdapter;
import com.prilatro.myview.SelectPack.SelectTopView;
import com.prilatro.utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专业赛事列表页
 */
public class MajorMatchListActivity extends BaseActivity {
    RecyclerView recycler;
    SmartRefreshLayout replace;
    /**
     * 1-based page number sent as pageNumber. When it is 1 the response replaces the adapter
     * contents; any other value appends to them.
     */
    int page;
    FindMajorMatchAdapter adapter;
    View linBack;
    int size;
    StackLabel sll;
    View empty;
    /**
     * Filter dictionary filled by getSportClass, from the cache or the server. While it is null,
     * any non-zero filter selection throws inside getStadiums and falls back to an empty
     * parameter.
     */
    MajorSportClassPojo sportClassPojo;
    SelectTopView screen_btn_mode;
    View screen_mode;
    /**
     * A quarter of the display height in pixels, passed to bindBottom with screen_mode; a 1920 px
     * display gives 480.
     */
    int select_height;
    /**
     * Stays true until the first list request finishes, so the ad dialog appears once per activity
     * instance.
     */
    boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojor_match_list);
        // intoView must run first because intoDate and intoLisener use the views it finds.
        // intoLisener adds three empty option arrays before getSportClass runs, and a valid cache
        // can replace them at once through loadTopPojo.
        intoView();
        intoDate();
        intoLisener();
        getSportClass();
        page = 1;
        getStadiums();
        // showLoading is called after the request starts; onFinish of that request dismisses it.
        showLoading();
    }

    private void intoView() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        linBack = findViewById(R.id.linBack);
        sll = (StackLabel) findViewById(R.id.sll);
        empty = findViewById(R.id.empty);
        screen_btn_mode = (SelectTopView) findViewById(R.id.screen_btn_mode);
        screen_mode = findViewById(R.id.screen_mode);
        select_height = getWindow().getWindowManager().getDefaultDisplay().getHeight() / 4;
        screen_btn_mode.bindBottom(screen_mode, select_height);
        // A layout without title_tv makes the cast or setText throw, and the exception is
        // swallowed so the screen still opens.
        try {
            ((TextView) findViewById(R.id.title_tv)).setText("专业赛事");
        } catch (Exception ignored) {
        }
    }

    private void intoDate() {
        isFirst = true;
        page = 1;
        size = 20;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        adapter = new FindMajorMatchAdapter(getActivity(), R.layout.item_main_match_message, new ArrayList<>());
        recycler.setAdapter(adapter);
        // Caps the list's fling speed at 7000 through the shared helper.
        Utils.setMaxFlingVelocity(recycler, 7000);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An option array of length 1 or less means the dictionary never loaded: length 0
                // is the empty placeholder, and length 1 holds only the "unlimited" label. In that
                // case the dictionary is fetched again, then page 1 is reloaded.
                if (screen_btn_mode.getSllItems().get(0).length <= 1 || screen_btn_mode.getSllItems().get(1).length <= 1 || screen_btn_mode.getSllItems().get(2).length <= 1) {
                    getSportClass();
                }
                page = 1;
                getStadiums();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The search button opens FindMajorMatchActivity, a separate screen, instead of filtering
        // this list.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FindMajorMatchActivity.class);
                startActivity(intent);
            }
        };
        findViewById(R.id.search_btn2).setOnClickListener(onClickListener);
        //状态指示栏监听
        screen_btn_mode.bindStackLabel(sll, new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                // Any label click reloads from page 1. getStadiums reads the current selections
                // itself, so the clicked index and text are not used here.
                showLoading();
                page = 1;
                getStadiums();
            }
        }, false, true);
        screen_btn_mode.setOnSelectTopSelectLisenet(new OnSelectTopSelectLisenet() {
            @Override
            public void onItemClick(SelectTopAdapter adapter, int monPosition) {
            }

            @Override
            public void onSelectModeShow() {
            }

            @Override
            public void onSelectModeHide() {
            }
        });
        // These three empty placeholders make getSllItems().get(0..2) in the refresh check valid
        // before the dictionary arrives. loadTopPojo replaces them.
        screen_btn_mode.getSllItems().add(new String[]{});
        screen_btn_mode.getSllItems().add(new String[]{});
        screen_btn_mode.getSllItems().add(new String[]{});
    }

    /**
     * Builds the POST parameters from the paging fields and the three filter selections, then
     * loads the list. Each filter is resolved in its own try block, so a failure in one does not
     * reset the others.
     */
    private void getStadiums() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "" + page);
        map.put("pageCount", "" + size);
        map.put("name", "");
        try {
            // Index 0 is the "unlimited" option and sends an empty years value. Index i sends
            // years.get(i - 1) because loadTopPojo shifted every entry by one. For example, with
            // years [a, b] the options are [unlimited, a, b], and picking index 2 sends b. A
            // missing selection, a null dictionary or an out-of-range index all fall back to "".
            SelectItemObject selectItemObject = screen_btn_mode.getBindItemSelect().get(0);
            if (selectItemObject != null) {
                int index = selectItemObject.getIndex();
                if (index != 0) {
                    //0位置是不限
                    map.put("years", MyTextUtils.getNotNullString(sportClassPojo.getRes().getYears().get(index - 1)));
                } else {
                    map.put("years", "");
                }
            } else {
                map.put("years", "");
            }
        } catch (Exception e) {
            map.put("years", "");
        }
        try {
            // The category option shows a majortype name, but the parameter sent is that entry's
            // id, found with the same index - 1 shift.
            SelectItemObject selectItemObject = screen_btn_mode.getBindItemSelect().get(1);
            if (selectItemObject != null) {
                int index = selectItemObject.getIndex();
                if (index != 0) {
                    //0位置是不限
                    map.put("classid", MyTextUtils.getNotNullString(sportClassPojo.getRes().getMajortype().get(index - 1).getId()));
                } else {
                    map.put("classid", "");
                }
            } else {
                map.put("classid", "");
            }
        } catch (Exception e) {
            map.put("classid", "");
        }
        try {
            // The status value is the status string itself, using the same index - 1 mapping as
            // years.
            SelectItemObject selectItemObject = screen_btn_mode.getBindItemSelect().get(2);
            if (selectItemObject != null) {
                int index = selectItemObject.getIndex();
                if (index != 0) {
                    //0位置是不限
                    map.put("statusname", MyTextUtils.getNotNullString(sportClassPojo.getRes().getStatus().get(index - 1)));
                } else {
                    map.put("statusname", "");
                }
            } else {
                map.put("statusname", "");
            }
        } catch (Exception e) {
            map.put("statusname", "");
        }
        PostRequest postRequest = OkGo.post(API.getMajorMatchList).tag(this);
        postRequest.params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // On code "200", a non-null res replaces the list on page 1 and is appended on
                // later pages. A null res clears the list only on page 1. Any other code shows the
                // server's msg as a toast.
                MajorMatchListPojo majorMatchListPojo = JSON.parseObject(response.body(), MajorMatchListPojo.class);
                if (majorMatchListPojo.getCode().equals("200")) {
                    if (majorMatchListPojo.getRes() != null) {
                        if (majorMatchListPojo.getRes() != null) {
                            if (page == 1) {
                                adapter.upDate(majorMatchListPojo.getRes());
                            } else {
                                adapter.addDate(majorMatchListPojo.getRes());
                            }
                        }
                    } else {
                        if (page == 1) {
                            adapter.upDate(new ArrayList<>());
                        }
                    }
                } else {
                    Toast.makeText(getContext(), majorMatchListPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server error string; every other failure shows the network
                // error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error. It stops the refresh and load-more
                // indicators and shows the empty view whenever the adapter holds no items.
                // Exceptions in this block are ignored.
                try {
                    dismissLoading();
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    empty.setVisibility((adapter.getItemCount() > 0) ? View.GONE : View.VISIBLE);
                } catch (Exception ignored) {
                }
                //弹出广告
                if (isFirst) {
                    isFirst = false;
                    // The dialog is triggered only by the first finished request, whether that
                    // request succeeded or failed.
                    showAdvertisementDialog("16");
                }
            }
        });
    }

    //返回按钮点击监听
    @Override
    public void onBackPressed() {
        // An index other than -1 means a dropdown panel is open. Back then closes it, and the
        // activity stays.
        if (screen_btn_mode != null && (screen_btn_mode.getSelectTopAdapter().getNowSelectIndex() != -1)) {
            screen_btn_mode.closeAllAnime();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads the filter dictionary. It uses the first cached DAO row when that row has res, has a
     * cache time, and CacheUtils does not judge it expired. Otherwise, or if reading the cache
     * throws, it posts to the dictionary endpoint with no parameters.
     */
    private void getSportClass() {
        Map<String, String> map = new HashMap<>();
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // An empty body returns silently: no toast and no options update.
                    if (MyTextUtils.isEmpty(response.body())) {
                        return;
                    }
                    sportClassPojo = JSON.parseObject(response.body(), MajorSportClassPojo.class);
                    if (sportClassPojo.getCode().equals("200")) {
                        // A code "200" response is stamped with the current time and inserted into
                        // the DAO, so later calls within the cache window skip the network.
                        BaseCacheTimePojo baseCacheTimePojo = new BaseCacheTimePojo();
                        baseCacheTimePojo.setCacheTime(System.currentTimeMillis());
                        //储存缓存数据
                        sportClassPojo.setCacheTimePojo(baseCacheTimePojo);
                        BaseApplication
                                .getmDaoSession()
                                .getMajorSportClassPojoDao()
                                .insert(sportClassPojo);
                        loadTopPojo(sportClassPojo);
                    } else {
                        Toast.makeText(getContext(), sportClassPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse or database failure is routed to onError, so the user sees the same
                    // toast as for an HTTP failure.
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        };
        try {
            List<MajorSportClassPojo> list = BaseApplication
                    .getmDaoSession()
                    .getMajorSportClassPojoDao()
                    .queryBuilder()
                    .list();
            // Only the first row returned by the query is checked, and the same row is passed to
            // CacheUtils together with its stored cache time.
            if (list != null && list.size() > 0 && list.get(0).getRes() != null && list.get(0).getCacheTimePojo() != null && !CacheUtils.isClearHourCacheDao(BaseApplication
                    .getmDaoSession()
                    .getMajorSportClassPojoDao(), list.get(0).getCacheTimePojo().getCacheTime(), list.get(0))) {
                sportClassPojo = list.get(0);
                loadTopPojo(sportClassPojo);
            } else {
                PostRequest postRequest = OkGo.post(API.appGetMajorMatchListDictionaries).tag(getActivity());
                postRequest.params(map).execute(callback);
            }
        } catch (Exception e) {
            PostRequest postRequest = OkGo.post(API.appGetMajorMatchListDictionaries).tag(getActivity());
            postRequest.params(map).execute(callback);
        }
    }

    /**
     * Builds each option array one entry longer than its dictionary list, with index 0 holding the
     * "unlimited" label. A majortype list of 3 entries, for example, gives items2 a length of 4.
     * Entries pass through getNotNullString before display.
     */
    private void loadTopPojo(MajorSportClassPojo sportClassPojo) {
        String[] items1 = new String[sportClassPojo.getRes().getYears().size() + 1];
        String[] items2 = new String[sportClassPojo.getRes().getMajortype().size() + 1];
        String[] items3 = new String[sportClassPojo.getRes().getStatus().size() + 1];
        items1[0] = "不限年份";
        items2[0] = "不限分类";
        items3[0] = "不限状态";
        for (int i = 0; i < sportClassPojo.getRes().getYears().size(); i++) {
            items1[i + 1] = MyTextUtils.getNotNullString(sportClassPojo.getRes().getYears().get(i));
        }
        for (int i = 0; i < sportClassPojo.getRes().getMajortype().size(); i++) {
            items2[i + 1] = MyTextUtils.getNotNullString(sportClassPojo.getRes().getMajortype().get(i).getName());
        }
        for (int i = 0; i < sportClassPojo.getRes().getStatus().size(); i++) {
            items3[i + 1] = MyTextUtils.getNotNullString(sportClassPojo.getRes().getStatus().get(i));
        }
        // Clearing first keeps exactly three arrays, in the order year, category, status, which is
        // the order getStadiums reads with get(0), get(1) and get(2).
        screen_btn_mode.getSllItems().clear();
        screen_btn_mode.getSllItems().add(items1);
        screen_btn_mode.getSllItems().add(items2);
        screen_btn_mode.getSllItems().add(items3);
    }

    @Override
    public String getActivityName() {
        // The display name BaseActivity asks for, matching the screen title's wording.
        return "专业赛事列表页";
    }
}
