/*
 * Shows a summary of a stadium booking passed in through Intent extras and, on submit, turns it
 * into an order request. onCreate runs intoView, intoDate and intoLisener in that order, and the
 * fields filled by intoDate are later read by reportNet. reportNet works out the total, checks the
 * cached user's age from their ID number against that total, then posts the order. On success it
 * opens either a payment screen or a success screen, depending on whether the total is zero.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class ReportStadiumsYardOrderActivity extends BaseActivity {

  View linBack;
  View tvSubmit;
  TextView match_name_tv;
  TextView match_type_tv;
  TextView coast_tv;
  TextView must_under_tv;
  TextView buy_number_tv;
  TextView stadiums_name_tv;
  TextView stadiums_date_tv;
  TextView stadiums_time_tv;


  /**
   * Unit price for one person, taken from the "cost" extra; it defaults to 0 when the extra is
   * absent.
   */
  float cost;
  String mustunder;
  String workdate;
  String rulemoredate;
  String refundtime;
  String message;
  String title;
  String name;
  String cardname;
  String groundid;
  String stadiumid;
  String carddaytimeid;
  String carddayid;
  String cardid;
  String bookdate;
  String stadiumstype = "";
  List<Double> indexs = new ArrayList<>();
  /**
   * Number of people on the order. intoDate sets it to 1 and nothing shown changes it, so the
   * total always equals cost.
   */
  int selectpeople;

  TextView work_date_tv;
  TextView refund_time_tv;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report_stadiums_yard_order);


    // intoView must come first, because intoDate writes into the TextViews that intoView looks up.
    intoView();
    intoDate();
    intoLisener();

  }

  private void intoView() {

    linBack = findViewById(R.id.linBack);
    tvSubmit = findViewById(R.id.tvSubmit);
    match_name_tv = (TextView) findViewById(R.id.match_name_tv);
    match_type_tv = (TextView) findViewById(R.id.match_type_tv);
    coast_tv = (TextView) findViewById(R.id.coast_tv);
    must_under_tv = (TextView) findViewById(R.id.must_under_tv);
    buy_number_tv = (TextView) findViewById(R.id.buy_number_tv);
    stadiums_name_tv = (TextView) findViewById(R.id.stadiums_name_tv);
    stadiums_date_tv = (TextView) findViewById(R.id.stadiums_date_tv);
    stadiums_time_tv = (TextView) findViewById(R.id.stadiums_time_tv);
    work_date_tv=(TextView)findViewById(R.id.work_date_tv);
    refund_time_tv=(TextView)findViewById(R.id.refund_time_tv);

  }

  /**
   * Any missing string extra becomes null here. The display calls below replace a null with a
   * fallback text, except refund_time_tv, which gets refundtime as is.
   */
  private void intoDate() {
    Intent intent = getIntent();
    cost = intent.getFloatExtra("cost", 0f);
    mustunder = intent.getStringExtra("mustunder");
    stadiumstype = intent.getStringExtra("stadiumstype");
    cardname = intent.getStringExtra("cardname");
    message = intent.getStringExtra("message");
    title = intent.getStringExtra("title");
    name = intent.getStringExtra("name");
    groundid = intent.getStringExtra("groundid");
    stadiumid = intent.getStringExtra("stadiumid");
    carddaytimeid = intent.getStringExtra("carddaytimeid");
    carddayid = intent.getStringExtra("carddayid");
    cardid = intent.getStringExtra("cardid");
    bookdate = intent.getStringExtra("bookdate");
    rulemoredate = intent.getStringExtra("rulemoredate");

    match_name_tv.setText(MyTextUtils.getNotNullString(title));
    match_type_tv.setText(MyTextUtils.getNotNullString(cardname));
    // Shown as a raw float string, so a cost of 0 appears as "0.0" and 25.5 appears as "25.5".
    coast_tv.setText(cost+"");
    stadiums_name_tv.setText(MyTextUtils.getNotNullString(name,"暂无"));
    stadiums_date_tv.setText(MyTextUtils.getNotNullString(bookdate,"暂无"));
    stadiums_time_tv.setText(MyTextUtils.getNotNullString(rulemoredate,"暂无"));
    must_under_tv.setText(MyTextUtils.getNotNullString(mustunder, "无"));

    workdate=intent.getStringExtra("workdate");
    refundtime=intent.getStringExtra("refundtime");
    work_date_tv.setText(MyTextUtils.getNotNullString(workdate,"预定日期当日有效"));
    refund_time_tv.setText(refundtime);

    indexs = new ArrayList<>();
    selectpeople = 1;
  }

  private void intoLisener() {
    linBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reportNet();
      }
    });
  }

  private void reportNet() {

    final Map params = new HashMap();

    // Works out the total as cost times selectpeople through BigDecimal, then converts it back to
    // float. For example, cost 25.5 with selectpeople 1 gives 25.5, which is sent as "25.5".
    BigDecimal b1 = BigDecimal.valueOf(cost);
    BigDecimal b2 = BigDecimal.valueOf(selectpeople);

    float result = b1.multiply(b2).floatValue();

    params.put("cost", result + "");
    params.put("num", selectpeople + "");
    // carduserlist is always sent as an empty string, because the StringBuffer is new and empty.
    params.put("carduserlist", "" + new StringBuffer().toString());
    params.put("groundid", groundid);
    params.put("stadiumid", stadiumid);
    params.put("cardid", cardid);
    params.put("carddaytimeid", carddaytimeid);
    params.put("carddayid", carddayid);
    params.put("stadiumstype", stadiumstype);
    params.put("bookdate", bookdate);

    try {
      // Reads the cached login from Hawk. When it is absent, the user sees a toast and no request
      // is sent.
      LoginPojo.ResBean usr = Hawk.get("usr");
      if (usr == null) {
        Toast.makeText(getContext(), "无法获取缓存，请检查登录状态", Toast.LENGTH_SHORT).show();
        return;
      } else {
        // The age comes from the user's authcode through IdCardUtils. A user under 18 is blocked
        // only when the total is strictly above 20. For example, age 16 with a total of 25 shows
        // the dialog and returns, while the same user with a total of exactly 20 goes on.
        int ageByIdCard = IdCardUtils.getAgeByIdCard(MyTextUtils.getNotNullString(usr.getAuthcode()), false);
        if (ageByIdCard < 18 && result > 20) {
          AlertDialog.getAlertDialog(getContext(), "提示", "为保护财产安全，实名认证未满十八周岁暂不支持大额支付（>20元）！请更换实名认证信息！", true,
              "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
              }, "", null).show();
          return;
        }
      }
    } catch (Exception e) {
      Toast.makeText(getContext(), "身份信息读取异常", Toast.LENGTH_SHORT).show();
      return;
    }

    // The loading indicator is dismissed in onFinish whatever the outcome, and also early in the
    // success branch.
    showLoading();
    OkGo.<String>post(API.addappstadiumsportorderinfonew)
        .tag(this)
        .params(params)
        .execute(new MyStringCallback(getActivity(), true) {
          @Override
          public void onloadonSuccess(final Response<String> response) {
            ReportStadiumsOrderPojo pojo = JSON.parseObject(response.body(), ReportStadiumsOrderPojo.class);
            // Success is judged by the string code "200" in the parsed body. Any other code shows
            // the server's msg and stays on this screen.
            if (pojo.getCode().equals("200")) {
              dismissLoading();
              // If the code is 200 but res is null, nothing happens apart from dismissing the
              // loading indicator.
              if (pojo.getRes() != null) {
                Intent intent = new Intent();
                // Recomputes the same total. A zero-cost order skips payment and goes straight to
                // OrderPaySurcessActivity; any other total goes to StadiumsPayMentActivity.
                if (b1.multiply(b2).floatValue() == 0) {
                  intent.setClass(getContext(), OrderPaySurcessActivity.class);
                } else {
                  intent.setClass(getContext(), StadiumsPayMentActivity.class);
                }
                intent.putExtra("id", pojo.getRes().getOrderid());
                intent.putExtra("createtime", pojo.getRes().getCreatetime());
                intent.putExtra("ordercode", pojo.getRes().getOrdercode());
                intent.putExtra("orderclass", "2");
                intent.putExtra("title", cardname);
                intent.putExtra("titleName", MyTextUtils.getNotNullString(cardname));
                // Both cost and orderCost carry the total string placed in params, not the unit
                // price.
                intent.putExtra("cost", params.get("cost") + "");
                intent.putExtra("orderCost", "" + params.get("cost"));
                intent.putExtra("shopId", stadiumid);
                intent.putExtra("num", "" + selectpeople);
                // The result is set before finish so that the screen which launched this one
                // receives RESULT_OK.
                setResult(RESULT_OK);
                getContext().startActivity(intent);
                finish();
              }
            } else {
              Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            // HTTP 500 gets the server-error text; every other failure gets the network-error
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
            // Any exception thrown while dismissing the loading indicator is swallowed, so
            // onFinish never throws from here.
            try {
              dismissLoading();

            } catch (Exception e) {

            }
          }
        });

  }

  @Override
  public String getActivityName() {
    return "场馆包场订单提交";
  }
}
