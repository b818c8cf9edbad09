/*
 * Shows the result of checking a scanned QR code. onCreate binds the views, wires the back row to
 * finish(), reads the "qecodeInfo" Intent extra and then posts it to the resident QR validation
 * endpoint. The reply is parsed with fastjson: code "200" loads the returned head image into the
 * circular view, and "500" or any other code shows the server message as a toast. A loading
 * indicator is shown before the request and dismissed in onFinish, which OkGo calls after both
 * success and error.
 */
package com.prilatro.main.AccessControlPack;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.AccessControlPack.Pojo.IdInformationPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.HashMap;
import java.util.Map;

public class IDInformationActivity extends BaseActivity {


    @Override
    public String getActivityName() {
        return "疫情防控扫码成功页";
    }


    CircleImageView head_pic;
    TextView message_tv;
    TextView sex_tv;
    TextView name_tv;

    LinearLayout linBack;

    /**
     * Raw QR payload from the launching Intent; it is null if the extra was not supplied, and is
     * passed unchanged as the request parameter.
     */
    String qecodeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idinformation);
        // The order matters: views must be bound before intoLisener uses linBack, and qecodeInfo
        // must be read before getusr puts it into the request.
        intoView();
        intoLisener();
        intoIntentDate();
        getusr();
    }

    private void intoView() {
        message_tv = (TextView) findViewById(R.id.message_tv);
        sex_tv = (TextView) findViewById(R.id.sex_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        head_pic = (CircleImageView) findViewById(R.id.head_pic);
        linBack = (LinearLayout) findViewById(R.id.lin_back);

    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intoIntentDate() {
        qecodeInfo = getIntent().getStringExtra("qecodeInfo");
    }

    void getusr() {
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("qecodeInfo", qecodeInfo);
        // Tagging with this activity lets OkGo find the request by tag; MyStringCallback gets the
        // activity and true, whose handling is inside that class.
        OkGo.<String>post(API.validateappresidentqrcode)//
                .tag(this)//
                .params(params)//
                .execute(new MyStringCallback(getActivity(),true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        IdInformationPojo pojo = JSON.parseObject(response.body(), IdInformationPojo.class);

                        // Codes are compared as strings; "500" and any other non-"200" code both
                        // end in a toast of getMsg, so only "200" updates the screen.
                        if (pojo.getCode().equals("500")) {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (pojo.getCode().equals("200")) {
                            //放回用户
                            RequestOptions options = RequestOptions.circleCropTransform()
                                    .placeholder(R.mipmap.head_null) //图片加载出来前，显示的图片
                                    .fallback(R.mipmap.head_null) //url为空的时候,显示的图片
                                    .error(R.mipmap.head_null);  //图片加载失败后，显示的图片
                            // Glide applies the circle crop and shows head_null before loading,
                            // when the file path is null, and when loading fails.
                            Glide.with(getContext()).load(pojo.getRes().getHeadimg().getFilepath()).apply(options).into(head_pic);
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP status 500 shows the server_error text, and every other failure
                        // shows net_error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                       dismissLoading();
                    }

                });

    }

}
