/*
 * Lets a signed-in user reset the account password using an SMS code sent to the stored phone.
 * onCreate reads the saved user from Hawk and shows its phone, and getYzm asks the server to send
 * a code. When the send succeeds, getYzm starts a 60-second countdown thread that reports each
 * tick to the main-thread handler. The submit click runs the validator, whose success callback
 * checks the password rules before modofy posts the code, phone and hashed password. The
 * createTime returned by the code request is sent back with the reset, and on success the stored
 * user, token and OkGo common headers are rewritten.
 */
package com.prilatro.main.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.RegisterPojo;
import com.prilatro.pojo.YzmPojo;
import com.prilatro.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页面
 */
public class ModifyPwd extends BaseActivity {
    LinearLayout linBack;
    @NotEmpty
    TextView etPhone;
    @NotEmpty
    EditText etyz;
    TextView tvYzm;
    @NotEmpty
    EditText etpw;
    @NotEmpty
    EditText etpw2;
    TextView tvSumit;

    /**
     * Cleared in onDestroy so the countdown loop stops once the screen is gone.
     */
    boolean islive;
    /**
     * Raised for 500 ms after each accepted tap on the code button, so taps arriving within that
     * window are ignored.
     */
    boolean isgetcode;
    /**
     * Non-null while a countdown runs; the send-code success callback starts a new thread only
     * when this is null.
     */
    Thread timeThread;
    /**
     * Seconds left before another code may be requested, 0 meaning no wait. The countdown thread
     * writes it, and getYzm and the handler read it.
     */
    int time = 0;
    /**
     * Timestamp from the send-code response, echoed as createtime in the reset request; it stays
     * null until a code has been sent successfully.
     */
    String createTime;

    /**
     * Runs on the main thread, so the countdown thread posts message 1001 here instead of touching
     * tvYzm itself. It shows the remaining seconds, such as "59秒", and restores the button label
     * once time reaches 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    try {
                        if (time > 0) {
                            tvYzm.setText(time + "秒");
                        } else {
                            tvYzm.setText("获取验证码");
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
        setContentView(R.layout.sd_modifypwd);
        ButterKnife.bind(this);
        // Without a stored login there is no phone to reset. The screen therefore opens login and
        // closes, returning before the flags below are set.
        LoginPojo.ResBean loginBean = Hawk.get("usr");
        if (loginBean == null) {
            Toast.makeText(ModifyPwd.this, "未登录!", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
            return;
        }
        try {
            // The phone is shown behind a label prefix. getYzm and modofy strip that exact prefix,
            // so the three strings must stay identical.
            etPhone.setText("当前手机号: " + loginBean.getPhone());
        } catch (Exception e) {
        }

        islive = true;
        isgetcode = false;
        timeThread = null;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvSumit:
                // Runs the @NotEmpty checks, and a pass continues in onValidationSucceeded.
                validator.validate();
                break;
            case R.id.tvYzm:
                getYzm();
                break;
        }
    }

    @Override
    public String getActivityName() {
        return "修改密码页面";
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        // The lookaheads reject all-digit and all-letter input, then 6 to 12 letters or digits are
        // required. For example, "abc123" passes, "123456" and "abcdef" fail, and "ab12" is too
        // short.
        String pattern_pwd = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";  //密码6-12位数字字母组合
        if (!etpw.getText().toString().matches(pattern_pwd)) {
            Toast.makeText(getContext(), "请输入6-12位数字和字母的组合", Toast.LENGTH_SHORT).show();
            dismissLoading();
        } else if (!etpw.getText().toString().equals(etpw2.getText().toString())) {
            Toast.makeText(getContext(), "两次输入密码不同", Toast.LENGTH_SHORT).show();
            dismissLoading();
        } else if (etPhone.getText().toString().isEmpty() || etpw2.getText().toString().isEmpty() || etpw.getText().toString().isEmpty() || etyz.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), "请核对信息是否已全部输入", Toast.LENGTH_SHORT).show();
            dismissLoading();
        } else {
            modofy();
        }
    }

    void modofy() {
        showLoading();
        final Map<String, String> params = new HashMap<>();
        params.put("code", "" + etyz.getText().toString());
        params.put("createtime", createTime);
        params.put("phone", "" + etPhone.getText().toString().replace("当前手机号: ", ""));
        // type 101 and typecode 2 match the values getYzm sends for the code request.
        params.put("type", "101");
        // Only the MD5 hash of the new password is sent, and the same hash is what gets stored
        // locally on success.
        params.put("userpassword", MyTextUtils.getMD5String("" + etpw.getText()));
        params.put("typecode", "2");
        OkGo
                .<String>post(API.apiRetPWD)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();
                        RegisterPojo registerPojo = JSON.parseObject(response.body(), RegisterPojo.class);
                        // On code "200" the local session is rewritten: the stored user gets the
                        // phone and hashed password, and the returned token replaces the saved
                        // one. uid and token also become OkGo common headers, so later requests
                        // carry the new token.
                        if (registerPojo.getCode().equals("200")) {
                            LoginPojo.ResBean loginBean = Hawk.get("usr");
                            loginBean.setUsername(params.get("phone"));
                            loginBean.setPhone(params.get("phone"));
                            loginBean.setUserpassword(params.get("userpassword"));
                            Hawk.put("usr", loginBean);
                            Hawk.put("token", registerPojo.getToken());
                            HttpHeaders header = new HttpHeaders();
                            header.put("uid", loginBean.getId());
                            header.put("token", registerPojo.getToken());
                            OkGo.getInstance().addCommonHeaders(header);
                            Toast.makeText(getContext(), registerPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), registerPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // A 500 status shows the server-error text, and every other failure is
                        // reported as a network error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    void getYzm() {
        if (isgetcode) {
            return;
        }
        isgetcode = true;
        // Clears the tap guard after 500 ms, whatever happens to the request.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isgetcode = false;
            }
        }, 500);
        // A running countdown blocks a new request, and the toast tells the user how many seconds
        // remain.
        if (time != 0) {
            Toast.makeText(getContext(), "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            dismissLoading();
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + etPhone.getText().toString().replace("当前手机号: ", ""));
        map.put("type", "101");
        map.put("typecode", "2");
        OkGo
                .<String>post(API.apiSmsCheckCodePublicSend)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        YzmPojo yzmPojo = JSON.parseObject(response.body(), YzmPojo.class);
                        if (yzmPojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), yzmPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                            // Kept so modofy can echo it as createtime.
                            createTime = yzmPojo.getRes().getCreatetime();
                            //开始倒计时
                            if (timeThread == null) {
                                time = 60;
                                timeThread = new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        // Ticks once a second. Starting from 60, the button shows
                                        // "59秒" after the first second and the label returns after
                                        // the 60th tick; islive turning false ends the loop early.
                                        while (islive && time > 0) {
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            time--;
                                            handler.sendEmptyMessage(1001);
                                        }
                                        // Resetting both lets the next getYzm pass the time check
                                        // and start a fresh countdown.
                                        time = 0;
                                        timeThread = null;
                                    }
                                };
                                timeThread.start();
                            }
                        } else {
                            Toast.makeText(getContext(), yzmPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown loop sees this at its next check, which may come up to one second later,
        // after the current sleep.
        islive = false;
    }
}
