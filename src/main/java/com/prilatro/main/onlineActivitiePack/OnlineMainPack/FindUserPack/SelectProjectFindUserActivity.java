/*
 * Searches the members of an online activity by name and shows them in a paged, pull-to-refresh
 * list. onCreate finds the views, reads gameid, orgid and eventclassid from the intent, builds the
 * adapter, wires the listeners, then asks for page 1. intoNet posts the page, page size, typed
 * name and the three ids, and its callback replaces the list for page 1 or appends for later
 * pages. The shared page counter moves forward on load-more, resets on refresh and steps back on
 * failure. The search button and the keyboard search key both lead to an auto refresh, so a search
 * always starts again at page 1.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.FindUserPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.FindUserPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 线上活动添加 全项目找人
 */
public class SelectProjectFindUserActivity extends BaseActivity {

    EditText etSearch;
    View linBack;
    SmartRefreshLayout replace;
    TextView tvSearch;
    RecyclerView rv;
    SelectProjectFindUserAdapter adapter;
    /**
     * Current 1-based page; load-more raises it before the request, and a failed request lowers it
     * again.
     */
    int page;
    /**
     * Page size, set to 20 in intoDate and sent as pageCount.
     */
    int size;
    String search = "";
    /**
     * Read once from the intent; gameid and orgid go to the adapter, and all three are sent with
     * every request.
     */
    String gameid,orgid,eventclassid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_finduser);
        // intoView must run before intoDate, because intoDate sets up rv and replace.
        intoView();
        intoDate();
        intoLisener();
        showLoading();
        page = 1;
        intoNet();
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        tvSearch = findViewById(R.id.tvSearch);
        etSearch = findViewById(R.id.etSearch);
        linBack = findViewById(R.id.linBack);
        rv = findViewById(R.id.rv);
    }

    private void intoDate() {
        Intent intent=getIntent();
        gameid=intent.getStringExtra("gameid");
        orgid=intent.getStringExtra("orgid");
        eventclassid=intent.getStringExtra("eventclassid");
        page = 1;
        size = 20;
        adapter = new SelectProjectFindUserAdapter(getActivity(), new ArrayList<>(),gameid,orgid);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        // Pull-down header for the refresh layout, with the bezier wave turned off.
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1, so the callback replaces the list instead
                // of appending.
                page = 1;
                intoNet();
            }

        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the callback appends it, or lowers page again if the
                // request fails.
                page++;
                intoNet();
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == linBack.getId()) {
                    finish();
                } else if (view.getId() == tvSearch.getId()) {
                    // When MyTextUtils.isEmpty judges the box empty, a toast asks for a name and
                    // no request is made.
                    if (MyTextUtils.isEmpty(etSearch.getText().toString())) {
                        Toast.makeText(getContext(), "请输入要搜索的人名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    EmoticonsKeyboardUtils.closeSoftKeyboard(etSearch);
                    search = etSearch.getText().toString();
                    // autoRefresh fires the refresh listener above, which sets page to 1 and calls
                    // intoNet.
                    replace.autoRefresh();
                }
            }
        };
        tvSearch.setOnClickListener(click);
        linBack.setOnClickListener(click);
        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key, or any key-up event, goes through the search button so it gets
                // the same empty-text check; the event is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != keyEvent && KeyEvent.ACTION_UP == keyEvent.getAction())) {
                    tvSearch.performClick();
                }
                return true;
            }
        });
    }

    private void intoNet() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        map.put("classid", "");
        // The name is read from the edit box when each request is sent, so paging uses whatever
        // text is there at that moment.
        map.put("name", etSearch.getText().toString());
        map.put("orgid", orgid);
        map.put("gameid", gameid);
        map.put("eventclassid",eventclassid);
        // The request is tagged with this activity.
        PostRequest<String> request = OkGo.<String>post(API.getapponlinememberinfo)
                .tag(this)
                .params(map);
        request.execute(new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {
                FindUserPojo pojo = JSON.parseObject(response.body(), FindUserPojo.class);
                // The server reports success as the string "200" in the body's code field.
                if (pojo.getCode().equals("200")) {
                    if (pojo.getRes() != null && pojo.getRes().size() > 0) {
                        // Page 1 replaces the rows; any later page, for example page 3, is
                        // appended after the rows already shown.
                        if (page == 1) {
                            adapter.upDate(pojo.getRes());
                        } else {
                            adapter.addDate(pojo.getRes());
                        }
                    } else {
                        // An empty page 1 clears the list. An empty later page leaves the rows as
                        // they are, and page stays advanced.
                        if (page == 1) {
                            adapter.upDate(new ArrayList<>());
                        }
                    }
                } else {
                    // The server refused, so the page is rolled back; for example, a failed page 3
                    // leaves page at 2, and the next load-more asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same rollback applies to transport errors, so load-more can retry the page
                // that failed.
                if (page > 1) {
                    page--;
                }
                // HTTP 500 shows the server-error string; any other error code shows the
                // network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, closing the loading dialog and ending both
                // the refresh and load-more animations; any exception thrown here is ignored.
                try {
                    dismissLoading();
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void finish() {
        // Hides the soft keyboard before the activity closes.
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        super.finish();
    }

    @Override
    public String getActivityName() {
        return "线上活动搜索用户页面";
    }
}
