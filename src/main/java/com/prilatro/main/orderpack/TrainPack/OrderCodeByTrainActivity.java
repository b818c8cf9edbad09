/*
 * Shows the details and QR code of one training order, looked up by the order id that arrives as
 * the "id" intent extra. onCreate binds the views, reads the id and starts one POST to
 * API.findTrainProjectByOrderId. The success callback fills seven text views from the response,
 * using the placeholder "暂无" for each missing value. It then either hides the QR image or draws a
 * 300-pixel code built from the order's qrcode. A loading indicator is shown before the request
 * and is dismissed in onFinish.
 */
package com.prilatro.main.orderpack.TrainPack;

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
import com.prilatro.main.orderpack.orederPojo.TrainRecodeSurcessPojo;
import com.prilatro.myview.MyStringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class OrderCodeByTrainActivity extends BaseActivity {

    LinearLayout linBack;
    ImageView rcode_iv;

    @Override
    public String getActivityName() {
        return "培训券码查看页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_code_by_train);
        // The order matters: views must be bound and id read before intoNet, because the request
        // uses id and its callback writes into the views.
        intoView();
        intoIntentDate();
        intoDate();
        intoLisener();
        intoNet();
    }

    private void intoView() {
        train_name_tv = findViewById(R.id.train_name_tv);
        class_name_tv = findViewById(R.id.class_name_tv);
        class_type_tv = findViewById(R.id.class_type_tv);
        class_date_tv = findViewById(R.id.class_date_tv);
        class_time_tv = findViewById(R.id.class_time_tv);
        user_name_tv = findViewById(R.id.user_name_tv);
        phone_tv = findViewById(R.id.phone_tv);
        linBack = findViewById(R.id.linBack);
        rcode_iv = findViewById(R.id.rcode_iv);

    }

    private void intoIntentDate() {
        id = getIntent().getStringExtra("id");
    }

    String id;

    TextView train_name_tv;//机构名称
    TextView class_name_tv;//课程名称
    TextView class_type_tv;//适用人群
    TextView class_date_tv;//适用阶段
    TextView class_time_tv;//课程时长
    TextView user_name_tv;//姓名
    TextView phone_tv;//电话


    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intoDate() {

    }

    /**
     * Only the orderId parameter is sent. tag(this) ties the request to this activity in OkGo's
     * request registry.
     */
    private void intoNet() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        OkGo.<String>post(API.findTrainProjectByOrderId).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TrainRecodeSurcessPojo surcessPojo = JSON.parseObject(response.body(), TrainRecodeSurcessPojo.class);
                // The fields are filled only when code is exactly the string "200". Any other code
                // shows the server's msg in a toast and leaves the views unchanged.
                if (surcessPojo.getCode().equals("200")) {
                    train_name_tv.setText(MyTextUtils.getNotNullString(surcessPojo.getRes().getTrainName(), "暂无"));
                    class_name_tv.setText(MyTextUtils.getNotNullString(surcessPojo.getRes().getProjectName(), "暂无"));
                    class_type_tv.setText(MyTextUtils.getNotNullString(surcessPojo.getRes().getApplypeoples(), "暂无"));
                    class_date_tv.setText(MyTextUtils.getNotNullString(surcessPojo.getRes().getApplicablestage(), "暂无"));
                    class_time_tv.setText(MyTextUtils.getNotNullString(surcessPojo.getRes().getAdvancetime(), "暂无"));
                    user_name_tv.setText(MyTextUtils.getNotNullString(surcessPojo.getRes().getUserRealName(), "暂无"));
                    phone_tv.setText(MyTextUtils.getNotNullString(surcessPojo.getRes().getPhone(), "暂无"));
                    //处理二维码
                    if (MyTextUtils.isEmpty(surcessPojo.getRes().getQrcode()))
                        rcode_iv.setVisibility(View.GONE);
                    else {
                        try {
                            // The encoded text is the literal prefix "xdTrain-" followed by the
                            // server's qrcode value, and the bitmap is requested at 300 pixels.
                            Bitmap mBitmap = EncodingHandler.create2Code("xdTrain-" + surcessPojo.getRes().getQrcode(), 300);
                            rcode_iv.setImageBitmap(mBitmap);
                        } catch (WriterException e) {
                            Toast.makeText(getContext(), "请检查读写权限", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "转码异常", Toast.LENGTH_SHORT).show();
                        }
                        // This runs after either outcome of the try. If encoding failed, the view
                        // becomes visible without a newly set bitmap.
                        rcode_iv.setVisibility(View.VISIBLE);
                    }
                } else
                    Toast.makeText(getContext(), "" + surcessPojo.getMsg(), Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 maps to the server_error string resource, and every other error code
                // maps to net_error.
                if (response.code() == 500)
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception from dismissLoading is swallowed, so onFinish never throws.
                try {
                    dismissLoading();
                } catch (Exception e) {

                }
            }
        });
    }
}
