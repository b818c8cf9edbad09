/*
 * The id extra decides the mode. Without it the form starts blank and Save goes to the add
 * endpoint. With it the screen first fetches that address, shows a delete control, and Save goes
 * to the edit endpoint. Save, edit and delete all go through one post helper: it shows a loading
 * indicator, and on code "200" it sets the result and closes, while any other code leaves the
 * screen open showing the returned message.
 */
package com.prilatro.main.userAddress;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.userAddress.UserAddressPojo.UsedDetailPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a shipping address, or with the extra "id" edits or deletes that one. A saved or deleted
 * address ends the screen with RESULT_OK.
 */
public class BuildMyAddressActivity extends BaseActivity {
    @Override
    public String getActivityName() {
        // A fixed label that BaseActivity gets for this screen.
        return "编辑收货地址";
    }

    /**
     * Null or empty means add mode; it is read once in onCreate and not changed afterwards.
     */
    String id;
    EditText name_et, phone_et, region_et, address_et;
    CheckBox isused_cb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_my_address);
        id = getIntent().getStringExtra("id");
        name_et = findViewById(R.id.name_et);
        phone_et = findViewById(R.id.phone_et);
        region_et = findViewById(R.id.region_et);
        address_et = findViewById(R.id.address_et);
        isused_cb = findViewById(R.id.isused_cb);
        TextView delete_tv = findViewById(R.id.delete_tv);
        // Hidden when there is no id, because there is no stored address to delete yet.
        delete_tv.setVisibility(MyTextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                // Only the id is sent, and post() handles the reply, so a successful delete also
                // returns RESULT_OK.
                map.put("id", id);
                post(API.deleteappuseraddress, map);
            }
        });
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvSublimt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        // Runs after the views are bound, because the callback of loadDate writes into them.
        if (!MyTextUtils.isEmpty(id))
            loadDate();
    }

    private void loadDate() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(API.getappuseraddressdetail)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        UsedDetailPojo pojo = JSON.parseObject(response.body(), UsedDetailPojo.class);
                        // Both checks are needed: a "200" reply without res would otherwise fail
                        // on getRes(). The else branch covers either case with the reply's
                        // message, which shows as "null" when msg is absent.
                        if ("200".equals(pojo.getCode()) && pojo.getRes() != null) {
                            name_et.setText(MyTextUtils.getNotNullString(pojo.getRes().getReceivename()));
                            phone_et.setText(MyTextUtils.getNotNullString(pojo.getRes().getReceiveconnectcode()));
                            region_et.setText(MyTextUtils.getNotNullString(pojo.getRes().getReceiveregion()));
                            address_et.setText(MyTextUtils.getNotNullString(pojo.getRes().getAddress()));
                            // Only the exact string "1" checks the box; "0", null or anything else
                            // leaves it unchecked.
                            isused_cb.setChecked("1".equals(pojo.getRes().getIsused()));
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void save() {
        String name = name_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        String region = region_et.getText().toString().trim();
        String address = address_et.getText().toString().trim();
        // Each field is trimmed first, so one holding only spaces counts as empty and stops the
        // request.
        if (MyTextUtils.isEmpty(name) || MyTextUtils.isEmpty(phone) || MyTextUtils.isEmpty(region) || MyTextUtils.isEmpty(address)) {
            Toast.makeText(getContext(), "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id goes in only when editing; for a new address the request has no id key at all.
        if (!MyTextUtils.isEmpty(id))
            map.put("id", id);
        map.put("receivename", name);
        map.put("receiveconnectcode", phone);
        map.put("receiveregion", region);
        map.put("address", address);
        // The checkbox goes out as "1" or "0", the same strings loadDate reads back.
        map.put("isused", isused_cb.isChecked() ? "1" : "0");
        // With id "12" this posts to editappuseraddress with id=12 among the params; with no id it
        // posts to addappuseraddress.
        post(MyTextUtils.isEmpty(id) ? API.addappuseraddress : API.editappuseraddress, map);
    }

    private void post(String url, Map<String, String> map) {
        // Shown before the request and dismissed in both onloadonSuccess and onError.
        showLoading();
        OkGo.<String>post(url)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();
                        AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if ("200".equals(pojo.getCode())) {
                            // setResult has to come before finish() so the result reaches the
                            // opening screen, which reloads its list on RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // On a network failure the screen stays open with its input intact, so the
                        // user can try again.
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
