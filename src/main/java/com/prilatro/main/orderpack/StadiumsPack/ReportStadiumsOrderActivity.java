/*
 * Shows a stadium card order built from Intent extras, lets the user change how many people it
 * covers, and submits it to the server. onCreate binds the views first, then fills them from the
 * extras, then wires the click handlers; the filling step needs the bound views. The add and
 * delete buttons move selectpeople within the bounds set by maxselect and restrictionsNum and
 * recompute the total on every click. reportNet posts that same selectpeople. After a successful
 * post the screen opens either the success page or the payment page, depending on whether the
 * total is zero, and then closes itself.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.neworderpack.OrderPaySurcessActivity;
import com.prilatro.main.orderpack.orederPojo.ReportStadiumsOrderPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportStadiumsOrderActivity extends BaseActivity {


    View linBack;
    View tvSubmit;

    ImageView add_people_btn;//增加按钮
    ImageView delete_people_btn;//消除按钮
    TextView select_people_count;//选择数量

    TextView match_name_tv;//比赛场馆
    TextView name_tv;//场地名字
    TextView match_type_tv;
    TextView coast_tv;//总费用
    TextView must_under_tv;
    TextView refund_time_tv;//退款时间限制
    TextView single_cost_tv;//单个费用
    TextView restrictions_tv;//限制次数
    TextView work_date_tv;//使用时期
    TextView work_time_tv;//工作时间
    TextView work_day_tv;//工作日

    /**
     * Number of people on the order. The buttons never take it below 1. It starts from the
     * nowselect extra and is multiplied by cost for every total shown and for the cost that is
     * submitted.
     */
    int selectpeople;//当前选择的人数
    /**
     * Upper bound taken from the maxselect extra. When the extra is missing it is 0, so the add
     * button refuses every increase.
     */
    int maxselect;//当前可选择的人数上限
    /**
     * Price per person from the cost extra, 0 when absent. A zero total sends the user to the
     * success page instead of the payment page.
     */
    float cost;
    /**
     * Per-user purchase limit. Any value of -1 or below means no limit: the limit text is hidden
     * and the second add check is skipped.
     */
    int restrictionsNum;
    String stadiumstype = "";
    String refundtime;
    String mustunder;
    String cardname;
    String message;
    String title;
    String cardid;
    String carddayid;
    String carddaytimeid;
    String groundid;
    String stadiumid;
    String shopId;


    /**
     * The delete button removes from this list only when it holds at least selectpeople entries.
     * intoDate resets it to an empty list.
     */
    List<Double> indexs = new ArrayList<>();

    String workdate,workday,worktime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_stadiums_order);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        tvSubmit = findViewById(R.id.tvSubmit);
        select_people_count = (TextView) findViewById(R.id.select_people_count);
        delete_people_btn = (ImageView) findViewById(R.id.delete_people_btn);
        add_people_btn = (ImageView) findViewById(R.id.add_people_btn);
        match_name_tv = (TextView) findViewById(R.id.match_name_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        match_type_tv = (TextView) findViewById(R.id.match_type_tv);
        coast_tv = (TextView) findViewById(R.id.coast_tv);
        must_under_tv = (TextView) findViewById(R.id.must_under_tv);
        single_cost_tv = (TextView) findViewById(R.id.single_cost_tv);
        restrictions_tv = (TextView) findViewById(R.id.restrictions_tv);
        work_date_tv = (TextView) findViewById(R.id.work_date_tv);
        work_time_tv = (TextView) findViewById(R.id.work_time_tv);
        work_day_tv = (TextView) findViewById(R.id.work_day_tv);
        refund_time_tv = (TextView) findViewById(R.id.refund_time_tv);
    }

    /**
     * Copies every extra into fields and renders them. The total shown at the end is cost times
     * nowselect, and it overwrites the per-person value put into coast_tv earlier in this method.
     */
    private void intoDate() {
        Intent intent = getIntent();
        cost = intent.getFloatExtra("cost",0);
        maxselect = intent.getIntExtra("maxselect",0);
        restrictionsNum = intent.getIntExtra("restrictionsNum",0);
        mustunder = intent.getStringExtra("mustunder");
        stadiumstype = intent.getStringExtra("stadiumstype");
        cardname = intent.getStringExtra("cardname");

        message = intent.getStringExtra("message");
        title = intent.getStringExtra("title");
        shopId = intent.getStringExtra("shopId");
        groundid = intent.getStringExtra("groundid");
        stadiumid = intent.getStringExtra("stadiumid");
        carddaytimeid = intent.getStringExtra("carddaytimeid");
        carddayid = intent.getStringExtra("carddayid");
        cardid = intent.getStringExtra("cardid");
        workdate = intent.getStringExtra("workdate");
        worktime = intent.getStringExtra("worktime");
        workday = intent.getStringExtra("workday");
        refundtime = intent.getStringExtra("refundtime");
        //限制次数
        if (restrictionsNum > -1) {
            restrictions_tv.setVisibility(View.VISIBLE);
            restrictions_tv.setText("（每人限购" + restrictionsNum + "次）");
        } else {
            restrictions_tv.setVisibility(View.GONE);
        }
        work_date_tv.setText(MyTextUtils.getNotNullString(workdate));
        work_time_tv.setText(MyTextUtils.getNotNullString(worktime));
        StringBuffer stringBuffer =new StringBuffer();
        // workday is a comma list of day codes 1 to 7. Seven or more entries count as no
        // restriction. Otherwise each code becomes a weekday name, e.g. "1,3,5" becomes
        // "周一,周三,周五". An empty string splits into one empty entry and gets the update-version
        // text, as does any unknown code.
        String[] split = MyTextUtils.getNotNullString(workday).split(",");
        if(split.length< 7){
            for (int i =0;i<split.length;i++){
                // Puts a comma before every entry except the first.
                if(stringBuffer.length()> 0){
                    stringBuffer.append(",");
                }
                if(split[i].equals("1")){
                    stringBuffer.append("周一");
                }else if(split[i].equals("2")){
                    stringBuffer.append("周二");
                }else if(split[i].equals("3")){
                    stringBuffer.append("周三");
                }else if(split[i].equals("4")){
                    stringBuffer.append("周四");
                }else if(split[i].equals("5")){
                    stringBuffer.append("周五");
                }else if(split[i].equals("6")){
                    stringBuffer.append("周六");
                }else if(split[i].equals("7")){
                    stringBuffer.append("周日");
                }else{
                    stringBuffer.append("请更新版本");
                }
            }
        }else{
            stringBuffer.append("无限制");
        }

        work_day_tv.setText(MyTextUtils.getNotNullString(stringBuffer.toString(),"暂无"));
        refund_time_tv.setText(refundtime);
        match_name_tv.setText(MyTextUtils.getNotNullString(title));
        name_tv.setText(MyTextUtils.getNotNullString(cardname));
        match_type_tv.setText(MyTextUtils.getNotNullString(message));
        coast_tv.setText(""+cost);
        single_cost_tv.setText(cost+"元");
        must_under_tv.setText(MyTextUtils.getNotNullString(mustunder,"无"));
        indexs = new ArrayList<>();
        // nowselect defaults to 1. The delete icon is set to red only when more than one person is
        // preselected, since only then can the count go down.
        selectpeople = intent.getIntExtra("nowselect",1);
        if(selectpeople > 1){
            delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_red_icon);
        }

        // BigDecimal does the multiplication and the result goes back to float. For example, cost
        // 25.0 with 3 people gives 75.0, shown as "75.0".
        float v = BigDecimal.valueOf(cost)
                .multiply(BigDecimal.valueOf(selectpeople))
                .floatValue();
        String ss = v+"";
        select_people_count.setText(""+selectpeople);
        coast_tv.setText(""+ss);
    }

    /**
     * Back closes the screen. One shared listener serves add and delete and tells them apart by
     * view id; both paths end by recomputing the total. Submit starts reportNet.
     */
    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View.OnClickListener mlist = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == add_people_btn.getId()) {
                    // Adding is refused when the next count would exceed maxselect; with maxselect
                    // 4, going from 4 to 5 is blocked.
                    if (maxselect < selectpeople + 1) {
                        Toast.makeText(getContext(), "已达可选上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Next the per-user limit applies, but only when restrictionsNum is 0 or more.
                    // With restrictionsNum 2, going from 2 to 3 is blocked.
                    if (restrictionsNum > -1 && restrictionsNum < selectpeople+1) {
                        Toast.makeText(getContext(), "已达当前用户可选上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The icon turns red when the count leaves 1, because a decrement becomes
                    // possible.
                    if (selectpeople <= 1) {
                        delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_red_icon);
                    }
                    selectpeople++;
                } else if (v.getId() == delete_people_btn.getId()) {
                    // The count never drops below 1; at 1 this click only resets the icon to gray.
                    if (selectpeople > 1) {
                        // Drops the entry at position selectpeople-1 so the list shrinks with the
                        // count. The size check keeps the remove within range.
                        if(selectpeople > 0 && indexs.size() > 0 && indexs.size() >= selectpeople){
                            indexs.remove(selectpeople-1);
                        }
                        selectpeople--;
                        if (selectpeople == 1) {
                            delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_gray_icon);
                        }
                    } else {
                        delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_gray_icon);
                    }
                }
                // Uses the same total formula as intoDate, so the display always shows cost times
                // the current count.
                float total = BigDecimal.valueOf(cost)
                        .multiply(BigDecimal.valueOf(selectpeople))
                        .floatValue();
                String ss = total+"";
                select_people_count.setText(""+selectpeople);
                coast_tv.setText(""+ss);
            }
        };
        add_people_btn.setOnClickListener(mlist);
        delete_people_btn.setOnClickListener(mlist);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportNet();
            }
        });
    }

    /**
     * Posts the order with the current count. It stops before any request if the cached user is
     * missing, if reading the identity number throws, or if the user is under 18 and the total is
     * over 20.
     */
    private  void reportNet(){

        Map<String,String> map =new HashMap<>();
        BigDecimal a = BigDecimal.valueOf(cost);
        BigDecimal b = BigDecimal.valueOf(selectpeople);
        // The total is computed once here and sent as the cost parameter. The success callback
        // passes the same string on as cost and orderCost.
        float v =a
                .multiply(b)
                .floatValue();
        map.put("cost",v+"");
        map.put("num",selectpeople+"");
        StringBuffer buffer = new StringBuffer();
        map.put("carduserlist",buffer.toString()+"");
        map.put("groundid",groundid);
        map.put("stadiumid",stadiumid);
        map.put("cardid",cardid);
        map.put("carddaytimeid",carddaytimeid);
        map.put("carddayid",carddayid);

        map.put("stadiumstype",stadiumstype);
        try{
            // The cached login entry under "usr" supplies the ID number used for the age check.
            LoginPojo.ResBean loginPojo = (LoginPojo.ResBean) Hawk.get("usr");
            if (loginPojo == null) {
                Toast.makeText(getContext(), "无法获取缓存，请检查登录状态", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean overYanzheng = false;
            int age = IdCardUtils.getAgeByIdCard(MyTextUtils.getNotNullString(loginPojo.getAuthcode()),overYanzheng);
            // The limit is strict: at age 16 a total of 20.0 passes, while 20.5 opens the dialog
            // and nothing is sent.
            if (age < 18 && v > 20) {
                AlertDialog.getAlertDialog(getContext(), "提示", "为保护财产安全，实名认证未满十八周岁暂不支持大额支付（>20元）！请更换实名认证信息！", true, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, "", null).show();
                return;
            }
        }catch (Exception e){
            Toast.makeText(getContext(), "身份信息读取异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading view is shown only after every check passes; onFinish hides it again.
        showLoading();
        OkGo.<String>post(API.addappstadiumsportorderinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ReportStadiumsOrderPojo reportStadiumsOrderPojo = JSON.parseObject(response.body(), ReportStadiumsOrderPojo.class);
                        // Only code "200" counts as success. Any other code shows the server's
                        // msg, and the screen stays open so the user can try again.
                        if (reportStadiumsOrderPojo.getCode().equals("200")) {
                             setResult(RESULT_OK);
                            dismissLoading();
                            // If res is null, the result is set and loading is dismissed, but no
                            // page opens and this screen stays open.
                            if(reportStadiumsOrderPojo.getRes() !=null){
                            // The total is recomputed from a and b. Exactly 0 goes straight to the
                            // success page; any other value goes to payment.
                            Intent intent = new Intent();
                                      // free orders skip the payment page
                                      if(a
                                            .multiply(b)
                                            .floatValue() == 0){
                                          intent.setClass(getContext(), OrderPaySurcessActivity.class);
                                      }else{
                                          intent.setClass(getContext(), StadiumsPayMentActivity.class);
                                      }

                            // orderclass "2" together with the order id, create time and order
                            // code from the response identify the order to the next page. num is
                            // passed as a string.
                            intent.putExtra("orderclass","2");
                            intent.putExtra("id",reportStadiumsOrderPojo.getRes().getOrderid());
                            intent.putExtra("createtime",reportStadiumsOrderPojo.getRes().getCreatetime());
                                    intent.putExtra("ordercode",reportStadiumsOrderPojo.getRes().getOrdercode());
                            intent.putExtra("title",cardname);
                            intent.putExtra("titleName",MyTextUtils.getNotNullString(cardname));
                            intent.putExtra("cost",map.get("cost"));
                                    intent.putExtra("orderCost",""+map.get("cost"));
                                    intent.putExtra("shopId",shopId);
                                    intent.putExtra("num",""+selectpeople);

                                    setResult(RESULT_OK);
                            getContext().startActivity(intent);
                           finish();}
                        } else {
                            Toast.makeText(getContext(), "" + reportStadiumsOrderPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status shows the server-error text; every other error code shows
                        // the network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "场馆订单提交";
    }
}
