/*
 * Shows an association's detail page: a collapsing header with counts and a join button, above
 * five tab fragments in a ViewPager. onCreate has to find the views first, then set placeholders,
 * fragments and listeners, and only then start a refresh, because the refresh callback needs the
 * id, the fragments and the listener. Each refresh posts the id to the main-info endpoint, whose
 * reply fills the header and decides the join button's text, colour and clickability. The
 * replaceall flag, shared by the refresh listener and onActivityResult, decides whether a refresh
 * also reloads the current tab. A successful join report reloads all five tabs.
 */
package com.prilatro.main.societyPack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.constant.API;
import com.prilatro.main.societyPack.PojoPack.SocietyMainPojo;
import com.prilatro.main.societyPack.SocietyFragmentPack.SocietyHomeFragment;
import com.prilatro.main.societyPack.SocietyFragmentPack.SocietyMessageFragment;
import com.prilatro.main.societyPack.SocietyFragmentPack.SocietyPeopleFragment;
import com.prilatro.main.societyPack.SocietyFragmentPack.SocietyPicFragment;
import com.prilatro.main.societyPack.SocietyFragmentPack.SocietyResultFragment;
import com.prilatro.myview.MyAppBarStateChangeListener;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocietyMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_more);
        intoView();
        goneTitle(app_bar_layout, 1);
        intoDate();
        intoLisener();
        replace.autoRefresh();
    }

    ViewPager vp;

    CircleImageView head_iv;
    TextView type_tv;
    TextView society_name_tv;
    TextView society_address_tv;
    TextView date_tv;
    TextView people_number_tv;
    TextView club_num_tv;
    TextView stadiums_num_tv;
    Toolbar app_bar_layout;
    ImageView bg_iv;
    AppBarLayout appbar;
    TextView title_tv;
    ImageView arryback_iv;
    ImageView navback_iv;
    SlidingTabLayout slidingTabLayout;
    SmartRefreshLayout replace;
    /**
     * True means the next refresh skips reloading the current tab. It is set before the first
     * refresh and after a join report, and cleared once that refresh has used it.
     */
    boolean replaceall;

    /**
     * These references are kept so that upAllDate and onActivityResult can call upDate on the same
     * instances the pager shows.
     */
    SocietyHomeFragment societyHomeFragment;
    SocietyResultFragment societyResultFragment;
    SocietyMessageFragment societyMessageFragment;
    SocietyPeopleFragment societyPeopleFragment;
    SocietyPicFragment societyPicFragment;
    View linBack;
    TextView tvSubmit;


    /**
     * Read from the intent extra "id"; it is sent to the info endpoint, to every fragment's upDate
     * and to the report screen.
     */
    String id;
    String title;

    /**
     * Must run before everything else in onCreate, because every later step uses these fields; the
     * toolbar and app bar ids come from the com.selbetia resource package rather than the app's
     * own.
     */
    private void intoView() {
        vp = (ViewPager) findViewById(R.id.vp);
        head_iv = (CircleImageView) findViewById(R.id.head_iv);
        type_tv = (TextView) findViewById(R.id.type_tv);
        society_name_tv = (TextView) findViewById(R.id.society_name_tv);
        society_address_tv = (TextView) findViewById(R.id.society_address_tv);
        date_tv = (TextView) findViewById(R.id.date_tv);
        people_number_tv = (TextView) findViewById(R.id.people_number_tv);
        club_num_tv = (TextView) findViewById(R.id.club_num_tv);
        stadiums_num_tv = (TextView) findViewById(R.id.stadiums_num_tv);
        app_bar_layout = (Toolbar) findViewById(com.selbetia.R.id.app_bar_layout);
        bg_iv = (ImageView) findViewById(R.id.bg_iv);
        appbar = (AppBarLayout) findViewById(com.selbetia.R.id.appbar);
        title_tv = (TextView) findViewById(R.id.title_tv);
        arryback_iv = (ImageView) findViewById(R.id.arryback_iv);
        navback_iv = (ImageView) findViewById(R.id.navback_iv);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.linBack);
        tvSubmit = findViewById(R.id.tvSubmit);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Sets up a pull-only refresh layout, reads the extras, builds the tabs and shows zero
     * placeholders until the first reply arrives.
     */
    private void intoDate() {
        replace.setRefreshHeader(new MaterialHeader(getContext())
                .setShowBezierWave(false).setSize(1));
        replace.setEnableLoadMore(false);
        replaceall = true;
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        // The order of this list fixes the tab index: home 0, results 1, notices 2, members 3,
        // album 4. The titles passed to setViewPager and the index checks in upAllDate follow the
        // same order.
        List<Fragment> fragments = new ArrayList<>();
        societyHomeFragment = new SocietyHomeFragment();
        societyResultFragment = new SocietyResultFragment();
        societyMessageFragment = new SocietyMessageFragment();
        societyPeopleFragment = new SocietyPeopleFragment();
        societyPicFragment = new SocietyPicFragment();
        fragments.add(societyHomeFragment);
        fragments.add(societyResultFragment);
        fragments.add(societyMessageFragment);
        fragments.add(societyPeopleFragment);
        fragments.add(societyPicFragment);

        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        app_bar_layout.setTitle("");

        // Zero placeholders in the same format that intoNet later writes, so the header layout
        // does not change size when the data arrives.
        date_tv.setText(getNumText("0", " 月", "协会年龄"));
        people_number_tv.setText(getNumText("0", " 人", "成员人数"));
        club_num_tv.setText(getNumText("0", " 所", "俱乐部"));
        stadiums_num_tv.setText(getNumText("0", " 所", "下属场馆"));

        // A limit of 5 is more than the 4 other pages, so every tab fragment stays alive once it
        // has been created.
        vp.setOffscreenPageLimit(5);
        slidingTabLayout.setViewPager(vp, new String[]{"  首页  ", "成绩回顾", "  公告  ", "成员风采", "  相册  "});
        title_tv.setText(MyTextUtils.getNotNullString(title, ""));
        // Reaches into the tab strip's view tree (first child is the tab container, its first
        // child the first tab) to bold that tab's title. Any mismatch or cast failure is swallowed
        // and the title keeps its normal weight; only the first tab is bolded here.
        try {
            LinearLayout titleContainer = (LinearLayout) slidingTabLayout.getChildAt(0);
            ((TextView) titleContainer.getChildAt(0)
                    .findViewById(com.selbetia.R.id.tv_tab_title))
                    .getPaint()
                    .setFakeBoldText(true);//第一个字体设为加粗
        } catch (Exception e) {

        }
    }

    /**
     * Wires up the refresh, back, header-collapse and join handlers; this must run before the
     * autoRefresh in onCreate so that the first refresh reaches the listener.
     */
    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Trace: on the first refresh replaceall is true, so upAllDate(false) reloads
                // nothing and the flag is cleared. Later refreshes call upAllDate(true) and reload
                // the visible tab. intoNet sits outside the try, so the header reloads even if a
                // tab reload throws.
                try {
                    upAllDate(!replaceall);
                    if (replaceall) {
                        replaceall = false;
                    }
                } catch (Exception e) {

                }
                intoNet();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Expanded shows the overlay back icon and hides the title and arrow; collapsed does the
        // reverse. Other states leave visibility as it is. The light-status-bar flag needs API 23,
        // hence the M check.
        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    //展开状态
                    title_tv.setVisibility(View.INVISIBLE);
                    arryback_iv.setVisibility(View.INVISIBLE);
                    navback_iv.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏为深色
                    }
                } else if (state == State.COLLAPSED) {
                    title_tv.setVisibility(View.VISIBLE);
                    arryback_iv.setVisibility(View.VISIBLE);
                    navback_iv.setVisibility(View.INVISIBLE);
                    //折叠状态
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏为浅色
                    }
                }
            }

        });
        // Opens the report screen for this id only when LoginUtils reports a login; the request
        // code 1001 is what onActivityResult matches.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.haveLogin(getActivity(), true, true)) {
                    Intent intent = new Intent(getContext(), SocietyReportActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1001);
                }
            }
        });
        // Must follow setOnClickListener, which makes a view clickable. The button stays disabled
        // until a reply with memberflag 0 enables it.
        tvSubmit.setClickable(false);
    }

    /**
     * Posts the association id and fills the header from the reply; tag(this) groups the request
     * under this activity.
     */
    public void intoNet() {
        Map<String, String> params = new HashMap<>();
        // Concatenation turns a missing extra into the text "null" instead of a null parameter.
        params.put("id", id + "");
        OkGo.<String>post(API.getappsocietymaininfo)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SocietyMainPojo pojo = JSON.parseObject(response.body(), SocietyMainPojo.class);
                        // The code is compared as a string, with the literal first so that a null
                        // code simply falls to the error toast.
                        if ("200".equals(pojo.getCode())) {
                            // The same image path is loaded into both the round avatar and the
                            // header background, with the same fallback icon.
                            Glide.with(getContext()).load(pojo.getRes().getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.scorety_head_null_icon, R.mipmap.scorety_head_null_icon)).into(head_iv);
                            Glide.with(getContext()).load(pojo.getRes().getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.scorety_head_null_icon, R.mipmap.scorety_head_null_icon)).into(bg_iv);
                            society_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getName(), "暂无"));
                            society_address_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAddress(), "暂无"));
                            // Built from the time value (default "0") plus a space and its unit;
                            // for example, a value of 3 with unit 年 gives "3 年" above the age
                            // label.
                            date_tv.setText(getNumText(MyTextUtils.getNotNullString(pojo.getRes().getBetweenYM().getTimestr(), "0"), " " + MyTextUtils.getNotNullString(pojo.getRes().getBetweenYM().getUnit()), "协会年龄"));
                            people_number_tv.setText(getNumText(pojo.getRes().getPeoplenum() + "", " 人", "成员人数"));
                            club_num_tv.setText(getNumText(pojo.getRes().getClubnum() + "", " 所", "俱乐部"));
                            stadiums_num_tv.setText(getNumText(pojo.getRes().getStadiumnum() + "", " 所", "下属场馆"));
                            // Only memberflag 0 (visitor) enables the button, in blue. 2 (under
                            // review) is yellow, 1 (member) is grey, and any other value is grey
                            // with a generic label, all disabled.
                            if (pojo.getRes().getMemberflag() == 0) {//游客
                                tvSubmit.setText("申请加入");
                                tvSubmit.setClickable(true);
                                tvSubmit.setBackgroundColor(Color.parseColor("#5077FE"));
                            } else if (pojo.getRes().getMemberflag() == 2) {//审核中
                                tvSubmit.setText("审核中");
                                tvSubmit.setBackgroundColor(Color.parseColor("#FDC451"));
                                tvSubmit.setClickable(false);
                            } else if (pojo.getRes().getMemberflag() == 1) {//会员
                                tvSubmit.setText("已是会员");
                                tvSubmit.setBackgroundColor(Color.parseColor("#C3C9D1"));
                                tvSubmit.setClickable(false);
                            } else {
                                tvSubmit.setText("其他情况");
                                tvSubmit.setBackgroundColor(Color.parseColor("#C3C9D1"));
                                tvSubmit.setClickable(false);
                            }
                        } else {
                            // Shows the server's message; appending "" makes a missing message
                            // display as "null" instead of failing.
                            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error text; every other failure shows the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Styles the string "num + unit, newline, label" in three parts: style 1 for the number, style
     * 2 for the unit, and style 3 for the label after the newline. For example, "12", " 人" and
     * "成员人数" give a 9-character string with spans [0,2), [2,4) and [5,9); the newline at 4 is left
     * unstyled. If a span fails, style 3 is applied to the whole string.
     */
    private SpannableString getNumText(String num, String danwei, String text) {
        SpannableString spannableString = new SpannableString(num + danwei + "\n" + text);
        try {
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.society_more_num_text_1), 0, (num).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.society_more_num_text_2), (num).length(), (num + danwei).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.society_more_num_text_3), (num + danwei).length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.society_more_num_text_3), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public String getActivityName() {
        return "协会报名页面";
    }

    /**
     * The parameter shadows the field of the same name, so only the caller's value counts here. At
     * most one fragment, the visible one, is reloaded; an index outside 0 to 4 reloads nothing.
     */
    public void upAllDate(boolean replaceall) {
        int index = vp.getCurrentItem();
        if (index == 0 && replaceall && societyHomeFragment != null) {
            societyHomeFragment.upDate(id);
        }
        if (index == 1 && replaceall && societyResultFragment != null) {
            societyResultFragment.upDate(id);
        }
        if (index == 2 && replaceall && societyMessageFragment != null) {
            societyMessageFragment.upDate(id);
        }
        if (index == 3 && replaceall && societyPeopleFragment != null) {
            societyPeopleFragment.upDate(id);
        }
        if (index == 4 && replaceall && societyPicFragment != null) {
            societyPicFragment.upDate(id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment reloads in its own try, so one failure does not skip the rest. The flag is
        // set before autoRefresh so that the refresh only reloads the header and not the already
        // reloaded current tab a second time.
        if (Activity.RESULT_OK == resultCode && requestCode == 1001) {//申请添加协会成员成功,刷新全部页面
            try {
                societyHomeFragment.upDate(id);
            } catch (Exception e) {

            }
            try {
                societyMessageFragment.upDate(id);
            } catch (Exception e) {

            }
            try {
                societyPeopleFragment.upDate(id);
            } catch (Exception e) {

            }
            try {
                societyResultFragment.upDate(id);
            } catch (Exception e) {

            }
            try {
                societyPicFragment.upDate(id);
            } catch (Exception e) {

            }
            try {
                replaceall = true;
                replace.autoRefresh();
            } catch (Exception e) {

            }
        }
    }
}
