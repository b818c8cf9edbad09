/*
 * Shows ranking pages as tabs over a ViewPager whose adapter and content come from a
 * BroadcastRankPresenter. onCreate sets an edge-to-edge layout, binds the views, builds the
 * presenter and its wiring in intoDate, then starts the presenter's network load. A click listener
 * handed to the presenter with the header image and refresh layout rebinds the tabs and sizes
 * them. With fewer than five pages, each tab gets the larger of an equal screen share and the
 * widest title plus 30dp.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Activity;

import android.os.Build;
import android.os.Bundle;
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
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastRankPresenter;

public class BroadcastRankActivity extends BaseActivity {

    BroadcastRankPresenter presenter;
    SlidingTabLayout slidingTabLayout;
    SmartRefreshLayout replace;
    ViewPager vp;
    ImageView top_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_rank);
        goneTitle(findViewById(R.id.linBack), 2);

        Window window = getWindow();
        // Drawing the system bar backgrounds, plus fullscreen-stable flags on API 23 and later,
        // lets the top image sit under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        intoView();
        intoDate();
        // The network load must follow intoDate, because the presenter is only created there.
        presenter.intoNet();
    }

    private void intoView() {
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        vp = findViewById(R.id.vp);
        top_iv = findViewById(R.id.top_iv);
        replace = findViewById(R.id.replace);
    }

    private void intoDate() {
        presenter = new BroadcastRankPresenter(this);
        findViewById(R.id.linBack).setOnClickListener(presenter.getClickListener());
        // The adapter is set on the pager here, but the tab strip is bound only inside the
        // callback below.
        vp.setAdapter(presenter.getMainViewPagerAdapter());
        // The header image, refresh layout and this listener go to the presenter together. The
        // listener's body rebuilds and sizes the tab strip.
        presenter.loadTitleReplace(top_iv, replace, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binding first creates one tab view per page, so the loop below can measure each
                // title.
                slidingTabLayout.setViewPager(vp);
                try {
                    LinearLayout ll = ((LinearLayout) slidingTabLayout.getChildAt(0));
                    if (vp.getAdapter() != null && vp.getAdapter().getCount() > 0) {
                        // With 2 pages on a 720px screen the equal share is 360px. A widest title
                        // of 150px plus 90px of padding is 240px, so 360px wins.
                        if (vp.getAdapter().getCount() < 5) {
                            int avgWidth = getWindowManager().getDefaultDisplay().getWidth() / vp.getAdapter().getCount();
                            int maxWidth = getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_80);
                            try {
                                int dp30 = getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_30);
                                for (int i = 0; i < ll.getChildCount(); i++) {
                                    RelativeLayout rl = (RelativeLayout) ll.getChildAt(i);
                                    TextView tv_tab_title = (TextView) rl.getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title);
                                    // The first tab's measured width replaces the 80dp start
                                    // value. Later tabs only raise it.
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
                            // The pixel width is converted to dp before it is passed to the tab
                            // strip.
                            slidingTabLayout.setTabWidth(MyTextUtils.px2dip(getActivity(), Math.max(avgWidth, maxWidth)));

                        } else {
                            // With five or more pages, -1 is passed rather than a computed width.
                            slidingTabLayout.setTabWidth(-1);
                        }
                    }
                    // The tabs are rebound so the width applies, then the first tab's title is
                    // drawn in fake bold. Failures here are swallowed.
                    slidingTabLayout.setViewPager(vp);
                    RelativeLayout rl = (RelativeLayout) ll.getChildAt(0);
                    TextView tv_tab_title = (TextView) rl.getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title);
                    tv_tab_title.getPaint().setFakeBoldText(true);
                } catch (Exception e) {

                }
            }
        });

        // Up to three pages on each side of the current one stay alive while the user swipes.
        vp.setOffscreenPageLimit(3);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The newly selected page's fragment gets onHiddenChanged(false). Any
                    // exception from the adapter or the fragment is ignored.
                    presenter.getMainViewPagerAdapter().getItem(position).onHiddenChanged(false);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public String getActivityName() {
        return "线上活动排名页面";
    }
}
