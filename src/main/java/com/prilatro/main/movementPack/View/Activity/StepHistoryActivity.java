/*
 * Shows the user's run history as a list loaded from the server 20 entries per page.
 * Pull-to-refresh resets page to 1 and load-more increments it before intoNet posts the page
 * number; a successful response hands its result and the page number to the adapter. A failed or
 * rejected load rolls page back by one, so the next load-more asks for the same page again. The
 * share button forwards totals from the most recent parsed response.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.movementPack.PojoPack.StepHistoryPojo;
import com.prilatro.main.movementPack.View.Adapter.StepHistoryAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StepHistoryActivity extends BaseActivity {

    View linBack,share_btn;
    //刷新嵌套
    SmartRefreshLayout replace;
    RecyclerView recyclerView;
    StepHistoryAdapter adapter;
    /**
     * 1-based page number; it never drops below 1 because each rollback checks page>1 first.
     */
    int page;
    /**
     * Replaced by every non-empty response, including one with a non-200 code; the share button
     * reads whatever was parsed last.
     */
    StepHistoryPojo pojo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_history);
        intoView();
        intoDate();
        intoLisener();
        // The loading indicator shown here is dismissed in onFinish once the first request ends.
        showLoading();
        intoNet();
    }

    private void intoView() {
        linBack=findViewById(R.id.linBack);
        share_btn=findViewById(R.id.share_btn);
        replace=findViewById(R.id.replace);
        recyclerView=findViewById(R.id.rv);
    }
    private void intoDate() {
        page=1;
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setPrimaryColor(Color.parseColor("#F8F9FC"));
        replace.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        replace.setRefreshFooter(classicsFooter);

        adapter=new StepHistoryAdapter(new ArrayList<>(),getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));

    }
    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share works only after a response with res has arrived; each null field goes out
                // as the given default string, for example a speed of "0′0″".
                if(pojo!=null&&pojo.getRes()!=null){
                    Intent intent=new Intent(getContext(),StepHistoryShareAllMessageActivity.class);
                    intent.putExtra("kcal",MyTextUtils.getNotNullString(pojo.getRes().getKcal(),"0"));
                    intent.putExtra("time",TimeUtils.second2Hour(pojo.getRes().getTime())+"");
                    intent.putExtra("speet",MyTextUtils.getNotNullString(pojo.getRes().getNewavespeed(),"0′0″"));
                    intent.putExtra("mileage",MyTextUtils.getNotNullString(pojo.getRes().getDistance(),"0.0"));
                    startActivity(intent);
                }

            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent; onloadonSuccess or onError moves it back if
                // the load fails.
                page++;
                intoNet();
            }
        });
    }
    private void intoNet(){
        Map<String,String> params=new HashMap<>();
        params.put("pageCount","20");
        params.put("pageNumber",page+"");
        ((PostRequest)OkGo.<String>post(API.getrunhistory).tag(this)
                .params(params)).execute(new MyStringCallback(getActivity(),true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if(!MyTextUtils.isEmpty(response.body())){
                    pojo= JSON.parseObject(response.body(),StepHistoryPojo.class);
                    // The page number goes to upMessage together with the data, so the adapter
                    // receives both the entries and the page they belong to.
                    if(pojo.getCode().equals("200")){
                        adapter.upMessage(pojo.getRes(),page);
                    }else {
                        // Rolls back a failed load-more, for example from page 3 to 2, so the next
                        // attempt asks for page 3 again; a failed page 1 stays at 1.
                        if(page>1){
                            page--;
                        }
                        Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(page>1){
                    page--;
                }
                // HTTP 500 shows the server-error text; any other failure shows the network-error
                // text.
                if(response.code()==500){
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                }catch (Exception e){
                }

            }
        });
    }


    @Override
    public String getActivityName() {
        return "跑步历史记录页";
    }
}
