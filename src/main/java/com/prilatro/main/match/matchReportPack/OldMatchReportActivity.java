/*
 * Registers the player for a match. Match details arrive as Intent extras, and a user-info request
 * fills the player's name, age, sex, masked ID number and phone. The player chooses solo or team
 * entry. onCreate binds the views first, because the later steps write into them; it then reads
 * the extras, builds the result dialogs, wires the listeners and finally requests user info. On
 * confirmation the screen posts the match id, the phone and, in team mode, the team id returned by
 * CheckTeamActivity, and the cost in the reply decides whether the payment screen or the success
 * screen opens next.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.matchteam.CheckTeamActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.MatchRcodePojo;

import java.util.HashMap;
import java.util.Map;

public class OldMatchReportActivity extends BaseActivity implements View.OnClickListener {
    TextView ssmc, bssj, tv_tclOk, bsdd, name, age, sex, idcode, save_rcode;
    EditText phone;
    /**
     * Match place, time and name texts plus the match id, all read from Intent extras in getDate;
     * id is sent as the registration key on submit.
     */
    String bsdd_str, bssj_str, ssmc_str, id;
    RelativeLayout team_message_rl;
    /**
     * Single dialog reused by selectType, which swaps its content between ad_view (the failure
     * layout) and reportad_view (the success layout).
     */
    AlertDialog ad;
    View reportad_view, ad_view;
    TextView ad_title, ad_message, ad_report_btn;
    Bitmap bt = null;
    ImageView ad_cancel, ad_icon_ic;
    ImageView rcode_ic;
    int i = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report_old);
        intoView();
        getDate();
        intodialog();
        intolistener();
        getUser_2();
    }
    private void intoView(){
        ssmc = findViewById(R.id.ssmc);
        bssj = findViewById(R.id.bssj);
        tv_tclOk = findViewById(R.id.tv_tclOk);
        bsdd = findViewById(R.id.bsdd);
        name = findViewById(R.id.name);
        age = findViewById(R.id.age);
        sex = findViewById(R.id.sex);
        idcode = findViewById(R.id.idcode);
        phone = findViewById(R.id.phone);
        team_message_rl = findViewById(R.id.team_message_rl);
        team_message_tv = findViewById(R.id.team_message_tv);
        was_team_click = findViewById(R.id.was_team_click);
        not_team_click = findViewById(R.id.not_team_click);
    }
    /**
     * Team chosen in CheckTeamActivity, where an empty string means none; shared by the solo-mode
     * listener, the picker result and the submit step.
     */
    String teamid = "";
    String teamname = "";
    RadioButton was_team_click,not_team_click;
    TextView team_message_tv;
    private void getDate() {
        Intent intent = getIntent();
        bsdd_str = intent.getStringExtra("bsdd_str");
        bssj_str = intent.getStringExtra("bssj_str");
        ssmc_str = intent.getStringExtra("ssmc_str");
        id = intent.getStringExtra("id");
        bsdd.setText(bsdd_str);
        bssj.setText(bssj_str);
        ssmc.setText(ssmc_str);
        // Start with no team, so team mode cannot submit until a team has been picked.
        teamid = "";
        teamname = "";
    }
    private void intolistener() {

        // Switching to solo entry resets the team label to the prompt and drops any previously
        // chosen team.
        not_team_click.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    team_message_tv.setText("请选择");
                    teamid = "";
                    teamname = "";
                }
            }
        });
        tv_tclOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Checks run in order: a non-empty phone, the phone format via BeanUtils, then a
                // picked team when team entry is checked. The first failure shows a toast and
                // returns before the confirm dialog appears.
                if (phone.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!BeanUtils.isChinaPhoneLegal(phone.getText().toString())) {
                    Toast.makeText(getContext(), "请重新检查输入的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (was_team_click.isChecked()){
                    if (MyTextUtils.isEmpty(teamid)){
                        Toast.makeText(getContext(), "请选择团队", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Confirmation dialog; only its confirm button goes on to submit, and cancel just
                // closes it.
                SelectDialog.show(getContext(), "", "请您核对以上信息，无误后点击“确认”！", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                        // The same checks are repeated against the current field values at confirm
                        // time, before the request is built.
                        if (phone.getText().toString().isEmpty()) {
                            Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!BeanUtils.isChinaPhoneLegal(phone.getText().toString())) {
                            Toast.makeText(getContext(), "请重新检查输入的手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (was_team_click.isChecked()){
                            if (MyTextUtils.isEmpty(teamid)){
                                Toast.makeText(getContext(), "请选择团队", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }


                        // Request form: id is the match id from the Intent and connectcode is the
                        // contact phone. teamid is added only in team mode, so solo registrations
                        // omit the key entirely.
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id);
                        map.put("connectcode", "" + phone.getText().toString());

                        if (was_team_click.isChecked()){
                            map.put("teamid",""+teamid);
                        }
                        // The loading indicator stays up until the success or error callback
                        // dismisses it.
                        showLoading();
                        OkGo.<String>post(API.appmatchreport).tag(this)
                                .params(map)
                                .execute(new MyStringCallback(getActivity()) {
                                    @Override
                                    public void onloadonSuccess(Response<String> response) {


                                        dismissLoading();
                                        MatchRcodePojo appMatchPojo = JSON.parseObject(response.body(), MatchRcodePojo.class);
                                        // A code of "200" means the registration was accepted; any
                                        // other code shows the server's msg and keeps the user on
                                        // this form.
                                        if (appMatchPojo.getCode().equals("200")) {

                                            // Price defaults to 1.0, so an unparsable cost routes
                                            // to payment. For example, cost "0" parses to 0 and
                                            // opens MatchReportSurcess, while "10" or a parse
                                            // failure opens PayReportMoneyActivity. Both screens
                                            // receive the order id.
                                            float price = 1.0f;
                                            try {
                                                price = Float.valueOf(MyTextUtils.getNotNullString(appMatchPojo.getRes2().getCost()));
                                            } catch (Exception e) {
                                            }
                                            if (price > 0) {
                                                Intent it = new Intent(getContext(), PayReportMoneyActivity.class);
                                                it.putExtra("id", appMatchPojo.getRes2().getOrderid());
                                                startActivity(it);
                                            } else {
                                                Intent it = new Intent(getContext(), MatchReportSurcess.class);
                                                it.putExtra("id", appMatchPojo.getRes2().getOrderid());
                                                startActivity(it);
                                            }
                                            // Finishing removes the form from the back stack, so
                                            // going back from the next screen does not return
                                            // here.
                                            finish();
                                        } else {
                                            Toast.makeText(getActivity(), "" + appMatchPojo.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dismissLoading();
                                        // HTTP 500 shows the server-error text; every other
                                        // failure code shows the network-error text.
                                        if (response.code() == 500) {
                                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });

// The remaining clicks go to this activity's onClick, which dispatches by view id.
team_message_rl.setOnClickListener(this);
        findViewById(R.id.backiv).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.cancel_phone).setOnClickListener(this);

    }
    private void getUser_2() {
        Map<String, String> map = new HashMap<>();
        // The logged-in user stored under the Hawk key usr supplies the credentials for the info
        // request; without it no request is sent and the profile fields stay unfilled.
        LoginPojo.ResBean usr = Hawk.get("usr");
        if (usr == null) {
            Toast.makeText(this, "用户信息获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("username", usr.getPhone());
        map.put("userpassword", usr.getUserpassword());
        showLoading();
        OkGo.<String>post(API.appgetuserinfo).tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity()) {
            @Override
            public void onloadonSuccess(Response<String> response) {


                LoginPojo appLoginPojo = JSON.parseObject(response.body(), LoginPojo.class);
                // Each profile field falls back to the placeholder text when it is missing or when
                // parsing the ID number throws, so one bad field does not stop the others from
                // filling.
                if (appLoginPojo.getCode().equals("200")) {
                    LoginPojo.ResBean res2 = appLoginPojo.getRes();
                    name.setText(MyTextUtils.getNotNullString(res2.getAuthrealnametrue(), "无"));

                    try {
                        // Age is computed locally from the ID number rather than taken from the
                        // response.
                        age.setText(""+IdCardUtils.getAgeByIdCard(""+res2.getAuthcode(),false));
                    } catch (Exception e) {
                        age.setText("无");

                    }

                    try {
                        String genderByIdCard = IdCardUtils.getGenderByIdCard(res2.getAuthcode());
                        String sex_str = "";

                        // Gender codes M and F map to the two display texts; any other code shows
                        // the placeholder.
                        if (genderByIdCard.equals("M")){
                            sex_str = "男";
                        }else  if (genderByIdCard.equals("F")){
                            sex_str = "女";
                        }else {
                            sex_str = "无";
                        }
                        sex.setText(""+sex_str);
                    } catch (Exception e) {
                        sex.setText("无");

                    }
                    if (MyTextUtils.isEmpty(res2.getAuthcode())) {
                        idcode.setText(("无"));
                    } else {
                        // mask the middle three fifths of the ID number
                        String replace = "";
                        // Integer division sets the cut points. An 18-character number gives 18/5
                        // = 3 and 3*4 = 12, so characters 3 to 11 (nine of them) become eight
                        // asterisks and the displayed value is 17 characters long. String.replace
                        // swaps every occurrence of that slice.
                        String authcode = res2.getAuthcode().substring(res2.getAuthcode().length() / 5, res2.getAuthcode().length() / 5 * 4);
                        replace = res2.getAuthcode().replace(authcode, "********");
                        idcode.setText(replace);
                    }
                    phone.setHint("请输入联系方式");
                    // The account phone prefills the contact field, and the user may overwrite it
                    // before submitting.
                    phone.setText(""+res2.getPhone());
                } else {
                    Toast.makeText(getContext(), "" + appLoginPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // On the success path, loading is dismissed only after the fields are filled or
                // the error toast is shown.
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                // Same error mapping as the submit request: 500 gives the server text, anything
                // else the network text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void intodialog() {
        ad_view = LayoutInflater.from(this).inflate(R.layout.match_dialog, null, false);
        ad_title = ad_view.findViewById(com.lsp.R.id.title);
        ad_report_btn = ad_view.findViewById(R.id.report_btn);
        ad_message = ad_view.findViewById(com.necer.R.id.message);
        ad_icon_ic = ad_view.findViewById(R.id.icon_ic);


        ad = new AlertDialog.Builder(this, R.style.dialog)
                .setView(ad_view)

                .create();
        // Back and outside touches cannot close the failure dialog; its report button, handled in
        // onClick, dismisses it and finishes the activity.
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);
        ad_report_btn.setOnClickListener(this);

        // Success layout that selectType swaps in for type 1; its close icon is routed to onClick
        // and acts as a back press.
        reportad_view = LayoutInflater.from(this).inflate(R.layout.report_sucess, null, false);
        ad_cancel = reportad_view.findViewById(R.id.ad_cancel);
        save_rcode = reportad_view.findViewById(R.id.save_rcode);
        rcode_ic = reportad_view.findViewById(R.id.rcode_ic);
        ad_cancel.setOnClickListener(this);
        // The save button only shows a wait message.
        save_rcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "请稍等,正在生成二维码", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // The back arrow, the cancel button and the success dialog's close icon all behave like
        // the system back key.
        if (v.getId() == R.id.backiv || v.getId() == R.id.cancel || v.getId() == R.id.ad_cancel) {
            onBackPressed();


        } else if (v.getId() == R.id.report_btn) {
            // Dismiss errors are swallowed so that finish still runs.
            try {
                ad.dismiss();
            } catch (Exception e) {
            }
            finish();
        } else  if (v.getId() == R.id.cancel_phone){
            // Clears the contact phone so the user can type a new one.
            phone.setText("");
        }else  if (v.getId() == R.id.team_message_rl){


            // The team picker opens only in team mode; its request code 1001 is matched again in
            // onActivityResult.
            if (was_team_click.isChecked()){
                startActivityForResult(new Intent(getContext(), CheckTeamActivity.class),1001);
            }else {
                Toast.makeText(this, "请选择团队形式", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Shows the shared dialog in one of three states. Type 1 swaps in the success layout, makes
     * the dialog cancelable and finishes the activity on any dismissal. Types 2 and 3 show the
     * failure layout with different messages and the same icon. Any other type shows the dialog
     * with whatever content it last had, and exceptions from showing are swallowed.
     */
    void selectType(int type) {
        try {


            if (type == 1) {
                ad.setView(reportad_view);

                // Any way of closing the success dialog, whether back, outside touch or the close
                // icon, ends this screen.
                ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {

                            finish();
                        } catch (Exception e) {
                        }
                    }
                });

                ad.setCancelable(true);
                ad.setCanceledOnTouchOutside(true);
            } else if (type == 2) {
                ad.setView(ad_view);
                ad_title.setText("无法报名！");
                ad_message.setText("暂不符合报名资格");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (type == 3) {
                ad.setView(ad_view);
                ad_title.setText("无法报名！");
                ad_message.setText("人数已满");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            }
            ad.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Team fields are nulled when the screen is destroyed.
        teamid = null;
        teamname = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data replaces the team, so cancelling the picker keeps the
        // previous choice and label.
        if (requestCode == 1001){
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    teamid = data.getStringExtra("teamid");
                    teamname = data.getStringExtra("teamname");
                    try {
                        team_message_tv.setText(teamname);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public String getActivityName() {
        return "赛事1.0版本报名页";
    }
}
