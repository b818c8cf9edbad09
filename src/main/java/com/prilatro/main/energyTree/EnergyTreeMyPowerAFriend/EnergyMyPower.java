/*
 * Shows the user's energy records as a paged list. upDate resets to page 1, addDate moves to the
 * next page, and intoNet posts pageNumber and pageCount to the score endpoint. A successful page 1
 * replaces the adapter's rows, and later pages are appended after them. Success and error replies
 * both call finishLoad so the host can close its loading indicator.
 */
package com.prilatro.main.energyTree.EnergyTreeMyPowerAFriend;

import android.content.Context;
import android.os.Bundle;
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
import com.lzy.okgo.model.Response;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.walletPack.Wallectloadfinish;
import com.prilatro.myview.MyLinearLayoutManager;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.EnergyMyPowerPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnergyMyPower extends BaseFragmentByAll{
    RecyclerView recycler;
    EnergyMyPowerAdapter adapter;
    /**
     * 1-based page number; the response callback reads it to choose between replacing and
     * appending.
     */
    int page=1;
    int size=10;
    /**
     * Optional host listener notified when a request completes.
     */
    Wallectloadfinish loadfinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.energy_mypower_layout,container,false);
        // Paging restarts at 1 whenever the view is rebuilt, matching the new empty adapter.
        page=1;
        intoView(view);
        intolister();
        return view;
    }


    public void upDate(){
        // Any exception raised while building or sending the request is swallowed here; the caller
        // sees no error, and finishLoad is not called.
        try {
            page=1;
            intoNet();
        } catch (Exception e){
        }
    }

    public void addDate(){
        try {
            // Incremented before the request, so successive calls after upDate ask for pages 2, 3,
            // 4 and so on.
            page=page+1;
            intoNet();
        } catch (Exception e){
        }
    }

    public void setLoadfinish(Wallectloadfinish loadfinish) {
        this.loadfinish = loadfinish;
    }

    public void finishLoad(){
        // With no listener set, the call throws and is caught, so completion goes unreported.
        try {
            loadfinish.loadfinish();
        } catch (Exception e){


        }
    }

    private void intoView(View view) {
        recycler=view.findViewById(R.id.recycler);
        int heigh = ((WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        intolist();
        recycler.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false, false));
        // Rows stay empty until a successful page-1 response arrives.
        adapter=new EnergyMyPowerAdapter(getContext(),new ArrayList<EnergyMyPowerPojo.ResBean.UserPowerTreeInfoListBean>());
        recycler.setAdapter(adapter);
    }

    private void intolist() {
    }

    private void intolister() {
    }

    private void intoNet() {
        Map<String, String> data = new HashMap<>();
        data.put("pageNumber", page + "");
        // The page size is always the literal "10".
        data.put("pageCount", "10");

        OkGo.<String>post(API.appgetpowertreescore)
                .tag(this)
                .params(data)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        EnergyMyPowerPojo register = JSON.parseObject(response.body(), EnergyMyPowerPojo.class);
                        // Non-200 codes leave the rows as they are.
                        if (register.getCode().equals("200")) {
                            // A null record list skips the adapter, because addAll would throw on
                            // null; finishLoad below still runs.
                            if(register.getRes().getUserPowerTreeInfoList()!=null){
                                if (page == 1) {
                                    adapter.upDate(register.getRes().getUserPowerTreeInfoList());
                                } else {
                                    adapter.addDate(register.getRes().getUserPowerTreeInfoList());
                                }
                            }
                        }
                        finishLoad();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // finishLoad runs before the toast so the indicator closes even if
                            // showing the message fails.
                            finishLoad();
                            // A 500 status shows the server error message; any other status shows
                            // the network error message.
                            if (response.code() == 500) {
                                //内部错误
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                            } else {
                                //网络错误
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
