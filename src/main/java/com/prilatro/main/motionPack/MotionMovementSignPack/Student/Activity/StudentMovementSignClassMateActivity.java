/*
 * Shows the classmate check-in records for one class and task. onCreate builds the views, reads
 * the class, task and time-range extras from the launching Intent, wires the back button and
 * pull-to-refresh, then posts those four values to API.getClassList. A reply with code "200"
 * replaces the adapter's rows; any other code shows the server message as a toast, and transport
 * errors show a server or network error toast. Each request ends by closing the loading indicator
 * and refresh header and by toggling the empty view on the adapter's item count. intoView must run
 * before intoDate, which attaches the adapter and refresh header to the views that intoView looks
 * up.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Adapter.StudentMovementSignClassMateAdapter;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo.StudentMovementSignClassMatePojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudentMovementSignClassMateActivity extends BaseActivity {
    RecyclerView rv;
    StudentMovementSignClassMateAdapter adapter;
    SmartRefreshLayout replace;
    View empty_f;
    String classid;
    String taskid;
    String startTime;
    String endTime;
    int page=1,size=20;

    @Override
    public String getActivityName() {
        return "学生课堂学生查看同学打卡记录列表页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlyreplace);
        intoView();
        intoDate();
        intoLisener();
        intoNet();
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        empty_f = findViewById(R.id.empty_f);
        rv = findViewById(R.id.rv);
        findViewById(R.id.top_line).setVisibility(View.VISIBLE);
        findViewById(R.id.father_view).setBackgroundColor(Color.parseColor("#f6f6f6"));
        TextView title_tv = findViewById(R.id.title_tv);
        // The page title comes from the "classname" extra and passes through
        // MyTextUtils.getNotNullString before it is shown.
        title_tv.setText(MyTextUtils.getNotNullString(getIntent().getStringExtra("classname")));
    }


    private void intoDate() {
        classid=getIntent().getStringExtra("classid");
        taskid=getIntent().getStringExtra("taskid");
        startTime=getIntent().getStringExtra("startTime");
        endTime=getIntent().getStringExtra("endTime");
        // The adapter starts with an empty list so the RecyclerView has an adapter before the
        // first reply; rows arrive only through adapter.upDate in intoNet.
        adapter=new StudentMovementSignClassMateAdapter(getActivity(),new ArrayList<StudentMovementSignClassMatePojo.ResBean>());
        rv.setAdapter(adapter);
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }


    private void intoLisener() {
        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh sends the same four-field request again, so the list is
                // reloaded in full.
                page=1;
                intoNet();
            }
        });

    }

    private void intoNet() {
        // The request keys are lowercase "starttime" and "endtime", unlike the extra names; a
        // missing extra puts a null value under its key.
        Map<String,String> map=new HashMap<>();
        map.put("classid",classid);
        map.put("taskid",taskid);
        map.put("starttime",startTime);
        map.put("endtime",endTime);
        // Tagging the request with this activity lets OkGo address it by tag.
        OkGo.<String>post(API.getClassList)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        StudentMovementSignClassMatePojo getInfo = JSON.parseObject(response.body(), StudentMovementSignClassMatePojo.class);
                        // Comparing with "200".equals keeps a null code from throwing and sends it
                        // to the error toast branch.
                        if ("200".equals(getInfo.getCode())) {
                            adapter.upDate(getInfo.getRes());

                        } else {
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null to the toast.
                            Toast.makeText(getContext(), getInfo.getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP status 500 shows the server error text and any other failure shows
                        // the network error text. Exceptions, such as those from resources after
                        // the activity is gone, are swallowed.
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error. The empty view therefore
                        // reflects whatever rows remain: a failed reload keeps earlier rows
                        // visible and leaves the empty view hidden.
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                            empty_f.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
