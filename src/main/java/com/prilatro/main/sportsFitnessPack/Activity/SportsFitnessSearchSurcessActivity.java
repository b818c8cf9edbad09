/*
 * Shows search results for stadiums, training courses and coaches as three tabs; with no search
 * text it shows the title icon, label strip and ad dialogs instead. onCreate reads the intent,
 * binds views and sets fixed modes, then schedules the three fragments to be built 400 ms later on
 * a Handler that onDestroy clears. The first build and every page change call upShowChanger, which
 * tells each fragment whether it is hidden and passes the shared typeId and addressId. An app bar
 * listener switches pager touch mode and the filter panel's wait time as the bar expands or
 * collapses.
 */
package com.prilatro.main.sportsFitnessPack.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.orhanobut.hawk.Hawk;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Fragment.SFMainStadiumsFragment;
import com.prilatro.main.sportsFitnessPack.TeacherPack.Fragment.SFMainTeacherRootFragment;
import com.prilatro.main.sportsFitnessPack.TrainPack.Fragment.SFMainTrainFragment;
import com.prilatro.myview.MyAppBarStateChangeListener;
import com.prilatro.myview.SelectPack.SelectTopView;
import com.prilatro.myview.StackLabelChanger;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 运动健身场馆教练搜索结果页面
 */
public class SportsFitnessSearchSurcessActivity extends BaseActivity {

    //    tabLayout
    SlidingTabLayout stl;

