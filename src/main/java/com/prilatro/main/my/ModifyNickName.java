/*
 * Lets the user edit a nickname of up to seven characters and save it. onCreate fills the field
 * from the "nickname" intent extra and keeps an "n/7" counter in step with each edit; tapping
 * submit posts the text through submitUsrInfo. On a "200" reply, the name is stored locally under
 * "username" and handed back to the caller as the "name" extra with RESULT_OK before the page
 * closes.
 */
package com.prilatro.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.ResultPojo;

import java.util.HashMap;
import java.util.Map;

public class ModifyNickName extends BaseActivity {

    LinearLayout linBack;
    EditText etComment;
    TextView tvSubmit;
    TextView tvNum;
    String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_modify_nickname);
        ButterKnife.bind(this);
        // The starting name is cut to its first seven characters: "abcdefghij" becomes "abcdefg",
        // and the counter then reads "7/7".
        nickname = getIntent().getStringExtra("nickname");
        if(nickname.length() > 7){
            nickname = nickname.substring(0,7);
        }
        etComment.setText(nickname);
        // The text watcher is attached only after setText, so the first count is set here
        // directly.
        tvNum.setText(nickname.length()+"/7");
        // Returning true marks every keyboard editor action as handled, so its default handling
        // does not run.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole text after each edit, so both typing and deleting keep the
                // counter accurate.
                tvNum.setText(s.length()+"/7");
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvSubmit:
                // Empty input shows a prompt and stops before any request is sent or the loading
                // indicator is shown.
                if(MyTextUtils.isEmpty(etComment.getText().toString())){
                    Toast.makeText(this,"请输入姓名",Toast.LENGTH_SHORT).show();
                    break;
                }

                showLoading();
                submitUsrInfo();

                break;
        }
    }


    /**
     * 修改个人信息
     */
    private void submitUsrInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", etComment.getText().toString());
        OkGo.<String>post(API.apiSubmitusr)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ResultPojo r = JSON.parseObject(response.body(), ResultPojo.class);
                        // Only code "200" saves the name. The stored value and the returned extra
                        // both read the field when the reply arrives.
                        if (r.getCode().equals("200")) {
                            Hawk.put("username",etComment.getText().toString());
                            Intent intent = new Intent();
                            intent.putExtra("name",etComment.getText().toString());
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + r.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Loading is dismissed on both branches, after finish() on success.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status is reported as a server error, and any other failure as a
                        // network error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }
                });
    }


    @Override
    public String getActivityName() {
        return "昵称设置页面";
    }
}
