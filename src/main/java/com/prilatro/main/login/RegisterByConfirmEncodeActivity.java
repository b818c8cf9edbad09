/*
 * Second step of code login: it takes the phone number from the "phone" extra, asks the server to
 * send an SMS code, and logs in once the code input is complete. onStart calls resetPhone, which
 * reads the number and triggers the first getEncode. A successful request starts a background
 * countdown thread that lowers time once a second and posts message 1001 to handler, which redraws
 * the resend button on the main thread. The volatile fields islive, time and timeThread are shared
 * between that thread and the UI. The login response is passed to the shared callback from
 * LoginUtils.
 */
package com.prilatro.main.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.VerifyEditText;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.YzmPojo;
import com.prilatro.utils.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/*
 * 验证码登录注册第二步，验证码认证
 * */
public class RegisterByConfirmEncodeActivity extends BaseActivity {
    /**
     * Code entry widget; its input-complete listener, not the submit button, sends the login
     * request.
     */
    VerifyEditText encode_et;
    View tvSumit;
    TextView getencode_btn;
    TextView sendphone_tv;
    /**
     * Phone number from the launching intent; while it is empty resetPhone still has work to do,
     * and once set, later onStart calls skip it.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_by_confirm_encode);
        intoView();
        intoDate();
        intoLisener();
    }

    @Override
    public String getActivityName() {
        return "验证码登录页面";
    }


    private void intoView() {
        encode_et = findViewById(R.id.encode_et);
        tvSumit = findViewById(R.id.tv_sumit);
        getencode_btn = findViewById(R.id.getencode_btn);
        sendphone_tv = findViewById(R.id.sendphone_tv);
    }

    /**
     * islive is cleared in onDestroy to end the countdown loop; time holds the seconds left before
     * a new code may be requested, with 0 meaning allowed. Both are volatile because the countdown
     * thread writes them while the UI thread reads them.
     */
    volatile boolean islive;
    volatile int time;

    /**
     * Starting with time at 0 lets the first onStart request a code at once.
     */
    private void intoDate() {
        islive = true;
        time = 0;
    }


    private void intoLisener() {
        View.OnClickListener lisenter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.getencode_btn) {
                    getEncode();
                } else if (id == R.id.tv_sumit) {
                    if (MyTextUtils.isEmpty(encode_et.getText().toString())) {
                        Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    }
                } else if (id == R.id.back) {
                    onBackPressed();
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(lisenter);
        tvSumit.setOnClickListener(lisenter);
        getencode_btn.setOnClickListener(lisenter);

        // Fires when the VerifyEditText reports the full code and passes that text straight to
        // toLoginByEncode.
        encode_et.setOnVerifyInputCompleteListener(new VerifyEditText.OnVerifyInputCompleteListener() {
            @Override
            public void onCompleteInput(String input) {
                toLoginByEncode(input);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, but resetPhone does nothing once phone is
        // set, so coming back from another screen does not resend a code.
        resetPhone();
        if (encode_et != null) {
            CommonUtils.openSoftKeyboard(encode_et);
        }
    }

    private void resetPhone() {
        if (MyTextUtils.isEmpty(phone)) {
            phone = getIntent().getStringExtra("phone");
            // A missing or empty extra closes the screen, since both requests need the number.
            if (MyTextUtils.isEmpty(phone)) {
                Toast.makeText(getContext(), "请重新输入手机号", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                sendphone_tv.setText("验证码已发送至" + phone);
                // time is 0 on the first start, so a code is requested automatically.
                if (time <= 0) {
                    getEncode();
                }
            }
        }
    }

    /**
     * Countdown thread; while it is non-null, a second successful request does not start another
     * thread.
     */
    volatile Thread timeThread;

    private void getEncode() {
        // While a countdown runs, for example with time at 42, the user gets a toast naming 42
        // seconds and no request is sent.
        if (time > 0) {
            Toast.makeText(this, "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + phone);
        map.put("type", "101");
        map.put("typecode", "3");
        showLoading();
        OkGo.<String>post(API.appgetvalidatecode2).tag(this)
                .params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                YzmPojo yzmPojo = JSON.parseObject(response.body(), YzmPojo.class);
                // Only code "200" counts as sent. Success shows the server message and, if no
                // countdown is active, greys the button and starts a 60-second countdown.
                if (yzmPojo.getCode().equals("200")) {
                    Toast.makeText(getContext(), MyTextUtils.getNotNullString(yzmPojo.getMsg()), Toast.LENGTH_SHORT).show();
                    if (timeThread == null) {
                        getencode_btn.setTextColor(Color.parseColor("#C0C1C5"));
                        time = 60;
                        timeThread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Each pass sleeps about one second, decrements time and posts
                                // 1001, so the button reads 59, 58 and so on down to 0, when the
                                // handler restores the resend label. The loop also ends early once
                                // islive is false.
                                while (islive && time > 0) {
                                    try {
                                        sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    time--;
                                    handler.sendEmptyMessage(1001);
                                }
                                // Resetting both fields lets the next getEncode call go through
                                // and start a fresh thread.
                                time = 0;
                                timeThread = null;
                            }
                        };

                        timeThread.start();
                    }
                } else {
                    Toast.makeText(getContext(), MyTextUtils.getNotNullString(yzmPojo.getMsg(), "其他错误"), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so it handles the countdown's
     * messages there and can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                try {
                    // While time is above 0 the label shows the remaining seconds; at 0 it
                    // switches back to the resend text in blue.
                    if (time > 0) {
                        getencode_btn.setText(time + "秒");
                    } else {
                        getencode_btn.setText("重新获取验证码");
                        getencode_btn.setTextColor(Color.parseColor("#4593FC"));
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    /*
     * 验证码认证
     * */
    private void toLoginByEncode(String encode) {
        // Posts the phone number and the entered code to the code-login endpoint.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + phone);
        map.put("code", encode);
        OkGo.<String>post(API.appcodelogin).tag(this)
                .params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                LoginPojo loginPojo = JSON.parseObject(response.body(), LoginPojo.class);
                // On code "200" the user id from the result is reported to Umeng analytics as a
                // sign-in; the response then goes to the shared login callback whatever its code.
                if ("200".equals(loginPojo.getCode())) {
                    MobclickAgent.onProfileSignIn("验证码登录", loginPojo.getRes().getId());
                }
                LoginUtils.getPublicLoginCallBack(getActivity(), true, false).onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.getPublicLoginCallBack(getActivity(), true, false).onError(response);
            }

            @Override
            public void onFinish() {
                // Any exception from the shared finish handling is swallowed.
                try {
                    super.onFinish();
                    LoginUtils.getPublicLoginCallBack(getActivity(), true, false).onFinish();
                } catch (Exception e) {
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request 1001 is passed to the caller before closing, which lets
        // RegisterBySendEncodeActivity close too through its 2001 handler.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown loop sees this on its next check, after its current sleep ends.
        islive = false;
    }
}
