/*
 * Second step of setting a student-mode password: it receives the first entry as the "pw" extra,
 * asks for it again, and posts it to the server only on a match. The entry widget reports input
 * through onTextChange, and a report with switchStatus true triggers the comparison and, when the
 * entries are equal, intoNet. intoNet needs a non-empty cached token and a cached user. With both,
 * it posts the password, and after a "200" reply and a true result from
 * LoginUtils.openStudentMode(), it stores the password in the cached user and finishes with
 * RESULT_OK. Back navigation finishes with RESULT_CANCELED, which the first step reacts to by
 * closing too.
 */
package com.prilatro.main.studentModePack;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.prilatro.myview.MNPasswordEditText;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 校园模式密码确认页面
 */

public class StudentModePasswordConfirmationActivity extends BaseActivity {
    MNPasswordEditText mPswEditText;
    View linBack;
    TextView title_tv;
    TextView message_tv;
    TextView error_tv;
    String pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_student_mode);
        intoView();
        intoDate();
        intoLisener();
        // Without a first entry there is nothing to compare against, so the page closes; finishing
        // without setResult leaves the default RESULT_CANCELED.
        if (MyTextUtils.isEmpty(pw)) {
            Toast.makeText(getContext(), "请重新输入密码", Toast.LENGTH_SHORT).show();
            finish();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.openSoftKeyboard(mPswEditText);
            }
        }, 200);
    }

    private void intoView() {
        mPswEditText = findViewById(R.id.mPswEditText);
        linBack = findViewById(R.id.linBack);
        title_tv = findViewById(R.id.title_tv);
        message_tv = findViewById(R.id.message_tv);
        error_tv = findViewById(R.id.error_tv);
        // The error line stays hidden until an entry fails to match.
        error_tv.setVisibility(View.GONE);
    }

    private void intoDate() {
        pw = getIntent().getStringExtra("pw");
        title_tv.setText("确认密码");
        message_tv.setText("请设置4位数密码");
    }

    private void intoLisener() {
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean switchStatus) {
                if (switchStatus) {
                    // Example: with a first entry of "1234", typing "1243" shows the error line
                    // and a toast and sends nothing.
                    if (text.equals(pw)) {
                        intoNet(text);
                        error_tv.setVisibility(View.GONE);
                    } else {
                        error_tv.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), "俩次密码不一致", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentModePasswordConfirmationActivity.this.onBackPressed();
            }
        });
    }

    void intoNet(final String pw) {
        final LoginPojo.ResBean usr = Hawk.get("usr");
        // All three conditions must hold; if any fails, the cached user and token are cleared and
        // the login flow starts instead of a request.
        if (Hawk.contains("token") && !MyTextUtils.isEmpty((String) Hawk.get("token")) && usr != null) {
            showLoading();
            final Map<String, String> map = new HashMap<>();
            map.put("schoolpwd", pw);
            map.put("username", usr.getUsername());
            PostRequest postRequest = OkGo.post(API.setAppSchoolEnvPwd).tag(this);
            postRequest.params(map).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    dismissLoading();
                    AboutsReportPojo resPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                    if ("200".equals(resPojo.getCode())) {
                        // Server success alone is not enough: if openStudentMode returns false,
                        // the page stays open with a re-login message and the cached user is not
                        // updated.
                        if (LoginUtils.openStudentMode()) {
                            if (usr != null) {
                                usr.setSchoolpwd(pw);
                                Hawk.put("usr", usr);
                            }
                            Toast.makeText(getContext(), "密码设置完成，自动开启模式", Toast.LENGTH_SHORT).show();
                            StudentModePasswordConfirmationActivity.this.setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(getContext(), "当前用户信息状态异常，请重新登录后重试", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "" + resPojo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Toast failures are swallowed, so dismissLoading still runs after any error
                    // reply.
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
        } else {
            Hawk.put("usr", null);
            Hawk.put("token", "");
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        CommonUtils.hideKeyboard(this);
        // The first step treats RESULT_CANCELED as a signal to close as well.
        this.setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        CommonUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "校园模式设置密码密码确认页面";
    }
}
