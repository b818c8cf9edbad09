/*
 * Lets a teacher create a punch (check-in) task: the screen collects a title, requirement text,
 * start and end times, a frequency, classes, a type and a numeric target, then posts them to the
 * punch-task endpoint. onCreate fills the view fields, then creates the manager, which 300 ms
 * later attaches the time, type, frequency and class pickers to their rows; after that it
 * registers the watchers and click handlers. Submit checks the fields in a fixed order, asks for
 * confirmation, and intoNet builds the request, reading the frequency and class ids from the
 * manager. The type label decides the target field: "户外跑步" takes a decimal distance in kilometres,
 * any other type an integer count.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.ClassDialog;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Manger.TeacherWorkBySignManger;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TeacherNewWorkBySignActivity extends BaseActivity {

    LinearLayout linback;

    EditText inputmessage_ed;//内容
    EditText inputtitle_ed;//标题
    TextView text_num_tv;//字符限制

    RelativeLayout opentime_btn;
    RelativeLayout endtime_btn;

    TextView opentime_tv;
    TextView endtime_tv;

    RelativeLayout type_btn;
    TextView type_tv;

    RelativeLayout addclass_btn;
    TextView classnum_tv;

    TextView target_title;
    TextView target_tv;
    RelativeLayout frequency_btn;
    TextView frequency_tv;
    EditText target_et;

    /**
     * Submit control, held as a plain View since only its click listener is used.
     */
    View tvsubmit;

    /**
     * Assigned only inside the delayed runnable in intoDate, so it is null for the first 300 ms
     * after creation.
     */
    ClassDialog classDialog;
    AlertDialog ad;
    /**
     * Holds the picker state; its getFrequency and getClassid values are read at submit time and
     * again when building the request.
     */
    TeacherWorkBySignManger manger;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            //保持页面常亮，不被锁屏等
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){}

        setContentView(R.layout.activity_teacher_new_work_by_sign);
        StatusBarUtil.setImmersiveStatusBar(this.getActivity(), true);

        // The order matters: intoDate and intoLisener use the fields that intoView fills.
        intoView();
        intoDate();
        intoLisener();
    }

    @Override
    public String getActivityName() {
        return "学生课堂老师布置打卡作业页面";
    }

    private void intoView() {
        linback = findViewById(R.id.linback);

        inputmessage_ed = findViewById(R.id.inputmessage_ed);
        inputtitle_ed = findViewById(R.id.inputtitle_ed);
        text_num_tv = findViewById(R.id.text_num_tv);

        opentime_btn = findViewById(R.id.opentime_btn);
        endtime_btn = findViewById(R.id.endtime_btn);

        opentime_tv = findViewById(R.id.opentime_tv);
        endtime_tv = findViewById(R.id.endtime_tv);

        type_tv = findViewById(R.id.type_tv);
        type_btn = findViewById(R.id.type_btn);

        addclass_btn = findViewById(R.id.addclass_btn);
        classnum_tv = findViewById(R.id.classnum_tv);

        target_title = findViewById(R.id.target_title);
        target_tv = findViewById(R.id.target_tv);
        frequency_btn = findViewById(R.id.frequency_btn);
        frequency_tv = findViewById(R.id.frequency_tv);
        target_et = findViewById(R.id.target_et);

        tvsubmit = findViewById(R.id.tvsubmit);


        ad = new AlertDialog(getContext()).builder()
                .setMsg("")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    private void intoDate() {

        //输入框禁止输入空格
        MyTextUtils.setEditTextInhibitInputSpace(target_et);
        // Starts as a decimal-number field; the type watcher replaces this input type whenever the
        // type label changes.
        target_et.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        manger = new TeacherWorkBySignManger();
        // The manager is built here, before the delayed runnable below uses it.
        manger.build(this);


        // The pickers are attached on the main thread after a 300 ms delay, not during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manger.loadtimeDialog(opentime_btn, opentime_tv, endtime_btn, endtime_tv);
                manger.loadTypeDialog(type_btn, type_tv);
                manger.loadFrequencyDialog(frequency_btn, frequency_tv);
                // The class data from loadClassDate is handed to loadClassDialog, and the returned
                // dialog is kept for the add-class row.
                classDialog = manger.loadClassDialog(manger.loadClassDate(), classnum_tv);
            }
        }, 300);
    }

    private void intoLisener() {

        addclass_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Catches the null dialog if the row is tapped before the delayed setup has run.
                try {
                    classDialog.show();
                } catch (Exception e) {
                }

            }
        });

        type_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing on every type change stops a decimal distance from carrying over into
                // an integer count. The empty text also fires the target watcher, where indexOf
                // returns -1 and nothing changes.
                target_et.setText("");

                // An exact match on the label text; any other label, including an empty one,
                // selects the count branch.
                if ("户外跑步".equals(type_tv.getText().toString())) {
                    target_title.setText("距离");
                    target_tv.setText("公里");

                    target_et.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

                } else {
                    target_title.setText("数量");
                    target_tv.setText("个");

                    // Without the decimal flag the keyboard offers no dot; intoNet still truncates
                    // with intValue for this type.
                    target_et.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        target_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Setting text inside this watcher fires it again, so each branch must leave text
                // that needs no further change. A leading dot gets a "0" in front (".5" becomes
                // "0.5"), which moves the dot to index 1 and ends the repeat. A second dot removes
                // the text just entered wherever it was typed ("1.2." becomes "1.2"), and the
                // cursor stays where that text was entered.
                int dianNum = target_et.getText().toString().indexOf(".");
                if (dianNum > 0) {
                    if (target_et.getText().toString().indexOf(".", target_et.getText().toString().indexOf(".") + 1) > 0) {
                        String str = target_et.getText().toString();
                        target_et.setText(str.substring(0, start) + str.substring(start + count));
                        target_et.setSelection(start);
                    }
                } else {
                    // A value of -1 means no dot at all, so neither branch runs and the text is
                    // left as typed.
                    if (dianNum == 0) {
                        target_et.setText("0" + target_et.getText().toString());
                        target_et.setSelection(target_et.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        target_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the unit label ("公里" or "个") opens the keyboard on the target field.
                CommonUtils.openSoftKeyboard(target_et);
            }
        });
        inputmessage_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is taken from the whole text on each change, so 12 characters show
                // "12/300".
                text_num_tv.setText(inputmessage_ed.getText().toString().length() + "/" + "300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputtitle_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action closes the keyboard. Returning true consumes the action, so
                // the default handling does not run.
                CommonUtils.closeSoftKeyboard(inputtitle_ed);
                return true;
            }
        });
        target_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils.closeSoftKeyboard(target_et);
                return true;
            }
        });


        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first failing check shows a toast. Frequency and classes are checked
                // through the manager, not through the views.
                if (MyTextUtils.isEmpty(inputtitle_ed.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入标题", Toast.LENGTH_SHORT).show();

                } else if (MyTextUtils.isEmpty(inputmessage_ed.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入打卡要求", Toast.LENGTH_SHORT).show();

                } else if (MyTextUtils.isEmpty(opentime_tv.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择开始时间", Toast.LENGTH_SHORT).show();

                } else if (MyTextUtils.isEmpty(endtime_tv.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择结束时间", Toast.LENGTH_SHORT).show();

                } else if (MyTextUtils.isEmpty(manger.getFrequency())) {
                    Toast.makeText(getActivity(), "请选择打卡频率", Toast.LENGTH_SHORT).show();

                } else if (MyTextUtils.isEmpty(manger.getClassid())) {
                    Toast.makeText(getActivity(), "请选择班级", Toast.LENGTH_SHORT).show();

                } else if (MyTextUtils.isEmpty(type_tv.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择打卡类型", Toast.LENGTH_SHORT).show();

                } else if (MyTextUtils.isEmpty(target_et.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入打卡目标", Toast.LENGTH_SHORT).show();

                } else {

                    try {
                        // Parsing with BigDecimal rejects non-numeric text into the catch below.
                        // For example, "2.5" gives 2.5 and goes on to the confirmation dialog, and
                        // "0" reaches the greater-than-zero toast.
                        BigDecimal b = new BigDecimal(target_et.getText().toString());
                        float f = b.floatValue();
                        if (f > 0) {
                            SelectDialog.show(getContext(), "提示", "请确认信息无误后提交", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The loading view shown here is dismissed in the request's
                                    // onFinish.
                                    showLoading();
                                    intoNet();

                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                        } else {
                            Toast.makeText(getActivity(), "目标值必须大于0", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "输入的打卡目标必须是一个数字", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

    }


    private void intoNet() {
        Map<String, String> param = new HashMap<>();
        // The teacher id is read from Hawk storage and cast to String.
        param.put("teacherid", (String) Hawk.get("teacherid"));
        param.put("title", inputtitle_ed.getText().toString());
        param.put("content", inputmessage_ed.getText().toString());
        param.put("starttime", opentime_tv.getText().toString());
        param.put("endtime", endtime_tv.getText().toString());
        param.put("frequency", manger.getFrequency());
        // Type "1" sends a distance and an empty num; type "2" sends a num and an empty distance.
        if (type_tv.getText().toString().equals("户外跑步")) {
            param.put("type", "1");

            // 去掉末尾多余的小数点
            String tmp = target_et.getText().toString();
            // A trailing dot is removed from the field itself, so "5." becomes "5". That setText
            // fires the target watcher, which finds no dot and changes nothing.
            if (tmp.endsWith(".")) {
                target_et.setText(tmp.substring(0, tmp.length() - 1));
            }

            // The value is parsed again from the field, because the trim above may have changed
            // it.
            BigDecimal b = new BigDecimal(target_et.getText().toString());
            float f = b.floatValue();


            // The float is turned into text by string concatenation, so "2.5" is sent as "2.5" and
            // "5" as "5.0".
            param.put("distance", "" + f);
            param.put("num", "");
        } else {
            param.put("type", "2");
            param.put("distance", "");
            BigDecimal b = new BigDecimal(target_et.getText().toString());
            // intValue drops any fraction, so "12" is sent as "12".
            int i = b.intValue();
            param.put("num", "" + i);
        }
        // The class list is sent in whatever string form the manager builds.
        param.put("classlist", manger.getClassid());


        // Tagging with the activity links the request to it, so it can be cancelled by tag.
        OkGo.<String>post(API.addPunchTask)
                .tag(this)
                .params(param)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // The code is compared as the string "200". Any other code shows the
                        // server message; a null message shows as "null" through the string
                        // concatenation.
                        if ("200".equals(pojo.getCode())) {
                            // RESULT_OK tells the calling screen that a task was created before
                            // this one closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(TeacherNewWorkBySignActivity.this.getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // HTTP 500 shows the server-error string; every other failure shows
                            // the network-error string. Exceptions from showing the toast are
                            // ignored.
                            if (response.code() == 500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after success or error, so the loading view from the
                        // confirm handler is cleared either way.
                        super.onFinish();
                        try {
                            dismissLoading();
                        } catch (Exception e) {
                        }
                    }
                });


    }

}
