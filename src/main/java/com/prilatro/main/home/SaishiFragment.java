/*
 * Shows a paged, pull-to-refresh list filled by POSTs to API.apiSaishi, filtered by classid and
 * type. onViewCreated finds the views, builds the adapter and registers listeners in that order:
 * refresh resets to page 1, load-more increments pageindex, and both call getSaishi. Callers
 * change the filter through upDate, which waits in 50 ms steps until loadSurcess is true. Each
 * request takes a number from requestSeq so that only the latest response updates the list; page 1
 * replaces the data and later pages append to it.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.match.AllShaishiAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SaishiPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 赛事fragment
 */
public class SaishiFragment extends BaseFragmentByAll {


    /**
     * pageindex is the 1-based page to request next; requestSeq is incremented once per request
     * and is compared with each callback's captured copy.
     */
    int pageindex = 1, requestSeq;
    int size = 10;
    /**
     * 1 sends no status filter; any other value sends type - 1 as reportFlag.
     */
    int type = 0;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    AllShaishiAdapter mAdapter;
    View empty;
    String classid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sd_ss_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intoView(view);
        intoDate();
        intoLisener();
    }

    private void intoView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recycler = (RecyclerView) view.findViewById(R.id.rv);
        empty = view.findViewById(R.id.empty);
    }

    /**
     * Must run after intoView, since it uses refreshLayout and recycler; it sets classid to "" so
     * the equals check in upDate has a non-null receiver.
     */
    private void intoDate() {
        mAdapter = new AllShaishiAdapter(getActivity(), R.layout.item_main_match_message, new ArrayList<>(), 1);
        classid = "";
        pageindex = 1;
        size = 10;
        View noDataView = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        materialHeader.setShowBezierWave(false);
        materialHeader.setSize(1);
        refreshLayout.setRefreshHeader(materialHeader);
        mAdapter.setEmptyView(noDataView);
        // Hidden until the first response arrives, so the no-data view does not flash before
        // loading finishes.
        mAdapter.getEmptyView().setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getSaishi();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again if this request
                // fails.
                pageindex++;
                getSaishi();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);

    }

    private void intoLisener() {

        // The adapter's load-more only triggers refreshLayout.autoLoadMore, which fires the
        // OnLoadMoreListener above, so both paths share one increment of pageindex.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshLayout.autoLoadMore();
            }
        }, recycler);
    }


    public void upDate(final String classid, final int type) {
        if (loadSurcess) {
            // An identical filter does nothing, so repeated taps on the same tab send no new
            // request.
            if (type == this.type && this.classid.equals(classid)) {
                return;
            }
            this.classid = classid;
            this.type = type;
            // The loading indicator is dismissed in onFinish.
            showLoading();
            pageindex = 1;
            getSaishi();
        } else {
            // view not ready yet, retry shortly
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    upDate(classid, type);
                }
            }, 50);
        }
    }


    private void getSaishi() {
        Map<String, String> maps = new HashMap<String, String>(); //添加参数
        maps.put("pageNumber", pageindex + ""); //页码参数
        maps.put("pageCount", size + "");  //每页数量
        maps.put("classparentid", MyTextUtils.getNotNullString(classid, ""));//赛事类型
        // For example, type 1 omits reportFlag and type 3 sends "2".
        if (type != 1) {
            maps.put("reportFlag", (type - 1) + ""); //赛事状态
        }
        // Page and sequence are captured at send time, since pageindex and requestSeq may change
        // before the response arrives.
        final int reqPage = pageindex;
        final int seq = ++requestSeq;
        ((PostRequest) ((PostRequest) OkGo.post(API.apiSaishi).tag(this)).params(maps)).execute(new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {
                // Stale responses are dropped: if page 3 went out as seq 4 and a refresh then went
                // out as seq 5, the page 3 result is ignored.
                if (seq != requestSeq) return;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                SaishiPojo saishiPojo = JSON.parseObject(response.body(), SaishiPojo.class);
                // Any code other than "200" leaves the list unchanged.
                if (saishiPojo.getCode().equals("200")) {
                    // The page is read from reqPage, not pageindex, because pageindex may have
                    // moved on since this request was sent.
                    if (reqPage == 1) {
                        mAdapter.upDate(saishiPojo.getRes());
                    } else {
                        mAdapter.addDate(saishiPojo.getRes());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The rollback happens only for the latest request past page 1: if page 3 fails,
                // pageindex goes back to 2, so the next load-more asks for page 3 again. The toast
                // below shows for stale failures too.
                if (seq == requestSeq && pageindex > 1) {
                    pageindex--;
                }
                // HTTP 500 gets the server error message; any other failure gets the network error
                // message.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, stale requests included; any exception thrown in
                // this cleanup is caught and ignored.
                try {
                    mAdapter.loadMoreEnd();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The adapter's empty view and the layout's own empty view are kept in step:
                    // both show only when the adapter holds no items.
                    mAdapter.getEmptyView().setVisibility(mAdapter.getData() == null || mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    dismissLoading();
                    empty.setVisibility(mAdapter.getData() != null && mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });
    }

    public int getType() {
        return type;
    }
}
