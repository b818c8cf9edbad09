/*
 * Shows the details of one order for a redeemed item and lets the user act on it according to its
 * status. The order id arrives as the "id" extra, and intoNet posts it to the order-info API. The
 * reply fills the views and rebinds the action button, the review link and the copy link to that
 * reply. The action button asks for confirmation and then calls ToApi. ToApi either finishes with
 * RESULT_OK or triggers a pull refresh, which runs intoNet again. The Comment screen, started with
 * request 1001, refreshes the page the same way through onActivityResult.
 */
package com.prilatro.main.walletPack;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.home.Comment;
import com.prilatro.main.walletPack.WalletPojo.WallectShopMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.wx.wheelview.widget.NestedScrollView;

import java.util.HashMap;

public class MyCommodityMoreActivity extends BaseActivity {

    /**
     * Order id taken from the launching intent. Both intoNet and ToApi send it as the "id"
     * parameter, so it must be set before the first request.
     */
    String id;
    LinearLayout linback;
    RelativeLayout rlTop1, rlTop2;
    View bluetop;
    NestedScrollView sv;
    View titlewhite;
    /**
     * Filled once by intoView. Everything except phone and specific_status is rewritten or rebound
     * on each successful load in intoNet.
     */
    TextView nowstatus, name, address_tv, specific_status, delivery_status, report_order, needmoney, select_order, trackingcode;
    TextView shopnum_tv;
    TextView copycode, phone;
    SmartRefreshLayout replace;
    TextView JYSJ, DDBH, SHSJ, FHSJ;//交易时间,订单编号,收货时间,发货时间
    TextView article_tv, article_time;
    ImageView article_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_commodity_more);
        // The order matters: views are looked up before intoLisener and intoNet touch them, and
        // intoIntentDate runs before intoNet so the first request carries the extra's id.
        intoView();
        intoLisener();
        intoIntentDate();
        intoNet();
    }


    private void intoIntentDate() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * Wires the scroll-driven header fade, the back button and pull-to-refresh. It sends no
     * request itself; the initial load is started separately from onCreate.
     */
    private void intoLisener() {
        try {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    try {
                        // Alphas change only while scrollY is strictly between 0 and the height of
                        // bluetop. At any other position the views keep whatever alpha they last
                        // had.
                        if (scrollY > 0 && scrollY < bluetop.getHeight()) {
                            if (scrollY > 150) {
                                // The fade runs over a 250 px scale. For scrollY 200, al is 0.8,
                                // so rlTop2 goes to 0.2 and both rlTop1 and titlewhite go to 0.8.
                                float al = (float) scrollY / 250f;
                                rlTop2.setAlpha(1 - al);
                                rlTop1.setAlpha(al);
                                titlewhite.setAlpha(al);
                            } else {
                                // From 1 to 150 px the first bar and the white title stay hidden
                                // and the second bar stays fully shown.
                                rlTop1.setAlpha(0f);
                                rlTop2.setAlpha(1);
                                titlewhite.setAlpha(0f);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
        }

        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the same order id. ToApi and onActivityResult also land here
                // through autoRefresh.
                intoNet();
            }
        });
        // Material-style header with the bezier wave turned off and size 1.
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));

    }

    /**
     * Loads the order and refreshes the whole screen. Each success rebinds the click listeners,
     * and both the success and error paths end the pull-refresh animation.
     */
    private void intoNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(API.getappuserorderinfo).tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        WallectShopMorePojo pojo = JSON.parseObject(response.body(), WallectShopMorePojo.class);
                        // The code is compared as the string "200". Any other code skips all view
                        // updates and shows the server message instead, leaving the previous data
                        // on screen.
                        if (pojo.getCode().equals("200")) {
                            //初始化数据
                            name.setText(pojo.getRes().getReceivename());
                            address_tv.setText(pojo.getRes().getReceiveregion() + pojo.getRes().getAddress());
                            trackingcode.setText("运单号：" + (MyTextUtils.isEmpty(pojo.getRes().getExpresscode()) ? "" : pojo.getRes().getExpresscode()));

                            // Visibilities are reset before the status branch because a refresh
                            // reuses the same views. Without this, the review link shown for
                            // status "2" would stay visible after the status changed.
                            report_order.setVisibility(View.GONE);
                            delivery_status.setVisibility(View.VISIBLE);
                            select_order.setVisibility(View.VISIBLE);
                            // Status decides the button label and both status texts. For example,
                            // "0" gets the cancel label, "1" gets confirm receipt, and "2", "3"
                            // and "4" get the delete label. Only "2" also shows the review link.
                            if ("1".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setText("确认收货");
                                delivery_status.setText("已发货");
                                nowstatus.setText("已发货");
                            } else if ("2".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setText("删除订单");
                                delivery_status.setText("已收货");
                                nowstatus.setText("已收货");
                                report_order.setVisibility(View.VISIBLE);
                            } else if ("3".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setText("删除订单");
                                delivery_status.setText("已取消");
                                nowstatus.setText("已取消");
                            } else if ("4".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setText("删除订单");
                                delivery_status.setText("已完结");
                                nowstatus.setText("已完结");
                            } else if ("0".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setText("取消订单");
                                delivery_status.setText("待发货");
                                nowstatus.setText("待发货");
                            } else {
                                // For any unrecognised status, the button and status text are
                                // hidden but still take space, and the click handler below does
                                // nothing.
                                delivery_status.setVisibility(View.INVISIBLE);
                                select_order.setVisibility(View.INVISIBLE);
                                report_order.setVisibility(View.INVISIBLE);
                            }


                            // Replaced on every successful load, so a click acts on the status
                            // from the latest reply held in pojo.
                            select_order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String url = "";
                                    String des = "删除订单";
                                    // When canfinish is true, a successful call closes this
                                    // screen; that applies to delete and cancel. For confirm
                                    // receipt it stays false, so the page reloads instead.
                                    boolean canfinish = false;
                                    if ("1".equals(pojo.getRes().getOrderCurrentStatus())) {//状态为1,代表已发货,可以确认收货
                                        url = API.editappordertoreceivedstatus;
                                        des = "确认收货";
                                    } else if ("2".equals(pojo.getRes().getOrderCurrentStatus())) {//状态为2 ,代表已收货,可执行删除操作
                                        url = API.deleteapporder;
                                        canfinish = true;
                                    } else if ("3".equals(pojo.getRes().getOrderCurrentStatus())) {//状态为3 ,代表已取消,可执行删除操作
                                        url = API.deleteapporder;
                                        canfinish = true;
                                    } else if ("4".equals(pojo.getRes().getOrderCurrentStatus())) {//状态为4 ,代表已完结,可执行删除操作
                                        url = API.deleteapporder;
                                        canfinish = true;
                                    } else if ("0".equals(pojo.getRes().getOrderCurrentStatus())) {//状态为0 ,代表待发货,可执行取消订单操作
                                        url = API.editappordertocancelstatus;
                                        des = "取消订单";
                                        canfinish = true;
                                    } else {
                                        // An empty des is the signal that no action exists for
                                        // this status.
                                        des = "";
                                    }


                                    // No dialog and no request for an unknown status.
                                    if (!des.equals("")) {
                                        // Effectively-final copies are needed because the
                                        // anonymous dialog listener captures them.
                                        String finalUrl = url;
                                        boolean finalCanfinish = canfinish;
                                        SelectDialog.show(getContext(), "请确认", "确定要" + des + "吗?", "确认",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // ToApi is only called after the user confirms. The
                                                        // dialog is dismissed after the request is queued,
                                                        // not after it completes.
                                                        ToApi(finalUrl, finalCanfinish);
                                                        dialog.dismiss();
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                    }
                                }
                            });


                            report_order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the review screen for this order's goods, passing the
                                    // goods id plus the order id. Request code 1001 is the one
                                    // that onActivityResult checks.
                                    Intent intent = new Intent(getContext(), Comment.class);
                                    intent.putExtra("id", pojo.getRes().getGoodsid());
                                    intent.putExtra("api", API.addappgoodscommnet);
                                    intent.putExtra("haverat", true);
                                    intent.putExtra("havephotos", true);
                                    intent.putExtra("haveorderid", true);
                                    intent.putExtra("orderid", pojo.getRes().getId());
                                    startActivityForResult(intent, 1001);
                                }
                            });


                            // The cost is shown with a "g" suffix, and the item count is wrapped
                            // in the count text.
                            needmoney.setText(pojo.getRes().getCost() + "g");
                            shopnum_tv.setText("共" + pojo.getRes().getNum() + "件商品");

                            //加载图片
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.loadfileimg)
                                    .fallback(R.mipmap.loadfileimg)
                                    .error(R.mipmap.loadfileimg);
                            // The same local image is used as placeholder, fallback and error
                            // image, so a missing or failing goods image always shows it.
                            Glide.with(getContext()).load(pojo.getRes().getGoodsimgpath()).apply(options).into(article_iv);
                            article_tv.setText(MyTextUtils.isEmpty(pojo.getRes().getGoodsname()) ? "" : pojo.getRes().getGoodsname());

                            // Each label gets an empty string appended in place of the field
                            // whenever MyTextUtils.isEmpty reports that field as empty. The
                            // creation time fills both the label and article_time.
                            DDBH.setText("订单编号：" + (MyTextUtils.isEmpty(pojo.getRes().getOrdercode()) ? "" : pojo.getRes().getOrdercode()));
                            JYSJ.setText("交易时间：" + (MyTextUtils.isEmpty(pojo.getRes().getCreatetime()) ? "" : pojo.getRes().getCreatetime()));
                            article_time.setText(MyTextUtils.isEmpty(pojo.getRes().getCreatetime()) ? "" : pojo.getRes().getCreatetime());
                            FHSJ.setText("发货时间：" + (MyTextUtils.isEmpty(pojo.getRes().getSendtime()) ? "" : pojo.getRes().getSendtime()));
                            SHSJ.setText("收货时间：" + (MyTextUtils.isEmpty(pojo.getRes().getReceivetime()) ? "" : pojo.getRes().getReceivetime()));
                            copycode.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Copies the order code from this load's reply. Any exception
                                    // raised while getting the clipboard or setting the clip shows
                                    // the failure toast instead.
                                    try {
                                        //获取剪贴板管理器：
                                        ClipboardManager cm = (ClipboardManager) getSystemService(getContext().CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                                        ClipData mClipData = ClipData.newPlainText("Label", "" + pojo.getRes().getOrdercode());
// 将ClipData内容放到系统剪贴板里
                                        cm.setPrimaryClip(mClipData);
                                        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Toast.makeText(getContext(), "复制失败", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        } else {
                            Toast.makeText(MyCommodityMoreActivity.this, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after either branch, so the refresh spinner stops even when the
                        // server returned a non-200 code.
                        try {
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // The spinner is stopped before the toast so a failed pull does not
                            // leave it spinning.
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }
                        // HTTP 500 gets the server-error text; every other error code gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Posts the order id to the chosen action URL. On code "200" it finishes when canfinish is set
     * and otherwise reloads. Any other code toasts the message and reloads so the screen matches
     * the server.
     */
    private void ToApi(String url, boolean canfinish) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(url).tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (pojo.getCode().equals("200")) {
                            if (canfinish) {
                                // Both success branches set RESULT_OK, so the caller sees that the
                                // order changed whether this screen closes or stays.
                                setResult(RESULT_OK);
                                getActivity().finish();
                            } else {
                                setResult(RESULT_OK);
                                // autoRefresh fires the refresh listener, which calls intoNet and
                                // redraws the new status.
                                replace.autoRefresh();
                            }
                        } else {
                            Toast.makeText(MyCommodityMoreActivity.this, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            replace.autoRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Unlike a non-200 reply, a transport error only shows a toast and does
                        // not reload.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Looks up every view used by the other methods, so it must run before them. The
     * NestedScrollView id comes from com.selbetia.R, not from the app's R.
     */
    private void intoView() {
        rlTop1 = (RelativeLayout) findViewById(R.id.rlTop1);
        rlTop2 = (RelativeLayout) findViewById(R.id.rlTop2);
        bluetop = findViewById(R.id.bluetop);
        linback = (LinearLayout) findViewById(R.id.linBack2);
        titlewhite = findViewById(R.id.titlewhite);
        sv = (NestedScrollView) findViewById(com.selbetia.R.id.sv);
        nowstatus = (TextView) findViewById(R.id.nowstatus);

        trackingcode = (TextView) findViewById(R.id.trackingcode);
        name = (TextView) findViewById(R.id.name);
        address_tv = (TextView) findViewById(R.id.address_tv);
        phone = (TextView) findViewById(R.id.phone);
        specific_status = (TextView) findViewById(R.id.specific_status);
        delivery_status = (TextView) findViewById(R.id.delivery_status);
        report_order = (TextView) findViewById(R.id.report_order);

        needmoney = (TextView) findViewById(R.id.needmoney);
        select_order = (TextView) findViewById(R.id.select_order);

        shopnum_tv = (TextView) findViewById(R.id.shopnum_tv);
        copycode = (TextView) findViewById(R.id.copycode);
        JYSJ = (TextView) findViewById(R.id.JYSJ);
        DDBH = (TextView) findViewById(R.id.DDBH);
        FHSJ = (TextView) findViewById(R.id.FHSJ);
        SHSJ = (TextView) findViewById(R.id.SHSJ);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        article_tv = (TextView) findViewById(R.id.article_tv);
        article_time = (TextView) findViewById(R.id.article_time);
        article_iv = (ImageView) findViewById(R.id.article_iv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the review request started from report_order. Only a RESULT_OK return marks this
        // screen's result and reloads the order.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            try {
                setResult(RESULT_OK);
                replace.autoRefresh();
            } catch (Exception e) {
            }
        }
    }


    @Override
    public String getActivityName() {
        // Fixed title string returned for this screen, meaning the details page for my redeemed
        // item.
        return "我的已兑换物品详情";
    }
}
