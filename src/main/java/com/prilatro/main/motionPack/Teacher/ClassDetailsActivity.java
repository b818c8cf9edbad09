/*
 * Shows each student's homework completion rate and pass rate for one class, named by the
 * launching intent, in a pull-to-refresh list. onCreate binds the views, reads schoolid, classid
 * and name from the intent, builds the adapter and the dialog, installs the listeners and then
 * starts an automatic refresh. Each refresh resets page to 1 and calls intonet, which posts the
 * paging and class parameters and hands the parsed rows to ClassDetailsAdaptetr. Two question-mark
 * buttons share one dialog that explains how each rate is computed.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Teacher.PojoPack.ClassDetailsPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassDetailsActivity extends BaseActivity {


    SmartRefreshLayout replace;
    RecyclerView recycler;
    ClassDetailsAdaptetr adaptetr;
    LinearLayout linBack;
    /**
     * page is the 1-based page number sent as pageNumber, and size is the page length sent as
     * pageCount; intoDate sets them to 1 and 10.
     */
    int page, size;
    String schoolid;
    String classid;
    String classname;
    View WCL_btn, HGL_btn;       //完成率 合格率 点击问号查看说明的按钮
    AlertDialog messagead;     //提示消息对话框
    TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_details);
        // Order matters: the views must exist before intoDate uses them, the extras must be read
        // before intoDate sets the title from classname, and the listeners must be installed
        // before autoRefresh so that the refresh reaches intonet.
        intoView();
        intoIntentDate();
        intoDate();
        intoLisener();
        replace.autoRefresh();
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        linBack = findViewById(R.id.lin_back);
        WCL_btn = findViewById(R.id.WCL_btn);          //完成率 合格率 点击问号查看说明的按钮
        HGL_btn = findViewById(R.id.HGL_btn);

        title_tv =findViewById(R.id.title_tv);
    }

    private void intoDate() {
        page = 1;
        size = 10;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // One dialog instance is built here and reused by both help buttons.
        messagead =new AlertDialog(getContext()).builder();
        adaptetr = new ClassDetailsAdaptetr(new ArrayList<ClassDetailsPojo.ResBean>(), getContext());
        recycler.setAdapter(adaptetr);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));

        title_tv.setText(MyTextUtils.getNotNullString(classname));
    }

    /**
     * 在这里通过intent将会传递的值存到成员变量中
     */
    private void intoIntentDate() {
        Intent intent = getIntent();
        schoolid = intent.getStringExtra("schoolid");
        classid = intent.getStringExtra("classid");
        classname = intent.getStringExtra("name");
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout RefreshLayout) {
                // Every pull starts again from page 1, so its result replaces the rows instead of
                // appending to them.
                page = 1;
                intonet();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String message = "";
                    // WCL_btn explains the completion rate as uploaded works over ended works, and
                    // HGL_btn explains the pass rate as qualified videos over scored works; an
                    // unknown id leaves the message empty.
                    switch (view.getId()) {
                        case R.id.WCL_btn:
                            message = "完成率\n上传作业数/已结束作业数";
                            break;
                        case R.id.HGL_btn:
                            message = "合格率\n合格视频数/已评分作业数";
                            break;
                    }
                    messagead.setMsg(message);
                    messagead.show();
                } catch (Exception e) {

                }

            }
        };
        WCL_btn.setOnClickListener(listener);
        HGL_btn.setOnClickListener(listener);
    }

    public void intonet() {
        Map<String, String> Map = new HashMap<>();
        Map.put("pageNumber", page + "");
        Map.put("pageCount", size + "");
        // Concatenation sends a missing intent extra as the text null instead of leaving the field
        // out.
        Map.put("classid", classid + "");
        Map.put("schoolid", schoolid + "");
        PostRequest request = OkGo.post(API.getappstudentworkanalysisbycalssid).tag(this)
                .params(Map);
        request.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                ClassDetailsPojo bean = JSON.parseObject(response.body(), ClassDetailsPojo.class);
                if (bean.getCode().equals("200")) {
                    if (bean.getRes() != null) {
                        // Page 1 replaces the adapter's rows and later pages append to them; a
                        // null res leaves the list as it was.
                        if (page == 1) {
                            adaptetr.upDate(bean.getRes());
                        } else {
                            adaptetr.addDate(bean.getRes());
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Called after both success and error responses so the refresh indicator stops.
                finishload();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                finishload();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicators; any exception they throw is swallowed.
     */
    private void finishload() {
        try {
            replace.finishRefresh();
            replace.finishLoadMore();
        } catch (Exception e) {

        }
    }

    @Override
    public String getActivityName() {
        return "学生课堂老师查看指定班级学生完成率页面";
    }
}
