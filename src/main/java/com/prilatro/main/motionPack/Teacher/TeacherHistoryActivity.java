/*
 * Lists the homework a teacher has assigned, fetched page by page from the server. onStart loads
 * page 1 with a loading dialog only while canreplace is true. canreplace starts true in intoDate
 * and is set true again by a 1001/RESULT_OK result, so returning from that screen reloads while
 * other returns keep the list. Pull-to-refresh resets page to 1 and load-more increments it. Both
 * go through loadMessage, which posts the teacher id, page, page size and ctype, then replaces or
 * appends rows. onFinish hides the dialog, stops both indicators and shows null_view when the list
 * is empty.
 */
package com.prilatro.main.motionPack.Teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherHistoryActivity extends BaseActivity {
    TeacherHistoryAdapter adapter;
    LinearLayout linBack;
    View null_view;
    RecyclerView message_list;
    SmartRefreshLayout replace;
    int page=1;
    /**
     * size is the page length sent as "pageCount", 10 rows per page.
     */
    int size=10;
    /**
     * ctype comes from the "ctype" extra, 1 when absent, and is sent unchanged with every page
     * request.
     */
    int ctype;
    boolean canreplace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachergo_history);
        intoView();
        intoDate();
        intolisener();
    }

    private void intoDate() {
        canreplace=true;
        ctype=getIntent().getIntExtra("ctype",1);
        adapter=new TeacherHistoryAdapter(new ArrayList<TeacherHistoryWorkPojo.ResBean>(),getActivity(),getIntent().getStringExtra("teachername"));
        message_list.setAdapter(adapter);
        message_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        replace.setRefreshFooter(new ClassicsFooter(TeacherHistoryActivity.this));
    }

    private void intoView() {
        linBack=(LinearLayout)findViewById(R.id.lin_back);
        null_view=findViewById(R.id.null_view);
        message_list=(RecyclerView)findViewById(R.id.message_list);
        replace=(SmartRefreshLayout)findViewById(R.id.replace);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before loading, so later onStart calls, such as after the screen was
        // stopped, do not reload page 1 again.
        if(canreplace){
            canreplace=false;
            showLoading();
            page=1;
            loadMessage();
        }

    }

    private void intolisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                loadMessage();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request. The failure paths step it back, so the next
                // load-more asks for the same page again.
                page++;
                loadMessage();
            }
        });
    }
    private void loadMessage() {
        // Without a cached teacherid no request is sent. The loading dialog and the refresh and
        // load-more indicators are stopped and a toast is shown.
        if(MyTextUtils.isEmpty((String) Hawk.get("teacherid"))){
            dismissLoading();
            replace.finishRefresh();
            replace.finishLoadMore();
            Toast.makeText(TeacherHistoryActivity.this,"缓存读取失败,请检查权限",Toast.LENGTH_SHORT).show();
        }else{

            Map<String,String> map=new HashMap<>();
            map.put("teacherid",Hawk.get("teacherid")+"");
            // Pages are 1-based: a refresh sends pageNumber 1, and each load-more sends the next
            // number. After two load-mores, for example, pageNumber is 3.
            map.put("pageNumber",page+"");
            map.put("pageCount",size+"");
            map.put("ctype",ctype+"");
            PostRequest<String> request = OkGo.<String>post(API.getapphomeworklistforteacher).tag(this);
            request.params(map).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    TeacherHistoryWorkPojo pojo=JSON.parseObject(response.body(),TeacherHistoryWorkPojo.class);
                    // A code other than "200" leaves the rows unchanged and rolls page back,
                    // except on page 1, where there is nothing to roll back.
                    if(pojo.getCode().equals("200")){
                        // Page 1 replaces the rows, so a refresh drops earlier pages. Later pages
                        // are appended.
                        if(page==1){
                            adapter.upDate(pojo.getRes());
                        }else{
                            adapter.addDate(pojo.getRes());
                        }
                    }else if(page>1){
                        page--;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // This is the same rollback as a non-200 reply. A failed request for page 3,
                    // for example, leaves page at 2.
                    if(page>1){
                        page--;
                    }
            try {
                replace.finishRefresh();
            } catch (Exception e) {
            }
                    // HTTP 500 shows the server-error message, and any other failure shows the
                    // network-error message.
                    if(response.code()==500){
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    }else Toast.makeText(getContext(), getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                    // OkGo calls onFinish after success and after error alike, so the dialog and
                    // both indicators are stopped here in either case.
                    dismissLoading();
                    try {
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    } catch (Exception e) {

                    }

                    try {
                    // adapter.list is read directly. If the check throws, null_view is shown as a
                    // fallback.
                    if(adapter.list.size()>0){
                        null_view.setVisibility(View.GONE);
                    }else {
                        null_view.setVisibility(View.VISIBLE);
                    }
                    } catch (Exception e) {

                        try {
                             null_view.setVisibility(View.VISIBLE);
                        } catch (Exception e1) {

                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK re-arms the reload. The reload itself happens on
        // the next onStart, not here.
        if(requestCode==1001&&resultCode== Activity.RESULT_OK) {
            try {
                 canreplace=true;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String getActivityName() {
        return "学生课堂老师历史布置作业页面";
    }
}
