/*
 * Shows a pull-to-refresh list of the user's questionnaires. onCreateView binds the views,
 * installs the refresh listener and creates the adapter and header, then calls autoRefresh, which
 * runs onRefresh and so sends the first request. Each refresh resets pageindex to 1, and intonet
 * posts the page number, page size and ctype. A "200" reply replaces the adapter's rows on page 1
 * and appends them otherwise. Coming back with request code 1002 or 1003 triggers another refresh.
 */
package com.prilatro.main.AccessControlPack;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.AccessControlPack.Pojo.InputMessagePojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InputMessageFragment extends BaseFragmentByAll {

    /**
     * One-based page number; intonet reads it to decide whether to replace or append rows.
     */
    int pageindex;
    RecyclerView recycler;
    SmartRefreshLayout replace;
    View null_view;
    InputMessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.access_control_fragment_layout, container, false);
        intoView(view);
        intoLisener();
        intoDate();
        // Called last so the listener and adapter already exist when the first request fires.
        replace.autoRefresh();
        return view;
    }

    void intoView(View view) {
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        replace = (SmartRefreshLayout) view.findViewById(R.id.replace);
        null_view = view.findViewById(R.id.null_view);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                intonet();
            }
        });
    }

    private void intoDate() {
        pageindex = 1;
        adapter = new InputMessageAdapter(getActivity(), new ArrayList<InputMessagePojo.ResBean>());
        // Attaches the adapter created on the line above; this is the one intonet fills.
        recycler.setAdapter(adapter);
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);//隐藏贝塞尔曲线
        header.setSize(1);
        replace.setRefreshHeader(header);
    }

    void intonet() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNumber", "" + pageindex);
        // Each request asks for 10 rows, with ctype always sent as "1".
        params.put("pageCount", "10");
        params.put("ctype", "1");
        OkGo.<String>post(API.getappuserquestionlist)//
                .tag(this)//
                .params(params)//
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body returns before parsing, so the rows stay unchanged;
                        // onFinish still stops the refresh indicator.
                        if(MyTextUtils.isEmpty(response.body())){
                            return;
                        }
                        InputMessagePojo inputMessagePojo = JSON.parseObject(response.body(), InputMessagePojo.class);
                        if (inputMessagePojo.getCode().equals("200")) {
                            // On page 1, upDate clears the rows and reloads the uid used in
                            // questionnaire links; later pages go through addDate and are
                            // appended.
                            if (pageindex == 1) {
                                adapter.upDate(inputMessagePojo.getRes());
                            } else {
                                adapter.addDate(inputMessagePojo.getRes());
                            }
                        } else {
                            Toast.makeText(getContext(), "" + inputMessagePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP status 500 shows server_error; any other failure shows net_error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped because the callback does not track which
                        // gesture started the request; exceptions are ignored so onFinish returns
                        // normally.
                        try {
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        } catch (Exception e) {
                        }
                    }

                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the code the adapter passes when it opens the questionnaire page. autoRefresh
        // reloads page 1 so a finished item shows its new state, and any exception from the layout
        // is ignored.
        if (requestCode == 1002 || requestCode == 1003) {
            try {
                replace.autoRefresh();
            } catch (Exception e) {

            }
        }
    }
}
