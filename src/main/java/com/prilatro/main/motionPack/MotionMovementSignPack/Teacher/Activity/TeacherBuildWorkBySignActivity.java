/*
 * Lets a teacher edit an existing check-in assignment and submit the changes to the server.
 * onCreate builds the views, creates the TeacherWorkBySignManger and, after 250 ms, has it wire up
 * the time, type, frequency and class pickers; after 350 ms loadCache fills the form from the JSON
 * passed in the "cache" extra. The manager holds the chosen frequency and class ids, which both
 * the validation in the submit listener and intoNet read. Submitting checks every field, asks for
 * confirmation, then intoNet posts the form and, on code "200", returns RESULT_OK to the caller
 * and closes.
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
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.ClassDialog;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Manger.TeacherWorkBySignManger;
import com.prilatro.main.motionPack.MotionMovementSignPack.Teacher.Pojo.TeacherMovementSignWorkMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 老师编辑打卡作业页面
 */
public class TeacherBuildWorkBySignActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Keeps the screen on while the form is open; a failure to set the flag is ignored.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
        }
        setContentView(R.layout.activity_teacher_new_work_by_sign);
        StatusBarUtil.setImmersiveStatusBar(getActivity(),true);
        intoView();
        intoDate();
        intoLisener();
        // The 350 ms delay falls after the 250 ms delay in intoDate, so the manager's picker
        // dialogs are set up before loadCache writes to the end-time dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCache();
            }
        },350);
    }

    /**
     * 读取传入的作业数据并回填到界面
     */
    private void loadCache(){
        // Parses the "cache" extra as the assignment to edit; its id is sent back in intoNet, so
        // the screen expects to be opened with this extra.
        pojo=JSON.parseObject(getIntent().getStringExtra("cache"),TeacherMovementSignWorkMorePojo.ResBean.class);
        inputtitle_ed.setText(MyTextUtils.getNotNullString(pojo.getTitle()));
        inputmessage_ed.setText(MyTextUtils.getNotNullString(pojo.getContent()));
        // The frequency is stored in the manager as well as shown, because submit validation and
        // intoNet read it from the manager and not from the label.
        if(!MyTextUtils.isEmpty(pojo.getFrequency())){
            manger.setFrequency(pojo.getFrequency());
            frequency_tv.setText(pojo.getFrequency()+"天/次");
        }
        // Type "1" maps to outdoor running and anything else to other exercise. The type is set
        // before the target because the type_tv watcher clears target_et on every change; in the
        // other order the restored target would be wiped.
        type_tv.setText("1".equals(pojo.getType())?"户外跑步":"其他运动");
        // Running assignments restore the distance field, others restore the count.
        target_et.setText(MyTextUtils.getNotNullString("1".equals(pojo.getType())?pojo.getDistance():pojo.getNum()));
        try{
            // Times are restored only when the saved start date is today or later. For a start
            // date already in the past, both time labels stay empty, so submit refuses until new
            // times are picked.
            if(!new LocalDate().isAfter(new LocalDate(pojo.getStarttime()))){
                opentime_tv.setText(MyTextUtils.getNotNullString(pojo.getStarttime()));
                endtime_tv.setText(MyTextUtils.getNotNullString(pojo.getEndtime()));
                // Stops the end-time picker from offering anything earlier than the restored start
                // time.
                manger.getEndtimeDialog().setMinTime(Utils.String2Date(pojo.getStarttime()).getTime());
            }
        }catch (Exception e){}
    }

    AlertDialog ad;
    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.lin_back);
        inputmessage_ed = (EditText) findViewById(R.id.inputmessage_ed);
        inputtitle_ed = (EditText) findViewById(R.id.inputtitle_ed);
        text_num_tv = (TextView) findViewById(R.id.text_num_tv);
        opentime_btn = (RelativeLayout) findViewById(R.id.opentime_btn);
        endtime_btn = (RelativeLayout) findViewById(R.id.endtime_btn);
        opentime_tv = (TextView) findViewById(R.id.opentime_tv);
        endtime_tv = (TextView) findViewById(R.id.endtime_tv);
        type_tv = (TextView) findViewById(R.id.type_tv);
        type_btn = (RelativeLayout) findViewById(R.id.type_btn);
        addclass_btn = (RelativeLayout) findViewById(R.id.addclass_btn);
        classnum_tv = (TextView) findViewById(R.id.classnum_tv);
        target_title = (TextView) findViewById(R.id.target_title);
        target_tv = (TextView) findViewById(R.id.target_tv);
        target_et = (EditText) findViewById(R.id.target_et);
        frequency_btn = (RelativeLayout) findViewById(R.id.frequency_btn);
        frequency_tv = (TextView) findViewById(R.id.frequency_tv);
        tvsubmit = findViewById(R.id.right_text);
        ad = new AlertDialog(getContext()).builder().setMsg("").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    TeacherWorkBySignManger manger;

    /**
     * Sets the default target input to decimal numbers and builds the manager; the picker wiring
     * is delayed 250 ms rather than run at once.
     */
    private void intoDate() {
        MyTextUtils.setEditTextInhibitInputSpace(target_et);
        target_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        manger = new TeacherWorkBySignManger();
        manger.build(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manger.loadtimeDialog(opentime_btn, opentime_tv, endtime_btn, endtime_tv);
                manger.loadTypeDialog(type_btn, type_tv);
                manger.loadFrequencyDialog(frequency_btn, frequency_tv);
                // Keeps the class dialog so addclass_btn can show it; until this runs, classDialog
                // is null and the click handler's try swallows the failure.
                classDialog = manger.loadClassDialog(manger.loadClassDate(), classnum_tv);
            }
        }, 250);
    }

    LinearLayout linback;
    EditText inputmessage_ed, inputtitle_ed,target_et;
    RelativeLayout opentime_btn, endtime_btn, type_btn, addclass_btn, frequency_btn;
    TextView opentime_tv, endtime_tv,type_tv,classnum_tv,target_title,target_tv,frequency_tv,text_num_tv;
    View tvsubmit;
    ClassDialog classDialog;

    private void intoLisener() {
        addclass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    classDialog.show();
                }catch (Exception e){}
            }
        });
        type_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change of type clears the target, since a distance and a count are not
                // interchangeable. Running allows decimals in kilometres; other types accept whole
                // counts only.
                target_et.setText("");
                if("户外跑步".equals(type_tv.getText().toString())){
                    target_title.setText("距离");
                    target_tv.setText("公里");
                    target_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }else{
                    target_title.setText("数量");
                    target_tv.setText("个");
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
                // Allows at most one decimal point. With "1.5." the second point is found and the
                // last character is dropped, giving "1.5". A leading point gets a 0 in front, so
                // ".5" becomes "0.5". Each setText fires this watcher again, but the corrected
                // text passes the checks, so the recursion stops there.
                int zindex=target_et.getText().toString().indexOf(".");
                if(zindex>0){
                    int index=target_et.getText().toString().indexOf(".",target_et.getText().toString().indexOf(".")+1);
                    if(index>0){
                        target_et.setText(target_et.getText().toString().substring(0, target_et.getText().toString().length() - 1));
                        // Moves the cursor to the end after the rewrite, since setText would
                        // otherwise leave it at the start.
                        target_et.setSelection(target_et.getText().toString().length());
                    }
                }else if(zindex==0){
                    target_et.setText("0"+target_et.getText().toString());
                    target_et.setSelection(target_et.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputmessage_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a live character count against a 300 limit.
                text_num_tv.setText(inputmessage_ed.getText().toString().length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputtitle_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The editor action only closes the keyboard and reports the action as handled, so
                // the IME does not move focus on.
                CommonUtils.closeSoftKeyboard(inputtitle_ed);
                return true;
            }
        });
        target_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                CommonUtils.closeSoftKeyboard(target_et);
                return true;
            }
        });
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order they appear on screen, and only the first
                // missing one is reported. Frequency and class are read from the manager because
                // those pickers store their values there.
                if (MyTextUtils.isEmpty(inputtitle_ed.getText().toString())){
                    Toast.makeText(getActivity(),"请输入标题",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(inputmessage_ed.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入打卡要求", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(opentime_tv.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(endtime_tv.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(manger.getFrequency())) {
                    Toast.makeText(getActivity(), "请选择打卡频率", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(manger.getClassid())) {
                    Toast.makeText(getActivity(), "请选择班级", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(type_tv.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择打卡类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyTextUtils.isEmpty(target_et.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入打卡目标", Toast.LENGTH_SHORT).show();
                    return;
                }
                try{
                    // The target must parse as a number and be greater than zero. For example,
                    // "0.0" is rejected as not positive, and text that does not parse lands in the
                    // catch and shows the must-be-a-number message.
                    BigDecimal check=new BigDecimal(target_et.getText().toString());
                    if(check.floatValue()>0){
                        SelectDialog.show(getContext(), "提示", "请确认信息无误后提交", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The loading indicator shown here is dismissed in the request's
                                // onFinish, which runs on both success and error.
                                showLoading();
                                intoNet();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }else {
                        Toast.makeText(getActivity(),"目标值必须大于0",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(getActivity(),"输入的打卡目标必须是一个数字",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 提交编辑后的打卡作业
     */
    private void intoNet() {
        Map<String, String> map = new HashMap<>();
        // The teacher id comes from Hawk storage, not from the intent.
        map.put("teacherid",Hawk.get("teacherid"));
        map.put("title",inputtitle_ed.getText().toString());
        map.put("content",inputmessage_ed.getText().toString());
        map.put("starttime",opentime_tv.getText().toString());
        map.put("endtime",endtime_tv.getText().toString());
        map.put("frequency",manger.getFrequency());
        if (type_tv.getText().toString().equals("户外跑步")){
            map.put("type","1");
            // A trailing point such as "3." is trimmed to "3" in the field before conversion. The
            // distance is then sent as a float string, so "3" goes out as "3.0".
            String s=target_et.getText().toString();
            if(s.endsWith("."))
                target_et.setText(s.substring(0, s.length() - 1));
            map.put("distance",""+new BigDecimal(target_et.getText().toString()).floatValue());
            // The field that does not apply to the chosen type is sent as an empty string rather
            // than left out.
            map.put("num","");
        }else {
            map.put("type","2");
            map.put("distance","");
            // Counts are sent as BigDecimal's plain text, so "12" stays "12".
            map.put("num",new BigDecimal(target_et.getText().toString()).toString());
        }
        map.put("classlist",manger.getClassid());
        map.put("id",MyTextUtils.getNotNullString(pojo.getId()));
        OkGo.<String>post(API.editPunchTaskInfo).tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo cache = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // Success is judged by the body's code field being "200", not by the HTTP
                        // status. Otherwise the server's message is shown and the screen stays
                        // open for another try.
                        if("200".equals(cache.getCode())) {
                            setResult(RESULT_OK);
                            finish();
                        }else{
                            Toast.makeText(getContext(), ""+cache.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try{
                            // HTTP 500 gets the server-error text; any other failure gets the
                            // network-error text.
                            if(response.code()==500)
                                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }catch (Exception e){}
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try{
                            dismissLoading();
                        }catch (Exception e){}
                    }
                });
    }


    @Override
    public String getActivityName() {
        return "学生课堂老师编辑打卡作业页面";
    }
    TeacherMovementSignWorkMorePojo.ResBean pojo;
}
