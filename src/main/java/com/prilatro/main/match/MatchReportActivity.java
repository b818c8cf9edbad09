/*
 * Screen for signing the stored user up to an event identified by an Intent id: it shows three
 * strings passed in the launching Intent and fetches the user's profile from the server to fill in
 * name, age, sex and ID number. It then lets the user confirm a contact phone. Submitting posts
 * the phone with the id, and a 200 reply is encoded as a QR code shown in a dialog that can save
 * it as an image. One AlertDialog is shared by every outcome, and selectType swaps its content
 * view, so both dialog views are built in onCreate before any request is sent.
 */
package com.prilatro.main.match;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.IdCardUtil;
import com.selbetia.utils.LightToasty;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.MatchRcodePojo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MatchReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Plain views filled from the Intent extras and the profile reply; phone is editable and holds
     * the number that is submitted.
     */
    TextView ssmc;
    TextView bssj;
    TextView bsdd;
    TextView name;
    TextView age;
    TextView sex;
    TextView idcode;
    EditText phone;
    TextView tv_tclOk;
    TextView save_rcode;

    /**
     * Raw Intent extras; id is sent with the registration and also names the saved QR image file.
     */
    String bsdd_str;
    String bssj_str;
    String ssmc_str;
    String id;

    //alertdialog 提示框
    AlertDialog ad;
    /**
     * Views of the match_dialog layout, used for the failure messages in selectType cases 2 and 3;
     * ad_report_btn closes both the dialog and the screen.
     */
    TextView ad_message;
    View ad_view;
    ImageView ad_cancel;
    TextView ad_report_btn;
    TextView ad_title;
    ImageView ad_icon_ic;

    //报名成功窗口，二维码显示
    View reportad_view;
    /**
     * Holds the generated QR code inside the report_sucess view.
     */
    ImageView rcode_ic;

    /**
     * Last generated QR bitmap; it stays null until a successful submit encodes one, and the save
     * handler checks this.
     */
    Bitmap bt = null;
    
    /**
     * Counter cycled through 1, 2 and 3 by the tv_tclOk branch of onClick to pick a dialog case.
     */
    int i=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report);
        // All these clicks route to onClick, which tells them apart by view id.
        findViewById(R.id.linBack).setOnClickListener(this::onClick);
        findViewById(com.selbetia.R.id.tv_tclOk).setOnClickListener(this::onClick);
        findViewById(R.id.cancel).setOnClickListener(this::onClick);
        findViewById(R.id.cancel_phone).setOnClickListener(this::onClick);
        ssmc = findViewById(R.id.ssmc);
        bssj = findViewById(R.id.bssj);
        bsdd = findViewById(R.id.bsdd);
        name = findViewById(R.id.name);
        age = findViewById(R.id.age);
        sex = findViewById(R.id.sex);
        idcode = findViewById(R.id.idcode);
        phone = findViewById(R.id.phone);
        tv_tclOk = findViewById(com.selbetia.R.id.tv_tclOk);
        // intolistener dereferences tv_tclOk, so it must run after the lookups above.
        intolistener();
        getDate();
        intodialog();
        // Shows a loading indicator and fills the profile views when the reply arrives.
        getUser_2();

    }

    /**
     * Copies the three display strings and the id out of the launching Intent and shows the
     * strings.
     */
    private void getDate() {
        Intent it = getIntent();
        bsdd_str = it.getStringExtra("bsdd_str");
        bssj_str = it.getStringExtra("bssj_str");
        ssmc_str = it.getStringExtra("ssmc_str");
        id = it.getStringExtra("id");

        bsdd.setText(bsdd_str);
        bssj.setText(bssj_str);
        ssmc.setText(ssmc_str);
    }

    /**
     * Installs the submit handler on tv_tclOk; it is called from onCreate and again after the
     * profile loads, and each call replaces the previous listener, so only one handler is active.
     */
    private void intolistener() {
        tv_tclOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Two checks in order: empty input gets one warning, then
                // BeanUtils.isChinaPhoneLegal rejects malformed numbers; either stops before any
                // request is made.
                if (phone.getText().toString().isEmpty()) {
                    LightToasty.warning(getContext(), "请输入手机号");
                    return;
                }
                //判断手机合法性
                if (BeanUtils.isChinaPhoneLegal(phone.getText().toString())) {

                } else {
                    Toast.makeText(MatchReportActivity.this, "请重新检查输入的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                //报名接口
                map.put("connectcode", phone.getText().toString() + "");
                map.put("id", id);
                showLoading();
                OkGo.<String>post(API.appmatchreport)
                        .tag(this)
                        .params(map)
                        .execute(new MyStringCallback(getActivity()) {
                            @Override
                            public void onloadonSuccess(Response<String> response) {
                                dismissLoading();
                                // On code "200" the res value is what gets encoded into the QR;
                                // any other code only shows the server's msg.
                                MatchRcodePojo ph = JSON.parseObject(response.body(), MatchRcodePojo.class);
                                if (ph.getCode().equals("200")) {
                                    LightToasty.sucess(getContext(), ph.getMsg() + "");
                                    //生成二维码
                                    try {
                                        // Encodes "xd-" followed by res at size 480, e.g. a res of
                                        // 57 gives the text xd-57. If encoding throws, bt keeps
                                        // its earlier value, null on a first attempt, so the save
                                        // button warns instead of writing a file.
                                        bt = EncodingHandler.create2Code("xd-" + ph.getRes(), 480);
                                        rcode_ic.setImageBitmap(bt);
                                    } catch (WriterException e) {
                                        e.printStackTrace();
                                        LightToasty.warning(getContext(), "请检查权限");
                                    } catch (UnsupportedEncodingException e) {
                                        LightToasty.warning(getContext(), "生成失败");
                                        e.printStackTrace();
                                    }

                                    // Replaces the placeholder listener set in intodialog now that
                                    // a bitmap may exist; the file is named rcode plus the id,
                                    // e.g. rcode12 for id 12.
                                    save_rcode.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (bt != null) {
                                                PicUtils.saveBitmap(bt, "rcode" + id, getContext());
                                            } else {
                                                LightToasty.warning(getContext(), "图片生成失败");
                                            }
                                        }
                                    });
                                    // Shows the QR dialog; in case 1, dismissing it finishes the
                                    // activity.
                                    selectType(1);

                                } else {
                                    LightToasty.warning(getContext(), ph.getMsg() + "");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // The loading indicator is cleared on failure too, so it never
                                // stays on screen after a network error.
                                super.onError(response);
                                dismissLoading();
                                LightToasty.warning(getContext(), "请检查网络");
                            }
                        });

            }
        });
    }

    /**
     * Reads the logged-in user stored in Hawk under "usr" and posts that phone and password to
     * appgetuserinfo to get the profile; the cast expects a LoginPojo.ResBean to be stored there.
     */
    private void getUser_2() {
        Map<String, String> map = new HashMap<>();
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        map.put("username", usr.getPhone());
        map.put("userpassword", usr.getUserpassword());
        //查询接口
        showLoading();
        OkGo.<String>post(API.appgetuserinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        LoginPojo ph = JSON.parseObject(response.body(), LoginPojo.class);
                        if (ph.getCode().equals("200")) {
                            LoginPojo.ResBean res = ph.getRes();
                            // Each field has its own try, so one bad value shows 无 only in its own
                            // view; an empty name or ID number is turned into an exception to
                            // reach the same fallback, and a null one reaches it through the
                            // isEmpty call.
                            try {
                                if (res.getAuthrealname().isEmpty()) {
                                    throw new NullPointerException("姓名为空");
                                }
                                name.setText(res.getAuthrealname());

                            } catch (Exception e) {
                                name.setText("无");
                            }
                            try {
                                // Age and sex are both derived by IdCardUtil from the ID number;
                                // the + "" makes a null number arrive as the text null instead of
                                // null.
                                age.setText("" + IdCardUtil.IdNOToAge(res.getAuthcode() + ""));
                            } catch (Exception e) {
                                age.setText("无");
                            }
                            try {
                                sex.setText(IdCardUtil.getSex(res.getAuthcode() + ""));

                            } catch (Exception e) {
                                sex.setText("无");
                            }
                            try {
                                if (res.getAuthcode().isEmpty()) {
                                    throw new NullPointerException("身份证号为空");
                                }
                                idcode.setText(res.getAuthcode());

                            } catch (Exception e) {
                                idcode.setText("无");
                            }

                            phone.setHint("请输入联系方式");
                            // Prefills the contact field with the account phone, which the user
                            // may edit before submitting.
                            phone.setText(res.getPhone() + "");

                            // Reinstalls the submit handler now that the profile is shown.
                            intolistener();
                        } else {
                            LightToasty.warning(getContext(), ph.getMsg() + "");
                        }
                        // Runs after both the 200 and the non-200 branch, so the indicator is
                        // cleared either way.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        LightToasty.warning(getContext(), "请检查网络");
                    }
                });
    }


    //验证弹窗Alertdialog
    private void intodialog() {
        // Builds the single shared AlertDialog around the match_dialog view; it cannot be
        // cancelled by back or an outside touch, so only report_btn closes it.
        ad_view = LayoutInflater.from(this).inflate(R.layout.match_dialog, null, false);
        ad_title = (TextView) ad_view.findViewById(com.lsp.R.id.title);
        ad_report_btn = (TextView) ad_view.findViewById(R.id.report_btn);
        ad_message = (TextView) ad_view.findViewById(com.necer.R.id.message);
        ad_icon_ic = (ImageView) ad_view.findViewById(R.id.icon_ic);

        ad = new AlertDialog.Builder(this, R.style.dialog)
                .setView(ad_view)
                .create();
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);
        ad_report_btn.setOnClickListener(this::onClick);

        //注册成功后的二维码
        reportad_view = LayoutInflater.from(this).inflate(R.layout.report_sucess, null, false);
        // The success view is inflated here but only attached by selectType(1); its save button
        // shows a wait message until a successful submit replaces the listener.
        ad_cancel = reportad_view.findViewById(R.id.ad_cancel);
        save_rcode = reportad_view.findViewById(R.id.save_rcode);
        rcode_ic = reportad_view.findViewById(R.id.rcode_ic);
        ad_cancel.setOnClickListener(this);
        save_rcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LightToasty.normal(getContext(), "请稍等,正在生产二维码");
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The back arrow, cancel and the success dialog's ad_cancel all behave like the system
        // back action.
        if (v.getId() == R.id.linBack || v.getId() == R.id.cancel || v.getId() == R.id.ad_cancel) {
            onBackPressed();
        } else if (v.getId() == com.selbetia.R.id.tv_tclOk) {          //提交审核
            // Cycles i through 1, 2 and 3: from 0 it goes 1, 2, 3, then 4 resets it to 1, so each
            // click shows the next dialog case.
            i++;
            if (i == 4) {
                i = 1;
            }
            selectType(i);
        } else if (v.getId() == R.id.report_btn) {
            //dialog确定按钮
            try {
                // A failed dismiss is ignored so that finish still runs.
                ad.dismiss();
            } catch (Exception e) {

            }
            finish();

        } else if (v.getId() == R.id.cancel_phone) {
            //清空输入框
            phone.setText("");
        }
    }

    /**
     * Picks the dialog content by case: 1 attaches the QR view, makes the dialog cancelable and
     * finishes the activity when it is dismissed; 2 and 3 reuse match_dialog with a not-eligible
     * or a full message and the same failure icon. Any other value shows the dialog unchanged, and
     * any exception is swallowed.
     */
    void selectType(int a) {
        try {
            if (a == 1) {
                ad.setView(reportad_view);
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
            } else if (a == 2) {
                ad.setView(ad_view);
                ad_title.setText("无法报名！");
                ad_message.setText("暂不符合报名资格");
                ad_icon_ic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_fail_bynet));
            } else if (a == 3) {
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
    public String getActivityName() {
        // Fixed display name for this screen.
        return "个人赛事报名页面";
    }
}
