/*
 * Loads a paged, searchable list of records for one match and project from a server endpoint and
 * shows it in a RecyclerView with pull-to-refresh and load-more. onCreateView binds the views,
 * reads the arguments, wires the listeners and sends the first request. Search, refresh and
 * load-more all set the shared page counter and then call intoNet. Its callback replaces or
 * appends items, steps the page back when a request fails, and always ends the refresh animations
 * and toggles the empty view.
 */
package com.prilatro.main.match.matchHomePack.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.MatchScorePojo;
import com.prilatro.main.match.matchHomePack.Adapter.MatchScoreAdaper;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MatchScoreFragment extends BaseFragmentByAll {
    MatchScoreAdaper adaper;
    RecyclerView recycler;
    EditText et_search;
    SmartRefreshLayout replace;
    View empty_f;
    /**
     * Page size, set to 20 in intoDate and sent as pageCount.
     */
    int size;
    /**
     * One-based page number shared by every listener and the request callback; it is sent as
     * pageNumber and decides between replacing and appending.
     */
    int page;
    String matchid;
    String projectid;
    int type;
    View tvSearch;

    /**
     * Stores the bundle through the standard setArguments and returns this, so creation and
     * configuration can be chained in one expression.
     */
    public MatchScoreFragment setArguments(Bundle bundle, int first) {
        setArguments(bundle);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_score, container, false);
        // The order matters: intoDate uses the views found here, and intoNet needs the ids and
        // type that intoDate reads from the arguments.
        intoView(view);
        intoDate();
        intoLisener();
        intoNet();
        return view;
    }

    void intoView(View view) {
        recycler = view.findViewById(R.id.recycler);
        et_search = view.findViewById(R.id.et_search);
        replace = view.findViewById(R.id.replace);
        empty_f = view.findViewById(R.id.empty_f);
        tvSearch = view.findViewById(R.id.tvSearch);
    }

    private void intoDate() {
        adaper = new MatchScoreAdaper(getContext(), new ArrayList<>());

        recycler.setAdapter(adaper);

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        page = 1;
        size = 20;

        // The fragment must be given arguments, or the next line fails on null; a missing type key
        // reads as 0.
        Bundle bundle = getArguments();
        matchid = bundle.getString("matchid");
        projectid = bundle.getString("projectid");
        type = bundle.getInt("type");
    }

    private void intoLisener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                showLoading();
                intoNet();
            }
        });
        et_search.setSingleLine(true);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Fires on the search action and also on any key-up event, such as Enter on a
                // hardware keyboard; returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && KeyEvent.ACTION_UP == event.getAction())) {
                    page = 1;
                    showLoading();
                    intoNet();
                }
                return true;
            }
        });
        // When type is 1, the hint leaves out team name as a search field.
        et_search.setHint(type == 1 ? "姓名/证件号/参赛号" : "姓名/证件号/团队名称/参赛号");

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; the callbacks lower it again if the
                // request fails.
                page++;
                intoNet();
            }
        });
    }

    /**
     * Builds the request from the current field values and the search text, so an empty box sends
     * an empty text filter; tag(this) lets OkGo cancel the request by this fragment.
     */
    private void intoNet() {
        CommonUtils.hideKeyboard(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("matchid", matchid);
        params.put("projectid", projectid);
        params.put("type", type+"");
        params.put("pageNumber", page + "");
        params.put("pageCount", size + "");
        params.put("text", et_search.getText().toString());
        OkGo.<String>post(API.appgetmatchachievement)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity()) {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchScorePojo dataPojo = JSON.parseObject(response.body(), MatchScorePojo.class);
                        if ("200".equals(dataPojo.getCode())) {
                            // first page replaces the list, later pages append
                            if (page == 1) {
                                adaper.update(dataPojo.getRes());
                            } else {
                                adaper.addDate(dataPojo.getRes());
                            }
                        } else {
                            // Rolling back lets the next load-more ask for the same page again;
                            // for example, if page 3 fails, page returns to 2, and the next
                            // load-more requests 3 again.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), dataPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        // HTTP 500 shows the server error message; any other failure shows the
                        // network error message.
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
                            // Both are finished because the callback cannot tell whether a
                            // pull-to-refresh or a load-more started the request.
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                        try {
                            // Runs after every outcome, so a failed first request on an empty
                            // adapter also shows the empty view.
                            if (adaper.getItemCount() == 0) {
                                empty_f.setVisibility(View.VISIBLE);
                            } else {
                                empty_f.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

}
