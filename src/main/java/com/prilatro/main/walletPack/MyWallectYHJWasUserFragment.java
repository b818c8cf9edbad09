/*
 * Shows one page after another of coupon records requested with type "2", fed into
 * MyWallectYHJWasUserAdapter. Nothing loads on creation. The host calls upDate to reload from page
 * 1, or addDate to fetch the next page. A successful non-empty page replaces the list on page 1
 * and is appended on later pages, and its size is then reported to the registered count listener.
 * After the response is handled, the load-finish listener is told so the host can stop its refresh
 * indicator. Failures roll the page counter back.
 */
package com.prilatro.main.walletPack;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class MyWallectYHJWasUserFragment extends BaseFragmentByAll {
    RecyclerView recycler;
    MyWallectYHJWasUserAdapter adapter;
    int page;
    int size;
    Wallectloadfinish wallectloadfinish;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.yhjwasuser_layout,container,false);
        intoView(inflate);
        // intoDate needs recycler, so it must run after intoView. It only builds the empty list;
        // no request is made here.
        intoDate();
        return inflate;
    }

    private void intoView(View inflate) {
        recycler=inflate.findViewById(R.id.recycler);
    }

    private void intoDate() {
        page=1;
        size=10;
        // A vertical, non-reversed linear list, one coupon row under the next.
        recycler.setLayoutManager( new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new MyWallectYHJWasUserAdapter(new ArrayList<>(),getActivity());
        recycler.setAdapter(adapter);
    }
    public void upDate(){
        page =1;
        loadDate();
    }
    /**
     * The page is advanced before the request. If it fails, the failure paths step it back, so a
     * failed page 3 leaves page at 2 and the next addDate asks for 3 again.
     */
    public void addDate(){
        page++;
        loadDate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadDate() {
        // Values are sent as strings, for example pageNumber "2" and pageCount "10".
        Map map = new HashMap();
        map.put("type","2");
        map.put("pageNumber",""+page);
        map.put("pageCount",""+size);
        OkGo.<String>post(API.getappusercouponlist).tag(this).
                params(map).
                execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body returns here without calling countChanger, and still
                        // ends the host's refresh.
                        if (MyTextUtils.isEmpty(response.body())){
                            if (wallectloadfinish!=null) wallectloadfinish.loadfinish();
                            return;
                        }
                        WallectYHJUserAndNoUserPojo wallectYHJPojo =  JSON.parseObject(response.body(), WallectYHJUserAndNoUserPojo.class);
                        // Only code "200" can change the list. Any other code shows the server's
                        // message instead.
                        if (wallectYHJPojo.getCode().equals("200")){
                            // A positive size and a non-empty res are both required. Otherwise the
                            // adapter and the count listener are left untouched.
                            if (wallectYHJPojo.getSize()>0 && wallectYHJPojo.getRes()!=null &&
                                    wallectYHJPojo.getRes().size()>0){
                                // Page 1 replaces the whole list, so a refresh drops rows from
                                // earlier pages. Later pages are appended.
                                if (page==1){
                                    adapter.upDate(wallectYHJPojo.getRes());
                                }else {
                                    adapter.addDate(wallectYHJPojo.getRes());
                                }
                                if (countChanger!=null){
                                    countChanger.countChanger(wallectYHJPojo.getSize());
                                }
                            }
                            }else {
                            // Rolling back keeps the next addDate on the same page. Page 1 never
                            // drops below 1.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(),""+wallectYHJPojo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        // Reached on both the "200" path and the other-code path, so the host's
                        // loading state ends in either case.
                        if (wallectloadfinish!=null){
                            wallectloadfinish.loadfinish();}
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback as for a non-200 code, so a retry asks for the page that
                        // failed.
                        if (page > 1) {
                            page--;
                        }
                        // Any exception from the listener, the resource lookup or the toast is
                        // caught and ignored.
                        try {
                        if (wallectloadfinish!=null){
                            wallectloadfinish.loadfinish();
                        }
                        // HTTP 500 gets the server-error text. Every other failure gets the
                        // network-error text.
                        if (response.code()==500){
                            Toast.makeText(getContext(),""+getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),""+getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        } }catch (Exception e){

                        }
                    }
                });
    }
    WallectUserCountChanger countChanger;
    /**
     * Without a listener, a loaded page still updates the list but its size goes unreported.
     */
    public void setCountChanger(WallectUserCountChanger countChanger) {
        this.countChanger = countChanger;
    }
    public void setWallectloadfinish(Wallectloadfinish wallectloadfinish) {
        this.wallectloadfinish = wallectloadfinish;
    }
}
