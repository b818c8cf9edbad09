/*
 * Shows one order's details fetched from the server and lets the user file a refund request with a
 * typed reason. onCreate binds the views, reads the order id and class from the launching Intent,
 * wires the back button, then posts those two values to the order-info endpoint. When that reply's
 * code is "200", the views are filled and the submit button gets its listener. Submit opens a
 * confirm dialog whose confirm action posts the order id from that reply, plus the current reason
 * text, to the refund endpoint. A "200" refund reply sets RESULT_OK and finishes the screen.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.orederPojo.OrderMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.HashMap;
import java.util.Map;

public class ReportRefundOrderActivity extends BaseActivity {
    /**
     * Filled from the Intent extras "id" and "orderclass" in intoDate and sent unchanged as the
     * detail query; either is null when the extra is absent.
     */
    String id, orderclass;
    View linBack;
    EditText inputwhy;
    ImageView match_ic_iv, match_trophy_iv;
    /**
     * These views are written only inside the detail success callback; submit gets no listener
     * from this class until a detail reply with code "200" arrives, so a tap before then starts no
     * refund.
     */
    TextView match_pay_type, match_name_tv, match_starttime_tv, match_address_tv,
            buy_time_tv, buy_coast_tv, buy_number_tv, all_coast, buyall_shop_title, buyall_shop_coast, wii_refundcoast_tv, submit, tab_1, tab_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_refund_order);
        // The order matters: intoView must bind the views before any callback writes to them, and
        // intoDate must fill id and orderclass before intoNet reads them for the request.
        intoView();
        intoDate();
        intoLisener();
        intoNet();
    }

    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        inputwhy = findViewById(R.id.why_refund_et);
        match_ic_iv = findViewById(R.id.match_ic_iv);
        match_trophy_iv = findViewById(R.id.match_trophy_iv);
        match_pay_type = findViewById(R.id.match_pay_type);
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
        submit = findViewById(R.id.submit);
        tab_1 = findViewById(R.id.tab_1);
        tab_2 = findViewById(R.id.tab_2);
    }

    private void intoDate() {
        Intent inw = getIntent();
        id = inw.getStringExtra("id");
        orderclass = inw.getStringExtra("orderclass");
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult returns the Android default RESULT_CANCELED to the
                // caller.
                finish();
            }
        });
    }

    /****
     * 申请退款
     **/
    private void refundMyMoney(String orderid) {
        showLoading();
        /*** 申请退款api 接口请求**/
        Map<String, String> booklistmap = new HashMap<>();
        booklistmap.put("orderid", orderid);
        // The reason is read when the user confirms, not when the page loads; an empty field is
        // sent as an empty string.
        booklistmap.put("refundreason", inputwhy.getText().toString());
        showLoading();
        OkGo.<String>post(API.appuserrefundcost).tag(getContext())
                .params(booklistmap)
                .execute(new MyStringCallback(ReportRefundOrderActivity.this, true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body ends the callback with no toast and no result; the loading
                        // indicator is still dismissed in onFinish.
                        if (MyTextUtils.isEmpty(response.body())) {
                            return;
                        }
                        AboutsReportPojo applypojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // The code is compared as the string "200"; any other code shows the
                        // server's msg, or "null" when msg is missing, because of the "" +
                        // concatenation.
                        if ("200".equals(applypojo.getCode())) {
                            // The result is set before finish() so that the caller receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            Toast.makeText(getContext(), "申请成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + applypojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // HTTP 500 gets the server-error string; every other failure, including no
                        // response, gets the network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Any exception from dismissLoading is swallowed, so onFinish never
                        // throws, even after finish() has already run in onloadonSuccess.
                        try {
                            dismissLoading();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /****
     * 订单详情
     **/
    private void intoNet() {
        showLoading();
        /** 订单详情 接口请求**/
        Map<String, String> booklistmap = new HashMap<>();
        booklistmap.put("id", id);
        booklistmap.put("orderclass", orderclass);
        OkGo.<String>post(API.getapporderinfobyid)
                .tag(this)
                .params(booklistmap)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();
                        // Unlike the refund path, the body is parsed here without an empty check.
                        final OrderMorePojo orderMorePojo = JSON.parseObject(response.body(), OrderMorePojo.class);
                        if ("200".equals(orderMorePojo.getCode())) {
                            //图片
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.mipmap.loadfileimg)
                                    .fallback(R.mipmap.loadfileimg)
                                    .error(R.mipmap.loadfileimg);
                            // The same local image is shown while loading, when the path is null
                            // and when loading fails.
                            Glide.with(getContext())
                                    .load(orderMorePojo.getRes().getOrderdetail().getFilepath())
                                    .apply(requestOptions)
                                    .into(match_ic_iv);
                            //时间
                            buy_time_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getStarttime(), "无"));
                            // The branch uses the orderclass returned in the reply, not the one
                            // from the Intent. Class "1" shows the trophy icon, and the classname
                            // and groundname tags each appear only when non-empty. Class "2" shows
                            // a different icon and leaves both tags as the layout defines them.
                            // Any other class sets neither unit cost nor quantity.
                            if ("1".equals(orderMorePojo.getRes().getOrderclass())) {
                                buy_coast_tv.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getSinglecost()));
                                buy_number_tv.setText("x" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getNum()));
                                match_trophy_iv.setImageResource(R.mipmap.match_trophy_ic);

                                //type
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
                                // Replaces the start time written above, so a class "1" order with
                                // matchtime null shows "无" even if starttime was present.
                                buy_time_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getMatchtime(), "无"));
                            } else if ("2".equals(orderMorePojo.getRes().getOrderclass())) {
                                buy_coast_tv.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getSinglecost()));
                                buy_number_tv.setText("x" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getNum()));
                                match_trophy_iv.setImageResource(R.mipmap.order_title_icon);
                            }
                            // The cardname value goes into the view named match_starttime_tv.
                            match_starttime_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getCardname(), "无"));
                            match_name_tv.setText(MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getTitle(), "无"));
                            //价格
                            if ("1".equals(orderMorePojo.getRes().getOrderclass())) {
                                buyall_shop_coast.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getOrderdetail().getInsurancecost2(), "0"));
                                buyall_shop_title.setText("保险总价");
                            } else {
                                buyall_shop_coast.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost(), "0"));
                                buyall_shop_title.setText("商品总价");
                            }
                            all_coast.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost(), "0"));
                            // The refund amount is the whole order cost, not a part of it, and
                            // uses the single-argument getNotNullString, unlike the "0" default on
                            // the line above.
                            wii_refundcoast_tv.setText("¥\t" + MyTextUtils.getNotNullString(orderMorePojo.getRes().getCost()));
                            //状态
                            if ("5".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                match_pay_type.setText("待付款");
                            } else if ("6".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                match_pay_type.setText("待使用");
                            } else if ("7".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                match_pay_type.setText("交易完成");
                            } else if ("8".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                match_pay_type.setText("退款中");
                            } else if ("9".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                match_pay_type.setText("删除订单");
                            } else if ("10".equals(orderMorePojo.getRes().getOrderCurrentStatus())) {
                                match_pay_type.setText("已取消");
                            }
                            // The listener captures the final orderMorePojo, so the refund always
                            // uses the id from this detail reply. A later successful load would
                            // replace the listener with one holding the newer reply.
                            submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SelectDialog.show(getContext(), "提示", "请确认信息无误后点击确认", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Runs only when the user confirms; this is the sole
                                            // caller of refundMyMoney in this class.
                                            refundMyMoney(orderMorePojo.getRes().getId());
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        // The cancel handler is empty, so cancelling sends no
                                        // request.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "" + orderMorePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError and both toasts are inside one try block; any exception
                        // among them is dropped silently.
                        try {
                            super.onError(response);
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        // dismissLoading also ran at the start of onloadonSuccess, so on success
                        // it is called twice; the try block absorbs any exception from the second
                        // call.
                        super.onFinish();
                        try {
                            dismissLoading();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The soft keyboard is closed after super.onDestroy, so it does not stay open once this
        // screen is gone.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
    }

    @Override
    public String getActivityName() {
        // A fixed label for this screen, returned through the BaseActivity override.
        return "提起退款页面";
    }
}
