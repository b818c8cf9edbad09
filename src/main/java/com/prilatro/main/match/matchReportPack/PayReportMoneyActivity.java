/*
 * Shows a match sign-up order for the user to confirm, then submits it. onCreate binds the views,
 * sets up the two lists, reads the sign-up data from the launching Intent and the cached user,
 * works out the totals and only then wires the listeners. The fields are shared between these
 * steps, so the order of calls matters. The per-person fee and the insurance price are multiplied
 * by the head count, and the insurance checkbox switches the shown total between the two sums. On
 * submit, once the waiver box is ticked and the age check passes, the order is posted, and the
 * reply opens a payment screen or a success screen depending on whether the total is above zero.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.PayReprtMoneySurcessPojo;
import com.prilatro.main.matchteam.CreateTeamAdapter;
import com.prilatro.main.matchteam.Pojo.CheckTeamPeoplePojo;
import com.prilatro.main.orderpack.StadiumsPack.StadiumsPayMentActivity;
import com.prilatro.main.orderpack.neworderpack.OrderPaySurcessActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen that confirms and places a match registration order, for either a team or a single
 * entrant.
 */
public class PayReportMoneyActivity extends BaseActivity {
    View help_message_mode_f;
    TextView match_type_tv, match_name_tv, match_teamname_tv, match_group_tv, leader_title, leader_name, leader_phone, leader_rcode, leader_rcode_title, savehelp_showtv, savehelp_num_tv, buy_number_tv, savehelp_name_tv,mini_coast_tv, savehelp_cost_tv, coast_tv, mini_people_tv;
    View tvSubmit, savehelp_name_icon, tv_exemption, tv_agree, teamname_mode;
    LinearLayout linback;
    CheckBox check_agree, buy_help_check;
    RecyclerView recycler, insurance_rv;
    /**
     * Raw Intent extras kept for later use; insuranceflag "1" means insurance is offered,
     * isinsuranceflag "1" means it cannot be declined, and res holds the JSON array of team
     * members.
     */
    String teamflag, matchname, selectproject, selecttype, selecttypeid, matchid, teamname, ascriptionname,insuranceflag,isinsuranceflag,insurancedname,insuredamount,insuranceurl,insuranceexpurl,res;
    /**
     * price keeps the per-person fee from the Intent; cost starts equal to it and is turned into
     * the fee for all people, and insurancecost is insuranceprice times the same head count.
     */
    BigDecimal price,cost,insuranceprice,insurancecost;
    CreateTeamAdapter adapter;
    PayReportMoneyInsuranceAdapter insuranceAdapter;
    Thread timethread;
    int havetime = 0;
    boolean canpay;
    String classid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_report_money);
        intoView();
        intoDate();
        getIntentDate();
        intoLisener();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public String getActivityName() {
        // Fixed page label returned to the base class.
        return "创建赛事订单页面";
    }

    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.linback);

        teamname_mode = findViewById(R.id.teamname_mode);
        help_message_mode_f = findViewById(R.id.help_message_mode_f);
        match_name_tv = (TextView) findViewById(R.id.match_name_tv);
        match_type_tv = (TextView) findViewById(R.id.match_type_tv);
        match_teamname_tv = (TextView) findViewById(R.id.match_teamname_tv);
        match_group_tv = (TextView) findViewById(R.id.match_group_tv);
        leader_title = (TextView) findViewById(R.id.leader_title);
        leader_name = (TextView) findViewById(R.id.leader_name);
        leader_phone = (TextView) findViewById(R.id.leader_phone);
        leader_rcode = (TextView) findViewById(R.id.leader_rcode);
        leader_rcode_title = (TextView) findViewById(R.id.leader_rcode_title);
        coast_tv = (TextView) findViewById(R.id.coast_tv);

        savehelp_showtv = (TextView) findViewById(R.id.savehelp_showtv);
        savehelp_num_tv = (TextView) findViewById(R.id.savehelp_num_tv);
        buy_number_tv = (TextView) findViewById(R.id.buy_number_tv);

        savehelp_name_tv = (TextView) findViewById(R.id.savehelp_name_tv);
        savehelp_cost_tv = (TextView) findViewById(R.id.savehelp_cost_tv);
        savehelp_name_icon = findViewById(R.id.savehelp_name_icon);

        buy_number_tv = (TextView) findViewById(R.id.buy_number_tv);
        buy_help_check = (CheckBox) findViewById(R.id.buy_help_check);

        recycler = (RecyclerView) findViewById(R.id.recycler);
        tvSubmit = findViewById(R.id.tvSubmit);

        mini_coast_tv = (TextView) findViewById(R.id.mini_coast_tv);
        mini_people_tv = (TextView) findViewById(R.id.mini_people_tv);
        tv_exemption = findViewById(R.id.tv_exemption);
        tv_agree = findViewById(R.id.tv_agree);
        check_agree = (CheckBox) findViewById(R.id.check_agree);
        insurance_rv = (RecyclerView) findViewById(R.id.insurance_rv);

    }

    /**
     * Resets the per-screen state and gives both RecyclerViews their layout managers. The
     * horizontal insurance list starts with an empty adapter, which getIntentDate later fills.
     */
    private void intoDate() {

        havetime = 0;

        canpay = true;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        insurance_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        insuranceAdapter = new PayReportMoneyInsuranceAdapter(getContext(), new ArrayList<CheckTeamPeoplePojo>());
        insurance_rv.setAdapter(insuranceAdapter);
    }

    /**
     * Copies every extra into fields, fills the header and person views and computes the totals.
     * Team orders take the leader from the cached user, while single entries take the entrant from
     * the extras.
     */
    private void getIntentDate() {
        Intent intent = getIntent();
        teamflag = intent.getStringExtra("teamflag");
        String mname = intent.getStringExtra("matchname");
        matchname = MyTextUtils.getNotNullString(mname);
        selectproject = intent.getStringExtra("selectproject");
        selecttype = intent.getStringExtra("selecttype");
        selecttypeid = intent.getStringExtra("selecttypeid");
        matchid = intent.getStringExtra("matchid");
        teamname = intent.getStringExtra("teamname");
        ascriptionname = intent.getStringExtra("ascriptionname");
        insuranceflag=intent.getStringExtra("insuranceflag");
        insurancedname=intent.getStringExtra("insurancedname");
        insuredamount=intent.getStringExtra("insuredamount");
        isinsuranceflag=intent.getStringExtra("isinsuranceflag");
        // A missing insurance price is passed with "0.0" as the fallback, so that BigDecimal gets
        // a numeric string.
        insuranceprice= new BigDecimal( MyTextUtils.getNotNullString(intent.getStringExtra("insuranceprice"),"0.0"));
        res=intent.getStringExtra("res");
        classid=intent.getStringExtra("classid");
        insuranceurl=intent.getStringExtra("insuranceurl");
        insuranceexpurl=intent.getStringExtra("insuranceexpurl");
        // Both price and cost come from the same float extra "cost". price stays at the per-person
        // value, while cost is scaled below.
        cost=BigDecimal.valueOf(intent.getFloatExtra("cost",0));
        price= BigDecimal.valueOf(intent.getFloatExtra("cost",0));
        // The insurance block is shown only when insurance is offered for this match.
        help_message_mode_f.setVisibility("1".equals(insuranceflag)?View.VISIBLE:View.GONE);
        savehelp_name_tv.setText(MyTextUtils.getNotNullString(insurancedname,"保险"));
        savehelp_cost_tv.setText(MyTextUtils.getNotNullString(insuredamount,"最多保额5万，安心陪伴"));

        List<CheckTeamPeoplePojo> people = new ArrayList<CheckTeamPeoplePojo>();
        // Team members arrive as a JSON array string. With no "res" extra the list stays empty.
        if (res!=null){
         people.addAll(JSONArray.parseArray(res, CheckTeamPeoplePojo.class));
        }

        LoginPojo.ResBean resBean = (LoginPojo.ResBean) Hawk.get("usr");
        // Without the cached user the method stops here, so the team adapter, the totals and the
        // header texts are left unset.
        if (resBean==null){
            Toast.makeText(this,"缓存读取异常",Toast.LENGTH_SHORT).show();
            return;
        }
        if ("1".equals(teamflag)) {//组队
            leader_title.setText("队长");
            teamname_mode.setVisibility(View.VISIBLE);
            match_teamname_tv.setText(MyTextUtils.getNotNullString(teamname,"无"));
            // The member list feeds both the team list and the insurance list, so both show the
            // same people.
            adapter = new CreateTeamAdapter(people, getActivity(),2);
            recycler.setAdapter(adapter);
            insuranceAdapter.upDate(people);
            leader_name.setText(MyTextUtils.getNotNullString(resBean.getAuthrealname()));
            // The leader's phone and ID number go through the masking helpers before display,
            // while the single-entrant branch shows them as passed in.
            leader_phone.setText(MyTextUtils.getPassWordPhone(resBean.getUsername()));
            leader_rcode.setText(MyTextUtils.getPassWordAuthcode(resBean.getAuthcode()));
        } else {//个人
            leader_title.setText("参赛者");
            teamname_mode.setVisibility(View.GONE);
            leader_name.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
            leader_phone.setText(MyTextUtils.getNotNullString(intent.getStringExtra("phone")));
            leader_rcode.setText(MyTextUtils.getNotNullString(intent.getStringExtra("authcode")));
            leader_rcode_title.setText("证件号码");
        }
        // An empty member list still counts as one person, the entrant. Example: per-person cost
        // 50, insurance 5, three members gives cost 150 and insurancecost 15, so coast_tv shows
        // "¥165.0" and mini_coast_tv shows "¥150.0".
        int listNum =people.size()==0?1:people.size();
        cost= cost.multiply(BigDecimal.valueOf(listNum));
        insurancecost = insuranceprice.multiply(BigDecimal.valueOf(listNum));
        coast_tv.setText("¥"+(cost.add(insurancecost)).floatValue());
        savehelp_showtv.setText("¥"+insuranceprice.floatValue()+"/人");
        mini_coast_tv.setText("¥" + (cost).floatValue());
        mini_people_tv.setText("共\t" + listNum + "\t人\t");
        savehelp_num_tv.setText("x" + listNum);
        match_name_tv.setText(MyTextUtils.getNotNullString(matchname, "无"));
        match_type_tv.setText(MyTextUtils.getNotNullString(selectproject,"无"));
        match_group_tv.setText(MyTextUtils.getNotNullString(selecttype,"无"));


    }

    /**
     * Wires the click and check handlers. This runs last because forcing the insurance box on here
     * already uses cost and insurancecost.
     */
    private void intoLisener() {

        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is blocked until the waiver box is ticked.
                if (check_agree.isChecked()) {
                    intoNet();
                } else {
                    Toast.makeText(getContext(), "请先阅读选手免责条款", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the agree text toggles the checkbox as if it had been tapped itself.
                check_agree.performClick();
            }
        });

        // Keeps the shown total in step with the insurance choice: cost plus insurancecost when
        // insurance is offered and ticked, cost alone otherwise.
        buy_help_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // compulsory insurance cannot be unchecked
                if ("1".equals(isinsuranceflag)&&!b){
                    // Re-checking fires this listener again with b true, and that pass updates the
                    // total.
                    buy_help_check.setChecked(true);

                }else if (b&&"1".equals(insuranceflag)){
                    coast_tv.setText("¥" + (cost.add(insurancecost)).floatValue());
                }else {
                    coast_tv.setText("¥" + (cost).floatValue());
                }
            }
        });
        // The box starts ticked after the listener is attached, so the total shown reflects the
        // default choice.
        buy_help_check.setChecked(true);
        tv_exemption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the waiver page in the H5 route using the URL from the Intent.
                ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", insuranceexpurl).withString("title",  "选手免责条款").withString("moretitle", "").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();

            }
        });

        // The insurance name and its icon share one handler that opens the insurance terms page.
        View.OnClickListener onClickListener =new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ARouter.getInstance().build("/home/h5").withInt("type", 1).withString("url", insuranceurl).withString("title", "投保说明").withString("moretitle", "").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();

            }
        };
        savehelp_name_tv.setOnClickListener(onClickListener);
        savehelp_name_icon.setOnClickListener(onClickListener);
    }

    /**
     * Builds the order parameters, checks the entrant's age against the amount, posts the order
     * and routes to the next screen based on the reply.
     */
    private void intoNet() {
        final String finbuy;
        Map<String, String> params = new HashMap<>();
        params.put("projectid", selecttypeid);
        params.put("sportclass", selectproject);
        params.put("sportclassname", selecttype);
        params.put("matchid", matchid);
        params.put("teamflag", teamflag);

        // finbuy is "1" only when insurance is offered and is either compulsory or ticked;
        // otherwise it is "2".
        finbuy =  "1".equals(insuranceflag)&&("1".equals(isinsuranceflag)||buy_help_check.isChecked())?"1":"2";
        params.put("insuranceflag",finbuy);
        // insurancecost is sent as the per-person price, while cost is sent as the whole total.
        // With the numbers above and insurance taken, that is "5.0" and "165.0".
        params.put("insurancecost","1".equals(finbuy)?""+insuranceprice.floatValue():"0");
        params.put("cost","1".equals(finbuy)?""+(cost.add(insurancecost)).floatValue():""+(cost).floatValue()+"" );
        // price is the per-person fee, unscaled by the head count.
        params.put("price", "" + price.floatValue());
        params.put("classid", ""+classid);
        params.put("classtypename", MyTextUtils.getNotNullString(selectproject));
        params.put("matchname", MyTextUtils.getNotNullString(matchname));
        Intent intent = getIntent();
        params.put("classtype", intent.getStringExtra("classtype"));
        try {
            LoginPojo.ResBean user = (LoginPojo.ResBean) Hawk.get("usr");
            if (user==null){
                Toast.makeText(getContext(), "无法获取缓存，请检查登录状态",Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses the age read from the cached user's ID number. When it is under 18 and the
            // total is over 20, a notice is shown and the order is not sent. Example: cost "165.0"
            // with age 16 stops here, while "20.0" passes.
            if (IdCardUtils.getAgeByIdCard(MyTextUtils.getNotNullString(user.getAuthcode()),false)<18&&new BigDecimal(params.get("cost")).doubleValue()>20){
                AlertDialog.getAlertDialog(getContext(),
                        "提示","为保护财产安全，实名认证未满十八周岁暂不支持大额支付（>20元）！请更换实名认证信息！", true
                , "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, "", null).show();
                return;
            }

        } catch (Exception e) {
            Toast.makeText(getContext(), "身份信息读取异常",Toast.LENGTH_SHORT).show();
            return;
        }

        LoginPojo.ResBean resBean = (LoginPojo.ResBean) Hawk.get("usr");
        if (resBean != null) {
            // Every order is marked with input type "1".
            params.put("inputtype", "1");
            if ("1".equals(teamflag)) {  //组队
                // In a team order the raw member JSON is sent as "data". The captain and contact
                // fields are both filled from the cached user.
                params.put("data", ""+res);
                params.put("teamname", ""+MyTextUtils.getNotNullString(teamname));
                if (resBean==null){
                    Toast.makeText(getContext(),"缓存读取异常",Toast.LENGTH_SHORT).show();
                    return;
                }
                params.put("captainname", ""+MyTextUtils.getNotNullString(resBean.getAuthrealnametrue()));
                params.put("connectusername", ""+MyTextUtils.getNotNullString(resBean.getAuthrealnametrue()));
                params.put("captainphone", ""+MyTextUtils.getNotNullString(resBean.getPhone()));
                params.put("connectuserphone", ""+MyTextUtils.getNotNullString(resBean.getPhone()));
                params.put("captaindocument", ""+MyTextUtils.getNotNullString(resBean.getAuthcode()));
                params.put("connectuserauthcode", ""+MyTextUtils.getNotNullString(resBean.getAuthcode()));
                // adapter was built from the same member list, so num matches the head count used
                // for the totals and is "1" for an empty list.
                params.put("num", (adapter.getItemCount()==0?"1":adapter.getItemCount())+"");
            } else {//个人报名

                // In a single entry every entrant detail comes from the Intent extras, and num is
                // always "1".
                params.put("teamname", ""+MyTextUtils.getNotNullString(teamname));
                params.put("connectusername", MyTextUtils.getNotNullString(intent.getStringExtra("name")));
                params.put("sex", MyTextUtils.getNotNullString(intent.getStringExtra("sex")));
                params.put("connectuserphone", MyTextUtils.getNotNullString(intent.getStringExtra("phone")));
                params.put("documenttype", MyTextUtils.getNotNullString(intent.getStringExtra("documenttype")));
                params.put("connectuserauthcode", MyTextUtils.getNotNullString(intent.getStringExtra("authcode")));
                params.put("custodyname", MyTextUtils.getNotNullString(intent.getStringExtra("custodyname")));
                params.put("custodyphone", MyTextUtils.getNotNullString(intent.getStringExtra("custodyphone")));
                params.put("contactname", MyTextUtils.getNotNullString(intent.getStringExtra("contactname")));
                params.put("contactphone", MyTextUtils.getNotNullString(intent.getStringExtra("contactphone")));
                params.put("bloodtype", MyTextUtils.getNotNullString(intent.getStringExtra("bloodtype")));
                params.put("bestresults", MyTextUtils.getNotNullString(intent.getStringExtra("bestresults")));
                params.put("region", MyTextUtils.getNotNullString(intent.getStringExtra("region")));
                params.put("clothessize", MyTextUtils.getNotNullString(intent.getStringExtra("clothessize")));
                params.put("age", MyTextUtils.getNotNullString(intent.getStringExtra("age")));
                params.put("idcardimg", MyTextUtils.getNotNullString(intent.getStringExtra("idcardimg")));
                params.put("num", "1");
            }
            showLoading();
            // The request is tagged with this activity. MyStringCallback then receives the reply
            // on this screen.
            OkGo.<String>post(API.addappmatchreportnew2).tag(this)
                    .params(params)
                    .execute(new MyStringCallback(getActivity(),true) {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            // An empty reply body is ignored, and only the loading indicator is
                            // cleared in onFinish.
                            if (MyTextUtils.isEmpty(response.body())) {
                                return;
                            }
                            PayReprtMoneySurcessPojo pojo = JSON.parseObject(response.body(), PayReprtMoneySurcessPojo.class);
                            if ("200".equals(pojo.getCode())) {
                                Intent intent1 = new Intent();

                                // The amount is rebuilt from the same fields used for the posted
                                // "cost". A total above zero opens the payment screen; a free
                                // order goes straight to the success screen.
                                if (("1".equals(finbuy)?cost.add(insurancecost):cost).floatValue()>0){
                                    intent1.setClass(getContext(), StadiumsPayMentActivity.class);
                                }else {
                                    intent1.setClass(getContext(), OrderPaySurcessActivity.class);
                                }
                                intent1.putExtra("orderclass", "1");
                                // "cost" and "orderCost" both carry the posted total string, so
                                // the next screen shows what was submitted.
                                intent1.putExtra("cost", "" + params.get("cost"));
                                intent1.putExtra("title", MyTextUtils.getNotNullString(pojo.getRes().getCardname(), "无"));
                                intent1.putExtra("titleName", MyTextUtils.getNotNullString(pojo.getRes().getCardname()));
                                intent1.putExtra("ordercode", ""+MyTextUtils.getNotNullString(pojo.getRes().getOrdercode()));
                                intent1.putExtra("id", ""+pojo.getRes().getOrderid());
                                intent1.putExtra("createtime", ""+pojo.getRes().getCreatetime());
                                intent1.putExtra("orderCost", ""+params.get("cost"));
                                intent1.putExtra("shopId", matchid);
                                intent1.putExtra("num", params.get("num").toString());
                                startActivity(intent1);
                                // Reports success to the caller before closing, so the launching
                                // screen can react to the placed order.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // Any code other than "200" shows the server's message and leaves
                                // the screen open for another try.
                                Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFinish() {
                            // The loading indicator is dismissed after both success and error. Any
                            // exception while dismissing is swallowed.
                            super.onFinish();
                            try {
                                dismissLoading();
                            } catch (Exception e) {
                            }
                        }
                    });
        } else {
            Toast.makeText(getContext(), "缓存读取异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the thread reference and the payment flag when the screen is destroyed.
        timethread = null;
        canpay = false;

    }
}
