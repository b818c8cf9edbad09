/*
 * Provides the generic background-permission page for phones without a vendor-specific guide: two
 * buttons, one calling OSUtils.getWriteprivate and one calling loadAutoStart(true). onCreate binds
 * the views, calls loadAutoStart(false) once, then wires the buttons, and the listeners need the
 * fields bound first.
 */
package com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack;

import android.os.Bundle;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.utils.OSUtils;

public class MovementAutoStartSettingActivity extends BaseActivity {

    View linBack;
    View btn_autostart;
    View btn_backstage_setting ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_auto_start_setting);
        // Runs before intoLisener because the listeners are set on the fields it fills.
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_autostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getWriteprivate gets the current activity and false.
                OSUtils.getWriteprivate(getActivity(),false);
            }
        });
        btn_backstage_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button calls loadAutoStart with true, while intoDate calls it with false on
                // opening; unlike the vendor pages, there is no status label or
                // battery-optimization check here.
                loadAutoStart(true);
            }
        });
    }

    private void intoDate() {
        // Runs once per onCreate, so a recreated activity calls it again.
        loadAutoStart(false);
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        btn_autostart = findViewById(R.id.btn_autostart);
        btn_backstage_setting = findViewById(R.id.btn_backstage_setting);
    }

    @Override
    public String getActivityName() {
        return "其他型号手机的后台定位权限配置页";
    }
}
