/*
 * Loads the entries of a society's people tab page by page into a vertical list, showing an
 * empty-state panel when the list is empty. onViewCreated binds the views, then intoDate reads the
 * "id" extra and creates an empty adapter, then the load-more listener is attached, then upDate
 * fetches page 1. A good response replaces the rows on page 1 and appends them on later pages. A
 * rejected or failed request moves the page counter back one step. onFinish turns load-more on
 * after each request, so only the first page loads without it.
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
import com.prilatro.main.societyPack.PojoPack.SocietyPeoplePojo;
import com.prilatro.main.societyPack.SocietyAdapterPack.SocietyPeopleAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SocietyPeopleFragment extends BaseFragmentByAll {
    RecyclerView rv;
    View rootView;
    SmartRefreshLayout replace;
    SocietyPeopleAdapter adapter;
    String id;
    /**
     * Page sent as pageNumber; 1 after intoDate or upDate, plus one per load-more, minus one when
     * that load fails.
     */
    int page;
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
        intoView(rootView);
        intoDate();
        intoLisener();
        // Runs last, because it uses the id and adapter prepared by intoDate.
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
        // Refresh is never enabled here; load-more is managed by upDate and onFinish.
        replace.setEnableRefresh(false);
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        title_tv.setTextColor(Color.parseColor("#30343F"));
        message_tv.setTextColor(Color.parseColor("#82848B"));
        title_tv.setTextSize(15);
        message_tv.setTextSize(12);
        title_tv.setVisibility(View.VISIBLE);
        message_tv.setVisibility(View.VISIBLE);
        title_tv.setText("暂无内容");
        message_tv.setText("这个协会比较懒什么都没有留下");
        adapter=new SocietyPeopleAdapter(new ArrayList<SocietyPeoplePojo.ResBean>(),getContext());
        rv.setAdapter(adapter);
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Kept hidden until onFinish knows whether any rows arrived.
        empty_f.setVisibility(View.GONE);
    }

    private void intoLisener() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments first, so the request asks for the next page; failure handlers below
                // undo this.
                page++;
                intoNet();
            }
        });
    }

    /**
     * Resets to page 1 for a new id and disables load-more until the first response has finished,
     * so no later page is requested while page 1 loads.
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
        // id+"" sends the text "null" when no id extra was present.
        map.put("id", id+"");
        OkGo.<String>post(API.getappsocietytabuserlist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The body is parsed into SocietyPeoplePojo; only code "200" is treated as
                        // success.
                        SocietyPeoplePojo pojo = JSON.parseObject(MyTextUtils.getNotNullString(response.body()), SocietyPeoplePojo.class);
                        if ("200".equals(pojo.getCode())) {
                            // Example: after three load-mores the list holds pages 1 to 4; calling
                            // upDate brings page back to 1, and this branch replaces all of it.
                            if (page==1){
                                adapter.upDate(pojo.getRes());
                            }else {
                                adapter.addDate(pojo.getRes());
                            }
                        } else {
                            // Example: load-more moved page from 3 to 4 and the server answered
                            // with another code; page goes back to 3, so the next load-more
                            // requests 4 again.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network and HTTP failures roll back the page the same way; 500 shows the
                        // server-error text, and anything else the network-error text.
                        if (page > 1) {
                            page--;
                        }
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after each request, whether it succeeded or failed. The empty panel
                        // shows only when the adapter has zero rows, and load-more is enabled
                        // before the footer animation is closed. Any exception in this block is
                        // ignored.
                        try {
                            //显示是否有内容
                            empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            //刷新
                            replace.setEnableLoadMore(true);
                            replace.finishLoadMore();
                        }catch (Exception e){}
                    }
                });
    }
}
