/*
 * Takes a training class serialized as JSON in the "jsonDate" extra plus a starting headcount
 * ("nowselect"), shows its details and totals, and submits an order. stadiumsDetailPojo and
 * selectpeople are set in intoDate and then read by the plus/minus listener and by reportNet. This
 * is why onCreate runs intoView, intoDate and intoLisener in that order. The headcount stays
 * between 1 and the class's getNums() limit, and every change recomputes both totals. Submitting
 * checks the cached user's age against the total and posts the order. On success it opens either
 * the success screen or the payment screen, depending on whether the total is zero.
 */
package com.prilatro.main.orderpack.TrainPack;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.StadiumsPack.StadiumsPayMentActivity;
import com.prilatro.main.orderpack.neworderpack.OrderPaySurcessActivity;
import com.prilatro.main.orderpack.orederPojo.ReportStadiumsOrderPojo;
import com.prilatro.main.trainPack.PojoPack.TrainClassMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTrainOrderActivity extends BaseActivity {

    View linBack, tvSubmit;

    @Override
    public String getActivityName() {
        return "培训订单提交页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_train_order);
        // intoView must run first, because intoDate writes into the bound views and the listeners
        // compare clicked ids against them.
        intoView();
        intoDate();
        intoLisener();

    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        tvSubmit = findViewById(R.id.tvSubmit);
        select_people_count = findViewById(R.id.select_people_count);
        delete_people_btn = findViewById(R.id.delete_people_btn);
        add_people_btn = findViewById(R.id.add_people_btn);

        train_name_tv = findViewById(R.id.train_name_tv);
        name_tv = findViewById(R.id.name_tv);
        type_tv = findViewById(R.id.type_tv);
        coast_tv = findViewById(R.id.coast_tv);
        must_under_tv = findViewById(R.id.must_under_tv);
        single_cost_tv = findViewById(R.id.single_cost_tv);
        single_discount_tv = findViewById(R.id.single_discount_tv);
        discount_tv = findViewById(R.id.discount_tv);
        restrictions_tv = findViewById(R.id.restrictions_tv);
        // Both costAll-based fields are drawn struck through, keeping their other paint flags.
        single_discount_tv.setPaintFlags(single_discount_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discount_tv.setPaintFlags(discount_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        refund_time_tv = findViewById(R.id.refund_time_tv);
        class_time_tv = findViewById(R.id.class_time_tv);
        work_date_tv = findViewById(R.id.work_date_tv);
        class_type_tv = findViewById(R.id.class_type_tv);


    }

    TextView select_people_count;
    ImageView delete_people_btn;
    ImageView add_people_btn;
    TrainClassMorePojo stadiumsDetailPojo;


    /**
     * Fills the screen from the intent. The payload must parse to a TrainClassMorePojo with a
     * non-null res, because every line below dereferences getRes().
     */
    private void intoDate() {
        Intent intent = getIntent();
        String jsonDate = intent.getStringExtra("jsonDate");
        stadiumsDetailPojo = JSON.parseObject(jsonDate, TrainClassMorePojo.class);
        restrictions_tv.setVisibility(View.GONE);
        // A refundlimit of "1" shows fixed text. Otherwise the refund window is built from
        // refundtime, which defaults to "1" when missing, so a null refundtime reads "支付成功后1分钟以内".
        if ("1".equals(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getRefundlimit()))) {
            refund_time_tv.setText("使用有效期内");
        } else {
            refund_time_tv.setText("支付成功后" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getRefundtime(), "1") + "分钟以内");
        }

        train_name_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getTitle()));
        name_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getName()));
        type_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getApplypeoples(), "暂无"));
        class_time_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getApplicablestage(), "暂无"));
        // The date line is shown only when begintime is present. It reads begintime, "至", endtime
        // (or "暂无"), then a holiday suffix chosen by holidaytype equal to "1".
        if (MyTextUtils.isEmpty(stadiumsDetailPojo.getRes().getBegintime()))
            work_date_tv.setText("暂无");
        else {
            work_date_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getBegintime()) + "至" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getEndtime(), "暂无") + ("1".equals(stadiumsDetailPojo.getRes().getHolidaytype()) ? "包含节假日" : "不包含节假日"));
        }
        // coast_tv and discount_tv get unit prices here but are overwritten below with headcount
        // totals. The single_* fields keep the per-person prices with a "元" suffix.
        coast_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCost(), "0.0"));
        discount_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCostAll(), "0.0"));
        single_cost_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCost(), "0.0") + "元");
        single_discount_tv.setText("" + MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCostAll(), "0.0") + "元");
        must_under_tv.setText(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getIntroduce(), "暂无"));

        indexs = new ArrayList<>();
        // Defaults to 1 when the extra is absent. A starting count above 1 turns the minus icon
        // red, marking it as usable.
        selectpeople = intent.getIntExtra("nowselect", 1);
        if (selectpeople > 1) {
            delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_red_icon);
        }

        // The total is cost × headcount, for example cost "12.5" with 3 people gives 37.5. new
        // BigDecimal throws if cost is not numeric. discount_tv shows costAll × headcount in the
        // same way.
        BigDecimal bigDecimal1 = new BigDecimal(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCost(), "0.0"));
        BigDecimal bigDecimal3 = BigDecimal.valueOf(selectpeople);
        // The BigDecimal product is shown through floatValue, so 37.5 displays as "37.5".
        String allCost = "" + bigDecimal1.multiply(bigDecimal3).floatValue();
        select_people_count.setText("" + selectpeople);
        coast_tv.setText("" + allCost);
        BigDecimal bigDecimal2 = new BigDecimal(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCostAll(), "0.0"));
        discount_tv.setText(bigDecimal2.multiply(bigDecimal3).floatValue() + "");
    }

    List<Double> indexs = new ArrayList<>();

    int selectpeople;

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // One listener serves both buttons and tells them apart by view id. After any path that
        // does not return early, it recomputes the totals the same way intoDate does.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == add_people_btn.getId()) {
                    //加号按钮被点击
                    if (stadiumsDetailPojo.getRes().getNums() < selectpeople + 1) {
                        Toast.makeText(getContext(), "已达可选上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The minus icon turns red on the step from 1 to 2, which is when decrementing
                    // becomes possible.
                    if (selectpeople <= 1)
                        delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_red_icon);
                    selectpeople++;
                } else if (v.getId() == delete_people_btn.getId()) {
                    //减号按钮被点击
                    if (selectpeople > 1) {

                        // indexs holds Doubles, so remove(int) removes by position, here the entry
                        // for the last person. The size check keeps the index in range.
                        if (selectpeople > 0 && indexs.size() > 0 && indexs.size() >= selectpeople) {
                            indexs.remove(selectpeople - 1);
                        }

                        selectpeople--;
                        // At 1 the minus icon goes gray to show that no further decrement is
                        // possible.
                        if (selectpeople == 1) {
                            delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_gray_icon);
                        }
                    } else
                        delete_people_btn.setImageResource(R.mipmap.stadiums_deletepeople_gray_icon);
                }


                BigDecimal bigDecimal1 = new BigDecimal(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCost(), "0.0"));
                BigDecimal bigDecimal3 = BigDecimal.valueOf(selectpeople);
                String allCost = "" + bigDecimal1.multiply(bigDecimal3).floatValue();
                select_people_count.setText("" + selectpeople);
                coast_tv.setText("" + allCost);

                BigDecimal bigDecimal2 = new BigDecimal(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCostAll(), "0.0"));
                discount_tv.setText(bigDecimal2.multiply(bigDecimal3).floatValue() + "");
            }
        };
        add_people_btn.setOnClickListener(onClickListener);
        delete_people_btn.setOnClickListener(onClickListener);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                reportNet();
            }
        });
    }


    TextView must_under_tv;//必读信息
    TextView refund_time_tv;//退款时长
    TextView class_type_tv;
    TextView class_time_tv;

    TextView type_tv;//适龄人群
    TextView restrictions_tv;//限制人数
    TextView coast_tv;//总计金额
    TextView work_date_tv;//工作日
    TextView single_cost_tv;//单价金额
    TextView single_discount_tv;//单价优惠金额

    TextView discount_tv;//总计优惠金额

    TextView train_name_tv;
    TextView name_tv;

    /**
     * Builds the order parameters, runs the age check, then posts. cost is the same cost ×
     * headcount total shown on screen. stadiumid takes the class's trainid and groundid takes its
     * id.
     */
    private void reportNet() {
        Map<String, String> map = new HashMap<>();

        BigDecimal bigDecimal1 = new BigDecimal(MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getCost(), "0.0"));
        BigDecimal bigDecimal2 = BigDecimal.valueOf(selectpeople);
        float allCost = bigDecimal1.multiply(bigDecimal2).floatValue();
        map.put("cost", "" + allCost);
        map.put("num", "" + selectpeople);
        map.put("stadiumid", "" + stadiumsDetailPojo.getRes().getTrainid());
        map.put("groundid", "" + stadiumsDetailPojo.getRes().getId());
        // String concatenation turns a null begintime or endtime into the text "null".
        map.put("begintime", "" + stadiumsDetailPojo.getRes().getBegintime());
        map.put("endtime", "" + stadiumsDetailPojo.getRes().getEndtime());


        try {
            // The user comes from the Hawk cache under the "usr" key. If it is missing, a toast is
            // shown and nothing is sent.
            LoginPojo.ResBean usr = Hawk.get("usr");
            if (usr == null) {
                Toast.makeText(getContext(), "无法获取缓存，请检查登录状态", Toast.LENGTH_SHORT).show();
                return;
            }
            // The age is derived from the user's authcode. Under 18 with a total above 20 opens a
            // dialog and aborts. For example, a total of 20.0 passes and 20.5 is blocked. Any
            // exception in this block also aborts with a toast.
            if (IdCardUtils.getAgeByIdCard(MyTextUtils.getNotNullString(usr.getAuthcode()), false) < 18 && allCost > 20) {
                AlertDialog.getAlertDialog(getContext(), "提示", "为保护财产安全，实名认证未满十八周岁暂不支持大额支付（>20元）！请更换实名认证信息！", true, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, "", null).show();
                return;
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "身份信息读取异常", Toast.LENGTH_SHORT).show();
            return;
        }


        // The loading indicator appears only after the checks pass, so the early returns above
        // never leave it showing.
        showLoading();
        OkGo.<String>post(API.addAppTrainOrderInfo).tag(this).params(map).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                ReportStadiumsOrderPojo payMentPojo = JSON.parseObject(response.body(), ReportStadiumsOrderPojo.class);
                // The result is set to RESULT_OK as soon as the code is "200". Navigation happens
                // only when res is also present.
                if (payMentPojo.getCode().equals("200")) {
                    setResult(RESULT_OK);
                    dismissLoading();
                    if (payMentPojo.getRes() != null) {
                        Intent intent = new Intent();
                        // A zero total skips payment and opens OrderPaySurcessActivity. Any other
                        // total goes to StadiumsPayMentActivity. For example, a cost of "0.0"
                        // gives 0.
                        if (bigDecimal1.multiply(bigDecimal2).floatValue() == 0) {
                            intent.setClass(getContext(), OrderPaySurcessActivity.class);
                        } else {
                            intent.setClass(getContext(), StadiumsPayMentActivity.class);
                        }
                        intent.putExtra("orderclass", "5");
                        intent.putExtra("id", payMentPojo.getRes().getOrderid());
                        intent.putExtra("createtime", payMentPojo.getRes().getCreatetime());
                        intent.putExtra("ordercode", payMentPojo.getRes().getOrdercode());
                        intent.putExtra("title", MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getTitle()));
                        intent.putExtra("titleName", MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getTitle()));
                        // cost and orderCost both carry the same total string that was sent to the
                        // server.
                        intent.putExtra("cost", MyTextUtils.getNotNullString(map.get("cost")));
                        intent.putExtra("orderCost", MyTextUtils.getNotNullString(map.get("cost")));
                        intent.putExtra("shopId", MyTextUtils.getNotNullString(stadiumsDetailPojo.getRes().getId()));
                        // num carries the class's getNums() value, not the selected headcount.
                        intent.putExtra("num", "" + stadiumsDetailPojo.getRes().getNums());
                        setResult(RESULT_OK);
                        getContext().startActivity(intent);
                        // Finishing after starting the next screen removes the order form from the
                        // back stack.
                        finish();
                    }
                } else
                    Toast.makeText(getContext(), "" + payMentPojo.getMsg(), Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 maps to server_error, and every other code maps to net_error, as on the
                // order code screen.
                if (response.code() == 500)
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // dismissLoading is called again here even after a successful dismiss above. Any
                // exception it throws is swallowed.
                try {
                    dismissLoading();
                } catch (Exception e) {

                }
            }
        });
    }
}
