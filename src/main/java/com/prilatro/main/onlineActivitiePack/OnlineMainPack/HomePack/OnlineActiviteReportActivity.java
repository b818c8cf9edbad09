/*
 * Signs the user up for an online sports activity. The organisation id and game id come from the
 * launching intent. They are used first to fetch the team list that fills the picker, and then to
 * post the registration form. The picker callback is the only writer of teamid, and intoNet will
 * not submit while teamid is empty, so registration needs a successful list request and a pick
 * first. On server code "200" the screen returns RESULT_OK and closes; any other code shows the
 * server message in a toast.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActivityMainReportPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.SchoolClassPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class OnlineActiviteReportActivity extends BaseActivity{
    LinearLayout linBack;
    TextView class_tv;
    /**
     * Organisation id from the intent extra "id"; it is sent as orgid in both the team-list
     * request and the registration request.
     */
    String id;
    String gameid;
    /**
     * Stays null until a team-list response has code "200" and a non-null list. While it is null,
     * tapping the class field requests the list again instead of opening a picker.
     */
    OptionsPickerView pvOptions;
    EditText name_et,rcode_et,reportcode_et;
    CheckBox need_under_check;
    RadioButton sex_man_rb,sex_woman_rb;
    TextView tvSubmit;
    /**
     * Set to the empty string in intoDate and changed only by the picker's selection callback.
     */
    String teamid;
    TextView sex_man_tv,sex_woman_tv,MZSM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_activite_report);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), com.baidu.ocr.ui.R.color.colorPrimary);
        // Views must be looked up before intoLisener attaches handlers to them. intoDate must run
        // before loadClass, which reads id and gameid.
        intoView();
        intoDate();
        intoLisener();
        // Requests the team list at startup so the picker is usually ready by the first tap.
        loadClass();
    }

    @Override
    public String getActivityName() {
        return "线上活动报名页面";
    }

    private void intoView() {
        linBack=(LinearLayout) findViewById(R.id.linBack);
        name_et=(EditText)findViewById(R.id.name_et);
        rcode_et=(EditText)findViewById(R.id.rcode_et);
        reportcode_et=(EditText)findViewById(R.id.reportcode_et);
        class_tv=(TextView) findViewById(R.id.class_tv);
        sex_man_tv=(TextView) findViewById(R.id.sex_man_tv);
        sex_woman_tv=(TextView) findViewById(R.id.sex_woman_tv);
        MZSM=(TextView) findViewById(R.id.MZSM);
        need_under_check=(CheckBox) findViewById(R.id.need_under_check);
        sex_man_rb=(RadioButton) findViewById(R.id.sex_man_rb);
        tvSubmit=(TextView)findViewById(R.id.tvSubmit);
        sex_woman_rb=(RadioButton) findViewById(R.id.sex_woman_rb);
    }
    private void intoDate() {
        teamid="";
        Intent intent= getIntent();
        // getStringExtra gives null when the extra is absent; that null then goes into both
        // request maps.
        id = intent.getStringExtra("id");
        gameid=intent.getStringExtra("gameid");
    }
    private void intoLisener() {
        class_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
                // Covers a failed or still-empty first load: the tap retries the request, and the
                // user taps again once the picker exists.
                if(pvOptions==null){
                    loadClass();
                }else{
                    pvOptions.show();
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shared by the three text fields. A key-down event is consumed without closing the
        // keyboard. A null event, such as an IME action button press, or any other key action
        // closes the keyboard. Returning true in every case suppresses the default editor action.
        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                }
                EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
                return true;
            }
        };
        name_et.setOnEditorActionListener(onEditorActionListener);
        rcode_et.setOnEditorActionListener(onEditorActionListener);
        reportcode_et.setOnEditorActionListener(onEditorActionListener);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intoNet();
            }
        });
        MZSM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the disclaimer page through the ARouter route "/home/h5". SINGLE_TOP stops
                // a second tap from relaunching the page when it is already on top.
                ARouter.getInstance().build("/home/h5").withInt("type", 1).
                        withString("url", "http://www.sportsapp.example/mianzeshengming.html").withString("title", "免责声明").
                        withString("moretitle", "").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            }
        });
    }

    private void loadClass() {
        Map<String, String> map = new HashMap<String,String>();
        map.put("pageNumber", "1");
        // Page 1 with a page size of 100000 asks for the whole team list in one response.
        map.put("pageCount", "100000");
        map.put("orgid",id);
        map.put("gameid",gameid);
        // Paired with dismissLoading in onFinish, which OkGo calls after either success or error.
        showLoading();
        ((PostRequest)((PostRequest) OkGo.post(API.getapponlinesportteamlist).tag(this)).params(map)).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                final SchoolClassPojo pojo = JSON.parseObject(response.body(), SchoolClassPojo.class);
                if("200".equals(pojo.getCode())){
                    if(pojo.getRes()!=null){
                        // Each successful load builds a new picker that replaces the old one. The
                        // listener captures this pojo, so options1 indexes the same list passed to
                        // setPicker below.
                        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                teamid=pojo.getRes().get(options1).getId();
                                // The field shows the chosen item's toString text, while its id is
                                // what gets submitted.
                                class_tv.setText(pojo.getRes().get(options1).toString());
                            }
                        }).build();
                        pvOptions.setPicker(pojo.getRes());
                    }
                }else{
                    Toast.makeText(getActivity(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only HTTP 500 is reported as a server error; every other failure is reported as
                // a network error.
                if(response.code()==500){
                    Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
    private void intoNet() {
        // Checks run in order and the first failure shows its toast and stops: disclaimer
        // agreement, name, ID card number, invitation code, then team choice.
        if(!need_under_check.isChecked()){
            Toast.makeText(this,"请先同意免责声明",Toast.LENGTH_SHORT).show();
            return;
        }
        if(MyTextUtils.isEmpty(name_et.getText().toString())){
            Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT).show();
            return;
        }
        if(MyTextUtils.isEmpty(rcode_et.getText().toString())){
            Toast.makeText(this,"请输入身份证号",Toast.LENGTH_SHORT).show();
            return;
        }
        if(MyTextUtils.isEmpty(reportcode_et.getText().toString())){
            Toast.makeText(this,"请输入邀请码",Toast.LENGTH_SHORT).show();
            return;
        }
        // Catches both the initial empty string and the case where the team list never loaded.
        if(MyTextUtils.isEmpty(teamid)){
            Toast.makeText(this,"请选择班级",Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<String,String>();
        map.put("orgid",id);
        map.put("teamid",teamid);
        map.put("gameid",gameid);
        map.put("name",name_et.getText().toString());
        // The ID number field is sent as sid and the invitation code field as ecode.
        map.put("sid",rcode_et.getText().toString());
        map.put("ecode",reportcode_et.getText().toString());
        // Sends "1" only when the male button is checked; otherwise "2", even if neither button is
        // checked.
        map.put("gender",sex_man_rb.isChecked()?"1":"2");
        showLoading();
        ((PostRequest)((PostRequest) OkGo.post(API.addappuserapplyonlinesportinfo).tag(this)).params(map)).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Success here means the HTTP call worked; whether the registration was accepted
                // depends on the body's code.
                OnlineActivityMainReportPojo pojo = JSON.parseObject(response.body(), OnlineActivityMainReportPojo.class);
                if("200".equals(pojo.getCode())){
                    Toast.makeText(getContext(),"报名成功",Toast.LENGTH_SHORT).show();
                    // Tells the starting activity the registration went through before closing. On
                    // a non-"200" code the form stays open with its input kept, so the user can
                    // correct it and resubmit.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same error mapping as the team-list request: 500 means server error, anything
                // else means network error.
                if(response.code()==500){
                    Toast.makeText(getContext(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
