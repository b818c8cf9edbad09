/*
 * Shows a paged list of four news categories, each handled by a FinderSubFrgment03 that gets a
 * "type" argument from "0" to "3". The launching Intent decides two things: whether the tab strip
 * is shown ("havetitle", true by default) and which page opens first ("select", 0 by default).
 * onCreate must run intoView before intoDate, because intoDate uses the views and the Intent
 * values that intoView stores. When tabs are hidden, only the selected page may refresh, the
 * pager's touch mode is set from the same flag, and the header shows that page's tab title.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.FindPack.FinderSubFrgment03;
import com.prilatro.main.FindPack.FinnderPageAdapter;

import java.util.ArrayList;

public class LocalNewsActivity extends BaseActivity {
    /**
     * 用select来控制标题集合中第一个要显示的标题
     */


    /**
     * 是否显示tab
     */
    boolean havetitle;
    /**
     * tab选择
     */
    int select = 0;
    /**
     * These view fields are set in intoView with findViewById, not through annotations.
     */
    NoTouchViewPager mViewPager;
    LinearLayout linBack;
    TextView title;
    SlidingTabLayout slidingTabLayout;
    private ArrayList<Fragment> mFragments;
    private FinnderPageAdapter mAdapter;

    View topmode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_finder);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        select = getIntent().getIntExtra("select", 0);
        havetitle = getIntent().getBooleanExtra("havetitle", true);
        mViewPager = findViewById(R.id.vp_main);
        linBack = findViewById(R.id.lin_back);

        topmode = findViewById(R.id.topmode);

        title = findViewById(com.lsp.R.id.title);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        slidingTabLayout.setVisibility(havetitle ? View.VISIBLE : View.GONE);
        // The pager's touch mode gets the same flag that controls the tab strip's visibility.
        mViewPager.setTouchmode(havetitle);
        ((SmartRefreshLayout) findViewById(R.id.replace)).setEnableRefresh(false);

    }

    private void intoDate() {
        linBack.setVisibility(View.VISIBLE);
        topmode.setVisibility(View.GONE);
        title.setText("热门新闻");
        mFragments = new ArrayList<>();
        FinderSubFrgment03 finderSubFrgment03 = null;
        Bundle bundle = null;

        finderSubFrgment03 = new FinderSubFrgment03();
        // With tabs shown every page may refresh. Without tabs, only the page at index select may.
        // Example: havetitle false and select 2 leave just the third page true.
        finderSubFrgment03.setCanreplace(havetitle || select == 0);
        bundle = new Bundle();
        // The type values follow the same order as the four tab titles given to the adapter below.
        bundle.putString("type", "0");
        finderSubFrgment03.setArguments(bundle);
        mFragments.add(finderSubFrgment03);

        finderSubFrgment03 = new FinderSubFrgment03();
        finderSubFrgment03.setCanreplace(havetitle || select == 1);
        bundle = new Bundle();
        bundle.putString("type", "1");
        finderSubFrgment03.setArguments(bundle);
        mFragments.add(finderSubFrgment03);


        finderSubFrgment03 = new FinderSubFrgment03();
        finderSubFrgment03.setCanreplace(havetitle || select == 2);
        bundle = new Bundle();
        bundle.putString("type", "2");
        finderSubFrgment03.setArguments(bundle);
        mFragments.add(finderSubFrgment03);

        finderSubFrgment03 = new FinderSubFrgment03();
        finderSubFrgment03.setCanreplace(havetitle || select == 3);
        bundle = new Bundle();
        bundle.putString("type", "3");
        finderSubFrgment03.setArguments(bundle);
        mFragments.add(finderSubFrgment03);


        FinnderPageAdapter adapter = new FinnderPageAdapter(getSupportFragmentManager(), mFragments, new String[]{"最新资讯", "官方新闻", "赛事速递", "每日推荐"});
        mViewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(mViewPager);
        // A limit of 4 is more than the three neighbours that four pages can have, so every page
        // stays loaded once the pager builds it.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(select);
        // With tabs hidden, the header shows the selected page's title, so select 1 gives "官方新闻".
        // Any exception is swallowed, and the header then keeps "热门新闻".
        if (!havetitle) {
            try {
                title.setText(adapter.getPageTitle(select));
            } catch (Exception e) {

            }
        }
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "新闻列表页";
    }
}
