/*
 * Lets a logged-in user replace the student-mode password after verifying an SMS code sent to the
 * phone of the user cached under the Hawk key "usr". onCreate binds the views, builds the styled
 * prompt that shows the masked phone, and attaches the listeners. Tapping tvYzm calls getYzm,
 * which posts to the code endpoint and, on a "200" reply, starts a 60-second countdown thread.
 * That thread and the main thread share time, timeThread and islive, and handler turns each tick
 * into a label update on the main thread. Submitting validates both fields, then intoNet posts the
 * new password with the code and, on success, writes it into the cached user and finishes with
 * RESULT_OK.
 */
package com.prilatro.main.studentModePack;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.YzmPojo;
import com.prilatro.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 校园模式重置密码界面
 */
public class ResetStudentModePassWordActivity extends BaseActivity {
    LinearLayout linBack;
    TextView title_tv;
    TextView message_tv;
    EditText etyz;
    TextView tvYzm;
    EditText etpw;
    EditText etpw2;
    TextView tvSumit;
    /**
     * Set for 500 ms after each tap on tvYzm, so rapid taps send at most one request in that
     * window.
     */
    boolean isgetcode;
    String createTime;
    String phone;
    /**
     * Seconds left before another code may be requested, where 0 means a request is allowed; the
     * countdown thread writes it and the main thread reads it.
     */
    int time = 0;
    //判断是否存活
    boolean islive;
    /**
     * Non-null while a countdown runs; the thread clears it itself when its loop ends.
     */
    Thread timeThread;
    /**
     * Created on the main thread, so message 1001 from the countdown thread is handled there:
     * tvYzm shows the remaining seconds, or the request label once time reaches 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                try {
                    if (time > 0) {
                        tvYzm.setText(time + "秒");
                    } else {
                        tvYzm.setText("获取验证码");
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_student_mode_pass_word);
        // Views must be bound first because intoDate writes to message_tv. The early return in
        // intoDate for a missing user only leaves that method, so the listeners are still
        // attached.
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        title_tv = findViewById(R.id.title_tv);
        message_tv = findViewById(R.id.message_tv);
        etyz = findViewById(R.id.etyz);
        tvYzm = findViewById(R.id.tvYzm);
        etpw = findViewById(R.id.etpw);
        etpw2 = findViewById(R.id.etpw2);
        tvSumit = findViewById(R.id.tvSumit);
    }

    private void intoDate() {
        isgetcode = false;
        timeThread = null;
        islive = true;
        LoginPojo.ResBean usr = Hawk.get("usr");
        // Without a cached user there is no phone to verify, so the page starts login and closes.
        if (usr == null) {
            Toast.makeText(this, "未登录!", Toast.LENGTH_SHORT).show();
             LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
            return;
        }
        phone = usr.getPhone();
        /**修改最上面提示信息里面的电话号码的字体样式**/
        String phonestring = "（+86  " + MyTextUtils.getPassWordPhone(phone) + "）";
        SpannableString s = new SpannableString("为保护您的账号安全，需要对现在绑定的手机号码进行短信验证" + phonestring);
        try {
            // Offset 28 is the length of the fixed prefix text, so the first span covers the
            // prefix and the second covers exactly the bracketed masked phone. If either span
            // cannot be set, the whole text gets the first style instead.
            s.setSpan(new TextAppearanceSpan(getContext(), R.style.reset_student_mode_password_message_1), 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
            s.setSpan(new TextAppearanceSpan(getContext(), R.style.reset_student_mode_password_message_2), 28, 28 + phonestring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
        } catch (Exception ex) {
            s.setSpan(new TextAppearanceSpan(getContext(), R.style.reset_student_mode_password_message_1), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textview的样式
        }
        message_tv.setText(s, TextView.BufferType.SPANNABLE);
    }

    private void intoLisener() {
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getYzm();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvSumit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks stop at the first failure, in this order: code present, password
                // present, both entries exactly four characters, then both entries equal. Example:
                // "1234" and "1243" pass the length check and fail the match.
                if (MyTextUtils.isEmpty(etyz.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(etpw.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etpw.getText().toString().length() != 4 || etpw2.getText().toString().length() != 4) {
                    Toast.makeText(getActivity(), "请输入四位数字密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!etpw.getText().toString().equals(etpw2.getText().toString())) {
                    Toast.makeText(getActivity(), "俩次输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                intoNet(etpw.getText().toString());
            }
        });
    }

    /**
     * Requests a verification SMS for phone unless a countdown is still running.
     */
    void getYzm() {
        if (isgetcode) {
            return;
        }
        isgetcode = true;
        // The flag resets on its own after 500 ms, whether or not the request has finished, so it
        // only filters double taps.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isgetcode = false;
            }
        }, 500);
        // Example: 42 seconds into a countdown, time is 18, and the tap only shows a toast naming
        // 18 seconds.
        if (time != 0) {
            Toast.makeText(getContext(), "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            dismissLoading();
            return;
        }
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "101");
        map.put("typecode", "5");
        PostRequest postRequest = OkGo.post(API.appgetvalidatecode2).tag(this);
        postRequest.params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                YzmPojo resPojo = JSON.parseObject(response.body(), YzmPojo.class);
                if (resPojo.getCode().equals("200")) {
                    Toast.makeText(getContext(), "" + resPojo.getMsg(), Toast.LENGTH_SHORT).show();
                    createTime = resPojo.getRes().getCreatetime();
                    // A new thread starts only when none is running. time is set to 60 before it
                    // starts, so a tap in between cannot request another code.
                    if (timeThread == null) {
                        time = 60;
                        timeThread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Trace: time starts at 60, and each pass sleeps one second,
                                // decrements time and notifies handler, so after 60 passes time is
                                // 0 and the label returns to the request text. Clearing islive in
                                // onDestroy ends the loop after the current sleep.
                                while (islive && time > 0) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    time--;
                                    handler.sendEmptyMessage(1001);
                                }
                                // Resetting both fields lets the next successful request start a
                                // fresh thread, even when the loop ended early.
                                time = 0;
                                timeThread = null;
                            }
                        };
                        timeThread.start();
                    }
                } else {
                    Toast.makeText(getContext(), "" + resPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                // Status 500 gets the server-error text; every other failure gets the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Submits the new password together with the typed SMS code, sending the cached phone as
     * username.
     */
    void intoNet(final String pw) {
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("schoolpwd", pw);
        map.put("code", etyz.getText().toString());
        map.put("username", phone);
        PostRequest postRequest = OkGo.post(API.editAppSchoolEnvPwd).tag(this);
        postRequest.params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                AboutsReportPojo resPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if ("200".equals(resPojo.getCode())) {
                    // Updating the cached user keeps the locally stored student-mode password
                    // equal to the one the server accepted.
                    LoginPojo.ResBean usr = Hawk.get("usr");
                    if (usr != null) {
                        usr.setSchoolpwd(pw);
                        Hawk.put("usr", usr);
                    }
                    Toast.makeText(getContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller that the reset succeeded before the page closes.
                    ResetStudentModePassWordActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(getContext(), "" + resPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any exception while showing the toast is swallowed, so dismissLoading still
                // runs.
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
                dismissLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        CommonUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        CommonUtils.hideKeyboard(this);
        // Ends the countdown loop, which tests islive once per second.
        islive = false;
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "校园模式重置密码页面";
    }
}
