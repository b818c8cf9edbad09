/*
 * Checks the campus password against the stored user object and toggles campus mode, without any
 * network request. The keyboard opens 200 ms after creation. Once the password field reports a
 * complete entry, intoNet compares it with the schoolpwd held in the Hawk user. On a match, campus
 * mode is closed if it is on or opened if it is off, and RESULT_OK is returned to the caller; on a
 * mismatch, the error text appears and the screen stays open. Missing login data clears the stored
 * user and token and starts login.
 */
package com.prilatro.main.studentModePack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.myview.MNPasswordEditText;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;

public class LoginStudentModeActivity extends BaseActivity {
    MNPasswordEditText mPswEditText;
    View linBack;
    TextView title_tv, message_tv, error_tv, reset_password_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_student_mode);

        intoView();
        intoDate();
        intoLisener();
        // The keyboard is opened by a Runnable posted with a 200 ms delay, rather than directly
        // inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.openSoftKeyboard(mPswEditText); // 书写的第一步，弹出键盘
            }
        }, 200);
    }

    private void intoView() {
        mPswEditText = findViewById(R.id.mPswEditText);
        linBack = findViewById(R.id.linBack);
        title_tv = findViewById(R.id.title_tv);
        message_tv = findViewById(R.id.message_tv);
        error_tv = findViewById(R.id.error_tv);
        reset_password_btn = findViewById(R.id.reset_password_btn);
        // The reset-password link is always shown on this screen, and the error text stays hidden
        // until the first wrong entry.
        reset_password_btn.setVisibility(View.VISIBLE);
        error_tv.setVisibility(View.GONE);

    }

    private void intoDate() {
        title_tv.setText("输入密码");
        message_tv.setText("请输入已设置4位数密码");
        error_tv.setText("密码错误，请重试");
    }

    private void intoLisener() {
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String str, boolean isPasswordComplete) {
                // Partial input is ignored; a check runs each time the field reports a complete
                // password.
                if (isPasswordComplete) {
                    intoNet(str);
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        reset_password_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ResetStudentModePassWordActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Compares by exact string equality with the stored schoolpwd, so "1234" matches only "1234".
     * Success sets RESULT_OK, which ControlStudentModeActivity passes on before it closes.
     */
    void intoNet(String psw) {
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        if (Hawk.contains("token") && !(MyTextUtils.isEmpty((String) Hawk.get("token"))) && usr != null) {
            if (MyTextUtils.isEmpty(usr.getSchoolpwd())) {
                // With no stored password there is nothing to compare, so the screen closes
                // without RESULT_OK and the caller stays open.
                Toast.makeText(getContext(), "无法获取密码，请重试", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                if (psw.equals(usr.getSchoolpwd())) {
                    //密码正确的时候
                    if (LoginUtils.isStudentMode()) {
                        //当校园模式是开的时：需要关闭校园模式
                        LoginUtils.closeStudentMode();
                        CommonUtils.hideKeyboard(this);
                        Toast.makeText(getContext(), "密码核验成功，自动关闭校园模式", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);//通知上个页面已经成功关闭校园模式
                        finish();
                    } else {
                        //当校园模式是关的时：需要开启校园模式
                        if (!LoginUtils.openStudentMode()) {
                            //开启失败
                            Toast.makeText(getContext(), "当前用户信息状态异常，请重新登录后重试", Toast.LENGTH_SHORT).show();
                        } else {
                            CommonUtils.hideKeyboard(this);
                            //开启成功
                            Toast.makeText(getContext(), "密码核验成功，自动开启校园模式", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);//通知上个页面已经成功开启校园模式
                            finish();
                        }
                    }
                } else {
                    // Once shown, the error text is not hidden again by this screen; the field
                    // keeps accepting new complete entries.
                    error_tv.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), "密码错误，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The same logged-out handling as ControlStudentModeActivity: clear the user and
            // token, start login, and show the not-logged-in toast.
            Hawk.put("usr", null);
            Hawk.put("token", "");
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            Toast.makeText(getContext(), getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard that onCreate opened before leaving the screen.
        CommonUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public String getActivityName() {
        return "校园模式登录页面";
    }
}
