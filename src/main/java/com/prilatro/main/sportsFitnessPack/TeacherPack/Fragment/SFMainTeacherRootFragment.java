/*
 * Holds three teacher list pages, types 0, 1 and 2, in a NoTouchViewPager and coordinates them.
 * Each page receives its type and the search name through arguments, plus a listener that moves
 * the pager to the tapped selector label. When the root's visibility or filters change, or another
 * page is selected, onItemShowChanger pushes the filters down through each page's four-argument
 * onHiddenChanged. Only the current page is marked visible, and only while the root itself is
 * visible.
 */
package com.prilatro.main.sportsFitnessPack.TeacherPack.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.FindPack.FinnderPageAdapter;
import com.prilatro.main.match.OnItemClickLIsener;

import java.util.ArrayList;

public class SFMainTeacherRootFragment extends BaseFragmentByAll {
    NoTouchViewPager vp;

    String searchName;

    /**
     * Starts true, so pages are told they are hidden and load nothing until onHiddenChanged shows
     * the root.
     */
    boolean hidden = true;
    String typeId;
    String addressId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyviewpager, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        intoView(view);
        intoDate();
    }

    /**
     * Installs a new page-switch listener on every page found by tag, then shows the page at index
     * without animation. Pages not yet created under their tag are skipped by the empty catch.
     */
    public void reloadViewPagerLisener(int index) {
        OnItemClickLIsener lIsener = new OnItemClickLIsener() {
            @Override
            public void OnItemClick(final int index, final View v) {
                if (vp != null) {
                    if (vp.getCurrentItem() != index) {
                        vp.setCurrentItem(index, false);
                    }
                }
            }
        };


        if (vp.getAdapter() != null) {
            for (int i = 0; i < vp.getAdapter().getCount(); i++) {
                try {
                    SFMainTeacherFragment fragment = (SFMainTeacherFragment) getChidFragment(i);
                    fragment.setlIsener(lIsener);
                } catch (Exception e) {
                }
            }
        }
        if (vp != null) {
            if (vp.getCurrentItem() != index) {
                vp.setCurrentItem(index, false);
            }
        }

    }


    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.searchName = arguments.getString("searchName", "");
        }
    }

    private void intoView(View view) {
       vp = (NoTouchViewPager)view.findViewById(R.id.vp);
    }

    /**
     * Pages get the name from the arguments, not the searchName field, and it is null if the key
     * is missing.
     */
    private void intoDate() {
        final String name;
        if (getArguments() != null) {
            name = getArguments().getString("searchName");
        } else {
            name = "";
        }

        SFMainTeacherFragment professionalFragment = new SFMainTeacherFragment();
        Bundle professionalFragmentBundle = new Bundle();
        professionalFragmentBundle.putString("searchName",name);
        // The type value decides each page's endpoint and behaviour; 2 shows a fixed empty notice.
        professionalFragmentBundle.putInt("type",0);
        professionalFragment.setArguments(professionalFragmentBundle);


        SFMainTeacherFragment socialFragment = new SFMainTeacherFragment();
        Bundle socialFragmentBundle = new Bundle();
        socialFragmentBundle.putString("searchName",name);
        socialFragmentBundle.putInt("type",1);
        socialFragment.setArguments(socialFragmentBundle);

        SFMainTeacherFragment youthFragment = new SFMainTeacherFragment();
        Bundle youthFragmentBundle = new Bundle();
        youthFragmentBundle.putString("searchName",name);
        youthFragmentBundle.putInt("type",2);
        youthFragment.setArguments(youthFragmentBundle);

        OnItemClickLIsener lIsener = new OnItemClickLIsener() {
            @Override
            public void OnItemClick(final int index, final View v) {
                if (vp != null) {
                    if (vp.getCurrentItem() != index) {
                        vp.setCurrentItem(index, false);
                    }
                }
            }
        };

        professionalFragment.setlIsener(lIsener);
        socialFragment.setlIsener(lIsener);
        youthFragment.setlIsener(lIsener);


        ArrayList<Fragment> list = new ArrayList<>();
        list.add(professionalFragment);
        list.add(socialFragment);
        list.add(youthFragment);


        // viewpager 适配器
        FinnderPageAdapter finnderPageAdapter = new FinnderPageAdapter(getChildFragmentManager(), list,
                new String[]{"专业教练", "社会指导员", "青年教练"});
        vp.setAdapter(finnderPageAdapter);
        // Selecting a page re-sends visibility, so a page loads its first batch when it becomes
        // current.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onItemShowChanger();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Example: with the root visible and page 1 current, page 1 gets hide false and pages 0 and 2
     * get true; with the root hidden all three get true. A page with no fragment under its tag
     * fails the call and is skipped.
     */
    private void onItemShowChanger(){
        if(vp != null){
            if(vp.getAdapter() != null){
                int cur_pager = vp.getCurrentItem();
                for (int i = 0; i < vp.getAdapter().getCount(); i++) {
                    SFMainTeacherFragment fragment;
                    try {
                        fragment = (SFMainTeacherFragment) getChidFragment(i);
                        if(hidden) {
                            fragment.onHiddenChanged(hidden, typeId, addressId,searchName);
                        }else{
                            fragment.onHiddenChanged(cur_pager != i, typeId, addressId,searchName);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Returns the fragment under the pager-position tag, or null if none is registered for that
     * position.
     */
    Fragment getChidFragment(int cur_pager) {
        FragmentManager fm = getChildFragmentManager();
        Fragment mFragment = fm.findFragmentByTag("android:switcher:" + vp.getId() + ":" + cur_pager);
        return mFragment;
    }


    /**
     * Visibility and filters are stored before propagating because onItemShowChanger reads these
     * fields.
     */
    public void onHiddenChanged(boolean hide,String typeId,String adId ) {
        super.onHiddenChanged(hide);
        this.hidden = hide;
        addressId = adId;
        this.typeId = typeId;

        onItemShowChanger();
    }

    /**
     * Returns this for chaining. The value reaches pages only through onHiddenChanged, and
     * onViewCreated replaces it when arguments are present.
     */
    public SFMainTeacherRootFragment setSearchName(String searchName){
        this.searchName = searchName;
        return this;
    }


    /**
     * Null until onViewCreated has found the pager view.
     */
    public NoTouchViewPager getVp() {
        return vp;
    }

}
