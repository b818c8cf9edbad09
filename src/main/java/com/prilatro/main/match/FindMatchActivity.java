/*
 * Search screen for matches: each search, pull-to-refresh or load-more posts a paged request to
 * API.apiSaishi with the typed title and feeds the result into an AllShaishiAdapter. page and size
 * hold the paging state shared by all three triggers; page 1 replaces the list, higher pages
 * append, and a failed request steps page back by one. onCreate must call loadView, then intoDate,
 * then intoLisener, because the listeners use the views and the adapter created by the first two.
 * After every request, onFinish shows the empty view when no rows remain and stops the refresh and
 * loading indicators.
 */
package com.prilatro.main.match;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SaishiPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FindMatchActivity extends BaseActivity {
    View tvSearch;
    View empty_f;
    View empty_view;
    AllShaishiAdapter mAdapter;
    RecyclerView all_message;
    SmartRefreshLayout replace;
    /**
     * page is the 1-based page number sent as pageNumber, and size is the page length sent as
     * pageCount, set to 10 in intoDate.
     */
    int page, size;
    EditText etSearch;

    View linback;
    InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_match);
        loadView();
        intoDate();
        intoLisener();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        //弹出软键盘并调整空布局位置
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on a Timer 300 ms after onCreate, and any exception here is swallowed, so
                // the keyboard may stay hidden and the padding unchanged.
                try {
                    InputMethodManager inputManager = (InputMethodManager) etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etSearch, 0);
                    // The top padding is the display height over 2 minus half the view's height
                    // once the view has been measured, otherwise the display height over 5. For
                    // example, a 1920 px display with a 400 px view gives 1920/2 - 200 = 760, and
                    // a view that still measures 0 gives 1920/5 - 0 = 384.
                    int s = getWindowManager().getDefaultDisplay().getHeight() / (empty_view.getHeight() > 0 ? 2 : 5) -
                            empty_view.getHeight() / 2;
                    empty_view.setPadding(0, s, 0, 0);
                } catch (Exception e) {
                }
            }
        }, 300);
    }

    private void loadView() {
        linback = findViewById(R.id.linback);
        replace = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        empty_f = findViewById(R.id.empty_f);
        empty_view = findViewById(R.id.empty);
        etSearch = (EditText) findViewById(R.id.etSearch);
        all_message = (RecyclerView) findViewById(R.id.rv);
        all_message.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        tvSearch = findViewById(R.id.tvSearch);
    }

    private void intoDate() {
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        // The adapter starts with an empty list, and rows arrive only after a search, refresh or
        // load-more request.
        mAdapter = new AllShaishiAdapter(getActivity(), R.layout.item_main_match_message, new ArrayList<>(), 1);
        all_message.setAdapter(mAdapter);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        page = 1;
        size = 10;
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so the success branch replaces the list
                // instead of appending to it.
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, and a failed request steps it back.
                page++;
                intoNet();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No request is sent while the field's text counts as empty to
                // MyTextUtils.isEmpty; a toast asks for a search term instead.
                if (MyTextUtils.isEmpty(etSearch.getText().toString()
                )) {
                    Toast.makeText(getContext(), "请输入要搜索的赛事", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    //关闭软键盘
                    Timer timer = new Timer();
                    // The keyboard is hidden 50 ms later on a Timer thread, and errors there are
                    // ignored, so the search goes ahead either way.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                manager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager
                                        .HIDE_NOT_ALWAYS);
                            } catch (Exception e) {
                            }
                        }
                    }, 50);
                } catch (Exception e) {
                }


                // showLoading is paired with dismissLoading in onFinish, which runs after success
                // and after error alike.
                showLoading();
                page = 1;
                intoNet();
            }
        });

        //防止穿透
        empty_f.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //搜索键
        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action, or any key event with ACTION_UP, goes through
                // tvSearch.performClick, so it gets the same empty check and page reset as a tap;
                // the handler returns true and so consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.ACTION_UP == event
                        .getAction())) {
                    tvSearch.performClick();
                }
                return true;
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter's load-more trigger is forwarded to the refresh layout, whose
                // onLoadMore listener advances page and calls intoNet.
                replace.autoLoadMore();
            }
        }, all_message);

    }

    void intoNet() {
        HashMap<String, String> maps = new HashMap<>();
        // All values go as strings, for example pageNumber "2" and pageCount "10"; classid is
        // always an empty string, and title carries the current search text.
        maps.put("pageNumber", page + "");
        maps.put("pageCount", "" + size);
        maps.put("classid", "");
        maps.put("title", "" + MyTextUtils.getNotNullString(etSearch.getText().toString()));
        try {
            CommonUtils.closeSoftKeyboard(etSearch);
        } catch (Exception e) {
        }
        OkGo.<String>post(API.apiSaishi).params(maps).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                SaishiPojo bean = JSON.parseObject(response.body(), SaishiPojo.class);
                // Only code "200" counts as success. A null res becomes an empty list, so on page
                // 1 the adapter is cleared, and on a later page nothing is appended.
                if (bean.getCode().equals("200")) {
                    if (bean.getRes() == null) bean.setRes(new ArrayList<SaishiPojo.ResBean>());
                    if (page == 1) {
                        mAdapter.upDate(bean.getRes());
                    } else {
                        mAdapter.addDate(bean.getRes());
                    }

                } else {
                    // A non-200 code steps page back just as onError does. For example, a failed
                    // page 3 leaves page at 2, so the next load-more asks for page 3 again; page 1
                    // is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                try {
                    // HTTP 500 shows the server_error text, and every other failure shows
                    // net_error.
                    if (response.code() == 500)
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast
                                .LENGTH_SHORT)
                                .show();
                    else Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after every request: the empty view shows only when the adapter holds
                    // no rows, both the refresh and load-more animations stop, and loadMoreEnd is
                    // called on the adapter whatever the outcome.
                    empty_f.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    mAdapter.loadMoreEnd();
                    dismissLoading();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen hides the keyboard, and any failure in doing so is ignored.
        try {
            CommonUtils.hideKeyboard(getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "赛事搜索页面";
    }
}
