/*
 * Shows a paged list for the id taken from the host activity's intent, fetched by POST from
 * API.getappsocietytabalbumlist. onViewCreated binds the views, sets up the empty-state text and
 * the adapter, attaches the load-more listener and then calls upDate to request page 1. Each
 * load-more raises page and calls intoNet. A page-1 response replaces the adapter contents and a
 * later page is appended. A failed request steps page back so the next load-more asks for the same
 * page again. The fields page and id are shared by upDate, the listener and the network callbacks.
 */
package com.prilatro.main.societyPack.SocietyFragmentPack;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.societyPack.PojoPack.SocietyPicPojo;
import com.prilatro.main.societyPack.SocietyAdapterPack.SocietyPicItemAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SocietyPicFragment extends BaseFragmentByAll {
    View rootView;
    RecyclerView rv;
    TextView title_tv;
    TextView message_tv;
    /**
     * One-based page number sent as pageNumber. It is raised before each load-more request and
     * lowered again when that request fails.
     */
    int page;
    SocietyPicItemAdapter adapter;
    View empty_f;
    SmartRefreshLayout replace;
    String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_society_item, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: intoView must bind the views before intoDate styles them, and
        // intoDate reads id from the intent before upDate passes that field back in.
        intoView(rootView);
        intoDate();
        intoLisener();
        upDate(id);
    }

    /**
     * 寻找控件
     *
     * @param view
     */
    private void intoView(View view) {
        rv = view.findViewById(R.id.rv);
        title_tv = view.findViewById(R.id.title_tv);
        message_tv = view.findViewById(R.id.message_tv);
        empty_f = view.findViewById(R.id.empty_f);
        replace = view.findViewById(R.id.replace);

    }

    /**
     * 初始化数据
     */
    void intoDate() {
        page = 1;
        // If the intent has no "id" extra, this is null and intoNet then sends the text "null",
        // because it appends "" to it.
        id = getActivity().getIntent().getStringExtra("id");
        // Pull-to-refresh is turned off, so the footer's load-more is the only gesture that
        // fetches data.
        replace.setEnableRefresh(false);
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        title_tv.setTextColor(Color.parseColor("#30343F"));
        message_tv.setTextColor(Color.parseColor("#82848B"));
        title_tv.setTextSize(15);
        message_tv.setTextSize(12);
        title_tv.setVisibility(View.VISIBLE);
        message_tv.setVisibility(View.VISIBLE);
        title_tv.setText("暂无内容");
        message_tv.setText("这个协会比较懒什么都没有留下");
        // The adapter starts empty, and the intoNet callbacks fill it.
        adapter = new SocietyPicItemAdapter(new ArrayList<>(), getContext());
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    /**
     * 加载事件监听器
     */
    private void intoLisener() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 1 has loaded and the user scrolls to the end, so page becomes 2
                // and is requested. If that request fails, the callbacks set page back to 1.
                page++;
                intoNet();
            }
        });

    }


    /**
     * Restarts from the first page for the given id. It stops the footer and disables load-more,
     * so the listener cannot ask for page 2 while page 1 is loading. onFinish enables load-more
     * again.
     */
    public void upDate(String id) {
        if (replace != null) {
            replace.finishLoadMore();
            replace.setEnableLoadMore(false);
        }
        page = 1;
        this.id = id;
        intoNet();

    }


    public void intoNet() {
        final Map map = new HashMap();
        // Numbers are sent as strings, and each page asks for 10 rows.
        map.put("pageNumber", page + "");
        map.put("pageCount", "10");
        map.put("id", id + "");
        PostRequest<String> post = OkGo.<String>post(API.getappsocietytabalbumlist).tag(this);
        post.params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                SocietyPicPojo bean = JSON.parseObject(response.body(), SocietyPicPojo.class);
                // The code is compared as the string "200", and any other value counts as failure.
                if ("200".equals(bean.getCode())) {
                    if (page == 1) {
                        adapter.upDate(bean.getRes());
                    } else {
                        adapter.addDate(bean.getRes());
                    }
                } else {
                    // The guard keeps page at 1 or above, so a failed first page stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), bean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                // An HTTP 500 shows the server-error text, and every other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs after both the success path and the error path. It shows the empty view only
            // when the adapter holds no items, then enables load-more and stops the footer. Any
            // exception from these view calls is caught and dropped.
            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    replace.setEnableLoadMore(true);
                    replace.finishLoadMore();

                } catch (Exception e) {

                }

            }
        });

    }

}
