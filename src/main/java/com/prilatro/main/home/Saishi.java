/*
 * Shows a paged, filterable list of matches from the server, with pull-to-refresh and load-more.
 * onCreate sets up the views, adapter and listeners, then requests the sport categories and the
 * first page. getStadiums builds POST parameters from the three filter rows and the shared page
 * and size counters. A request sequence number lets only the newest response change the adapter:
 * page 1 replaces the list and later pages append to it. getSportClass fills filter row 0 with
 * category names, and getStadiums maps a selected index back into the same sportClassPojo list.
 */
package com.prilatro.main.home;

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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.match.AllShaishiAdapter;
import com.prilatro.main.match.FindMatchActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SelectPack.OnSelectTopSelectLisenet;
import com.prilatro.myview.SelectPack.SelectItemObject;
import com.prilatro.myview.SelectPack.SelectTopAdapter;
import com.prilatro.myview.SelectPack.SelectTopView;
import com.prilatro.pojo.SaishiPojo;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Saishi extends BaseActivity {

    View linBack;
    RecyclerView recycler;
    StackLabel sll;
    View empty;
    View screen_mode;
    SelectTopView screen_btn_mode;
    SmartRefreshLayout replace;
    /**
     * page is the 1-based page to request, size is the number of rows per page, and requestSeq
     * goes up on each getStadiums call so a response can tell whether it is still the newest.
     */
    int page, size, requestSeq;
    /**
     * Height of the filter drop-down panel, a quarter of the display height; for example, a 1920
     * px display gives 480.
     */
    int select_height;

    AllShaishiAdapter adapter;
    SportClassPojo sportClassPojo;
    /**
     * True until the first list request finishes, so the advertisement dialog opens only once.
     */
    boolean isFirst;

    /**
     * getSportClass is asynchronous, so the first getStadiums usually runs before categories
     * arrive; row 0 then still has index 0, which sends no category filter and needs no lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list);
        intoView();
        intoDate();
        intoLisener();
        getSportClass();
        page = 1;
        getStadiums();
        showLoading();
    }

    private void intoView() {
        recycler = findViewById(R.id.recycler);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        linBack = findViewById(R.id.linBack);

        sll = (StackLabel) findViewById(R.id.sll);
        empty = findViewById(R.id.empty);
        screen_btn_mode = (SelectTopView) findViewById(R.id.screen_btn_mode);
        screen_mode = findViewById(R.id.screen_mode);

        select_height = getWindow().getWindowManager().getDefaultDisplay().getHeight() / 4;
        screen_btn_mode.bindBottom(screen_mode, select_height);
    }

    private void intoDate() {
        Intent intent = getIntent();
        // Sets the title from the intent's "title" extra, passing a second string as the fallback
        // to MyTextUtils; any exception is swallowed and the layout's title stays.
        try {
            ((TextView) findViewById(R.id.title_tv)).setText(MyTextUtils.getNotNullString(intent.getStringExtra("title"), "热门赛事"));
        } catch (Exception e) {
        }
        isFirst = true;
        page = 1;
        size = 20;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        // The adapter starts empty, and getStadiums responses later fill it through upDate or
        // addDate.
        adapter = new AllShaishiAdapter(getActivity(), R.layout.item_main_match_message, new ArrayList<>(), 1);
        recycler.setAdapter(adapter);
        // Caps fling speed at 7000 through the swipeback Utils helper.
        Utils.setMaxFlingVelocity(recycler, 7000);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Row 0 holds only its placeholder (length 1) until getSportClass succeeds, so a
                // pull-to-refresh retries loading the categories.
                if (screen_btn_mode.getSllItems().get(0).length <= 1) {
                    getSportClass();
                }
                // Refresh always asks for page 1, whose response replaces the whole list.
                page = 1;
                getStadiums();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // getStadiums keeps the page of each request, so its response chooses between
                // append and replace.
                page++;
                getStadiums();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        View.OnClickListener searchClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FindMatchActivity.class);
                startActivity(intent);
            }
        };
        findViewById(R.id.search_btn2).setOnClickListener(searchClick);

        screen_btn_mode.setOnSelectTopSelectLisenet(new OnSelectTopSelectLisenet() {
            @Override
            public void onItemClick(SelectTopAdapter selectTopAdapter, int topPos) {

            }

            @Override
            public void onSelectModeShow() {
            }

            @Override
            public void onSelectModeHide() {
            }
        });
        // Any label click reloads from page 1 with the loading indicator, so the list is rebuilt
        // under the new filters.
        screen_btn_mode.bindStackLabel(sll, new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                showLoading();
                page = 1;
                getStadiums();
            }
        }, false, true);
        // The rows must stay in this order: getStadiums reads selections 0, 1 and 2, and
        // getSportClass overwrites row 0. Index 0 in every row is the "all" entry and adds no
        // parameter.
        screen_btn_mode.getSllItems().add(new String[]{"所有项目"});
        screen_btn_mode.getSllItems().add(new String[]{"所有类型", "线上赛", "线下赛"});
        screen_btn_mode.getSllItems().add(new String[]{"全部状态", "报名中", "已结束"});

    }

    /**
     * 获取赛事列表
     */
    private void getStadiums() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        try {
            // Index i above 0 maps to category i-1, because row 0 keeps its placeholder at index
            // 0. For example, index 2 sends the id of the second category. If categories are not
            // loaded yet, the exception is swallowed and no category is sent.
            SelectItemObject selectItemObject = screen_btn_mode.getBindItemSelect().get(0);
            if (selectItemObject != null) {
                int select0 = selectItemObject.getIndex();
                if (select0 != 0) {
                    params.put("classparentid", sportClassPojo.getRes().get(select0 - 1).getId() + "");
                }
            }
        }catch (Exception e){}
        try {
            SelectItemObject selectItemObject = screen_btn_mode.getBindItemSelect().get(1);
            if (selectItemObject != null) {
                int select1 = selectItemObject.getIndex();
                if (select1 != 0) {
                    // type and reportFlag carry the raw option index, so the second option sends
                    // "1" and the third sends "2".
                    params.put("type", select1 + "");
                }
            }
        }catch (Exception e){}
        try {
            SelectItemObject selectItemObject = screen_btn_mode.getBindItemSelect().get(2);
            if (selectItemObject != null) {
                int select2 = selectItemObject.getIndex();
                if (select2 != 0) {
                    params.put("reportFlag", select2 + "");
                }
            }
        }catch (Exception e){}
        PostRequest postRequest = OkGo.post(API.apiSaishi);
        // Both values are captured per request. The response uses reqPage to choose between
        // replace and append, even if page has changed since.
        final int reqPage = page;
        final int seq = ++requestSeq;
        // Tags the request with this activity, so OkGo can cancel it by that tag.
        postRequest.tag(this);
        postRequest.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Stale responses are dropped. If a filter change starts a page-1 request while
                // page 3 is loading, the page-3 result has an older seq and is ignored. onFinish
                // still runs for it.
                if (seq != requestSeq) return;
                SaishiPojo saishiPojo = JSON.parseObject(response.body(), SaishiPojo.class);
                if (saishiPojo.getCode().equals("200")) {
                    if (saishiPojo.getRes() != null && saishiPojo.getRes() != null) {
                        if (reqPage == 1) {
                            adapter.upDate(saishiPojo.getRes());
                        } else {
                            adapter.addDate(saishiPojo.getRes());
                        }
                    } else {
                        // An empty result clears the list only for page 1; on later pages the
                        // loaded items stay.
                        if (reqPage == 1) {
                            adapter.upDate(new ArrayList<>());
                        }
                    }
                } else {
                    // A non-200 code rolls the page back so the next load-more asks for the same
                    // page again. For example, page 3 fails, page becomes 2, and the next
                    // load-more requests 3.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), "" + saishiPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The rollback applies only to the newest request, so a late failure cannot undo
                // the page of a newer one.
                if (seq == requestSeq && page > 1) {
                    page--;
                }
                // A 500 shows the server-error text, and every other error shows the network-error
                // text.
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
                } catch (Exception e) {
                }
                if (isFirst) {//第一次打开，显示广告弹窗
                    isFirst = false;
                    showAdvertisementDialog("16");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (screen_btn_mode != null && screen_btn_mode.getSelectTopAdapter().getNowSelectIndex() != -1) {
            screen_btn_mode.closeAllAnime();
        } else {
            super.onBackPressed();
        }
    }

    private void getSportClass() {
        HashMap<String, String> params = new HashMap<>();
        BaseApiPostUtils.getMatchClass(getContext(), params, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body keeps the previous categories and row 0 unchanged.
                if (MyTextUtils.isEmpty(response.body())) return;
                sportClassPojo = JSON.parseObject(response.body(), SportClassPojo.class);
                if (sportClassPojo.getCode().equals("200")) {
                    // The array is one longer than the category list to hold the placeholder; for
                    // example, 3 categories give 4 entries.
                    String[] groupAs = new String[(sportClassPojo.getRes() == null ? 0 : sportClassPojo.getRes().size()) + 1];
                    groupAs[0] = "所有项目";
                    if (sportClassPojo.getRes() != null && sportClassPojo.getRes().size() > 0) {
                        for (int i = 0; i < sportClassPojo.getRes().size(); i++) {
                            groupAs[i + 1] = sportClassPojo.getRes().get(i).getName();
                        }
                    }
                    // Replaces row 0 of the filter, so getStadiums now resolves indexes against
                    // this same sportClassPojo.
                    screen_btn_mode.getSllItems().set(0, groupAs);
                } else {
                    Toast.makeText(getContext(), "" + sportClassPojo.getMsg(), Toast.LENGTH_SHORT).show();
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
        });
    }

    @Override
    public String getActivityName() {
        return "全部赛事列表页";
    }
}
