/*
 * Collects a student's name, gender, birth date, class invitation code and the user's relation to
 * the student, then posts them to the add-relation endpoint. A successful reply opens
 * ReportStudentMessageActivity for a result, and when that screen returns RESULT_OK this one also
 * returns RESULT_OK and finishes. onCreate binds the views, builds the relation dialog and the
 * date picker, then attaches the listeners. The date picker is prepared on a background thread,
 * and the date menu ignores taps until that thread publishes its menu list. The code field can be
 * typed or filled from a scanned QR code with a fixed prefix, and the needtohome extra decides
 * whether going back also opens SelectBindStudentActivity.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.bindStudentPack.Pojo.AddBindStudentPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class AddBindStudentActivity extends BaseActivity {

    View linBack;
    TextView submit;
    RadioButton rb_man;
    RadioButton rb_woman;
    TextView tv_woman;
    TextView tv_man;
    View btn_select_date, btn_select_type;
    EditText et_name, et_code;
    TextView tv_type;
    TextView tv_date;
    ImageView rcode_iv;
    /**
     * Key of the relation chosen in classDialog; it starts empty and reportStudent refuses to
     * submit while it stays empty.
     */
    String typeid;
    /**
     * Id returned by the server after a successful submit; the first submit sends it empty, and
     * any later submit from this screen sends the stored value.
     */
    String userStudentId;
    /**
     * Read from the launching intent's needtohome extra, defaulting to false; it is forwarded to
     * the next screen and checked in onBackPressed.
     */
    boolean needtohome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bind_student);
        // Adds the "12" entry to the inherited set only when it is not already there, so a
        // repeated onCreate does not add it twice.
        if (!set.contains("12")) {
            set.add("12");
        }
        intoView();
        intoDate();
        intoLisener();

        // Merges the lists from the inherited write and camera permission helpers; a non-empty
        // list opens the permission dialog and a toast, but unlike the scan button the screen
        // keeps loading.
        ArrayList<String> perssionList = getWritePerssionArr();
        perssionList.addAll(getCameraPerssionArr());
        if (perssionList.size() > 0) {
            new PermissionDialog(AddBindStudentActivity.this, perssionList).builder().show();
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();

        }


    }

    private void intoView() {

        et_code = findViewById(R.id.et_code);

        et_name = findViewById(R.id.et_name);
        linBack = findViewById(R.id.lin_left);
        submit = findViewById(R.id.submit);
        rb_man = findViewById(R.id.rb_man);
        rb_woman = findViewById(R.id.rb_woman);
        tv_woman = findViewById(R.id.tv_woman);
        tv_man = findViewById(R.id.tv_man);
        btn_select_date = findViewById(R.id.btn_select_date);
        btn_select_type = findViewById(R.id.btn_select_type);
        tv_type = findViewById(R.id.tv_type);
        tv_date = findViewById(R.id.tv_date);
        rcode_iv = findViewById(R.id.rcode_iv);


    }

    /**
     * Labels for the date bottom menu; it stays null until the background thread in intoDate
     * assigns it, and it is volatile so the main-thread click handler sees that write.
     */
    volatile List<String> datelist = null;
    /**
     * Birth date picked so far, as yyyy-MM-dd text; the picker listener writes it, and the menu's
     * confirm entry copies it into tv_date.
     */
    volatile String bri;
    /**
     * Inflated once and reused as the custom content of every date menu, so the picker keeps its
     * last position between openings.
     */
    View dateCustomView;
    ProjectDialog classDialog;

    /**
     * Resets the submit state, reads needtohome, builds the relation dialog and prepares the date
     * picker; onCreate calls it after intoView, because the dialog callback writes to tv_type.
     */
    private void intoDate() {
        typeid = "";
        userStudentId = "";
        needtohome = getIntent().getBooleanExtra("needtohome", false);


        // The same list is passed to update as both values and keys, so the key stored in typeid
        // is the chosen label text itself.
        List<String> typearr = new ArrayList<>();
        typearr.add("爸爸");
        typearr.add("妈妈");
        typearr.add("爷爷/外公");
        typearr.add("奶奶/外婆");
        typearr.add("本人");
        typearr.add("其他");
        (classDialog = new ProjectDialog().Build(getActivity(), "请选择身份", new ProjectDialog.PorjectChanger() {
            @Override
            public void onProjectSuccess(Dialog dialog, String selectedValue, String selectedKey) {
                // The label is shown through getNotNullString, while the raw key goes into typeid
                // for the empty check in reportStudent.
                tv_type.setText(MyTextUtils.getNotNullString(selectedValue));
                typeid = selectedKey;
            }

            @Override
            public void onPorjectChanger(String selectedValue, String selectedKey, String classid) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String selectedValue, String selectedKey) {

            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }
        })).update(typearr, typearr);

        // Cleared before the thread starts; the thread then sets it to the current day, so
        // confirming without moving the picker yields today's date.
        bri = "";
        dateCustomView = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_date, null, false);
        final DatePicker datePicker = dateCustomView.findViewById(R.id.date_pick);
        new Thread(new Runnable() {
            @Override
            public void run() {
                /*年份*/
                String nowDate = DateTime.now().toString("yyyy-MM-dd");
                // The formatted date splits into three parts, year, month and day, and rejoining
                // them with dashes gives back the same yyyy-MM-dd text.
                String[] nowDateArr = nowDate.split("-");
                bri = nowDateArr[0] + "-" + nowDateArr[1] + "-" + nowDateArr[2];

                // DatePicker months start at 0, so the month from the formatted date is reduced by
                // one before init.
                datePicker.init(Integer.parseInt(nowDateArr[0]), Integer.parseInt(nowDateArr[1]) - 1, Integer.parseInt(nowDateArr[2]), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based and both parts are zero-padded; for example,
                        // monthOfYear 2 and dayOfMonth 5 give "-03-05" after the year.
                        bri = year + "-" + (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                    }
                });
                // datelist is assigned last, after the picker listener is in place, so the menu
                // can only open once the picker is ready.
                List<String> menu = new ArrayList<>();
                menu.add("确定");
                menu.add("取消");
                datelist = menu;
            }
        }).start();
    }


    private void intoLisener() {
        btn_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Returns without showing anything until the background thread has set
                    // datelist.
                    if (datelist == null) return;
                    BottomMenu.show(getActivity(), datelist, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Index 0 is the confirm entry; only it copies bri into tv_date, and
                            // any other choice leaves the field unchanged.
                            if (index == 0) {
                                tv_date.setText(bri);
                            }
                        }
                    }, false).setCustomView(dateCustomView);
                } catch (Exception e) {

                }
            }
        });
        btn_select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    classDialog.show();
                } catch (Exception e) {

                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportStudent();
            }
        });
        // Taps on the gender labels are forwarded to their radio buttons, so the label and the
        // button toggle the same choice.
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_man.performClick();
            }
        });
        tv_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_woman.performClick();
            }
        });
        rcode_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning requires a stored, non-empty token; without one the login flow starts
                // and no scanner opens.
                if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))){
                    com.prilatro.myview.Toast.makeText(getContext(),"未登录",Toast.LENGTH_SHORT).show();
                    LoginUtils.toLogin(getActivity(),LoginUtils.getPublicLoginCallBack(getActivity(),false));
                    return;
                }

                // Same permission check as in onCreate, but here any entry left in the list stops
                // the scan.
                ArrayList<String> perssionList = getWritePerssionArr();
                perssionList.addAll(getCameraPerssionArr());
                if (perssionList.size() > 0) {
                    new PermissionDialog(AddBindStudentActivity.this, perssionList).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Portrait scanner that reads one code per session, recognises only the framed
                // area, and offers album import, finger zoom, sound and vibration.
                QrConfig qrConfig = new QrConfig.Builder().
                        setDesText("请将二维码置入框内"). //扫描框下文字
                        setShowDes(true).                    //是否显示扫描框下面文字
                        setShowLight(true).                 //显示手电筒按钮
                        setShowTitle(true).                 //显示Title
                        setShowAlbum(true).                 //显示从相册选择按钮
                        setNeedCrop(false).                  //是否识别区域为正方形(相册识别)
                        setCornerColor(Color.parseColor("#547AFE")).    //设置扫描框颜色
                        setLineColor(Color.parseColor("#547AFE")).       //设置扫描线颜色
                        setLineSpeed(2000).           //设置扫描线速度
                        setScanType(1).              //设置扫码类型（二维码，条形码，全部，自定义，默认为二维码）
                        setScanViewType(1).//设置扫描框类型（二维码还是条形码，默认为二维码）
                        setCustombarcodeformat(57). //此项只有在扫码类型为TYPE_CUSTOM时才有效
                        setPlaySound(true).              //是否扫描成功后bi~的声音
                        setDingPath(com.selbetia.R.raw.qrcode).           //设置提示音(不设置为默认的Ding~)
                        setIsOnlyCenter(true).                  //是否只识别框中内容(默认为全屏识别)
                        setTitleText("扫一扫").                   //设置Tilte文字
                        setTitleBackgroudColor(Color.parseColor("#262020")).//设置状态栏颜色
                        setTitleTextColor(Color.WHITE).                //设置Title文字颜色
                        setShowZoom(false).
                        setAutoZoom(false).
                        setFingerZoom(true).                 //双指缩放
                        setDoubleEngine(true).               //双引擎识别
                        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT). //设置扫描页面显示方向(默认为竖屏)
                        setOpenAlbumText("选择要识别的图片").    //打开相册按钮文字
                        setLooperScan(false).                   //是否连扫
                        setLooperWaitTime(700).                 //连扫的等待时间
                        setScanLineStyle(1).      //扫描线的样式(横线、网格)
                        setAutoLight(false).                    //是否自动打开闪光灯
                        setShowVibrator(true).     //扫描成功后是否震动
                        create();
                QrManager.getInstance().init(qrConfig).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                    @Override
                    public boolean onScanSuccess(ScanResult result, QRActivity qrActivity) {
                        // The scanner is paused while the result is handled and resumed on both
                        // the accepted and the rejected path.
                        qrActivity.onPause();
                        String content = result.getContent();
                        // Only content starting with xdStudent- is accepted; the prefix text is
                        // removed and the rest fills the code field, so xdStudent-ABC fills ABC.
                        // Accepted content returns true, and anything else returns false after a
                        // toast.
                        if (content.startsWith("xdStudent-")) {
                            try {
                                et_code.setText(content.replace("xdStudent-",""));
                                Toast.makeText(getActivity(), "读取成功", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {

                            }
                            qrActivity.onResume();
                            return true;
                        }
                        Toast.makeText(getActivity(), "暂不识别此二维码", Toast.LENGTH_SHORT).show();
                        qrActivity.onResume();
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Checks name, birth date, code and relation in that order and stops at the first empty one
     * with its own toast; only when all four are present does it build the form and post it.
     */
    private void reportStudent() {
        if (MyTextUtils.isEmpty(et_name.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(tv_date.getText().toString())) {
            Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(et_code.getText().toString())) {
            Toast.makeText(this, "请输入班级邀请码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(typeid)) {
            Toast.makeText(this, "请选择关系", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("name", et_name.getText().toString());
        // Male is sent only when rb_man is checked; in every other case female is sent, including
        // when neither button is checked.
        params.put("gender", rb_man.isChecked() ? "男" : "女");
        params.put("birthday", tv_date.getText().toString());
        // The invitation code typed or scanned into et_code is sent under the classid key.
        params.put("classid", et_code.getText().toString());
        params.put("relation", typeid);
        params.put("userStudentId", userStudentId);
        showLoading();
        OkGo.<String>post(API.addappuserstudentrelation)
                .tag(getContext())
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AddBindStudentPojo pojo = JSON.parseObject(response.body(), AddBindStudentPojo.class);
                        // On code 200 it stores the returned userStudentId and starts the message
                        // screen with request code 23, which onActivityResult matches; any other
                        // code shows the server message.
                        if (pojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), "核验成功，请填写信息", Toast.LENGTH_SHORT).show();
                            userStudentId = MyTextUtils.getNotNullString(pojo.getRes().getUserStudentId());
                            Intent intent = new Intent(getContext(), ReportStudentMessageActivity.class);
                            intent.putExtra("schoolid", pojo.getRes().getSchoolid());
                            intent.putExtra("studentid", pojo.getRes().getStudentid());
                            intent.putExtra("userStudentId", userStudentId);
                            intent.putExtra("needtohome", needtohome);
                            startActivityForResult(intent, 23);
                        } else {
                            Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // A 500 status shows the server-error text, and any other failure shows
                        // the network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish hides the loading view on every outcome, so the earlier dismiss
                        // calls only repeat it.
                        dismissLoading();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // With needtohome set, going back starts SelectBindStudentActivity before this screen
        // closes.
        if (needtohome) {
            startActivity(new Intent(getContext(), SelectBindStudentActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 23 returning RESULT_OK passes success up and closes this screen; any other
        // result keeps the form open with its stored userStudentId.
        if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public String getActivityName() {
        return "添加绑定学生页面";
    }
}
