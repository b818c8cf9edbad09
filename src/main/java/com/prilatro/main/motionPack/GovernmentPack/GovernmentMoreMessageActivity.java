/*
 * Shows a summary screen for an education bureau account: the stored user's avatar and name,
 * school count, address, homework total, three percentages, and three tabs of per-class charts.
 * onCreate wires the views, builds the three fragments into the pager, adds listeners, then shows
 * a loading state and posts to API.validateAppBureauAuth. A "200" reply fills the header and hands
 * one sub-list to each fragment's upDate; any other code shows the returned message.
 * Pull-to-refresh repeats the same request, and onFinish clears the loading state and refresh
 * indicator.
 */
package com.prilatro.main.motionPack.GovernmentPack;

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
import com.lzy.okgo.request.PostRequest;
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
import com.prilatro.main.motionPack.GovernmentPack.GovernMessageFragmentPack.GovernAchievementStatisticsFragment;
import com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo;
import com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack.TeacherCompletionRateFragment;
import com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack.TeacherWorkNumberFragment;
import com.prilatro.myview.LockableNestedScrollView;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GovernmentMoreMessageActivity extends BaseActivity {
    SlidingTabLayout slidingTabLayout;
    TeacherCompletionRateFragment completionRateFragment;
    TeacherWorkNumberFragment workNumberFragment;
    GovernAchievementStatisticsFragment achievementStatisticsFragment;
    RestHeightViewPager vp;
    View btn_complete, btn_correcting, btn_qualified,linBack;
    AlertDialog ad;
    TextView teacher_num_tv, name_tv, title_tv, homeWorkCountSum_tv, completePercent_tv, checkPercent_tv, passPercent_tv;
    SmartRefreshLayout replace;
    CircleImageView head_iv;

    @Override
    public String getActivityName() {
        return "学生课堂教体局首页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_government_more_message);
        // Order matters: intoDate needs vp and the other views found by intoView, and intoNet must
        // come last because its reply writes into the fragments created in intoDate.
        intoView();
        intoDate();
        intoLisener();
        showLoading();
        intoNet();
    }

    private void intoView() {
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        vp = findViewById(R.id.vp);
        btn_complete = findViewById(R.id.btn_complete);
        btn_correcting = findViewById(R.id.btn_correcting);
        btn_qualified = findViewById(R.id.btn_qualified);
        teacher_num_tv = findViewById(R.id.teacher_num_tv);
        replace = findViewById(R.id.replace);
        head_iv = findViewById(R.id.head_iv);
        name_tv = findViewById(R.id.name_tv);
        title_tv = findViewById(R.id.title_tv);
        homeWorkCountSum_tv = findViewById(R.id.homeWorkCountSum_tv);
        completePercent_tv = findViewById(R.id.completePercent_tv);
        checkPercent_tv = findViewById(R.id.checkPercent_tv);
        passPercent_tv = findViewById(R.id.passPercent_tv);
        linBack= findViewById(R.id.linBack);
    }

    /**
     * The help dialog is built once and reused, with only its message changing per button.
     */
    private void intoDate() {
        ad = new AlertDialog(getContext()).builder().setNegativeButton("确认");
        completionRateFragment = new TeacherCompletionRateFragment().setRestHeightViewPager(vp);
        workNumberFragment = new TeacherWorkNumberFragment().setRestHeightViewPager(vp);
        // Only the score fragment gets the nested scroll view nsv, which its chart locks while
        // touched.
        achievementStatisticsFragment = new GovernAchievementStatisticsFragment().setRestHeightViewPager(vp)
                .setNestedScrollView((LockableNestedScrollView) findViewById(R.id.nsv));
        List<Fragment> list = new ArrayList<>();
        list.add(completionRateFragment);
        list.add(workNumberFragment);
        list.add(achievementStatisticsFragment);
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        // Tab titles follow the order of the fragment list, so the third title belongs to the
        // score fragment, which registers itself as position 2.
        slidingTabLayout.setViewPager(vp, new String[]{"完成率", "作业次数", "成绩统计"});
        // A limit of 4 on each side exceeds the three pages, so every fragment stays alive and can
        // redraw when new data arrives.
        vp.setOffscreenPageLimit(4);
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        // The user object is read from Hawk under the key "usr"; without it, the avatar and name
        // keep their layout defaults.
        LoginPojo.ResBean usr = Hawk.get("usr");
        if (usr != null) {
            Glide.with(getActivity()).load(MyTextUtils.getNotNullString(usr.getHeadimgpath()))
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.head_null)).into(head_iv);
            name_tv.setText("" + MyTextUtils.getNotNullString(usr.getNickname()));
        }
    }

    private void intoLisener() {
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Runs on every page change, including tab taps, because the sliding tab layout
                // switches pages through the pager.
                vp.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // One handler serves all three help buttons. The texts give the formulas: completion is
        // submissions over class size, correction is viewed over submitted, and pass is qualified
        // over submitted. An unknown id shows an empty message.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String msg = "";
                    switch (v.getId()) {
                        case R.id.btn_complete:
                            msg = "完成率：提交作业数/班级总人数";
                            break;
                        case R.id.btn_correcting:
                            msg = "批改率：查看作业数/提交作业数";
                            break;
                        case R.id.btn_qualified:
                            msg = "合格率：合格作业数/提交作业数";
                            break;
                    }
                    ad.setMsg(msg);
                    ad.setTitle("提示");
                    ad.show();
                } catch (Exception e) {

                }
            }
        };
        btn_complete.setOnClickListener(onClickListener);
        btn_correcting.setOnClickListener(onClickListener);
        btn_qualified.setOnClickListener(onClickListener);
        // A pull reruns the same request, and onFinish ends the refresh animation.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void intoNet() {
        ((PostRequest) OkGo.post(API.validateAppBureauAuth).tag(this)).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                GovernmentMoreMessagePojo pojo = JSON.parseObject(response.body(), GovernmentMoreMessagePojo.class);
                // The code is compared as a string.
                if (pojo.getCode().equals("200")) {
                    String shILS = pojo.getRes().getSchoolCount() + "";
                    // With 12 schools the text is "管辖学校 12 所", 9 characters long. The label style
                    // covers 0–5 (four characters plus a space), the number style covers 5–7
                    // ("12"), and the label style covers 7–9 (" 所").
                    SpannableString spannableString = new SpannableString("管辖学校 " + shILS + " 所");
                    try {
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_1), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_2), 5, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_1), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        // If a span cannot be applied, the whole text falls back to the label
                        // style.
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.teacher_message_num_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    teacher_num_tv.setText(spannableString);
                    // The second argument of getNotNullString is the text shown when the address
                    // is missing; the percentages below use "0%" the same way.
                    title_tv.setText( MyTextUtils.getNotNullString(pojo.getRes()
                            .getAddress(),"暂无"));
                    homeWorkCountSum_tv.setText(pojo.getRes().getHomeWorkCountSum() + "");
                    checkPercent_tv.setText(MyTextUtils.getNotNullString(pojo.getRes()
                            .getCheckPercent(),"0%"));
                    completePercent_tv.setText(MyTextUtils.getNotNullString(pojo.getRes()
                            .getCompletePercent(),"0%"));
                    passPercent_tv.setText(MyTextUtils.getNotNullString(pojo.getRes()
                            .getPassPercent(),"0%"));
                    // Each fragment stores its list and draws at once if its view exists;
                    // otherwise it draws when its view is created.
                    completionRateFragment.upDate(pojo.getRes().getClassHomeWorkComplete());
                    workNumberFragment.upDate(pojo.getRes().getClassHomeWorkCount());
                    achievementStatisticsFragment.upDate(pojo.getRes().getClassHomeWorkScore());
                } else {
                    // Any other code shows the server's own message text.
                    Toast.makeText(getActivity(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A 500 reply shows the server-error text; every other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after both success and error, so the loading state and
                // refresh indicator end either way, and any exception here is ignored.
                super.onFinish();
                try {
                    dismissLoading();
                    replace.finishRefresh();
                } catch (Exception e) {

                }
            }
        });
    }
}
