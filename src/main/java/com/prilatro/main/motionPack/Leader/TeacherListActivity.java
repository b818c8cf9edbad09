/*
 * Shows the school leader a list of teachers fetched ten at a time. Every pull-to-refresh,
 * including the automatic one at start, resets page to 1 and calls intoNet. Its reply replaces the
 * list on page 1, or appends on any other page, and then finishes the refresh.
 */
package com.prilatro.main.motionPack.Leader;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherListPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherListActivity extends BaseActivity {
    int size = 10;
    int page = 1;
    RecyclerView recycler;
    TeacherListAdapter adapter;
    String teacherid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        // intoView must come first so intoDate can attach the adapter and header to the found
        // views; listeners are set before autoRefresh so the first refresh triggers intoNet.
        intoView();
        intoDate();
        getIntentDate();
        intoLisner();
        replace.autoRefresh();
    }

    /**
     * 接受intent接受数据
     */
    private void getIntentDate() {
        Intent intent = getIntent();
        teacherid = intent.getStringExtra("teacherid");
    }

    LinearLayout linBack;
    SmartRefreshLayout replace;

    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        recycler = findViewById(R.id.recycler);
        replace = findViewById(R.id.replace);
    }


    private void intoLisner() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
    }

    private void intoDate() {
        page = 1;
        size = 10;
        adapter = new TeacherListAdapter(getContext(), new ArrayList<>());
        recycler.setAdapter(adapter);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Posts the page number, a fixed count of 10 and an empty classid. On code 200, a non-null
     * teacher list replaces the adapter contents on page 1 or is appended otherwise, and a null
     * list leaves the adapter unchanged; any other code shows the server message.
     */
    void intoNet() {
        Map<String, String> params = new HashMap<>();
        //当前页数
        params.put("pageNumber", "" + page);
        //每页条数
        params.put("pageCount", "10");
        //班级id
        params.put("classid", "");
        OkGo.<String>post(API.validateappschoolleaderauth).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherListPojo pojo = JSON.parseObject(response.body(), TeacherListPojo.class);
                if (pojo.getCode().equals("200")) {
                    if (pojo.getRes().getTeacherList() != null) {
                        if (page == 1) {
                            adapter.upDate(pojo.getRes().getTeacherList());
                        } else {
                            adapter.addDate(pojo.getRes().getTeacherList());
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Reached for both 200 and non-200 replies, so the spinner stops after every
                // parsed reply.
                replace.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // The spinner is stopped before the toast, and both are inside a try so an
                    // error while showing the message cannot escape the callback.
                    replace.finishRefresh();
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    public String getActivityName() {
        return "学生课堂校领导查看教师列表页面";
    }
}
