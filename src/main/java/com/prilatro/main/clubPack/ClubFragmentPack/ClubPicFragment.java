/*
 * Shows a club's photo list as pages of 10 items, with a footer for loading more. onViewCreated
 * finds the views, reads the club id from the host activity's intent, styles the empty-state
 * texts, builds an empty adapter and registers the load-more listener. It then calls upDate, which
 * restarts at page 1 and calls intoNet. intoNet posts the page number, page size and id. Its
 * callback replaces the list for page 1 or appends for later pages, rolls the page number back on
 * failure, and re-enables load-more when it finishes. Every request and paging step reads and
 * writes the shared page and id fields.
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
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.clubPack.ClubAdapterPack.ClubPicItemAdapter;
import com.prilatro.main.societyPack.PojoPack.SocietyPicPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * activity下的fragment
 */
public class ClubPicFragment extends BaseFragmentByAll {
    /**
     * Club id sent with every request. It is first read from the activity intent in intoDate and
     * then replaced by whatever value upDate receives.
     */
    String id;

    /**
     * 1-based number of the page most recently requested. Load-more raises it before the request
     * is sent, and a failed request lowers it again.
     */
    int page;
    View rootView;
    RecyclerView rv;
    TextView title_tv, message_tv;
    View empty_f;
    SmartRefreshLayout replace;
    ClubPicItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //载入布局
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_society_item, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the views must be found before intoDate styles them, and the adapter
        // must exist before upDate's request can deliver data into it.
        intoView(rootView);
        intoDate();
        intoLisener();
        upDate(id);
    }

    private void intoView(View v) {
        //找id
        rv = v.findViewById(R.id.rv);
        title_tv = v.findViewById(R.id.title_tv);
        message_tv = v.findViewById(R.id.message_tv);
        empty_f = v.findViewById(R.id.empty_f);
        replace = v.findViewById(R.id.replace);
    }

    void intoDate() {

        page = 1;
        // This same value is what onViewCreated passes to upDate, so the first load uses the
        // intent's id.
        id = getActivity().getIntent().getStringExtra("id");

        // Pull-to-refresh is switched off, so new data arrives only through load-more paging or a
        // call to upDate.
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
        adapter = new ClubPicItemAdapter(new ArrayList(), getContext());
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));//必填
        rv.setAdapter(adapter);

    }

    private void intoLisener() {
        //加载更多
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before intoNet runs, so the request asks for the next
                // page. For example, after page 1 a load-more sends pageNumber 2.
                page++;
                intoNet();
            }
        });
    }

    /**
     * 更新ID,进行刷新操作
     */
    public void upDate(String id) {
        // replace is unset until intoView runs. Load-more is disabled during the page-1 reload so
        // no request for a stale later page can start, and onFinish turns it back on.
        if (replace != null) {
            replace.finishLoadMore();
            replace.setEnableLoadMore(false);
        }
        page = 1;
        this.id = id;
        intoNet();
    }

    public void intoNet() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", "10");
        // Concatenating with an empty string turns a null id into the text null rather than a null
        // map value.
        map.put("id", id + "");
        OkGo.<String>post(API.getappclubtabphoto).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                SocietyPicPojo pojo = JSON.parseObject(response.body(), SocietyPicPojo.class);
                if ("200".equals(pojo.getCode())) {
                    // Page 1 replaces the adapter's list. Any later page is appended to what is
                    // already shown.
                    if (page == 1) {
                        adapter.upDate(pojo.getRes());
                    } else {
                        adapter.addDate(pojo.getRes());
                    }
                } else {
                    // Rolls the counter back so the same page is asked for again. For example, if
                    // a load-more for page 3 fails, page returns to 2 and the next load-more
                    // retries page 3. Page 1 is never lowered.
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
                // HTTP 500 shows the server-error string. Any other failure code shows the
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
                try {
                    // onFinish follows both success and error. The empty view is shown only when
                    // the adapter holds zero items, and load-more is turned back on.
                    empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    replace.setEnableLoadMore(true);
                    replace.finishLoadMore();
                } catch (Exception e) {
                }

            }
        });
    }
}
