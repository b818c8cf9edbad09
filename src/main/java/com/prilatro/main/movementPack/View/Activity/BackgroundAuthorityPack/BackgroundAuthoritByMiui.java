/*
 * Shows the Xiaomi version of the background location guide, with three steps covering power
 * saving, location permission and autostart. onCreate binds the views before filling the list and
 * wiring clicks, since both of those use the bound fields. Each step carries a screenshot strip,
 * and tapping a step walks a chain of launch attempts that ends in the settings app and a toast
 * when everything throws. The status label is set when the page opens and refreshed when a result
 * with request code 15 arrives.
 */
package com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

/**
 * 小米的后台定位权限配置页
 */
public class BackgroundAuthoritByMiui extends BaseActivity {
    /**
     * These fields are assigned only in intoView and are null before it runs.
     */
    View linBack, btn_autostart;        //返回
    RecyclerView recycler;  // 小米手机的recyclerview
    TextView tv_autostart;          // 点击手动自启动


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_authorit);
        // Must precede intoDate and intoLisener, which both read the fields it sets.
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
                // Calls the inherited helper with true; intoDate passes false when the page opens.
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

        // 设置手动自启动
        if (isIgnoringBatteryOptimizations()) {
            tv_autostart.setBackground(null);
            tv_autostart.setText("已设置");
            tv_autostart.setTextColor(Color.BLACK);
        } else {
            loadAutoStart(false);
        }

        // 小米
        List<String> mPhotoNames0 = new ArrayList<>();
        mPhotoNames0.add(R.mipmap.authority_guide_xiaomi_open_phone_manager + ",%打开手机管家");
        mPhotoNames0.add(R.mipmap.authority_guide_xiaomi_app_manage + ",%应用管理");
        mPhotoNames0.add(R.mipmap.authority_guide_xiaomi_app_manage_select_app + ",%选择" + getString(com.lsp.R.string.app_name));
        mPhotoNames0.add(R.mipmap.authority_guide_xiaomi_power_saving_policy + ",%省电策略");
        mPhotoNames0.add(R.mipmap.authority_guide_xiaomi_power_saving_no_restrictions + ",%选择无限制");

        // 小米
        List<String> mPhotoNames = new ArrayList<>();
        mPhotoNames.add(R.mipmap.authority_guide_xiaomi_open_phone_manager + ",%打开手机管家");
        mPhotoNames.add(R.mipmap.authority_guide_xiaomi_app_manage + ",%应用管理");
        mPhotoNames.add(R.mipmap.authority_guide_xiaomi_app_manage_select_app + ",%选择" + getString(com.lsp.R.string.app_name));
        mPhotoNames.add(R.mipmap.authority_guide_xiaomi_app_permission_manage + ",%选择权限管理");
        mPhotoNames.add(R.mipmap.authority_guide_xiaomi_location_permission + ",%选择定位权限");
        mPhotoNames.add(R.mipmap.authority_guide_xiaomi_location_always_allow + ",%选择始终允许");

        // 小米
        List<String> mPhotoNames2 = new ArrayList<>();
        mPhotoNames2.add(R.mipmap.authority_guide_xiaomi_open_phone_manager + ",%打开手机管家");
        mPhotoNames2.add(R.mipmap.authority_guide_xiaomi_app_manage + ",%应用管理");
        mPhotoNames2.add(R.mipmap.authority_guide_xiaomi_permission_manage + ",%权限管理");
        mPhotoNames2.add(R.mipmap.authority_guide_xiaomi_autostart + ",%自启动");
        mPhotoNames2.add(R.mipmap.authority_guide_xiaomi_allow_autostart + ",%允许" + getString(com.lsp.R.string.app_name));

        // The order of the adds below fixes the click positions: 0 is power saving, 1 is location
        // and 2 is autostart.
        List<BackgroundAuthorityPojo> adapters = new ArrayList<>();

        // 小米
        adapters.add(new BackgroundAuthorityPojo("③\t选择后台[无限制],%请设置无限制，便于我们更好的记录轨迹：", new BackgroundAuthoritPhotoAdapter(getContext(), mPhotoNames0)));
        adapters.add(new BackgroundAuthorityPojo("④\t始终允许获取定位,%为避免记录异常，轨迹不清，请在设置中:[应用设置]-[应用管理]-[" + getString(com.lsp.R.string.app_name) + "]-[权限管理]-[定位]-[始终允许]", new BackgroundAuthoritPhotoAdapter(getContext(), mPhotoNames)));
        adapters.add(new BackgroundAuthorityPojo("⑤\t后台运行权限,%请开启后台运行权限，避免记录轨迹异常", new BackgroundAuthoritPhotoAdapter(getContext(), mPhotoNames2)));

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(new BackgroundAuthoritAdapter(getContext(), adapters, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // 设置电池优化
                    case 0:
                        try {
                            // The intent is given an explicit component in the MIUI power keeper
                            // package. The extras pass this app's package name and its display
                            // label from the string resources.
                            Intent intent = new Intent(getContext().getPackageName());
                            intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                            intent.putExtra("package_name", getActivity().getPackageName());
                            intent.putExtra("package_label", getActivity().getResources().getString(com.lsp.R.string.app_name));
                            PackageManager manager = getActivity().getPackageManager();
                            // Queries for a matching activity before launching. A non-empty result
                            // starts the intent; an empty one, as on a device without that
                            // component, goes straight to the app detail page without relying on
                            // an exception.
                            List<ResolveInfo> resolveInfo = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (resolveInfo.size() > 0) {
                                getActivity().startActivity(intent);
                                break;
                            }
                            OSUtils.gotoAppDetailIntent(getActivity());
                            break;
                        } catch (Exception e) {
                        }
                        // Reached only if something above threw. The toast is shown whether or not
                        // the settings app opens.
                        try {
                            OSUtils.showActivity(getContext(), "com.android.settings");
                        } catch (Exception e) {
                        }
                        Toast.makeText(getContext(), "无法自动开启，请手动操作", Toast.LENGTH_SHORT).show();
                        break;
                    // 直接跳到系统设置
                    case 1:
                        try {
                            // The app's own detail page is the first choice; it is left with break
                            // as soon as it returns without throwing.
                            OSUtils.gotoAppDetailIntent(getActivity());
                            break;
                        } catch (Exception e) {

                        }
                        try {
                            OSUtils.showActivity(getContext(), "com.android.settings");
                        } catch (Exception e) {
                        }
                        Toast.makeText(getContext(), "无法自动开启，请手动操作", Toast.LENGTH_SHORT).show();
                        break;

                    // 自启动应用程序编辑
                    case 2:
                        try {
                            // The MIUI security center's autostart list is tried first, then the
                            // app detail page, then the settings app plus the toast.
                            OSUtils.showActivity(getContext(), "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                            break;
                        } catch (Exception e) {
                        }
                        try {
                            OSUtils.gotoAppDetailIntent(getActivity());
                            break;
                        } catch (Exception e) {

                        }
                        try {
                            OSUtils.showActivity(getContext(), "com.android.settings");
                        } catch (Exception e) {
                        }
                        Toast.makeText(getContext(), "无法自动开启，请手动操作", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 15 refreshes the label. A failing check leaves the label
            // unchanged, and exceptions in this method are discarded.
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
        // Returns a fixed label naming this as the Xiaomi background location setup page.
        return "小米的后台定位权限配置页";
    }
}
