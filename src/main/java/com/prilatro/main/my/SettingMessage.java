/*
 * Shows the stored user's three notification flags and one local ad preference on switches.
 * onCreate reads the user from Hawk, copies the three flags into string fields and sets the
 * switches from them. A click on any of those three rewrites its field as "1" or "0" and calls
 * appedituserrole, which posts all three plus id. A 200 reply copies the fields into the in-memory
 * user, which onBackPressed, also reached through linBack, writes back to Hawk. The fourth switch
 * never contacts the server and is stored directly under "peopleAd".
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
 * Describe:消息设置页面
 */
public class SettingMessage extends BaseActivity {

    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.switch_dz)
    SwitchView switchDz;
    @BindView(R.id.switch_xt)
    SwitchView switchXt;
    @BindView(R.id.switch_ts)
    SwitchView switchTs;
    @BindView(R.id.switch_ad)
    SwitchView switchAd;
    /**
     * Held in memory, changed only after a 200 reply and written to Hawk only in onBackPressed.
     */
    LoginPojo.ResBean usr;
    /**
     * Each flag holds "1" or "0"; id is taken from getRoleid and sent under the key "id".
     */
    String userexcute, sysnotice, article, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_setting_message);
        ButterKnife.bind(this);
        // Its fields are read straight away, so without a stored user the page closes at once.
        usr = Hawk.get("usr");
        if (usr == null) {
            finish();
            return;
        }
        id = usr.getRoleid();
        // start from the stored values so each request carries all three settings
        userexcute = usr.getUserexcute();
        sysnotice = usr.getSysnotice();
        article = usr.getArticle();
        // Only the exact string "1" turns a switch on; any other value leaves it off.
        if (usr.getUserexcute().equals("1")) {
            switchDz.setOpened(true);
        } else {
            switchDz.setOpened(false);
        }
        if (usr.getSysnotice().equals("1")) {
            switchXt.setOpened(true);
        } else {
            switchXt.setOpened(false);
        }
        if (usr.getArticle().equals("1")) {
            switchTs.setOpened(true);
        } else {
            switchTs.setOpened(false);
        }
        // The ad preference lives only in Hawk under "peopleAd" and reads as false until a value
        // has been stored.
        switchAd.setOpened(Hawk.get("peopleAd", false));
        // Reading isOpened at click time keeps the field equal to the switch state that the
        // request carries.
        switchDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchDz.isOpened()) {
                    userexcute = "1";
                } else {
                    userexcute = "0";
                }
                // One request per click, each built from the three fields as they stand at that
                // moment.
                appedituserrole();
            }
        });
        switchXt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchXt.isOpened()) {
                    sysnotice = "1";
                } else {
                    sysnotice = "0";
                }
                appedituserrole();
            }
        });
        switchTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchTs.isOpened()) {
                    article = "1";
                } else {
                    article = "0";
                }
                appedituserrole();
            }
        });
        // Stores the switch state at once and sends no request, unlike the three flags above, so
        // it persists even if the page is not left through back.
        switchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchAd.isOpened()) {
                    Hawk.put("peopleAd", true);
                } else {
                    Hawk.put("peopleAd", false);
                }
            }
        });
    }

    /**
     * Posts the three flags and id as form parameters to API.appedituserrole, tagged with this
     * activity; only a reply whose code is "200" copies the sent values into usr.
     */
    private void appedituserrole() {
        Map<String, String> map = new HashMap<>();
        map.put("userexcute", userexcute);
        map.put("sysnotice", sysnotice);
        map.put("article", article);
        map.put("id", id);
        OkGo.<String>post(API.appedituserrole)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // With an empty body nothing is parsed and usr keeps its values.
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                        // Example: turning switchXt off sends sysnotice "0"; a "200" reply sets
                        // usr's sysnotice to "0", while any other code keeps "1" in usr even
                        // though the switch stays off.
                        if (pojo.getCode().equals("200")) {
                            usr.setUserexcute(userexcute);
                            usr.setSysnotice(sysnotice);
                            usr.setArticle(article);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Saving usr here carries accepted flag changes to whatever next reads "usr" from Hawk; the
     * null check covers a page that finished in onCreate.
     */
    @Override
    public void onBackPressed() {
        if (usr != null) {
            Hawk.put("usr", usr);
        }
        super.onBackPressed();
    }

    /**
     * linBack's binding calls this, so the on-screen back view saves the same way as the system
     * back key.
     */
    @OnClick(R.id.linBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public String getActivityName() {
        return "消息设置页面";
    }
}
