/*
 * Shows the confirmation screen after an order is paid, picking its headline and message from the
 * orderclass extra and reporting the purchase to Umeng analytics. onCreate runs intoView, intoDate
 * and intoLisener in that order. intoDate writes to views that intoView looks up, and the listener
 * reads the id and orderclass that intoDate stores. Any of the three buttons closes the page, and
 * the seeMore button first opens OrderMoreActivity for the same order.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class OrderPaySurcessActivity extends BaseActivity {
    //返回键
    View linBack,back,seeMore;
    //标题
    TextView title,type_tv,type_message;
    /**
     * Filled from the launching Intent in intoDate; id is kept as given, possibly null, while the
     * rest pass through getNotNullString.
     */
    String id,shopId,orderclass,titleName,cost,num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_surccess);
        intoView();
        intoDate();
        intoLisener();


    }

    /**
     * 变量初始化
     */
    private void intoView() {
        type_tv = (TextView) findViewById(R.id.type_tv);
        type_message = (TextView) findViewById(R.id.type_message);
        title = (TextView)findViewById(R.id.title);
        linBack = findViewById(R.id.lin_back);
        seeMore = findViewById(R.id.seeMore);
        back = findViewById(R.id.back);
    }

    /**
     * 传参初始化
     */
    private void intoDate() {
        title.setText("");
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        shopId = MyTextUtils.getNotNullString(intent.getStringExtra("shopId"));
        orderclass=MyTextUtils.getNotNullString(intent.getStringExtra("orderclass"));
        titleName=MyTextUtils.getNotNullString(intent.getStringExtra("titleName"));
        // The second argument is the fallback given to getNotNullString, "0" for cost and "1" for
        // quantity, so the analytics event carries a price and a count when the extra is absent.
        cost=MyTextUtils.getNotNullString(intent.getStringExtra("orderCost"),"0");
        num=MyTextUtils.getNotNullString(intent.getStringExtra("num"),"1");
        String goodsType="";
        // Each case sets goodsType for analytics plus the two texts; an unknown class such as "7"
        // falls to the default, labelled as another order type.
        switch (orderclass){
            case "1": //比赛订单
                goodsType = "赛事订单";
                type_tv.setText("报名成功");
                type_message.setText("您已成功报名该赛事\n请关注比赛时间及时参赛");
                break;
            case "2": //次卡预定
                goodsType="场馆预定订单";
                type_tv.setText("您已成功预订该场馆");
                type_message.setText("可凭二维码或券码在进入场馆时核销");
                break;
            case "3":
                goodsType="约运动订单";
                type_tv.setText("购买成功");
                type_message.setText("您已成功报名该约运动");
                break;
            case "5":
                goodsType="培训课程订单";
                type_tv.setText("预订成功");
                type_message.setText("你已成功预订了该课程\n请到“我的”订单中查看详情");
                break;
            case "4":
                goodsType="保险订单";
                type_tv.setText("购买成功");
                type_message.setText("您已成功购买该保险\n与赛事开始时生效；可于我的订单中查看");
                break;
            case "6":     //运动打卡
                goodsType="运动打卡";
                type_tv.setText("预订成功");
                type_message.setText("你已成功预订该赛事\n请到“我的”订单中查看详情");
                break;
            default:
                goodsType="其他类型订单";
                type_tv.setText("购买成功");
                type_message.setText("你已购买成功\n请到“我的”订单中查看详情");
                break;

        }
        // The keys are the attribute names recorded with the "xdPurchaseInfo" event, and every
        // value put here is a String.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("goodsID", shopId);
        map.put("goodsName", titleName);
        map.put("goodsType", goodsType);
        map.put("price", cost);
        map.put("num", num);
        MobclickAgent.onEventObject(getContext(), "xdPurchaseInfo", map);
    }

    /**
     * 监听初始化
     */
    private void intoLisener() {
        // One listener serves all three buttons and finishes the page on every click.
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For seeMore, OrderMoreActivity is started before finish and receives the order
                // id and orderclass.
                if (v.getId()==seeMore.getId()){
                    Intent intent=new Intent(getContext(), OrderMoreActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("orderclass",orderclass);
                    startActivityForResult(intent,1001);

                }
                finish();
            }
        };
        back.setOnClickListener(onClickListener);
        linBack.setOnClickListener(onClickListener);
        seeMore.setOnClickListener(onClickListener);
    }


    /**
     * 当前页面名称
     */
    @Override
    public String getActivityName() {
        return "订单支付成功页面";
    }
}
