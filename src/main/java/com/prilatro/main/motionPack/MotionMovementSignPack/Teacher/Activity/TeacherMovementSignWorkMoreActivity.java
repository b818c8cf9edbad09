/*
 * Shows one task's details to a teacher and lets the teacher switch between the task's classes,
 * delete the task, or open TeacherBuildWorkBySignActivity with the loaded data. onCreate binds
 * views, configures the adapter, dialog and buttons, attaches listeners, and then calls
 * intoMainNet, which fetches the task by the intent's "id". A successful response fills the
 * adapter, stores startTime and endTime, fills the class dialog and starts loadClass for the first
 * class; loadClass sends those stored times with its request. needReplace is set when the build
 * screen returns RESULT_OK and cleared by the next successful task reload, and the build button
 * refuses to act while it is set.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo.StudentMovementSignClassMatePojo;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Adapter.TeacherMovementSignWorkMoreAdapter;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo.TeacherMovementSignWorkMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherMovementSignWorkMoreActivity extends BaseActivity {
    RecyclerView message_rv;
    View top_line, top_mode;
    View linBack;
    View delete_btn,delete_btn1, build_btn,build_btn1;
    SmartRefreshLayout replace;
    LinearLayoutManager layoutManager;
    TeacherMovementSignWorkMoreAdapter adapter;
    /**
     * id is the task id read from the intent in intoView; startTime and endTime stay null until a
     * task response with code "200" arrives, and loadClass sends whatever values they hold.
     */
    String id,startTime,endTime;
    ProjectDialog projectDialog;
    /**
     * Set in onActivityResult after a successful build and cleared in intoMainNet on a "200"
     * response, so the build button is blocked while the shown task data may be stale.
     */
    boolean needReplace = false;
    /**
     * Holds the project code of the class last confirmed in the dialog.
     */
    String selectClassid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_movement_sign_work_more);
        // From API 23 on, content is laid out full screen beneath the status bar; the scroll
        // listener later switches between this and a light status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // intoView must run first, because intoDate and intoLisener dereference the views it finds
        // and intoMainNet sends the id it reads from the intent.
        intoView();
        goneTitle(top_mode, 2);
        intoDate();
        intoLisener();
        intoMainNet();
    }

    private void intoDate() {
        needReplace = false;
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        // The dialog starts with no items; intoMainNet later fills it with the task's class names
        // and ids through update.
        projectDialog = new ProjectDialog().Build(getActivity(), "请选择班级", new ProjectDialog.PorjectChanger() {
            @Override
            public void onPorjectChanger(String nowproject, String projectId, String projectCode) {

            }

            @Override
            public void onProjectSuccess(Dialog dialog, String projectString, String projectCode) {
                // Confirming a class stores its code and loads its list with the spinner shown;
                // loadClass's onFinish dismisses the spinner and finishes the refresh header.
                selectClassid = projectCode;
                showLoading();
                loadClass(projectString, projectCode);
            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String s, String s1) {

            }
        });
        // The adapter starts with an empty list and is filled by upDateMain with the task and by
        // upClassDate with a class's data.
        adapter = new TeacherMovementSignWorkMoreAdapter(getActivity(), new ArrayList<>());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter gets the same dialog instance whose items intoMainNet refreshes, so both
        // work on one list of classes.
        adapter.setProjectDialog(projectDialog);
        message_rv.setAdapter(adapter);
        message_rv.setLayoutManager(layoutManager);
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts only from the confirm button of this alert, with the spinner
                // shown; the cancel listener does nothing, so cancelling just closes the alert.
                AlertDialog.getAlertDialog(getActivity(), "提示", "确认要删除任务吗", true, "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        deleteWorkToNet();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
        build_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building is refused when the data may be stale after a previous build or when
                // the adapter holds no task yet (before the first "200" response).
                if (needReplace || adapter == null || adapter.getPojo() == null) {
                    Toast.makeText(getActivity(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getContext(), TeacherBuildWorkBySignActivity.class);
                // The adapter's task is passed as JSON under "cache" and its getAll() list under
                // "classJson"; request code 1002 is the one onActivityResult checks.
                intent.putExtra("cache", JSON.toJSONString(adapter.getPojo()));
                intent.putExtra("classJson", JSON.toJSONString(adapter.getPojo().getAll()));
                startActivityForResult(intent, 1002);
            }
        });
    }

    private void intoView() {
        message_rv = (RecyclerView) findViewById(R.id.message_rv);
        top_line = findViewById(R.id.top_line);
        top_mode = findViewById(R.id.top_mode);
        linBack = findViewById(R.id.linBack);
        delete_btn = findViewById(R.id.delete_btn);
        delete_btn1 = findViewById(R.id.delete_btn1);
        build_btn = findViewById(R.id.build_btn);
        build_btn1 = findViewById(R.id.build_btn1);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        id = getIntent().getStringExtra("id");
    }

    private void intoLisener() {
        message_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While the first item is visible the header and its line are transparent and the
                // status bar uses the full-screen flags; once scrolled past, both turn opaque and
                // the light status bar flag is added. The alpha checks skip the work on every
                // scroll event after the first switch.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    if (top_mode.getAlpha() != 0) {
                        top_mode.setAlpha(0);
                        top_line.setAlpha(0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                } else {
                    if (top_mode.getAlpha() != 1) {
                        top_mode.setAlpha(1);
                        top_line.setAlpha(1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A pull-to-refresh reloads the task. The refresh header is finished in loadClass's
        // onFinish, or in intoMainNet's when no class load is started.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoMainNet();
            }
        });
    }

    /**
     * Posts the task id; with code "200" it refreshes the adapter, dialog, times and button
     * visibility, and any other code only shows the server message.
     */
    private void intoMainNet() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(API.getPunchTaskInfo).tag(this).params(map).execute(new MyStringCallback() {
            // A new callback is built per request, so this starts false each time; it becomes true
            // only when this response starts loadClass, and then onFinish leaves finishing the
            // refresh header to loadClass.
            boolean classLoading = false;

            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherMovementSignWorkMorePojo pojo = JSON.parseObject(response.body(), TeacherMovementSignWorkMorePojo.class);
                if ("200".equals(pojo.getCode())) {
                    adapter.upDateMain(pojo.getRes());
                    // The times must be stored before loadClass on the next lines runs, because
                    // loadClass reads them when it builds its request.
                    startTime = pojo.getRes().getStarttime();
                    endTime = pojo.getRes().getEndtime();
                    if (pojo.getRes().getClassarrs() != null && pojo.getRes().getClassarrs().size() > 0) {
                        classLoading = true;
                        // The first class loads by default. For example, classes A (id "7") and B
                        // (id "9") give loadClass("A", "7") and dialog items [A, B] with ids ["7",
                        // "9"].
                        loadClass(pojo.getRes().getClassarrs().get(0).getClassname(), pojo.getRes().getClassarrs().get(0).getId());
                        List<String> projects = new ArrayList<>();
                        List<String> projects_id = new ArrayList<>();
                        for (int i = 0; i < pojo.getRes().getClassarrs().size(); i++) {
                            projects.add(pojo.getRes().getClassarrs().get(i).getClassname());
                            projects_id.add(pojo.getRes().getClassarrs().get(i).getId());
                        }
                        projectDialog.update(projects, projects_id);
                    } else {
                        // With no classes the dialog is reset to empty lists, and no class load is
                        // started.
                        projectDialog.update(new ArrayList<String>(), new ArrayList<String>());
                    }
                    // Only a successful reload clears the flag, so after a failed reload the build
                    // button stays blocked.
                    needReplace = false;
                    // The delete and build buttons, with their duplicates, are visible only when
                    // timetype equals "1"; any other value, including null, hides them.
                    delete_btn.setVisibility("1".equals(pojo.getRes().getTimetype())?View.VISIBLE:View.GONE);
                    delete_btn1.setVisibility("1".equals(pojo.getRes().getTimetype())?View.VISIBLE:View.GONE);
                    build_btn.setVisibility("1".equals(pojo.getRes().getTimetype())?View.VISIBLE:View.GONE);
                    build_btn1.setVisibility("1".equals(pojo.getRes().getTimetype())?View.VISIBLE:View.GONE);
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A 500 status shows the server error text and any other code the network error
                // text; any exception while building the toast is swallowed.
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
                try {
                    dismissLoading();
                    // The spinner is always dismissed; the refresh header is finished here only
                    // when no class load was started.
                    if (!classLoading) {
                        replace.finishRefresh();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The parameter id is the class id and shadows the field, so the task id is sent as this.id;
     * the start and end times come from the last successful task response.
     */
    private void loadClass(final String classname, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("classid", id);
        map.put("taskid", this.id);
        map.put("starttime", startTime);
        map.put("endtime", endTime);
        OkGo.<String>post(API.getClassList).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                StudentMovementSignClassMatePojo pojo = JSON.parseObject(response.body(), StudentMovementSignClassMatePojo.class);
                if ("200".equals(pojo.getCode())) {
                    // classname comes from the caller, either the dialog's chosen name or the
                    // first class's name, and is passed to the adapter with the list.
                    adapter.upClassDate(classname, pojo.getRes());
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // Same error handling as intoMainNet: 500 shows the server error text,
                    // anything else the network error text, and exceptions are ignored.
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
                try {
                    dismissLoading();
                    // The header is finished after success or failure, which ends any
                    // pull-to-refresh whose task response started this load.
                    replace.finishRefresh();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Deletes the task by id; on code "200" it reports RESULT_OK to the caller and closes,
     * otherwise it shows the server message and the screen stays open.
     */
    private void deleteWorkToNet() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(API.delPunchTask).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if ("200".equals(pojo.getCode())) {
                    Toast.makeText(TeacherMovementSignWorkMoreActivity.this.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // A 500 status shows the server error text and any other code the network
                    // error text.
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
                try {
                    // Only the spinner needs dismissing, since a delete never starts a
                    // pull-to-refresh.
                    dismissLoading();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the build screen (request 1002) triggers this. The flag is set
        // before reloading so the build button stays blocked until intoMainNet gets a "200"
        // response.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            needReplace = true;
            showLoading();
            intoMainNet();
        }
    }

    @Override
    public String getActivityName() {
        return "学生课堂老师查看打卡作业详情页面";
    }
}
