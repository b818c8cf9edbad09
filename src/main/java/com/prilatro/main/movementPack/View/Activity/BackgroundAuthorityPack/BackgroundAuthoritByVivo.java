/*
 * Shows the vivo-specific background-location guide, built the same way as the OPPO page on the
 * same layout: a battery-optimization status label plus a vertical list of four instruction cards
 * with captioned screenshots. onCreate binds the views, fills the label and cards, then sets
 * listeners, and each step depends on the one before. Taps on the first three positions try to
 * open the "com.iqoo.secure" package, and the rest go to OSUtils.goIntentSetting. A result with
 * request code 15 re-runs the battery check to update the label.
 */
package com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.movementPack.View.Adapter.BackgroundAuthoritAdapter;
import com.prilatro.main.movementPack.View.Adapter.BackgroundAuthoritPhotoAdapter;
import com.prilatro.utils.OSUtils;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAuthoritByVivo extends BaseActivity {

    View linBack;
    RecyclerView recycler;
    TextView tv_autostart;
    View btn_autostart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_authorit);
        // Has to come before intoDate and intoLisener, which use the fields it fills; reordering
        // them would cause a NullPointerException.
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
                loadAutoStart(true);
            }
        });
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        recycler = findViewById(R.id.recycler);
        btn_autostart = findViewById(R.id.btn_autostart);
        tv_autostart = findViewById(R.id.tv_autostart);
    }

    private void intoDate() {
        // A true result marks the label with black "已设置" text and no background; otherwise
        // loadAutoStart(false) sets up the label.
        if (isIgnoringBatteryOptimizations()) {
            tv_autostart.setBackground(null);
            tv_autostart.setText("已设置");
            tv_autostart.setText("已设置");
            tv_autostart.setTextColor(Color.BLACK);
        } else {
            loadAutoStart(false);
        }

        // Each photo entry is "<image resource id>,%<caption>"
        List<BackgroundAuthorityPojo> listPojo = new ArrayList<>();
        List<String> listPhoto1 = new ArrayList<>();
        listPhoto1.add(R.mipmap.authority_guide_vivo_battery_manage + ",%选择电池管理");
        // Some screenshots show alternative screens for other models, so a card's images are not
        // one strict sequence: this one notes that on some phones the entry is under utilities.
        listPhoto1.add(R.mipmap.authority_guide_vivo_utilities + ",%部分手机在实用工具中");
        listPhoto1.add(R.mipmap.authority_guide_vivo_background_high_power + ",%选择后台高耗电");
        listPhoto1.add(R.mipmap.authority_guide_vivo_high_power_allow_app + "," + "%将" + getString(com.lsp.R.string.app_name) + "设置为允许");
        // Here the caption says some models need the app picked first, and the next image shows
        // the allow switch that follows.
        listPhoto1.add(R.mipmap.authority_guide_vivo_high_power_select_app + ",%部分型号需要先选择" + getString(com.lsp.R.string.app_name));
        listPhoto1.add(R.mipmap.authority_guide_vivo_allow_background_high_power + ",%再选择允许后台高耗电");
        // The message's ",%" splits the circled title from the explanation, which points the user
        // to the phone manager screens.
        BackgroundAuthorityPojo pojo1 = new BackgroundAuthorityPojo("③\t允许后台高耗电,%请关闭省电措施，以便记录轨迹更准确。在手机管家中点击[电池管理]-[后台高耗电]，设置开启"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto1));
        listPojo.add(pojo1);


        List<String> listPhoto2 = new ArrayList<>();
        listPhoto2.add(R.mipmap.authority_guide_vivo_app_manage + ",%应用管理");
        listPhoto2.add(R.mipmap.authority_guide_vivo_permission_manage + ",%权限管理");
        listPhoto2.add(R.mipmap.authority_guide_vivo_location_permission + ",%定位手机");
        listPhoto2.add(R.mipmap.authority_guide_vivo_location_select_app + ",%选择" + getString(com.lsp.R.string.app_name));
        listPhoto2.add(R.mipmap.authority_guide_vivo_location_always_allow + ",%选择始终允许");
        BackgroundAuthorityPojo pojo2 = new BackgroundAuthorityPojo("④\t始终允许获取定位,%请始终允许获取定位，否则影响记录轨迹。在手机管家中:[应用管理]-[权限管理]-[定位手机]-[选择" + getString(com.lsp.R.string.app_name) + "]-[始终允许]"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto2));
        listPojo.add(pojo2);

        // The third card reuses the first two screenshots of the location card, because both paths
        // start in app and permission management.
        List<String> listPhoto3 = new ArrayList<>();
        listPhoto3.add(R.mipmap.authority_guide_vivo_app_manage + ",%应用管理");
        listPhoto3.add(R.mipmap.authority_guide_vivo_permission_manage + ",%权限管理");
        listPhoto3.add(R.mipmap.authority_guide_vivo_autostart + ",%自启动");
        listPhoto3.add(R.mipmap.authority_guide_vivo_allow_autostart + ",%允许" + getString(com.lsp.R.string.app_name) + "自启动");
        BackgroundAuthorityPojo pojo3 = new BackgroundAuthorityPojo("⑤\t后台运行权限,%请开启后台运行权限，避免记录轨迹异常"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto3));
        listPojo.add(pojo3);

        List<String> listPhoto4 = new ArrayList<>();
        listPhoto4.add(R.mipmap.authority_guide_vivo_status_bar_and_notifications + ",%选择状态栏与通知");
        listPhoto4.add(R.mipmap.authority_guide_vivo_notifications_select_app + ",%选择" + getString(com.lsp.R.string.app_name));
        listPhoto4.add(R.mipmap.authority_guide_vivo_allow_notifications + ",%将允许通知和更多通知打开");
        BackgroundAuthorityPojo pojo4 = new BackgroundAuthorityPojo("⑥\t通知权限,%请开启通知权限，避免记录轨迹异常"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto4));
        listPojo.add(pojo4);


        recycler.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        // Cards are passed with a click listener; this page branches on the position passed in
        // rather than on a per-card switch.
        recycler.setAdapter(new BackgroundAuthoritAdapter(getContext(), listPojo, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 all open "com.iqoo.secure". If that throws,
                // "com.android.settings" is tried with its error swallowed, and a toast then asks
                // the user to open the phone manager by hand.
                if (position < 3) {
                    try {
                        OSUtils.showActivity(getContext(), "com.iqoo.secure");
                    } catch (Exception e) {
                        try{
                            OSUtils.showActivity(getContext(), "com.android.settings");
                        }catch (Exception e1){

                        }

                        Toast.makeText(getContext(), "无法拉起手机管家，请手动打开手机管家", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Every position of 3 or more goes to OSUtils.goIntentSetting; this call has
                    // no try, so an exception from it is not caught here.
                    OSUtils.goIntentSetting(getActivity());
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception in the result handling, including from super, is swallowed and the label
        // is left as it was.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                // Only request code 15 triggers a fresh battery check; the label changes only if
                // the check now returns true.
                case 15:
                    if (isIgnoringBatteryOptimizations()) {
                        tv_autostart.setBackground(null);
                        tv_autostart.setText("已设置");
                        tv_autostart.setTextColor(Color.BLACK);
                    }
                    break;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public String getActivityName() {
        return "vivo的后台定位权限配置页";
    }
}
