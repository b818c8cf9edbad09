/*
 * Lists a club's achievements as pages of 10 results, with a footer for loading more. The club id
 * is read from the host activity's intent while the views are set up. After the view is created,
 * upDate resets paging to page 1 and calls intoNet. intoNet posts the page number, page size and
 * id. Its callback either replaces the list (page 1) or appends to it, restores the page counter
 * on failure, and afterwards shows the empty view if nothing is listed. The page and id fields tie
 * the load-more listener, upDate and the request callback together.
 */
package com.prilatro.main.clubPack.ClubFragmentPack;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.clubPack.ClubAdapterPack.ClubResultAdapter;
import com.prilatro.main.societyPack.PojoPack.SocietyResultPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * activity下的fragment
 */
public class ClubResultFragment extends BaseFragmentByAll {
    /**
     * Club id sent with each request. It is set from the intent in intoView and intoDate, then
     * overwritten by upDate's argument.
     */
    String id;
    /**
     * 1-based page number of the current request. It is incremented by load-more and decremented
     * when a later page fails.
     */
    int page;
    View rootView;
    RecyclerView rv;
    TextView title_tv, message_tv;
    View empty_f;
    SmartRefreshLayout replace;
    ClubResultAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //载入布局
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_society_item, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, then configured, then listeners are attached, and only then is
        // the first request made. This way the callback always finds an adapter and an empty view
        // to update.
        intoView(rootView);
        intoDate();
        intoLisener();
        upDate(id);
    }


    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }


    private void intoView(View v) {
        //找id
        id = getActivity().getIntent().getStringExtra("id");

        rv = v.findViewById(R.id.rv);
        title_tv = v.findViewById(R.id.title_tv);
        message_tv = v.findViewById(R.id.message_tv);
        empty_f = v.findViewById(R.id.empty_f);
        replace = v.findViewById(R.id.replace);
    }

    void intoDate() {
        page = 1;
        id = getActivity().getIntent().getStringExtra("id");

        // Pull-to-refresh is disabled. Later pages come only from the load-more footer.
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

        //设置adapter
        adapter = new ClubResultAdapter(new ArrayList(), getContext());
        rv.setAdapter(adapter);
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));//必填
        // The empty view stays hidden until the first request finishes. onFinish then decides
        // based on the item count.
        empty_f.setVisibility(View.GONE);
    }

    private void intoLisener() {
        //加载更多
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it. For example, page 1 becomes 2, and
                // pageNumber 2 is sent.
                page++;
                intoNet();
            }
        });
    }

    /**
     * 更新ID,进行刷新操作
     */
    public void upDate(String id) {

        // Skips the layout calls while replace is not yet bound. Load-more is disabled while page
        // 1 reloads, so a stale later page cannot be requested at the same time.
        if (replace != null) {
            replace.finishLoadMore();
            replace.setEnableLoadMore(false);
        }
        page = 1;
        this.id = id;
        intoNet();
    }

    //请求数据
    public void intoNet() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", "10");
        // A null id becomes the text null through string concatenation.
        map.put("id", id + "");
        OkGo.<String>post(API.getappclubtabachieve).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // The response body is passed through MyTextUtils.getNotNullString before fastjson
                // parses it into the result model.
                SocietyResultPojo pojo = JSON.parseObject(MyTextUtils.getNotNullString(response.body()), SocietyResultPojo.class);
                if ("200".equals(pojo.getCode())) {
                    // A fresh page 1 replaces the adapter contents. Later pages extend them.
                    if (page == 1) {
                        adapter.upDate(pojo.getRes());
                    } else {
                        adapter.addDate(pojo.getRes());
                    }
                } else {
                    // Undoes the increment from load-more so the failed page is requested again
                    // next time. Example: page 2 fails, page returns to 1, and the next load-more
                    // asks for 2 again.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                // A 500 status shows the server-error message. Every other error status shows the
                // network-error message.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after success or error alike. It shows the empty view when the adapter
                    // has no items, then re-enables and closes load-more.
                    empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    replace.setEnableLoadMore(true);
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }
        });
    }

}
