/*
 * Shows the detail screen for one refund order. onCreate binds the views, reads the order id from
 * the launching Intent, wires the back button, then posts that id to the order-info endpoint. The
 * success callback parses the JSON body into OrderMorePojo and fills price, time, tag and status
 * text, branching first on the order class ("1" or "2") and then on the current status code. The
 * refund time is taken from the order's status-record list. changerPb separately resizes a
 * progress bar and recolours its three steps with the two drawables loaded in intoDate.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.orederPojo.OrderMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class RefundOrderActivity extends BaseActivity {
    LinearLayout linBack;

    View all_pb, now_pb;
    View pb_f;
    View pb_1, pb_2, pb_3, pb_1_surcess, pb_2_surcess, pb_3_surcess;

    RecyclerView recyclerView;

    ImageView match_ic_iv, match_trophy_iv;
    TextView type_tv;
    TextView match_name_tv;
    TextView match_starttime_tv;
    TextView match_address_tv;
    TextView buy_time_tv;
    TextView buy_coast_tv;
    TextView buy_number_tv;
    TextView all_coast;
    TextView buyall_shop_title;
    TextView buyall_shop_coast;
    TextView reserve_timemore_tv;
    TextView wii_refundcoast_tv;
    TextView real_refundcoast_tv;
    TextView reserve_time_tv;
    TextView reserve_title;
    TextView tab_1, tab_2;


    Drawable gowhere, nogowhere;
    String id;

    ImageView order_top_iv;
    TextView time_tv;

    TextView TKYY, TKJE, SQSJ, TKSJ, DDBH;

    @Override
    public String getActivityName() {
        return "退款订单详情页";
    }

    /**
     * The order of the calls matters: intoView must run before intoLisener so linBack is not null,
     * and intoDate must run before intoNet because the request reads the id field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), R.color.order_title_color);
        intoView();
        intoDate();
        intoLisener();
        intoNet();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack_rightall);

        pb_f = findViewById(R.id.pb_f);
        recyclerView = findViewById(R.id.recycler);
        all_pb = findViewById(R.id.all_pb);
        now_pb = findViewById(R.id.now_pb);
        pb_1 = findViewById(R.id.pb_1);
        pb_2 = findViewById(R.id.pb_2);
        pb_3 = findViewById(R.id.pb_3);
        pb_1_surcess = findViewById(R.id.pb_1_surcess);
        pb_2_surcess = findViewById(R.id.pb_2_surcess);
        pb_3_surcess = findViewById(R.id.pb_3_surcess);

        match_ic_iv = findViewById(R.id.match_ic_iv);
        match_trophy_iv = findViewById(R.id.match_trophy_iv);
        type_tv = findViewById(R.id.type_tv);
        match_name_tv = findViewById(R.id.match_name_tv);
        match_starttime_tv = findViewById(R.id.match_starttime_tv);
        match_address_tv = findViewById(R.id.match_address_tv);
        buy_time_tv = findViewById(R.id.buy_time_tv);
        buy_coast_tv = findViewById(R.id.buy_coast_tv);
        buy_number_tv = findViewById(R.id.buy_number_tv);
        all_coast = findViewById(R.id.all_coast);
        buyall_shop_title = findViewById(R.id.buyall_shop_title);
        buyall_shop_coast = findViewById(R.id.buyall_shop_coast);
        wii_refundcoast_tv = findViewById(R.id.wii_refundcoast_tv);
        real_refundcoast_tv = findViewById(R.id.real_refundcoast_tv);
        reserve_time_tv = findViewById(R.id.reserve_time_tv);
        reserve_title = findViewById(R.id.reserve_title);
        reserve_timemore_tv = findViewById(R.id.reserve_timemore_tv);
        order_top_iv = findViewById(R.id.order_top_iv);
        time_tv = findViewById(R.id.time_tv);
        TKYY = findViewById(R.id.TKYY);
        TKJE = findViewById(R.id.TKJE);
        SQSJ = findViewById(R.id.SQSJ);
        TKSJ = findViewById(R.id.TKSJ);
        DDBH = findViewById(R.id.DDBH);
        tab_1 = findViewById(R.id.tab_1);
        tab_2 = findViewById(R.id.tab_2);
    }

    private void intoDate() {
        // The id is null when the Intent carries no "id" extra, and it is then put into the
        // request params unchanged.
        id = getIntent().getStringExtra("id");

        // These two Drawable instances are shared, since changerPb assigns the same objects to
        // pb_1, pb_2 and pb_3.
        gowhere = getResources().getDrawable(R.drawable.refund_gothere_bg);
        nogowhere = getResources().getDrawable(R.drawable.refund_nogothere_bg);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The loading indicator shown here is dismissed in onloadonSuccess and again in onFinish, so
     * it is closed on the success path and the error path alike.
     */
    private void intoNet() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);


        // The request is tagged with this activity so OkGo can find it by tag.
        OkGo.<String>post(API.getapporderinfobyid)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(this, true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();
                        // An empty body returns early and leaves every view with its layout
                        // defaults; the loading indicator has already been dismissed.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        OrderMorePojo orderMorePojo = JSON.parseObject(response.body(), OrderMorePojo.class);

                        // Any code other than "200" skips all view filling and shows the server's
                        // msg in a toast instead.
                        if (orderMorePojo.getCode().equals("200")) {
                            // One image serves as placeholder while loading, as fallback when the
                            // file path is null and as the error image when the load fails.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.loadfileimg)
                                    .fallback(R.mipmap.loadfileimg)
                                    .error(R.mipmap.loadfileimg);
                            Glide.with(getContext()).load(orderMorePojo.getRes().getOrderdetail().getFilepath()).apply(options).into(match_ic_iv);
                            reserve_timemore_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getAdvancetime(), "无"));
                            reserve_time_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getAdvancedate(), "无"));
                            // This start time is the default; for order class "1" it is
                            // overwritten further down with the match time.
                            buy_time_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getStarttime(), "无"));
                            // Class "1" and class "2" each set the unit price, quantity, icons and
                            // time title; any other class skips both branches, so those views keep
                            // their layout values.
                            if ("1".equals(orderMorePojo.getRes().getOrderclass())) {
                                buy_coast_tv.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getSinglecost(), "0"));
                                buy_number_tv.setText("x" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getNum()));
                                match_trophy_iv.setImageResource(R.mipmap.match_trophy_ic);
                                order_top_iv.setImageResource(R.mipmap.order_top_icon_match);
                                reserve_title.setText("比赛时间");

                                // When classname is empty but groundname is not, the value moves
                                // into classname and groundname is cleared, so a single tag always
                                // shows in tab_1. Example: classname "" and groundname "A" give
                                // tab_1 "A" visible and tab_2 GONE.
                                if (MyTextUtils.isEmpty(orderMorePojo.getRes().getOrderdetail().getClassname())) {
                                    if (!MyTextUtils.isEmpty(orderMorePojo.getRes().getOrderdetail().getGroundname())) {
                                        orderMorePojo.getRes().getOrderdetail().setClassname(orderMorePojo.getRes().getOrderdetail().getGroundname());
                                        orderMorePojo.getRes().getOrderdetail().setGroundname("");
                                    }

                                }


                                if (MyTextUtils.isEmpty(orderMorePojo.getRes().getOrderdetail().getClassname())) {
                                    tab_1.setVisibility(View.GONE);
                                } else {
                                    tab_1.setText(orderMorePojo.getRes().getOrderdetail().getClassname());
                                    tab_1.setVisibility(View.VISIBLE);
                                }
                                if (MyTextUtils.isEmpty(orderMorePojo.getRes().getOrderdetail().getGroundname())) {
                                    tab_2.setVisibility(View.GONE);
                                } else {
                                    tab_2.setText(orderMorePojo.getRes().getOrderdetail().getGroundname());
                                    tab_2.setVisibility(View.VISIBLE);
                                }
                                // Replaces the start time set above, so class "1" orders show the
                                // match time in buy_time_tv.
                                buy_time_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getMatchtime(), "无"));
                            } else if ("2".equals(orderMorePojo.getRes().getOrderclass())) {
                                buy_coast_tv.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getSinglecost(), "0"));
                                buy_number_tv.setText("x" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getNum()));
                                match_trophy_iv.setImageResource(R.mipmap.order_title_icon);
                                order_top_iv.setImageResource(R.mipmap.order_top_icon_stadiums);
                                reserve_title.setText("预约时段");
                            }
                            // The card name goes into the view named for start time; this runs for
                            // every order class.
                            match_starttime_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getCardname(), "无"));
                            match_name_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getTitle(), "无"));

                            // Class "1" shows insurancecost2 under the insurance-total title;
                            // every other class, including unknown ones, shows cost under the
                            // goods-total title.
                            if ("1".equals(orderMorePojo.getRes().getOrderclass())) {
                                buyall_shop_coast.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getInsurancecost2(), "0"));
                                buyall_shop_title.setText("保险总价");
                            } else {
                                buyall_shop_coast.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost(), "0"));
                                buyall_shop_title.setText("商品总价");
                            }

                            // The same cost value fills four fields: refund amount, actual refund,
                            // order total and expected refund.
                            TKJE.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost(), "0"));
                            real_refundcoast_tv.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost(), "0"));
                            all_coast.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost(), "0"));
                            wii_refundcoast_tv.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost(), "0"));
                            DDBH.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrdercode(), "无"));
                            TKYY.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getRefundreason(), "无"));

                            // Status records "8" and "9" both write the refund time, so the last
                            // matching record in list order wins. Example: records [8 at t1, 9 at
                            // t2] leave t2 in both TKSJ and time_tv.
                            for (int i = 0; i < orderMorePojo.getRes().getOrderstatusrecordlist().size(); i++) {
                                OrderMorePojo.ResBean.OrderstatusrecordlistBean data = orderMorePojo.getRes().getOrderstatusrecordlist().get(i);
                                if ("8".equals(data.getStatus())) {
                                    TKSJ.setText(MyTextUtils.getNotNullString(data.getCreatetime(), "无"));
                                    // time_tv copies the text already set on TKSJ, so it also
                                    // shows "无" when createtime is missing.
                                    time_tv.setText(TKSJ.getText().toString());

                                } else if ("9".equals(data.getStatus())) {
                                    TKSJ.setText(MyTextUtils.getNotNullString(data.getCreatetime(), "无"));
                                    time_tv.setText(TKSJ.getText().toString());
                                }
                            }

                            // Codes "4", "7" and "11" all map to the same completed label; any
                            // code not listed here leaves type_tv at its layout text.
                            if ("4".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("交易完成");
                            } else if ("5".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("待付款");
                            } else if ("6".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("待使用");
                            } else if ("7".equals(orderMorePojo.getRes().getOrderCurrentStatus())
                                    || "11".equals(orderMorePojo.getRes().getOrderCurrentStatus())
                                    ) {
                                type_tv.setText("交易完成");
                            } else if ("8".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("退款中");
                            } else if ("9".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("已退款");
                            } else if ("10".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("已取消");
                            }


                        } else {
                            Toast.makeText(getContext(), orderMorePojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // HTTP 500 shows the server-error string and every other failure shows the
                    // network-error string.
                    @Override
                    public void onError(Response<String> response) {
                        // Any exception from super.onError or from building the toast is caught
                        // and dropped, so this callback never throws.
                        try {
                            super.onError(response);
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception ne) {
                        }
                    }

                    // onFinish dismisses the loading indicator again, which covers the error path;
                    // on success it is the second dismiss.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            dismissLoading();
                        } catch (Exception ne) {
                        }
                    }
                });
    }

    /**
     * changerPb takes its own parameter named now, which shadows this field, so the method never
     * reads the field.
     */
    int now = 0;

    /**
     * Sets now_pb's width as a fraction of all_pb's current width, computed with integer division
     * before the multiplication. Example: with a width of 400, step 1 gives 100, step 2 gives 300
     * and step 3 gives 400; with 402, step 2 gives 402/4=100, times 3, which is 300. Because
     * getWidth returns 0 until all_pb is laid out, calls made before layout produce zero widths
     * for steps 1 to 3.
     */
    void changerPb(int now) {
        ViewGroup.LayoutParams layoutParams = now_pb.getLayoutParams();
        if (now == 0) {
            // Step 0 uses 1 pixel instead of 0.
            layoutParams.width = 1;
        } else if (now == 1) {
            layoutParams.width = all_pb.getWidth() / 4 * 1;
        } else if (now == 2) {
            layoutParams.width = all_pb.getWidth() / 4 * 3;
        } else if (now == 3) {
            layoutParams.width = all_pb.getWidth();
        }
        // Only the current step's success marker is visible. A value outside 0 to 3 hides all
        // three markers and leaves the width unchanged.
        pb_1_surcess.setVisibility(now == 1 ? View.VISIBLE : View.GONE);
        pb_2_surcess.setVisibility(now == 2 ? View.VISIBLE : View.GONE);
        pb_3_surcess.setVisibility(now == 3 ? View.VISIBLE : View.GONE);
        // Every step up to and including now gets the reached background, and later steps get the
        // not-reached one.
        pb_1.setBackground(now >= 1 ? gowhere : nogowhere);
        pb_2.setBackground(now >= 2 ? gowhere : nogowhere);
        pb_3.setBackground(now >= 3 ? gowhere : nogowhere);
        // The LayoutParams are passed back through setLayoutParams so the changed width triggers a
        // new layout.
        now_pb.setLayoutParams(layoutParams);
    }
}
