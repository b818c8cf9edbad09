/*
 * Shows a guide for keeping background location tracking working on Huawei phones. onCreate binds
 * the views, fills a list of three setup steps and then wires the click handlers. That order
 * matters because the later two steps use the fields the first one assigns. Each step pairs a
 * title and body with a row of screenshot entries, and tapping a step tries a chain of settings
 * screens, falling back to more general ones whenever a launch throws. The status label is set
 * when the page opens and refreshed when a result with request code 15 comes back.
 */
package com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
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

/**
 * 华为的后台定位权限配置页
 */
public class BackgroundAuthoritByEmui extends BaseActivity {
    /**
     * These views are looked up in intoView and stay null until onCreate has called it, so no
     * method may touch them earlier.
     */
    View linBack,btn_autostart;        //返回
    RecyclerView recycler;  // 华为手机的recyclerview
    TextView tv_autostart;          // 点击手动自启动



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_authorit);
        // Must run first, because intoDate and intoLisener dereference the fields it assigns and
        // would throw a NullPointerException otherwise.
        intoView();
        intoDate();
        intoLisener();
    }
    private void intoLisener() {

        // 返回
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 手动开启自启动
        btn_autostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument true marks this user-started call, as opposed to the call with
                // false that intoDate makes when the page opens.
                loadAutoStart(true);
            }
        });

    }
    private void intoView() {
        linBack=findViewById(R.id.linBack);
        recycler=findViewById(R.id.recycler);
        btn_autostart=findViewById(R.id.btn_autostart);
        tv_autostart=findViewById(R.id.tv_autostart);
    }
    private void intoDate() {

        // 设置手动自启动
        if (isIgnoringBatteryOptimizations()) {
            tv_autostart.setBackground(null);
            tv_autostart.setText("已设置");
            tv_autostart.setTextColor(Color.BLACK);
        } else {
            loadAutoStart(false);
        }


        // 华为
        List<BackgroundAuthorityPojo>adapters=new ArrayList<>();

        List<String>mPhotoNames=new ArrayList<>();
        // Each screenshot entry is the drawable id written as decimal digits, then ",%", then the
        // caption. The app name comes from the string resources, so the caption names the entry
        // the user will pick in settings.
        mPhotoNames.add(R.mipmap.authority_guide_huawei_battery_optimization_select_app + ",%选择"+getString(com.lsp.R.string.app_name));
        mPhotoNames.add(R.mipmap.authority_guide_huawei_battery_optimization_disallow + ",%选择不允许");
        adapters.add(new BackgroundAuthorityPojo("③\t关闭电池优化,%请关闭省电措施。在设置的[电池优化]-[所有应用]-[" + getString(com.lsp.R.string.app_name) + "],设置为不允许，以便记录轨迹更准确",new BackgroundAuthoritPhotoAdapter(getContext(),mPhotoNames)));

        // 华为
        List<String>mPhotoNames1=new ArrayList<>();
        mPhotoNames1.add(R.mipmap.authority_guide_huawei_open_settings + ",%打开设置");
        mPhotoNames1.add(R.mipmap.authority_guide_huawei_apps + ",%选择应用");
        mPhotoNames1.add(R.mipmap.authority_guide_huawei_app_manage + ",%选择应用管理");
        mPhotoNames1.add(R.mipmap.authority_guide_huawei_app_manage_select_app + ",%选择"+getString(com.lsp.R.string.app_name));
        mPhotoNames1.add(R.mipmap.authority_guide_huawei_app_permissions + ",%选择权限");
        mPhotoNames1.add(R.mipmap.authority_guide_huawei_location + ",%选择位置信息");
        mPhotoNames1.add(R.mipmap.authority_guide_huawei_location_always_allow + ",%选择始终允许");
        adapters.add(new BackgroundAuthorityPojo("④\t始终允许获取定位,%请始终允许获取定位，否则影响记录轨迹。在设置中:[应用]-[应用管理]-[" + getString(com.lsp.R.string.app_name) + "]-[权限]-[位置信息]-[始终允许]",new BackgroundAuthoritPhotoAdapter(getContext(),mPhotoNames1)));

        // 华为
        List<String>mPhotoNames2=new ArrayList<>();
        mPhotoNames2.add(R.mipmap.authority_guide_huawei_open_phone_manager + ",%打开手机管家");
        mPhotoNames2.add(R.mipmap.authority_guide_huawei_app_launch_manage + ",%应用启动管理");
        mPhotoNames2.add(R.mipmap.authority_guide_huawei_launch_manage_manually + ",%修改为手动管理");
        mPhotoNames2.add(R.mipmap.authority_guide_huawei_launch_all_ways_checked + ",%全部启动方式勾选");
        adapters.add(new BackgroundAuthorityPojo("⑤\t后台运行权限,%请开启后台运行权限，避免记录轨迹异常",new BackgroundAuthoritPhotoAdapter(getContext(),mPhotoNames2)));


        // A vertical, non-reversed list shows the steps top to bottom in the order they were
        // added.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(new BackgroundAuthoritAdapter(getContext(), adapters, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case tries launches from the most specific screen to the most general. A
                // break inside a try leaves the switch as soon as a launch returns without
                // throwing, and a swallowed exception moves on to the next attempt.
                switch (position){

                    // 设置电池优化
                    case 0:
                        try{
                            Intent intent = new Intent();
                            // Opens the system list of battery optimization exemptions. If no
                            // activity handles it, startActivity throws and the app's detail page
                            // is tried next.
                            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            startActivity(intent);
                            break;
                        }catch (Exception e){
                            try {
                                OSUtils.gotoAppDetailIntent(getActivity());
                                break;
                            } catch (Exception ex){

                            }
                        }
                        try {
                            // Reached only when both earlier attempts threw. The toast below
                            // appears whether or not opening the settings app works.
                            OSUtils.showActivity(getContext(),"com.android.settings");
                        } catch (Exception e){
                        }
                        Toast.makeText(getContext(),"无法自动开启，请手动操作",Toast.LENGTH_SHORT).show();
                        break;

                    // 直接跳到系统设置页面
                    case 1:
                        try {
                            OSUtils.gotoAppDetailIntent(getActivity());
                            break;
                        } catch (Exception e){
                        }
                        try {
                            OSUtils.showActivity(getContext(),"com.android.settings");
                        } catch (Exception e){
                        }
                        Toast.makeText(getContext(),"无法自动开启，请手动操作",Toast.LENGTH_SHORT).show();
                        break;
                    // 选择自启动
                    case 2:
                        try {
                            // Two Huawei startup manager activities are tried in turn, then the
                            // manager app's default screen, then the app detail page, and finally
                            // the settings app with the toast.
                            OSUtils.showActivity(getContext(),"com.huawei.systemmanager","com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                            break;
                        } catch (Exception e){
                        }
                        try {
                            OSUtils.showActivity(getContext(),"com.huawei.systemmanager","com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                            break;
                        } catch (Exception e){

                        }
                        try {
                            OSUtils.showActivity(getContext(),"com.huawei.systemmanager");
                            break;
                        } catch (Exception e){

                        }
                        try {
                            OSUtils.gotoAppDetailIntent(getActivity());
                            break;
                        } catch (Exception e){

                        }
                        try {
                            OSUtils.showActivity(getContext(),"com.android.settings");
                        } catch (Exception e){
                        }
                        Toast.makeText(getContext(),"无法自动开启，请手动操作",Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 15 refreshes the label. If the check still fails, the label is
            // left as it was, and any exception in this method is discarded.
            if (requestCode == 15) {
                if (isIgnoringBatteryOptimizations()) {
                    tv_autostart.setBackground(null);
                    tv_autostart.setText("已设置");
                    tv_autostart.setTextColor(Color.BLACK);
                }

            }

        } catch (Exception e) {

        }

    }

    @Override
    public String getActivityName() {
        // Returns a fixed label naming this as the Huawei background location setup page.
        return "华为的后台定位权限配置页";
    }
}
