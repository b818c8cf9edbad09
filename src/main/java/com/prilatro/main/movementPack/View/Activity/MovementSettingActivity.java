/*
 * Settings page for step tracking, with three switches and an entry that leads to background-run
 * permission screens. The switches are first loaded from Hawk with defaults, each tap posts that
 * switch's state to the server, and only a "200" reply writes the state back to Hawk under the
 * matching key. The permission entry either shows a dialog when getSystem returns items or opens a
 * screen picked by OSUtils checks. onStart shows a hint icon while battery optimisation is not
 * ignored, and a true needBack extra makes the page run the entry's click and close at once.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ch.ielse.view.SwitchView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthoritByEmui;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthoritByMiui;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthoritByOppo;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.BackgroundAuthoritByVivo;
import com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack.MovementAutoStartSettingActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.utils.OSUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MovementSettingActivity extends BaseActivity {
    /**
     * Reset to false when the switches are loaded and set to true after any setting is saved on
     * the server.
     */
    boolean haveChanger =false;

    /**
     * Hawk keys for the three switch states; intoDate reads them with the defaults false, true and
     * false.
     */
    public static String autoStop = "autoStop";//Hawk key 自动停止服务
    public static String stepVoice = "stepVoice";//Hawk key 步数语音播报
    public static String longLight = "longLight";//Hawk key 屏幕常亮

    /*
     进入后台运行的权限授权页
     */
    View rlyxsz;
    /*
     未忽略电池优化时显示的提示图标
     */
    View rlyxsz_icon;

    View linBack;
    /*
     停止(后台无活动时自动结束记录)
     */
    SwitchView switch_auto_stop;
    /*
     步数语音播报
     */
    SwitchView switch_step_voice;
    /*
     屏幕常亮
     */
    SwitchView switch_longLight;

    //----------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_setting);
        intoView();
        intoDate();
        intoLisener();
        try {
            // With needBack true, the entry's click handler runs straight away and
            // super.onBackPressed finishes this page, so it never stays open; any exception here
            // is ignored.
            if (getIntent().getBooleanExtra("needBack", false)) {
                rlyxsz.performClick();
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    private void intoView() {
        rlyxsz = findViewById(R.id.rlyxsz);
        switch_auto_stop = (SwitchView) findViewById(R.id.switch_auto_stop);
        switch_step_voice = (SwitchView) findViewById(R.id.switch_step_voice);
        switch_longLight = (SwitchView) findViewById(R.id.switch_longLight);
        linBack = findViewById(R.id.linBack);
        rlyxsz_icon = findViewById(R.id.rlyxsz_icon);
    }

    private void intoDate() {
        haveChanger =false;
        // With nothing stored yet, voice broadcast starts on while auto-stop and keep-screen-on
        // start off.
        switch_auto_stop.setOpened(Hawk.get(autoStop, false));
        switch_step_voice.setOpened(Hawk.get(stepVoice, true));
        switch_longLight.setOpened(Hawk.get(longLight, false));

    }

    private void intoLisener() {
        rlyxsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records in Hawk that the entry was tapped, before either branch below runs.
                Hawk.put("BackgroundAuthorit",true);
                ArrayList<String> system = getSystem();
                // A non-empty list brings up the permission dialog, and the vendor page below
                // is not opened in the same tap.
                if (system.size() > 0) {
                    new PermissionDialog(MovementSettingActivity.this, system)
                            .builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checks run in order and the first match wins; a device that matches none of
                // them gets the generic auto-start screen.
                if (OSUtils.isEmui()) {
                    startActivity(new Intent(getContext(), BackgroundAuthoritByEmui.class));
                } else if (OSUtils.isMiui()) {
                    startActivity(new Intent(getContext(), BackgroundAuthoritByMiui.class));
                } else if (OSUtils.isOppo()) {
                    startActivity(new Intent(getContext(), BackgroundAuthoritByOppo.class));
                } else if (OSUtils.isVivo()) {
                    startActivity(new Intent(getContext(), BackgroundAuthoritByVivo.class));
                } else {
                    startActivity(new Intent(getContext(), MovementAutoStartSettingActivity.class));
                }
            }
        });
        //开关状态提交到服务器
        switch_auto_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the switch state as read at click time, "1" for open and "0" for closed;
                // the server field names differ from the Hawk keys.
                appedituserrole("autostop", switch_auto_stop.isOpened() ? "1" : "0");
            }
        });
        switch_step_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appedituserrole("voicebroadcast", switch_step_voice.isOpened() ? "1" : "0");
            }
        });
        switch_longLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appedituserrole("keepbright", switch_longLight.isOpened() ? "1" : "0");
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Runs on every onStart, so coming back from a system settings screen updates the
            // icon: once the app is exempt from battery optimisation, the icon is hidden. Any
            // exception leaves the icon as it was.
            if (isIgnoringBatteryOptimizations()) {
                rlyxsz_icon.setVisibility(View.GONE);
                rlyxsz_icon.setVisibility(View.GONE);
            } else {
                rlyxsz_icon.setVisibility(View.VISIBLE);
                rlyxsz_icon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 修改运动设置，成功后保存到本地
     *
     * @param editname 设置项
     * @param value    "1" 开启，"0" 关闭
     */
    private void appedituserrole(String editname, String value) {
        // Each call sends exactly one field, named after the switch's server setting.
        Map<String, String> params = new HashMap<String, String>();
        params.put(editname, value);
        OkGo.<String>post(API.setbackground)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body ends the callback without touching Hawk or haveChanger.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (pojo.getCode().equals("200")) {

                            // editname picks the Hawk key, and the value stored is read from the
                            // switch at reply time. Example: "autostop" sent as "1", then a "200"
                            // reply, puts true under autoStop.
                            switch (editname) {
                                case "voicebroadcast":
                                    Hawk.put(stepVoice, switch_step_voice.isOpened());

                                    break;//步数语音播报
                                case "autostop":
                                    Hawk.put(autoStop, switch_auto_stop.isOpened());

                                    break;//停止（后台无活动时自动结束记录
                                case "keepbright":
                                    Hawk.put(longLight, switch_longLight.isOpened());

                                    break;//屏幕常亮

                                default:
                                    break;
                            }
                            // Any code other than "200" leaves Hawk unchanged, so the next
                            // intoDate shows the last saved state.
                            haveChanger =true; }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }




    @Override
    public String getActivityName() {
        // Returns a fixed page name to BaseActivity.
        return "轨迹记录设置页面";
    }
}
