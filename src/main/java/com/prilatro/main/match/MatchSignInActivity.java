/*
 * Displays a successful match sign-in from the JSON passed in the intent extra "res", parsed into
 * MatchSignInPojo. On code "200" it shows the person's name, gender, masked ID code, phone and
 * avatar, and it sets up the sign-in list link. Any other code only shows the server message in a
 * toast and leaves the page fields unset. The list link opens MatchSignInListActivity with the
 * match id from the same response.
 */
package com.prilatro.main.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.pickerimage.utils.StringUtil;
import com.prilatro.pojo.MatchSignInPojo;

/**
 * 赛事签到签到成功页面
 */
public class MatchSignInActivity extends BaseActivity {

    LinearLayout linback;
    TextView name;
    TextView sign_in_tv;
    TextView sign_list;
    TextView phone_tv;
    CircleImageView head_pic;
    TextView code_tv;
    TextView sex_tv;
    TextView teamtype_tv;
    TextView teamname_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_sign_in);
        intoView();
        // The views must be found before intoSys runs, because it writes to them right away.
        intoSys(getIntent().getStringExtra("res"));
    }

    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.linBack);
        name = (TextView) findViewById(R.id.name);
        sign_in_tv = (TextView) findViewById(R.id.sign_in_tv);
        sign_list = (TextView) findViewById(R.id.sign_list);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        head_pic = (CircleImageView) findViewById(R.id.head_pic);
        code_tv = (TextView) findViewById(R.id.code_tv);
        sex_tv = (TextView) findViewById(R.id.sex_tv);
        teamtype_tv = (TextView) findViewById(R.id.teamtype_tv);
        teamname_tv = (TextView) findViewById(R.id.teamname_tv);

        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void intoSys(String json) {
        MatchSignInPojo matchSignInPojo = JSON.parseObject(json, MatchSignInPojo.class);
        // Only the exact string "200" counts as success.
        if (matchSignInPojo.getCode().equals("200")) {
            sign_in_tv.setVisibility(View.VISIBLE);
            name.setText(StringUtil.getNotNullString(matchSignInPojo.getRes().getAuthrealname()));
            // Gender defaults to 男; only the value "2" gives 女, and a null value keeps the
            // default.
            String sex = "男";
            if (matchSignInPojo.getRes().getUsergerder() != null && matchSignInPojo.getRes().getUsergerder().equals("2")) {
                sex = "女";
            }
            sex_tv.setText(sex);
            if(MyTextUtils.isEmpty(matchSignInPojo.getRes().getAuthcode())){
                code_tv.setText("无");
            }else{
                // mask the middle part of the ID code
                String codes=matchSignInPojo.getRes().getAuthcode();
                // Masks the middle three fifths of the code, with the bounds taken from integer
                // division. For 18 characters, length/5 is 3 and 3*4 is 12, so characters 3 to 11
                // become "********". replace swaps every occurrence of that middle text.
                String code=matchSignInPojo.getRes().getAuthcode().substring(codes.length()/5,codes.length()/5*4);
                code_tv.setText(matchSignInPojo.getRes().getAuthcode().replace(code,"********"));
            }
            phone_tv.setText(StringUtil.getNotNullString(matchSignInPojo.getRes().getPhone()));
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.head_null) //图片加载出来前，显示的图片
                    .fallback(R.mipmap.head_null) //url为空的时候,显示的图片
                    .error(R.mipmap.head_null);//图片加载失败后，显示的图片
            // Glide loads the avatar asynchronously into head_pic, cropped to a circle by the
            // options above.
            Glide.with(getContext()).load(matchSignInPojo.getRes().getHeadimgidpath()).apply(options)
                    .into(head_pic);
            // The listener is set only on success, so after a failure the link does nothing when
            // tapped.
            sign_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), MatchSignInListActivity.class);
                    // Passes the match id from this response under the key "id".
                    intent.putExtra("id", matchSignInPojo.getRes().getMatchid());
                    startActivity(intent);
                }
            });
        } else {
            Toast.makeText(MatchSignInActivity.this, "" + matchSignInPojo.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getActivityName() {
        return "赛事签到签到成功页面";
    }
}
