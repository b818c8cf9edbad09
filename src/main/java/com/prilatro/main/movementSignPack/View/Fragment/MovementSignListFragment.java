/*
 * Hosts a pull-to-refresh, load-more list of sign-up events fetched page by page from
 * API.appGetPunchCardList and shown through MovementSignListAdapter. Loading starts only while the
 * fragment is shown: onStart and onHiddenChanged reset to page 1 when not hidden, pull-to-refresh
 * does the same, and load-more advances the page. Each request remembers the page it asked for.
 * Page 1 replaces the adapter's data, later pages append to it, and a failed later page rolls the
 * counter back. After each request the refresh indicators stop and an empty view appears when no
 * rows remain.
 */
package com.prilatro.main.movementSignPack.View.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.movementSignPack.Pojo.MovementSignListPojo;
import com.prilatro.main.movementSignPack.View.Adapter.MovementSignListAdapter;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MovementSignListFragment extends BaseFragmentByAll {

    SmartRefreshLayout replace;
    RecyclerView rv;
    /**
     * Starts true so nothing loads until the arguments or onHiddenChanged mark the fragment as
     * shown.
     */
    boolean hidden = true;
    int page;
    /**
     * Page size sent as pageCount; intoDate sets it to 20.
     */
    int count;
    View empty_f;
    MovementSignListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(Color.parseColor("#F6F6F6"));

        intoView(view);
        intoDate();
        intoLisener();
    }

    private void intoView(View view) {
        replace = view.findViewById(R.id.replace);
        rv = view.findViewById(R.id.rv);
        empty_f = view.findViewById(R.id.empty_f);
    }

    private void intoDate() {

        // Without an arguments bundle getArguments() returns null and the call throws; the catch
        // then keeps the fragment treated as hidden.
        try {
            hidden = getArguments().getBoolean("hidden", true);
        } catch (Exception e) {
            hidden = true;
        }
        count = 20;

        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        rv.setAdapter(getAdapter());
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Created lazily so intoDate and the network callback share one adapter instance.
     */
    public MovementSignListAdapter getAdapter() {
        if (null == adapter)
            adapter = new MovementSignListAdapter(getContext(), new ArrayList<>());
        return adapter;
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                intoNet();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A shown fragment reloads on every start, always from page 1, which replaces the list.
        if (!hidden) {
            page = 1;
            intoNet();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            page = 1;
            intoNet();
        }
    }

    //网络请求的区域------------------------------------------------------------------------------------------------------------------------------
    private void intoNet() {
        Map<String, String> map = new HashMap<>();
        map.put("pageCount", "" + count);
        map.put("pageNumber", "" + page);
        // Copied per request because page can change through a refresh or another load-more before
        // the response arrives. The callback chooses replace, append or rollback from this copy.
        final int reqPage = page;

        OkGo.<String>post(API.appGetPunchCardList)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MovementSignListPojo info = JSON.parseObject(response.body(), MovementSignListPojo.class);
                        // A null parse result ends the success handling without an update or a
                        // message.
                        if (info == null) return;
                        // Success is signalled by the string code "200" in the parsed body,
                        // separate from the HTTP status.
                        if ("200".equals(info.getCode())) {
                            if (1 == reqPage) {
                                getAdapter().upDate(info.getRes());
                            } else {
                                getAdapter().addDate(info.getRes());
                            }
                        } else {
                            //失败
                            rollBackPage(reqPage);
                            Toast.makeText(getContext(), "" + info.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rollBackPage(reqPage);
                        // HTTP 500 shows the server-error string; any other error code shows the
                        // network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Both finish calls run whichever gesture started the request, so
                            // whichever indicator is active stops.
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            // The empty view shows when the adapter holds zero rows after this
                            // response. Any exception from these view calls is swallowed, so
                            // dismissLoading still runs.
                            empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {

                        }
                        dismissLoading();
                    }
                });
    }

    private void rollBackPage(int reqPage) {
        // Rolls back only a failed later page that is still current. If page 3 fails while page is
        // 3, page returns to 2 and the next load-more asks for 3 again. Page 1, and pages already
        // superseded by a refresh, are left alone.
        if (reqPage > 1 && page == reqPage) {
            page--;
        }
    }

}
