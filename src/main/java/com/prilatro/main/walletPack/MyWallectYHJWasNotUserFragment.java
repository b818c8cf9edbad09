/*
 * Loads the user's unused coupons (type "1") from the coupon-list endpoint one page at a time into
 * MyWallectYHJWasNotUserAdapter. The host calls upDate to restart at page 1 or addDate to fetch
 * the next page, and both go through loadDate. Its response replaces the adapter's rows on page 1
 * and appends them on later pages. After each response the total goes to countChanger and
 * wallectloadfinish is signalled so the host can stop its animation. The adapter is created in
 * onCreateView, so upDate and addDate expect the view to exist.
 */
package com.prilatro.main.walletPack;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.WallectYHJUserAndNoUserPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @des 优惠卷
 */

public class MyWallectYHJWasNotUserFragment extends BaseFragmentByAll {
    RecyclerView recycler;
    MyWallectYHJWasNotUserAdapter adapter;
    /**
     * 1-based page sent as pageNumber; size is the page length sent as pageCount.
     */
    int page = 1;
    int size = 10;
    Wallectloadfinish wallectloadfinish;
    WallectUserCountChanger countChanger;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yhjwasnotuser_layout, container, false);
        intoView(view);
        intoDate();
        return view;

    }

    private void intoView(View view) {
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
    }

    private void intoDate() {
        // A recreated view starts again at page 1 with an empty adapter.
        page = 1;
        size = 10;
        LinearLayoutManager ms = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(ms);
        adapter = new MyWallectYHJWasNotUserAdapter(new ArrayList<>(), getActivity());
        recycler.setAdapter(adapter);
    }

    public void upDate() {
        page = 1;
        loadDate();
    }

    public void addDate() {
        // The page advances before the request, and the failure paths below step it back: if page
        // 2 fails, page returns to 1 and the next addDate asks for 2 again.
        page++;
        loadDate();
    }

    private void loadDate() {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "1");
        maps.put("pageNumber", "" + page);
        maps.put("pageCount", "" + size);
        OkGo.<String>post(API.getappusercouponlist)
                .tag(this)
                .params(maps)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body still signals loadfinish so the host's animation stops,
                        // and page stays as advanced.
                        if (MyTextUtils.isEmpty(response.body())) {
                            if (wallectloadfinish != null) wallectloadfinish.loadfinish();
                            return;
                        }
                        WallectYHJUserAndNoUserPojo pojo = JSON.parseObject(response.body(), WallectYHJUserAndNoUserPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // The total is reported only when rows arrive, so an empty result
                            // leaves the tab count at its last value.
                            if (pojo.getSize() > 0 && pojo.getRes() != null && pojo.getRes().size() > 0) {
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());

                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                                if (countChanger != null)
                                    countChanger.countChanger(pojo.getSize());

                            } else {
                                // An empty first page clears the list; an empty later page keeps
                                // the rows and keeps page advanced, so if page 3 is empty the next
                                // addDate asks for 4.
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes() != null ? pojo.getRes() : new ArrayList<>());
                                }

                            }
                        } else {
                            // A non-200 code undoes only a load-more; page 1 stays at 1.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(MyWallectYHJWasNotUserFragment.this.getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                        if (wallectloadfinish != null) {
                            wallectloadfinish.loadfinish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        // loadfinish runs before the toasts, and the whole block ignores
                        // exceptions. HTTP 500 shows the server-error text and any other failure
                        // shows the network-error text.
                        try{
                            if (wallectloadfinish != null) {
                                wallectloadfinish.loadfinish();
                            }
                            if (response.code() == 500) {
                                Toast.makeText(MyWallectYHJWasNotUserFragment.this.getContext(), MyWallectYHJWasNotUserFragment.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(MyWallectYHJWasNotUserFragment.this.getContext(), MyWallectYHJWasNotUserFragment.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }

                    }
                });
    }

    /**
     * Null is accepted, because each use checks for null first.
     */
    public void setWallectloadfinish(Wallectloadfinish wallectloadfinish) {
        this.wallectloadfinish = wallectloadfinish;
    }

    public void setCountChanger(WallectUserCountChanger countChanger) {
        this.countChanger = countChanger;
    }
}
