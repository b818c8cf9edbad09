/*
 * Links a student to the current user by name and ID card number. The submit button checks that
 * both fields are filled, shows a loading dialog and posts them. On a "200" reply it opens the
 * student class page and closes itself; on any other code it shows the server's message. Both the
 * success and the error callbacks dismiss the loading dialog.
 */
package com.prilatro.main.motionPack.Student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.HashMap;
import java.util.Map;

public class StudentRportActivity extends BaseActivity {

    EditText code_input;
    EditText name_input;
    View linBack;
    TextView submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_rport);
        intoView();
        intoLisener();

    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportStudent();
            }
        });
    }

    private void reportStudent() {
        // The name is checked before the ID number, so with both fields empty only the name prompt
        // appears and no request is sent.
        if(MyTextUtils.isEmpty(name_input.getText().toString())){
            Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT).show();
            return;
        }
        if(MyTextUtils.isEmpty(code_input.getText().toString())){
            Toast.makeText(this,"请输入身份证号",Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is shown only after validation passes, so a rejected form never
        // displays it.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("name",name_input.getText().toString());
        // The ID number is sent under the key "sid" exactly as typed, without any trimming or
        // format check here.
        params.put("sid",code_input.getText().toString());
        OkGo.<String>post(API.addappuserstudentrelation)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo bean = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (bean.getCode().equals("200")) {
                            // On success the class page is opened and this form finishes, so going
                            // back from the class page does not return to the form.
                            Intent intent = new Intent(getContext(), StudentClassMainActivity2.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Reached on both branches of a parsed reply, so the dialog closes whether
                        // the server accepted or refused the link.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // HTTP 500 shows the server-error string; any other failed status shows
                        // the network-error string.
                        if(response.code()==500){
                            Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                    }


                });



    }

    private void intoView() {
         code_input = findViewById(R.id.code_input);
         name_input = findViewById(R.id.name_input);
         linBack = findViewById(R.id.ln_back);

         submit = findViewById(R.id.submit);
    }

    @Override
    public String getActivityName() {
        return "学生课堂通过身份证号和姓名识别学生页面";
    }
}
