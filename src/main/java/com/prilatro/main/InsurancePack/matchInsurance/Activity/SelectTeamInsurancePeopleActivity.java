/*
 * Shows a team's members as a checklist and keeps a "total / selected" label in step with the
 * adapter. Once at least two members are selected, it passes the member list on to
 * BuyMatchInsuranceActivity. onCreate binds the views, fills the adapter with generated rows, then
 * wires the listeners; the adapter reports each toggle through its numChanger callback, which
 * re-reads the adapter's count. Submit forwards every row, each with its selectfalg, as JSON under
 * "res" using request code 1005. The returned result either replaces the list or closes this
 * screen. Search and refresh reset the page to 1 and post a paged query whose finish handler
 * toggles the empty view.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.InsurancePack.Pojo.TeamInsuracePeoplePojo;
import com.prilatro.main.InsurancePack.matchInsurance.Adapter.SelectTeamInsurancePeopleAdapter;
import com.prilatro.main.match.Pojo.MatchScorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选中成员界面
 */
public class SelectTeamInsurancePeopleActivity extends BaseActivity {
    View empty_f, tvSublimt;
    TextView title_tv, num_tv, tvSearch;
    View search_mode;
    RecyclerView recycler;
    SmartRefreshLayout replace;
    SelectTeamInsurancePeopleAdapter adapter;
    EditText et_search;

    /**
     * selectcount mirrors the adapter's selection count and is refreshed by the numChanger
     * callback. page is set to 1 before every request, so it stays 0 only until the first search.
     */
    int selectcount, page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team_insurance_people);

        // intoView must run first, because intoDate and intoLisener dereference the view fields it
        // assigns; called earlier, they would throw NullPointerException.
        intoView();
        intoDate();
        intoLisener();

    }

    private void intoView() {
        empty_f = findViewById(R.id.empty_f);
        title_tv = findViewById(R.id.title_tv);
        search_mode = findViewById(R.id.search_mode);
        tvSearch = findViewById(R.id.tvSearch);
        num_tv = findViewById(R.id.num_tv);
        et_search = findViewById(R.id.et_search);
        recycler = findViewById(R.id.recycler);
        replace = findViewById(R.id.replace);
        tvSublimt = findViewById(R.id.tvSublimt);
    }


    private void intoDate() {
        selectcount = 0;
        // The pull gesture is switched off here, so swiping does not reach the OnRefreshListener
        // set in intoLisener while this stays false.
        replace.setEnableRefresh(false);
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // The adapter gets its own mutable empty list, because its upDate clears and refills that
        // same list object.
        adapter = new SelectTeamInsurancePeopleAdapter(getContext(), new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        //测试数据
        List<TeamInsuracePeoplePojo> list = new ArrayList<>();
        for (int i = 0; i < 5000; i++) {
            TeamInsuracePeoplePojo pojo = new TeamInsuracePeoplePojo();
            pojo.setName("测试" + i);
            list.add(pojo);
        }

        // Besides replacing the rows, this sets the team title drawn on the first row and recounts
        // selected rows through upSelectcount.
        adapter.upDate(list, "测试团队");
        // The starting label uses the row count as the selected count; with 5000 rows it reads
        // "共5000人 已选择5000人" until the first toggle calls numChanger.
        selectcount = adapter.getItemCount();
        num_tv.setText("共" + adapter.getItemCount() + "人 已选择" + selectcount + "人");

        // The adapter calls this only after the check box has toggled and selectcount has moved by
        // one, so getSelectcount already includes the change.
        adapter.setOnNumChanger(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.currentTimeMillis();
                selectcount = adapter.getSelectcount();
                num_tv.setText("共" + adapter.getItemCount() + "人 已选择" + selectcount + "人");
            }
        });
    }

    private void intoLisener() {

        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list does nothing. When there are rows but fewer than 2 are selected, a
                // toast asks for at least two.
                if (adapter.getItemCount() > 0) {
                    if (selectcount >= 2) {
                        // Reusing the incoming intent carries along any extras the caller put on
                        // it. "res" holds every row, checked or not; a row counts as checked when
                        // its selectfalg is 0.
                        Intent intent = getIntent();
                        intent.putExtra("res", JSON.toJSONString(adapter.getList()));
                        intent.setClass(getActivity(), BuyMatchInsuranceActivity.class);
                        startActivityForResult(intent, 1005);
                    } else {
                        Toast.makeText(getContext(), "至少选中2名成员", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The keyboard search action and the search button share this listener. It restarts at
        // page 1 and shows the loading dialog, which onFinish later dismisses.
        final View.OnClickListener search_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showLoading();
                intoNet();
            }
        };

        et_search.setSingleLine(true);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search action or on any key-up event such as a hardware Enter.
                // Returning true consumes every editor action, including those that did not match.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.ACTION_UP == event.getAction())) {
                    search_click.onClick(v);
                }

                return true;
            }
        });

        tvSearch.setOnClickListener(search_click);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
    }

    private void intoNet() {
        CommonUtils.hideKeyboard(getActivity());
        // The request sends pageNumber as a string, a fixed page size of 20, and the current
        // search text, which may be empty.
        Map params = new HashMap();
        params.put("pageNumber", page + "");
        params.put("pageCount", "20");
        params.put("text", et_search.getText().toString());

        OkGo.post(API.appgetmatchachievement).tag(this)
                .params(params).execute(new MyStringCallback(getActivity()) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchScorePojo pojo = JSON.parseObject(response.body(), MatchScorePojo.class);
                // Success is the string code "200". Any other code shows the server's message, and
                // the + "" turns a null message into the text "null" instead of throwing.
                if ("200".equals(pojo.getCode())) {
                    if (page == 1) {

                    } else {

                    }
                } else {
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 500 shows the server-error string; every other failure shows the
                // network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
                try {
                    // The empty placeholder is visible exactly when the adapter holds no rows.
                    empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1003 with data replaces the list with the returned JSON; if parsing fails, the
        // exception is ignored and the current list stays. RESULT_OK closes this screen as well.
        // Any other combination, such as RESULT_CANCELED, leaves it unchanged.
        if (requestCode == 1005 && resultCode == 1003 && data != null) {
            try {
                adapter.upDate(JSON.parseArray(data.getStringExtra("res"), TeamInsuracePeoplePojo.class));
            } catch (Exception e) {
            }
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public String getActivityName() {
        return "团队购买保险选择成员页面";
    }
}
