/*
 * Serves a fixed set of fragments to a pager; the list and the title array are kept by reference
 * and never replaced by this class.
 */
package com.prilatro.main.FindPack;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages from the list passed in, titled by the array at the same position.
 */
public class FinnderPageAdapter extends FragmentPagerAdapter {
    List<Fragment> list;
    String[] titles;

    public FinnderPageAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a title array shorter than the list throws
        // ArrayIndexOutOfBoundsException for the extra pages.
        return titles[position];
    }
}
