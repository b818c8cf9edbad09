/*
 * Hosts the main page of an online activity: a collapsing header with title, description and
 * background image above a tab strip and a ViewPager of fragments, all supplied and filled by a
 * BroadcastMainPresenter. onCreate makes the layout draw under the status bar, binds the views,
 * creates the presenter and pager, attaches listeners and finally asks the presenter to load
 * cached data into the refresh layout. A callback handed to the presenter rebinds the tabs and
 * sizes them. Results from screens launched with request code 1004 go to the matching video
 * fragment's presenter, which updates that item's like or play count.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.BroadcastGymnasticsPack.Model.BroadcastMainModel;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastMainPresenter;
import com.prilatro.main.BroadcastGymnasticsPack.View.Fragment.BroadcastMainVideoFragment;
import com.prilatro.main.MainViewPagerAdapter;
import com.prilatro.myview.MyAppBarStateChangeListener;

public class BroadcastMainActivity extends BaseActivity {

    TextView under_tv;
    TextView search_et;
    View see_list_btn;
    ImageView bg_iv;
    View search_bg;
    View linBack, search_iv;
    TextView title_tv, descs_tv;
    ViewPager vp;
    MainViewPagerAdapter vpAdapter;
    SlidingTabLayout slidingTabLayout;
    AppBarLayout appbar;
    SmartRefreshLayout replace;
    View top_white, top_mode;
    View arryback_iv, navback_iv;
    BroadcastMainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_main);
        goneTitle(findViewById(com.selbetia.R.id.app_bar_layout), 1);

        Window window = getWindow();
        // Drawing the system bar backgrounds, plus fullscreen-stable layout flags on API 23 and
        // later, lets the header extend under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        intoView();
        intoDate();
        intoLisener();
        // This call comes last because it needs the presenter created in intoDate and the refresh
        // listener registered in intoLisener.
        presenter.loadcacheDate(replace);
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        vp = findViewById(R.id.vp);
        appbar = findViewById(com.selbetia.R.id.appbar);
        replace = findViewById(R.id.replace);
        top_white = findViewById(R.id.top_white);
        top_mode = findViewById(R.id.top_mode);

        arryback_iv = findViewById(R.id.arryback_iv);
        navback_iv = findViewById(R.id.navback_iv);

        search_et = findViewById(R.id.search_et);
        under_tv = findViewById(R.id.under_tv);
        search_iv = findViewById(R.id.search_iv);
        search_bg = findViewById(R.id.search_bg);

        see_list_btn = findViewById(R.id.see_list_btn);
        title_tv = findViewById(R.id.title_tv);
        descs_tv = findViewById(R.id.descs_tv);
        bg_iv = findViewById(R.id.bg_iv);
    }

    private void intoDate() {
        long startTime = System.currentTimeMillis();
        presenter = new BroadcastMainPresenter(this);
        // The pager adapter comes from the presenter. Up to three off-screen pages stay alive on
        // each side, and the tab strip is bound to the pager.
        vpAdapter = presenter.getViewPagerAdapter();
        {
            vp.setAdapter(vpAdapter);
            vp.setOffscreenPageLimit(3);
            slidingTabLayout.setViewPager(vp);
        }

        // The header views are handed to the presenter, which fills them.
        presenter.loadTitleMode(title_tv, descs_tv, bg_iv, top_white, top_mode);
    }

    private void intoLisener() {
        // This listener is passed to the presenter along with the refresh layout. Its body
        // rebuilds the tab strip from the pager's current pages and recomputes tab widths.
        presenter.loadReplaceLisener(replace, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binding first creates one tab view per page, so ll holds a child for each page
                // before they are measured.
                slidingTabLayout.setViewPager(vp);
                try {
                    LinearLayout ll = ((LinearLayout) slidingTabLayout.getChildAt(0));
                    if (vp.getAdapter() != null && vp.getAdapter().getCount() > 0) {
                        // With fewer than five pages, each tab gets the larger of an equal share
                        // of screen width and the widest title plus 30dp. For example, at 1080px
                        // with 3 pages the share is 360px; a 200px title plus 90px is 290px, so
                        // 360px is used.
                        if (vp.getAdapter().getCount() < 5) {
                            int avgWidth = getWindowManager().getDefaultDisplay().getWidth() / vp.getAdapter().getCount();
                            // The 80dp start value is replaced at i == 0 by the first tab's
                            // measured width. It survives only if measuring fails before that.
                            int maxWidth = getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_80);
                            try {
                                int dp30 = getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_30);
                                for (int i = 0; i < ll.getChildCount(); i++) {
                                    RelativeLayout rl = (RelativeLayout) ll.getChildAt(i);
                                    TextView tv_tab_title = (TextView) rl.getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title);
                                    if (i == 0) {
                                        maxWidth = MyTextUtils.getTextWidth(tv_tab_title.getText().toString(), tv_tab_title.getPaint()) + dp30;
                                    } else {
                                        int textw = MyTextUtils.getTextWidth(tv_tab_title.getText().toString(), tv_tab_title.getPaint()) + dp30;
                                        if (maxWidth < textw) {
                                            maxWidth = textw;
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                            // setTabWidth takes dp, so the pixel result is converted. At density
                            // 3, 360px becomes 120dp.
                            slidingTabLayout.setTabWidth(MyTextUtils.px2dip(getActivity(), Math.max(avgWidth, maxWidth)));

                        } else {
                            // With five or more pages, -1 is passed instead of a computed width.
                            slidingTabLayout.setTabWidth(-1);
                        }
                    }
                    // The tabs are bound again so the new width applies. The first tab's title is
                    // then drawn in fake bold.
                    slidingTabLayout.setViewPager(vp);
                    RelativeLayout rl = (RelativeLayout) ll.getChildAt(0);
                    TextView tv_tab_title = (TextView) rl.getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title);
                    tv_tab_title.getPaint().setFakeBoldText(true);
                } catch (Exception e) {

                }
            }
        });

        linBack.setOnClickListener(presenter.getClickListener());
        under_tv.setOnClickListener(presenter.getClickListener());
        see_list_btn.setOnClickListener(presenter.getClickListener());
        search_bg.setOnClickListener(presenter.getClickListener());

        // top_white is hidden when the header is fully expanded and fully shown when collapsed.
        // Other states leave its alpha unchanged.
        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    top_white.setAlpha(0);
                } else if (state == State.COLLAPSED) {
                    top_white.setAlpha(1);
                }
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's fragment gets onHiddenChanged(false), as if it had just been
                // shown.
                vpAdapter.getItem(position).onHiddenChanged(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // vppos and itempos pick the tab and the row. A missing value defaults to -1, and then the
        // update is skipped. newAddLikeCount defaults to 0.
        if (requestCode == 1004 && resultCode == 3002 && data != null) {
            int vppos = data.getIntExtra("vppos", -1);
            int itempos = data.getIntExtra("itempos", -1);
            int newAddLikeCount = data.getIntExtra("newAddLikeCount", 0);
            if (vppos != -1 && itempos != -1) {
                Fragment fragment = vpAdapter.getItem(vppos);
                // Only BroadcastMainVideoFragment pages take these updates; other page types are
                // ignored.
                if (fragment instanceof BroadcastMainVideoFragment) {
                    BroadcastMainVideoFragment vf = (BroadcastMainVideoFragment) fragment;
                    vf.getVideoPresenter().onItemLike(itempos,newAddLikeCount);
                }
            }
        } else if (requestCode == 1004 && resultCode == 3001) {
            int vppos = data.getIntExtra("vppos", -1);
            int itempos = data.getIntExtra("itempos", -1);
            if (vppos != -1 && itempos != -1) {
                Fragment fragment = vpAdapter.getItem(vppos);
                if (fragment instanceof BroadcastMainVideoFragment) {
                    BroadcastMainVideoFragment vf = (BroadcastMainVideoFragment) fragment;
                    // Result 3001 adds one play to the item at itempos.
                    vf.getVideoPresenter().onPlayAdd(itempos);
                }
            }
        }
    }

    public BroadcastMainPresenter getPresenter() {
        // Returns the presenter created in intoDate. It is null until onCreate reaches that step.
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // The static share URL held by BroadcastMainModel is cleared before the screen is
        // destroyed, so it does not outlive this page.
        BroadcastMainModel.setItemShareurl(null);
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "线上活动主页面";
    }
}
