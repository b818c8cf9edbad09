/*
 * Lets a user reset a password by phone: first request an SMS code, then submit the phone, the
 * code and the new password. Taps arrive through onViewClicked. The code button runs getYzm, which
 * posts a send request and, on success, stores the server's createtime in retime and starts a
 * thread that counts time down from 60, sending message 1001 to the handler so the button's label
 * updates. The submit button runs the validator, and its success callback checks the password
 * pattern and calls reset, which refuses to run until retime is set. onDestroy clears islive so
 * the countdown loop ends.
 */
package com.prilatro.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.selbetia.utils.BeanUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.RegisterPojo;
import com.prilatro.pojo.YzmPojo;

import java.util.HashMap;
import java.util.Map;

public class ResetPwd extends BaseActivity {
    /**
     * Copied from the send response along with retime.
     */
    String createTime;

    /**
     * Checked by the Saripaar validator that the submit button starts; onValidationSucceeded runs
     * only when all three fields are filled.
     */
    @NotEmpty
    EditText etPhone;
    @NotEmpty
    EditText etpw;
    @NotEmpty
    EditText etyz;

    /**
     * Non-null while a countdown runs; the thread sets it back to null when it finishes, which
     * lets getYzm start a new one.
     */
    Thread timeThread;
    TextView tvRegister;
    TextView tvSumit;
    TextView tvYzm;
    TextView tvback;

    /**
     * Set for 500 ms after each getYzm call so quick repeated taps are ignored.
     */
    boolean isgetcode = false;

    /**
     * Seconds left in the countdown; the background thread writes it, while the handler and getYzm
     * read it on the main thread.
     */
    int time = 0;

    /**
     * The countdown loop runs only while this is true.
     */
    boolean islive;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_resetpwd);
        ButterKnife.bind(this);
        islive = true;
        isgetcode = false;
        timeThread = null;
    }

    /**
     * Built when the activity is constructed on the main thread, so handleMessage runs there and
     * may update tvYzm, which the countdown thread cannot do itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                try {
                    // With time at 59 after the first tick the button reads "59秒"; at 0 it shows
                    // the request label again.
                    if (time > 0)
                        tvYzm.setText("" + time + "秒");
                    else
                        tvYzm.setText("获取验证码");
                } catch (Exception e) {

                }
            }

        }
    };
    /**
     * Stays empty until a code has been sent successfully; reset uses this as its gate.
     */
    String retime = "";

    void reset() {

        if (retime.equals("")) {
            Toast.makeText(getContext(), "请获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks the three fields again before any network call, so an empty value never reaches
        // the request.
        if (etyz.getText().toString().isEmpty() || etpw.getText().toString().isEmpty() || etPhone.getText().toString().isEmpty()) {
            Toast.makeText(this, "请重新核对数据", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("code", "" + etyz.getText().toString());
        map.put("createtime", createTime);
        map.put("phone", "" + etPhone.getText().toString());
        map.put("userpassword", MyTextUtils.getMD5String("" + etpw.getText()));
        // This second put under "createtime" replaces the first, so the request carries retime.
        map.put("createtime", retime);
        map.put("typecode", "3");
        OkGo.<String>post(API.apiRetPWD).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                RegisterPojo p = JSON.parseObject(response.body(), RegisterPojo.class);
                // Only code "200" counts as success; it shows the server's message and closes the
                // screen, while any other code just shows the message.
                if (p.getCode().equals("200")) {
                    Toast.makeText(ResetPwd.this.getContext(), MyTextUtils.getNotNullString(p.getMsg()), Toast.LENGTH_SHORT).show();
                    ResetPwd.this.dismissLoading();
                    ResetPwd.this.finish();
                } else {
                    Toast.makeText(ResetPwd.this.getContext(), "" + p.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An HTTP 500 maps to the server error text, and every other failure maps to the
                // network error text.
                if (response.code() == 500)
                    Toast.makeText(ResetPwd.this.getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(ResetPwd.this.getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                ResetPwd.this.dismissLoading();
            }
        });
    }

    void getYzm() {
        if (isgetcode)
            return;
        isgetcode = true;
        // Clears the re-entry guard after 500 ms whatever happens next, including the early
        // returns below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isgetcode = false;
            }
        }, 500);
        // An empty number or one that BeanUtils rejects stops here with a toast.
        if (etPhone.getText().toString().isEmpty() || !BeanUtils.isChinaPhoneLegal(etPhone.getText().toString())) {
            Toast.makeText(this, "请检查手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (("" + etPhone.getText().toString()).equals("") || etPhone.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // While a countdown runs, for example with 42 seconds left, the toast reads
        // "请在42秒后重新获取验证码" and no request is sent.
        if (time > 0) {
            Toast.makeText(this, "请在" + time + "秒后重新获取验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + etPhone.getText());
        map.put("type", "101");
        map.put("typecode", "3");
        OkGo.<String>post(API.apiSmsCheckCodePublicSend).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                YzmPojo p = JSON.parseObject(response.body(), YzmPojo.class);
                if (p.getCode().equals("200")) {
                    Toast.makeText(ResetPwd.this.getContext(), MyTextUtils.getNotNullString(p.getMsg()), Toast.LENGTH_SHORT).show();
                    // Filling retime is what allows reset to go ahead later.
                    retime = p.getRes().getCreatetime();
                    createTime = p.getRes().getCreatetime();
                    // A countdown already running keeps going, and no second thread starts.
                    if (timeThread == null) {
                        time = 60;
                        timeThread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Each pass sleeps about one second, decrements and notifies the
                                // handler, so starting from 60 gives 60 label updates, the last
                                // one at 0.
                                while (islive && time > 0) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    time--;
                                    handler.sendEmptyMessage(1001);
                                }
                                // Cleared on any exit, including an early stop through islive, so
                                // getYzm will allow the next request.
                                time = 0;
                                timeThread = null;
                            }
                        };
                        timeThread.start();
                    }
                } else {
                    Toast.makeText(ResetPwd.this.getContext(), MyTextUtils.getNotNullString(p.getMsg(), "其他错误"), Toast.LENGTH_SHORT).show();
                }
                ResetPwd.this.dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ResetPwd.this.dismissLoading();
                if (response.code() == 500)
                    Toast.makeText(ResetPwd.this.getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(ResetPwd.this.getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        // Requires 6 to 12 letters or digits, not all digits and not all letters; "abc123" passes,
        // while "123456" and "abcdef" fail with a toast and no request.
        if (!etpw.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$")) {
            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
            return;
        }
        reset();
    }

    /**
     * All bound clicks arrive here and are told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvback:
                finish();
                break;
            case R.id.tvYzm:
                getYzm();
                break;
            case R.id.tvSumit:
                // Runs the field checks, and reset is reached only through onValidationSucceeded.
                validator.validate();
                break;
            case R.id.tvRegister:
                // Opens the register route with SINGLE_TOP, so a copy already on top of the stack
                // is reused rather than stacked.
                ARouter.getInstance().build("/sd_login/register")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop at its next check, within about a second.
        islive = false;
    }


    @Override
    public String getActivityName() {
        return "重置密码页";
    }
}
