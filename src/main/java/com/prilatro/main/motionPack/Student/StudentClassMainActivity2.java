/*
 * Shows a student's class page with a horizontal list of this week's homework and a vertical list
 * of past homework. Both lists come from one POST keyed by the student id from the launching
 * intent. onCreate binds the views, builds both adapters, wires the listeners and then sends the
 * first request, so the adapters exist before any response arrives. Each successful response
 * replaces both lists and caches the class and student names, which the all-button forwards to the
 * history screen. Pull-to-refresh, the video adapter's callback and results returning from child
 * screens all re-run that same request.
 */
package com.prilatro.main.motionPack.Student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudentClassMainActivity2 extends BaseActivity {

    SmartRefreshLayout replace;
    LinearLayout linBack;
    View nowork_item;
    NestedScrollView nsv;
    LinearLayout scrollchild;
    RecyclerView video_recycler;
    RecyclerView week_recycler;
    int toint=0;

    /**
     * Every path that leads to a request sets page back to 1 first, so this screen only ever asks
     * for the first page of size entries.
     */
    int page;
    int size;
    /**
     * Read once from the "studentid" intent extra; if the extra is absent it stays null and is put
     * into every request's parameters as null.
     */
    String studentid;
    /**
     * classname and studentname are written only by a successful response, so an empty classname
     * means no response has succeeded yet.
     */
    String classname;
    String studentname;
    StudentWeekListAdapter weekAdapter;
    StudentVideoListAdapter videoAdapter;
    int scrollpos=600;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_class_main2);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), R.color.colorPrimary);

        // Views must be found before intoDate configures replace and the recyclers, and intoDate
        // must build the adapters before intoLisener attaches a callback to videoAdapter;
        // reordering these calls would dereference null fields.
        intoView();
        intoDate();
        intoLisener();
        page = 1;
        intoNet();
    }

    private void intoDate() {
        page = 1;
        size = 10;
        studentid = getIntent().getStringExtra("studentid");
        // The header draws white accents on the primary color so the pull-down text is readable
        // against the colored bar.
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setAccentColor(getResources().getColor(android.R.color.white));
        classicsHeader.setPrimaryColor(getResources().getColor(R.color.colorPrimary));
        replace.setRefreshHeader(classicsHeader);
        week_recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        weekAdapter = new StudentWeekListAdapter(getActivity(), new ArrayList<>());
        week_recycler.setAdapter(weekAdapter);

        video_recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        videoAdapter = new StudentVideoListAdapter(getActivity(), new ArrayList<>());
        video_recycler.setAdapter(videoAdapter);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The only place a network reload is wired to refresh: replace.autoRefresh calls elsewhere
        // in this class play the header animation and reach intoNet through this listener.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                intoNet();
            }
        });


        // The video adapter receives a listener that starts an animated refresh of this page
        // rather than reloading silently.
        videoAdapter.setReplacelisener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace.autoRefresh();
            }
        });
        findViewById(R.id.all_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the history screen without a successful load would pass it no names, so
                // the user is asked to refresh and retry instead.
                if(!MyTextUtils.isEmpty(classname)) {
                    Intent intent = new Intent(getContext(), StudentClassWorkListActivity.class);
                    intent.putExtra("studentid", studentid);
                    intent.putExtra("classname", classname);
                    intent.putExtra("studentname", studentname);
                    startActivity(intent);
                }else{
                    Toast.makeText(getContext(),"请刷新后再试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void intoNet() {
        // Sends page, page size and student id as form parameters; the request is tagged with the
        // context.
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber",""+page);
        params.put("pageCount",""+size);
        params.put("studentid",studentid);
        OkGo.<String>post(API.getappuserstudent_v_1_9_5)
                .tag(getContext())
                .params(params)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        StudentMessagePojo bean = JSON.parseObject(response.body(), StudentMessagePojo.class);
                        // Only the code "200" counts as success; any other code shows the server's
                        // msg in a toast and leaves both lists unchanged.
                        if (bean.getCode().equals("200")) {
                            // The same fallback text is cached here and given to the video
                            // adapter, so this screen and the history screen label the class
                            // identically.
                            classname = MyTextUtils.getNotNullString(bean.getRes().getClassname(),"暂无");
                            studentname = MyTextUtils.getNotNullString(bean.getRes().getName());
                            videoAdapter.setClassname(MyTextUtils.getNotNullString(bean.getRes().getClassname(),"暂无"));
                            videoAdapter.setStudentname(MyTextUtils.getNotNullString(bean.getRes().getName()));
                            // upDate clears the video list before adding and turns a null history
                            // list into an empty one, so the list always shows only the latest
                            // response.
                            videoAdapter.upDate(bean.getRes().getHistoryResult());
                            weekAdapter.upDate(bean.getRes().getWeekHomeWorkList());

                        } else {
                            Toast.makeText(getContext(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string; every other failed status shows
                        // the network-error string.
                        if(response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both success and error, so the empty-homework view and
                        // the refresh spinner are settled whatever the outcome.
                        super.onFinish();
                        try {
                            // The empty-state view is shown only when the week list has no items;
                            // INVISIBLE keeps its layout space when it is hidden.
                            if (weekAdapter.list.size() > 0) {
                                nowork_item.setVisibility(View.INVISIBLE);
                            } else {//没家庭作业的时候
                                nowork_item.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                        finishLoad();
                    }
                });


    }

    /**
     * Hides the loading dialog and ends the pull-down animation; any exception thrown here is
     * ignored.
     */
    void finishLoad() {
        try {
            dismissLoading();
            replace.finishRefresh();
        } catch (Exception e) {
        }
    }

    /**
     * 生命周期控制，释放当前所有正在播放的视频
     */
    @Override
    protected void onStop() {
        // When the page stops being visible, all videos are released and the shared isplay flag is
        // cleared, then the list is rebound so its rows redraw from that reset state.
        super.onStop();
        try {
            MyJzvdStd.releaseAllVideos();
            MyJzvdStd.isplay = false;
        } catch (Exception e) {
        }
        try {
            videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void intoView() {
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.ln_back);
        nowork_item = findViewById(R.id.nowork_item);
        nsv = findViewById(R.id.nsv);
        scrollchild = findViewById(R.id.scrollchild);
        video_recycler = findViewById(R.id.video_recycler);
        week_recycler = findViewById(R.id.week_recycler);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 1001 with an "index" extra (default -1) marks that week item as status "1"
            // at once while the refresh reloads both lists. Request 1003 is the code the video
            // adapter uses when it opens a finished homework, and it only triggers a refresh.
            if (requestCode == 1001 && resultCode == RESULT_OK && weekAdapter != null && data != null) {
                replace.autoRefresh();
                weekAdapter.changeStatus("1", data.getIntExtra("index", -1));
            } else if (requestCode == 1003 && resultCode == RESULT_OK) {
                replace.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "学生课堂作业模块主页面";
    }
}
