/*
 * Shows the OPPO-specific guide for letting the app keep recording tracks in the background: a
 * status label for the battery check plus a vertical list of six instruction cards, each with its
 * own row of captioned screenshots. onCreate looks up the views, fills the label and the cards,
 * then wires the clicks, and that order matters because the later steps dereference fields set by
 * the first. Tapping a card tries to open a system settings or security app through OSUtils,
 * falling back to other targets and a toast. When a result with request code 15 comes back, the
 * label is checked again.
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

public class BackgroundAuthoritByOppo extends BaseActivity {

    /**
     * View references filled by intoView; they stay null until onCreate has called it, so nothing
     * may touch them earlier.
     */
    View linBack;
    RecyclerView recycler;
    TextView tv_autostart;
    View btn_autostart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is also used by the vivo guide page, so both pages rely on the same four
        // view ids found below.
        setContentView(R.layout.activity_background_authorit);
        // Must run first: intoDate writes to tv_autostart and recycler, and intoLisener sets
        // listeners on linBack and btn_autostart, so either would throw a NullPointerException if
        // the lookups had not happened yet.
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
        // The button calls loadAutoStart with true, while intoDate calls it with false when the
        // check fails, so the two paths differ only in that flag.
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
        // When isIgnoringBatteryOptimizations() returns true, the label loses its background and
        // shows black "已设置" text; otherwise loadAutoStart(false) takes over the label's state.
        if (isIgnoringBatteryOptimizations()){
            tv_autostart.setBackground(null);
            tv_autostart.setText("已设置");
            tv_autostart.setTextColor(Color.BLACK);
        }else {
            loadAutoStart(false);
        }
        // Each photo entry is "<image resource id>,%<caption>"
        List<BackgroundAuthorityPojo> listPojo = new ArrayList<>();
        List<String> listPhoto1 = new ArrayList<>();
        // The int resource id is turned into decimal digits by string concatenation, so each entry
        // reads as the id, then ",%", then the caption.
        listPhoto1.add(R.mipmap.authority_guide_oppo_battery + ",%选择电池");
        listPhoto1.add(R.mipmap.authority_guide_oppo_background_high_power + ",%选择后台高耗电");
        // The app name comes from the com.lsp resources rather than this module's R, and the same
        // lookup is repeated in every caption and message that names the app.
        listPhoto1.add(R.mipmap.authority_guide_oppo_allow_high_power + "," + "%允许" + getString(com.lsp.R.string.app_name) + "高耗电");

        // Card messages use the same ",%" separator: the circled-number title comes before it and
        // the longer explanation after it; this page's titles run from ③ to ⑧.
        BackgroundAuthorityPojo pojo1 = new BackgroundAuthorityPojo("③\t关闭应用速冻,%请关闭省电措施，以便记录轨迹更准确。在设置的[电池]-[应用速冻]-[" + getString(com.lsp.R.string.app_name) + "]设置关闭"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto1));
        listPojo.add(pojo1);

        List<String> listPhoto2 = new ArrayList<>();
        listPhoto2.add(R.mipmap.authority_guide_oppo_app_manage + ",%选择应用管理");
        listPhoto2.add(R.mipmap.authority_guide_oppo_app_manage_select_app + ",%选择" + getString(com.lsp.R.string.app_name));
        listPhoto2.add(R.mipmap.authority_guide_oppo_app_permissions + ",%选择应用权限");
        listPhoto2.add(R.mipmap.authority_guide_oppo_location + ",%选择位置信息");
        listPhoto2.add(R.mipmap.authority_guide_oppo_location_always_allow + ",%选择始终允许");
        BackgroundAuthorityPojo pojo2 = new BackgroundAuthorityPojo("④\t始终允许获取定位,%请始终允许获取定位，否则影响记录轨迹。在设置中:[应用]-[应用管理]-[" + getString(com.lsp.R.string.app_name) + "]-[权限]-[位置信息]-[始终允许]"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto2));
        listPojo.add(pojo2);

        List<String> listPhoto3 = new ArrayList<>();
        listPhoto3.add(R.mipmap.authority_guide_oppo_permission_privacy + ",%权限隐私");
        listPhoto3.add(R.mipmap.authority_guide_oppo_autostart_manage + ",%自启动管理");
        listPhoto3.add(R.mipmap.authority_guide_oppo_allow_autostart + ",%允许" + getString(com.lsp.R.string.app_name) + "自启动");
        BackgroundAuthorityPojo pojo3 = new BackgroundAuthorityPojo("⑤\t自启动,%请开启自启动权限，避免记录轨迹异常"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto3));
        listPojo.add(pojo3);

        List<String> listPhoto4 = new ArrayList<>();
        // The battery screenshot also opens the first card's series, because both paths start from
        // the same battery screen.
        listPhoto4.add(R.mipmap.authority_guide_oppo_battery + ",%选择电池");
        listPhoto4.add(R.mipmap.authority_guide_oppo_app_power_manage + ",%选择应用耗电管理");
        listPhoto4.add(R.mipmap.authority_guide_oppo_app_power_manage_select_app + ",%选择" + getString(com.lsp.R.string.app_name));
        listPhoto4.add(R.mipmap.authority_guide_oppo_allow_background_run_and_autostart + ",%允许完全后台运行以及自启动");
        BackgroundAuthorityPojo pojo4 = new BackgroundAuthorityPojo("⑥\t后台运行权限,%请开启后台运行权限，避免记录轨迹异常"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto4));
        listPojo.add(pojo4);

        List<String> listPhoto5 = new ArrayList<>();
        listPhoto5.add(R.mipmap.authority_guide_oppo_battery + ",%选择电池");
        listPhoto5.add(R.mipmap.authority_guide_oppo_smart_power_saving + ",%选择智能省电场景");
        listPhoto5.add(R.mipmap.authority_guide_oppo_sleep_standby_optimization_off + ",%关闭睡眠待机优化");
        BackgroundAuthorityPojo pojo5 = new BackgroundAuthorityPojo("⑦\t关闭睡眠优化,%请关闭睡眠优化，避免记录轨迹异常"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto5));
        listPojo.add(pojo5);

        List<String> listPhoto6 = new ArrayList<>();
        listPhoto6.add(R.mipmap.authority_guide_oppo_app_manage + ",%选择应用管理");
        listPhoto6.add(R.mipmap.authority_guide_oppo_app_manage_select_app + ",%选择" + getString(com.lsp.R.string.app_name));
        listPhoto6.add(R.mipmap.authority_guide_oppo_notification_manage + ",%选择通知管理");
        listPhoto6.add(R.mipmap.authority_guide_oppo_allow_notifications + ",%选择允许通知");
        BackgroundAuthorityPojo pojo6 = new BackgroundAuthorityPojo("⑧\t开启通知权限,%请开启通知权限，避免记录轨迹异常"
                , new BackgroundAuthoritPhotoAdapter(getContext(), listPhoto6));
        listPojo.add(pojo6);

        // A vertical, non-reversed LinearLayoutManager stacks the cards top to bottom in the order
        // they were added to listPojo.
        recycler.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        // BackgroundAuthoritAdapter gets the cards and a click listener; the switch below acts on
        // the position it passes, and a position with no case does nothing.
        recycler.setAdapter(new BackgroundAuthoritAdapter(getContext(), listPojo, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // Position 0 opens the package "com.android.settings"; the break inside the
                    // try is reached only if showActivity returns without throwing.
                    case 0:
                        try {
                            Intent intent = new Intent();
                            OSUtils.showActivity(getContext(),"com.android.settings");
                            break;
                        } catch (Exception e) {
                            try {
                                OSUtils.showActivity(getContext(),"com.android.settings");
                            }catch (Exception e1){

                            }
                            Toast.makeText(getContext(), "无法自动开启，请手动操作", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Position 2 tries four security-app packages in turn; each try breaks out of
                    // the switch as soon as one call returns normally, so the next package is
                    // tried only after the previous call threw.
                    case 2:
                        // Try the known ColorOS / OPPO security apps in turn
                        try {
                            OSUtils.showActivity(getContext(),"com.coloros.phonemanager");
                            break;
                        } catch (Exception e) {
                        }
                        try {
                            OSUtils.showActivity(getContext(),"com.oppo.safe");
                            break;
                        } catch (Exception e) {
                        }
                        try {
                            OSUtils.showActivity(getContext(),"com.coloros.oppoguardelf");
                            break;
                        } catch (Exception e) {
                        }
                        try {
                            OSUtils.showActivity(getContext(),"com.coloros.safecenter");
                            break;
                        } catch (Exception e) {
                        }
                        try {
                            // If all four packages failed, the app's details screen is the fifth
                            // attempt.
                            OSUtils.gotoAppDetailIntent(getActivity());
                            break;
                        } catch (Exception e) {

                        }
                        // The toast below is reached only after all five earlier attempts threw;
                        // this last settings call still runs first, and its error is swallowed.
                        try {
                            OSUtils.showActivity(getContext(),"com.android.settings");
                        }catch (Exception e2){

                        }
                        Toast.makeText(getContext(), "无法自动开启，请手动操作", Toast.LENGTH_SHORT).show();
                        break;
                    // Positions 3 and 4 share the same handling as position 0.
                    case 4:
                    case 3:
                        try {
                            Intent intent = new Intent();
                            OSUtils.showActivity(getContext(),"com.android.settings");
                            break;
                        } catch (Exception e) {
                            try {
                                OSUtils.showActivity(getContext(),"com.android.settings");
                            }catch (Exception e1){

                            }
                            Toast.makeText(getContext(), "无法自动开启，请手动操作", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Positions 1 and 5 open the app's details screen, and fall back to the
                    // settings package and a toast if that throws.
                    case 5:
                    case 1:
                        try {
                            OSUtils.gotoAppDetailIntent(getActivity());
                            break;
                        } catch (Exception e) {
                            try {
                                OSUtils.showActivity(getContext(),"com.android.settings");
                            }catch (Exception e1){

                            }
                            Toast.makeText(getContext(), "无法自动开启，请手动操作", Toast.LENGTH_SHORT).show();                        }
                        break;
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The whole body sits in a try whose catch is empty, so an exception, including one from
        // super, leaves the label unchanged with no message.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 15:
                    // Same check and label update as in intoDate; if it still returns false the
                    // label is left as loadAutoStart set it.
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
        return "oppo的后台定位权限配置页";
    }
}
