/*
 * Password login screen. onCreate binds the views, attaches listeners, then prefills the phone
 * field from the first stored login-phone record in the DAO session. Submitting requires the
 * agreement checkbox to be checked, a non-empty and valid phone, and a non-empty password. login
 * then posts the phone and the password's MD5 string and passes the response to the shared
 * LoginUtils login callback, recording an analytics sign-in on a "200" code. The reset-password
 * screen is started for result 2001, and a successful result from it finishes this screen with
 * RESULT_OK.
 */
package com.prilatro.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.AnimeUtils;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */

public class LoginByPassWrodActivity extends BaseActivity {
    CheckBox need_under_check;
    View tvSumit;
    EditText phone_et, password_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_pass_wrod);
        // intoView must run first, because intoLisener and intoDate use the bound fields.
        intoView();
        intoLisener();
        intoDate();
    }

    private void intoView() {
        phone_et = (EditText) findViewById(R.id.phone_et);
        need_under_check = (CheckBox) findViewById(R.id.need_under_check);
        password_et = (EditText) findViewById(R.id.password_et);
        tvSumit = findViewById(R.id.tv_Submit);
    }

    /**
     * Any failure here, such as an empty result list making get(0) throw, leaves the phone field
     * empty. Otherwise the field shows the phone from the first record the query returns.
     */
    private void intoDate() {
        try {
            phone_et.setText(BaseApplication.getmDaoSession().getLoginPhonePojoDao().queryBuilder().list().get(0).getPhone());
        } catch (Exception e) {

        }
    }

    private void intoLisener() {

        /**
         * 点击事件
         */
        View.OnClickListener click = new View.OnClickListener() {
            // Shared across cases. Only the reset-password case assigns it.
            Intent intent;

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_back:
                        onBackPressed();
                        break;
                    case R.id.reset_password_btn:
                        intent = new Intent(getContext(), RetrievePassWordActivity.class);
                        // With SINGLE_TOP and CLEAR_TOP, an existing reset screen in the task is
                        // reused and the screens above it are dropped, instead of a new one being
                        // stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 2001);
                        break;
                    case R.id.ll_check_btn:
                        // Tapping the whole row toggles the checkbox, not just the box itself.
                        need_under_check.setChecked(!need_under_check.isChecked());
                        break;

                    // Both legal pages open the same "/home/h5" route with type 1 and an empty
                    // moretitle. They differ only in url and title.
                    case R.id.ystk://隐私政策
                        ARouter.getInstance().build("/home/h5")
                                .withInt("type", 1)
                                .withString("url", "http://www.sportsapp.example/tiaokuan.html")
                                .withString("title", "隐私条款")
                                .withString("moretitle", "")
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                        break;
                    case R.id.yhxy://用户协议
                        ARouter.getInstance().build("/home/h5")
                                .withInt("type", 1)
                                .withString("url", "http://www.sportsapp.example/xieyi.html")
                                .withString("title", "用户协议")
                                .withString("moretitle", "")
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                        break;
                    case R.id.tv_Submit:
                        // Checks run in order and stop at the first failure. The agreement check
                        // comes first, and on failure it also runs AnimeUtils.VibratorAndXMove on
                        // the checkbox before the toast.
                        if (!need_under_check.isChecked()) {
                            AnimeUtils.VibratorAndXMove(need_under_check);
                            Toast.makeText(getContext(), "请先阅读用户协议与隐私政策", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (MyTextUtils.isEmpty(phone_et.getText().toString())) {
                            Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!BeanUtils.isChinaPhoneLegal(phone_et.getText().toString())) {
                            Toast.makeText(getContext(), "请检查输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (MyTextUtils.isEmpty(password_et.getText().toString())) {
                            Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        login();
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        tvSumit.setOnClickListener(click);
        findViewById(R.id.reset_password_btn).setOnClickListener(click);
        findViewById(R.id.ll_check_btn).setOnClickListener(click);
        findViewById(R.id.ystk).setOnClickListener(click);
        findViewById(R.id.yhxy).setOnClickListener(click);

        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The down half of a key event is consumed. Unlike the code screen, any other
                // action advances, including one with no key event: the phone field moves the
                // keyboard to the password field, and the password field submits.
                if (event != null && KeyEvent.ACTION_DOWN == event.getAction()) {
                    return true;
                } else {
                    if (v.getId() == phone_et.getId()) {
                        CommonUtils.openSoftKeyboard(password_et);
                    } else if (v.getId() == password_et.getId()) {
                        tvSumit.performClick();
                    }
                }
                return true;
            }
        };
        phone_et.setOnEditorActionListener(listener);
        password_et.setOnEditorActionListener(listener);


        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters switches the button to btn_noclick_light_blue3, and any
                // other length, for example 10 or 12, to btn_noclicklight_gray2. The button stays
                // clickable either way, and the submit checks decide.
                tvSumit.setBackgroundResource(s.length() == 11 ? R.drawable.btn_noclick_light_blue3 : R.drawable.btn_noclicklight_gray2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public String getActivityName() {
        return "密码登录页面";
    }

    /**
     * 登录
     */
    void login() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("username", phone_et.getText() + "");
        // The password is sent as the string that MyTextUtils.getMD5String returns, not as typed.
        // username carries the phone text.
        params.put("userpassword", MyTextUtils.getMD5String(password_et.getText() + ""));
        OkGo.<String>post(API.apiOauthLogin)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        LoginPojo pojo = JSON.parseObject(response.body(), LoginPojo.class);
                        // Analytics records a sign-in only on a "200" code. The shared callback
                        // receives every success response, and onError and onFinish forward to it
                        // the same way.
                        if ("200".equals(pojo.getCode())) {
                            MobclickAgent.onProfileSignIn("密码登录", pojo.getRes().getId());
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
                        super.onFinish();
                        LoginUtils.getPublicLoginCallBack(getActivity(), true, false).onFinish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the reset-password screen (request 2001) is passed on to this
        // screen's caller, and the screen closes.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
