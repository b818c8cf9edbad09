/*
 * Shows one student's check-in task details and routes to check-in, classmate-list and history
 * screens. A POST built from the launching Intent's extras loads task and student data; a response
 * with code "200" fills the header views and the list adapter, and stores the data that the
 * buttons need. The public static needReplace flag controls reloads: onResume fetches only while
 * it is set. It is set on creation, before opening a check-in screen, and when the history screen
 * returns RESULT_OK. A scroll listener switches the title bar between transparent and opaque.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.MotionMovementSignPack.Public.Activity.MotionMovementSignhistoryMoreActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Adapter.StudentMovementSignWorkMoreAdapter;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo.StudentMovementSignWorkMorePojo;
import com.prilatro.main.movementPack.View.Activity.ReadyMovementActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 功  能：学生课堂打卡作业详情页面
 */
public class StudentMovementSignWorkMoreActivity extends BaseActivity {
    /**
     * Being static, one value is shared by every instance of this activity and can be read or set
     * from outside it; onResume clears it and starts a fetch.
     */
    public static boolean needReplace;  //是否需要刷新
    RecyclerView message_rv;
    View top_line, top_mode, linBack;
    SmartRefreshLayout replace;
    TextView tv_sign_end_day, name_tv, classname_tv, count_tv, tv_sign_in;
    CircleImageView head_iv;
    View btn_name_list, btn_history_list;
    /**
     * The first five come from the launching Intent. classid and classtype are set only by a
     * successful response, so they stay null until the first good load, and the button handlers
     * treat that as "not loaded yet".
     */
    String id, startTime, endTime, studentid, frequency, classid, classtype;

    StudentMovementSignWorkMoreAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Holds the last response whose code was "200"; it is null until one arrives, and the history
     * and check-in buttons refuse to act while it is null.
     */
    StudentMovementSignWorkMorePojo pojo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_movement_sign_work_more);
        // The view lookups must run first, because intoDate and intoLisener dereference these
        // fields straight away.
        intoView();
        goneTitle(top_mode, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //沉浸状态栏再度调整
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        intoDate();
        intoLisener();
    }

    @Override
    public String getActivityName() {
        return "学生课堂学生查看打卡作业详情页面";
    }

    private void intoView() {
        message_rv = (RecyclerView) findViewById(R.id.message_rv);
        top_line = findViewById(R.id.top_line);
        top_mode = findViewById(R.id.top_mode);
        linBack = findViewById(R.id.linBack);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        count_tv = (TextView) findViewById(R.id.count_tv);
        classname_tv = (TextView) findViewById(R.id.classname_tv);
        tv_sign_end_day = (TextView) findViewById(R.id.tv_sign_end_day);
        name_tv = (TextView) findViewById(R.id.name_tv);
        head_iv = (CircleImageView) findViewById(R.id.head_iv);
        btn_name_list = findViewById(R.id.btn_name_list);
        btn_history_list = findViewById(R.id.btn_history_list);
        tv_sign_in = (TextView) findViewById(R.id.tv_sign_in);
    }

    private void intoDate() {
        // onCreate always runs before onResume, so setting the flag here makes the first onResume
        // perform the initial load.
        needReplace = true;
        id = getIntent().getStringExtra("id");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        studentid = getIntent().getStringExtra("studentid");
        frequency = getIntent().getStringExtra("frequency");

        adapter = new StudentMovementSignWorkMoreAdapter(getActivity());
        // The layout is vertical and not reversed; the scroll listener reads this manager's first
        // visible position to decide the title bar state.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        message_rv.setAdapter(adapter);
        message_rv.setLayoutManager(layoutManager);

        replace.setRefreshHeader(new ClassicsHeader(getContext()));  //经典刷新头
    }

    private void intoLisener() {
        //滚动时切换标题栏透明度
        message_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While item 0 is visible the bar and its line are hidden and the status bar keeps
                // the stable layout flag; otherwise they are fully shown with the light-status-bar
                // flag. The alpha checks keep the flags from being reapplied on every scroll
                // event.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    if (top_mode.getAlpha() != 0f) {
                        top_mode.setAlpha(0f);
                        top_line.setAlpha(0f);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //沉浸状态栏再度调整
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                } else {
                    if (top_mode.getAlpha() != 1f) {
                        top_mode.setAlpha(1f);
                        top_line.setAlpha(1f);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //沉浸状态栏再度调整
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                }
            }
        });
        //返回
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //下拉刷新监听
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads without showLoading; onFinish later stops the refresh
                // animation.
                intoNet();
            }
        });
        //查看学生列表
        btn_name_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty classid means no successful load yet, so the user is asked to refresh
                // instead of opening a screen with no class.
                if (!MyTextUtils.isEmpty(classid)) {
                    Intent intent = new Intent(getContext(), StudentMovementSignClassMateActivity.class);
                    intent.putExtra("classid", classid);
                    intent.putExtra("taskid", id);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("classname", classname_tv.getText().toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //查看学生自己的打卡历史记录
        btn_history_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values come only from a "200" response, so either one missing means the
                // data is not ready.
                if (MyTextUtils.isEmpty(classtype) || pojo == null) {
                    Toast.makeText(getActivity(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getContext(), MotionMovementSignhistoryMoreActivity.class);
                    intent.putExtra("taskid", id);  //传递任务id
                    intent.putExtra("studentid", studentid);  //学生id
                    // The same student id is sent under both the "studentid" and "uid" keys.
                    intent.putExtra("uid", studentid);  //学生id
                    intent.putExtra("ctype", "2");  //信息来源
                    intent.putExtra("sportClass", classtype);  //任务类型
                    // Request code 1002 is matched in onActivityResult, which sets needReplace so
                    // the returning onResume reloads.
                    startActivityForResult(intent, 1002);
                }
            }
        });
        //提交成绩
        tv_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses while a reload is pending or before any good response. Setting the flag
                // before leaving makes the page reload when the check-in screen returns.
                if (needReplace || pojo == null) {
                    Toast.makeText(getActivity(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                } else {
                    needReplace = true;
                    Intent intent = new Intent();
                    // Task type "1" opens ReadyMovementActivity; any other type, including null,
                    // opens the report screen.
                    if ("1".equals(pojo.getRes().getTaskinfo().getType())) {
                        intent.setClass(getContext(), ReadyMovementActivity.class);
                    } else {
                        intent.setClass(getContext(), StudentMovementSignReportMessageActivity.class);
                    }
                    intent.putExtra("unitType", "公里");
                    intent.putExtra("ctype",2);
                    intent.putExtra("studentid",studentid);
                    intent.putExtra("taskid", id);
                    // Passes the number of the next check-in, e.g. a current count of 3 sends 4.
                    intent.putExtra("movementSignCount", pojo.getRes().getStudentinfo().getCount() + 1);//打卡次数
                    intent.putExtra("name", MyTextUtils.getNotNullString(pojo.getRes().getStudentinfo().getStudentname()));
                    intent.putExtra("classType", MyTextUtils.getNotNullString(pojo.getRes().getTaskinfo().getType()));
                    // The distance string is parsed through BigDecimal, e.g. "5.5" gives 5.5f; a
                    // null or non-numeric value throws, and the target falls back to 0f.
                    try {
                        intent.putExtra("targetValue", new BigDecimal(pojo.getRes().getTaskinfo().getDistance()).floatValue());
                    } catch (Exception e) {
                        intent.putExtra("targetValue", 0f);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    private void intoNet() {
        // The keys "starttime" and "endtime" are lowercase here, unlike the Intent extra names
        // they came from.
        Map map = new HashMap();
        map.put("id", id);
        map.put("starttime", startTime);
        map.put("endtime", endTime);
        map.put("studentid", studentid);
        map.put("frequency", frequency);

        // Tagging with this activity lets the request be found by its tag through OkGo; the
        // response is handled asynchronously in the callback below.
        OkGo.<String>post(API.getStudentPunchTaskInfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // pojo is replaced only by a response with code "200".
                        StudentMovementSignWorkMorePojo result = JSON.parseObject(response.body(), StudentMovementSignWorkMorePojo.class);

                        // On any other code only the server message is shown, and the views and
                        // pojo keep their previous contents.
                        if ("200".equals(result.getCode())) {
                            pojo = result;
                            adapter.upDate(pojo.getRes());

                            Glide.with(getContext())
                                    .load(pojo.getRes().getStudentinfo().getFilepath())
                                    .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null))
                                    .into(head_iv);

                            name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getStudentinfo().getStudentname()));
                            // Years and class are joined with no separator, and a null part
                            // becomes an empty string.
                            classname_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getStudentinfo().getYears()) + MyTextUtils.getNotNullString(pojo.getRes().getStudentinfo().getClassss()));
                            count_tv.setText("" + pojo.getRes().getStudentinfo().getCount());
                            classid = pojo.getRes().getStudentinfo().getClassid();
                            // A task flag below 2 shows the remaining days, defaulting to "0" when
                            // days is null, e.g. days "3" gives "3天后结束"; flags of 2 or more clear
                            // the text.
                            if (2 > pojo.getRes().getFlag()) {
                                tv_sign_end_day.setText(MyTextUtils.getNotNullString(pojo.getRes().getStudentinfo().getDays(), "0") + "天后结束");
                            } else {
                                tv_sign_end_day.setText("");
                            }
                            // Only student flag 0 makes the button clickable and blue. Flags 1 to
                            // 3 show checked in, not started or ended on a grey button, and other
                            // values leave it blank. This runs after setOnClickListener, which
                            // would otherwise make the view clickable again.
                            tv_sign_in.setClickable(pojo.getRes().getStudentinfo().getFlag() == 0);
                            tv_sign_in.setBackgroundResource(pojo.getRes().getStudentinfo().getFlag() == 0 ? R.drawable.btn_click_light_blue : R.drawable.btn_noclick_gray);
                            switch (pojo.getRes().getStudentinfo().getFlag()) {
                                case 0:
                                    tv_sign_in.setText("去打卡");
                                    break;
                                case 1:
                                    tv_sign_in.setText("已打卡");
                                    break;
                                case 2:
                                    tv_sign_in.setText("未开始");
                                    break;
                                case 3:
                                    tv_sign_in.setText("已结束");
                                    break;
                                default:
                                    tv_sign_in.setText("");
                            }
                            // classtype is assigned last; the history button checks it, together
                            // with pojo, before opening.
                            classtype = pojo.getRes().getTaskinfo().getType();
                        } else {
                            Toast.makeText(getContext(), "" + result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string and any other failure shows the
                        // network-error string; exceptions here, such as a null activity, are
                        // swallowed.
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
                        // Runs after success or error, so the loading dialog from onResume and the
                        // pull-refresh animation are always ended; failures are ignored.
                        try {
                            dismissLoading();
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching so each request to refresh causes only one load.
        // showLoading is called after intoNet because the request only runs asynchronously.
        if (needReplace) {  //是否需要刷新
            needReplace = false;
            intoNet();
            showLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                // Only RESULT_OK requests a reload; other result codes and request codes are
                // ignored. Android calls this before onResume, so the reload happens on the same
                // return.
                if (resultCode == RESULT_OK) {
                    needReplace = true;
                }
                break;
        }
    }
}
