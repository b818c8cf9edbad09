/*
 * Shows the user's bound students in a pull-to-refresh list and loads page one on creation through
 * autoRefresh. Each refresh resets page to 1 and posts pageNumber and pageCount. A 200 reply
 * replaces or appends adapter rows, a 101 reply offers real-name authentication, and any other
 * code shows the server message. After every request the empty view follows the adapter's item
 * count and the refresh header stops. Two adapter callbacks keep the empty view in step and
 * trigger a new refresh.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.my.Authentication2;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BindStudentListActivity extends BaseActivity {
    LinearLayout linBack;
    RecyclerView recycler;
    SmartRefreshLayout replace;
    BindStudentListAdapter adapter;
    View empty;
    /**
     * One-based page number sent as pageNumber; a refresh resets it to 1, so that reply replaces
     * the rows instead of appending them.
     */
    int page = 1;
    /**
     * Rows per page, sent as pageCount.
     */
    int size = 10;
    TextView add_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_student_list);
        intoView();
        intoDate();
        intoLisener();
        // autoRefresh shows the header and fires the refresh listener, so the first load runs
        // through the same path as a pull-down.
        replace.autoRefresh();
    }

    private void intoView() {
        add_btn = findViewById(R.id.add_btn);
        linBack = findViewById(R.id.lin_left);
        replace = findViewById(R.id.replace);
        recycler = findViewById(R.id.recycler);
        empty = findViewById(R.id.empty);
    }

    private void intoDate() {
        page = 1;
        size = 10;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The click callback given to the constructor shows the empty view whenever the adapter's
        // list is empty after the adapter calls back.
        adapter = new BindStudentListAdapter(getActivity(), new ArrayList<BindStudentLIstPojo.ResBean>(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    empty.setVisibility(adapter.list.size() > 0 ? View.GONE : View.VISIBLE);
                }catch (Exception e){

                }
            }
        });
        recycler.setAdapter(adapter);


        replace.setRefreshHeader(new ClassicsHeader(getContext()));
    }


    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });
        // A second callback set on the adapter reloads the whole list through autoRefresh, which
        // resets page to 1.
        adapter.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace.autoRefresh();
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void intoNet() {
        Map<String, String> res = new HashMap<>();
        res.put("pageNumber", "" + page);
        res.put("pageCount", "" + size);

        OkGo.<String>post(API.getappuserstudentlist)
                .tag(getContext())
                .params(res)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        BindStudentLIstPojo pojo = JSON.parseObject(response.body(), BindStudentLIstPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // A missing or empty result clears the list even when page is above 1,
                            // so onFinish then shows the empty view.
                            if (pojo.getRes() != null && pojo.getRes().size() > 0) {
                                if (page == 1) {
                                    adapter.upDate(pojo.getRes());
                                } else {
                                    adapter.addDate(pojo.getRes());
                                }
                            } else {
                                adapter.upDate(new ArrayList<BindStudentLIstPojo.ResBean>());
                            }

                        } else if (pojo.getCode().equals("101")) {
                            // real-name authentication required
                            AlertDialog.getAlertDialog(getContext(), "提示",
                                    "为保证学生信息安全，加入学校和班级信息前需要进行实名认证", true,
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent it = new Intent(getContext(), Authentication2.class);
                                            startActivity(it);
                                        }
                                    },
                                    "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).show();
                        } else {
                            Toast.makeText(getActivity(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status shows the server-error text, and any other failure shows
                        // the network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after success and failure alike, so the empty view and the
                            // refresh header are settled even when the request fails.
                            empty.setVisibility(adapter!=null && adapter.getItemCount()>0?View.GONE:View.VISIBLE);
                            replace.finishRefresh();
                        }catch (Exception e){

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1001 with RESULT_OK closes this list as well.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                try {
                    finish();
                }catch (Exception e){

                }
            }

        }
    }

    @Override
    public String getActivityName() {
        return "绑定学生管理页";
    }
}
