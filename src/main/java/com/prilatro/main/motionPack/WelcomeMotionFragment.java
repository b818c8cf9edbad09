/*
 * Shows a two-column grid of health sport items and loads them page by page from
 * API.apiHealthSport. The list kind comes from the "type" argument, default 1, and is sent as
 * ctype. intoNet either refreshes from page 1 or asks for the next page. On a "200" code it
 * replaces or extends the adapter's data and records the page. Callers pass a SmartRefreshLayout
 * whose refresh and load-more indicators are stopped when the request ends.
 */
package com.prilatro.main.motionPack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.home.HealthSportAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.HealthSportPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WelcomeMotionFragment extends BaseFragmentByAll {
    HealthSportAdapter adapter;
    int type;
    int pageNumber = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.welcome_motion_fragment_layout, container, false);
        // getArguments() must be non-null here, so the fragment needs an arguments Bundle before
        // its view is created.
        type=getArguments().getInt("type",1);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        adapter=new HealthSportAdapter(R.layout.sd_home_health_sprot_items, new ArrayList<>(),getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        return view;
    }

    /**
     * i == 1 replaces the adapter contents and any other value appends to them. The request asks
     * for page 1 with 4 items when i == 1, and for the page after the last one shown otherwise.
     */
    void intoNet(final SmartRefreshLayout refreshLayout, final int i) {
        try {
            Map
                    <String, String> params = new HashMap<>();
            params.put("ctype",  "" + type);
            // Example: after pages 1 to 3 are loaded, pageNumber is 3 and a load-more asks for
            // page 4. pageNumber changes only on a "200" response, so a failed load-more asks for
            // the same page again.
            final int page = i == 1 ? 1 : pageNumber + 1;
            params.put("pageNumber", "" + page);
            params.put("pageCount", "4");

            PostRequest<String> request = OkGo.<String>post(API.apiHealthSport)
                    .tag(this)
                    .params(params);
            request.execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    HealthSportPojo healthnewpojopojo = JSON.parseObject(response.body(), HealthSportPojo.class);
                    if (healthnewpojopojo.getCode().equals("200")) {
                        pageNumber = page;
                        if (i == 1) {
                            adapter.upDate(healthnewpojopojo.getRes());
                        } else {
                            adapter.addDate(healthnewpojopojo.getRes());
                        }
                    } else {
                        Toast.makeText(getContext(), "" + healthnewpojopojo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // HTTP 500 shows the server error string; any other failure shows the network
                    // error string.
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Both indicators are stopped because the method does not track whether a
                    // refresh or a load-more started the request. If refreshLayout is null these
                    // calls throw, and the exception is ignored.
                    try {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
