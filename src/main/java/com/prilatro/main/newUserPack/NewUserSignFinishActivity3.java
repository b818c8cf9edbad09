/*
 * Collects height and weight from two ruler views and posts them, each with a unit suffix, to the
 * same user-submit endpoint. On a "200" code it opens NewUserSignFinishActivity4 under request
 * code 1001. When that screen returns RESULT_OK, this one passes RESULT_OK back and finishes. Skip
 * jumps to NewUserSignFinishActivity5 and closes this screen immediately.
 */
package com.prilatro.main.newUserPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyRulerView;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SubmitPicPojo;

import java.util.HashMap;
import java.util.Map;

public class NewUserSignFinishActivity3 extends BaseActivity {
    ImageView back;
    TextView jump;
    Button next;
    MyRulerView weight,height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_sign_finish3);
        intoView();
    }

    private void intoView() {
        jump = findViewById(R.id.jump);
        back = findViewById(com.selbetia.R.id.back);
        next = findViewById(R.id.next);
        weight=findViewById(R.id.width);
        weight.setUnit("kg");
        height=findViewById(R.id.height);
        height.setUnit("cm");
        // Both rulers span 50 to 300. Weight starts at 80 kg and height at 160 cm.
        weight.setMinScale(50);
        weight.setMaxScale(300);
        weight.setFirstScale(80);
        height.setMinScale(50);
        height.setMaxScale(300);
        height.setFirstScale(160);


        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),NewUserSignFinishActivity5.class);
                startActivityForResult(intent,1001);
                setResult(RESULT_OK);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUserinfo();
            }
        });

        // Any exception from the view lookup or the string resource is swallowed, and the label
        // keeps its layout text.
        try {
            ((TextView) findViewById(R.id.width_message_tv)).setText("放心，" + getResources().getString(com.lsp.R.string.app_name) + "不会告诉任何人");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a later step in the chain finished with RESULT_OK under code
        // 1001.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Sends each ruler's current scale followed by its unit text, for example a value then "cm"
     * under the key "heigh". Loading is dismissed on both success and error.
     */
    void submitUserinfo() {
        Map<String, String> params = new HashMap<>();
        params.put("heigh", height.currentScale+"cm");
        params.put("weight", weight.currentScale+"kg");
        showLoading();
        PostRequest postRequest = OkGo.post(API.apiSubmitusr).tag(this);
        postRequest.params(params);
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                // Only code "200" advances to the location screen. Any other code shows the
                // server's message.
                if (pojo.getCode().equals("200")) {
                    Intent intent = new Intent(NewUserSignFinishActivity3.this, NewUserSignFinishActivity4.class);
                    dismissLoading();
                    startActivityForResult(intent, 1001);
                } else {
                    Toast.makeText(getActivity(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    dismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                // HTTP 500 shows the server-error text. Every other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "用户引导页填写身高体重部分";
    }
}
