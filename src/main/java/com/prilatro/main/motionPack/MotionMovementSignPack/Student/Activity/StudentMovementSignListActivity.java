/*
 * Hosts student sport check-in assignments in a ViewPager with a sliding tab strip, one
 * StudentMovementSignListByStudentFragment per tab with type "1", "2" and "3". The middle tab
 * opens first. On each page change, every fragment receives onHiddenChanged, which is false only
 * for the selected page. Activity results are forwarded to all three fragments as well. In both
 * cases a fragment is looked up first by its FragmentPagerAdapter tag, and the instance kept in
 * list is used as a fallback.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Fragment.StudentMovementSignListByStudentFragment;

import java.util.ArrayList;
import java.util.List;

public class StudentMovementSignListActivity extends BaseActivity {

    ViewPager vp;
    View linBack;
    List<Fragment> list;
    SlidingTabLayout slidingTabLayout;

    @Override
    public String getActivityName() {
        return "学生课堂学生运动打卡查看作业列表";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_movement_sign_list);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        vp = findViewById(R.id.vp);
        linBack = findViewById(R.id.linBack);

    }

    private void intoDate() {
        list = new ArrayList<>();
        // i runs 1 to 3. Only i == 2 gets hidden=false, matching setCurrentItem(1), so the
        // fragment shown first starts out marked visible.
        for (int i = 1; i < 4; i++) {
            StudentMovementSignListByStudentFragment fragment = new StudentMovementSignListByStudentFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("hidden", i == 2 ? false : true);
            bundle.putString("type", i + "");
            list.add(fragment.addArguments(bundle));
        }
        // A limit of 3 with three pages keeps every page's fragment attached while switching tabs,
        // so the onHiddenChanged and onActivityResult calls reach live fragments.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        });
        // Tab labels follow page order: not started, in progress, ended. Their count must equal
        // list.size().
        slidingTabLayout.setViewPager(vp, new String[]{"未开始", "进行中", "已结束"});
        vp.setCurrentItem(1);

    }

    private void intoLisener() {
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    FragmentPagerAdapter adapter = (FragmentPagerAdapter) vp.getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        try {
                            // "android:switcher:<pager id>:<position>" is the tag
                            // FragmentPagerAdapter gives the fragments it adds. If none exists
                            // yet, the lookup returns null and the call throws, so the catch uses
                            // the list instance. Example: selecting position 2 sends true to pages
                            // 0 and 1 and false to page 2.
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i);
                            fragment.onHiddenChanged(position == i ? false : true);
                        } catch (Exception e) {
                            Fragment fragment = adapter.getItem(i);
                            fragment.onHiddenChanged(position == i ? false : true);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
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
            // Every fragment receives every result, whatever the requestCode, and any filtering is
            // left to the fragments. The lookup order and fallback are the same as in
            // onPageSelected.
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) vp.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                try {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i);
                    fragment.onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    Fragment fragment = adapter.getItem(i);
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {

        }
    }
}
