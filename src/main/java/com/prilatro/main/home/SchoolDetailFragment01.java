/*
 * Shows one school's facility details and drives the user's application to enter it. onCreateView
 * binds the views and builds one status dialog that is reused. onRefresh fills the views from a
 * SchoolDetailPojo and wires the call, map and apply buttons. It then either shows a promise
 * dialog with a 30-second countdown or queries the user's application status. Status replies and
 * the apply request both end in selectType, which shows the status dialog with an image, updates
 * the apply button through checktype and closes the dialog after 3 seconds. The time and run
 * fields are shared by the countdown thread, selectType and the lifecycle methods, and
 * onCreateView must run first because it creates the dialog the others use.
 */
package com.prilatro.main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.my.Authentication2;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.pojo.SchoolDetailPojo;
import com.prilatro.pojo.SqSchoolPojo;

import java.util.HashMap;
import java.util.Map;

public class SchoolDetailFragment01 extends BaseFragmentByAll {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSPhone)
    TextView tvSPhone;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvgjlx)
    TextView tvgjlx;
    @BindView(R.id.tvzbss)
    TextView tvzbss;
    @BindView(R.id.tvkfsj)
    TextView tvkfsj;
    @BindView(R.id.tvssrs)
    TextView tvssrs;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.ivSPhone)
    ImageView ivSPhone;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which every
     * bound view field is null.
     */
    Unbinder unbinder;
    /**
     * Guards the apply button against double submission: cleared when an application request
     * starts and set again when that request finishes.
     */
    boolean cansub;
    /**
     * Status dialog reused for every application-status result; the promise dialog built in
     * onRefresh is a separate local dialog.
     */
    AlertDialog ad;
    View adShowView;
    /**
     * Views inside the status dialog; selectType sets the image and hides the message and the OK
     * button.
     */
    TextView byad_ok;
    TextView byad_message;
    ImageView byad_image;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the countdown thread started in onRefresh keep looping until onDestroy clears this
        // flag.
        run = true;
        View v = inflater.inflate(R.layout.sd_home_school_detail_fragment01, null, false);
        unbinder = ButterKnife.bind(this, v);
        // The status dialog is built once per view creation, styled with R.style.dialog, and its
        // OK button only dismisses it.
        adShowView = LayoutInflater.from(getContext()).inflate(R.layout.school_detail_byad, null, false);
        ad = new AlertDialog.Builder(getContext(), R.style.dialog).setView(adShowView).create();
        byad_ok = (TextView) adShowView.findViewById(R.id.scool_detail_byad_ok);
        byad_message = (TextView) adShowView.findViewById(R.id.scool_detail_byad_message);
        byad_image = (ImageView) adShowView.findViewById(R.id.scool_detail_byad_image);
        byad_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disByad();
            }
        });
        cansub = true;
        return v;
    }



    //获取自己的申请状态
    private void LookMyReport(String id) {
        // Asks the server for this user's application status at the school and shows the result
        // through selectType.
        Map<String, String> map = new HashMap<>();
        map.put("schoolid", id);
        Handler handler = new Handler();
        int a = 0;
        //弹窗显示中时，延迟约3秒再请求
        if (ad.isShowing()) {
            a = 3010;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the request if the fragment is no longer live when the delay ends.
                if(isLive()) {
                    OkGo.<String>post(API.getappuserapplystatus).tag(this).params(map).execute(new MyStringCallback() {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            // An empty body leaves the dialog and the button as they are.
                            if (MyTextUtils.isEmpty(response.body()))
                                return;
                            ResultPojo result = JSON.parseObject(response.body(), ResultPojo.class);
                            // Codes 106 and 107 show the loading image, 108 the success image with
                            // the button set to applied, and 502 and 503 the timeout image with
                            // the button set back to apply; any other code changes nothing.
                            switch (result.getCode()) {
                                case "106":
                                case "107": {
                                    selectType(1);
                                    break;
                                }
                                case "108": {
                                    selectType(2);

                                    break;
                                }
                                case "502":
                                case "503": {
                                    selectType(3);
                                    break;
                                }
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }

                    });
                }
            }
        }, a);
    }

    @SuppressLint("SetTextI18n")
    public void onRefresh(SchoolDetailPojo schoolDetailPojo) {
        // A missing res or schoolinfo throws here, before the try, so that exception reaches the
        // caller.
        SchoolDetailPojo.ResBean.SchoolinfoBean item = schoolDetailPojo.getRes().getSchoolinfo();
        // Any exception here, for example unbound views, silently skips every
        // remaining step, including the promise and status checks.
        try {
            tvPhone.setText(item.getCustomercode());
            tvSPhone.setText(item.getConnectcode());
            tvLocation.setText(item.getAddress());
            tvDesc.setText(item.getStadiumdesc());
            tvgjlx.setText(item.getBusroute());
            tvzbss.setText(item.getPeriphery());
            // A missing or empty workdate shows the default opening-hours notice.
            tvkfsj.setText(item.getWorkdate() == null || item.getWorkdate().isEmpty() ? "具体开放时间以学校场地公告为主" : item.getWorkdate());
            // Concatenating with an empty string turns a numeric popularity into text, so it is
            // shown as a value rather than passed to the setText overload that takes a resource
            // id.
            tvssrs.setText(item.getPopularity() + "");

            // The listener is set before the status switch because setOnClickListener makes the
            // view clickable again; the setClickable(false) calls below must come after it to
            // disable the button.
            tvSumit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cansub) {
                        try {
                            // A false result from Isrealauth stops here; if the cast or the check
                            // throws, the exception is swallowed and the application is still
                            // sent.
                            if (!((BaseActivity) getActivity()).Isrealauth(true, "为保证学校运动人员安全，请先进行实名认证")) {
                                return;
                            }
                        } catch (Exception e) {
                        } finally {
                        }
                        // Cleared before the request so that repeated taps show the processing
                        // toast until onFinish resets it.
                        cansub = false;
                        addappschoolapply(item.getId());
                    } else {
                        // Reached while an application request is still in flight.
                        Toast.makeText(getContext(), "处理中", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Same mapping as checktype plus a paused state for 3; any other value leaves the
            // button as it was.
            switch (item.getApplystatus()) {
                case 0: {
                    tvSumit.setText("申请成功");
                    tvSumit.setClickable(false);
                    tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));

                    break;
                }
                case 1: {
                    tvSumit.setText("申请入场");
                    tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_light_blue));
                    tvSumit.setClickable(true);
                    break;
                }
                case 2: {
                    tvSumit.setText("审核中");
                    tvSumit.setClickable(false);
                    tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_gray));
                    break;
                }
                case 3: {
                    tvSumit.setText("疫情期间 暂停开放");
                    tvSumit.setClickable(false);
                    tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_gray));
                    break;
                }
            }

            // Checked after the apply status, so a status of "0" overrides whatever the switch
            // set.
            if (item.getStatus() != null && item.getStatus().equals("0")) {
                tvSumit.setText("暂停开放");
                tvSumit.setClickable(false);
                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_gray));
            }

            ivSPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + item.getConnectcode());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + item.getCustomercode());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            ivLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapNavigationUtil.goNav((AppCompatActivity) getActivity(),
                            getActivity().getSupportFragmentManager(),
                            item.getLat(), item.getLng(), item.getAddress());
                }
            });

            // The promise and status checks run only when a non-empty token is stored in Hawk.
            if (Hawk.contains("token") && !MyTextUtils.isEmpty(Hawk.<String>get("token"))) {
                //未签署
                if (schoolDetailPojo.getRes().getUserpromise() == 0) {
                    // A userpromise of 0 means the user must accept this text before going on; the
                    // dialog ignores back and outside touches, so the only ways out are agree or
                    // cancel.
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.cnslayout, null, false);
                    // The message view is looked up with an id from the com.necer R class, so
                    // cnslayout must contain a view with that id.
                    TextView messageView = v.findViewById(com.necer.R.id.message);
                    TextView cnsty = v.findViewById(R.id.success);
                    TextView cancelView = v.findViewById(R.id.cancel);
                    messageView.setText(
                            "为保证学校体育设施开放工作的正常开展，维护学校正常的教育教学秩序，在进入学校进行体育锻炼期间，本人承诺做到以下几点：\n"+
                            "  \n  一、遵守学校关于体育场地设施开放的各项制度和规定，在学校规定的时段、范围、项目中进行体育锻炼。\n"+
                            "  二、履行入校登记手续，办理健身准入许可必须实事求是为学校提供真实信息。不满12周岁未成年人须在监护人带领下进入校园进行体育锻炼。\n"+
                            "  三、严禁健身人员将车辆（自行车、电动车、摩托车、汽车等）驶入校园；严禁携带宠物进入校园进行体育锻炼；严禁酗酒者进入校园进行体育锻炼。严禁在学校开放场地内进行足球、广场舞、轮滑等不安全运动项目。\n"+
                            "  四、举止文明，不随地吐痰，不随地大小便，不乱扔垃圾，校园内禁止吸烟，自觉维护学校的环境卫生和绿化。\n"+
                            "  五、爱护本校体育场地、设施、器械和花草树木，对故意损坏器材、破坏公物的要照价赔偿。\n"+
                            "  六、在体育健身过程中健身人员要保管好个人财物，并做好自身伤害安全保护，不做危险动作，不滋事斗殴。\n"+
                            "  七、本校对入校健身人员的人身安全、财产安全不承担任何经济赔偿及法律责任，本协议自签订之日起生效。"


                    );
                    // This local dialog shadows the status-dialog field; it is passed to
                    // submitPromise, which dismisses it.
                    AlertDialog ad = new AlertDialog.Builder(getContext(), R.style.dialog).
                            setView(v).
                            create();
                    cnsty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agree does nothing until the countdown has reached zero or below.
                            if (time <= 0) {
                                submitPromise(ad, schoolDetailPojo.getRes().getSchoolinfo().getId());
                            }
                        }
                    });
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refusing the promise closes the whole screen, not just the dialog.
                            getActivity().finish();
                        }
                    });
                    ad.setCancelable(false);
                    ad.setCanceledOnTouchOutside(false);
                    // Restarts the countdown at 30 seconds each time the promise dialog is built.
                    time = 30;
                    if (!ad.isShowing()) {
                        ad.show();
                    }
                    // Each pass sleeps one second, decrements time and updates the agree label on
                    // the UI thread. After the first pass the label reads 同意(29秒), and after the
                    // 30th time is 0. The loop stops early when onDestroy clears run or selectType
                    // sets time to 0.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            while (run && time > 0) {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {

                                }
                                time--;
                                try {
                                    // Exceptions here, such as the fragment having no activity,
                                    // are caught so the loop keeps counting down.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (time <= 0) {
                                                    // At zero the label loses its count and turns light
                                                    // blue to show the button now acts.
                                                    cnsty.setText("同意");
                                                    cnsty.setBackgroundResource(R.drawable.btn_click_light_blue);
                                                } else {
                                                    cnsty.setText("同意" + "(" + time + "秒)");
                                                }
                                            } catch (Exception e) {

                                            }

                                        }
                                    });

                                } catch (Exception e) {

                                }
                            }
                        }
                    }.start();
                }else{
                    // Promise already signed, so the status query runs directly.
                    LookMyReport(item.getId());
                }

            }




        } catch (Exception e) {

        }

    }

    /**
     * Countdown seconds, shared by the promise thread, the agree-button check and selectType,
     * which zeroes it.
     */
    int time = 30;
    /**
     * Keeps the countdown loop alive; true from onCreateView until onDestroy.
     */
    boolean run = false;
     /**
      * Shows the status dialog for result t (1 loading, 2 applied, 3 timed out, 4 under review)
      * and returns true; any other t, or an exception, returns false. For example, t=2 calls
      * checktype(0), so the button reads 申请成功 and stops being clickable, while t=4 calls
      * checktype(2) for 审核中.
      */
     boolean selectType(int t) {

        try {
            // Closes any result still showing before the new one is set up.
            disByad();
            if (t == 1) {
                byad_image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_load));
            } else if (t == 2) {

                checktype(0);
                byad_image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_surccess));
            } else if (t == 3) {
                checktype(1);
                byad_image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_timeout));
            } else if (t == 4) {
                checktype(2);
                byad_image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.report_ok));
            } else {
                return false;
            }
            // Auto-dismiss after 3000 ms, skipped if the fragment is no longer live.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(isLive()) {
                            ad.dismiss();
                        }
                    } catch (Exception ex) {
                    } finally {
                    }
                }
            }, 3000);
            if (t == 4 || t == 1) {
                byad_message.setVisibility(View.GONE);
                byad_ok.setVisibility(View.GONE);
            } else {
                byad_ok.setVisibility(View.GONE);
                byad_message.setVisibility(View.GONE);
            }
            // Zeroing time ends any running promise countdown and enables its agree button.
            time = 0;
            ad.show();

            return true;
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * Returns false only if dismissing throws; every caller ignores the result.
     */
    private boolean disByad() {
        try {
            ad.dismiss();
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Sends the entry application for the school id. Code 200 shows the under-review result, 101
     * shows the server message and opens Authentication2, and any other code only shows the
     * message.
     */
    private void addappschoolapply(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("schoolid", id);
        OkGo.<String>post(API.addappschoolapply).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                if (MyTextUtils.isEmpty(response.body()))
                    return;
                SqSchoolPojo sqpojo = JSON.parseObject(response.body(), SqSchoolPojo.class);
                if (sqpojo.getCode().equals("200")) {
                    selectType(4);
                } else if (sqpojo.getCode().equals("101")) {
                    Toast.makeText(getContext(), "" + sqpojo.getMsg(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getContext(), Authentication2.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "" + sqpojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Re-enables submission once the request ends, whatever its outcome.
                cansub = true;
            }
        });
    }

    /**
     * Closes the promise dialog first, then records the promise for the school id, sent as
     * stadiumid. Only a non-200 reply shows its message, and parse errors are ignored.
     */
    private void submitPromise(AlertDialog ad, String id) {
        ad.dismiss();
        Map<String, String> map = new HashMap<>();
        map.put("stadiumid", id);
        OkGo.<String>post(API.appedituserschoolpromise).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    ResultPojo r = JSON.parseObject(response.body(), ResultPojo.class);
                    if (!r.getCode().equals("200")) {
                        Toast.makeText(getContext(), "" + r.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){

                }finally {}


            }

        });
    }

    @Override
    public void onPause() {
        try{
        super.onPause();
        // Closes the status dialog so it does not stay up while the fragment is paused.
        disByad();}catch (Exception e){

        }finally {}

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields; the binding throws if it is unbound twice.
        unbinder.unbind();
        cansub = false;


    }

    @Override
    public void onDestroy() {
        // The countdown thread sees this at its next loop check and stops.
        run = false;
        super.onDestroy();
    }

    /**
     * Loads the school detail by id, sets the apply button from applystatus, then queries the
     * user's status; empty bodies and parse errors are ignored.
     */
    private void getSchoolDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(API.apiSchoolDetail).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    if (MyTextUtils.isEmpty(response.body()))
                        return;
                    SchoolDetailPojo detailPojo = JSON.parseObject(response.body(), SchoolDetailPojo.class);
                    checktype(detailPojo.getRes().getSchoolinfo().getApplystatus());
                    LookMyReport(id);
                }catch (Exception ex){

                }finally {}

            }

            @Override
            public void onError(Response<String> response) {
                try {
                    super.onError(response);
                }catch (Exception e){

                }finally {
                }
            }

        });
    }
    /**
     * Maps 0 to applied, 1 to a clickable apply button and 2 to under review; other values leave
     * the button unchanged. This numbering differs from selectType's t.
     */
    public void checktype(int t){
        switch (t) {
            case 0: {
                tvSumit.setText("申请成功");
                tvSumit.setClickable(false);
                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_drak_blue));
                break;
            }
            case 1: {
                tvSumit.setText("申请入场");
                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_light_blue));
                tvSumit.setClickable(true);
                break;
            }
            case 2: {
                tvSumit.setText("审核中");
                tvSumit.setClickable(false);
                tvSumit.setBackground(getResources().getDrawable(R.drawable.btn_click_gray));
                break;
            }
        }
    }



}
