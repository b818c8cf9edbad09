/*
 * Shows a searchable two-column grid of match review photos, loaded page by page from the
 * match-result endpoint. onCreate must run intoView, intoDate and intoLisener in that order,
 * because the later two use the views the first one looks up. Pull-to-refresh, the search key and
 * the search button reset page to 1 and call intoNet, while load-more increments page first.
 * intoNet posts the search text with the page and match id, then replaces or appends adapter data
 * and rolls back page on failure. Its onFinish stops both refresh indicators and toggles the empty
 * placeholder.
 */
package com.prilatro.main.match.matchHomePack.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.MatchReviewPojo;
import com.prilatro.main.match.matchHomePack.Adapter.MatchReviewImageAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.HashMap;
import java.util.Map;

public class MatchReviewImageSearchActivity extends BaseActivity {

    RecyclerView recycler;
    MatchReviewImageAdapter adapter;
    EditText et_search;
    View empty_f;
    /**
     * page is 1-based and is the only paging state, shared by every listener and the request
     * callbacks; size stays 20 after intoDate.
     */
    int page, size;
    /**
     * Match id taken from the launching intent's "id" extra and sent unchanged with every request.
     */
    String id;
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_match);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        recycler = findViewById(R.id.rv);
        empty_f = findViewById(R.id.empty_f);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Both layouts have their padding reset, and the grid then gets only a left and right
        // inset of the library's dp_5 dimension.
        refreshLayout.setPadding(0, 0, 0, 0);
        recycler.setBackgroundColor(Color.parseColor("#FFF8F9FC"));
        recycler.setPadding(getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_5), 0, getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_5), 0);
        et_search = findViewById(R.id.etSearch);
    }

    private void intoDate() {
        page = 1;
        size = 20;
        id = getIntent().getStringExtra("id");
        // Two columns per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MatchReviewImageAdapter(getContext());
        recycler.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The keyboard is opened on entry so the user can type straight away; intoNet and onStop
        // close it again.
        CommonUtils.showKeyboard(getActivity());
        CommonUtils.openSoftKeyboard(et_search);
        et_search.setHint("可根据参赛码搜索照片");
    }

    private void intoLisener() {
        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                intoNet();
            }
        });
        et_search.setSingleLine(true);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search happens on the IME search action or on any key-up event; returning true
                // for every action keeps the editor from running its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || ((event != null) && (KeyEvent.ACTION_UP == event.getAction()))) {
                    showLoading();
                    page = 1;
                    intoNet();
                }
                return true;
            }
        });
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                intoNet();
            }
        });
    }

    /**
     * Every call sends pageNumber, pageCount, id, a fixed type of "1" and the current search text,
     * and tags the request with this activity.
     */
    private void intoNet() {
        CommonUtils.closeSoftKeyboard(et_search);
        if (adapter != null) adapter.setNet(false);
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        params.put("id", id);
        params.put("type", "1");
        params.put("search", et_search.getText().toString());
        // Captures the page this request asked for, so the callbacks can tell whether a newer
        // action has changed page meanwhile.
        final int reqPage = page;
        OkGo.<String>post(API.appgetmatchresult).tag(this).params(params).execute(new MyStringCallback(getActivity()) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchReviewPojo message = JSON.parseObject(response.body(), MatchReviewPojo.class);
                if ("200".equals(message.getCode())) {
                    // Page 1 replaces the list and passes the total size, using "0" when the
                    // server gives none; any later page is appended.
                    if (page == 1) adapter.update(message.getRes(), MyTextUtils.getNotNullString(message.getSize(), "0"));
                    else adapter.addDate(message.getRes());
                } else {
                    // A failed load-more is undone only if no newer action moved page, e.g. page
                    // goes 2 to 3, the request fails, and page returns to 2 so the next load-more
                    // asks for 3 again.
                    if (reqPage > 1 && page == reqPage) page--;
                    Toast.makeText(getContext(), "" + message.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (reqPage > 1 && page == reqPage) page--;
                // HTTP 500 gets the server-error message; every other error code gets the
                // network-error message.
                if (response.code() == 500)
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error; any exception from these view calls is swallowed so
                // the callback never throws.
                try {
                    if (adapter != null) adapter.setNet(false);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The placeholder follows whatever the adapter holds now, so a failed search
                    // still shows earlier results instead of the empty view.
                    empty_f.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    dismissLoading();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard opened in intoDate is closed whenever the screen stops.
        CommonUtils.closeSoftKeyboard(et_search);
    }

    @Override
    public String getActivityName() {
        return "赛事风采图片搜索页面";
    }
}
