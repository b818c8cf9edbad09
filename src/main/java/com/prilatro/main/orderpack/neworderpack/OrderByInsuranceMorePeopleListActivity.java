/*
 * Lists the insured people of an order. A JSON array from the "res" extra is parsed into user
 * beans and handed, together with the order id from the "id" extra, to OrderMorePeopleAdapter in a
 * vertical RecyclerView. Pull-to-refresh is turned off, so the list comes only from the intent.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.orderpack.orederPojo.OrderMorePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险服务参保人员列表
 */

public class OrderByInsuranceMorePeopleListActivity extends BaseActivity {
    SmartRefreshLayout replace;
    RecyclerView rv;
    OrderMorePeopleAdapter peopleAdapter;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlyreplace);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        rv = findViewById(R.id.rv);
    }

    private void intoDate() {
        String res = getIntent().getStringExtra("res");
        id=getIntent().getStringExtra("id");
        // Starting from an empty list means a parse that throws leaves the list empty, because the
        // catch below ignores the exception.
        List<OrderMorePojo.ResBean.UserJsonListBean> listBeans = new ArrayList<>();
        try {
            listBeans = JSONObject.parseArray(res, OrderMorePojo.ResBean.UserJsonListBean.class);
        } catch (Exception E) {

        }
        ((TextView) findViewById(R.id.title_tv)).setText("参保人员");
        // If parseArray yields null, an empty list is passed instead, so the adapter always
        // receives a list.
        peopleAdapter = new OrderMorePeopleAdapter(listBeans == null ? new ArrayList<>() : listBeans, getActivity(),id);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(peopleAdapter);
        // upDateMessage is called with fixed arguments, and only after the adapter has been
        // attached to the RecyclerView.
        peopleAdapter.upDateMessage("4", 2, "", "", "", "");
    }

    private void intoLisener() {
        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Refresh is disabled because there is no request to repeat.
        replace.setEnableRefresh(false);
    }

    @Override
    public String getActivityName() {
        return "订单参保人员列表页面";
    }
}
