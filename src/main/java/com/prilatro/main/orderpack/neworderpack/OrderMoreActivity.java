/*
 * Shows the details of one order. onCreate binds the views, reads the order id and class from the
 * launching intent, and arms a first load, which onStart then runs through intoNet;
 * pull-to-refresh calls intoNet again. The success callback fills the page by order class and
 * current status, starts a background countdown while the order awaits payment, and rebinds both
 * action buttons to pay, refund, evaluate, cancel or delete. The countdown thread and the
 * main-thread handler share havetime, islive and timedout. Child pages report back through
 * onActivityResult, which either arms a reload or closes the page, and each change is passed to
 * the caller as RESULT_OK.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.OrderUtils;
import com.prilatro.main.orderpack.StadiumsPack.StadiumsPayMentActivity;
import com.prilatro.main.orderpack.TrainPack.OrderCodeByTrainActivity;
import com.prilatro.main.orderpack.orederPojo.OrderMorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情页面
 */

public class OrderMoreActivity extends BaseActivity {
    RecyclerView recycler;
    TextView report_order, select_order;
    TextView coast_tv, people_number_tv;
    TextView DDBH, CJSJ, FKSJ, SYSJ;
    TextView noqrcode_tv;
    TextView rcode_title;
    SmartRefreshLayout replace;
    TextView reserve_title;
    View more_icon;
    /**
     * Order class taken from the intent. It is sent with every detail request and forwarded to the
     * refund page, while the pay and evaluate pages get the class from the server reply instead.
     */
    String orderclass;
    TextView buy_time_tv;
    View reserve_mode;
    TextView reserve_time_tv, reserve_date_tv;
    TextView buy_number_tv, buy_coast_tv;
    ImageView match_ic_iv, match_trophy_iv, order_top_iv;
    TextView all_coast;
    TextView buyall_shop_title, buyall_shop_coast;
    TextView match_starttime_tv, match_address_tv, time_tv;
    TextView match_name_tv, must_under_tv;
    TextView tab_1, tab_2;
    TextView type_tv;
    RecyclerView people_recycler;
    OrderMorePeopleAdapter peopleAdapter;
    View more_message_btn;
    View linBack;

    /**
     * Order id from the intent. It is used by every request and passed to each child page.
     */
    String id;
    /**
     * Seconds left to pay. The countdown thread decrements it, the handler reads it on the main
     * thread, and each successful load overwrites it. A value of -2 marks an order that is not
     * awaiting payment.
     */
    int havetime;
    /**
     * Bound to the looper of the thread that constructs the activity, so the countdown thread
     * never touches views itself. Message 1001 refreshes the remaining-time text, and 1002
     * switches the page to the cancelled state. Any exception raised while handling is swallowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1001) {//待付款状态
                    // The thread decrements right after posting, so the handler can already see
                    // the next value. With one second left it sees 0, and the text keeps its
                    // previous value.
                    if (havetime > 0) {
                        time_tv.setText("剩余支付时间：" + OrderUtils.gettime(havetime));
                    }
                } else if (msg.what == 1002) {//待付款状态超时，自动变更为已取消
                    time_tv.setText("");
                    type_tv.setText("已取消");
                    select_order.setVisibility(View.VISIBLE);
                    select_order.setText("删除订单");
                    report_order.setVisibility(View.GONE);
                    // timedout steers the select button to the delete path, even though the loaded
                    // reply still says status "5". Clearing timethread lets a later load start a
                    // fresh countdown, and RESULT_OK tells the caller the order changed.
                    timedout = true;
                    timethread = null;
                    setResult(RESULT_OK);
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * The running countdown thread, or null when none has been started. A load creates a new
     * thread only while this is null.
     */
    Thread timethread = null;
    /**
     * Set when the countdown reaches 0, and reset to false by each successful load.
     */
    boolean timedout;

