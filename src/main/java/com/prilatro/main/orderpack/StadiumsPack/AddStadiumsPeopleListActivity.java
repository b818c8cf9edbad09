/*
 * Shows the user's saved venue ticket users in a pull-to-refresh list, lets the user tick exactly
 * the number passed in as "needselect", and returns the ticked entries to the caller. onCreate
 * binds the views, reads the intent and builds the adapter, installs the listeners, and then
 * triggers a refresh. The refresh listener calls intoNet, which posts to the list API and fills
 * the adapter. The activity and its adapter share the adapter's res, nowselect and indexs fields
 * directly: the confirm button reads them, and onActivityResult patches them when the add or edit
 * screen returns, so the rows, the tick count and the incoming index list stay aligned.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.orederPojo.SelectPeoplePojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加使用人列表
 */
public class AddStadiumsPeopleListActivity extends BaseActivity {
    /**
     * 约定传入时候 需要的人的个数
     */
    int maxselect;

    /**
     * Pull-to-refresh container; only a refresh listener is set on it, so every load here comes
     * from a pull or from autoRefresh.
     */
    SmartRefreshLayout replace;
    RecyclerView recycler;
    AddStadiumsPeopleListAdapter adapter;
    /**
     * page is reset to 1 before each load and never advanced, so intoNet always takes its page ==
     * 1 branch; size is set to 20 but never sent, because the request map stays empty.
     */
    int page, size;
    View adduser_btn, surcess_btn;
    /**
     * Passed through from the caller's intent to the add screen as its "id" extra.
     */
    String id;
    View linBack;
    /**
     * False until the first successful page-1 load; that load keeps the incoming index list and
     * marks those rows, while every later refresh clears the list.
     */
    boolean isreplace;

