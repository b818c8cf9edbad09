/*
 * Serves a fixed, caller-supplied fragment list to a pager by index and gives each tab a title
 * chosen by position.
 */
package com.prilatro.main.orderpack;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilatro.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends FragmentPagerAdapter {
    BaseActivity activity;
    List<Fragment> list = new ArrayList<>();

    public AllOrderAdapter(FragmentManager fm, BaseActivity activity, List<Fragment> list) {
        super(fm);
        this.activity = activity;
        // The given list replaces the empty default, so getCount and getItem read the caller's
        // list directly.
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

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 2 have their own titles; 3 and any higher position fall through to the
        // last one.
        if (position == 0) {
            return "全部";
        } else if (position == 1) {
            return "待付款";
        } else if (position == 2) {
            return "待使用";
        } else {
            return "评价";
        }
    }
}
