/*
 * Hosts MatchHomeFragment in R.id.ll under a two-tab header (match / activities). onCreate creates
 * and adds the fragment, then selects tab 1. selectfragment restyles both header labels, and only
 * tab 1 shows the fragment. Back presses first ask the fragment whether to continue.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;

/**
 * 全部比赛，报名中/已结束 的选项分类
 */

public class MatchListActivity extends BaseActivity {

    /**
     * Selected header tab, 1 or 2; starting at 0 makes the first selectfragment(1) pass its change
     * check.
     */
    int nowselect;
    LinearLayout linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sd_ss);
        // Binds the header views and click handlers before selectfragment touches them.
        ButterKnife.bind(this);
        loadFragment();
        // loadFragment must run first, or a null fragment would be added.
        getSupportFragmentManager().beginTransaction().add(R.id.ll, matchfragment).commit();
        nowselect = 0;
        selectfragment(1);
    }

    //切换选项卡，1代表赛事，2代表活动
    private void selectfragment(int i) {
        // Selecting the tab that is already active does nothing.
        if (nowselect != i) {
            nowselect = i;
            if (nowselect == 1) {
                getSupportFragmentManager().beginTransaction().show(matchfragment).commit();
            }
            // The selected label gets #333333 and alpha 1, the other #666666 and alpha 0.9; both
            // underline views are hidden in either case.
            select_match.setTextColor(Color.parseColor(nowselect == 1 ? "#333333" : "#666666"));
            select_match.setAlpha(nowselect == 1 ? 1f : 0.9f);
            select_match_line.setVisibility(View.GONE);

            select_activities.setAlpha(nowselect == 2 ? 1f : 0.9f);

            select_activities.setTextColor(Color.parseColor(nowselect == 2 ? "#333333" : "#666666"));
            select_activities_line.setVisibility(View.GONE);
        }

    }

    MatchHomeFragment matchfragment;

    /**
     * 加载相应的fragment
     */
    private void loadFragment() {

        matchfragment = new MatchHomeFragment();


    }

    TextView select_match;
    View select_match_line;
    TextView select_activities;
    View select_activities_line;
    LinearLayout linFilter;

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linFilter:
                // The filter row opens FindMatchActivity.
                Intent intent = new Intent(getContext(), FindMatchActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.select_match:
            case R.id.select_match_line: {
                selectfragment(1);
                break;
            }
            case R.id.select_activities:
            case R.id.select_activities_line: {
                selectfragment(2);

                break;
            }
            case R.id.linBack: {
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when the fragment returns true; MatchHomeFragment
        // always does.
        if (matchfragment.onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    public String getActivityName() {
        return "所有赛事的列表页";
    }

}
