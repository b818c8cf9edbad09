/*
 * Hosts a two-page swipeable screen, a SelectRoleFragment page and a HealthFragment page, with a
 * SlidingTabLayout keeping the tab titles in step. onCreate must find the views first, then build
 * the adapter, then attach listeners, since each step uses fields set by the one before. On each
 * page change, every page is told whether it is now hidden.
 */
package com.prilatro.main.motionPack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.adapter.ViewPagerAdapter;
import com.prilatro.main.home.HealthFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomeMotionActivity extends BaseActivity {
    ViewPager vp;
    SlidingTabLayout sll;
    LinearLayout linBack;
    SelectRoleFragment roleFragment;
    HealthFragment healthFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_motion);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView(){
        linBack=findViewById(R.id.lin_back);
        vp=findViewById(R.id.vp);
        sll=findViewById(R.id.sll);
    }

    private void intoDate(){
        roleFragment=new SelectRoleFragment();
        healthFragment=new HealthFragment();
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(roleFragment);
        fragments.add(healthFragment);
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragments));
        // The titles are matched to the pages by position, so their count and order must follow
        // the fragments list.
        sll.setViewPager(vp,new String[]{"体育作业","视频课堂"});
    }

    private void intoLisener(){
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Example: selecting page 1 calls onHiddenChanged(true) on page 0 and
                // onHiddenChanged(false) on page 1.
                for(int n=0;n<vp.getAdapter().getCount();n++){
                    Fragment fragment=getChidFragment(n);
                    fragment.onHiddenChanged(i!=n);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Looks up a page by the "android:switcher:<viewId>:<position>" tag that the support
     * FragmentPagerAdapter gives its pages; findFragmentByTag returns null when no fragment
     * carries that tag.
     */
    Fragment getChidFragment(int mPosition){
        return getSupportFragmentManager().findFragmentByTag("android:switcher:"+ R.id.vp+":"+mPosition);
    }
    @Override
    public String getActivityName() {
        return "校园专区主页面";
    }
}
