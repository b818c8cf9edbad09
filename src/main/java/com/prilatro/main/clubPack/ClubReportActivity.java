/*
 * Collects an application to join a club, namely name, phone, gender and birth date, and posts it
 * with the club id taken from the launching intent. onCreate binds views, reads the id, sets the
 * notice text and wires the listeners. It then builds a date picker view in a runOnUiThread block
 * that also fills list3 and schedules the keyboard for the name field. The gender field opens a
 * two-option bottom menu. The birth-date field opens a confirm/cancel menu holding the picker, and
 * only confirming copies bri into age_tv. intoNet checks fields in order, stops at the first
 * failure with a toast, and on a "200" code sets RESULT_OK and finishes.
 */
package com.prilatro.main.clubPack;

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

/**
 * 报名
 */
public class ClubReportActivity extends BaseActivity {
    View linBack;
    EditText input_name_et;
    View sex_select_btn;
    EditText input_phone_et;
    TextView sex_tv,message_tv;
    TextView age_tv;
    View age_select_btn;
    View tvSublimt;
    /**
     * Birthday chosen on the picker. The picker sets it and it only ever holds the picker's latest
     * date, in yyyy-MM-dd form.
     */
    String bri="";
    /**
     * Stays null until onCreate fills it on the main thread. Until then a tap on the age field does
     * nothing.
     */
    List<String> list3=null;
    /**
     * Inflated once and reused as the custom view each time the date menu opens, so the picker
     * keeps its last date between openings.
     */
    View customView3;
    /**
     * Read from the intent extra "id". If the extra is absent it stays null, and intoNet's ""+id
     * then sends the text "null".
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_report);
        intoVew();
        intoDate();
        intoLisener();

        // Inflated with a null parent so the bottom menu can attach it later.
        customView3 = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_date, null, false);
        DatePicker datePicker = (DatePicker) customView3.findViewById(R.id.date_pick);
        // onCreate already runs on the main thread, so runOnUiThread runs this block immediately,
        // before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Default date. bri gets it up front, so confirming without touching the picker
                // submits this value.
                String s = "2000-06-15";
                String[] split = s.split("-");
                bri = split[0]+"-"+(split[1])+"-"+(split[2]);
               // DatePicker months are zero-based: "06" parses to 6, and minus 1 gives 5, which
               // the picker shows as June.
               datePicker.init(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1, Integer.parseInt(split[2]),  new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        // Pads month and day to two digits: year 1999, monthOfYear 0 and
                        // dayOfMonth 5 give "1999-01-05".
                        bri = (year + "-" + ((monthOfYear + 1)<10?"0":"")+(monthOfYear + 1) + "-" + (dayOfMonth<10?"0":"")+ dayOfMonth);
                    }
                });
                // Caps the picker at today so no future birth date can be picked. If setting the
                // cap throws, the exception is ignored and the picker stays uncapped.
                try {
                    datePicker.setMaxDate(System.currentTimeMillis());
                }catch (Exception e){}
                // Order matters: the age menu treats index 0 as confirm and index 1 as cancel.
                list3=new ArrayList<>();
                list3.add("确定");
                list3.add("取消");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler is created on the main thread, so the keyboard request runs
                        // there 100 ms later rather than at once.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //显示输入法
                                EmoticonsKeyboardUtils.openSoftKeyboard(input_name_et);
                            }
                        }, 100);

                    }
                });
            }
        });
    }



    private void intoVew() {
        message_tv=findViewById(R.id.message_tv);
        linBack=findViewById(R.id.linBack);
        input_name_et=findViewById(R.id.input_name_et);

        sex_select_btn=findViewById(R.id.sex_select_btn);
        input_phone_et=findViewById(R.id.input_phone_et);

        sex_tv=findViewById(R.id.sex_tv);
        age_tv=findViewById(R.id.age_tv);
        age_select_btn=findViewById(R.id.age_select_btn);
        tvSublimt=findViewById(R.id.tvSublimt);

    }

    private void intoDate() {
        // A missing extra leaves id null. See the id field for what is then sent.
        id=getIntent().getStringExtra("id");
        message_tv.setText("1.我们不会泄露您在此处填写的任何信息\n2.您提交的信息将发送至该协会\n3.协会通过后将第一时间联系您");
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // One listener serves both fields. Any IME action hides the keyboard, and returning true
        // consumes the action, so the field's default action does not run.
        TextView.OnEditorActionListener onEditorActionListener=new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击回车, 收起键盘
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
        sex_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CommonUtils.hideKeyboard(getActivity());
                    // The chosen label becomes sex_tv's text and is later sent verbatim as
                    // "gender". Any exception while showing the menu is swallowed, leaving the
                    // field unchanged.
                    BottomMenu.show(getActivity(), new String[]{"男", "女"},new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            sex_tv.setText(text);
                            CommonUtils.hideKeyboard(getActivity());
                        }
                    });
                }catch (Exception e){}
            }
        });
        age_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(list3==null)return;
                    CommonUtils.hideKeyboard(getActivity());

                    // Each tap attaches the same customView3 to a new menu, so the picker resumes
                    // at the last date the user chose.
                    BottomMenu.show(getActivity(), list3, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Only confirm copies bri. Cancel leaves age_tv as it was, but bri
                            // keeps the date picked, so a later confirm uses it without touching
                            // the picker again.
                            if (index==0){
                                age_tv.setText(bri);
                            }
                        }
                    }, false).setCustomView(customView3);

                    CommonUtils.hideKeyboard(getActivity());
                }catch (Exception e){}
            }
        });


    }

    void intoNet(){
        // Checks run in this order and return at the first failure, so only one toast shows per
        // tap.
        if (MyTextUtils.isEmpty(input_name_et.getText().toString())){
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MyTextUtils.isEmpty(input_phone_et.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the length is checked: 10 characters fail and 11 pass, whatever the characters are.
        if (input_phone_et.getText().length()!= 11) {
            Toast.makeText(this, "请检查输入的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(sex_tv.getText().toString())){
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(age_tv.getText().toString())){
            Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }




        // The loading indicator shown here is dismissed in onFinish.
        showLoading();
        Map<String,String> map=new HashMap<>();
        // Sends age_tv's text, the date last confirmed in the picker, in yyyy-MM-dd form.
        map.put("birthday",""+age_tv.getText().toString());
        map.put("name",""+input_name_et.getText().toString());
        map.put("gender",sex_tv.getText().toString());
        map.put("phone",""+input_phone_et.getText().toString());
        map.put("id",""+id);

        // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
        OkGo.<String>post(API.getappclubapply)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The code is compared as the string "200", not as a number.
                        AboutsPojo aboutsPojo = JSON.parseObject(response.body(), AboutsPojo.class);
                        if(aboutsPojo.getCode().equals("200")){
                            // setResult comes before finish so the launching screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(getContext(), ""+aboutsPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // A 500 status shows the server-error text, and any other failure
                            // shows the network-error text. Exceptions raised while showing these
                            // toasts are ignored.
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
                        // Runs after both success and error, so the loading indicator is not left
                        // showing.
                        dismissLoading();

                    }
                });

    }
    @Override
    public String getActivityName() {
        return "俱乐部报名页面";
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the activity stops, so it does not stay open after
        // leaving the screen.
        CommonUtils.hideKeyboard(getActivity());
    }
}
