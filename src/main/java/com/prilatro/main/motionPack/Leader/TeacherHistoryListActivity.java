/*
 * Shows a school leader one teacher's classes, the chosen class's homework statistics and a list
 * of that class's homework records. Each pull-to-refresh resets page to 1. While seleclass is
 * raised, the refresh first calls loadClass, which fetches the class list and summary figures,
 * takes the first class in the reply as selectclassid and then chains into intoNet for the
 * homework rows; otherwise intoNet runs alone. Picking a class in the popup raises seleclass again
 * and starts a refresh. The spinner is stopped by whichever request ends that chain.
 */
package com.prilatro.main.motionPack.Leader;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherHistoryClassPojo;
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherHistorySelectClassPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TeacherHistoryListActivity extends BaseActivity {
    /**
     * Explanation dialog shared by the three info icons; intoLisener replaces its message before
     * each show.
     */
    AlertDialog ad;
    /**
     * The refresh listener on this layout is the entry point for all data loading, and each
     * request callback must call finishRefresh on it to stop the spinner.
     */
    SmartRefreshLayout replace;
    //教师id
    String teacherid = "", teachername = "";
    //每页条数
    int size = 10;
    //页数
    int page = 1;
    RecyclerView recycler;
    LinearLayout linBack;

    //班级作业数
    TextView newworknum_tv;
    //完成率
    TextView surcess_tv;
    //批改率
    TextView show_tv;
    //合格率
    TextView good_tv;

    //    教师名称
    TextView teacher_name_tv;

    TextView selectclass_name_tv;

    /**
     * Info icons that open ad with the definition of the rate next to them.
     */
    ImageView show_ic, surcess_ic, good_ic;

    /**
     * Homework rows for the selected class; intoNet replaces its contents when page is 1.
     */
    TeacherHistoryListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_history_list);
        goneTitle();
        // intoView must run first, since intoIntentDate writes into teacher_name_tv and later
        // steps attach listeners and adapters to the found views.
        intoView();
        intoIntentDate();
        // Runs after intoIntentDate because the adapter is built with teachername, and it raises
        // seleclass so the first refresh goes through loadClass.
        intoDate();
        // The popup and its itemnlist must exist before loadClass's reply sets the class adapter
        // on itemnlist.
        loadPopWindow();
        intoLisener();
        // Listeners are already attached, so this automatic refresh reaches the refresh listener
        // and starts the loadClass chain.
        replace.autoRefresh();
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        teacher_name_tv = findViewById(R.id.teacher_name_tv);
        recycler = findViewById(R.id.recycler);
        linBack = findViewById(R.id.lin_back);
        newworknum_tv = findViewById(R.id.newworknum_tv);
        surcess_tv = findViewById(R.id.surcess_tv);
        show_tv = findViewById(R.id.show_tv);
        good_tv = findViewById(R.id.good_tv);
        selectclass_name_tv = findViewById(R.id.selectclass_name_tv);
        select_class = findViewById(R.id.select_class);
        show_ic = findViewById(R.id.show_ic);
        surcess_ic = findViewById(R.id.surcess_ic);
        good_ic = findViewById(R.id.good_ic);

        // Built once with a default message; the positive button's handler does nothing more.
        ad = new AlertDialog(getActivity()).builder().setMsg("合格率：合格视频次数/已评分作业总次数").setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void intoDate() {
        seleclass = true;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new TeacherHistoryListAdapter(getContext(), new ArrayList<>(), teachername);
        recycler.setAdapter(adapter);
        size = 10;
        page = 1;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        // Toggles the class popup. itemadapter exists only after a loadClass reply with at least
        // one class, so before that, or when the teacher has no classes, a loading toast is shown
        // instead.
        select_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemadapter != null && popWnd != null) {
                    if (!popWnd.isShowing()) {
                        popWnd.showAsDropDown(select_class);
                    } else {
                        popWnd.dismiss();
                    }
                } else {
                    Toast.makeText(getContext(), "班级加载中", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    /**
     * 接受intent传递数据
     */
    private void intoIntentDate() {
        Intent intent = getIntent();
        teacherid = intent.getStringExtra("teacherid");
        teachername = intent.getStringExtra("teachername");
        // Initial class id from the intent; loadClass sends it and then replaces it with the first
        // class in its reply.
        selectclassid = intent.getStringExtra("classid");
        teacher_name_tv.setText(teachername + "");
    }

    /**
     * 数据加载监听
     */
    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every refresh restarts at page 1, so intoNet replaces the list instead of
                // appending. The seleclass flag is consumed here: only the first refresh after it
                // is raised goes through loadClass, and later refreshes reload just the homework.
                page = 1;
                if (seleclass) {
                    seleclass = false;
                    loadClass();
                } else {
                    intoNet();
                }
            }
        });
        // One handler for all three icons, told apart by view id; any other id leaves msg empty,
        // so no dialog is shown.
        View.OnClickListener seeinfo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = "";
                if (v.getId() == R.id.good_ic) {
                    msg = "合格率：合格作业数/提交作业数";
                } else if (v.getId() == R.id.surcess_ic) {
                    msg = "完成率：提交作业数/班级总人数";
                } else if (v.getId() == R.id.show_ic) {
                    msg = "批改率：查看作业数/提交作业数";
                }
                if (!MyTextUtils.isEmpty(msg)) {
                    ad.setMsg(msg);
                    ad.show();
                }
            }
        };
        good_ic.setOnClickListener(seeinfo);
        surcess_ic.setOnClickListener(seeinfo);
        show_ic.setOnClickListener(seeinfo);
    }

    View select_class;
    PopupWindow popWnd;
    RecyclerView itemnlist;

    /**
     * Requests homework statistics for selectclassid and teacherid. The string concatenation below
     * sends a null id as the text "null". On code 200, page 1 replaces the adapter contents and
     * any other page appends; other codes show the server message, and the spinner is stopped in
     * both cases.
     */
    void intoNet() {
        Map<String, String> params = new HashMap<>();
        //当前页数
        params.put("pageNumber", "" + page);
        //每页条数
        params.put("pageCount", "10");
        //班级id
        params.put("classid", "" + selectclassid);
        //教师id
        params.put("teacherid", "" + teacherid);
        OkGo.<String>post(API.getappteacherinfobyclassid2leader).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherHistorySelectClassPojo pojo = JSON.parseObject(response.body(), TeacherHistorySelectClassPojo.class);
                if (pojo.getCode().equals("200")) {
                    if (page == 1) {
                        // selectclassid is handed to the adapter so each row can open details for
                        // this class.
                        adapter.upDate(pojo.getRes().getHomeworkjsonarr(), selectclassid);
                    } else {
                        adapter.addDate(pojo.getRes().getHomeworkjsonarr(), selectclassid);
                    }
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                replace.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Status 500 gets the server-error text, and every other failure gets the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                // finishRefresh sits inside a try, so an exception there cannot escape the
                // callback.
                try {
                    replace.finishRefresh();

                } catch (Exception e) {
                }

            }
        });

    }

    /**
     * Builds the class picker popup once. Being focusable and outside-touchable lets a tap outside
     * close it, and its list gets an adapter later in loadClass.
     */
    void loadPopWindow() {
        //view初始化
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.select_item_layout, null);
        //pop初始化
        popWnd = new PopupWindow(getContext());
        popWnd.setContentView(inflate);
        //pop属性
        popWnd.setBackgroundDrawable(null);
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        itemnlist = inflate.findViewById(R.id.itemnlist);
        itemnlist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Adapter for the popup's class list; null until the first loadClass reply that contains
     * classes.
     */
    TeacherClassListItem itemadapter;
    /**
     * Class whose homework intoNet loads; set from the intent, then by loadClass's reply or a
     * popup pick.
     */
    String selectclassid;
    /**
     * When true, the next refresh reloads classes and statistics through loadClass before loading
     * the homework list.
     */
    boolean seleclass;

    /**
     * Fetches the teacher's classes and the default class statistics, sending the current
     * selectclassid. With a non-empty list, the first class becomes selected, its name and four
     * figures are shown, and intoNet follows, which also stops the spinner.
     */
    void loadClass() {
        Map<String, String> params = new HashMap<>();
        //当前页数
        params.put("pageNumber", "" + page);
        //每页条数
        params.put("pageCount", "10");
        //班级id
        params.put("classid", "" + selectclassid);
        //教师id
        params.put("teacherid", "" + teacherid);
        OkGo.<String>post(API.getappteacherinfo2leader).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherHistoryClassPojo pojo = JSON.parseObject(response.body(), TeacherHistoryClassPojo.class);
                if (pojo.getCode().equals("200")) {
                    if (pojo.getRes().getClassList().size() > 0) {
                        // Example: if the reply lists classes A then B, A becomes selectclassid
                        // whatever id was sent.
                        selectclassid = pojo.getRes().getClassList().get(0).getId();
                        selectclass_name_tv.setText(MyTextUtils.getClassName(pojo.getRes().getClassList().get(0).getClassname()));

                        // An empty homework count is shown as 0; the three rates are formatted
                        // through getLeaderNumber.
                        newworknum_tv.setText(MyTextUtils.isEmpty(pojo.getRes().getDefaultClassWorkStatistics().getHomeworkCount()) ? "0" : pojo.getRes().getDefaultClassWorkStatistics().getHomeworkCount()); //班级作业数
                        good_tv.setText(MyTextUtils.getLeaderNumber(pojo.getRes().getDefaultClassWorkStatistics().getAvePassRate()));                              //合格率
                        surcess_tv.setText(MyTextUtils.getLeaderNumber(pojo.getRes().getDefaultClassWorkStatistics().getAveCompleteRate()));                       //完成率
                        show_tv.setText(MyTextUtils.getLeaderNumber(pojo.getRes().getDefaultClassWorkStatistics().getAveScoreRate()));                             //批改率
                        // Created only on the first successful reply; later replies leave the
                        // popup showing that first class list.
                        if (itemadapter == null) {
                            itemadapter = new TeacherClassListItem(getContext(), pojo.getRes().getClassList(), new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> v, View view, int position, long id) {
                                    // Records the pick and starts a refresh; seleclass is raised
                                    // so that a refresh handled after this runs loadClass with the
                                    // new id, not only intoNet.
                                    selectclassid = itemadapter.list.get(position).getId();
                                    selectclass_name_tv.setText(MyTextUtils.getClassName(itemadapter.list.get(position).getClassname()));
                                    replace.autoRefresh();
                                    seleclass = true;
                                    // Dismiss is wrapped in a try so a failure closing the popup
                                    // does not break the click.
                                    try {
                                        popWnd.dismiss();
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            itemnlist.setAdapter(itemadapter);
                        }
                        // intoNet is chained only here, so the homework list follows the class
                        // just selected.
                        intoNet();
                    } else {
                        // No classes: the homework list keeps its previous contents and only the
                        // spinner is stopped.
                        Toast.makeText(getActivity(), "该教师暂无授课班级", Toast.LENGTH_SHORT).show();
                        replace.finishRefresh();
                    }

                } else {
                    // Non-200 reply: the server message is shown and both the refresh and
                    // load-more indicators are finished.
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    replace.finishRefresh();
                    replace.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                try {
                    replace.finishRefresh();
                    replace.finishLoadMore();
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public String getActivityName() {
        return "校领导查看讲师指定班级作业数据统计";
    }
}
