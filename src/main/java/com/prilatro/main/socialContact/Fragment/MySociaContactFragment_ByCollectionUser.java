/*
 * Lists the users the signed-in account has collected, with pull-to-refresh and no load-more.
 * onStart picks the source. When logged in, intoNet shows the first cached response from the
 * greenDAO session and calls logeUser only if nothing is cached or reading fails. When logged out,
 * it empties the adapter. logeUser posts to the collection list endpoint, replaces the cache with
 * the reply while logged in, and pushes its entries into the adapter. A delete in the adapter
 * triggers autoRefresh, which runs logeUser again through the refresh listener.
 */
package com.prilatro.main.socialContact.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.pojo.MySociaContactByUserPojo;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MySociaContactFragment_ByCollectionUser extends BaseFragmentByAll {

    SmartRefreshLayout replace;
    //page
    int page = 1;
    int size = 10;
    //adapter
    MySociaContact_ByCollectionUserAdapter  adapter;

    RecyclerView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View View_Item = LayoutInflater.from(getContext()).inflate(R.layout.my_socia_contact_fragment_item, null, false);
        replace = View_Item.findViewById(R.id.replace);
        // Uses a Material spinner header without the Bezier wave. A footer is set even though
        // load-more is turned off further down.
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                logeUser();
            }
        });
        // Reads the display size in pixels. Height becomes the minimum height of both the refresh
        // layout and the list, so they span at least the full display. Width goes to the adapter
        // as each row's minimum width.
        int height = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        int width = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        replace.setMinimumHeight(height);

        listView = View_Item.findViewById(R.id.listview);
        listView.setMinimumHeight(height);
        listView.setClickable(true);
        // Only pull-to-refresh loads data, and nothing here increments page, so it stays at 1.
        replace.setEnableLoadMore(false);
        ///设置列表适配器
        adapter = new MySociaContact_ByCollectionUserAdapter(new ArrayList<>(),getActivity(),width);
        adapter.setDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the server confirms a deletion. autoRefresh fires onRefresh, so
                // logeUser reloads the list from the server.
                replace.autoRefresh();
                page = 1;
                Toast.makeText(getContext(),"删除成功",Toast.LENGTH_SHORT).show();
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        listView.setAdapter(adapter);

        return View_Item;


    }

    //通知变更
    void notiadapter(){
        // The adapter is null until onCreateView has built it. The parent fragment calls this
        // method after its left swipe.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from the login check or from updating the adapter is swallowed, and
            // the list stays as it was.
            if (LoginUtils.haveLogin(getActivity(),false,false)){
                page = 1;
                intoNet();
            } else {
                if (adapter.getItemCount() != 0) {
                    // Skips the clear-and-notify when the list is already empty.
                    adapter.update(new ArrayList<>());
                }
            }
        } catch (Exception e) {

        }
    }

    void intoNet() {
        try {
            // Reads the cache first. A non-empty table means no network request is made here;
            // fresh data comes only when the list is refreshed.
            List<MySociaContactByUserPojo> test = BaseApplication.getmDaoSession().getMySociaContactByUserPojoDao().queryBuilder().list();
            if (test == null || test.size() <= 0) {
                logeUser();
                return;
            }
            // If getRes returns null, addAll inside update throws, and the catch below falls back
            // to logeUser.
            adapter.update(test.get(0).getRes());
        } catch (Exception e) {
            logeUser();
        }
    }

    void logeUser() {
        HashMap<String, String> params = new HashMap<>();
        OkGo.<String>post(API.appusercollectionlist)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            //解析收藏用户列表
                            MySociaContactByUserPojo loginStatePojo = JSON.parseObject(response.body(), MySociaContactByUserPojo.class);
                            // The status code is compared as a string. A null code or a failed
                            // parse throws and ends in the toast below.
                            if (loginStatePojo.getCode().equals("200")) {
                                if (LoginUtils.haveLogin(getActivity(),false,false)) {
                                    try {
                                        List<MySociaContactByUserPojo> test = BaseApplication.getmDaoSession().getMySociaContactByUserPojoDao().queryBuilder().list();
                                        // deleteAll followed by insert leaves the table holding
                                        // only this response, which intoNet later reads back as
                                        // element 0.
                                        if (test != null && test.size() != 0) {
                                            BaseApplication.getmDaoSession().getMySociaContactByUserPojoDao().deleteAll();
                                        }
                                        BaseApplication.getmDaoSession().getMySociaContactByUserPojoDao().insert(loginStatePojo);
                                    } catch (Exception e) {}
                                }
                                // The list is shown even when logged out; only the caching step
                                // depends on login.
                                adapter.update(loginStatePojo.getRes());
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "啊哦，好像出问题了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error text; any other error code shows the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the refresh spinner stops in both cases.
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    }
                });
    }
}
