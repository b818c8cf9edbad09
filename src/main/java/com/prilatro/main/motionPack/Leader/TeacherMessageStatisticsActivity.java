/*
 * Builds the school-leader statistics screen: a header with the cached user, the school name and
 * teacher count, three summary percentages, and a pager of three statistics fragments behind
 * sliding tabs. Loading runs in two steps. intoNet fetches the leader's school and grade list,
 * fills the grade-switch dialog and picks the first grade. loadMessage then posts schoolid, grade
 * and years to fetch that grade's figures and hands the lists to the fragments. Choosing a grade
 * in the dialog, or pulling to refresh, runs the same chain again. finshload ends both the loading
 * view and the refresh animation.
 */
package com.prilatro.main.motionPack.Leader;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.component.bottomNav.RestHeightViewPager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherMessageStatisticsPojo;
import com.prilatro.main.motionPack.Leader.LeaderPojo.TeacherMessageStatisticsTeacherPojo;
import com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack.TeacherAchievementStatisticsFragment;
import com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack.TeacherCompletionRateFragment;
import com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack.TeacherWorkNumberFragment;
import com.prilatro.myview.LockableNestedScrollView;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.GlideUtil;
import com.yanzhenjie.album.util.SystemBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherMessageStatisticsActivity extends BaseActivity {

    @Override
    public String getActivityName() {
        return "运动课堂校领导主页面";
    }

    SlidingTabLayout slidingTabLayout;
    RestHeightViewPager vp;
    AlertDialog ad;
    View switch_class_btn, btn_complete, btn_correcting, btn_qualified, select_teacher,linBack;
    ProjectDialog pd;
    TeacherCompletionRateFragment completionRateFragment;
    TeacherWorkNumberFragment workNumberFragment;
    TeacherAchievementStatisticsFragment achievementStatisticsFragment;
    TextView title_tv, teacher_num_tv, school_name_tv,name_tv;
    SmartRefreshLayout replace;
    TextView homeWorkCountSum_tv, completePercent_tv, checkPercent_tv, passPercent_tv;
    /**
     * These are the request parameters for loadMessage: schoolid comes from intoNet, while grade
     * and years come from the first grade entry or from the grade picked in the dialog.
     */
    String schoolid, grade, years;
    CircleImageView head_iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_message_statistics);

        SystemBar.setStatusBarColor(getActivity(), Color.parseColor("#FFF8F9FC"));

        // The order matters. Views must be found before intoDate and intoLisener use them, and
        // showLoading must run before intoNet, because every path out of the requests calls
        // finshload to dismiss it.
        intoView();
        intoDate();
        intoLisener();
        showLoading();
        intoNet();
    }

    private void intoView() {
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        vp = (RestHeightViewPager) findViewById(R.id.vp);
        switch_class_btn = findViewById(R.id.switch_class_btn);
        btn_complete = findViewById(R.id.btn_complete);
        btn_correcting = findViewById(R.id.btn_correcting);
        btn_qualified = findViewById(R.id.btn_qualified);
        select_teacher = findViewById(R.id.select_teacher);
        title_tv = (TextView) findViewById(R.id.title_tv);
        teacher_num_tv = (TextView) findViewById(R.id.teacher_num_tv);
        school_name_tv = (TextView) findViewById(R.id.school_name_tv);
        head_iv = (CircleImageView) findViewById(R.id.head_iv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        homeWorkCountSum_tv = (TextView) findViewById(R.id.homeWorkCountSum_tv);
        completePercent_tv = (TextView) findViewById(R.id.completePercent_tv);
        checkPercent_tv = (TextView) findViewById(R.id.checkPercent_tv);
        passPercent_tv = (TextView) findViewById(R.id.passPercent_tv);
        linBack=findViewById(R.id.linBack);
    }

    private void intoDate() {
        //数据初始化
        ad = new AlertDialog(getContext()).builder().setNegativeButton("确认");
        // The tab titles line up by index with the fragments added below, so both lists must keep
        // the same order.
        String[] titles = new String[]{"完成率", "作业次数", "成绩统计"};
        completionRateFragment = new TeacherCompletionRateFragment().setRestHeightViewPager(vp);
        workNumberFragment = new TeacherWorkNumberFragment().setRestHeightViewPager(vp);
        achievementStatisticsFragment = new TeacherAchievementStatisticsFragment().setRestHeightViewPager(vp)
                .setNestedScrollView((LockableNestedScrollView) findViewById(R.id.nsv));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(completionRateFragment);
        fragments.add(workNumberFragment);
        fragments.add(achievementStatisticsFragment);

        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        slidingTabLayout.setViewPager(vp, titles);
        // With only three pages, a limit of 4 keeps all the fragments attached, so upDate calls
        // from loadMessage reach fragments that are not on screen.
        vp.setOffscreenPageLimit(4);
        pd = new ProjectDialog().Build(getActivity(), "切换年级", new ProjectDialog.PorjectChanger() {
            @Override
            public void onPorjectChanger(String word, String word2, String word3) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String word, String word2) {

            }

            @Override
            public void onProjectSuccess(Dialog dialog, String word, String word2) {
                title_tv.setText(MyTextUtils.getNotNullString(word));
                // word2 is one of the paramNames entries built in intoNet as years, a full-width
                // comma, then grade, so index 0 is years and index 1 is grade.
                String[] tempStrs = word2.split("，");
                try {
                    years = tempStrs[0];
                    grade = tempStrs[1];
                    showLoading();
                    loadMessage();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请刷新后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }
        });
        //缓存赋值
        LoginPojo.ResBean tempRes = (LoginPojo.ResBean) Hawk.get("usr");
        if (tempRes != null) {
            Glide.with(getActivity()).load(MyTextUtils.getNotNullString(tempRes.getHeadimgpath())).apply(GlideUtil.getVideoImage(0, R.mipmap.head_null)).into(head_iv);
            name_tv.setText(""+MyTextUtils.getNotNullString(tempRes.getNickname()));
        }
    }

    private void intoLisener() {

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each page change the pager is asked to resize for the selected page.
                vp.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        switch_class_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog opens only after intoNet has filled it with at least one grade;
                    // otherwise a toast says no grade is available, and any exception is
                    // swallowed.
                    if (pd.getNames().size() > 0) {
                        pd.show();
                    } else {
                        Toast.makeText(getContext(), "暂无可选年级", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only the three buttons below are given this listener, so one of the cases
                    // always sets the message before the dialog is shown.
                    String message = "";
                    switch (v.getId()) {
                        case R.id.btn_complete:
                            message = "完成率：提交作业数/班级总人数";
                            break;
                        case R.id.btn_correcting:
                            message = "批改率：查看作业数/提交作业数";
                            break;
                        case R.id.btn_qualified:
                            message = "合格率：合格作业数/提交作业数";
                            break;
                    }
                    ad.setMsg(message);
                    ad.setTitle("提示");
                    ad.show();
                } catch (Exception e) {
                }
            }
        };

        btn_complete.setOnClickListener(clickListener);
        btn_correcting.setOnClickListener(clickListener);
        btn_qualified.setOnClickListener(clickListener);
        select_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TeacherListActivity.class);
                startActivity(intent);
            }
        });
        // Pull-to-refresh reruns the whole chain, which resets the selection to the first grade
        // returned by the server.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The school and grade request is tagged with the activity, like loadMessage's request. A
     * response code other than "200" shows the server message and ends loading right away.
     */
    private void intoNet() {
        OkGo.<String>post(API.validateappschoolleaderauth).tag(this).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherMessageStatisticsPojo tempPojo = JSON.parseObject(response.body(), TeacherMessageStatisticsPojo.class);
                if (tempPojo.getCode().equals("200")) {
                    List<String> paramNames = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    // A missing grade list is replaced by an empty one, so the loop below is
                    // skipped and the titles.isEmpty branch ends loading.
                    if (tempPojo.getRes().getGradeClasses() == null) {
                        tempPojo.getRes().setGradeClasses(new ArrayList<TeacherMessageStatisticsPojo.ResBean.GradeClassesBean>());
                    }
                    schoolid = MyTextUtils.getNotNullString(tempPojo.getRes().getSchoolid());
                    school_name_tv.setText(MyTextUtils.getNotNullString(tempPojo.getRes().getSchoolName()));
                    for (int i = 0; i < tempPojo.getRes().getGradeClasses().size(); i++) {
                        // Each dialog parameter is years and grade joined by a full-width comma,
                        // the exact format onProjectSuccess splits apart.
                        paramNames.add(MyTextUtils.getNotNullString(tempPojo.getRes().getGradeClasses().get(i).getYears())+"，"+MyTextUtils.getNotNullString(tempPojo.getRes().getGradeClasses().get(i).getGrade()));
                        // The visible dialog title is years followed by the class-name form of the
                        // grade that MyTextUtils.getClassName builds with the given suffix.
                        titles.add(MyTextUtils.getNotNullString(tempPojo.getRes().getGradeClasses().get(i).getYears()) + MyTextUtils.getClassName(tempPojo.getRes().getGradeClasses().get(i).getGrade(), "年级"));
                        // Only the first grade is loaded automatically: it sets grade and years
                        // and fires loadMessage before the dialog lists are updated.
                        if (i == 0) {
                            grade = tempPojo.getRes().getGradeClasses().get(i).getGrade();
                            years = tempPojo.getRes().getGradeClasses().get(i).getYears();
                            title_tv.setText(MyTextUtils.getNotNullString(titles.get(0)));
                            // In the success path with grades, loading is ended by loadMessage's
                            // onFinish; the other branches call finshload directly.
                            loadMessage();
                        }
                    }
                    // The dialog gets the display titles and their matching parameter strings, so
                    // a picked title maps to the same index in paramNames.
                    pd.update(titles, paramNames);
                    if (titles.isEmpty()) {
                        finshload();
                    }
                    //设置在校教师数量
                    String num = "" + tempPojo.getRes().getTeacherSize();
                    // Worked example with 12 teachers: the text has nine characters. Range 0–5
                    // covers the four-character label and its space, 5 to length−2 (5–7) covers
                    // "12", and the last two characters, the space and the unit character, get the
                    // first style again.
                    SpannableString spannableString = new SpannableString("在校教师 " + num + " 人");
                    try {
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_1), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_2), 5, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_1), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        // If any range is rejected, the whole text falls back to the first style.
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    teacher_num_tv.setText(spannableString);
                } else {
                    Toast.makeText(getActivity(), "" + tempPojo.getMsg(), Toast.LENGTH_SHORT).show();
                    finshload();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // HTTP 500 shows the server-error string; any other failure shows the
                    // network-error string. Both then end loading, and exceptions here are
                    // ignored.
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                    finshload();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * This is shared by both requests. Exceptions from dismissing or finishing the refresh are
     * swallowed, so calling it more than once is harmless.
     */
    private void finshload() {
        try {
            dismissLoading();
            replace.finishRefresh();
        } catch (Exception e) {
        }
    }

    /**
     * This posts the current schoolid, grade and years. Unlike intoNet, it leaves loading to
     * onFinish, so the spinner and refresh stop whether the request succeeds, fails or returns an
     * error code.
     */
    private void loadMessage() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("schoolid", schoolid);
        paramMap.put("grade", grade);
        paramMap.put("years", years);
        OkGo.<String>post(API.findGradeClassData).tag(this).params(paramMap).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherMessageStatisticsTeacherPojo tempPojo = JSON.parseObject(response.body(), TeacherMessageStatisticsTeacherPojo.class);
                if (tempPojo.getCode().equals("200")) {
                    //通用数据赋值
                    homeWorkCountSum_tv.setText("" + tempPojo.getRes().getHomeWorkCountSum());
                    // Percentages arrive as ready-made strings, and a missing value is shown as
                    // "0%".
                    checkPercent_tv.setText(MyTextUtils.getNotNullString(tempPojo.getRes().getCheckPercent(), "0%"));
                    completePercent_tv.setText(MyTextUtils.getNotNullString(tempPojo.getRes().getCompletePercent(), "0%"));
                    passPercent_tv.setText(MyTextUtils.getNotNullString(tempPojo.getRes().getPassPercent(), "0%"));
                    //发送数据到Fragment
                    completionRateFragment.upDate(tempPojo.getRes().getClassHomeWorkComplete());
                    workNumberFragment.upDate(tempPojo.getRes().getClassHomeWorkCount());
                    achievementStatisticsFragment.upDate(tempPojo.getRes().getClassHomeWorkScore());


                } else {
                    Toast.makeText(getActivity(), "" + tempPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors only show a toast here; the loading view is closed by onFinish below.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                finshload();
            }
        });
    }
}
