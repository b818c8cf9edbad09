/*
 * Shows one order fetched by id and redraws it when a push arrives. onCreate binds the views,
 * reads the "id" extra, wires the back button and registers a Handler with PushReceiver. It then
 * posts the id to the order-info endpoint. A reply whose code is "200" goes to initUI, which fills
 * the text views and draws a QR image from the order's qrcode. The Handler stays registered until
 * onDestroy removes it, and each 1002 message repeats the same fetch.
 */
package com.prilatro.main.match;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import com.prilatro.main.orderpack.orederPojo.OrederByidPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.push.PushReceiver;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MyMatchReplaceMoreActivity extends BaseActivity {
    LinearLayout linBack;
    /**
     * Registered with PushReceiver in intoHandler and removed in onDestroy, so the same instance
     * must reach both calls.
     */
    Handler handler;
    ImageView rcode_iv, havereport;

    TextView match_name_tv, begintime_tv, endtime_tv, match_address_tv, team_type_tv, team_name_tv, buy_time_tv,
            used_time_tv, discount_money_tv, paymoney_tv, order_code, report_code;
    /**
     * Order id read from the launching intent and sent as the "id" request parameter; it is null
     * if the extra was not supplied.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_replace_more);
        // The order matters: the views must be bound before any reply reaches initUI, and the id
        // must be read before getSaishiDetail posts it.
        intoView();
        intoIntentDate();
        intoLisener();
        intoHandler();
        getSaishiDetail();

    }

    /**
     * A Handler built with the no-argument constructor is tied to the looper of the thread running
     * onCreate, so push messages are handled on the UI thread, where the views may be touched.
     */
    private void intoHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message code 1002 starts a fresh fetch so the page shows the latest state; other
                // codes are ignored.
                if (msg.what == 1002) {
                    //推送
                    getSaishiDetail();
                }
            }
        };
        PushReceiver.addmessagelist(handler);

    }

    private void intoIntentDate() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * Shows the loading indicator, posts {"id": id} and handles the reply in the callback, where
     * both the success and the error paths hide the indicator again.
     */
    private void getSaishiDetail() {
        showLoading();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        // The request is tagged with this activity, so OkGo can cancel requests from this screen
        // as a group by that tag.
        OkGo.<String>post(API.getapporderinfobyid)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body ends here after hiding the indicator, and the user sees no
                        // message.
                        if (MyTextUtils.isEmpty(response.body())) {
                            dismissLoading();
                            return;
                        }
                        OrederByidPojo pojo = JSON.parseObject(response.body(), OrederByidPojo.class);
                        // The code is compared as a string, so any other value, including a
                        // missing one, shows the server's msg instead; "" + null would display the
                        // text "null".
                        if ("200".equals(pojo.getCode())) {
                            initUI(pojo);

                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs inside a try so that an exception there cannot stop
                        // the toast below; dismissLoading is in the same try block.
                        try {
                            super.onError(response);
                            dismissLoading();
                        } catch (Exception e) {

                        }
                        // HTTP status 500 shows the server-error string, and every other status
                        // shows the network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        match_address_tv = findViewById(R.id.match_address_tv);
        begintime_tv = findViewById(R.id.begintime_tv);
        endtime_tv = findViewById(R.id.endtime_tv);
        match_name_tv = findViewById(R.id.match_name_tv);
        team_type_tv = findViewById(R.id.team_type_tv);
        team_name_tv = findViewById(R.id.team_name_tv);
        buy_time_tv = findViewById(R.id.buy_time_tv);
        used_time_tv = findViewById(R.id.used_time_tv);
        discount_money_tv = findViewById(R.id.discount_money_tv);
        paymoney_tv = findViewById(R.id.paymoney_tv);
        order_code = findViewById(R.id.order_code);
        report_code = findViewById(R.id.report_code);
        rcode_iv = findViewById(R.id.rcode_iv);
        havereport = findViewById(R.id.havereport);
    }

    /**
     * Fills each field from pojo.getRes() and its order detail, showing "无" (none) where the
     * title, times or address are empty. Values passed through Html.fromHtml are parsed as HTML,
     * while the team, purchase time, use time and order number lines are set as plain text.
     */
    void initUI(OrederByidPojo pojo) {
        match_name_tv.setText(MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getTitle()) ? "无" : pojo.getRes().getOrderdetail().getTitle());
        begintime_tv.setText(Html.fromHtml("开始时间:  " + (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getStarttime()) ? "无" : pojo.getRes().getOrderdetail().getStarttime())));
        endtime_tv.setText(Html.fromHtml("结束时间:  " + (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getEndtime()) ? "无" : pojo.getRes().getOrderdetail().getEndtime())));
        match_address_tv.setText(Html.fromHtml("比赛场地:  " + (!MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getAddress()) ? pojo.getRes().getOrderdetail().getAddress() : "无")));
        // The team form depends only on whether teamid is empty. Empty shows "否" (no) and leaves
        // the team name blank; otherwise it shows "是" (yes) and the team name.
        team_type_tv.setText("团队形式:  " + (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getTeamid()) ? "否" : "是"));
        team_name_tv.setText("团队名称:  " + (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getTeamid()) ? ("") : MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getTeamname())));
        buy_time_tv.setText("购买时间:  " + MyTextUtils.getNotNullString(pojo.getRes().getCreatetime()));
        used_time_tv.setText("使用时间:  " + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getSigntime()));
        // An empty cost falls back to "0" before the currency suffix is added, so a cost of "25"
        // is shown as "25元".
        paymoney_tv.setText(Html.fromHtml((MyTextUtils.isEmpty(pojo.getRes().getCost()) ? "0" : pojo.getRes().getCost()) + "元"));
        discount_money_tv.setText("政府补贴电子券优惠:  " + MyTextUtils.getNotNullString(""));
        order_code.setText("订单号:  " + MyTextUtils.getNotNullString(pojo.getRes().getOrdercode()));
        // INVISIBLE hides the QR image but keeps its layout space; the image is shown only when
        // the order detail carries a qrcode string.
        rcode_iv.setVisibility(View.INVISIBLE);
        if (!MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getQrcode())) {
            rcode_iv.setVisibility(View.VISIBLE);
            try {
                // The sign-in code line shows the order detail's id, while the image encodes its
                // qrcode value; both are updated only inside this branch.
                report_code.setText("签到码:  " + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getId()));
                // Clearing the image first means a failed encode leaves it empty instead of
                // showing a previous code.
                rcode_iv.setImageBitmap(null);
                // Encodes the qrcode text with size argument 360; each of its two checked
                // exceptions shows its own toast.
                Bitmap bitmap = EncodingHandler.create2Code(pojo.getRes().getOrderdetail().getQrcode(), 360);
                rcode_iv.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "请检查读写权限", Toast.LENGTH_SHORT).show();
            } catch (UnsupportedEncodingException e) {
                Toast.makeText(getContext(), "生成二维码失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later push messages from calling getSaishiDetail on a destroyed
        // activity.
        PushReceiver.removemessagelist(handler);
    }

    @Override
    public String getActivityName() {
        // Fixed Chinese label that this screen returns to BaseActivity as its name.
        return "赛事1.0报名详情页";
    }
}
