/*
 * Shows the user's access areas 10 per request inside a pull-to-refresh layout. A refresh resets
 * pageindex to 1, and load-more increments it. Both call intonet, whose success handler replaces
 * the adapter's rows on page 1 and appends them otherwise. A failed load-more rolls pageindex
 * back, and onFinish stops both indicators and shows the empty view when no rows remain. The first
 * page is loaded by autoRefresh at creation, and again after a 1001 RESULT_OK result.
 */
package com.prilatro.main.AccessControlPack;

import android.app.Activity;
import android.content.Intent;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.AccessControlPack.Pojo.AccessControlPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AccessControlFragment extends BaseFragmentByAll {
    RecyclerView recycler;
    AccessControlAdapter adapter;
    SmartRefreshLayout replace;

    int pageindex;
    View null_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.access_control_fragment_layout, container, false);
        intoView(view);
        intoLisener();
        // Creates the adapter and attaches it, and must run before autoRefresh. The refresh
        // callbacks write into this adapter, and intoView has to have found the recycler first.
        intoDate();
        // Runs the refresh animation, which fires the OnRefreshListener registered by intoLisener
        // and loads page 1.
        replace.autoRefresh();
        return view;
    }

    void intoView(View view){
        recycler = view.findViewById(R.id.recycler);
        replace = view.findViewById(R.id.replace);
        null_view=view.findViewById(R.id.null_view);

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    private void intoLisener() {

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at 1 makes the success handler replace the rows instead of appending
                // them.
                pageindex = 1;
                intonet();
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loading more requests the next page, and the response is appended.
                pageindex++;
                intonet();
            }
        });


    }

    private void intoDate() {
        pageindex = 1;
        adapter = new AccessControlAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);


        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));

    }

    void intonet() {


        Map<String , String> map = new HashMap<>();
        // Sends the 1-based page number and a fixed page size of 10, both as strings.
        map.put("pageNumber",""+pageindex);
        map.put("pageCount","10");

        OkGo.<String>post(API.getappuserresidentauthlist).tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // An empty body leaves the rows unchanged, and onFinish still stops the
                        // indicators afterwards.
                        if (MyTextUtils.isEmpty(response.body())){
                            return;
                        }
                        AccessControlPojo pojo= JSON.parseObject(response.body(), AccessControlPojo.class);
                        if (pojo.getCode().equals("200")){

                            // Page 1 goes through upDate, which clears the list and rereads the
                            // stored user. Any later page is appended.
                            if (pageindex==1){
                                adapter.upDate(pojo.getRes());
                            }else{
                                adapter.addDate(pojo.getRes());
                            }

                        }else{
                            Toast.makeText(getContext(), ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the same page is asked for again. For
                        // example, a failure on page 3 leaves pageindex at 2, and the next
                        // load-more requests 3 again. Page 1 is never lowered.
                        if (pageindex > 1) {
                            pageindex--;
                        }
                        // HTTP 500 is reported as a server error, and every other failure code as
                        // a network error.
                        if (response.code() == 500) {

                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Exceptions here are caught and ignored, so a failure leaves the
                        // indicators or empty view as they were, without crashing.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                            // The empty view appears only when the adapter holds no rows, for
                            // example when a page-1 refresh returns an empty list.
                            null_view.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        }catch (Exception e){

                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request 1001 with RESULT_OK. AccessControlListActivity
        // forwards its results here.
        if (requestCode == 1001 && resultCode== Activity.RESULT_OK){
            try{
                replace.autoRefresh();
            }catch (Exception e){
            }
        }
    }
}
