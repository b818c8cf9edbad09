/*
 * First step of setting a student-mode password: it collects an entry and hands it to
 * StudentModePasswordConfirmationActivity under request code 1001. When the confirmation returns
 * RESULT_OK or RESULT_CANCELED, this page closes too, and it passes RESULT_OK on to its own caller
 * only when the confirmation succeeded.
 */
package com.prilatro.main.studentModePack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.myview.MNPasswordEditText;

/**
 * 校园模式设置密码页面
 */
public class StudentModeSettingPasswordActivity extends BaseActivity {
    MNPasswordEditText mPswEditText;
    View linBack;
    TextView title_tv;
    TextView message_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_student_mode);
        intoView();
        intoDate();
        intoLisener();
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
    }

    private void intoDate() {
        title_tv.setText("设置密码");
        message_tv.setText("请设置4位数密码");
    }

    private void intoLisener() {
        // Each report with switchStatus true opens a new confirmation page, carrying the current
        // text as the "pw" extra.
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean switchStatus) {
                if (switchStatus) {
                    Intent intent = new Intent(getContext(), StudentModePasswordConfirmationActivity.class);
                    intent.putExtra("pw", text);
                    startActivityForResult(intent,1001);
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentModeSettingPasswordActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED also arrives when the confirmation finishes without setting a result,
        // for example with no password or no login, so this page closes in those cases as well.
        // Other result codes leave it open.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_CANCELED) {
                StudentModeSettingPasswordActivity.this.onBackPressed();
            }else if(resultCode == Activity.RESULT_OK){
                // The result must be set before leaving so that the caller sees RESULT_OK.
                StudentModeSettingPasswordActivity.this.setResult(Activity.RESULT_OK);
                StudentModeSettingPasswordActivity.this.onBackPressed();
            }

        }
    }

    @Override
    public void onBackPressed() {
        CommonUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        CommonUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    public String getActivityName() {
        return "校园模式设置密码页面";
    }
}
