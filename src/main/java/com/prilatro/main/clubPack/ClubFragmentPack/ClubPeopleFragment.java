/*
 * Fragment that shows a club's members tab as a paged list backed by ClubPeopleAdapter and
 * SocietyPeoplePojo. onViewCreated binds the views, reads the club "id" from the host activity's
 * intent, configures the empty-state texts, and calls upDate, which resets to page 1 and posts to
 * getappclubtabstyle. The first page replaces the adapter's rows and later pages from load-more
 * are appended. A failed later page rolls page back, so the next pull retries it. Load-more is off
 * while a reload runs and is turned back on in onFinish, which also toggles empty_f.
 */
package com.prilatro.main.clubPack.ClubFragmentPack;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.prilatro.main.clubPack.ClubAdapterPack.ClubPeopleAdapter;
import com.prilatro.main.societyPack.PojoPack.SocietyPeoplePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubPeopleFragment extends BaseFragmentByAll {
    RecyclerView rv;
    TextView title_tv, message_tv;
    SmartRefreshLayout replace;
    ClubPeopleAdapter adapter;
    /**
     * The page last requested. upDate sets it to 1, load-more adds one, and a failed later page
     * takes one away.
     */
    int page;
    View empty_f;
    String id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_society_item, container, false);
        return rootView;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intoView(rootView);
        // intoDate depends on the views bound by intoView. upDate must come last because it sends
        // the id read in intoDate.
        intoDate();
        intoLisener();
        upDate(id);
    }

    View rootView;

    private void intoView(View v) {
        rv = v.findViewById(R.id.rv);
        title_tv = v.findViewById(R.id.title_tv);
        message_tv = v.findViewById(R.id.message_tv);
        empty_f = v.findViewById(R.id.empty_f);
        replace = v.findViewById(R.id.replace);
    }

    void intoDate() {
        page = 1;
        // A missing intent extra leaves this null, and intoNet's ""+id then sends the text "null".
        id = getActivity().getIntent().getStringExtra("id");
        replace.setEnableRefresh(false);
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        title_tv.setTextColor(Color.parseColor("#30343F"));
        message_tv.setTextColor(Color.parseColor("#82848B"));
        title_tv.setTextSize(15f);
        message_tv.setTextSize(12f);
        title_tv.setVisibility(View.VISIBLE);
        message_tv.setVisibility(View.VISIBLE);
        title_tv.setText("暂无内容");
        message_tv.setText("这个协会比较懒什么都没有留下");
        adapter = new ClubPeopleAdapter(new ArrayList<>(), getContext());
        rv.setAdapter(adapter);
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Hidden until the first request finishes, so the empty view does not appear before any
        // data is loaded.
        empty_f.setVisibility(View.GONE);
    }

    private void intoLisener() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the request, so the request asks for the next page. Page 1
                // becomes 2, and page 2 is fetched and appended.
                page++;
                intoNet();
            }
        });
    }

    public void upDate(String id) {
        if (replace != null) {
            replace.finishLoadMore();
            // Closes any pending footer animation and blocks load-more until the reload finishes,
            // so no later page is requested while page is being reset to 1.
            replace.setEnableLoadMore(false);
        }
        page = 1;
        this.id = id;
        intoNet();
    }

    public void intoNet() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + page);
        params.put("pageCount", "10");
        // Page size is fixed at 10, and every value is sent as a string.
        params.put("id", ""+id);
        OkGo.<String>post(API.getappclubtabstyle).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                SocietyPeoplePojo jsonBean = JSON.parseObject(MyTextUtils.getNotNullString(response.body()), SocietyPeoplePojo.class);
                if ("200".equals(jsonBean.getCode())) {
                    // A page-1 response replaces the list, for example on first load or after
                    // upDate switches clubs. Any later page is appended to the rows already shown.
                    if (page == 1) {
                        adapter.upDate(jsonBean.getRes());
                    } else {
                        adapter.addDate(jsonBean.getRes());
                    }
                } else {
                    // Undoes the onLoadMore increment so the same page is requested on the next
                    // pull. For example, a failing page 4 resets page to 3, and the next pull
                    // fetches 4 again.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), "" + jsonBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Error responses roll back the page the same way a non-200 code does, before the
                // error toast is shown.
                if (page > 1) {
                    page--;
                }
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
                    // Runs after success or error. empty_f shows when the list ended up empty, and
                    // load-more is enabled again. Any exception, such as from a detached view, is
                    // swallowed.
                    empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    replace.setEnableLoadMore(true);
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }
        });
    }
}