    TextView etSearch;
    ViewPagerAdapter adapter;
    NoTouchViewPager vp;
    /**
     * Region id handed to every fragment; taken from the intent, with the Hawk value stored under
     * "addressloc" passed as the fallback.
     */
    String addressId = "";
    /**
     * Cleared in intoDate and passed unchanged to every fragment by upShowChanger.
     */
    String typeId = "";
    boolean recyclerFirst;
    StackLabelChanger sll;
    RecyclerView sll_recycler;
    AppBarLayout appbar;
    /**
     * Last state reported by the app bar listener.
     */
    MyAppBarStateChangeListener.State appbarState = MyAppBarStateChangeListener.State.EXPANDED;
    /**
     * Set to true in intoDate, which hides top_mode, gives the filter panel no wait time and sets
     * the pager's touch mode.
     */
    boolean studentMode;
    SelectTopView screen_btn_mode;
    /**
     * Holds the delayed fragment build; onDestroy removes its callbacks so the runnable cannot run
     * after the activity is gone.
     */
    Handler waitHandler = new Handler();
    /**
     * Empty means the page was opened without a query; this decides the header, the search bar's
     * click and the ads.
     */
    String searchName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_fitness_main);
        // intoIntent must run first because intoView and intoDate read searchName, and the views
        // must be bound before intoDate and waitTimeIntoDate use them.
        intoIntent();
        intoView();
        intoDate();
        waitTimeIntoDate();
        // The ad dialog is shown only when there is no query.
        if (MyTextUtils.isEmpty(searchName))
            showAdvertisementDialog("13");
    }

    private void intoIntent() {
        Intent intent = getIntent();
        searchName = MyTextUtils.getNotNullString(intent.getStringExtra("searchName"));
        addressId = MyTextUtils.getNotNullString(intent.getStringExtra("addressId"), Hawk.get("addressloc", "13"));
    }

    private void intoView() {
        stl = findViewById(R.id.slidingTabLayout);
        etSearch = findViewById(R.id.etSearch);
        vp = findViewById(R.id.vp);
        sll = findViewById(R.id.sll);
        sll_recycler = findViewById(R.id.sll_recycler);
        appbar = findViewById(com.selbetia.R.id.appbar);
        screen_btn_mode = findViewById(R.id.screen_btn_mode);
        // Two fifths of the screen height, divided first: a 1920 px display gives 1920 / 5 = 384,
        // then 384 * 2 = 768.
        int height = getWindow().getWindowManager().getDefaultDisplay().getHeight() / 5 * 2;
        // The filter panel's bottom area and the label list below both get this same height.
        screen_btn_mode.bindBottom(findViewById(R.id.screen_mode), height);
        findViewById(R.id.sll_f).setBackgroundColor(Color.parseColor("#FFFFFF"));
        ViewGroup.LayoutParams layoutParams = sll_recycler.getLayoutParams();
        layoutParams.height = height;
        sll_recycler.setLayoutParams(layoutParams);

        // Without a query the title icon and label strip show; with one, the query fills the
        // search field and both are hidden.
        if (MyTextUtils.isEmpty(searchName)) {
            findViewById(R.id.title_icon).setVisibility(View.VISIBLE);
            sll.setVisibility(View.VISIBLE);
        } else {
            etSearch.setText(searchName);
            findViewById(R.id.title_icon).setVisibility(View.GONE);
            sll.setVisibility(View.GONE);
        }
    }

    private void intoDate() {
        recyclerFirst = true;
        typeId = "";
        screen_btn_mode.setVisibility(View.GONE);
        // With three pages no page is more than two away from another, so all three stay loaded.
        vp.setOffscreenPageLimit(3);
        studentMode = true;

        findViewById(R.id.top_mode).setVisibility(studentMode ? View.GONE : View.VISIBLE);
        screen_btn_mode.setOaWaitTime(studentMode ? 0 : 300);
        vp.setTouchmode(studentMode);
        sll_recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without a query this opens the search page; with one it goes back.
        findViewById(R.id.rlSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTextUtils.isEmpty(searchName)) {
                    startActivity(new Intent(getContext(), SportsFitnessSearchActivity.class));
                } else {
                    onBackPressed();
                }
            }
        });
    }

    private void waitTimeIntoDate() {
//        等待一段时间后加载数据
        waitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Builds only when the pager does not already hold three pages, so a repeated run
                // leaves existing fragments in place.
                if (!(vp.getAdapter() != null && vp.getAdapter().getCount() == 3)) {
                    // One Bundle carries the query and goneAdapterSelect = true, and the same
                    // Bundle object is given to all three fragments.
                    Bundle bundle = new Bundle();
                    bundle.putString("searchName", searchName);
                    bundle.putBoolean("goneAdapterSelect", true);
                    SFMainStadiumsFragment sfMainStadiumsFragment = new SFMainStadiumsFragment();
                    sfMainStadiumsFragment.setArguments(bundle);
                    SFMainTrainFragment sfMainTrainFragment = new SFMainTrainFragment();
                    sfMainTrainFragment.setArguments(bundle);
                    SFMainTeacherRootFragment sfMainTeacherRootFragment = new SFMainTeacherRootFragment();
                    sfMainTeacherRootFragment.setArguments(bundle);
                    List<Fragment> fragments = new ArrayList<>();
                    fragments.add(sfMainStadiumsFragment);
                    fragments.add(sfMainTrainFragment);
                    fragments.add(sfMainTeacherRootFragment);
                    adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                    vp.setAdapter(adapter);
                    // Titles follow the fragment order: stadiums, training courses, recommended
                    // coaches.
                    stl.setViewPager(vp, new String[]{"运动场馆", "培训课程", "推荐教练"});
                    // Makes the first tab's title bold by digging into the tab layout's child
                    // views; any failure is ignored and the title keeps its normal weight.
                    try {
                        TextView ss = ((LinearLayout) stl.getChildAt(0)).getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title);
                        ss.getPaint().setFakeBoldText(true);
                    } catch (Exception e) {
                    }
                    // Sends the first visibility state once the fragments exist.
                    upShowChanger();
                }
            }
        }, 400);
        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // Expanded: 300 ms wait and touch mode from studentMode. Collapsed: touch mode
                // always true and no wait. In between: studentMode again, and the wait is reset to
                // 300 only if it differs.
                if (state == State.EXPANDED) {
                    screen_btn_mode.setOaWaitTime(300);
                    vp.setTouchmode(studentMode);
//                    展开状态
                } else if (state == State.COLLAPSED) {
                    vp.setTouchmode(true);
                    screen_btn_mode.setOaWaitTime(0);
//                    折叠状态
                } else {
//                    中间状态
                    vp.setTouchmode(studentMode);
                    if (screen_btn_mode.getOaWaitTime() != 300)
                        screen_btn_mode.setOaWaitTime(300);
                }
                appbarState = state;
            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Ads appear only without a query, and only for the first two pages; the coach
                // page shows none.
                if (MyTextUtils.isEmpty(searchName)) {
                    if (position == 0)
                        showAdvertisementDialog("13");
                    if (position == 1)
                        showAdvertisementDialog("14");
                }
                upShowChanger();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Looks a page up by the tag "android:switcher:<pager id>:<position>" and falls back to asking
     * the adapter if the lookup throws.
     */
    Fragment getChidFragment(int position) {
        try {
            return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
        } catch (Exception e) {
            return adapter.getItem(position);
        }
    }

    /**
     * Marks every page except the current one as hidden, e.g. current item 1 gives stadiums true,
     * courses false, coaches true. The casts depend on the fragment order set in waitTimeIntoDate.
     */
    private void upShowChanger() {
        if (vp.getAdapter() != null) {
            int currentItem = vp.getCurrentItem();
            ((SFMainStadiumsFragment) getChidFragment(0)).onHiddenChanged(0 != currentItem, typeId, addressId);
            ((SFMainTrainFragment) getChidFragment(1)).onHiddenChanged(1 != currentItem, typeId, addressId);
            ((SFMainTeacherRootFragment) getChidFragment(2)).onHiddenChanged(2 != currentItem, typeId, addressId);
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter selection (index other than -1) is closed first; only otherwise does back
        // leave the page, and the back and search buttons go through this too.
        if (screen_btn_mode != null && screen_btn_mode.getSelectTopAdapter().getNowSelectIndex() != -1) {
            screen_btn_mode.closeAllAnime();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        waitHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "培训课程场馆教练选择页面搜索结果页面";
    }
}
