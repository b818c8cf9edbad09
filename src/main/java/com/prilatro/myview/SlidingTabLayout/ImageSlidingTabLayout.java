/*
 * Builds a row of tabs for a ViewPager and keeps the two in step. setViewPager installs a fragment
 * adapter, rebuilds one tab view per bean and registers a page listener. A tab click moves the
 * pager. A page change recolours the titles through updateTabs and scrolls the row so the selected
 * tab is centred. setTextBold only changes how updateTabs styles the selected title, and it takes
 * effect at once if a pager is already bound.
 */
package com.prilatro.myview.SlidingTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;

import java.util.ArrayList;

/**
 * Scrollable tabs, each an icon above a title, bound to a pager of fragments. The tree is
 * LinearLayout (tabs) > RelativeLayout (tab) > LinearLayout (icon, title with id tv_tab_title).
 * With setTextBold(1) the title of the selected tab is bold.
 */
public class ImageSlidingTabLayout extends HorizontalScrollView {
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int textBold;
    private ViewPager.OnPageChangeListener pageListener;

    public ImageSlidingTabLayout(Context context) {
        this(context, null);
    }

    public ImageSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // All tabs live in this one row, which is the scroll view's only child.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, ArrayList<ImageSlidingTabBean> tabs, Context context, final ArrayList<Fragment> fragments) {
        // Removes the listener from the previously bound pager, so calling setViewPager again does
        // not leave two listeners restyling the tabs.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = vp;
        // The context must be a FragmentActivity, because its fragment manager backs the adapter.
        // Pages come from fragments and tabs from tabs, and tab i moves the pager to page i, so
        // both lists go by the same index.
        vp.setAdapter(new FragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Old tabs are removed before building, so a repeated call replaces the row instead of
        // adding to it.
        tabsContainer.removeAllViews();
        // 12 dp of side padding and 6 dp above and below, for example 24 px and 12 px at density
        // 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            RelativeLayout tab = new RelativeLayout(getContext());
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad / 2, pad, pad / 2);
            ImageView iv = new ImageView(getContext());
            Object image = tabs.get(i).getImage();
            // An Integer is taken as a drawable resource id and a Drawable is used directly. Any
            // other value leaves the icon empty but keeps its 36 dp box.
            if (image instanceof Integer) {
                iv.setImageResource((Integer) image);
            } else if (image instanceof Drawable) {
                iv.setImageDrawable((Drawable) image);
            }
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            box.addView(iv, new LinearLayout.LayoutParams(size, size));
            TextView tv = new TextView(getContext());
            // updateTabs finds each title by this id, so the id must stay on the TextView.
            tv.setId(R.id.tv_tab_title);
            tv.setText(tabs.get(i).getTitle());
            tv.setTextColor(Color.parseColor("#333333"));
            box.addView(tv);
            tab.addView(box);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab by scrolling to its left edge minus half the spare width: a
                    // 100 px tab at 500 in a 400 px view scrolls to 350.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        };
        vp.addOnPageChangeListener(pageListener);
        // Styles the tabs for the page already shown, since no page-selected event arrives for it.
        updateTabs(vp.getCurrentItem());
    }

    /** 1: the selected tab's title is bold. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        if (viewPager != null) {
            updateTabs(viewPager.getCurrentItem());
        }
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Every child of the row is expected to be a tab built above, with a title under this
            // id.
            TextView tv = (TextView) tabsContainer.getChildAt(i).findViewById(R.id.tv_tab_title);
            // Bold only when textBold is exactly 1 and this is the selected tab. Every tab is
            // reset on each call, so the old selection loses its bold and blue.
            tv.getPaint().setFakeBoldText(textBold == 1 && i == selected);
            tv.setTextColor(i == selected ? Color.parseColor("#2C7BF6") : Color.parseColor("#333333"));
            tv.invalidate();
        }
    }
}
