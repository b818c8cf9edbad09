/*
 * Shows three on/off preferences of the stored user on switches and sends every change to the
 * server. onCreate loads the user from Hawk, copies its three flags into string fields and sets
 * each switch from them. A click on a switch rewrites its own field as "1" or "0" and calls
 * appedituserrole, which posts all three fields plus id. A 200 reply copies the fields into the
 * in-memory user, and onBackPressed, reached by the system back key or the linBack view, writes
 * that user back to Hawk.
 */
package com.prilatro.main.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.ResultPojo;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:权限管理页面
 */
public class SettingConceal extends BaseActivity {


    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.switch_autosj)
    SwitchView switch_autosj;
    @BindView(R.id.switch_autojl)
    SwitchView switch_autojl;
    @BindView(R.id.switch_loca)
    SwitchView switch_loca;
    /**
     * User record read from Hawk under "usr"; it is changed in memory only after a 200 reply and
     * is written back only in onBackPressed.
     */
    LoginPojo.ResBean usr;
    /**
     * Pending flag values, each "1" or "0", sent together on every request; id holds the role id
     * of the stored user and is sent under the key "id".
     */
    String sportdata, healthydata, location, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_conceal);
        ButterKnife.bind(this);
        // Every later step reads this object, so when Hawk holds no user the page finishes before
        // any switch is set.
        usr = Hawk.get("usr");
        if (usr == null) {
            finish();
            return;
        }

        id = usr.getRoleid();
        // start from the stored values so each request carries all three settings
        sportdata = usr.getSportdata();
        healthydata = usr.getHealthydata();
        location = usr.getLocation();

        // A flag counts as on only when it equals "1" exactly; any other value, such as "0",
        // leaves the switch off.
        if (usr.getSportdata().equals("1")) {//是否自动记步运动,1-是
            switch_autosj.setOpened(true);
        } else {
            switch_autosj.setOpened(false);
        }
        if (usr.getHealthydata().equals("1")) {//是否使用步数自动记录健康值,1-是
            switch_autojl.setOpened(true);
        } else {
            switch_autojl.setOpened(false);
        }
        if (usr.getLocation().equals("1")) {//是否上传位置,1-是
            switch_loca.setOpened(true);
        } else {
            switch_loca.setOpened(false);
        }

        // The handler reads the switch state at click time, so the field matches what the switch
        // shows when the request is built.
        switch_autosj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch_autosj.isOpened()) {
                    sportdata = "1";
                } else {
                    sportdata = "0";
                }
                // Each click sends its own request at once, so quick repeated clicks send several
                // requests, each with the values current when it was built.
                appedituserrole();
            }
        });
        switch_autojl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch_autojl.isOpened()) {
                    healthydata = "1";
                } else {
                    healthydata = "0";
                }
                appedituserrole();
            }
        });
        switch_loca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch_loca.isOpened()) {
                    location = "1";
                } else {
                    location = "0";
                }
                appedituserrole();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The null check covers a page that finished in onCreate for lack of a stored user.
        if (usr != null) {
            // This write is what carries accepted changes to later reads of "usr"; leaving the
            // page without passing through here skips it.
            Hawk.put("usr", usr);
        }
        super.onBackPressed();
    }

    /**
     * Builds a form of all three flags and id, posts it to API.appedituserrole tagged with this
     * activity, and on a "200" code copies the sent flags into usr.
     */
    private void appedituserrole() {
        Map<String, String> map = new HashMap<>();
        map.put("sportdata", sportdata);
        map.put("location", location);
        map.put("healthydata", healthydata);
        map.put("id", id);
        OkGo.<String>post(API.appedituserrole)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body ends the callback with usr unchanged.
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                        // Example: switching location on sets the field to "1"; a "200" reply
                        // makes usr's location "1", which is saved on back, while any other code
                        // leaves usr at "0" though the switch stays on.
                        if (pojo.getCode().equals("200")) {
                            usr.setSportdata(sportdata);
                            usr.setLocation(location);
                            usr.setHealthydata(healthydata);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only defers to MyStringCallback; the fields and switches are not rolled
                        // back on error.
                        super.onError(response);
                    }
                });
    }

    /**
     * The linBack binding routes here, so the on-screen back view runs the same save as the system
     * back key.
     */
    @OnClick(R.id.linBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public String getActivityName() {
        return "权限管理页面";
    }
}
