/*
 * A team-registration screen that requires a saved login, shows the leader's details and gathers
 * team members as rows in a list. Members are added through child pages opened with request 1001,
 * or edited with request 1002 from the adapter, and their data comes back through
 * onActivityResult. Submitting checks the name and the minimum member count, asks for
 * confirmation, then posts the name and group id to a name-check service. On code "200" the member
 * list goes as JSON, with the incoming extras, to a payment page opened with 1003. Only an OK
 * result from that page makes this screen return OK and close.
 */
package com.prilatro.main.matchteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.matchReportPack.PayReportMoneyActivity;
import com.prilatro.main.matchteam.Pojo.CheckTeamPeoplePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTeamActivity extends BaseActivity {
    View linBack;
    RecyclerView rv_people;
    View btn_addpeople;
    TextView tv_leadername, tv_phone, tv_leaderrcode;
    View tvSublimt;//提交按钮
    CreateTeamAdapter teamAdapter;
    EditText teamname_input;
    /**
     * Limits read from the launching intent, handed both to the adapter and to every member page
     * so added and edited members face the same rules.
     */
    int sextype, minage, maxage;


    String agechecktime;
    String classid;

    /**
     * Zero, the default when the extra is absent, disables the upper limit, because the add check
     * only applies when it is above zero.
     */
    int teampeoplemaxnum;
    /**
     * Checked only on submit; the default of zero lets any count pass, including an empty list.
     */
    int teampeopleminnum;

    /**
     * typeid comes from the "selecttypeid" extra and is sent as the group id when the name is
     * checked.
     */
    String matchname, selectproject, selecttype, onlinetype,typeid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be found before intoDate fills them and builds the adapter, and the adapter
        // must exist before the listeners can use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack = findViewById(R.id.lin_setting_back);
        rv_people = findViewById(R.id.rv_people);
        btn_addpeople = findViewById(R.id.btn_addpeople);
        tv_leadername = findViewById(R.id.tv_leadername);
        tv_phone = findViewById(R.id.tv_phone);
        tv_leaderrcode = findViewById(R.id.tv_leaderrcode);
        tvSublimt = findViewById(R.id.tvSublimt);
        teamname_input=findViewById(R.id.et_teamname);
    }

    private void intoDate() {
        // A null user under the "usr" key means no login: the login flow starts, this screen
        // finishes, and the return skips all view setup.
        LoginPojo.ResBean item = Hawk.get("usr");
        if (item == null) {
            Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
            return;
        }
        Intent intent=getIntent();
        matchname = intent.getStringExtra("matchname");
        selectproject=intent.getStringExtra("selectproject");
        selecttype=intent.getStringExtra("selecttype");
        onlinetype = intent.getStringExtra("onlinetype");

        typeid=intent.getStringExtra("selecttypeid");
        classid = intent.getStringExtra("classid");

        agechecktime = intent.getStringExtra("agechecktime");
        teampeopleminnum = intent.getIntExtra("teampeopleminnum", 0);
        teampeoplemaxnum = intent.getIntExtra("teampeoplemaxnum", 0);
        sextype = intent.getIntExtra("sextype", 0);
        minage = intent.getIntExtra("minage", 0);
        // The maximum age defaults to 1000 when absent, the same default the adapter's short
        // constructor uses.
        maxage = intent.getIntExtra("maxage", 1000);
        tv_leadername.setText(MyTextUtils.getNotNullString(item.getAuthrealname()));
        tv_leaderrcode.setText(MyTextUtils.getPassWordAuthcode(item.getAuthcode()));
        tv_phone.setText(MyTextUtils.getPassWordPhone(item.getUsername()));
        rv_people.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Type 1 makes every row show delete and edit buttons; the member list starts empty and is
        // owned by the adapter from here on.
        teamAdapter = new CreateTeamAdapter(new ArrayList<>(), getActivity(), 1, classid, sextype, minage, maxage, onlinetype);
        rv_people.setAdapter(teamAdapter);


    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateTeamActivity.this.onBackPressed();
            }
        });
        btn_addpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a maximum of 5 and 5 rows the toast blocks the add; with a maximum of 0
                // adding is never blocked.
                if (teampeoplemaxnum > 0 && teamAdapter.getItemCount() >= teampeoplemaxnum) {
                    Toast.makeText(getContext(), "此项目最多添加" + teampeoplemaxnum + "名团队成员", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // Only onlinetype "1" opens the authentication-based member page; any other
                    // value, null included, opens the plain page, as in the adapter's edit button.
                    if ("1".equals(onlinetype)) {
                        intent.setClass(getContext(), CreateTeamPeopleByAuthenticationActivity.class);
                    } else {
                        intent.setClass(getContext(), CreateTeamPeopleActivity.class);
                    }
                    intent.putExtra("classid", classid);
                    intent.putExtra("agechecktime", agechecktime);
                    intent.putExtra("sextype", sextype);
                    intent.putExtra("minage", minage);
                    intent.putExtra("maxage", maxage);
                    // The overridden startActivityForResult puts this key again with a null-safe
                    // value, so that value is the one the child receives.
                    intent.putExtra("teamname",teamname_input.getText().toString());
                    startActivityForResult(intent, 1001);
                }
            }
        });
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dateOk(teamAdapter.list)) {
                    return;
                }
                if(MyTextUtils.isEmpty(teamname_input.getText().toString())){
                    Toast.makeText(getActivity(), "请输入团队名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With a minimum of 2 and one member added, the toast shows and nothing is sent.
                if (teampeopleminnum > teamAdapter.list.size()) {
                    Toast.makeText(getActivity(), "最少添加" + teampeopleminnum + "名成员", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Confirming starts the name check; cancelling just closes the dialog.
                SelectDialog.show(getContext(), "请确认成员无误后点击确认", "", "确认", (dialog, which) -> intoNet(), "取消", (dialog, which) -> {
                    dialog.dismiss();
                });
            }
        });
    }

    private void intoNet() {
        Map<String, String> parame = new HashMap<>();
        showLoading();
        // Spaces and line breaks are stripped only from the name sent for checking; the name put
        // on the payment intent is the raw text.
        parame.put("name", teamname_input.getText().toString().replace(" ","").replace("\n",""));
        parame.put("matchgroupid", typeid);
        OkGo.<String>post(API.checkAppTeamNameService).params(parame).execute(
                new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo res = JSONObject.parseObject(response.body(), AboutsReportPojo.class);
                        // Only code "200" moves on to payment; any other code shows the server's
                        // message and stays here.
                        if (res.getCode().equals("200")) {
                            // The adapter's live member list is serialized with fastjson and
                            // travels as the "res" extra.
                            String jsonObj = JSONObject.toJSONString(teamAdapter.list);
                            // Reusing the incoming intent carries every extra from the launching
                            // page to the payment page; setClass only retargets it.
                            Intent intent=getIntent();
                            intent.setClass(getContext(),PayReportMoneyActivity.class);
                            intent.putExtra("teamname",teamname_input.getText().toString());
                            intent.putExtra("ascriptionname",tv_leadername.getText().toString());
                            intent.putExtra("classtype","团队");
                            intent.putExtra("res",jsonObj);
                            intent.putExtra("teamflag","1");
                            Toast.makeText(getContext(), "核对成功", Toast.LENGTH_SHORT).show();
                            // The result stays cancelled while payment runs. Only a finished
                            // payment (request 1003) sets OK for the caller.
                            setResult(RESULT_CANCELED);
                            startActivityForResult(intent, 1003);
                        } else {
                            Toast.makeText(getContext(), "" + res.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 gets the server-error text; every other failure gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the loading view shown before the
                        // request is always dismissed.
                        dismissLoading();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                // A new member object is built from the returned extras and appended as a new row.
                teamAdapter.addDate(new CheckTeamPeoplePojo().setAllDateForIntent(data));
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                // The index is the one the adapter's edit button put on the intent; -1, meaning it
                // is absent, skips the update.
                int index = data.getIntExtra("index", -1);
                if (index != -1) {
                    teamAdapter.update(data, index);
                }
            }
        }else if(requestCode==1003&&resultCode==RESULT_OK){
            // Payment succeeded, so the OK result reaches this screen's own caller and the screen
            // closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    // every page started from here receives the current team name
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The adapter's edit launches go through the host activity, so they also pass through this
        // override.
        intent.putExtra("teamname", MyTextUtils.getNotNullString(teamname_input.getText().toString()));
        super.startActivityForResult(intent, requestCode);
    }

    public boolean dateOk(List<CheckTeamPeoplePojo> list) {
        return true;
    }

    @Override
    public String getActivityName() {
        return "团队报名页面";
    }
}
