/*
 * Loads a society's main tab content into a vertical list and shows an empty-state panel when
 * nothing comes back. onViewCreated binds the views. intoDate then reads the society id from the
 * hosting activity's intent and sets up the adapter and empty texts, the load-more listener is
 * attached, and upDate resets to page 1 and calls intoNet. Every successful response replaces the
 * adapter's whole list. Load-more is switched off in intoDate and upDate, and nothing in this
 * class turns it back on.
 */
package com.prilatro.main.societyPack.SocietyFragmentPack;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.societyPack.PojoPack.SocietyHomePojo;
import com.prilatro.main.societyPack.SocietyAdapterPack.SocietyHomeAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SocietyHomeFragment extends BaseFragmentByAll {
    RecyclerView rv;
    View rootView;
    SmartRefreshLayout replace;
    SocietyHomeAdapter societyHomeAdapter;
    /**
     * Society id sent with each request; read from the intent's "id" extra and replaced by upDate.
     */
    String id;
    /**
     * Sent as pageNumber; reset to 1 by intoDate and upDate, and raised only by the load-more
     * listener.
     */
    int page=1;
    TextView title_tv,message_tv;
    View empty_f;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.fragment_society_item,container,false);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: intoDate uses the views that intoView finds, and upDate(id) needs the id
        // and the adapter that intoDate sets up.
        intoView(rootView);
        intoDate();
        intoLisener();
        upDate(id);
    }

    private void intoView(View view) {
        rv=view.findViewById(R.id.rv);
        title_tv = view.findViewById(R.id.title_tv);
        message_tv = view.findViewById(R.id.message_tv);
        empty_f = view.findViewById(R.id.empty_f);
        replace = view.findViewById(R.id.replace);

    }

    void intoDate(){
        page=1;
        id=getActivity().getIntent().getStringExtra("id");
        // Both pull-to-refresh and load-more start disabled, so fetching happens through upDate.
        replace.setEnableRefresh(false);
        replace.setEnableLoadMore(false);
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        title_tv.setTextColor(Color.parseColor("#30343F"));
        message_tv.setTextColor(Color.parseColor("#82848B"));
        title_tv.setTextSize(15);
        message_tv.setTextSize(12);
        title_tv.setVisibility(View.VISIBLE);
        message_tv.setVisibility(View.VISIBLE);
        title_tv.setText("暂无内容");
        message_tv.setText("这个协会比较懒什么都没有留下");
        // Starts empty, so getItemCount is 0 until the first response arrives.
        societyHomeAdapter=new SocietyHomeAdapter(new ArrayList<SocietyHomePojo.ResBean>(),getContext());
        rv.setAdapter(societyHomeAdapter);
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
    }

    private void intoLisener() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raises the page before fetching, but the success path below still replaces the
                // whole list rather than appending.
                page++;
                intoNet();
            }
        });
    }

    /**
     * Public entry for loading a society. It stops any running load-more, disables it and restarts
     * at page 1. The null check covers calls made before intoView has found the refresh layout.
     */
    public  void upDate(String id){
        if (replace!=null) {
            replace.finishLoadMore();
            replace.setEnableLoadMore(false);
        }
        page=1;
        this.id=id;
        intoNet();
    }
    public void intoNet(){
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page+"");
        map.put("pageCount", "10");
        // id+"" turns a null id into the text "null" rather than leaving the value null.
        map.put("id", id+"");
        // tag(this) ties the request to this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>post(API.getappsocietytabmain)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // Only code "200" counts as success; any other code shows the server's msg
                        // as a toast and leaves the list as it was.
                        SocietyHomePojo societyHomePojo = JSON.parseObject(MyTextUtils.getNotNullString(response.body()), SocietyHomePojo.class);
                        if ("200".equals(societyHomePojo.getCode())) {
                            societyHomeAdapter.upDate(societyHomePojo.getRes());
                        } else {
                            Toast.makeText(getContext(), "" + societyHomePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error text; every other failure gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure: the empty panel shows exactly when the
                        // adapter has no rows, and the load-more animation is closed. Any
                        // exception in this block is ignored.
                        try {
                            //显示是否有内容
                            empty_f.setVisibility(societyHomeAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            //刷新
                            replace.finishLoadMore();
                        }catch (Exception e){}
                    }
                });
    }
}
