/*
 * Collects an application form and posts it to the API.getappsocietyapply endpoint. The form takes
 * a name, an 11-character phone number, a gender picked from a bottom menu, and a birth date
 * picked on a date picker shown inside another bottom menu. onCreate binds the views, reads the
 * target id from the launching intent and sets listeners, then prepares the picker and the date
 * menu's labels and opens the keyboard on the name field. intoNet checks the fields in order and
 * stops at the first gap with a toast; a reply code of "200" sets RESULT_OK and closes the screen.
 */
package com.prilatro.main.societyPack;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocietyReportActivity extends BaseActivity {
    View linBack;
    EditText input_name_et;
    View sex_select_btn;
    View age_select_btn;
    EditText input_phone_et;
    TextView sex_tv;
    TextView age_tv;
    View tvSublimt;


    /**
     * Date picker layout inflated once in onCreate and reused as the date menu's custom view every
     * time that menu opens.
     */
    View customView3;
    /**
     * Birth date in yyyy-MM-dd form, chosen on the picker and shown in age_tv once confirmed. It
     * starts empty and is first set when the picker is initialised.
     */
    String bri = "";
    /**
     * Stays null until onCreate fills it on the main thread. The date tap handler returns early
     * while it is null, so the date menu cannot open before the picker is set up.
     */
    List<String> list3 = null;
    TextView message_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_report);
        // intoVew must run first, because intoDate writes to message_tv and intoLisener sets
        // listeners on the bound views.
        intoVew();
        intoDate();
        intoLisener();

        customView3 = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_date, null, false);
        final DatePicker datePicker = customView3.findViewById(R.id.date_pick);
        // Called from onCreate on the main thread, runOnUiThread runs this block at once, so bri
        // and list3 are set before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String date2 = "2000-06-15";
                String[] brStrings = date2.split("-");
                // Rebuilding from the split parts leaves bri equal to the default string, so
                // confirming without touching the picker fills in that default.
                bri = brStrings[0] + "-" + brStrings[1] + "-" + brStrings[2];
                // DatePicker months are zero-based, so the parsed month is lowered by one; a month
                // part of 6 is passed as 5.
                datePicker.init(Integer.parseInt(brStrings[0]),
                        Integer.parseInt(brStrings[1]) - 1,
                        Integer.parseInt(brStrings[2]),
                        new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Converts back to a one-based month and pads month and day to two
                                // digits: monthOfYear 2 with day 7 gives the parts 03 and 07.
                                bri = year + "-" + (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                            }
                        });
                // Caps the choice at the current moment; an exception here is swallowed, and the
                // picker keeps working without the cap.
                try {
                    datePicker.setMaxDate(System.currentTimeMillis());
                } catch (Exception e) {
                }
                // Labels for the date menu: index 0 confirms and copies bri into age_tv, and any
                // other index leaves age_tv as it was.
                list3 = new ArrayList<>();
                list3.add("确定");
                list3.add("取消");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler is created on the main thread, so the keyboard opens on the
                        // name field there 100 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EmoticonsKeyboardUtils.openSoftKeyboard(input_name_et);
                            }
                        }, 100);
                    }
                });
            }
        });
    }

    private void intoVew() {
        message_tv = findViewById(R.id.message_tv);
        linBack = findViewById(R.id.linBack);
        input_name_et = findViewById(R.id.input_name_et);
        sex_select_btn = findViewById(R.id.sex_select_btn);
        input_phone_et = findViewById(R.id.input_phone_et);

        sex_tv = findViewById(R.id.sex_tv);
        age_tv = findViewById(R.id.age_tv);
        age_select_btn = findViewById(R.id.age_select_btn);
        tvSublimt = findViewById(R.id.tvSublimt);
    }

    String id;

    private void intoDate() {
        // With no id extra this is null, and intoNet then sends the four-letter text null, because
        // it adds the value to an empty string.
        id = getIntent().getStringExtra("id");

        message_tv.setText("1.我们不会泄露您在此处填写的任何信息\n" +
                "2.您提交的信息将发送至该协会\n" +
                "3.协会通过后将第一时间联系您");
    }


    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shared by both text fields: any editor action hides the keyboard and returns true, so
        // the action counts as handled.
        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils.hideKeyboard(getActivity());
                return true;
            }
        };
        input_name_et.setOnEditorActionListener(onEditorActionListener);
        input_phone_et.setOnEditorActionListener(onEditorActionListener);
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoNet();
            }
        });
        // The chosen label is written into sex_tv, and intoNet later sends that text as gender; an
        // exception while showing the menu is swallowed.
        sex_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CommonUtils.hideKeyboard(getActivity());
                    BottomMenu.show(getActivity(), new String[]{"男", "女"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            sex_tv.setText(text);
                            CommonUtils.hideKeyboard(getActivity());
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        age_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list3 == null) {
                        return;
                    }
                    CommonUtils.hideKeyboard(getActivity());
                    // Only index 0 copies the current bri into age_tv; turning the picker changes
                    // bri but not age_tv until the user confirms.
                    BottomMenu.show(getActivity(), list3, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                age_tv.setText(bri);
                            }
                        }
                    }, false).setCustomView(customView3);
                    CommonUtils.hideKeyboard(getActivity());
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * 提交申请
     */
    void intoNet() {
        // The checks run in a fixed order and stop at the first failure, so if both name and phone
        // are empty, only the name toast appears.
        if (MyTextUtils.isEmpty(input_name_et.getText().toString())) {
            Toast.makeText(SocietyReportActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;

        }
        if (MyTextUtils.isEmpty(input_phone_et.getText().toString())) {
            Toast.makeText(SocietyReportActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, not the characters: a 10- or 12-character entry is rejected
        // and any 11-character entry passes.
        if (input_phone_et.getText().length() != 11) {
            Toast.makeText(SocietyReportActivity.this, "请检查输入的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(sex_tv.getText().toString())) {

            Toast.makeText(SocietyReportActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(age_tv.getText().toString())) {
            Toast.makeText(SocietyReportActivity.this, "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // showLoading is paired with dismissLoading in onFinish, which OkGo calls after success
        // and after error alike.
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The birthday sent is age_tv's text, the date last confirmed in the picker.
        map.put("birthday", "" + age_tv.getText().toString());
        map.put("name", "" + input_name_et.getText().toString());
        map.put("gender", sex_tv.getText().toString());
        map.put("phone", "" + input_phone_et.getText().toString());
        map.put("id", "" + id);
        // Tagged with this activity, so OkGo can cancel the request by that tag.
        OkGo.<String>post(API.getappsocietyapply)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // Only the code string "200" counts as success; RESULT_OK is set before
                        // finish, so the launching screen receives it as the result.
                        AboutsPojo pojo = JSON.parseObject(response.body(), AboutsPojo.class);
                        if (pojo.getCode().equals("200")) {
                            SocietyReportActivity.this.setResult(RESULT_OK);
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            SocietyReportActivity.this.finish();
                        } else {
                            // Any other code shows the server's message and keeps the form open
                            // for another try.
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // After the base handling, status 500 shows the server-error text and
                        // every other status the network-error text; an exception while showing it
                        // is swallowed.
                        super.onError(response);
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Closes the keyboard whenever the screen stops, including after the finish on success.
        CommonUtils.hideKeyboard(getActivity());
    }

    @Override
    public String getActivityName() {
        return "协会详情信息页面";
    }
}
