/*
 * Hosts three goal-setting pages, for distance, time and calories, in a ViewPager below a row of
 * three tabs. Each tab is made of a line, a label and an icon; tapping any of the three moves the
 * pager to that tab's page. Every page change calls selectChanger, which highlights the matching
 * tab. The page order built in intoDate (0 distance, 1 time, 2 calories) must match the indexes
 * used by the click switch and by selectChanger.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.movementPack.View.Fragment.MovementGoalSettingDistanceFragment;
import com.prilatro.main.movementPack.View.Fragment.MovementGoalSettingKaclFragment;
import com.prilatro.main.movementPack.View.Fragment.MovementGoalSettingTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class MovementGoalSettingActivity extends BaseActivity {

    View linBack;
    ViewPager vp;
    View distance_line;
    TextView distance_tv;
    ImageView distance_iv;
    View time_line;
    TextView time_tv;
    ImageView time_iv;
    View fire_line;
    TextView fire_tv;
    ImageView fire_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_goal_setting);
        needSignStartActivity = true;
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor("#212327"));
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(option);
        // Views are looked up first because intoDate and intoLisener both use them.
        intView();
        intoDate();
        intoLisener();
        // onPageSelected is not called for the page shown first, so the first tab is highlighted
        // here.
        selectChanger(0);


    }

    private void intView() {
        distance_line = findViewById(R.id.distance_line);
        distance_tv = findViewById(R.id.distance_tv);
        distance_iv = findViewById(R.id.distance_iv);
        time_line = findViewById(R.id.time_line);
        time_tv = findViewById(R.id.time_tv);
        time_iv = findViewById(R.id.time_iv);
        fire_line = findViewById(R.id.fire_line);
        fire_tv = findViewById(R.id.fire_tv);
        fire_iv = findViewById(R.id.fire_iv);
        vp = findViewById(R.id.vp);
        linBack = findViewById(R.id.lin_back);
    }

    private void intoDate() {
        List<Fragment> list = new ArrayList<>();
        list.add(new MovementGoalSettingDistanceFragment());
        list.add(new MovementGoalSettingTimeFragment());
        list.add(new MovementGoalSettingKaclFragment());
        // getItem returns the instances built above by position, so the page order is exactly the
        // order of the list.
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        });
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step with swipes as well as taps, since a tap only moves
                // the pager and the highlight follows from this callback.
                selectChanger(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three views of a tab map to the same page index.
                switch (v.getId()) {
                    case R.id.distance_iv:
                    case R.id.distance_line:
                    case R.id.distance_tv:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.fire_iv:
                    case R.id.fire_line:
                    case R.id.fire_tv:
                        vp.setCurrentItem(2);
                        break;
                    case R.id.time_iv:
                    case R.id.time_line:
                    case R.id.time_tv:
                        vp.setCurrentItem(1);
                        break;
                }
            }
        };
        distance_line.setOnClickListener(onClickListener);
        distance_iv.setOnClickListener(onClickListener);
        distance_tv.setOnClickListener(onClickListener);
        time_line.setOnClickListener(onClickListener);
        time_tv.setOnClickListener(onClickListener);
        time_iv.setOnClickListener(onClickListener);
        fire_line.setOnClickListener(onClickListener);
        fire_tv.setOnClickListener(onClickListener);
        fire_iv.setOnClickListener(onClickListener);
    }

    /**
     * The tab matching index gets a visible underline, a blue label and the blue icon, while the
     * other two get a hidden line, a grey label and the plain icon; a value outside 0–2 leaves all
     * three plain.
     */
    public void selectChanger(int index) {
        distance_line.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        time_line.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        fire_line.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        distance_tv.setTextColor(Color.parseColor(index == 0 ? "#FF4BA5FF" : "#82848B"));
        time_tv.setTextColor(Color.parseColor(index == 1 ? "#FF4BA5FF" : "#82848B"));
        fire_tv.setTextColor(Color.parseColor(index == 2 ? "#FF4BA5FF" : "#82848B"));
        distance_iv.setImageResource(index == 0 ? R.mipmap.icon_movement_distance_blue : R.mipmap.icon_movement_distance);
        time_iv.setImageResource(index == 1 ? R.mipmap.icon_movement_duration_blue : R.mipmap.icon_movement_duration);
        fire_iv.setImageResource(index == 2 ? R.mipmap.icon_movement_consume_blue : R.mipmap.icon_movement_consume);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity this screen started for a result returns RESULT_OK, this screen closes
        // too; other results leave it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public String getActivityName() {
        return "运动模块设置目标页面";
    }
}
