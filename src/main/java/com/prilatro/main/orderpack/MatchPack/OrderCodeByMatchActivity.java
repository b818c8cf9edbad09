/*
 * Shows one order's match details and its QR code. onCreate binds the views, reads the "id" and
 * "type" extras, sets the list's layout manager and wires the back button, then posts the id to
 * the server as orderid. On a "200" code the result fills the text fields, gives the team people
 * list to a new adapter, and shows or hides the team-name, affiliation and QR-code views. The QR
 * image is encoded locally from the returned qrcode value. The loading indicator shown before the
 * request is dismissed in onFinish, which OkGo runs after success or error.
 */
package com.prilatro.main.orderpack.MatchPack;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;
import com.prilatro.constant.API;
import com.prilatro.main.match.MatchReCodeSurcessAdapter;
import com.prilatro.main.match.Pojo.MatchRecodeSurcessPojo;
import com.prilatro.myview.MyStringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class OrderCodeByMatchActivity extends BaseActivity {
    RecyclerView recycler;
    MatchReCodeSurcessAdapter adapter;
    TextView match_name_tv;
    TextView startTimeTv;
    TextView end_time_tv;
    TextView match_type_tv;
    TextView match_group_tv;
    TextView match_teamname_tv;
    TextView match_ascription_tv;
    /**
     * Row containers that are shown or hidden as a whole from the response, while the text views
     * inside them are filled separately.
     */
    View teamname_mode;
    View match_ascription_mode;
    LinearLayout linBack;
    ImageView rcode_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_code_bymatch);

        // intoView has to run first because every later step uses the bound views, and
        // intoIntentDate must run before intoNet, which sends id.
        intoView();
        intoIntentDate();
        intoDate();
        intoLisener();
        intoNet();
    }

    private void intoView() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        match_name_tv = (TextView) findViewById(R.id.match_name_tv);
        match_type_tv = (TextView) findViewById(R.id.match_type_tv);
        match_group_tv = (TextView) findViewById(R.id.match_group_tv);
        match_teamname_tv = (TextView) findViewById(R.id.match_teamname_tv);
        match_ascription_tv = (TextView) findViewById(R.id.match_ascription_tv);
        teamname_mode = findViewById(R.id.teamname_mode);
        match_ascription_mode = findViewById(R.id.match_ascription_mode);
        linBack = findViewById(R.id.lin_back);
        rcode_iv = findViewById(R.id.rcode_iv);
        startTimeTv = findViewById(R.id.start_time_tv);
        end_time_tv = findViewById(R.id.end_time_tv);
    }

    String id;
    String type;//为"1"时不显示二维码

    private void intoIntentDate() {
        // Set from the "id" extra and sent as orderid; it stays null if the extra is absent.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    private void intoDate() {

        // Only the layout manager is set here; the adapter is built in the success callback
        // because it needs the response data.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intoNet() {
        // Shown before the request starts and dismissed in onFinish.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderid", id);
        OkGo.<String>post(API.getappmatchqrcodenew).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {

            @Override
            public void onloadonSuccess(Response<String> response) {
                // The code field is a string, so it is compared with "200" rather than a number,
                // and any other value shows the server message instead.
                MatchRecodeSurcessPojo pojo = JSON.parseObject(response.body(), MatchRecodeSurcessPojo.class);
                if (pojo.getCode().equals("200")) {
                    // The adapter receives both the team people list and the whole result object.
                    adapter = new MatchReCodeSurcessAdapter(getContext(), pojo.getRes().getTeampeople(), pojo.getRes());
                    recycler.setAdapter(adapter);
                    startTimeTv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMatchstarttime(), "无"));
                    // end_time_tv is filled from getSigntime, not from a match end time.
                    end_time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getSigntime(), "无"));
                    match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMatchname(), "无"));
                    match_type_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMatchclassname(), "无"));
                    match_group_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getMatchgroupname(), "无"));
                    // Both affiliation lines sit in one try, so any exception hides the
                    // affiliation row instead of leaving it in its earlier state.
                    try {
                        match_ascription_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getBelongdepart(), "无"));
                        match_ascription_mode.setVisibility(MyTextUtils.isEmpty(pojo.getRes().getBelongdepart()) ? View.GONE : View.VISIBLE);
                    } catch (Exception e) {
                        match_ascription_mode.setVisibility(View.GONE);
                    }
                    // The team name row appears only when teamflag is exactly 1; values such as 0
                    // or 2 hide it.
                    if (pojo.getRes().getTeamflag() == 1) {
                        teamname_mode.setVisibility(View.VISIBLE);
                        match_teamname_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getTeamname(), "无"));
                    } else {
                        teamname_mode.setVisibility(View.GONE);
                    }
                    // A QR code is drawn only when qrcode is non-empty and type is not "1";
                    // writing "1".equals(type) lets a null type pass without throwing.
                    if (!MyTextUtils.isEmpty(pojo.getRes().getQrcode())&&!"1".equals(type)) {

                        try {

                            // The returned value is prefixed before encoding, so a qrcode of "ABC"
                            // is encoded as "xdNewEvent-ABC".
                            String content = "xdNewEvent-" + pojo.getRes().getQrcode();
                            Bitmap bitmap = EncodingHandler.create2Code(content, 300);
                            rcode_iv.setImageBitmap(bitmap);
                        } catch (WriterException e) {
                            Toast.makeText(getContext(), "请检查读写权限", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "转码异常", Toast.LENGTH_SHORT).show();
                        }
                        // Visibility is set after the try, so it applies whether or not encoding
                        // threw.
                        rcode_iv.setVisibility(View.VISIBLE);
                    } else {
                        rcode_iv.setVisibility(View.GONE);
                    }

                } else {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of throwing.
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only HTTP 500 gets the server error text; any other code gets the network error
                // text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception from dismissing the indicator is swallowed so that onFinish cannot
                // fail.
                try {
                    dismissLoading();
                } catch (Exception e) {

                }
            }

        });

    }

    @Override
    public String getActivityName() {
        return "赛事二维码页面";
    }
}
