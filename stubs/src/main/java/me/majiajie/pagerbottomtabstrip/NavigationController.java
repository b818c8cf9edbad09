// Stand-in for pager-bottom-tab-strip (me.majiajie.pagerbottomtabstrip), written from the app's calls.
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;
import android.view.View;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import java.util.List;

/**
 * Stand-in for pager-bottom-tab-strip NavigationController: keeps one tab checked and, once set up
 * with a ViewPager, tab i shows page i and a page change checks its tab.
 */
public class NavigationController {

    private final List<BaseTabItem> items;
    private ViewPager viewPager;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index, false);
                    }
                }
            });
        }
    }

    void setSelect(int index) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        setSelect(viewPager.getCurrentItem());
    }
}