    /**
     * Cleared in onDestroy. The countdown loop checks it once per second and then stops without
     * posting 1002.
     */
    boolean islive;
    boolean canpay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_more);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), R.color.order_title_color);
        // Views must be bound before intoDate configures the recycler and the refresh header.
        // intoDate also sets canreplace, so the first onStart performs the initial load.
        intoView();
        intoDate();
        intoLisener();
    }

    /**
     * Pending-reload flag consumed by onStart. intoDate sets it for the first load, and a
     * successful pay or evaluate result sets it again.
     */
    boolean canreplace;

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before loading, so returning from a page that gave no result does
        // not reload.
        if (canreplace) {
            canreplace = false;
            showLoading();
            intoNet();
        }
    }

    /**
     * Each view is looked up once here. Later code uses these references without null checks, so
     * every id must exist in activity_order_more.
     */
    private void intoView() {
        people_recycler = findViewById(R.id.people_recycler);
        type_tv = findViewById(R.id.type_tv);
        linBack = findViewById(R.id.linBack);
        time_tv = findViewById(R.id.time_tv);
        replace = findViewById(R.id.replace);
        match_name_tv = findViewById(R.id.match_name_tv);
        match_starttime_tv = findViewById(R.id.match_starttime_tv);
        match_address_tv = findViewById(R.id.match_address_tv);
        buy_coast_tv = findViewById(R.id.buy_coast_tv);
        buy_number_tv = findViewById(R.id.buy_number_tv);
        tab_1 = findViewById(R.id.tab_1);
        tab_2 = findViewById(R.id.tab_2);
        buy_time_tv = findViewById(R.id.buy_time_tv);
        buyall_shop_title = findViewById(R.id.buyall_shop_title);
        buyall_shop_coast = findViewById(R.id.buyall_shop_coast);
        all_coast = findViewById(R.id.all_coast);
        noqrcode_tv = findViewById(R.id.noqrcode_tv);
        reserve_title = findViewById(R.id.reserve_title);
        DDBH = findViewById(R.id.DDBH);
        CJSJ = findViewById(R.id.CJSJ);
        FKSJ = findViewById(R.id.FKSJ);
        SYSJ = findViewById(R.id.SYSJ);
        recycler = findViewById(R.id.recycler);
        report_order = findViewById(R.id.report_order);
        select_order = findViewById(R.id.select_order);
        coast_tv = findViewById(R.id.coast_tv);
        people_number_tv = findViewById(R.id.people_number_tv);
        match_ic_iv = findViewById(R.id.match_ic_iv);
        match_trophy_iv = findViewById(R.id.match_trophy_iv);
        reserve_mode = findViewById(R.id.reserve_mode);
        order_top_iv = findViewById(R.id.order_top_iv);
        reserve_date_tv = findViewById(R.id.reserve_date_tv);
        reserve_time_tv = findViewById(R.id.reserve_time_tv);
        must_under_tv = findViewById(R.id.must_under_tv);
        more_icon = findViewById(R.id.more_icon);
        more_message_btn = findViewById(R.id.more_message_btn);
        rcode_title = findViewById(R.id.rcode_title);
    }

    private void intoDate() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        orderclass = intent.getStringExtra("orderclass");
        // The people list starts with an empty adapter, which each load refills. The refresh
        // header uses white accents on the order title colour.
        people_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setAccentColor(getResources().getColor(android.R.color.white));
        mClassicsHeader.setPrimaryColor(getResources().getColor(R.color.order_title_color));
        replace.setRefreshHeader(mClassicsHeader);
        // The adapter receives the order id up front. Each load later supplies the card name, the
        // rows and the order fields.
        peopleAdapter = new OrderMorePeopleAdapter(new ArrayList<>(), getActivity(), id);
        people_recycler.setAdapter(peopleAdapter);
        canreplace = true;
        timethread = null;
        islive = true;
        canpay = true;
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pulling to refresh repeats the same request without the loading dialog. onFinish ends
        // the refresh animation.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intoNet();
            }
        });
    }

    /**
     * Requests the order detail by id and class, then rebuilds the page from the reply. It can run
     * many times, so the success branch sets texts and visibilities again and rebinds both
     * buttons' listeners to the newest reply.
     */
    private void intoNet() {
        // Clearing the flag here keeps an onStart that follows a pull-to-refresh from loading a
        // second time.
        canreplace = false;
        Map<String, String> parms = new HashMap<>();
        parms.put("id", id);
        parms.put("orderclass", orderclass);
        OkGo.<String>post(API.getapporderinfobyid)
                .tag(this)
                .params(parms)
                .execute(new MyStringCallback(this, true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();
                        // An empty body leaves the page as it was; the loading dialog has already
                        // been dismissed above.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        OrderMorePojo pojo = JSON.parseObject(response.body(), OrderMorePojo.class);
                        if (pojo.getCode().equals("200")) {
                            // Without res or orderdetail, the code below would fail on nulls, so
                            // it stops after a toast.
                            if (pojo.getRes() == null || pojo.getRes().getOrderdetail() == null) {
                                Toast.makeText(getContext(), "发生错误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                // The timeout arrives in milliseconds, and integer division
                                // truncates: 90500 becomes 90 seconds. If the call throws, the
                                // count falls to 0 and no countdown starts.
                                havetime = pojo.getRes().getTimeout() / 1000;
                            } catch (Exception e) {
                                havetime = 0;
                            }
                            // Only status "5", awaiting payment, gets a countdown. Setting -2
                            // keeps the loop from running and, because it is not 0, keeps 1002
                            // from being posted. A reload that finds the order paid therefore
                            // stops a running countdown quietly.
                            if (!"5".equals(pojo.getRes().getOrderCurrentStatus())) {
                                havetime = -2;
                            }
                            timedout = false;
                            // A refresh during a countdown starts no second thread. The running
                            // thread continues from the havetime value just loaded.
                            if (timethread == null && havetime > 0) {
                                timethread = new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        if ("5".equals(pojo.getRes().getOrderCurrentStatus())) {
                                            // There is one tick per second: each pass posts 1001
                                            // to show the remaining time, then decrements. The
                                            // loop ends when the count reaches 0 or when onDestroy
                                            // clears islive, and 1002 is posted only when the
                                            // count has reached 0.
                                            while (islive && havetime > 0) {
                                                handler.sendEmptyMessage(1001);
                                                havetime--;
                                                try {
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // With havetime at 3, the loop posts three ticks and
                                            // leaves at 0, so 1002 follows. Leaving through islive
                                            // with time left, or after a reload set -2, posts
                                            // nothing.
                                            if (havetime == 0) {
                                                handler.sendEmptyMessage(1002);
                                            }
                                        }
                                    }
                                };
                                timethread.start();
                            }
                            // The same image shows while loading, when the path is null, and when
                            // the load fails.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.loadfileimg)//加载过程中的图
                                    .fallback(R.mipmap.loadfileimg)//url为空的时候，显示的图片
                                    .error(R.mipmap.loadfileimg);//图片加载失败后，显示的图片

                            // The start time is the default. Order class "1" overwrites it with
                            // the match time below.
                            buy_time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getStarttime(), "无"));
                            // Any failure while starting the image load is ignored, and the image
                            // view keeps its current content.
                            try {
                                Glide.with(getContext())
                                        .load(pojo.getRes().getOrderdetail().getFilepath())
                                        .apply(options).into(match_ic_iv);
                            } catch (Exception e) {

                            }
                            reserve_time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAdvancetime(), "无"));
                            reserve_date_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getAdvancedate(), "无"));
                            // Unit word for the member count. It stays "人" for classes "4" and "5"
                            // and becomes "张" for the others, so three members of a class "2"
                            // order read "共3张".
                            String ggggg = "人";
                            //比赛订单
                            if ("1".equals(pojo.getRes().getOrderclass())) {
                                buy_time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getMatchtime(), "无"));
                                buy_coast_tv.setText("¥\t" + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getSinglecost(), "0"));
                                buy_number_tv.setText("x" + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getNum(), "0"));
                                match_trophy_iv.setImageResource(R.mipmap.match_trophy_ic);
                                reserve_mode.setVisibility(View.VISIBLE);
                                reserve_title.setText("比赛时间");
                                order_top_iv.setImageResource(R.mipmap.order_top_icon_match);
                                ggggg = "张";

                                //此处客户端设置其他参数
                                if (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getClassname()) && !MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getGroundname())) {
                                    // When the class name is empty and a ground name exists, the
                                    // ground name moves into tab_1 and tab_2 is hidden. For
                                    // example, ("", "A") shows only tab_1, reading "A".
                                    pojo.getRes().getOrderdetail().setClassname(pojo.getRes().getOrderdetail().getGroundname());
                                    pojo.getRes().getOrderdetail().setGroundname("");
                                }


                                if (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getClassname())) {
                                    tab_1.setVisibility(View.GONE);
                                } else {
                                    tab_1.setText(pojo.getRes().getOrderdetail().getClassname());
                                    tab_1.setVisibility(View.VISIBLE);
                                }
                                if (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getGroundname())) {
                                    tab_2.setVisibility(View.GONE);
                                } else {
                                    tab_2.setText(pojo.getRes().getOrderdetail().getGroundname());
                                    tab_2.setVisibility(View.VISIBLE);
                                }

                                more_icon.setVisibility(View.GONE);
                                // The reservation time line is hidden when the reply has no
                                // advance time.
                                reserve_time_tv.setVisibility(MyTextUtils.isEmpty(pojo.getRes().getAdvancetime()) ? View.GONE : View.VISIBLE);
                            } else if ("2".equals(pojo.getRes().getOrderclass())) {
                                //场馆订单
                                tab_1.setVisibility(View.GONE);
                                tab_2.setVisibility(View.GONE);
                                reserve_mode.setVisibility(View.VISIBLE);
                                reserve_title.setText("预约时段");
                                buy_coast_tv.setText("¥\t" + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getSinglecost(), "0"));
                                // Stadium orders show both tabs hidden and reuse the reservation
                                // block for the booked time slot.
                                buy_number_tv.setText("x" + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getNum()));
                                match_trophy_iv.setImageResource(R.mipmap.order_title_icon);
                                order_top_iv.setImageResource(R.mipmap.order_top_icon_stadiums);
                                more_icon.setVisibility(View.GONE);
                                ggggg = "张";
                            } else if ("4".equals(pojo.getRes().getOrderclass())) {
                                //保险订单
                                more_icon.setVisibility(View.VISIBLE);
                                rcode_title.setText("成员");
                                match_trophy_iv.setImageResource(R.mipmap.order_title_insurance_icon);
                                order_top_iv.setImageResource(R.mipmap.order_top_icon_insurance);
                                // The listener captures this reply, so the member list page
                                // receives the members as they were at the last load.
                                more_message_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转到查看保护人的页面。
                                        Intent intent = new Intent(getContext(), OrderByInsuranceMorePeopleListActivity.class);
                                        intent.putExtra("res", JSON.toJSONString(pojo.getRes().getUserJsonList()));
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    }
                                });

                                //此处客户端设置其他参数
                                if (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getClassname())) {
                                    tab_1.setVisibility(View.GONE);
                                } else {
                                    tab_1.setText(pojo.getRes().getOrderdetail().getClassname());
                                    tab_1.setVisibility(View.VISIBLE);
                                }
                                if (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getGroundname())) {
                                    tab_2.setVisibility(View.GONE);
                                } else {
                                    tab_2.setText(pojo.getRes().getOrderdetail().getGroundname());
                                    tab_2.setVisibility(View.VISIBLE);
                                }
                            } else if ("5".equals(pojo.getRes().getOrderclass())) {

                                buy_coast_tv.setText("¥\t" + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getSinglecost(), "0"));
                                buy_number_tv.setText("x" + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getNum(), "0"));
                                more_icon.setVisibility(View.VISIBLE);
                                rcode_title.setText("成员");
                                match_trophy_iv.setImageResource(R.mipmap.order_title_train_icon);
                                order_top_iv.setImageResource(R.mipmap.order_top_icon_train);
                                // Class "5" opens the code page instead, passing the same member
                                // JSON and order id.
                                more_message_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(), OrderCodeByTrainActivity.class);
                                        intent.putExtra("res", JSON.toJSONString(pojo.getRes().getUserJsonList()));
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    }
                                });
                                // Class "5" clears the reservation date that was set above from
                                // the reply.
                                reserve_date_tv.setText("");
                                //此处客户端设置其他参数
                                if (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getClassname())) {
                                    tab_1.setVisibility(View.GONE);
                                } else {
                                    tab_1.setText(pojo.getRes().getOrderdetail().getClassname());
                                    tab_1.setVisibility(View.VISIBLE);
                                }
                                if (MyTextUtils.isEmpty(pojo.getRes().getOrderdetail().getGroundname())) {
                                    tab_2.setVisibility(View.GONE);
                                } else {
                                    tab_2.setText(pojo.getRes().getOrderdetail().getGroundname());
                                    tab_2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any other class leaves tabs, icons and visibilities as earlier
                                // code left them and changes only the unit word.
                                ggggg = "张";
                            }

                            match_starttime_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getCardname(), "无"));
                            match_name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getTitle(), "无"));
                            // Class "1" puts the insurance total in the goods-total slot. All
                            // other classes show the order cost there, and the cost also fills the
                            // grand total below.
                            if ("1".equals(pojo.getRes().getOrderclass())) {
                                buyall_shop_coast.setText("¥\t" + MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getInsurancecost2(), "0"));
                                buyall_shop_title.setText("保险总价");
                            } else {
                                buyall_shop_coast.setText("¥\t" + MyTextUtils.getNotNullString(pojo.getRes().getCost(), "0"));
                                buyall_shop_title.setText("商品总价");
                            }

                            all_coast.setText("¥\t" + MyTextUtils.getNotNullString(pojo.getRes().getCost(), "0"));

                            // Status records fill the created, paid and used time lines. If a
                            // status appears twice, the last record wins, and a missing status
                            // leaves that line as the layout or the previous load set it.
                            for (int i = 0; i < pojo.getRes().getOrderstatusrecordlist().size(); i++) {
                                OrderMorePojo.ResBean.OrderstatusrecordlistBean item = pojo.getRes().getOrderstatusrecordlist().get(i);
                                if ("5".equals(item.getStatus())) {
                                    CJSJ.setText("创建时间：" + MyTextUtils.getNotNullString(item.getCreatetime(), "无"));
                                } else if ("6".equals(item.getStatus())) {
                                    FKSJ.setText("付款时间：" + MyTextUtils.getNotNullString(item.getCreatetime(), "无"));
                                } else if ("7".equals(item.getStatus())) {
                                    SYSJ.setText("使用时间：" + MyTextUtils.getNotNullString(item.getCreatetime(), "无"));
                                }
                            }

                            DDBH.setText("订单编号：" + MyTextUtils.getNotNullString(pojo.getRes().getOrdercode(), "无"));

                            must_under_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getOrderdetail().getCardintroduce(), "无"));

                            // The current status decides the badge text and both action buttons,
                            // and the click handlers below branch on the same status. A status not
                            // listed here leaves the buttons as the previous load or the layout
                            // left them.
                            if ("5".equals(pojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("待付款");
                                report_order.setVisibility(View.VISIBLE);
                                // Cancel is offered unless the order detail's refund flag is "1".
                                if (pojo.getRes().getOrderdetail() != null && !"1".equals(pojo.getRes().getOrderdetail().getOrderrefundflag())) {
                                    select_order.setVisibility(View.VISIBLE);
                                } else {
                                    select_order.setVisibility(View.GONE);
                                }
                                report_order.setText("付款");
                                select_order.setText("取消订单");
                            } else if ("6".equals(pojo.getRes().getOrderCurrentStatus())) {
                                // The cost is parsed as a number, and an unparsable cost stays 0.
                                // With a refund flag other than "1", a cost of 0 shows only the
                                // select button, while a cost of 12.5 shows only refund. A flag of
                                // "1" hides both buttons.
                                float fsss = 0;
                                try {
                                    fsss = new BigDecimal(MyTextUtils.getNotNullString(pojo.getRes().getCost(), "0")).floatValue();
                                } catch (Exception e) {
                                }
                                if (fsss == 0 && pojo.getRes().getOrderdetail() != null && !"1".equals(pojo.getRes().getOrderdetail().getOrderrefundflag())) {
                                    select_order.setVisibility(View.VISIBLE);
                                } else {
                                    select_order.setVisibility(View.GONE);
                                }
                                report_order.setVisibility(fsss == 0
                                        || "1".equals(pojo.getRes().getOrderdetail().getOrderrefundflag()) ? View.GONE : View.VISIBLE);
                                report_order.setText("退款");
                                type_tv.setText("待使用");
                            } else if ("7".equals(pojo.getRes().getOrderCurrentStatus())) {
                                type_tv.setText("交易完成");
                                select_order.setVisibility(View.VISIBLE);
                                select_order.setText("删除订单");
                                report_order.setText("评价");
                                // Class "1" orders get no evaluate button.
                                if (!"1".equals(pojo.getRes().getOrderclass())) {
                                    report_order.setVisibility(View.VISIBLE);
                                } else {
                                    report_order.setVisibility(View.GONE);
                                }
                            } else if ("8".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setVisibility(View.GONE);
                                report_order.setVisibility(View.GONE);
                                type_tv.setText("退款中");
                            } else if ("9".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setVisibility(View.VISIBLE);
                                report_order.setVisibility(View.GONE);
                                type_tv.setText("已退款");
                                select_order.setText("删除订单");
                            } else if ("10".equals(pojo.getRes().getOrderCurrentStatus())) {
                                select_order.setVisibility(View.VISIBLE);
                                report_order.setVisibility(View.GONE);
                                type_tv.setText("已取消");
                                select_order.setText("删除订单");
                            } else if ("11".equals(pojo.getRes().getOrderCurrentStatus())) {
                                report_order.setVisibility(View.GONE);
                                type_tv.setText("交易完成");
                                select_order.setVisibility(View.VISIBLE);
                                select_order.setText("删除订单");
                            }
                            // The adapter gets the card name even when the member list is empty.
                            peopleAdapter.setCardname(pojo.getRes().getOrderdetail().getCardname());
                            // With members, the count and rows are shown, and the adapter receives
                            // the order fields it needs for each row. Without members, the list is
                            // emptied and a hint says the codes come after payment.
                            if (pojo.getRes().getUserJsonList() != null && pojo.getRes().getUserJsonList().size() > 0) {
                                noqrcode_tv.setText("共" + pojo.getRes().getUserJsonList().size() + ggggg);
                                peopleAdapter.upDate(pojo.getRes().getUserJsonList());
                                peopleAdapter.upDateMessage(pojo.getRes().getOrderclass(),
                                        pojo.getRes().getCardtype(),
                                        MyTextUtils.getNotNullString(pojo.getRes().getAdvancedate()),
                                        pojo.getRes().getOrderCurrentStatus(),
                                        MyTextUtils.getNotNullString(pojo.getRes().getAdvancetime()),
                                        pojo.getRes().getOrderdetail().getType()
                                );
                            } else {
                                peopleAdapter.upDate(new ArrayList<>());
                                noqrcode_tv.setText("支付后获取二维码");
                            }
                            // Rebound on every load, so taps always act on the newest reply.
                            report_order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Status "6" starts a refund, "5" opens payment and "7" opens
                                    // evaluation; other statuses do nothing. The refund page
                                    // returns on request code 1002, which closes this page.
                                    // Payment and evaluation use 1001, which arms a reload.
                                    if ("6".equals(pojo.getRes().getOrderCurrentStatus())) {
                                        //退款
                                        if ("2".equals(pojo.getRes().getOrderclass())) {
                                            //场馆订单
                                            if (pojo.getRes().getRefundflag() != 1) {
                                                Toast.makeText(getContext(), "您已有使用记录，不可退款", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        Intent intent = new Intent(getContext(), ReportRefundOrderActivity.class);
                                        intent.putExtra("id", id);
                                        // The refund page gets the class from the intent, while
                                        // the pay and evaluate pages get it from the reply.
                                        intent.putExtra("orderclass", orderclass);
                                        startActivityForResult(intent, 1002);
                                    } else if ("5".equals(pojo.getRes().getOrderCurrentStatus())) {
                                        //付款
                                        Intent intent = new Intent(getContext(), StadiumsPayMentActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("orderclass", pojo.getRes().getOrderclass());
                                        intent.putExtra("createtime", pojo.getRes().getCreatetime());
                                        intent.putExtra("ordercode", pojo.getRes().getOrdercode());
                                        intent.putExtra("cost", pojo.getRes().getCost());
                                        intent.putExtra("title", pojo.getRes().getOrderdetail().getCardname());
                                        intent.putExtra("shopId", pojo.getRes().getContentid());
                                        intent.putExtra("orderCost", pojo.getRes().getCost());
                                        intent.putExtra("num", pojo.getRes().getNum());
                                        startActivityForResult(intent, 1001);
                                    } else if ("7".equals(pojo.getRes().getOrderCurrentStatus())) {
                                        //评价
                                        Intent intent = new Intent(getContext(), OrderEvaluateActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("orderclass", pojo.getRes().getOrderclass());
                                        intent.putExtra("contentid", pojo.getRes().getContentid());
                                        startActivityForResult(intent, 1001);
                                    }
                                }
                            });
                            select_order.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel is offered for statuses "5" and "6" until the
                                    // countdown has expired. After that, and for every other
                                    // status, the button deletes. Cancel reloads the page, while
                                    // delete closes it.
                                    if (!timedout && ("5".equals(pojo.getRes().getOrderCurrentStatus()) || "6".equals(pojo.getRes().getOrderCurrentStatus()))) {
                                        //取消
                                        SelectDialog.show(getContext(), "请确认", "确定要取消该订单吗?", "确认",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        deletethis(id, API.appuserrefusedorder, false);
                                                        dialog.dismiss();
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                    } else {
                                        //删除
                                        SelectDialog.show(getContext(), "请确认", "确定要删除该订单吗?", "确认",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        deletethis(id, API.deleteappuserorderinfo, true);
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
                        } else {
                            // A non-200 code shows the server message and leaves the page
                            // unchanged.
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or error, so the refresh header and the
                        // loading dialog close whichever way the request ended. Failures here are
                        // ignored.
                        super.onFinish();
                        try {
                            replace.finishRefresh();
                            dismissLoading();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        try {
                            super.onError(response);
                            // HTTP 500 shows the server error text, and any other failure shows
                            // the network error text.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Posts a cancel or delete request to the given url, sending the order id under both "orderid"
     * and "id". On a 200 code the caller gets RESULT_OK, then canfinish either closes the page
     * (delete) or reloads it (cancel). Any other code shows the server message.
     */
    private void deletethis(String id, String url, boolean canfinish) {
        Map<String, String> parms = new HashMap<>();
        parms.put("orderid", id);
        parms.put("id", id);
        OkGo.<String>post(url)
                .tag(getActivity())
                .params(parms)
                .execute(new MyStringCallback(this, true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class
                        );
                        if (pojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            if (canfinish) {
                                finish();
                            } else {
                                // The reload shows the loading dialog itself, because intoNet only
                                // dismisses it.
                                showLoading();
                                intoNet();
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Delegates unchanged. Request codes 1001 and 1002 are interpreted in onActivityResult.
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Payment or evaluation succeeded. The caller is told, and canreplace makes onStart
            // reload the order.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                canreplace = true;
            } else if (requestCode == 1002 && resultCode == RESULT_OK) {
                // A refund was requested. Nothing is reloaded, and the page closes with RESULT_OK.
                canreplace = false;
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop at its next check, within about a second, without posting 1002.
        // timethread is only dropped; the thread itself is not interrupted.
        islive = false;
        canpay = false;
        timethread = null;
    }

    @Override
    public String getActivityName() {
        // Returns this page's fixed name to BaseActivity.
        return "订单详情页面";
    }
}
