/*
 * Shows a paged ranking list for one major match, whose id and banner image come from the
 * launching intent. onCreate looks up the views, sets up the status bar, configures refresh,
 * load-more and the adapter, shows a loading indicator and requests page 1 through intoNet. The
 * shared page field decides the result: page 1 replaces the adapter contents and its update time,
 * later pages append. A non-200 code or a network error moves page back one step. onFinish runs
 * after both outcomes: it hides the loading indicator, ends the refresh animations and shows the
 * empty view only when the adapter holds no items.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.majorMatchPack.Boradcast.Adapter.MajorBroadcastRankItemAdapter;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastRankItemPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MajorBroadcastRankActivity extends BaseActivity {

    RecyclerView recycler,sll_recycler;
    SmartRefreshLayout replace;
    ImageView top_iv;
    View empty_f;
    View linBack,screen_mode;

    MajorBroadcastRankItemAdapter adapter;

    /**
     * Read once from the intent in intoDate. majormatchid is sent with every request, and
     * rankBannerImg is loaded into the header image.
     */
    String majormatchid,rankBannerImg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojor_broadcast_rank);
        intoView();
        goneTitle(linBack,2);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//6.0才用
        {
            window.getDecorView().setSystemUiVisibility(option);
        }
        intoDate();
        intoLisenet();
        // Paired with dismissLoading in onFinish, which runs whether the first request succeeds or
        // fails.
        showLoading();
        intoNet();

    }

    private void intoView() {
        top_iv=findViewById(R.id.top_iv);

        replace=findViewById(R.id.replace);

        recycler=findViewById(R.id.rv);
        sll_recycler=findViewById(R.id.sll_recycler);

        empty_f=findViewById(R.id.empty_f);

        screen_mode=findViewById(R.id.screen_mode);

        linBack=findViewById(R.id.linBack);

    }

    private void intoDate() {

        replace.setRefreshFooter(new ClassicsFooter(getContext()));

        replace.setRefreshFooter(new ClassicsFooter(getContext()));

        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success path replace the list rather than append
                // to it.
                page=1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. The failure paths in intoNet undo this
                // step.
                page++;
                intoNet();
            }
        });
        Intent intent = getIntent();
        majormatchid = intent.getStringExtra("majormatchid");
        rankBannerImg = intent.getStringExtra("rankBannerImg");

        adapter=new MajorBroadcastRankItemAdapter(getContext(),new ArrayList<>());

        recycler.setAdapter(adapter);

        recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

        Glide.with(getActivity()).load(rankBannerImg).into(top_iv);
    }


    private void intoLisenet() {
        //返回
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * page is 1-based, and size is the fixed page length sent as pageCount. After two load-mores,
     * the request sends pageNumber=3 and pageCount=20.
     */
    int page=1,size=20;
    private void intoNet() {

        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("majormatchid",majormatchid);
        paramsMap.put("pageCount",""+size);
        // All parameters are sent as strings, so the numbers are concatenated onto an empty
        // string.
        paramsMap.put("pageNumber",""+page);

        OkGo.<String>post(API.appGetMajorMatchVideoRankingList)
                .params(paramsMap)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MajorBroadcastRankItemPojo pojo= JSON.parseObject(response.body(), MajorBroadcastRankItemPojo.class);
                        // The response code is compared as the string "200". Any other value takes
                        // the error branch and shows the server's message.
                        if (pojo.getCode().equals("200")){
                            if (adapter!=null){
                               if (page==1) {
                                   // Page 1 also passes the ranking update time to the adapter.
                                   // Appended pages pass only their entries.
                                   adapter.upDate(pojo.getRes().getSortlist(),pojo.getRes().getUpdatetime());
                               }else {
                                   adapter.addDate(pojo.getRes().getSortlist());
                               }
                            }
                        }else {
                            // Undoes the load-more increment so the next load-more asks for the
                            // same page again. For example, if page 3 fails, page becomes 2 and
                            // the next load-more requests 3. Page 1 is never reduced.
                            if (page>1) page--;
                            Toast.makeText(getActivity(),pojo.getMsg()+"",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page>1) page--;
                        try {
                            // HTTP 500 shows the server-error string, and every other failure
                            // shows the network-error string. Any exception while building the
                            // toast is caught and ignored.
                            if (response.code() ==500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                        try {
                            // Both calls are made whichever gesture started the request, and the
                            // try ignores any failure.
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        }catch (Exception e){
                        }
                        try {
                            // Checked after every response, so the empty view also appears when
                            // page 1 succeeds with no entries.
                            empty_f.setVisibility(adapter.getItemCount()==0 ?View.VISIBLE :View.GONE);
                        }catch (Exception e){}
                    }
                });

    }


    @Override
    public String getActivityName() {
        return "专业赛事参赛作品排名主页面";
    }
}
