/*
 * Shows the installed version name, opens the user agreement and privacy pages through ARouter,
 * and checks a server endpoint for a newer build. onCreate binds views, builds the latest-version
 * dialog and the version label, sets the click listeners, then runs a silent check. Tapping the
 * update row reruns the same check as a click. The check posts a fixed type code, compares the
 * first returned edition with the installed version code, toggles the update badge and hands newer
 * builds to UpdateUtil.
 */
package com.prilatro.main.myPack;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.download.UpdateUtil;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.UpdatePojo;

import java.util.HashMap;

public class VersionMessageActivity extends BaseActivity {

    TextView tv_version;
    TextView tv_privacy;
    TextView tv_agreement;
    View rl_update;
    View icon_update;
    View linBack;
    /**
     * Built once in intoDate and shown only by a check started from a tap.
     */
    AlertDialog ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_message);
        // Order matters: the views must be found before intoDate and intoLisener use them, and
        // update(false) runs last so ad and icon_update exist when the response arrives.
        intoView();
        intoDate();
        intoLisener();
        update(false);
    }

    private void intoView() {
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_privacy = (TextView) findViewById(R.id.tv_privacy);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        rl_update = this.findViewById(R.id.rl_update);
        icon_update = this.findViewById(R.id.icon_update);
        linBack = findViewById(R.id.linBack);

    }

    private void intoDate() {
        // The single button only dismisses the dialog.
        ad = new AlertDialog(getContext()).builder().setMsg("当前已为最新版本")
                .setTitle("提示").setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
        tv_version.setText("Version " + getVersioninfo());
    }

    private void intoLisener() {
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both links use the same route and type 1, differing only in url and title;
                // FLAG_ACTIVITY_SINGLE_TOP reuses the page if it is already on top.
                ARouter.getInstance()
                        .build("/home/h5")
                        .withInt("type", 1)
                        .withString("url", "http://www.vendor.example/xieyi.html")
                        .withString("title", "用户协议")
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/home/h5")
                        .withInt("type", 1)
                        .withString("url", "http://www.vendor.example/tiaokuan.html")
                        .withString("title", "隐私条款")
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
        rl_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update(true);
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * isclick is true only from the update row: then the dialog appears when nothing is newer and
     * a newer build always starts UpdateUtil; from onCreate the check stays silent.
     */
    private void update(boolean isclick) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("typecode","1");
        OkGo.<String>post(API.appupdate).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // Only the first entry of res is read.
                UpdatePojo updatePojo = JSON.parseObject(response.body(), UpdatePojo.class);
                if(updatePojo.getCode().equals("200")){
                    // Long.valueOf parses the edition string; the comparisons below unbox it and
                    // compare numerically against int values.
                    Long myversion = Long.valueOf(updatePojo.getRes().get(0).getEdition());
                    // An edition equal to Integer.MAX_VALUE is treated like no update: the badge
                    // is hidden and the dialog shows only for a tap.
                    if(myversion==Integer.MAX_VALUE){
                        if(isclick){
                            try {
                                ad.show();
                            }catch (Exception e){

                            }
                        }
                        icon_update.setVisibility(View.GONE);
                    }else if(myversion>getVersioncode()){
                        //服务器版本高于本地版本
                        icon_update.setVisibility(View.VISIBLE);
                        // For a newer build, UpdateUtil runs on a tap, or on the silent check only
                        // when isforce is "0"; e.g. edition 12 against local code 10 with isforce
                        // "1" at launch just shows the badge.
                        if(isclick||updatePojo.getRes().get(0).getIsforce().equals("0")){
                            // The external storage path is turned into a string by concatenation;
                            // the + "" on edition name and title turns a null into the text
                            // "null".
                            String SDPATH = Environment.getExternalStorageDirectory()+"";
                            UpdateUtil updateUtil = new  UpdateUtil(getActivity());
                            //1，apk版本  2，存储路径 3，apk名称 4，下载URL
                            updateUtil.requestVersionCode(myversion,
                                    SDPATH,"app-debug_new1.apk","http://www.vendor.example/xdty.html",updatePojo.getRes().get(0).getIsforce().equals("0"),updatePojo.getRes().get(0).getEditionname()+"",updatePojo.getRes().get(0).getTitle()+"");
                        }
                    }else{
                        // Edition not above the local code: same handling as the Integer.MAX_VALUE
                        // case.
                        if(isclick){
                            try {
                                ad.show();
                            }catch (Exception e){

                            }
                        }
                        icon_update.setVisibility(View.GONE);
                    }
                }else{
                    // For any code other than "200", the server's msg is shown and the badge is
                    // left unchanged.
                    Toast.makeText(getContext(), updatePojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 gets the server_error text; every other failure gets net_error.
                if(response.code()==500){
                    Toast.makeText(getContext(),getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(),getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, pairing with the showLoading at the start of
                // update.
                dismissLoading();
            }
        });
    }
    /**
     * Returns versionName for the label; if the package lookup fails it shows a toast and returns
     * " 1.0.0", whose leading space follows "Version ".
     */
    private String getVersioninfo(){
        PackageManager manager = this.getContext().getPackageManager();
        String versionName = "";
        try {
            PackageInfo info = manager.getPackageInfo(this.getActivity().getPackageName(), 0);
            versionName = info.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getContext(),"版本号获取失败，请检查权限", Toast.LENGTH_SHORT).show();
            return " 1.0.0";
        }
    }
    /**
     * On any exception returns Integer.MAX_VALUE, so a server edition counts as newer only if it
     * exceeds that value.
     */
    private int getVersioncode() {
        PackageManager packageManager = getPackageManager();
        int versionCode1 = 0;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode1 = packInfo.versionCode;
            return versionCode1;
        } catch (Exception e) {
            e.printStackTrace();
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public String getActivityName() {
        // Fixed page name returned for BaseActivity.
        return "版本信息页面";
    }
}
