/*
 * Shows a paged, searchable list of match scores, filtered by a group chosen in a top selector. On
 * start, the presenter's overridden upDate runs one of two paths. When isSelectEmpty() is true, it
 * loads match title info from a greenDao cache or from the server. Otherwise it clears the list
 * and calls intoNet. intoNet posts the match id, class id, page and search name. It replaces the
 * adapter data on page 1, appends on later pages, and steps page back on failure. Refresh, search
 * and load-more all share the page counter and end in intoNet, and the empty view is recomputed
 * after every request finishes.
 */
package com.prilatro.main.majorMatchPack.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.MajorBroadcastTitlePojoDao;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.majorMatchPack.Adapter.MajorMatchScoreAdapter;
import com.prilatro.main.majorMatchPack.Boradcast.Orther.MajorBroadcastMainPresenter;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastTitlePojo;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchScorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SelectPack.SelectTopView;
import com.prilatro.myview.Toast;
import com.prilatro.utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MajorMatchScoreActivity extends BaseActivity {


    View linBack;
    SmartRefreshLayout replace;
    View empty;
    TextView empty_title_tv, empty_message_tv;
    RecyclerView sll_recycler,recycler;
    EditText et_search;
    SelectTopView screen_btn_mode;
    View screen_mode;
    MajorMatchScoreAdapter adapter;
    MajorBroadcastMainPresenter presenter;

    /**
     * One-based page number sent as pageNumber. New queries set it to 1, load-more increments it
     * first, and a failed later page decrements it so the next load-more asks for the same page
     * again.
     */
    int page;
    int size;
    int select_height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojor_match_score);
        intoView();
        intoDate();
        intoLisener();
        // The first load passes isCache true, so a saved title row can be used instead of a
        // request. It runs last because upDate reads presenter, adapter and empty, which intoView
        // and intoDate set up.
        presenter.upDate(true);
    }

    private void intoView() {
        linBack=findViewById(R.id.back);
        replace=findViewById(R.id.replace);
        empty=findViewById(R.id.empty_f);
        sll_recycler=findViewById(R.id.sll_recycler);
        recycler=findViewById(R.id.recycler);
        et_search=findViewById(R.id.et_search);
        screen_btn_mode=findViewById(R.id.screen_btn_mode);
        screen_mode=findViewById(R.id.screen_mode);
        // A quarter of the display height is the drop distance given to bindBottom for the
        // screen_mode panel; for example, a 2400 px tall display gives 600.
        select_height = getWindow().getWindowManager().getDefaultDisplay().getHeight() / 4;
        screen_mode = findViewById(R.id.screen_mode);
        select_height = getWindow().getWindowManager().getDefaultDisplay().getHeight() / 4;
        screen_btn_mode.bindBottom(screen_mode,select_height);
        findViewById(R.id.select_mode_f).setBackgroundColor(Color.parseColor("#F8F9FC"));

        empty_title_tv=empty.findViewById(R.id.title_tv);
        empty_title_tv.setVisibility(View.VISIBLE);
        empty_message_tv=empty.findViewById(R.id.message_tv);
    }


    private void intoDate() {
        // Anonymous subclass whose upDate reaches the activity's fields through the outer
        // instance. It must be assigned before onCreate calls upDate.
        presenter=new MajorBroadcastMainPresenter(this){
            @Override
            public void upDate(boolean isCache) {
                // Every upDate, including pull-to-refresh, restarts paging at the first page.
                MajorMatchScoreActivity.this.page=1;
                if (MajorMatchScoreActivity.this.presenter.isSelectEmpty()){

                    Map<String,String> p=new HashMap<>();
                    p.put("majormatchid",MajorMatchScoreActivity.this.presenter.getMajormatchid());

                    List<MajorBroadcastTitlePojo> pojos = BaseApplication.getmDaoSession().getMajorBroadcastTitlePojoDao().queryBuilder()
                            .where(MajorBroadcastTitlePojoDao.Properties.MajorMatchId.eq(MajorMatchScoreActivity.this.presenter. getMajormatchid())).list();
                    // The cached title is used only when all of these hold: isCache is true, at
                    // least one row exists for this match, its cache time is set, and CacheUtils
                    // reports it not expired. Any other case requests the title from the server
                    // through the presenter's callback.
                    if (isCache && pojos != null && pojos.size() > 0 && pojos.get(0).getCacheTimePojo() != null && !CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getMajorBroadcastTitlePojoDao(), pojos.get(0).getCacheTimePojo().getCacheTime(), pojos.get(0))) {
                        MajorMatchScoreActivity.this.presenter.loadTitlePojo(pojos.get(0), false);
                    }else {
                        OkGo.<String>post(API.appGetMajorMatchInfo)
                                .tag(this)
                                .params(p)
                                .execute(MajorMatchScoreActivity.this.presenter.getMyTitleStringCallback());
                    }


                } else {
                    // The list is cleared and the empty view hidden before new scores are
                    // requested, so stale rows are never shown during the request.
                    MajorMatchScoreActivity.this.adapter.update(new ArrayList<>());
                    if (MajorMatchScoreActivity.this.empty!=null){
                        MajorMatchScoreActivity.this.empty.setVisibility(View.GONE);
                    }
                    MajorMatchScoreActivity.this.intoNet();
                }
            }
        };

        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));

        page=1;
        // Twenty rows are asked for per request, sent as pageCount.
        size=20;
        adapter = new MajorMatchScoreAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // The presenter wires the selector button to sll_recycler, which holds the group choices.
        presenter.setScreenBtn(screen_btn_mode,sll_recycler);
    }

    private void showEmpty(){
        try{
            // The empty view appears only when the adapter holds no rows. With a group selected,
            // it says there is no content and suggests checking the network or refreshing. Without
            // one, it asks the user to pick a group first.
            if (adapter.getItemCount()==0){

                empty.setVisibility(View.VISIBLE);

                empty_title_tv.setText(presenter.isSelect()?"暂无内容":"请先选择分组");
                empty_message_tv.setText(presenter.isSelect()?"请您检查网络或下拉刷新页面":"选择分组后才可以查询成绩");
            }else {
                empty.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setSingleLine(true);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search action, or, when a key event comes with the call, on
                // action 1 (KeyEvent.ACTION_UP). Returning true consumes every editor action,
                // search or not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && 1 == event.getAction())) {
                    page=1;
                    showLoading();
                    intoNet();
                }
                return true;
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh passes false, so the cached title is skipped and fetched again.
                presenter.upDate(false);
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more needs a selected group. Otherwise a toast asks the user to pick
                // one, and both indicators and the loading dialog are stopped so the footer does
                // not keep spinning.
                if (!presenter.isSelectEmpty()&&presenter.isSelect()){
                    page++;
                    intoNet();
                }else {
                    com.prilatro.myview.Toast.makeText(getActivity(), "请先选择分组", com.prilatro.myview.Toast.LENGTH_SHORT).show();
                    replace.finishLoadMore();
                    replace.finishRefresh();
                    dismissLoading();
                }
            }
        });
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page=1;
                showLoading();
                intoNet();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard when the page leaves the foreground.
        CommonUtils.hideKeyboard(getActivity());
    }

    private void intoNet() {
        // With no class id, no request is sent. Loading stops, the list is cleared, and showEmpty
        // displays the pick-a-group prompt.
        if (MyTextUtils.isEmpty(presenter.getClassId())){
            dismissLoading();
            try{
                replace.finishRefresh();
                replace.finishLoadMore();
            }catch (Exception e){

            }
            adapter.update(new ArrayList<>());
            showEmpty();
            return;
        }
        CommonUtils.hideKeyboard(getActivity());
        Map<String,String> p=new HashMap<>();
        p.put("majormatchid",presenter.getMajormatchid());
        p.put("classproject",presenter.getClassId());
        p.put("pageNumber",""+page);
        p.put("pageCount",""+size);
        // The name filter is the raw search box text and may be empty.
        p.put("name",et_search.getText().toString());
        OkGo.<String>post(API.appGetMajorMatchScoreList)
                .tag(this)
                .params(p)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MajorMatchScorePojo baseBean= JSON.parseObject(response.body(),MajorMatchScorePojo.class);
                        // Only a "200" code counts as success. Page 1 replaces the rows, and any
                        // later page appends to them.
                        if ("200".equals(baseBean.getCode())){
                            if (page==1){
                                adapter.update(baseBean.getRes());
                            }else {
                                adapter.addDate(baseBean.getRes());
                            }
                        }else {
                            // A rejected later page is undone so page keeps pointing at the last
                            // page that loaded; page 1 never drops below 1.
                            if (page>1) page--;
                            Toast.makeText(getContext(), ""+baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page>1) page--;
                        // HTTP 500 shows the server-error text, and any other failure shows the
                        // network-error text.
                        if (response.code()==500){
                            Toast.makeText(getContext(), ""+getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(), ""+getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                        try{
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        }catch (Exception e){

                        }
                        showEmpty();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // If a selector tab is open (index not -1), back closes it; otherwise the activity
        // finishes normally.
        if (screen_btn_mode!=null&&screen_btn_mode.getSelectTopAdapter().getNowSelectIndex()!=-1){
            screen_btn_mode.closeAllAnime();
        }else {
            super.onBackPressed();
        }
    }


    @Override
    public String getActivityName() {
        return "专业赛事成绩查询页面";
    }
}
