/*
 * Sets up a sliding tab strip over a view pager whose pages and titles come from intolist, then
 * makes the first tab's title bold. onStart passes the stored red-dot count to notichanger each
 * time the fragment starts.
 */
package com.prilatro.main.socialContact.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.MainViewPagerAdapter;
import com.prilatro.main.aboutsports.AboutsFragment;

import java.util.ArrayList;
import java.util.List;

public class SocialContactFragment extends BaseFragmentByAll {

    NoTouchViewPager vp;
    SlidingTabLayout stl;
    MainViewPagerAdapter vpAdaper;
    public static SocialContactFragment newInstance(String TITLE) {
        Bundle args = new Bundle();
        SocialContactFragment testFragment = new SocialContactFragment();
        testFragment.setArguments(args);
        return testFragment;
    }

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sorial_contact_fragment,null,false);
        unbinder = ButterKnife.bind(this,view);
        ArrayList<Fragment> test = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // intolist fills both lists in step, so each fragment's index matches its tab title's
        // index.
        intolist(test,titles);
        vpAdaper = new MainViewPagerAdapter(getChildFragmentManager(),test,titles);
        vp.setAdapter(vpAdaper);
        // The tab strip builds its tabs from the pager's adapter, so setAdapter must run before
        // setViewPager.
        stl.setViewPager(vp);

        GoImList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Walks from the strip's first child to the first tab's title view and makes its text
        // bold. If the tab layout is shaped differently, the exception is swallowed and no title
        // is bolded.
        try {
            ((TextView)((LinearLayout)stl.getChildAt(0)).getChildAt(0).findViewById(com.selbetia.R.id.tv_tab_title)).getPaint().setFakeBoldText(true);
        } catch (Exception e){ }
        return view;
    }

    //红点个数
    int haveCount=0;
    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the stored red-dot count on every start.
        notichanger(haveCount);
    }

    ImageView GoImList;
    //红点通知
    public void notichanger(int num){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    void intolist(List<Fragment> fg, List<String> stlSetting){
        // Adds a single page, an AboutsFragment, paired with the one title added on the next line.
        fg.add(new AboutsFragment());
        stlSetting.add("约运动");
    }
}
