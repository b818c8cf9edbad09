/*
 * Edits the user's personal signature. onCreate fills the text box from the caller's singlemark
 * extra and keeps an n/50 character counter current as the text changes. The submit click posts
 * the text to the server. On a 200 code the activity hands the text back as its result and closes.
 */
package com.prilatro.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.ResultPojo;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人签名
 */
public class ModifyQM extends BaseActivity {
    LinearLayout linBack;
    EditText etComment;
    TextView tvNum;
    TextView tvSubmit;
    /**
     * The starting signature from the caller; it must be present, because onCreate reads its
     * length directly.
     */
    String singlemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_modify_qm);
        ButterKnife.bind(this);

        singlemark = getIntent().getStringExtra("singlemark");
        etComment.setText(singlemark);
        // For example, a 12-character signature shows "12/50".
        tvNum.setText(singlemark.length() + "/50");
        //绑定修改监听
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher only refreshes the counter after each edit and does not shorten the
                // text.
                tvNum.setText(s.length() + "/50");
            }
        });
    }

    @Override
    public String getActivityName() {
        return "签名修改页面";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvSubmit:
                submitUsrInfo();
                break;
        }
    }

    private void submitUsrInfo() {
        // Empty input is stopped before any request is made.
        if (MyTextUtils.isEmpty(etComment.getText().toString())) {
            Toast.makeText(this, "请输入签名", Toast.LENGTH_SHORT).show();
            dismissLoading();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("singlemark", etComment.getText().toString());
        OkGo
                .<String>post(API.apiSubmitusr)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);
                        // On code "200" the new text is returned in a singlemark extra with
                        // RESULT_OK. Any other code shows the server's message, and the screen
                        // stays open for another try.
                        if (resultPojo.getCode().equals("200")) {
                            Intent intent = new Intent();
                            intent.putExtra("singlemark", etComment.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(getContext(), resultPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status shows the server-error text, and every other failure shows
                        // the network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
