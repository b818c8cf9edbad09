/*
 * Lets the user search a list of teachers by name and shows the paged results in a RecyclerView
 * inside a pull-to-refresh layout. onCreate runs intoView, intoDate and intoLisener in that order,
 * because setup reads the views and the listeners use the adapter and the intent values. The
 * search button, the keyboard search action, pull-to-refresh and load-more all set page and call
 * getStadiums. That method posts to an endpoint chosen by the intent's type, then replaces or
 * appends adapter data. Its onFinish ends the refresh state and shows the empty overlay when
 * nothing is listed.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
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
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.HealthTeacherPojo;
import com.prilatro.pojo.HealthTeacherPojo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadlthSearchActivity extends BaseActivity {
    RecyclerView recycler;
    SmartRefreshLayout replace;
    View linBack, empty_f, empty_view;
    TextView tvSearch;
    EditText etSearch;

    String id, type,search="";
    /**
     * page is 1-based: search and refresh reset it to 1, and load-more increments it before the
     * request; size is fixed at 20 per request.
     */
    int page, size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_reserve_search_list);
        intoView();
        intoDate();
        intoLisener();
        // Runs after 300 ms, by which time empty_view may have a measured height; a height of 0
        // picks the other divisor below, and any exception here is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EmoticonsKeyboardUtils.openSoftKeyboard(etSearch);
                    int h = getWindowManager().getDefaultDisplay().getHeight();
                    // Centres the empty view vertically once measured: with a 1920 px display and
                    // a 200 px view, j = 1920/2 - 100 = 860; if the height is still 0, j = 1920/5
                    // - 0 = 384.
                    int j = h / (empty_view.getHeight() > 0 ? 2 : 5) - empty_view.getHeight() / 2;
                    empty_view.setPadding(0, j, 0, 0);
                } catch (Exception ex) {
                }
            }
        }, 300);
    }

    private void intoView() {
        recycler = findViewById(R.id.rv);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.linBack);
        tvSearch = findViewById(R.id.tvSearch);
        empty_f = findViewById(R.id.empty_f);
        empty_view = findViewById(R.id.empty);
        etSearch = findViewById(R.id.etSearch);
    }

    HealthTeacherAdapter adapter;

    private void intoDate() {
        page = 1;
        size = 20;
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more is enabled only for type "all"; other types show the single first page.
        replace.setEnableLoadMore(type.equals("all"));
        adapter = new HealthTeacherAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getStadiums();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getStadiums();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input stops here with a toast, so an empty query is never sent from this
                // button.
                if (MyTextUtils.isEmpty(etSearch.getText().toString())) {
                    Toast.makeText(getContext(), "请输入要搜索的教练名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                search = etSearch.getText().toString();
                page = 1;
                //隐藏键盘
                EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
                showLoading();
                getStadiums();
            }
        });
        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires a search for the keyboard's search action or for any key-up event;
                // returning true consumes every editor action, including ones that do not search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && KeyEvent.ACTION_UP == event.getAction())) {
                    tvSearch.performClick();
                }
                return true;
            }
        });
        // The empty overlay consumes all touches while visible, so the views beneath it receive
        // none.
        empty_f.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void getStadiums() {
        // The query is always taken from etSearch's current text, so refresh and load-more reuse
        // whatever is typed now.
        Map map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        // The same id and the same name are each sent under two keys, so one parameter set serves
        // all three endpoints.
        map.put("id", id);
        map.put("trainId", id);
        map.put("teacherName", etSearch.getText().toString());
        map.put("name", etSearch.getText().toString());
        // Type "train" uses appTrainTeacherList, "all" uses getappsportteacheralllist, and any
        // other value uses appgetteacherlist.
        OkGo.<String>post("train".equals(type) ? API.appTrainTeacherList :
                "all".equals(type) ? API.getappsportteacheralllist : API.appgetteacherlist)
                .tag(this)//
                .params(map)//
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // Only code "200" counts as success; any other code shows the server's msg
                        // in a toast and leaves the list unchanged.
                        if (aboutsReportPojo.getCode().equals("200")) {
                            List list = new ArrayList();
                            // The train endpoint nests the list at res.sportTeacherList, while the
                            // others return it as res itself; a null list becomes empty rather
                            // than failing addAll.
                            if ("train".equals(type)) {
                                HealthTeacherPojo pojo = JSON.parseObject(response.body(), HealthTeacherPojo.class);
                                List<HealthTeacherPojo.ResBean.SportTeacherListBean> tm = pojo.getRes().getSportTeacherList();
                                list.addAll(tm == null ? new ArrayList() : tm);
                            } else {
                                HealthTeacherPojo2 pojo2 = JSON.parseObject(response.body(), HealthTeacherPojo2.class);
                                List<HealthTeacherPojo.ResBean.SportTeacherListBean> tm = pojo2.getRes();
                                list.addAll(tm == null ? new ArrayList() : tm);
                            }
                            // Page 1 replaces the adapter contents and passes type along; later
                            // pages append.
                            if (page == 1) {
                                adapter.upDate(list, type);
                            } else {
                                adapter.addDate(list);
                            }
                        } else {
                            Toast.makeText(getContext(), aboutsReportPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string; every other failure shows the
                        // network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the loading dialog and both
                        // refresh indicators end in every case; the overlay shows when the adapter
                        // holds 0 items.
                        super.onFinish();
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            empty_f.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        } catch (Exception ex) {
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            CommonUtils.hideKeyboard(getActivity());
        } catch (Exception ex) {
        }
    }

    @Override
    public String getActivityName() {
        return "健身教练搜索页";
    }
}
