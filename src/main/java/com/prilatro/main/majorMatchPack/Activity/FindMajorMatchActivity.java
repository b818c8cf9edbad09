/*
 * Searches a paged list of matches by name. Typing a name and pressing the search view or the IME
 * search key requests page 1. Pull-to-refresh also requests page 1, while load-more moves to the
 * next page. Page 1 replaces the adapter's items and later pages are appended. A failed page is
 * undone by stepping `page` back. Each request ends by showing or hiding the empty overlay and
 * closing the refresh, load-more and loading states. On opening, the search field gets focus, and
 * after 300 ms the keyboard is shown and the empty view is padded toward the middle of the screen.
 */
package com.prilatro.main.majorMatchPack.Activity;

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
import com.lzy.okgo.request.PostRequest;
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
import com.prilatro.main.majorMatchPack.Adapter.FindMajorMatchAdapter;
import com.prilatro.main.majorMatchPack.Pojo.MajorMatchListPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FindMajorMatchActivity extends BaseActivity {
    View linback;


    SmartRefreshLayout replace;


    RecyclerView all_message;

    View empty_f, empty_view, tvSearch;
    EditText etSearch;

    FindMajorMatchAdapter mAdapter;
    /**
     * `page` is the 1-based page number sent in the request, and `size` is the page length (10).
     * `page` is moved before a request and stepped back if the request fails.
     */
    int page, size;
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
        // Runs on a Timer thread after 300 ms, and any exception is swallowed. The padding divisor
        // is 2 if empty_view has been measured and 5 if not. For example, with a 1920 px screen
        // and a 400 px view, the padding is 1920/2 − 200 = 760; if the view is still 0 px high, it
        // is 1920/5 − 0 = 384.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    InputMethodManager inputManager = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etSearch, 0);
                    int height = getWindowManager().getDefaultDisplay().getHeight();
                    int devidHeight = empty_view.getHeight();
                    devidHeight = devidHeight > 0 ? 2 : 5;
                    int paddingTop = height / devidHeight - empty_view.getHeight() / 2;
                    empty_view.setPadding(0, paddingTop, 0, 0);
                } catch (Exception e) {

                }

            }
        }, 300);
    }

    private void loadView() {
        linback = findViewById(R.id.back);
        replace = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        empty_f = findViewById(R.id.empty_f);
        empty_view = findViewById(R.id.empty);
        etSearch = (EditText) findViewById(R.id.etSearch);
        all_message = (RecyclerView) findViewById(R.id.rv);
        all_message.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tvSearch = findViewById(R.id.tvSearch);
    }

    private void intoDate() {

        MaterialHeader materialHeader = new MaterialHeader(getContext());
        materialHeader.setShowBezierWave(false);
        materialHeader.setSize(1);
        replace.setRefreshHeader(materialHeader);
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        // The adapter starts with an empty list; intoNet fills it.
        mAdapter = new FindMajorMatchAdapter(getActivity(), R.layout.item_main_match_message, new ArrayList<>());
        all_message.setAdapter(mAdapter);

        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));

        page = 1;
        size = 10;
    }

    private void intoLisener() {

        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Unlike the search view, an empty query here only shows a toast, and the request
                // is still sent with an empty name.
                if (MyTextUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(getContext(), "请输入赛事名称", Toast.LENGTH_SHORT).show();
                }
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (MyTextUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(getContext(), "请输入赛事名称", Toast.LENGTH_SHORT).show();
                }
                // The page is advanced before the request, so intoNet asks for the next page; a
                // failure steps it back.
                page++;
                intoNet();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTextUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(getContext(), "请输入要搜索的赛事", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The keyboard is hidden 50 ms later on a Timer thread, and failures are
                    // ignored.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                manager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            } catch (Exception e) {
                            }
                        }
                    }, 50);

                } catch (Exception e) {

                }
                // A new search starts again at page 1 so its results replace the old list.
                page = 1;
                showLoading();
                intoNet();

            }
        });


        // Consuming every touch keeps the empty overlay from passing touches to the views beneath
        // it.
        empty_f.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME search action or a key-up event triggers the search. Every event returns
                // true, so none reaches the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (null != event && KeyEvent.ACTION_UP == event.getAction())) {
                    tvSearch.performClick();
                    return true;
                }
                return true;
            }
        });
        // 设置监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                replace.autoLoadMore();
            }
        }, all_message);


    }

    /**
     * Sends the current `page`, `size` and search text. The status, class and year filters are
     * always sent blank.
     */
    void intoNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");

        params.put("statusname", "");
        params.put("classid", "");
        params.put("years", "");
        params.put("name", "" + MyTextUtils.getNotNullString(etSearch.getText().toString()));

        try {
            CommonUtils.closeSoftKeyboard(etSearch);
        } catch (Exception e) {
        }
        ((PostRequest) OkGo.post(API.getMajorMatchList).params(params)).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {

                MajorMatchListPojo mPojo =
                        JSON.parseObject(response.body(),
                                MajorMatchListPojo.class);

                if (mPojo.getCode().equals("200")) {
                    //正确


                    if (mPojo.getRes() == null) {
                        mPojo.setRes(new ArrayList<>());
                    }
                    if (page == 1) {
                        mAdapter.upDate(mPojo.getRes());
                    } else {
                        mAdapter.addDate(mPojo.getRes());
                    }

                } else {
                    // Stepping back lets a retry ask for the same page; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), "" + mPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after success or failure: the empty overlay shows when the adapter has
                    // no items, and loadMoreEnd is called each time.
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
        try {
            // Hides the keyboard when the screen stops, ignoring any exception.
            CommonUtils.hideKeyboard(getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "专业赛事搜索页面";
    }
}
