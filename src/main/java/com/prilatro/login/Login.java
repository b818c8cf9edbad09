/*
 * Implements the sign-in screen. onCreate prefills the phone from the first saved LoginPhonePojo
 * row. Tapping submit, or pressing the keyboard action key, runs the inherited validator, and on
 * success login posts the phone and the MD5 of the password to apiOauthLogin. A "200" reply stores
 * the user and token in Hawk, installs uid and token as OkGo common headers, maps three settings
 * flags and saves the credentials locally before closing. Register is started for result 1001, and
 * when it returns RESULT_OK, Login passes RESULT_OK on to its caller and closes.
 */
package com.prilatro.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArraySet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.CommonUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.constant.API;
import com.prilatro.constant.RoutePath;
import com.prilatro.login.Pojo.LoginPhonePojo;
import com.prilatro.main.movementPack.View.Activity.MovementSettingActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.push.ExampleUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Login extends BaseActivity {

    @BindView(R.id.etPhone)
    @NotEmpty
    EditText etPhone;
    /**
     * Its text is used as the password: login sends its MD5 hash as userpassword and, on success,
     * stores the plain text in the local LoginPhonePojo row.
     */
    @BindView(R.id.etYzm)
    @NotEmpty
    EditText etYzm;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tvback)
    TextView tvback;

    @Override
    public String getActivityName() {
        return "登录页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_login);
        ButterKnife.bind(this);
        // The inherited set is emptied and then replaced with a new ArraySet, so this screen
        // starts with no entries in it.
        set.clear();
        set = new ArraySet<>();
        // On first launch the table is empty, so get(0) throws IndexOutOfBoundsException and the
        // catch leaves the phone field blank.
        try {
            List<LoginPhonePojo> list = BaseApplication.getmDaoSession().getLoginPhonePojoDao().queryBuilder().list();
            etPhone.setText(list.get(0).getPhone());
        } catch (Exception ignore) {

        }
        intoLisener();

    }

    /**
     * Makes the keyboard action key on the password field submit the form. A hardware Enter key
     * sends both ACTION_DOWN and ACTION_UP, and the DOWN event is consumed without submitting.
     * Only the UP event, or the null event an IME action delivers, reaches performClick, so one
     * key press validates only once.
     */
    private void intoLisener() {

        etYzm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (keyEvent != null) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                }
                try {
                    // performClick goes through the click listener that Login_ViewBinding
                    // attaches, which calls onClick and then validator.validate().
                    tvSumit.performClick();
                } catch (Exception e) {

                }

                return true;
            }
        });


    }

    /**
     * Runs after every validation rule passes. This is the only call site of login in this class.
     */
    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        login();
    }

    /**
     * The code in the response is compared as a string, and "500", "200" and any other value take
     * three separate branches. Each of those branches, and onError, dismisses the loading view
     * that showLoading opened.
     */
    void login() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("username", "" + etPhone.getText());
        params.put("userpassword", MyTextUtils.getMD5String("" + etYzm.getText()));
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<String>post(API.apiOauthLogin)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        LoginPojo pojo = JSON.parseObject(response.body(), LoginPojo.class);
                        if (pojo.getCode().equals("500")) {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        } else if (pojo.getCode().equals("200")) {
                            LoginPojo.ResBean res = pojo.getRes();
                            // Hawk persists the user and token across restarts. The uid and token
                            // headers are added as OkGo common headers, so requests built after
                            // this point carry them.
                            Hawk.put("usr", res);
                            Hawk.put("token", pojo.getToken());
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("uid", res.getId());
                            headers.put("token", pojo.getToken());
                            Hawk.put("username", pojo.getRes().getNickname());
                            OkGo.getInstance().addCommonHeaders(headers);
                            // Each of the three settings defaults to true when the server value is
                            // empty. Otherwise only the string "1" turns it on; for example,
                            // keepbright "0" or "2" stores false.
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

                            // Registers the push alias with the phone number returned by the
                            // server, not the typed text.
                            ExampleUtil.addAlise(Login.this, res.getPhone());
                            // Keeps a single saved account row. If a row exists, its phone and
                            // password are overwritten and written back with insertOrReplace;
                            // otherwise a new row is inserted. onCreate reads row 0 to prefill the
                            // phone.
                            List<LoginPhonePojo> list = BaseApplication.getmDaoSession().getLoginPhonePojoDao().queryBuilder().list();
                            if (list != null && list.size() > 0) {
                                list.get(0).setPhone(etPhone.getText().toString());
                                list.get(0).setPassword(etYzm.getText().toString());
                                BaseApplication.getmDaoSession().getLoginPhonePojoDao().insertOrReplace(list.get(0));
                            } else {
                                LoginPhonePojo pojo1 = new LoginPhonePojo();
                                pojo1.setPhone(etPhone.getText().toString());
                                pojo1.setPassword(etYzm.getText().toString());
                                BaseApplication.getmDaoSession().getLoginPhonePojoDao().insertOrReplace(pojo1);
                            }
                            finish();

                            dismissLoading();
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    }

                    // HTTP 500 shows the server-error string, and any other failure code shows the
                    // network-error string. Both paths dismiss the loading view.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        dismissLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Posts the phone with verifyToken and verifyData to the SMS-send endpoint. The result of
     * json2map is not kept, but if it throws, the catch also skips the success toast. Otherwise
     * the toast appears only when the body contains "httpCode".
     */
    void getYzm(String verifyToken, String verifyData) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", "" + etPhone.getText());
        params.put("verifyToken", verifyToken);
        params.put("verifyData", verifyData);
        OkGo.<String>post(API.apiSmsCheckCodePublicSend)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            CommonUtil.json2map(response.body());
                            if (response.body().contains("httpCode")) {
                                lightToast("验证码发送成功");
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * The validator is inherited. Its result arrives through onValidationSucceeded rather than
     * being returned here.
     */
    @OnClick(R.id.tvSumit)
    public void onClick(View view) {
        if (view.getId() == R.id.tvSumit) {
            validator.validate();
        }
    }

    /**
     * Register opens with request code 1001, which onActivityResult checks. Forget-password goes
     * through ARouter with SINGLE_TOP, so an instance already on top is reused. Back just closes
     * the screen.
     */
    @OnClick({R.id.tvRegister, R.id.tv_forget, R.id.tvback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRegister:
                startActivityForResult(new Intent(this, Register.class), 1001);
                break;
            case R.id.tv_forget:
                ARouter.getInstance().build(RoutePath.reset).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            case R.id.tvback:
                finish();
                break;
        }
    }

    /**
     * When Register reports RESULT_OK after its own automatic login, Login forwards RESULT_OK to
     * whoever started it and closes as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            setResult(RESULT_OK);
            finish();
        }
    }
}
