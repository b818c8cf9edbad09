/*
 * Shows a paged list for the id taken from the host activity's intent, fetched by POST from
 * API.getappsocietytabachieve. onViewCreated binds the views, styles the empty state, installs the
 * adapter and the load-more listener, then calls upDate to load page 1. Each load-more raises page
 * and calls intoNet. Responses replace the adapter contents on page 1 and append on later pages. A
 * failure steps page back so the same page is asked for again. page and id are shared by upDate,
 * the listener and the network callbacks.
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
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.societyPack.PojoPack.SocietyResultPojo;
import com.prilatro.main.societyPack.SocietyAdapterPack.SocietyResultAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SocietyResultFragment extends BaseFragmentByAll {
    View rootView;
    RecyclerView rv;
    TextView title_tv;
    TextView message_tv;
    /**
     * One-based page number sent as pageNumber. It is raised before a load-more request and
     * lowered when that request fails.
     */
    int page;
    SocietyResultAdapter adapter;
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
        // intoView must run first because intoDate styles the views it binds. upDate then passes
        // back the id that intoDate read.
        intoView(rootView);
        intoDate();
        intoLisener();
        upDate(id);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 寻找控件
     *
     * @param view
     */
    private void intoView(View view) {
        // id is read from the intent here, and intoDate reads it again.
        id = getActivity().getIntent().getStringExtra("id");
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
        // If the intent has no "id" extra, this stays null and intoNet then sends the text "null".
        id = getActivity().getIntent().getStringExtra("id");
        // Refresh is disabled, so only the footer's load-more triggers further requests.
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
        // The adapter is created empty and assigned in the same expression, and the network
        // callbacks later fill it.
        rv.setAdapter(adapter = new SocietyResultAdapter(new ArrayList<>(), getContext()));
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The empty view starts hidden, and onFinish decides its visibility once the first
        // response arrives.
        empty_f.setVisibility(View.GONE);
    }

    /**
     * 加载事件监听器
     */
    private void intoLisener() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 loads, scrolling to the end requests page 2. If that
                // fails, page returns to 1.
                page++;
                intoNet();
            }
        });

    }


    /**
     * Resets to page 1 for the given id. It stops the footer and disables load-more so no further
     * page is requested during the reload. onFinish enables load-more again.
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
        map.put("pageNumber", page + "");
        // Page size is fixed at 10 rows, and every value is sent as a string.
        map.put("pageCount", "10");
        map.put("id", id + "");
        PostRequest<String> post = OkGo.<String>post(API.getappsocietytabachieve).tag(this);
        post.params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // The body goes through MyTextUtils.getNotNullString before it is parsed.
                SocietyResultPojo bean = JSON.parseObject(MyTextUtils.getNotNullString(response.body()), SocietyResultPojo.class);
                // Success is the string "200", and any other code takes the failure branch.
                if ("200".equals(bean.getCode())) {
                    if (page == 1) {
                        adapter.upDate(bean.getRes());
                    } else {
                        adapter.addDate(bean.getRes());
                    }
                } else {
                    // page never drops below 1 here, so a failed first page keeps page at 1.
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

            // Runs after success or error. It shows the empty view when the adapter has no items,
            // then enables load-more and stops the footer. Exceptions here are caught and ignored.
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
