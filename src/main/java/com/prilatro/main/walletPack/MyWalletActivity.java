/*
 * Wallet screen that shows three totals from one server request: coupons, exchanged goods and
 * bought goods. A pull-to-refresh layout drives loading. onStart calls autoRefresh, which fires
 * the refresh listener, which calls loadDate. The success path, the exception path and the error
 * path each finish the refresh. The coupon card opens the coupon screen, and the exchange card
 * opens MyReplaceShopActivity for a result.
 */
package com.prilatro.main.walletPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.meetsl.scardview.SCardView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.MyReplaceShopActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.WalletAllNumberPojo;

import java.util.HashMap;

public class MyWalletActivity extends BaseActivity {
    LinearLayout linBack;
    SmartRefreshLayout replace;
    SCardView mycard_yhj_click;
    SCardView mycard_repshop_click;
    SCardView mycard_buyshop_click;
    TextView yhjshop_tv,repshop_tv,buyshop_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        intoView();
        intoListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running on every onStart reloads the totals each time the screen becomes visible again,
        // for example after returning from a card's screen.
        replace.autoRefresh();
    }

    private void intoListener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The refresh header is a Material-style spinner with the bezier wave turned off.
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));

        mycard_yhj_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent yhj = new Intent(getContext(), MyWallectYHJActivity.class);
                startActivity(yhj);
            }
        });
        mycard_repshop_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Intent named replace hides the refresh-layout field only inside this
                // click handler.
                Intent replace = new Intent(getContext(), MyReplaceShopActivity.class);
                // Request code 1001 is returned to this Activity when the exchange screen
                // finishes.
                startActivityForResult(replace, 1001);
            }
        });

    }

    private void intoView() {
        linBack   = (LinearLayout) findViewById(R.id.lin_bar_back);
        yhjshop_tv   = (TextView) findViewById(R.id.yhjshop_tv);
        repshop_tv   = (TextView) findViewById(R.id.repshop_tv);
        buyshop_tv   = (TextView) findViewById(R.id.buyshop_tv);
        mycard_buyshop_click   = (SCardView) findViewById(R.id.mycard_buyshop_click);
        mycard_repshop_click   = (SCardView) findViewById(R.id.mycard_repshop_click);
        mycard_yhj_click   = (SCardView) findViewById(R.id.mycard_yhj_click);
        replace = findViewById(R.id.replace);
        // The listener is attached here in onCreate, so it is already in place when onStart
        // triggers autoRefresh.
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDate();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "我的钱包";
    }

    private void loadDate() {
        // The map is sent empty, so the request carries no parameters.
        HashMap map = new HashMap();

        OkGo.<String>post(API.getappusercouponinfo).tag(this).
                params(map).
                execute(new MyStringCallback(this,true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                        // An empty body finishes the refresh and returns.
                        if (MyTextUtils.isEmpty(response.body())){replace.finishRefresh();return;}
                        WalletAllNumberPojo walletAllNumberPojo =  JSON.parseObject(response.body(), WalletAllNumberPojo.class);
                        // A null code throws here and is caught by the outer try, which finishes
                        // the refresh and shows an error.
                        if (walletAllNumberPojo.getCode().equals("200")){
                            try {
                                // For example, a conponnum of 3 shows "优惠券 (共3张)". If res is
                                // missing, the inner catch skips the remaining lines, already-set
                                // labels keep their new text, and the refresh still finishes
                                // below.
                                yhjshop_tv.setText("优惠券 (共" +walletAllNumberPojo.getRes().getConponnum()+"张)");
                                repshop_tv.setText("兑换商品 (共" +walletAllNumberPojo.getRes().getGoodsnum()+"件)");
                                buyshop_tv.setText("购买商品 (共" +walletAllNumberPojo.getRes().getBuynum()+"件)");
                            }catch (Exception e){

                            }
                        } else {
                            // For a non-200 code the labels keep their previous values and the
                            // server's message is shown.
                            Toast.makeText(getContext(),""+walletAllNumberPojo.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                           // Finishing here covers both the "200" path and the other-code path.
                           replace.finishRefresh();

                    }catch (Exception e){
                        // Any exception in parsing or handling still stops the spinner and shows
                        // the server-error text.
                        replace.finishRefresh();
                        Toast.makeText(getContext(),""+getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();

                    }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Exceptions from finishing the refresh, the resource lookup or the toasts
                        // are caught and ignored. A 500 response shows the server-error text, and
                        // any other failure shows the network-error text.
                        try {
                            replace.finishRefresh();
                            if (response.code()==500){
                                Toast.makeText(getContext(),""+getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getContext(),""+getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }
}
