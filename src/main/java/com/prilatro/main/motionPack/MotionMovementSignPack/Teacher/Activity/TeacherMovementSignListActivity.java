/*
 * Shows a teacher's check-in assignments in three swipeable tabs: not started, in progress and
 * ended. Each tab is a TeacherMovementSignListByTeacherFragment given type "1", "2" or "3" and a
 * "hidden" flag that is false only for the first. Because the pager does not report visibility
 * itself, the activity calls onHiddenChanged on each fragment when the page changes. It also
 * forwards activity results to every fragment.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Fragment.TeacherMovementSignListByTeacherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生课堂-老师查看打卡作业列表
 */
public class TeacherMovementSignListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_movement_sign_list);
        intoView();
        intoDate();
        intoLisener();
    }

    SlidingTabLayout slidingTabLayout;
    ViewPager vp;
    View linBack;
    private void intoView() {
        slidingTabLayout=(SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        vp=(ViewPager)findViewById(R.id.vp);
        linBack=findViewById(R.id.lin_back);
    }
    List<Fragment> list;
    private void intoDate() {
        list=new ArrayList<>();
        // Tab i gets type i, so the tab order fixes the type: "1" is not started, "2" is in
        // progress and "3" is ended. Only the first starts visible.
        for(int i=1;i<4;i++){
            Bundle bundle=new Bundle();
            bundle.putBoolean("hidden",i!=1);
            bundle.putString("type",""+i);
            list.add(new TeacherMovementSignListByTeacherFragment().addArguments(bundle));
        }
        // A limit of 3 keeps all three pages alive, so none is destroyed when another tab is
        // selected.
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
        slidingTabLayout.setViewPager(vp, new String[]{"未开始", "进行中", "已结束"});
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
                            // Finds the live fragment by the tag FragmentPagerAdapter gives each
                            // page. If the lookup returns null, the resulting exception falls back
                            // to the instance held in list. The selected page is told it is shown
                            // and the others that they are hidden.
                            getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i)
                                    .onHiddenChanged(position != i);
                        } catch (Exception e) {
                            adapter.getItem(i).onHiddenChanged(position != i);
                        }
                    }
                } catch (Exception e) {}
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every tab gets each activity result, whichever tab started the request, using the
            // same tag lookup and fallback as page selection.
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) vp.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                try {
                    getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i)
                            .onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    adapter.getItem(i).onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public String getActivityName() {
        return "学生课堂老师查看打卡作业列表页面";
    }
}
