package com.prilatro.main.AccessControlPack;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages come straight from the list passed in; the activity draws its own tabs.
 */
public class AccessControlListAdapter extends FragmentPagerAdapter {
    List<Fragment> list;

    public AccessControlListAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }
}
