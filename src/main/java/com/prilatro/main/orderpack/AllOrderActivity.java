/*
 * Hosts four order-list fragments, with types 1 to 4, in a ViewPager linked to a sliding tab bar.
 * onCreate binds the views first, then builds the fragments and adapter, then applies the page
 * from the "selectpage" extra, then wires the listeners. That order matters because listener setup
 * uses the fragment fields created in loadFragment. Page changes tell each fragment whether it is
 * hidden. A request code 1001 with RESULT_OK is forwarded to all four fragments.
 */
package com.prilatro.main.orderpack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.prilatro.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity {


    LinearLayout linBack;
    SlidingTabLayout vptitle;
    ViewPager vp;
    /**
     * Assigned in loadFragment and read later for listeners and result forwarding; each is null
     * until intoDate has run.
     */
    PublicOrderFragment fragment1, fragment2, fragment3, fragment4;
    /**
     * Page index from the launching intent; it defaults to 0, the first tab.
     */
    int selectpage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        intoView();
        intoDate();
        getIntentdate();
        intoLisener();
    }

    AllOrderAdapter adapter;

    private void intoDate() {
        // A limit of 4 with four pages keeps every fragment alive off-screen, so switching tabs
        // does not recreate them.
        vp.setOffscreenPageLimit(4);
        List<Fragment> fragments = loadFragment();
        adapter = new AllOrderAdapter(getSupportFragmentManager(), getActivity(), fragments);
        vp.setAdapter(adapter);
        vptitle.setViewPager(vp);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls onHiddenChanged on every fragment, and only the selected index gets false;
                // for example, selecting page 2 sends true, true, false, true.
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onHiddenChanged(position != i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private List<Fragment> loadFragment() {
        List<Fragment> list = new ArrayList<>();
        Bundle bt1 = new Bundle();
        // The type argument selects each fragment's list; list order is tab order and lines up
        // with the adapter's titles by position.
        bt1.putInt("type", 1);
        fragment1 = new PublicOrderFragment();
        fragment1.setArguments(bt1);
        list.add(fragment1);

        Bundle bt2 = new Bundle();
        bt2.putInt("type", 2);
        fragment2 = new PublicOrderFragment();
        fragment2.setArguments(bt2);
        list.add(fragment2);

        Bundle bt3 = new Bundle();
        bt3.putInt("type", 3);
        fragment3 = new PublicOrderFragment();
        fragment3.setArguments(bt3);
        list.add(fragment3);

        Bundle bt4 = new Bundle();
        bt4.putInt("type", 4);
        fragment4 = new PublicOrderFragment();
        fragment4.setArguments(bt4);
        list.add(fragment4);

        return list;
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener is shared by all four fragments; a click runs the same path as a returned
        // 1001 result, so every tab gets the result at once.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActivityResult(1001, RESULT_OK, null);
            }
        };
        fragment1.setReplaceclick(onClickListener);
        fragment2.setReplaceclick(onClickListener);
        fragment3.setReplaceclick(onClickListener);
        fragment4.setReplaceclick(onClickListener);
    }

    private void intoView() {
        vptitle = findViewById(R.id.vp_title);
        linBack = findViewById(R.id.lin_back);
        vp = findViewById(R.id.vp);
    }

    private void getIntentdate() {
        // Runs after the adapter is set, so setCurrentItem has pages to move to; for example, an
        // extra of 3 opens the fourth tab.
        selectpage = getIntent().getIntExtra("selectpage", 0);
        vp.setCurrentItem(selectpage);
    }

    @Override
    public String getActivityName() {
        return "所有订单列表页面";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment is called in its own try block, so an exception in one still lets the
        // others receive the result.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                fragment1.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {

            }
            try {
                fragment2.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {

            }
            try {
                fragment3.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {

            }
            try {
                fragment4.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {

            }
        }
    }
}
