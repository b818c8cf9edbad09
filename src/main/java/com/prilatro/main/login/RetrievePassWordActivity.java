/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS verification
 * code, then enters the code and a new password and submits. The keyboard action on each field
 * leads to the next step: the phone field requests a code and moves to the code field, the code
 * field moves to the password field, and the password field submits. A successful code request
 * starts a background countdown that lowers the shared `time` once per second and posts message
 * 1001 to `handler`, which relabels the button. While `time` is above zero, new requests are
 * refused. Submission sends the MD5 of the password and passes the response to the shared login
 * callback.
 */
package com.prilatro.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lzy.okgo.request.PostRequest;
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

public class RetrievePassWordActivity extends BaseActivity {

    EditText phone_et, encode_et, password_et;
    TextView getencode_btn;
    View tvSumit;

    /**
     * Seconds left before another code may be requested; 0 means a request is allowed. The
     * countdown thread writes it, and getEncode and the handler read it.
     */
    int time = 0;
    /**
     * Non-null while a countdown thread is running, so a second success response does not start
     * another one.
     */
    Thread timeThread;
    /**
     * Loop condition for the countdown thread; onDestroy clears it so the loop ends after its
     * current one-second sleep.
     */
    boolean islive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_retrieve_pass_word);

        // Views must be found before intoLisener attaches listeners to them.
        intoView();
        intoDate();
        intoLisener();

    }

    private void intoView() {
        phone_et = findViewById(R.id.phone_et);
        encode_et = findViewById(R.id.encode_et);
        password_et = findViewById(R.id.password_et);
        getencode_btn = findViewById(R.id.getencode_btn);
        tvSumit = findViewById(R.id.tvSumit);
    }

    private void intoDate() {
        islive = true;
        timeThread = null;

    }

    private void intoLisener() {

        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key sends both a down and an up event; consuming the down event
                // makes the chain below run once, on the up event or on an IME action whose event
                // is null.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (v.getId() == phone_et.getId()) {
                    // Goes through the same click path as the button, so the phone checks and the
                    // countdown guard apply here too.
                    getencode_btn.performClick();
                    CommonUtils.openSoftKeyboard(encode_et);
                } else if (v.getId() == encode_et.getId()) {
                    CommonUtils.openSoftKeyboard(password_et);
                } else if (v.getId() == password_et.getId()) {
                    CommonUtils.hideKeyboard(getActivity());
                    tvSumit.performClick();
                }
                return true;
            }
        };

        phone_et.setOnEditorActionListener(onEditorActionListener);
        encode_et.setImeOptions(EditorInfo.IME_ACTION_SEND);
        encode_et.setSingleLine(true);
        encode_et.setOnEditorActionListener(onEditorActionListener);
        password_et.setOnEditorActionListener(onEditorActionListener);


        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes the button's look: 11 characters gives the highlighted background
                // and any other length gives gray. Clicks still work, and the real checks run in
                // toRetrievePassWord.
                tvSumit.setBackgroundResource(s.length() == 11 ? R.drawable.btn_noclick_light_blue3 : R.drawable.btn_noclicklight_gray2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // One listener serves the code button, the back view and the submit view, and chooses the
        // action by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.getencode_btn) {
                    getEncode();
                } else if (id == R.id.back) {
                    onBackPressed();
                } else if (id == R.id.tvSumit) {
                    toRetrievePassWord();

                }
            }
        };
        tvSumit.setOnClickListener(onClickListener);
        getencode_btn.setOnClickListener(onClickListener);


        findViewById(R.id.back).setOnClickListener(onClickListener);

    }

    /**
     * Requires a non-empty, valid phone number and no running countdown, then posts the code
     * request and starts the 60-second countdown when the response code is "200".
     */
    private void getEncode() {
        if (MyTextUtils.isEmpty(phone_et.getText().toString())) {
            Toast.makeText(getContext(), "请先输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BeanUtils.isChinaPhoneLegal(phone_et.getText().toString())) {
            Toast.makeText(this, "请检查输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, with 42 seconds left the toast reads 42 seconds and no request is sent.
        if (time > 0) {

            Toast.makeText(this, "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading();
        Map<String, String> parames = new HashMap<>();

        parames.put("phone", "" + phone_et.getText().toString());
        parames.put("type", "101");
        parames.put("typecode", "3");
        showLoading();
        ((PostRequest) OkGo.post(API.appgetvalidatecode2).tag(this)).params(parames).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                YzmPojo yzmpojo = JSON.parseObject(response.body(), YzmPojo.class);
                if (yzmpojo.getCode().equals("200")) {
                    Toast.makeText(getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    // A countdown that is still running is left as it is rather than restarted.
                    if (timeThread == null) {
                        // count down 60 seconds before a new code may be requested
                        time = 60;
                        timeThread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Each pass sleeps one second, decrements, and posts 1001.
                                // Starting from 60, this gives 60 messages, and the last one
                                // carries 0, so the handler restores the button text. Resetting
                                // `time` and `timeThread` afterwards lets the next successful
                                // request start a fresh countdown.
                                while (islive && time > 0) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    time--;
                                    handler.sendEmptyMessage(1001);
                                }
                                time = 0;
                                timeThread = null;
                            }
                        };
                        timeThread.start();
                    }

                } else {
                    Toast.makeText(getContext(), MyTextUtils.getNotNullString(yzmpojo.getMsg(), "其他错误"), Toast.LENGTH_SHORT).show();
                }
                // Loading is dismissed in both the success and the error branch of a parsed
                // response.
                dismissLoading();

            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                // HTTP 500 shows the server-error string; any other failure shows the
                // network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread. That
     * makes it the place where the countdown thread's ticks become button text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                try {
                    if (time > 0) {
                        getencode_btn.setText(time + "秒");
                    } else {
                        getencode_btn.setText("重新获取验证码");
                    }
                } catch (Exception e) {
                }

            }
        }
    };


    /**
     * Checks that the phone number is present and valid, the code and password are non-empty, and
     * the password meets the format rule. It stops at the first failure with a toast, and
     * otherwise posts the reset request.
     */
    private void toRetrievePassWord() {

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

        if (MyTextUtils.isEmpty(password_et.getText().toString())) {
            Toast.makeText(this, "请先输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Accepts 6 to 12 ASCII letters and digits; the lookaheads reject strings made only of
        // digits or only of letters. "abc123" passes, "123456" and "abcdef" fail a lookahead, and
        // "abc12" is too short.
        if (!password_et.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$")) {
            Toast.makeText(getContext(), "请输入6-12位数字和字母的组合", Toast.LENGTH_SHORT).show();
            return;
        }


        showLoading();
        Map<String, String> parames = new HashMap<>();

        parames.put("code", "" + encode_et.getText().toString());
        parames.put("username", "" + phone_et.getText().toString());
        // The password is sent as its MD5 hash from MyTextUtils, not as typed text.
        parames.put("userpassword", MyTextUtils.getMD5String("" + password_et.getText()));

        parames.put("typecode", "3");
        ((PostRequest) OkGo.post(API.apiRetPWD).tag(this)).params(parames).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {

                LoginPojo myInfo = JSON.parseObject(response.body(), LoginPojo.class);
                // The analytics sign-in is recorded only for code "200", but the shared login
                // callback receives every success response whatever its code.
                if ("200".equals(myInfo.getCode())) {
                    MobclickAgent.onProfileSignIn("找回密码",myInfo.getRes().getId());
                }
                LoginUtils.getPublicLoginCallBack(getActivity(), true,false).onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoginUtils.getPublicLoginCallBack(getActivity(), true,false).onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoginUtils.getPublicLoginCallBack(getActivity(), true,false).onFinish();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity started with request code 1001 returns RESULT_OK, this screen passes
        // RESULT_OK to its own caller and closes.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets a running countdown thread leave its loop.
        islive = false;
    }

    @Override
    public String getActivityName() {
        return "忘记密码登录页面";
    }
}
