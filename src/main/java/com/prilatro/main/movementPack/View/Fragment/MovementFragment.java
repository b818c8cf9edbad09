/*
 * Hosts three movement pages in a non-swipeable ViewPager under a sliding tab bar, and forwards
 * this fragment's shown/hidden state to whichever page is current. The pager is built 400 ms after
 * the view exists, so visibility calls that arrive earlier only record state, which the delayed
 * runnable then replays. Selecting the second page on Android Q and above checks the
 * activity-recognition permission and offers to open the permission settings. The first time the
 * fragment becomes visible it asks the host BaseActivity to show an advertisement dialog.
 */
package com.prilatro.main.movementPack.View.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.movementSignPack.View.Fragment.MovementSignListFragment;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.utils.OSUtils;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MovementFragment extends BaseFragmentByAll {


    /**
     * Becomes true once the advertisement dialog has been requested, so later shows skip it.
     */
    public boolean isFirst = false;

    SlidingTabLayout stl;
    NoTouchViewPager vp;
    MovementMainFragment movementMainFragment;
    MovementRunFragment movementRunFragment;
    MovementSignListFragment movementSignListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_movement, container, false);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because setup is delayed, vp is null for a while and onHiddenChanged guards on that
        // before touching the pager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A tab shown during the delay hands that on to its pages once they exist.
                boolean shown = isFirst && !hidden;
                intoView(view);
                intoDate(savedInstanceState);
                intoLisener();
                if (shown) {
                    // Restoring isFirst before the replay makes onHiddenChanged skip the
                    // advertisement branch and only update the pages.
                    isFirst = true;
                    onHiddenChanged(false);
                }
            }
        }, 400);


    }

    private void intoView(View view) {

        stl = (SlidingTabLayout) view.findViewById(R.id.stl);
        vp = (NoTouchViewPager) view.findViewById(R.id.vp);
        StatusBarUtil.loadTopViewHeight(getActivity(), view.findViewById(R.id.topmode), 0);


    }


    private void intoDate(Bundle savedInstanceState) {


        // Resets to a not-yet-shown, hidden state; the runnable replays visibility afterwards when
        // needed.
        isFirst = false;
        hidden = true;
        //设置缓存界面数量
        vp.setOffscreenPageLimit(3);

        //ViewPager能展示的界面
        final List<Fragment> fragments = new ArrayList<>();
        movementMainFragment = new MovementMainFragment();
        movementRunFragment = new MovementRunFragment();
        movementSignListFragment = new MovementSignListFragment();
        // The order here must match the titles in ss, so position 1 is the step page that the
        // permission check in onPageSelected targets.
        fragments.add(movementRunFragment);
        fragments.add(movementMainFragment);
        fragments.add(movementSignListFragment);

        //设置viewPager中的fragment适配器
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            //获取要切换展示的Fragment
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        String[] ss = {"跑步健身", "今日步数","运动打卡"};
        stl.setViewPager(vp, ss);

        // Bolds the first tab title by walking the tab layout's internal views; if that structure
        // differs, the exception is ignored and the tab stays normal.
        try {
            TextView currentTextView = (TextView) ((LinearLayout) stl.getChildAt(0)).getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title);
            currentTextView.getPaint().setFakeBoldText(true);
        } catch (Exception e) {

        }

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                if (position == 1) {
                    // checkSelfPermission on an activity needs API 23 and ACTIVITY_RECOGNITION is
                    // a runtime permission from Q, hence the version gate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && getActivity() != null) {
                        if (getActivity().checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                            AlertDialog.getAlertDialog(getContext(), "提示", "检测到您为开启读取运动数据权限，请问是否到权限设置页面", true, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    OSUtils.getWriteprivate(getActivity(), false);
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }

                    }
                }


                // Tells every page whether it is now hidden, so only the selected page acts as
                // visible.
                try {
                    FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) vp.getAdapter();
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        try {
                            // FragmentPagerAdapter tags the pages it attaches as
                            // "android:switcher:<pagerId>:<position>". If no page has that tag
                            // yet, the null result throws and the adapter's own fragment instance
                            // is notified instead.
                            getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i).onHiddenChanged(position != i);
                        } catch (Exception e) {
                            pagerAdapter.getItem(i).onHiddenChanged(position != i);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Last visibility passed to onHiddenChanged; the delayed setup reads it.
     */
    boolean hidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        try {

            // The inner check repeats the outer one; the dialog is requested at most once per
            // reset of isFirst.
            if (!hidden && !isFirst) {
                if (!hidden) {
                    isFirst = true;
                    ((BaseActivity) getActivity()).showAdvertisementDialog("10");
                }
            }

            if (vp != null && vp.getAdapter() != null) {

                // When this fragment is shown, only the pager's current item is told it is
                // visible.
                if (!hidden) {
                    FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) vp.getAdapter();
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        try {
                            getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i).onHiddenChanged(i != vp.getCurrentItem());
                        } catch (Exception e) {
                            pagerAdapter.getItem(i).onHiddenChanged(i != vp.getCurrentItem());
                        }
                    }
                } else {

                    // When this fragment is hidden, every page is told it is hidden regardless of
                    // the current item.
                    FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) vp.getAdapter();
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        try {
                            getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i).onHiddenChanged(true);
                        } catch (Exception e) {
                            pagerAdapter.getItem(i).onHiddenChanged(true);
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void intoLisener() {


    }

}
