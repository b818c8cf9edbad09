/*
 * Loads the list with a single POST that carries no parameters, hands the rows to
 * UserAllAddressAdapter and toggles an empty view. Start-up, pull-to-refresh and a successful
 * return from the edit screen all call the same loadDate. Both callbacks of that request end the
 * refresh animation.
 */
package com.prilatro.main.userAddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.userAddress.UserAddressPojo.UserAllAddressPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;

/**
 * The user's shipping addresses. A row's edit control and the add button open
 * BuildMyAddressActivity with request code 1001; a RESULT_OK from it reloads the list. The
 * address marked as used (isused "1") is the one that an exchange order is sent to.
 */
public class UserAllAddressActivity extends BaseActivity {
    @Override
    public String getActivityName() {
        return "收货地址列表";
    }

    RecyclerView recycler;
    /**
     * The pull-to-refresh container; load-more is switched off because the whole list arrives in
     * one request.
     */
    SmartRefreshLayout replace;
    UserAllAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_all_address);
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list so the RecyclerView has an adapter before the first reply
        // arrives.
        adapter = new UserAllAddressAdapter(getActivity(), new ArrayList<UserAllAddressPojo.ResBean>());
        recycler.setAdapter(adapter);
        replace.setEnableLoadMore(false);
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDate();
            }
        });
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened without an id extra, so BuildMyAddressActivity runs in add mode.
                startActivityForResult(new Intent(getContext(), BuildMyAddressActivity.class), 1001);
            }
        });
        // Called after the adapter and listeners are set, because its callback updates the
        // adapter, the empty view and the refresh layout.
        loadDate();
    }

    private void loadDate() {
        OkGo.<String>post(API.getappuseraddresslist)
                .tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        UserAllAddressPojo pojo = JSON.parseObject(response.body(), UserAllAddressPojo.class);
                        if ("200".equals(pojo.getCode())) {
                            // On success a null res becomes an empty list, so upDate is not given
                            // null here.
                            adapter.upDate(pojo.getRes() == null ? new ArrayList<UserAllAddressPojo.ResBean>() : pojo.getRes());
                            // Reads the adapter's own count after the update, so an empty reply
                            // shows the empty view and any rows hide it.
                            findViewById(R.id.empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs on both branches, so the refresh animation stops even when the
                        // reply carries an error code.
                        replace.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error text and every other failure gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        replace.finishRefresh();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the edit screen through its back control calls finish() without setResult, which
        // gives RESULT_CANCELED, so the list is not reloaded in that case.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadDate();
        }
    }
}
