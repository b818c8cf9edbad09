/*
 * Screen that binds a phone number to an account identified by the intent extras "key" and
 * "openid". getEncode requests a verification code. On a "200" reply it starts a 60-second
 * countdown thread that decrements time once a second and sends message 1001 to the handler, which
 * relabels the code button. toBindPhone posts the code, the phone and openid, the last under the
 * parameter name held in key, and hands the response to the shared LoginUtils login callback. The
 * islive flag is cleared in onDestroy and stops the countdown loop.
 */
package com.prilatro.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.YzmPojo;
import com.prilatro.utils.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定qq/微信页面
 */

public class LoginByEnCodeActivity extends BaseActivity {

    View tvSumit;
    TextView getencode_btn;
    EditText phone_et, encode_et;
    /**
     * Seconds left before another code may be requested, where 0 means no countdown. The countdown
     * thread writes it, and the handler and getEncode read it on the UI thread.
     */
    int time = 0;
    /**
     * key names which kind of id openid is. toBindPhone uses it as the request parameter name and
     * to label the analytics sign-in.
     */
    String key, openid;
    /**
     * islive keeps the countdown loop running while the screen exists.
     */
    boolean islive;
    /**
     * Non-null while a countdown runs, so a second successful request cannot start another thread.
     */
    Thread timeThread;

    /**
     * 倒计时
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent once per second after time is decremented. The button shows the seconds
                // left while time is above 0, for example 59 after the first tick, and shows the
                // retry label once time reaches 0.
                case 1001:
                    try {
                        if (time > 0) {
                            getencode_btn.setText(time + "秒");
                        } else {
                            getencode_btn.setText("重新获取验证码");
                        }

                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_en_code);
        // Views must be bound before intoLisener attaches listeners to them. intoDate reads the
        // extras and resets the countdown state.
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoDate() {
        key = getIntent().getStringExtra("key");
        openid = getIntent().getStringExtra("openid");
        islive = true;
        timeThread = null;
    }

    private void intoView() {
        phone_et = (EditText) findViewById(R.id.phone_et);
        encode_et = (EditText) findViewById(R.id.encode_et);
        tvSumit = findViewById(R.id.tv_Submit);

        getencode_btn = (TextView) findViewById(R.id.getencode_btn);
    }

    private void intoLisener() {
        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter arrives as a down and an up event. The down half is consumed,
                // so the action runs once, either on the up half or on the IME send action when
                // there is no key event.
                if (event != null && KeyEvent.ACTION_DOWN == event.getAction()) {
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.ACTION_UP == event.getAction())) {
                    // From the phone field, Enter requests a code and moves the keyboard to the
                    // code field. From the code field, it hides the keyboard and submits.
                    if (v.getId() == phone_et.getId()) {
                        getencode_btn.performClick();
                        CommonUtils.openSoftKeyboard(encode_et);
                    } else if (v.getId() == encode_et.getId()) {
                        CommonUtils.hideKeyboard(getActivity());
                        tvSumit.performClick();
                    }
                }
                // Returning true for every event keeps the default editor handling from also
                // running.
                return true;
            }
        };
        phone_et.setOnEditorActionListener(listener);
        encode_et.setSingleLine(true);
        // The single-line send action makes the code field's keyboard show a send key, and that
        // key reaches the listener above.
        encode_et.setImeOptions(EditorInfo.IME_ACTION_SEND);
        encode_et.setOnEditorActionListener(listener);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        onBackPressed();
                        break;
                    case R.id.tv_Submit:
                        toBindPhone();
                        break;
                    case R.id.getencode_btn:
                        getEncode();
                        break;
                }
            }
        };
        tvSumit.setOnClickListener(click);
        getencode_btn.setOnClickListener(click);
        findViewById(R.id.iv_back).setOnClickListener(click);
    }

    @Override
    public String getActivityName() {
        return "绑定qq/微信页面";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 获取验证码
     */
    private void getEncode() {
        // Checks run in order: empty phone, invalid phone format, then a running countdown. The
        // first failure shows a toast and no request is sent.
        if (MyTextUtils.isEmpty(phone_et.getText().toString())) {
            Toast.makeText(getContext(), "请先输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BeanUtils.isChinaPhoneLegal(phone_et.getText().toString())) {
            Toast.makeText(getContext(), "请检查输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (time > 0) {
            Toast.makeText(this, "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone_et.getText() + "");
        params.put("type", "101");
        params.put("typecode", "2");
        showLoading();
        OkGo.<String>post(API.appgetvalidatecode2).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                YzmPojo pojo = JSON.parseObject(response.body(), YzmPojo.class);
                // Only a "200" code starts the countdown. Any other code shows the server's msg,
                // or a fallback error text when msg is missing.
                if ("200".equals(pojo.getCode())) {
                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    // If a countdown thread is still running, no new one starts and the current
                    // count continues.
                    if (timeThread == null) {
                        time = 60;
                        timeThread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Each pass sleeps one second, decrements time and notifies the
                                // handler. Starting from 60, this sends 60 messages, and the last
                                // one carries time 0. The loop also ends when islive turns false,
                                // after finishing its current pass.
                                while (islive) {
                                    if (time > 0) {
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        time--;
                                        handler.sendEmptyMessage(1001);
                                    } else {
                                        break;
                                    }
                                }
                                // Resetting time and clearing timeThread on exit lets the next
                                // successful request start a fresh countdown, even when the loop
                                // ended early through islive.
                                time = 0;
                                timeThread = null;
                            }
                        };
                        timeThread.start();
                    }
                } else {
                    Toast.makeText(getContext(), MyTextUtils.getNotNullString(pojo.getMsg(),"其他错误"), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                // An HTTP 500 is shown as a server error, and every other failure as a network
                // error.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void toBindPhone() {
        // Same order as getEncode (empty phone, then phone format), plus a required code. No
        // countdown check is made here.
        if (MyTextUtils.isEmpty(phone_et.getText().toString())) {
            Toast.makeText(this, "请先输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BeanUtils.isChinaPhoneLegal(phone_et.getText().toString())) {
            Toast.makeText(this, "请检查输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(encode_et.getText().toString())) {
            Toast.makeText(this, "请先输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("code", encode_et.getText() + "");
        params.put("phone", phone_et.getText() + "");
        // The id is sent under the parameter name held in key, such as "qqnumber" or "wxnumber" as
        // tested below. A missing openid is replaced by a non-null string.
        params.put(key, MyTextUtils.getNotNullString(openid) + "");
        OkGo.<String>post(API.appupdateuserinfo).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                LoginPojo pojo = JSON.parseObject(response.body(), LoginPojo.class);
                if ("200".equals(pojo.getCode())) {
                    // On a "200" code the sign-in is recorded for analytics, labeled by key:
                    // qqnumber, wxnumber, or any other value.
                    MobclickAgent.onProfileSignIn("qqnumber".equals(key) ? "qq登录" : "wxnumber".equals(key) ? "微信登录" : "其他方式登录", pojo.getRes().getId());
                }
                // The shared LoginUtils callback receives every success response, including
                // non-"200" ones. onError and onFinish below forward to it the same way.
                LoginUtils.getPublicLoginCallBack(getActivity(), true, false).onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.getPublicLoginCallBack(getActivity(), true, false).onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoginUtils.getPublicLoginCallBack(getActivity(), true, false).onFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 1001 is passed on to this screen's caller, and the
        // screen closes.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing islive lets the countdown thread leave its loop after its current sleep.
        islive = false;
    }

}
