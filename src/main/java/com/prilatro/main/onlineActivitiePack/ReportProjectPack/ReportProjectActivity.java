/*
 * Builds a tabbed pager of report pages, one page per entry of the lists passed in the launching
 * Intent. onCreate binds the views, reads the extras and creates or reuses one
 * ReportAllPeopleProjectFragment per index, then wires the back button. Each page gets the shared
 * game, org, member and team ids plus its own eventclassid, select limits and content value.
 * mFragments is the one list that page selection, result forwarding and back handling all iterate
 * over.
 */
package com.prilatro.main.onlineActivitiePack.ReportProjectPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.main.FindPack.FinnderPageAdapter;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;

public class ReportProjectActivity extends BaseActivity {
    /**
     * Parallel per-page lists read from the Intent; index i in each one describes page i.
     */
    ArrayList<Integer> items = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> eventclassid = new ArrayList<>();
    ArrayList<Integer> maxselect=new ArrayList<>();
    ArrayList<Integer> minselect=new ArrayList<>();
    ArrayList<Integer> content = new ArrayList<>();
    String gameid;

    LinearLayout linback;

    String memberid;
    String orgid;
    String teamid;
    /**
     * Base address of the explanation page; when it is empty the explain button gets no click
     * handler.
     */
    String imgpathurl;

    SlidingTabLayout slidingTabLayout;
    ViewPager vp;
    TextView explain_btn;

    /**
     * Pages in tab order, filled once in intoDate.
     */
    ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_project);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), com.baidu.ocr.ui.R.color.colorPrimary);
        // intoView must run first, because intoDate reads vp's id and attaches the adapter and tab
        // strip to the views it found.
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linback = findViewById(R.id.linback);
        explain_btn = findViewById(R.id.explain_btn);
        vp = findViewById(R.id.vp);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
    }

    private void intoDate() {
        Intent intent = getIntent();
        // items only sets the page count. titles, eventclassid, maxselect, minselect and content
        // are read at the same index i, so each needs at least items.size() entries. Every list
        // extra must be present, since getIntegerArrayListExtra and getStringArrayListExtra return
        // null for a missing key.
        items = intent.getIntegerArrayListExtra("items");
        maxselect=intent.getIntegerArrayListExtra("maxselect");
        minselect=intent.getIntegerArrayListExtra("minselect");
        content = intent.getIntegerArrayListExtra("content");
        titles = intent.getStringArrayListExtra("titles");
        eventclassid=intent.getStringArrayListExtra("eventclassid");
        gameid=intent.getStringExtra("gameid");

        memberid=intent.getStringExtra("memberid");
        orgid=intent.getStringExtra("orgid");
        teamid=intent.getStringExtra("teamid");
        imgpathurl=intent.getStringExtra("imgpathurl");

        mFragments = new ArrayList<>();
        String[] titlearray = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            titlearray[i] = titles.get(i);

            Bundle bundle = new Bundle();
            bundle.putString("gameid", gameid);
            bundle.putString("orgid", orgid);
            bundle.putString("memberid", memberid);
            bundle.putString("teamid", teamid);

            bundle.putString("eventclassid", eventclassid.get(i));
            bundle.putInt("maxselect", maxselect.get(i));
            bundle.putInt("minselect", minselect.get(i));
            bundle.putInt("content", content.get(i));
            // Looks up a page the fragment manager kept under the pager tag for index i. After
            // recreation that restored instance is reused, and the bundle just built is not
            // applied to it.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i);
            if (restored != null) {
                mFragments.add(restored);
                continue;
            }
            ReportAllPeopleProjectFragment itemCasinoFragment = new ReportAllPeopleProjectFragment();
            itemCasinoFragment.setArguments(bundle);
            mFragments.add(itemCasinoFragment);
        }
        vp.setAdapter(new FinnderPageAdapter(getSupportFragmentManager(), mFragments, titlearray));
        slidingTabLayout.setViewPager(vp);
        // Keeps every page except the visible one alive off screen; with three items the limit is
        // 2, so all three pages stay loaded.
        vp.setOffscreenPageLimit(mFragments.size() - 1);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tell every page whether it is the one now selected
                for (int j = 0; j < mFragments.size(); j++) {
                    // The selected page receives true and every other page false.
                    mFragments.get(j).onHiddenChanged(i == j);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

        // Example: with gameid 7 and orgid 3 the opened address is imgpathurl followed by
        // ?gameid=7&orgid=3.
        if (!MyTextUtils.isEmpty(imgpathurl)){
            explain_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/home/h5")
                            .withInt("type", 1)
                            .withString("url",imgpathurl+"?gameid="+gameid+"&orgid="+orgid)
                            .withString("title", "活动介绍")
                            .withString("moretitle", "")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }
            });
        }
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Each page gets the result in tab order; an exception from one page ends the loop and
            // is ignored, so later pages are not reached.
            for (int i = 0; i < mFragments.size(); i++) {
                mFragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Any page may veto leaving the screen
        for (int i = 0; i < mFragments.size(); i++) {
            // Pages are asked in tab order, and pages of any other type are skipped. The first
            // page whose onback returns false keeps the screen open, and later pages are not
            // asked. The default back runs only when every page agrees.
            if (mFragments.get(i) instanceof ReportAllPeopleProjectFragment) {
                if (!((ReportAllPeopleProjectFragment) mFragments.get(i)).onback()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }


    @Override
    public String getActivityName() {
        return "线上活动选择项目页面";
    }
}
