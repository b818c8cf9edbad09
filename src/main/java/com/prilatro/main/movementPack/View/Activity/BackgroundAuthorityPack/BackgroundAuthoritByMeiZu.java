/*
 * Shows the Meizu version of the background location guide, with the same layout, view binding and
 * status label logic as the Huawei and Xiaomi pages. Two steps are listed, and only the second
 * gets screenshots, attached after both steps exist. Tapping either step opens the app's detail
 * page, with no fallback chain. The label is set when the page opens and refreshed when a result
 * with request code 15 returns.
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

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.movementPack.View.Adapter.BackgroundAuthoritAdapter;
import com.prilatro.main.movementPack.View.Adapter.BackgroundAuthoritPhotoAdapter;
import com.prilatro.utils.OSUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 魅族的后台定位权限配置页
 */
public class BackgroundAuthoritByMeiZu extends BaseActivity {
    View linBack,btn_autostart;        //返回
    RecyclerView recycler;  // 魅族手机的recyclerview
    TextView tv_autostart;          // 点击手动自启动



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_authorit);
        // Binds the fields before intoDate and intoLisener use them. Reordering these calls would
        // dereference null views.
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
                // Starts the same inherited helper that intoDate calls with false, here with true
                // because the user pressed the button.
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

        // 魅族
        List<BackgroundAuthorityPojo>adapters=new ArrayList<>();
        // The first step has no screenshots, so null is passed for its adapter. Both body strings
        // join the title and the text with ",%".
        adapters.add(new BackgroundAuthorityPojo("待机运行权限,"+"%在跑步过程中需要启用gps记录跑步轨迹，需要开启后台允许。在设置的[电池管理]-[耗电详情]-["+getString(com.lsp.R.string.app_name)+"],中设置为不允许，以便我们更准确的记录跑步轨迹。",null));
        adapters.add(new BackgroundAuthorityPojo("后台运行权限,"+"%如果没有开启后台运行权限，将导致记录异常、距离减少、轨迹异常。",null));

        // 魅族
        List<String>mPhotoNames2=new ArrayList<>();
        mPhotoNames2.add(R.mipmap.authority_guide_meizu_permission_manage + ",%点击权限管理");
        mPhotoNames2.add(R.mipmap.authority_guide_meizu_background_manage + ",%点击后台管理");
        mPhotoNames2.add(R.mipmap.authority_guide_meizu_background_manage_select_app + ",%选择"+getString(com.lsp.R.string.app_name));
        mPhotoNames2.add(R.mipmap.authority_guide_meizu_allow_background_run + ",%选择允许后台运行");
        // Index 1 is the second step added above, so this call must come after both adds. Moving
        // it earlier would throw IndexOutOfBoundsException.
        adapters.get(1).setAdapter(new BackgroundAuthoritPhotoAdapter(getContext(),mPhotoNames2));

        recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(new BackgroundAuthoritAdapter(getContext(), adapters, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every position opens the same page, and nothing in this handler catches an
                // exception thrown by the launch.
                OSUtils.gotoAppDetailIntent(getActivity());
            }
        }));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 15 triggers the refresh, and any exception in this method is
            // swallowed.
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
        // Returns a fixed label naming this as the Meizu background location setup page.
        return "魅族的后台定位权限配置页";
    }
}
