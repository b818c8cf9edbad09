/*
 * First step of code login: it collects a phone number and, after checking the agreement box,
 * emptiness and BeanUtils.isChinaPhoneLegal, opens RegisterByConfirmEncodeActivity with the number
 * as the "phone" extra. The field is prefilled from the first stored LoginPhonePojo when one
 * exists. The keyboard send action is routed to the same click handler as the submit button, so
 * all checks live in one place. A RESULT_OK under request 2001 from either child screen closes
 * this one with RESULT_OK as well.
 */
package com.prilatro.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.selbetia.utils.AnimeUtils;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.login.Pojo.LoginPhonePojo;

/*
 * 验证码登录注册第一步
 * */
public class RegisterBySendEncodeActivity extends BaseActivity {
    EditText phone_et;
    View tvSumit;
    /**
     * Agreement checkbox; submission is refused until it is checked.
     */
    CheckBox need_under_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_by_send_encode);
        intoView();
        intoLisener();

        try {
            // Takes the first saved phone record; with an empty table get(0) throws, the exception
            // is swallowed, and the field stays empty.
            LoginPhonePojo loginPhonePojo = BaseApplication.getmDaoSession().getLoginPhonePojoDao().queryBuilder().list().get(0);
            phone_et.setText(loginPhonePojo.getPhone());
        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        return "验证码登录获取验证码页面";
    }


    private void intoView() {
        phone_et = findViewById(R.id.phone_et);
        tvSumit = findViewById(R.id.tv_sumit);
        need_under_check = findViewById(R.id.need_under_check);
    }


    private void intoLisener() {
        View.OnClickListener lisenter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                // The user-agreement and privacy links open the /home/h5 route with a page address
                // and a title.
                if (i == R.id.yhxy) {
                    ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", "http://www.sportsapp.example/xieyi.html")
                            .withString("title", "用户协议").withString("moretitle", "")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                } else if (i == R.id.ystk) {
                    ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", "http://www.sportsapp.example/tiaokuan.html")
                            .withString("title", "隐私条款").withString("moretitle", "")
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                } else if (i == R.id.back) {
                    onBackPressed();
                } else if (i == R.id.rlagree) {
                    // Tapping anywhere on the agreement row toggles the checkbox.
                    need_under_check.setChecked(!need_under_check.isChecked());
                } else if (i == R.id.tv_sumit) {
                    // Checks run in order: agreement, then empty input, then phone format; only
                    // input that passes all three moves on.
                    if (!need_under_check.isChecked()) {
                        AnimeUtils.VibratorAndXMove(need_under_check);
                        Toast.makeText(getContext(), "请先阅读用户协议与隐私条款", Toast.LENGTH_SHORT).show();
                    } else {
                        if (MyTextUtils.isEmpty(phone_et.getText().toString())) {
                            Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                        } else if (!BeanUtils.isChinaPhoneLegal(phone_et.getText().toString())) {
                            Toast.makeText(getContext(), "请检查输入手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getContext(), RegisterByConfirmEncodeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // The confirm screen reads this extra in resetPhone, and request code
                            // 2001 lets onActivityResult react when it finishes.
                            intent.putExtra("phone", phone_et.getText().toString());
                            startActivityForResult(intent, 2001);
                        }
                    }
                } else if (i == R.id.tv_loginbyencode) {
                    // The password-login screen uses the same request code 2001, so its success
                    // also closes this screen.
                    Intent intent = new Intent(getContext(), LoginByPassWrodActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 2001);
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(lisenter);
        findViewById(R.id.rlagree).setOnClickListener(lisenter);
        findViewById(R.id.tv_loginbyencode).setOnClickListener(lisenter);
        findViewById(R.id.yhxy).setOnClickListener(lisenter);
        findViewById(R.id.ystk).setOnClickListener(lisenter);
        tvSumit.setOnClickListener(lisenter);
        // A single line with the send action makes the keyboard's action key report
        // IME_ACTION_SEND.
        phone_et.setSingleLine(true);
        phone_et.setImeOptions(EditorInfo.IME_ACTION_SEND);
        phone_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any key-up event also counts, not only the send action; the keyboard is hidden
                // and the submit click runs. Returning true consumes every action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (null != event && KeyEvent.ACTION_UP == event.getAction())) {
                    CommonUtils.hideKeyboard(getActivity());
                    tvSumit.performClick();
                }
                return true;
            }
        });
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters give the submit button the blue background and any other
                // length gives gray; this only changes the look, since clicks are checked in the
                // handler.
                if (s.length() == 11) {
                    tvSumit.setBackgroundResource(R.drawable.btn_noclick_light_blue3);
                } else {
                    tvSumit.setBackgroundResource(R.drawable.btn_noclicklight_gray2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The keyboard opens only when no number was prefilled.
        if (phone_et != null && MyTextUtils.isEmpty(phone_et.getText().toString())) {
            CommonUtils.openSoftKeyboard(phone_et);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success from either child screen is passed up to the caller and this screen closes.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
