/*
 * Shows a student's homework screen: the current week's assignments in a horizontal list, past
 * homework videos in a vertical list, and the pass and completion rates. onCreate finds the views,
 * sets up the lists and the refresh layout, attaches the listeners, and then starts an automatic
 * refresh. Both pull-to-refresh and load-more call intoNet, which posts to the student endpoint
 * and pushes the parsed result into the two adapters. Video playback state is held in the static
 * MyJzvdStd.isplay flag. The scroll listener and onStop both clear that flag and release all
 * players. A successful result from request 1001 updates one week item and then reloads the
 * screen.
 */
package com.prilatro.main.motionPack.Student;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;

public class StudentClassMainActivity extends BaseActivity {
    RecyclerView video_recycler;
    RecyclerView week_recycler;
    StudentVideoListAdapter videoAdapter;
    StudentWeekListAdapter weekAdapter;
    SmartRefreshLayout replace;
    LinearLayout linBack;
    /**
     * Page counter, reset to 1 on refresh and incremented on load-more.
     */
    int page;
    int size;
    /**
     * Scroll position used as the anchor for measuring how far the page has moved since videos
     * were last released; 0 means no anchor has been set yet.
     */
    int toint = 0;
    NestedScrollView nsv;
    View nowork_item;
    /**
     * Scroll distance in pixels, in either direction from the anchor, beyond which playing videos
     * are released.
     */
    int scrollpos = 600;
    View completion_rate_ic;
    TextView completion_rate_tv;
    View completion_rate_bttv;
    View pass_rate_bttv;
    View pass_rate_ic;
    TextView pass_rate_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_class_main);
        // Views must be looked up first, because intoDate and intoLisener dereference them
        // straight away.
        intoView();
        intoDate();
        intoLisener();
        // Runs last so the refresh listener is already attached; it fires onRefresh, which loads
        // page 1.
        replace.autoRefresh();
    }

    private void intoDate() {
        page = 1;
        size = 10;
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        week_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        video_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        videoAdapter = new StudentVideoListAdapter(getActivity(), new ArrayList<>());
        weekAdapter = new StudentWeekListAdapter(getActivity(), new ArrayList<>());
        video_recycler.setAdapter(videoAdapter);
        week_recycler.setAdapter(weekAdapter);
        video_recycler.setItemViewCacheSize(5);
        // Release playing videos once the list has scrolled far enough away
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The first scroll event sets the anchor, so distance is measured from where
                // scrolling began.
                if (toint == 0) toint = scrollY;
                // Example: with the anchor at 100 and scrollY at 750, the gap is 650 > 600, so if
                // a video is playing every player is released and the anchor moves to 750. With no
                // video playing, nothing changes.
                if (MyJzvdStd.isplay && ((toint - scrollY) > scrollpos || (scrollY - toint) > scrollpos)) {
                    MyJzvdStd.isplay = false;
                    toint = scrollY;
                    MyJzvdStd.releaseAllVideos();
                    // Rebinds every video row after the players have been released.
                    videoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void intoLisener() {
        // The completion-rate label and icon open a one-button dialog whose text states how that
        // rate is computed. The button only dismisses the dialog.
        View.OnClickListener summaryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(getContext(), "", "完成率：上传次数/作业总次数", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

        };
        // The same pattern is used for the pass-rate label and icon.
        View.OnClickListener achievementListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(getContext(), "", "合格率：合格视频次数/作业总次数", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        };
        pass_rate_ic.setOnClickListener(achievementListener);
        pass_rate_tv.setOnClickListener(achievementListener);
        completion_rate_ic.setOnClickListener(summaryListener);
        completion_rate_tv.setOnClickListener(summaryListener);

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page.
                page = 1;
                intoNet();
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                intoNet();
            }

        });
    }

    /**
     * Posts to the student endpoint with no parameters. The refresh header and footer are stopped
     * first on both success and error, so neither indicator keeps spinning.
     */
    private void intoNet() {
        OkGo.<String>post(API.validateappstudentauth)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        finishLoad();
                        // The body is parsed with fastjson, and the code is compared as the string
                        // "200". Any other code shows the server's msg in a toast.
                        StudentMessagePojo pojo = JSON.parseObject(response.body(), StudentMessagePojo.class);
                        if (pojo.getCode().equals("200")) {
                            videoAdapter.upDate(pojo.getRes().getHistoryHomeworkList());
                            weekAdapter.upDate(pojo.getRes().getWeekHomeWorkList());
                            // An empty week list swaps the list for the no-homework placeholder.
                            // INVISIBLE keeps the space the hidden view occupied.
                            if (pojo.getRes().getWeekHomeWorkList().size() > 0) {
                                nowork_item.setVisibility(View.INVISIBLE);
                                week_recycler.setVisibility(View.VISIBLE);
                            } else {
                                nowork_item.setVisibility(View.VISIBLE);
                                week_recycler.setVisibility(View.INVISIBLE);
                            }
                            // An empty percentage from the server is shown as 0%.
                            pass_rate_tv.setText("" + (MyTextUtils.isEmpty(pojo.getRes().getPassPercent()) ? "0%" : pojo.getRes().getPassPercent()));
                            completion_rate_tv.setText("" + (MyTextUtils.isEmpty(pojo.getRes().getCompltetPercent()) ? "0%" : pojo.getRes().getCompltetPercent()));


                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishLoad();
                        // A failed request shows the placeholder in place of the week list. The
                        // video list and the rates are left as they were.
                        nowork_item.setVisibility(View.VISIBLE);
                        week_recycler.setVisibility(View.INVISIBLE);
                        Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stops both the refresh and the load-more indicators. Exceptions are swallowed so a failure
     * here does not stop the response from being handled.
     */
    void finishLoad() {
        try {
            replace.finishRefresh();
            replace.finishLoadMore();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        // Leaving the screen releases every player and clears the shared playing flag, so no video
        // is marked active on return. Each step is guarded separately, so a failure in one does
        // not skip the other.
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
        linBack = findViewById(R.id.linBack);
        nowork_item = findViewById(R.id.nowork_item);
        pass_rate_tv = findViewById(R.id.pass_rate_tv);
        nsv = findViewById(R.id.nsv);
        completion_rate_tv = findViewById(R.id.completion_rate_tv);
        video_recycler = findViewById(R.id.video_recycler);
        week_recycler = findViewById(R.id.week_recycler);
        completion_rate_ic = findViewById(R.id.completion_rate_ic);
        completion_rate_bttv = findViewById(R.id.completion_rate_bttv);
        pass_rate_bttv = findViewById(R.id.pass_rate_bttv);
        pass_rate_ic = findViewById(R.id.pass_rate_ic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of request 1001 that carries an Intent is handled. The index
        // extra falls back to -1 when absent. Status "1" is passed to the adapter for that week
        // item, and then the whole screen is reloaded from the server.
        if (requestCode == 1001 && resultCode == RESULT_OK && weekAdapter != null && data != null) {
            weekAdapter.changeStatus("1", data.getIntExtra("index", -1));
            try {
                replace.autoRefresh();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Supplies BaseActivity's name hook with a fixed label for this screen.
     */
    @Override
    public String getActivityName() {
        return "学生课堂作业模块主页面";
    }
}
