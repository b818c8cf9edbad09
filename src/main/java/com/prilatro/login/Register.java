/*
 * Implements the registration screen. tvYzm requests an SMS code after a 500 ms tap guard and
 * phone checks. On success, the server's createtime is kept in retime and a 60-second countdown
 * thread starts, posting to handler to refresh the button text. tvSumit calls register, which
 * posts the code, phone, MD5 password and retime. On "200", login reuses the already-hashed
 * password to set up the session the same way Login does. It then opens
 * NewUserSignFinishActivity1, sets RESULT_OK and finishes. onDestroy clears islive, which stops
 * the countdown loop.
 */
package com.prilatro.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.Main;
import com.prilatro.main.movementPack.View.Activity.MovementSettingActivity;
import com.prilatro.main.newUserPack.NewUserSignFinishActivity1;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.RegisterPojo;
import com.prilatro.pojo.YzmPojo;
import com.prilatro.push.ExampleUtil;

import java.util.HashMap;
import java.util.Map;

public class Register extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etyz)
    EditText etyz;
    /**
     * tvYzm both requests a code and shows the countdown; etpw holds the password that register
     * hashes.
     */
    @BindView(R.id.tvYzm)
    TextView tvYzm;@BindView(R.id.etpw)
    EditText etpw;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    @BindView(R.id.tvback)
    TextView tvback;

    @Override
    public String getActivityName() {
        return "注册页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_register);
        ButterKnife.bind(this);
        // Resets the countdown state for a fresh screen. islive keeps the countdown loop alive
        // until onDestroy clears it.
        islive = true;
        timeThread = null;
        isgetcode = false;
    }

    /**
     * Called directly from tvSumit, so the fields are sent as typed. createtime is the value saved
     * from the last successful code request.
     */
    void register() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("code", "" + etyz.getText().toString());
        params.put("phone", "" + etPhone.getText().toString());
        params.put("userpassword", MyTextUtils.getMD5String("" + etpw.getText()));
        params.put("createtime", retime);
        OkGo.<String>post(API.apiRegister)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        RegisterPojo pojo = JSON.parseObject(response.body(), RegisterPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // Passes the phone and the already-hashed password from params, so
                            // login sends them without hashing again. The loading view stays up
                            // until login's callback dismisses it.
                            login("" + params.get("phone"), "" + params.get("userpassword"));
                        } else {
                            Toast.makeText(getContext(), MyTextUtils.getNotNullString(pojo.getMsg(), "其他错误"), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A tap guard that is true for 500 ms after each tvYzm press.
     */
    boolean isgetcode;

    /**
     * The guard flag is set before the phone checks. A rejected tap still blocks the next 500 ms:
     * a second tap 300 ms later returns at once.
     */
    void getYzm() {
        if (isgetcode)
            return;
        isgetcode = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isgetcode = false;
            }
        }, 500);

        if (etPhone.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-empty number that fails isChinaPhoneLegal is rejected before any request is sent.
        if (!etPhone.getText().toString().isEmpty() && !BeanUtils.isChinaPhoneLegal(etPhone.getText().toString())) {
            Toast.makeText(this, "请检查手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // While a countdown is running, no new code is requested. With 42 seconds left, the toast
        // asks the user to wait 42 seconds.
        if (time > 0) {
            Toast.makeText(this, "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", "" + etPhone.getText());
        params.put("typecode", "1");
        showLoading();
        OkGo.<String>post(API.apiSmsCheckCodePublicSend)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        YzmPojo pojo = JSON.parseObject(response.body(), YzmPojo.class);
                        if (pojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), MyTextUtils.getNotNullString(pojo.getMsg()), Toast.LENGTH_SHORT).show();
                            // The server's createtime is saved here and sent later by register as
                            // createtime.
                            retime = pojo.getRes().getCreatetime();
                            //startTime
                            if (timeThread == null) {
                                // Starting from 60, each round sleeps one second, decrements time
                                // and posts message 1001. After 60 rounds time is 0, and the
                                // button text returns to its prompt.
                                time = 60;
                                timeThread = new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        // When onDestroy sets islive to false, the loop ends after
                                        // the current sleep. time is then forced to 0 and the
                                        // thread clears its own reference.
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
                            Toast.makeText(getContext(), MyTextUtils.getNotNullString(pojo.getMsg(), "其他错误"), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();

    }

    /**
     * The field initializer runs on the main thread, so this Handler delivers the countdown
     * thread's messages on the UI thread. For message 1001 it shows, for example, "59秒", or the
     * prompt once time reaches 0. Any exception from setText is swallowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                try {
                    if (time > 0)
                        tvYzm.setText(time + "秒");
                    else
                        tvYzm.setText("获取验证码");
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Seconds left in the countdown. 0 means no countdown is running and allows a new request.
     */
    int time = 0;
    /**
     * The running countdown thread, or null when none is running.
     */
    Thread timeThread;

    /**
     * Cleared in onDestroy to stop the countdown loop.
     */
    boolean islive;

    /**
     * tvSumit registers, tvYzm requests a code, and tvback closes the screen.
     */
    @OnClick({R.id.tvSumit, R.id.tvYzm, R.id.tvback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSumit:
                register();
                break;
            case R.id.tvYzm:
                getYzm();
                break;

            case R.id.tvback:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        islive = false;
    }

    /**
     * Repeats Login's session setup: stores the user and token in Hawk, adds uid and token as OkGo
     * common headers, and defaults the three settings to true when empty. The password argument is
     * expected to be an MD5 hash already.
     */
    void login(String name, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", name);
        params.put("userpassword", password);
        OkGo.<String>post(API.apiOauthLogin)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        LoginPojo pojo = JSON.parseObject(response.body(), LoginPojo.class);
                        if (pojo.getCode().equals("500")) {
                            Toast.makeText(Register.this, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        } else if (pojo.getCode().equals("200")) {
                            LoginPojo.ResBean res = pojo.getRes();
                            Hawk.put("usr", res);
                            Hawk.put("token", pojo.getToken());
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("uid", res.getId());
                            headers.put("token", pojo.getToken());
                            Hawk.put("username", pojo.getRes().getNickname());
                            OkGo.getInstance().addCommonHeaders(headers);
                            if (MyTextUtils.isEmpty(pojo.getRes().getKeepbright())) {
                                Hawk.put(MovementSettingActivity.longLight, true);
                            } else {
                                Hawk.put(MovementSettingActivity.longLight, "1".equals(pojo.getRes().getKeepbright()));
                            }
                            if (MyTextUtils.isEmpty(pojo.getRes().getVoicebroadcast())) {
                                Hawk.put(MovementSettingActivity.stepVoice, true);
                            } else {
                                Hawk.put(MovementSettingActivity.stepVoice, "1".equals(pojo.getRes().getVoicebroadcast()));
                            }

                            if (MyTextUtils.isEmpty(pojo.getRes().getAutostop())) {
                                Hawk.put(MovementSettingActivity.autoStop, true);
                            } else {
                                Hawk.put(MovementSettingActivity.autoStop, "1".equals(pojo.getRes().getAutostop()));
                            }

                            Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
                            // The alias uses name, which is the phone number register passed in.
                            ExampleUtil.addAlise(Register.this, name);
                            // Opens the new-user screen, then sets RESULT_OK so the Login that
                            // started this with request code 1001 also closes. It flags Main
                            // through setOnstarttofirst before finishing.
                            Intent intent=new Intent(Register.this, NewUserSignFinishActivity1.class);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            Main.setOnstarttofirst(true);
                            dismissLoading();
                            finish();
                        } else {
                            dismissLoading();
                            Toast.makeText(Register.this, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Holds createtime from the last successful code request and is sent with register.
     */
    String retime = "";
}
