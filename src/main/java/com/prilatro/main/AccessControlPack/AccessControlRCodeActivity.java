/*
 * Displays a QR code for the resident id received as the "id" extra. getusr posts that id, and on
 * code 200 it shows the area name. It then encodes the returned qrcode string, behind a fixed
 * prefix, into a bitmap sized from the image view's width. The request runs at creation and again
 * whenever the code image or its surrounding area is tapped, so each tap redraws the code from a
 * fresh response.
 */
package com.prilatro.main.AccessControlPack;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;
import com.prilatro.constant.API;
import com.prilatro.main.AccessControlPack.Pojo.AccessControlRCodePojo;
import com.prilatro.myview.MyStringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class AccessControlRCodeActivity extends BaseActivity {
    LinearLayout linBack;
    ImageView rcode_iv;
    TextView message_tv;
    View replace_rcode;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_rcode);
        intoView();
        // Must run before getusr, which sends this id as residentid.
        intoIntentDate();
        intoLisener();
        getusr();

    }

    private void intoView() {
        linBack = (LinearLayout) findViewById(R.id.lin_back);
        rcode_iv = (ImageView) findViewById(R.id.rcode_iv);
        replace_rcode = findViewById(R.id.replace_rcode);
        message_tv = (TextView) findViewById(R.id.message_tv);
    }

    private void intoIntentDate() {
        id = getIntent().getStringExtra("id");

    }

    private void intoLisener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new request and shows the loading indicator again.
                getusr();
            }
        };
        rcode_iv.setOnClickListener(onClickListener);
        replace_rcode.setOnClickListener(onClickListener);
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void getusr() {
        showLoading();


        Map<String, String> map = new HashMap<>();
        map.put("residentid", id);

        OkGo.<String>post(API.getappresidentqrcode).tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AccessControlRCodePojo pojo = JSON.parseObject(response.body(), AccessControlRCodePojo.class);
                        // Code 500 and any other code except 200 only toast the server message and
                        // leave the screen unchanged.
                        if (pojo.getCode().equals("500")) {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (pojo.getCode().equals("200")) {
                            // The area name comes from the nested resident object of the response.
                            message_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getResident().getAreaname()));
                            try {
                                // The bitmap width is the image view's width at the moment the
                                // response arrives.
                                Bitmap bitmap=EncodingHandler.create2Code("xdYqfk-"+ MyTextUtils.getNotNullString(pojo.getRes().getQrcode()),rcode_iv.getWidth());
                                rcode_iv.setImageBitmap(bitmap);
                            } catch (WriterException e) {
                                Toast.makeText(getContext(), "请检查读写权限", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), "转码异常", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 is reported as a server error, and any other failure code as a
                        // network error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the indicator shown by getusr after either success or error.
                        dismissLoading();
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "门禁出示二维码页面页面";
    }
}
