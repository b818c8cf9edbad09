/*
 * Lets the user turn campus mode on or off. The title and button labels follow
 * LoginUtils.isStudentMode(), and pressing the button first asks the server whether the account
 * holds any campus identity. If any of the four identity counts is positive, switchMode sends a
 * logged-in user either to set a campus password (when none is stored) or to enter it, both
 * started with request code 1001. Otherwise a dialog offers to go and bind an identity. A
 * logged-out user has the stored user and token cleared and is sent to login, and a RESULT_OK from
 * either child screen is passed back before this screen closes.
 */
package com.prilatro.main.studentModePack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.WelcomeMotionActivity;
import com.prilatro.main.studentModePack.Pojo.StudentBindSearchPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;

import java.util.HashMap;

public class ControlStudentModeActivity extends BaseActivity {
    View linBack;
    TextView title_tv;
    /**
     * The button text changes with the mode, but a click always starts the same identity check,
     * whichever direction the switch goes.
     */
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_student_mode);

        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        title_tv = findViewById(R.id.title_tv);
        tvSubmit = findViewById(R.id.tvSubmit);
    }

    /**
     * Called only from onCreate, so the labels are not refreshed while this screen stays open; a
     * successful switch finishes the screen instead.
     */
    private void intoDate() {
        if (LoginUtils.isStudentMode()){
            title_tv.setText("校园模式已开启");
            tvSubmit.setText("关闭校园模式");
        }else{
            title_tv.setText("校园模式未开启");
            tvSubmit.setText("开启校园模式");
        }
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                haveStudents();
            }
        });
    }


    /**
     * 判断自己是否是学生（不具备各种校园信息无法使用校园模式）
     */
    private void haveStudents() {
        // Each path dismisses this indicator: switchMode, the no-identity dialog branch, a non-200
        // code, and onError.
        showLoading();
        HashMap map = new HashMap();
        OkGo.<String>post(API.getUserIdentityInfo)//
                .tag(this)//
                .params(map)//
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        StudentBindSearchPojo studentBindSearchPojo = JSON.parseObject(response.body(), StudentBindSearchPojo.class);
                        if ("200".equals(studentBindSearchPojo.getCode())) {
                            // Any single positive count is enough; for example, teacheridentity =
                            // 1 with the other three at 0 still leads to switchMode.
                            if (studentBindSearchPojo.getRes().getEdudepart() > 0 || studentBindSearchPojo.getRes().getSchoolleader() > 0 || studentBindSearchPojo.getRes().getStudentidentity() > 0 || studentBindSearchPojo.getRes().getTeacheridentity() > 0) {
                                switchMode();
                            } else {
                                // "去绑定" opens WelcomeMotionActivity and leaves this screen
                                // underneath; "确定" leaves this screen through onBackPressed.
                                SelectDialog.show(getContext(), "无法开启", "只有在首页-校园管理中绑定了任意校园相关用户后才可开启校园模式", "去绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getContext(), WelcomeMotionActivity.class);
                                        startActivity(intent);
                                    }
                                }, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        onBackPressed();
                                    }
                                });
                                dismissLoading();
                            }
                        } else {
                            dismissLoading();
                            Toast.makeText(getContext(), "" + studentBindSearchPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Any exception while building the toast is ignored, so dismissLoading
                        // below still runs.
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * 密码或者设置密码
     */
    private void switchMode() {
        // Hawk.get without a default can return null; the check below treats a null user the same
        // as a missing token.
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        // Logged in means three things: a token key exists, its value is non-empty, and a user
        // object is stored.
        if (Hawk.contains("token") && !(MyTextUtils.isEmpty((String) Hawk.get("token"))) && usr != null) {
            if (MyTextUtils.isEmpty(usr.getSchoolpwd())) {
                //当设置的密码为空时，需要先设置密码
                Intent intent = new Intent(getContext(), StudentModeSettingPasswordActivity.class);
                // Both child screens use request code 1001, and onActivityResult checks only the
                // result code.
                startActivityForResult(intent,1001);
            } else {
                //需要验证密码
                Intent intent = new Intent(getContext(), LoginStudentModeActivity.class);
                startActivityForResult(intent,1001);
            }
        } else {
            // The user and token are cleared before login starts, so later checks treat the
            // account as logged out until login completes.
            Hawk.put("usr", null);
            Hawk.put("token", "");
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            Toast.makeText(getContext(), getResources().getString(R.string.nologin), Toast.LENGTH_SHORT).show();
        }
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed on; a cancelled child leaves this screen open so the user can
        // try again.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String getActivityName() {
        return "校园模式开启/关闭页面";
    }
}
