/*
 * Shows a club's detail page: a collapsing header with the club's picture, name, address, age,
 * member count and venue count, plus five swipeable tab pages (home, results, notices, members,
 * album) and a join button. onCreate finds the views, builds placeholder header text and the
 * pager, registers listeners and then starts a pull-to-refresh. Each refresh posts the club id
 * from the launching Intent to the club-info endpoint, fills the header from the reply and sets
 * the join button's label, colour and clickability from the membership flag. The replaceall flag,
 * shared between the refresh listener and onActivityResult, decides whether a refresh also reloads
 * the visible tab page.
 */
package com.prilatro.main.clubPack;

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
import com.prilatro.main.clubPack.ClubFragmentPack.ClubHomeFragment;
import com.prilatro.main.clubPack.ClubFragmentPack.ClubMessageFragment;
import com.prilatro.main.clubPack.ClubFragmentPack.ClubPeopleFragment;
import com.prilatro.main.clubPack.ClubFragmentPack.ClubPicFragment;
import com.prilatro.main.clubPack.ClubFragmentPack.ClubResultFragment;
import com.prilatro.main.societyPack.PojoPack.SocietyMainPojo;
import com.prilatro.myview.MyAppBarStateChangeListener;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubMoreActivity extends BaseActivity {

    Toolbar app_bar_layout;
    AppBarLayout appbar;
    View type_text_bg, type_bg;
    View linBack;
    TextView title_tv;
    ImageView arryback_iv, navback_iv;
    SlidingTabLayout slidingTabLayout;
    SmartRefreshLayout replace;
    /**
     * Both come from the launching Intent's extras; id is sent to the server and to every
     * fragment's upDate, title only labels the collapsed toolbar.
     */
    String title, id;
    /**
     * When true, the next refresh reloads only the header and skips the visible fragment; the
     * refresh listener then clears it. It is set before the first refresh and after a successful
     * report, where the fragments have already been updated.
     */
    boolean replaceall;
    ViewPager vp;
    CircleImageView head_iv;
    TextView tvSubmit;
    TextView type_tv, society_name_tv, society_address_tv, date_tv, people_number_tv, club_num_tv, stadiums_num_tv;
    ClubHomeFragment clubHomeFragment;

    ClubResultFragment clubResultFragment;
    ClubMessageFragment clubMessageFragment;
    ClubPeopleFragment clubPeopleFragment;
    ClubPicFragment clubPicFragment;
    ImageView bg_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: intoView must fill the view fields before intoDate and intoLisener
        // use them, and the refresh listener must be registered before autoRefresh so the first
        // refresh actually calls intoNet.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_more);
        intoView();
        goneTitle(app_bar_layout, 1);
        intoDate();
        intoLisener();
        replace.autoRefresh();

    }

    private void intoView() {
        vp = findViewById(R.id.vp);
        head_iv = findViewById(R.id.head_iv);
        type_tv = findViewById(R.id.type_tv);
        society_name_tv = findViewById(R.id.society_name_tv);
        type_text_bg = findViewById(R.id.type_text_bg);
        type_bg = findViewById(R.id.type_bg);
        society_address_tv = findViewById(R.id.society_address_tv);
        date_tv = findViewById(R.id.date_tv);
        people_number_tv = findViewById(R.id.people_number_tv);
        club_num_tv = findViewById(R.id.club_num_tv);
        stadiums_num_tv = findViewById(R.id.stadiums_num_tv);
        app_bar_layout = findViewById(com.selbetia.R.id.app_bar_layout);
        appbar = findViewById(com.selbetia.R.id.appbar);
        title_tv = findViewById(R.id.title_tv);
        arryback_iv = findViewById(R.id.arryback_iv);
        navback_iv = findViewById(R.id.navback_iv);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        replace = findViewById(R.id.replace);
        linBack = findViewById(R.id.linBack);
        tvSubmit = findViewById(R.id.tvSubmit);
        bg_iv = findViewById(R.id.bg_iv);
    }

    private void intoDate() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // Falls back to a fixed club label when the Intent carried no title.
        title_tv.setText(MyTextUtils.getNotNullString(title, "俱乐部"));
        MaterialHeader header = new MaterialHeader(getContext()).setShowBezierWave(false);
        header.setSize(1);
        replace.setRefreshHeader(header);
        // Makes the first, automatic refresh load only the header data, not reload the visible tab
        // page.
        replaceall = true;
        replace.setEnableLoadMore(false);
        List<Fragment> list = new ArrayList<>();
        clubHomeFragment = new ClubHomeFragment();
        clubResultFragment = new ClubResultFragment();
        clubMessageFragment = new ClubMessageFragment();
        clubPeopleFragment = new ClubPeopleFragment();
        clubPicFragment = new ClubPicFragment();
        list.add(clubHomeFragment);
        list.add(clubResultFragment);
        list.add(clubMessageFragment);
        list.add(clubPeopleFragment);
        list.add(clubPicFragment);
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        app_bar_layout.setTitle("");
        // Placeholder counts of "0" shown until intoNet replaces them; formatted by getNumText
        // into a styled number, unit and caption.
        date_tv.setText(getNumText("0", " 月", "俱乐部年龄"));
        people_number_tv.setText(getNumText("0", " 人", "成员人数"));
        club_num_tv.setVisibility(View.GONE);
        stadiums_num_tv.setText(getNumText("0", " 所", "下属场馆"));
        // With five pages, a limit of 5 keeps every tab fragment alive, so upDate calls from
        // upAllDate and onActivityResult reach fragments that still exist.
        vp.setOffscreenPageLimit(5);
        // Titles are matched to pages by position, so this order must stay the same as the
        // fragment list above.
        slidingTabLayout.setViewPager(vp, new String[]{"  首页  ", "成绩回顾", "  公告  ", "成员风采", "  相册  "});
        type_bg.setBackgroundResource(R.drawable.society_typebg_was_club);
        type_text_bg.setBackgroundResource(R.mipmap.icon_club_text);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the report screen only for a logged-in user; request code 1001 is what
                // onActivityResult checks to reload everything.
                if (LoginUtils.haveLogin(getActivity(), true, true)) {
                    Intent intent = new Intent(getContext(), ClubReportActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1001);
                }
            }
        });
        // Bolds the first tab's title by walking SlidingTabLayout's child views; if that view
        // layout differs, the exception is swallowed and the tab stays plain.
        try {
            LinearLayout tabStrip = (LinearLayout) slidingTabLayout.getChildAt(0);
            TextView tabTextView = (TextView) (tabStrip.getChildAt(0)).findViewById(com.selbetia.R.id.tv_tab_title);
            tabTextView.getPaint().setFakeBoldText(true);
        } catch (Exception e) {
        }
        // Must come after setOnClickListener, which makes a view clickable; the button stays inert
        // until intoNet reports membership flag 0.
        tvSubmit.setClickable(false);
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    // First refresh: replaceall is true, so upAllDate(false) does nothing. Later
                    // pull-downs pass true and reload the page being viewed. intoNet runs either
                    // way, even if the fragment update throws.
                    upAllDate(replaceall ? false : true);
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
            public void onClick(View view) {
                onBackPressed();
            }
        });
        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Expanded: the toolbar title and its back arrow are hidden and the back icon over
                // the picture is shown, with content drawn under the status bar.
                if (state == State.EXPANDED) {
                    title_tv.setVisibility(View.INVISIBLE);
                    arryback_iv.setVisibility(View.INVISIBLE);
                    navback_iv.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else if (state == State.COLLAPSED) {
                    title_tv.setVisibility(View.VISIBLE);
                    arryback_iv.setVisibility(View.VISIBLE);
                    navback_iv.setVisibility(View.INVISIBLE);
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the
                    // version check; collapsed, the light toolbar needs dark status bar icons.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏黑色字体
                    }
                }
            }
        });
    }

    public void intoNet() {
        Map<String, String> have_param = new HashMap<>();
        // Concatenating with "" turns a missing id into the text "null" instead of a null
        // parameter.
        have_param.put("id", "" + id);
        // Tagged with the activity so the request can be found by this tag.
        PostRequest request = OkGo.<String>post(API.getappclubmaininfo).tag(this);
        ((PostRequest) request.params(have_param))
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SocietyMainPojo pojo = JSON.parseObject(response.body(), SocietyMainPojo.class);
                        // Only code "200" fills the header; any other code shows the server's msg
                        // as a toast and leaves the previous values.
                        if ("200".equals(pojo.getCode())) {
                            // The same image goes into both the round avatar and the blurred-area
                            // background, with the same placeholder and error drawable.
                            Glide.with(getContext()).load(pojo.getRes().getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.scorety_head_null_icon, R.mipmap.scorety_head_null_icon)).into(head_iv);
                            Glide.with(getContext()).load(pojo.getRes().getImgpath()).apply(GlideUtil.getVideoImage(0, R.mipmap.scorety_head_null_icon, R.mipmap.scorety_head_null_icon)).into(bg_iv);
                            society_name_tv.setText("" + MyTextUtils.getNotNullString(pojo.getRes().getName(), "暂无"));
                            society_address_tv.setText("" + MyTextUtils.getNotNullString(pojo.getRes().getAddress(), "暂无"));
                            // Age comes as a number string and unit from getBetweenYM; the number
                            // falls back to "0" when empty.
                            date_tv.setText(getNumText(MyTextUtils.getNotNullString(pojo.getRes().getBetweenYM().getTimestr(), "0"), " " + MyTextUtils.getNotNullString(pojo.getRes().getBetweenYM().getUnit()), "俱乐部年龄"));
                            people_number_tv.setText(getNumText(pojo.getRes().getPeoplenum() + "", " 人", "成员人数"));
                            stadiums_num_tv.setText(getNumText(pojo.getRes().getStadiumnum() + "", " 所", "下属场馆"));
                            //社团成员信息（0不是成员，1已经是成员，2申请成员审核中）
                            if (pojo.getRes().getMemberflag() == 0) {
                                tvSubmit.setText("申请加入");
                                tvSubmit.setClickable(true);
                                tvSubmit.setBackgroundColor(Color.parseColor("#5077FE"));
                            } else if (pojo.getRes().getMemberflag() == 2) {
                                tvSubmit.setText("审核中");
                                tvSubmit.setClickable(false);
                                tvSubmit.setBackgroundColor(Color.parseColor("#FDC451"));
                            } else if (pojo.getRes().getMemberflag() == 1) {
                                tvSubmit.setText("已是会员");
                                tvSubmit.setClickable(false);
                                tvSubmit.setBackgroundColor(Color.parseColor("#C3C9D1"));
                            } else {
                                tvSubmit.setText("其他情况");
                                tvSubmit.setClickable(false);
                                tvSubmit.setBackgroundColor(Color.parseColor("#C3C9D1"));
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 is reported as a server error; every other failure, including
                        // no response, as a network error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the refresh spinner
                        // always stops here.
                        try {
                            replace.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Builds "num + danwei + newline + title" with three styles. Example: num "12", danwei " 月",
     * title "俱乐部年龄" gives "12 月\n俱乐部年龄"; style 1 covers [0,2), style 2 covers [2,4), and style 3
     * starts at 5, skipping the newline at index 4, up to the end.
     */
    private SpannableString getNumText(String num, String danwei, String title) {
        SpannableString text = new SpannableString(num + "" + danwei + "\n" + title);
        try {
            text.setSpan(new TextAppearanceSpan(getContext(),
                    R.style.society_more_num_text_1), 0, (num + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TextAppearanceSpan(getContext(),
                    R.style.society_more_num_text_2), (num + "").length(), (num + "").length() + danwei.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TextAppearanceSpan(getContext(),
                    R.style.society_more_num_text_3), (num + "").length() + danwei.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // If any span range fails, the whole text falls back to the caption style so the label
            // still shows.
            text.setSpan(new TextAppearanceSpan(getContext(),
                    R.style.society_more_num_text_3), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * The parameter named replace hides the SmartRefreshLayout field of the same name inside this
     * method. When it is true, only the fragment at the pager's current position (0 to 4, in tab
     * order) reloads with the club id; when false, nothing happens.
     */
    public void upAllDate(boolean replace) {
        int currentItem = vp.getCurrentItem();
        if (currentItem == 0 && replace) {
            if (clubHomeFragment != null) {
                clubHomeFragment.upDate(id);
            }
        }
        if (currentItem == 1 && replace) {
            if (clubResultFragment != null) {
                clubResultFragment.upDate(id);
            }
        }
        if (currentItem == 2 && replace) {
            if (clubMessageFragment != null) {
                clubMessageFragment.upDate(id);
            }
        }
        if (currentItem == 3 && replace) {
            if (clubPeopleFragment != null) {
                clubPeopleFragment.upDate(id);
            }
        }
        if (currentItem == 4 && replace) {
            if (clubPicFragment != null) {
                clubPicFragment.upDate(id);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A report finished successfully: every fragment reloads, each in its own try so one
        // failure doesn't stop the rest. Then replaceall is set and a refresh runs, so the header
        // and join button (whose flag may now be 2) are fetched again without reloading the
        // current fragment a second time.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            try {
                clubHomeFragment.upDate(id);
            } catch (Exception e) {
            }
            try {
                clubMessageFragment.upDate(id);
            } catch (Exception e) {
            }
            try {
                clubPeopleFragment.upDate(id);
            } catch (Exception e) {
            }
            try {
                clubResultFragment.upDate(id);
            } catch (Exception e) {
            }try {
                clubPicFragment.upDate(id);
            } catch (Exception e) {
            }try {
                replaceall = true;
                replace.autoRefresh();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String getActivityName() {
        // Fixed label naming this screen as the club detail page.
        return "俱乐部详情信息页面";
    }
}
