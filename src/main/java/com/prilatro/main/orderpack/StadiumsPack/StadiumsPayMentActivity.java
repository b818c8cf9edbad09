/*
 * Shows the payment screen for one order and lets the user pay for it with WeChat or Alipay.
 * onCreate binds the views, copies the order fields from the launching Intent, wires the listeners
 * and then asks the server how long the order may still be paid, keyed by createtime. A good reply
 * enables the submit button and starts a countdown thread that posts messages to a main-thread
 * Handler. A submit click asks the server, through OrderUtils.Pay, for signed payment parameters
 * and hands them to the selected payment SDK through OrderUtils. The shared flags coordinate the
 * threads: havetime is counted down by the background thread and read on the UI thread, canpay
 * blocks a second submit while one is in progress, and islive stops the countdown after destroy.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.PayAliPojo;
import com.prilatro.main.match.Pojo.PayWxPojo;
import com.prilatro.main.orderpack.OrderUtils;
import com.prilatro.main.orderpack.neworderpack.OrderPaySurcessActivity;
import com.prilatro.main.orderpack.orederPojo.PayMentTimePojo;
import com.prilatro.myview.MyStringCallback;
import com.xgr.easypay.callback.IPayCallback;

import java.util.HashMap;
import java.util.Map;

public class StadiumsPayMentActivity extends BaseActivity {
    View linBack, ZfbPayBtn, WxPayBtn;
    TextView coast_tv, time_tv, tvSubmit;
    CheckBox ZfbPayCheck, WxPayCheck;
    /**
     * Order data copied from the Intent extras in intoDate; any of them is null if the caller did
     * not put that extra, and cost is shown as-is but converted through OrderUtils.getmoney before
     * it is sent for payment.
     */
    String createtime, cost,orderclass, title, id, shopId, num, ordercode;
    /**
     * Remaining payment time in whole seconds, written on the UI thread from the server reply,
     * decremented by the countdown thread, and read by the submit click and the Handler.
     */
    int havetime = 0;
    /**
     * Non-null once a countdown has started, so a repeated success reply cannot start a second
     * ticking thread; cleared again when the timeout message is handled and in onDestroy.
     */
    Thread timethread = null;
    /**
     * payOk records a finished payment for onResume; canpay is the one-request-at-a-time guard for
     * submit; islive keeps the countdown loop running until the activity is destroyed.
     */
    boolean payOk, islive, canpay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_pay_ment);
        // Views must be bound before intoDate touches the checkboxes and text, and intoNet runs
        // last because its callback uses tvSubmit and createtime.
        intoView();
        intoDate();
        intoLisener();
        intoNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a success callback already marked the order paid when the screen comes back, show
        // "already paid" once, clear the flag and close.
        if (payOk) {
            payOk = false;
            Toast.makeText(getContext(), "该订单已成功支付", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Every resume clears the loading dialog and re-enables submit, so coming back from a
        // payment app without any callback does not leave the button locked.
        dismissLoading();
        canpay = true;
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        coast_tv = (TextView) findViewById(R.id.coast_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        WxPayBtn = findViewById(R.id.WxPayBtn);
        ZfbPayBtn = findViewById(R.id.ZfbPayBtn);
        ZfbPayCheck = (CheckBox) findViewById(R.id.ZfbPayCheck);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        WxPayCheck = (CheckBox) findViewById(R.id.WxPayCheck);
    }

    private void intoDate() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        shopId = intent.getStringExtra("shopId");
        num = intent.getStringExtra("num");
        orderclass=intent.getStringExtra("orderclass");
        createtime = intent.getStringExtra("createtime");
        ordercode = intent.getStringExtra("ordercode");
        title = intent.getStringExtra("title");
        cost = intent.getStringExtra("cost");
        timethread = null;
        payOk = false;
        islive = true;
        canpay = true;
        // The checkboxes ignore direct taps, so the selection changes only through the two row
        // buttons. WeChat starts checked, so a submit with no row tapped takes the WeChat branch.
        WxPayCheck.setClickable(false);
        WxPayCheck.setChecked(true);
        ZfbPayCheck.setClickable(false);
        ZfbPayCheck.setChecked(false);
        // String concatenation turns a missing cost extra into the text "null" instead of
        // throwing.
        coast_tv.setText("" + cost);
    }

    private void intoLisener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both rows. Comparing the clicked view's id checks the tapped
                // row's box and unchecks the other, so the two choices stay exclusive.
                ZfbPayCheck.setChecked(v.getId() == ZfbPayBtn.getId());
                WxPayCheck.setChecked(v.getId() == WxPayBtn.getId());
            }
        };
        ZfbPayBtn.setOnClickListener(onClickListener);
        WxPayBtn.setOnClickListener(onClickListener);
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intoNet() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("createtime", createtime);
        // Posts createtime to the timeout endpoint; tag(this) groups the request under this
        // activity.
        OkGo.<String>post(API.getappordertimeout).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body leaves the submit button untouched, and onFinish still closes the
                // loading dialog.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                PayMentTimePojo timePojo = JSON.parseObject(response.body(), PayMentTimePojo.class);
                // Only the code "200" enables paying; any other code just shows the server's
                // message.
                if (timePojo.getCode().equals("200")) {
                    tvSubmit.setBackgroundResource(R.drawable.seeend_radius);
                    tvSubmit.setClickable(true);
                    // The server gives milliseconds and the result is whole seconds by integer
                    // division, e.g. 125900 becomes 125. Zero or a negative value becomes 0, so
                    // submit reports a timeout and the countdown ends at once.
                    havetime = timePojo.getRes().getTimeout() > 0 ? timePojo.getRes().getTimeout() / 1000 : 0;
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check uses the live counter, so clicks are refused as soon as it
                            // reaches 0, even before the timeout message replaces the listener.
                            if (havetime <= 0) {
                                Toast.makeText(getContext(), "订单超时", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                if (!canpay) {
                                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Cleared before any request; each outcome path below (SDK
                                // success, failure, cancel, non-200 reply, network error, no
                                // method selected) sets it back to true.
                                canpay = false;
                                if (WxPayCheck.isChecked()) {
                                    showLoading();
                                    // Code 1 is used on the WeChat branch and 2 on the Alipay
                                    // branch. The fifth argument is ordercode on both branches.
                                    OrderUtils.Pay(1, OrderUtils.getmoney(cost), id, title, ordercode, new MyStringCallback(getActivity(), true) {
                                        @Override
                                        public void onloadonSuccess(Response<String> response) {
                                            // The reply is parsed into PayWxPojo, and on "200" its
                                            // signed fields are passed unchanged to
                                            // OrderUtils.wxpay, which reports the result through
                                            // the IPayCallback.
                                            PayWxPojo payWxPojo = JSON.parseObject(response.body(), PayWxPojo.class);
                                            if (payWxPojo.getCode().equals("200")) {
                                                OrderUtils.wxpay(getActivity(), payWxPojo.getRes().getTimestamp(), payWxPojo.getRes().getSign(), payWxPojo.getRes().getPrepayid(),
                                                        payWxPojo.getRes().getPartnerid(), payWxPojo.getRes().getAppid(), payWxPojo.getRes().getNoncestr(), payWxPojo.getRes().getPackageX(), new IPayCallback() {
                                                            @Override
                                                            public void success() {
                                                                dismissLoading();
                                                                // On success the result is set, payOk is recorded,
                                                                // the success screen is opened with the order extras
                                                                // (title passed through getNotNullString), and this
                                                                // screen closes.
                                                                setResult(RESULT_OK);
                                                                canpay = true;
                                                                payOk = true;
                                                                Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                                                setResult(RESULT_OK);
                                                                Intent intent = new Intent(getContext(), OrderPaySurcessActivity.class);
                                                                intent.putExtra("titleName", MyTextUtils.getNotNullString(title));
                                                                intent.putExtra("orderclass", orderclass);
                                                                intent.putExtra("id", id);
                                                                intent.putExtra("shopId", shopId);
                                                                intent.putExtra("orderCost", cost);
                                                                intent.putExtra("num",num);
                                                                startActivity(intent);
                                                                finish();
                                                            }

                                                            @Override
                                                            public void failed(int i, String s) {
                                                                // The failure toast appends the SDK's error code and
                                                                // message to the text.
                                                                Toast.makeText(getContext(), "支付失败" + i + s, Toast.LENGTH_SHORT).show();
                                                                dismissLoading();
                                                                canpay = true;
                                                            }

                                                            @Override
                                                            public void cancel() {
                                                                Toast.makeText(getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                                                                dismissLoading();
                                                                canpay = true;
                                                            }
                                                        });
                                            } else {
                                                Toast.makeText(getActivity(), "" + payWxPojo.getMsg(), Toast.LENGTH_SHORT).show();
                                                dismissLoading();
                                                canpay = true;
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            try {
                                                dismissLoading();
                                                canpay = true;
                                                // An HTTP 500 reply shows the server-error string;
                                                // any other error code shows the network-error
                                                // string.
                                                if (response.code() == 500){
                                                    Toast.makeText(getContext(), ""+ getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                                }else {
                                                    Toast.makeText(getContext(), ""+ getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Runs after both success and error, so the loading
                                            // dialog is closed again whichever path ran.
                                            super.onFinish();
                                            try {
                                                dismissLoading();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }, getContext());
                                } else if (ZfbPayCheck.isChecked()) {
                                    showLoading();
                                    OrderUtils.Pay(2, OrderUtils.getmoney(cost), id, title, ordercode, new MyStringCallback(getActivity(), true) {
                                        @Override
                                        public void onloadonSuccess(Response<String> response) {
                                            // The Alipay reply needs only its sign field, which
                                            // OrderUtils.alipay takes together with the same kind
                                            // of result callback as the WeChat branch.
                                            PayAliPojo aliPojo = JSON.parseObject(response.body(), PayAliPojo.class);
                                            if (aliPojo.getCode().equals("200")) {
                                                OrderUtils.alipay(getActivity(), aliPojo.getRes().getSign(), new IPayCallback() {
                                                    @Override
                                                    public void success() {
                                                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                                        dismissLoading();
                                                        setResult(RESULT_OK);
                                                        canpay = true;
                                                        payOk = true;
                                                        Intent intent = new Intent(getContext(), OrderPaySurcessActivity.class);
                                                        intent.putExtra("id", id);
                                                        intent.putExtra("orderclass", orderclass);
                                                        intent.putExtra("titleName", MyTextUtils.getNotNullString(title));
                                                        intent.putExtra("shopId", shopId);
                                                        intent.putExtra("orderCost", cost);
                                                        intent.putExtra("num", num);
                                                        startActivity(intent);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void failed(int i, String s) {
                                                        Toast.makeText(getContext(), "支付失败" + i + s, Toast.LENGTH_SHORT).show();
                                                        dismissLoading();
                                                        canpay = true;
                                                    }

                                                    @Override
                                                    public void cancel() {
                                                        Toast.makeText(getContext(), "取消支付", Toast.LENGTH_SHORT).show();
                                                        dismissLoading();
                                                        canpay = true;
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(getActivity(), "" + aliPojo.getMsg(), Toast.LENGTH_SHORT).show();
                                                dismissLoading();
                                                canpay = true;
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            try {
                                                canpay = true;
                                                dismissLoading();
                                                if (response.code() == 500){
                                                    Toast.makeText(getContext(), ""+ getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                                }else {
                                                    Toast.makeText(getContext(), ""+ getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            try {
                                                dismissLoading();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }, getContext());
                                } else {
                                    // When neither box is checked no request is sent, so the guard
                                    // is released here.
                                    canpay = true;
                                    dismissLoading();
                                }
                            }
                        }
                    });
                    // countdown: ticks once per second, then reports the timeout
                    if (timethread == null) {
                        // Only one countdown thread is started; the null check blocks a second
                        // one.
                        timethread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Each pass posts a tick with the current value, then decrements
                                // and sleeps one second. Starting at 3, it posts three ticks, then
                                // stops at 0. It also stops early when islive goes false. An
                                // interrupt only prints the trace and the loop goes on.
                                while (islive && havetime > 0) {
                                    handler.sendEmptyMessage(1001);
                                    havetime--;
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The timeout message is sent however the loop ended, including
                                // after onDestroy.
                                handler.sendEmptyMessage(1002);
                            }
                        };
                        timethread.start();
                    }
                } else {
                    Toast.makeText(getContext(), "" + timePojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    super.onError(response);
                    dismissLoading();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    dismissLoading();
                } catch (Exception e) {
                }
            }
        });
    }

    // 1001: countdown tick, 1002: payment time expired
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1001) {
                    // A tick that arrives after the counter reached 0 leaves the last text in
                    // place.
                    if (havetime > 0) {
                        time_tv.setText("剩余支付时间：" + OrderUtils.gettime(havetime));
                    }
                } else if (msg.what == 1002) {
                    // On timeout the button is styled as disabled. Its listener is replaced, so
                    // any later click only toasts "timed out". Clearing timethread lets a later
                    // successful time query start a new countdown.
                    time_tv.setText("剩余支付时间：" + OrderUtils.gettime(havetime));
                    tvSubmit.setClickable(false);
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.seeend_noclick_radius));
                    tvSubmit.setClickable(false);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getContext(), "已超时", Toast.LENGTH_SHORT).show();
                        }
                    });
                    timethread = null;
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop within one sleep and blocks new submits; the loop's final
        // timeout message still goes to the Handler.
        islive = false;
        canpay = false;
        timethread = null;
        payOk = false;
    }

    @Override
    public String getActivityName() {
        return "支付页面";
    }
}
