/*
 * Loads a society's notice list page by page into a vertical list, with an empty-state panel when
 * the list is empty. Setup runs from onViewCreated: views, then intoDate reading the "id" extra
 * and creating the adapter, then the load-more listener, then upDate, which resets to page 1 and
 * calls intoNet. On success, page 1 replaces the adapter's rows and later pages append. On a
 * non-"200" code or a request error, the page counter steps back so the next load-more asks for
 * the same page. onFinish re-enables load-more after each request.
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
import com.prilatro.main.societyPack.PojoPack.SocietyMessagePojo;
import com.prilatro.main.societyPack.SocietyAdapterPack.SocietyMessageAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SocietyMessageFragment extends BaseFragmentByAll {
    RecyclerView rv;
    View rootView;
    SmartRefreshLayout replace;
    SocietyMessageAdapter adapter;
    String id;
    /**
     * Current page: starts at 1, rises on each load-more, and falls back by one when that page
     * fails.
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
        // Must come last, because it needs the id and adapter that intoDate set up.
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
        id=getActivity().getIntent().getStringExtra("id");
        // Only pull-to-refresh is switched off here; upDate disables load-more and onFinish turns
        // it on again.
        replace.setEnableRefresh(false);
        page=1;
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        title_tv.setTextColor(Color.parseColor("#30343F"));
        message_tv.setTextColor(Color.parseColor("#82848B"));
        title_tv.setTextSize(15);
        message_tv.setTextSize(12);
        title_tv.setVisibility(View.VISIBLE);
        message_tv.setVisibility(View.VISIBLE);
        title_tv.setText("暂无内容");
        message_tv.setText("这个协会比较懒什么都没有留下");
        adapter=new SocietyMessageAdapter(new ArrayList<SocietyMessagePojo.ResBean>(),getContext());
        rv.setAdapter(adapter);
        rv.setBackgroundColor(Color.parseColor("#F8F9FC"));
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

        // Hidden until the first response decides whether the list is empty.
        empty_f.setVisibility(View.GONE);
    }

    private void intoLisener() {
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves ahead before the request, and the failure paths undo the step.
                page++;
                intoNet();
            }
        });
    }

    /**
     * Restarts at page 1 for the given id, closing and disabling load-more so a further page can't
     * be requested until the first page finishes.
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
        // Unlike the other tabs, the id goes in as is, so a missing extra puts null into the map.
        map.put("id", id);
        OkGo.<String>post(API.getappsocietytabnoticelist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SocietyMessagePojo pojo = JSON.parseObject(MyTextUtils.getNotNullString(response.body()), SocietyMessagePojo.class);
                        if ("200".equals(pojo.getCode())) {
                           // Example: page 1 replaces whatever was shown, such as another
                           // society's notices after upDate; page 3 appends to pages 1 and 2.
                           if (page==1){
                               adapter.upDate(pojo.getRes());
                           }else {
                               adapter.addDate(pojo.getRes());
                           }
                        } else {
                            // Example: load-more raised page from 2 to 3 and the server rejected
                            // it; page returns to 2, so the next load-more asks for 3 again. Page
                            // 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback for a failed request. A 500 then gets the server-error
                        // text, and any other failure gets the network-error text.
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
                        // follows the adapter's row count, and load-more is enabled so further
                        // pages can be requested. Any exception in this block is ignored.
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
