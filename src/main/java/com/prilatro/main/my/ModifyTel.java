/*
 * Walks the user through a two-step phone change, with step as the state shared by phone(),
 * onClick and submit. Each step first asks apiSmsCheckCodePublicSend for a code sent to phone(); a
 * success stores createTime and starts the 60-second countdown in tick. Submitting then posts the
 * phone, the code and createTime to that step's endpoint. After step 1 succeeds, the screen resets
 * its code state and moves to step 2; after step 2 succeeds, the stored user takes the new number
 * and the screen closes.
 */
package com.prilatro.main.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.RegisterPojo;
import com.prilatro.pojo.YzmPojo;
import com.prilatro.utils.LoginUtils;
import com.selbetia.utils.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号页面. Step 1 checks a code sent to the current phone (appedituserphonestep1), step 2 a code sent to the
 * new phone (appedituserphonestep2), which then becomes the user's phone.
 */
@Route(path = "/sd_login/modifytel")
public class ModifyTel extends BaseActivity implements View.OnClickListener {
    TextView etPhone, tvYzm, tvSumit;
    EditText etNewPhone, etyz;

    /**
     * Stays 1 until the step-1 submit succeeds, then 2 for the rest of the screen.
     */
    int step = 1;
    /**
     * Seconds left before another code may be requested; 0 means one may be asked for now.
     */
    int time = 0;
    /**
     * createtime from the send-code answer; null until a code has been sent in the current step,
     * and set back to null when the step changes.
     */
    String createTime;
    /**
     * Runs the countdown on the main thread; both the step change and onDestroy clear it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_modifytel);
        LoginPojo.ResBean loginBean = Hawk.get("usr");
        // The return is needed: without a stored user the views would never be set up and phone()
        // would have no user to read.
        if (loginBean == null) {
            Toast.makeText(ModifyTel.this, "未登录!", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
            return;
        }
        etPhone = findViewById(R.id.etPhone);
        etNewPhone = findViewById(R.id.etNewPhone);
        etyz = findViewById(R.id.etyz);
        tvYzm = findViewById(R.id.tvYzm);
        tvSumit = findViewById(R.id.tvSumit);
        etPhone.setText("当前手机号: " + loginBean.getPhone());
        findViewById(R.id.linBack).setOnClickListener(this);
        tvYzm.setOnClickListener(this);
        tvSumit.setOnClickListener(this);
    }

    /** The phone the code goes to: the current one in step 1, the new one in step 2. */
    String phone() {
        // Step 1 reads the stored user on every call rather than keeping a copy in a field.
        return step == 1 ? ((LoginPojo.ResBean) Hawk.get("usr")).getPhone() : etNewPhone.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvYzm:
                getYzm();
                break;
            case R.id.tvSumit:
                // In step 1 the phone comes from the stored user, so only step 2 checks the
                // length; a null createTime means no code was sent in this step yet.
                if (step == 2 && phone().length() != 11) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (MyTextUtils.isEmpty(etyz.getText().toString()) || createTime == null) {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
                break;
        }
    }

    void submit() {
        showLoading();
        final Map<String, String> params = new HashMap<>();
        // params is final and the callback reads the phone back from it, so the stored number is
        // the one that was submitted, even if the field was edited in the meantime.
        params.put("phone", phone());
        params.put("code", etyz.getText().toString());
        params.put("createtime", createTime);
        OkGo.<String>post(step == 1 ? API.appedituserphonestep1 : API.appedituserphonestep2)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading(); // before a finish, after which the callback no longer closes it
                        RegisterPojo pojo = JSON.parseObject(response.body(), RegisterPojo.class);
                        Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        // Any code other than "200" leaves the step and every field unchanged; the
                        // server's message has already been shown.
                        if (!"200".equals(pojo.getCode())) return;
                        if (step == 1) {
                            // The current phone is confirmed: the next code goes to the new phone.
                            step = 2;
                            // The countdown is stopped and time reset so the new phone can ask for
                            // a code at once; clearing createTime stops a step-1 code from being
                            // submitted in step 2.
                            handler.removeCallbacksAndMessages(null);
                            time = 0;
                            createTime = null;
                            etyz.setText("");
                            tvYzm.setText("获取验证码");
                            etNewPhone.setVisibility(View.VISIBLE);
                        } else {
                            // Both username and phone take the new number so later reads of usr
                            // see it.
                            LoginPojo.ResBean loginBean = Hawk.get("usr");
                            loginBean.setUsername(params.get("phone"));
                            loginBean.setPhone(params.get("phone"));
                            Hawk.put("usr", loginBean);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showError(response);
                    }
                });
    }

    void getYzm() {
        // With 42 seconds left the toast shows 请在42秒后重新获取验证码.
        if (time != 0) {
            Toast.makeText(getContext(), "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, not whether the characters are digits.
        if (phone().length() != 11) {
            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone());
        map.put("type", "101");
        // typecode: 1 register, 2 password change, 3 password reset; 4 is the phone change.
        map.put("typecode", "4");
        OkGo.<String>post(API.apiSmsCheckCodePublicSend)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        YzmPojo yzmPojo = JSON.parseObject(response.body(), YzmPojo.class);
                        Toast.makeText(getContext(), yzmPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        if (yzmPojo.getCode().equals("200")) {
                            createTime = yzmPojo.getRes().getCreatetime();
                            // tick shows "60秒" at once and then counts down once a second.
                            time = 60;
                            tick();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showError(response);
                    }
                });
    }

    /** An error answer (the loading view is closed by the callback): HTTP 500 is the server's, others the network's. */
    void showError(Response<String> response) {
        // A 500 shows server_error; any other code shows net_error.
        Toast.makeText(getContext(), getResources().getString(response.code() == 500 ? R.string.server_error
                : R.string.net_error), Toast.LENGTH_SHORT).show();
    }

    /** The 60 s countdown before another code may be asked for. */
    void tick() {
        // With time at 3 the label reads 3秒, then 2秒, then 1秒; at 0 it reads 获取验证码 and no further
        // runnable is posted.
        tvYzm.setText(time > 0 ? time + "秒" : "获取验证码");
        if (time > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    time--;
                    tick();
                }
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending countdown runnable so it cannot touch views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getActivityName() {
        return "修改手机号页面";
    }
}