    @Override
    public String getActivityName() {
        return "添加场馆卡券使用人";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stadiums_people_list);
        // Views must be bound before intoDate, which configures the recycler and the refresh
        // header, and listeners must be set before autoRefresh so that the triggered refresh
        // reaches intoNet.
        intoView();
        intoDate();
        intoLisener();
        replace.autoRefresh();
    }


    private void intoView() {

        linBack = findViewById(R.id.linBack);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        adduser_btn = findViewById(R.id.adduser_btn);
        surcess_btn = findViewById(R.id.surcess_btn);
    }


    private void intoDate() {
        isreplace = false;

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Is -1 when the caller sends no count; then nowselect (0) can never equal it, so confirm
        // always shows the prompt, and the adapter refuses every tick because 0 < -1 is false.
        maxselect = intent.getIntExtra("needselect", -1);
        //获取选中的人的
        List<Double> temp = JSON.parseArray(intent.getStringExtra("indexlist"), Double.class);
        // The adapter starts with an empty list; temp holds the caller's earlier chosen positions,
        // parsed by fastjson as Doubles, and may be null, in which case the adapter uses an empty
        // list.
        adapter = new AddStadiumsPeopleListAdapter(getActivity(), new ArrayList<>()
                , temp, maxselect);


        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        page = 1;
        size = 20;
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });


        // Opens the editor in add mode (type 1); request code 1001 makes onActivityResult reload
        // the list when the editor returns RESULT_OK.
        adduser_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateStadiumsPeopleActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1001);
            }
        });

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        surcess_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //放入list
                if (adapter.maxselect != adapter.nowselect) {
                    // Confirm only goes ahead when exactly maxselect rows are ticked; e.g. with
                    // maxselect 2 and one row ticked, this shows "请选择2个联系人" and the screen stays
                    // open.
                    Toast.makeText(getContext(), "请选择" + adapter.maxselect + "个联系人", Toast.LENGTH_SHORT).show();
                    return;
                }

                showLoading();
                // Collecting and serialising run off the main thread; setResult, finish and
                // dismissing the loading dialog are posted back with runOnUiThread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        Intent it = new Intent();
                        List<SelectPeoplePojo.ResBean> temp = new ArrayList<>();
                        for (int i = 0; i < adapter.res.size(); i++) {
                            if (adapter.res.get(i).getCheckStadius() == 1) {
                                temp.add(adapter.res.get(i));
                            }
                        }

                        // The result carries the ticked rows as a JSON array under "jsonlist", and
                        // the adapter's index list under "indexlist"; ticking rows does not change
                        // that list.
                        it.putExtra("jsonlist", JSON.toJSONString(temp));
                        it.putExtra("indexlist", JSON.toJSONString(adapter.indexs));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                setResult(RESULT_OK, it);
                                finish();
                            }
                        });

                    }
                }.start();

            }
        });

    }


    void intoNet() {
        // Sent with no parameters, so page and size never reach the server.
        Map<String, String> request = new HashMap<>();

        PostRequest<String> temprequest = OkGo.<String>post(API.getappstadiumsportuserlist).tag(this);
        temprequest.params(request);
        temprequest.execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {

                SelectPeoplePojo selectPeoplePojo = JSON.parseObject(response.body(), SelectPeoplePojo.class);

                // Only code "200" updates the list; any other code shows the server's msg and
                // leaves the rows as they were.
                if (selectPeoplePojo.getCode().equals("200")) {
                    if (selectPeoplePojo.getRes() != null) {
                        if (page == 1) {
                            //检查是否存在已经被禁用的
                            if (!isreplace) {
                                // The incoming indices are row positions, so any index at or
                                // beyond the row count is skipped; e.g. indices [0, 5] against 3
                                // rows set status "0" on row 0 only.
                                for (int i = 0; i < adapter.indexs.size(); i++) {
                                    if (adapter.indexs.get(i).intValue() < selectPeoplePojo.getRes().size()) {

                                        selectPeoplePojo.getRes().get(adapter.indexs.get(i).intValue()).setStatus("0");
                                    }
                                }
                            }
                            // isreplace is false only on the first load, so upDate keeps indexs
                            // then and clears it on every later refresh; either way nowselect
                            // resets to 0.
                            adapter.upDate(selectPeoplePojo.getRes(), isreplace);
                            isreplace = true;
                        } else {
                            adapter.addDate(selectPeoplePojo.getRes());
                        }
                    } else {
                        // A null res on page 1 empties the list and clears indexs.
                        if (page == 1) {
                            adapter.upDate(new ArrayList<>(), true);
                        }
                    }
                } else {

                    Toast.makeText(getContext(), "" + selectPeoplePojo.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);


                // HTTP 500 gets the server-error text; any other failure is reported as a network
                // error.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops both refresh animations; any exception from either call is ignored so that
                // it cannot escape the callback.
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            //说明是添加页面退出的
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                //添加页面返回的
                setResult(1001);
                // The result code 1001 set just above stays in place if the user leaves with back;
                // a later confirm replaces it with RESULT_OK.
                replace.autoRefresh();
            } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
                //编辑页面返回的
                int index = data.getIntExtra("index", 0);
                // The editor returns the edited row as JSON under "jsonstr" and its position under
                // "index" (default 0), and that row is replaced in place.
                SelectPeoplePojo.ResBean rr = JSON.parseObject(data.getStringExtra("jsonstr"), SelectPeoplePojo.ResBean.class);
                adapter.res.set(index, rr);
                adapter.notifyItemChanged(index);


            } else if (requestCode == 1002 && resultCode == RESULT_CANCELED && data != null) {
                //删除回来
                int index = data.getIntExtra("index", -1);
                // Deletion result: a ticked row lowers nowselect before it is removed, and
                // notifyItemRangeChanged rebinds the rows after it so their click handlers capture
                // their new positions.
                if (index >= 0) {
                    try {
                        if (adapter.res.get(index).getCheckStadius() == 1) {
                            adapter.nowselect--;
                        }
                        adapter.res.remove(index);
                        adapter.notifyItemRemoved(index);
                        adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                    } catch (Exception e) {

                    }

                    //看看indexs有没有
                    for (int i = 0; i < adapter.indexs.size(); i++) {
                        // The Double unboxes for this comparison, so 2.0 matches index 2; the
                        // deleted row's position within indexs is sent back to this activity's
                        // caller as "index" with RESULT_CANCELED.
                        if (adapter.indexs.get(i) == index) {
                            //找到了，移除，修改回传的位置
                            adapter.indexs.remove(i);
                            data.putExtra("index", i);
                            setResult(RESULT_CANCELED, data);
                            break;
                        }
                    }
                    // Later indices shift down by one to follow the removal; e.g. indexs [1.0,
                    // 4.0] becomes [1.0, 3.0] after row 2 is deleted.
                    for (int i = 0; i < adapter.indexs.size(); i++) {
                        if (adapter.indexs.get(i) > index) {
                            adapter.indexs.set(i, adapter.indexs.get(i) - 1);
                        }
                    }

                }
            }
        } catch (Exception e) {

        }


    }
}
