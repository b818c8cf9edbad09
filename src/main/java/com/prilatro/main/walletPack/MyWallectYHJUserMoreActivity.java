/*
 * Shows one coupon's details, identified by the "id" and "type" extras of the starting Intent.
 * intoDate reads those extras and picks the card background and whether the wasnotuser image
 * shows. onCreate then triggers autoRefresh, whose listener calls loadDate to post the id to the
 * coupon-detail endpoint. A 200 response fills the title, exchange code, QR code, validity period
 * and scope; any other code shows the server message in a toast. finish always sets RESULT_OK, so
 * the starting screen receives that result whenever this one closes through finish.
 */
package com.prilatro.main.walletPack;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.WallectYHJMorePojo;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 我的优惠券详情
 */

public class MyWallectYHJUserMoreActivity extends BaseActivity {
    android.widget.LinearLayout linBack;
    SmartRefreshLayout replace;
    TextView name;
    android.support.constraint.ConstraintLayout card_bg;
    TextView moneycode;
    ImageView rcode;
    ImageView wasnotuser;
    TextView canuserRange;
    TextView canuserTime;
    TextView mustUnder;
    /**
     * 1 for an unused coupon, 2 for used or expired; 2 is also the default when the extra is
     * absent.
     */
    int type;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallect_yhjuser_more);
        intoView();
        intoDate();
        intoLiserer();
        // Runs after intoLiserer has registered the refresh listener, so this automatic refresh
        // calls loadDate for the first load.
        replace.autoRefresh();
    }

    private void intoLiserer() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDate();
            }
        });

    }

    private void loadDate() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id + "");
        OkGo.<String>post(API.getappuserconpondetailinfo)
                .tag(this)
                .params(maps)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            // An empty body returns early without a toast; the finally block still
                            // stops the refresh animation.
                            if (MyTextUtils.isEmpty(response.body())) {
                                return;
                            }
                            WallectYHJMorePojo pojo = JSON.parseObject(response.body(), WallectYHJMorePojo.class);
                            if (pojo.getCode().equals("200")) {
                                // Each missing field falls back to "无". The title is the stadium
                                // name followed directly by the coupon name with no separator, so
                                // stadium "A" and coupon "B" show "AB".
                                String where = MyTextUtils.isEmpty(pojo.getRes().getStadiumname()) ? "无" : "" + pojo.getRes().getStadiumname();
                                String name1 = MyTextUtils.isEmpty(pojo.getRes().getConponname()) ? "无" : "" + pojo.getRes().getConponname();
                                name.setText(where + name1);
                                moneycode.setText(MyTextUtils.isEmpty(pojo.getRes().getExchangecode()) ? "无" : "优惠码：" + pojo.getRes().getExchangecode());
                                // The QR content is the coupon id after a fixed "xdCoupons-"
                                // prefix, drawn at size 280; id 42 gives "xdCoupons-42".
                                Bitmap qrcode = EncodingHandler.create2Code("xdCoupons-" + pojo.getRes().getId(), 280);
                                rcode.setImageBitmap(qrcode);
                                // Each missing end falls back to "无": a begintime X with an empty
                                // endtime shows "有效时间:X至无".
                                canuserTime.setText("有效时间:" + (TextUtils.isEmpty(pojo.getRes().getBegintime()) ? "无" : pojo.getRes().getBegintime() + "") + "至" + (TextUtils.isEmpty(pojo.getRes().getEndtime()) ? "无" : pojo.getRes().getEndtime() + ""));
                                canuserRange.setText("适用范围:" + (((!MyTextUtils.isEmpty(pojo.getRes().getStadiumname())) ? pojo.getRes().getStadiumname() + "" : "无")));
                            } else {
                                Toast.makeText(MyWallectYHJUserMoreActivity.this, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            // finishRefresh is reached for both the 200 and the non-200 code, and
                            // also after a parse or view exception.
                        } catch (Exception e) {
                            // Parse failures, a missing code or res, and view errors all end here
                            // with the generic server-error text.
                            Toast.makeText(MyWallectYHJUserMoreActivity.this, MyWallectYHJUserMoreActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } finally {
                            replace.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // HTTP 500 shows the server-error text and any other failure shows the
                            // network-error text before the refresh stops.
                            if (response.code() == 500) {
                                Toast.makeText(MyWallectYHJUserMoreActivity.this.getContext(), MyWallectYHJUserMoreActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(MyWallectYHJUserMoreActivity.this.getContext(), MyWallectYHJUserMoreActivity.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                            replace.finishRefresh();
                        } catch (Exception e) {

                        }


                    }
                });
    }

    private void intoDate() {
        // Type 1 uses the mycard_lande background with wasnotuser hidden, and type 2 uses
        // mycard_huide with it shown; any other value keeps the layout's defaults.
        type = getIntent().getIntExtra("type", 2);
        id = getIntent().getStringExtra("id");
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        if (type == 1) {
            card_bg.setBackground(getResources().getDrawable(R.mipmap.mycard_lande));
            wasnotuser.setVisibility(View.GONE);
        } else if (type == 2) {
            card_bg.setBackground(getResources().getDrawable(R.mipmap.mycard_huide));
            wasnotuser.setVisibility(View.VISIBLE);
        }
    }

    private void intoView() {
        linBack = (LinearLayout) findViewById(R.id.lin_share);
        replace = (SmartRefreshLayout) findViewById(R.id.replace);
        name = (TextView) findViewById(R.id.name);
        card_bg = (ConstraintLayout) findViewById(R.id.card_bg);
        moneycode = (TextView) findViewById(R.id.moneycode);
        rcode = (ImageView) findViewById(R.id.rcode);
        wasnotuser = (ImageView) findViewById(R.id.wasnotuser);
        canuserRange = (TextView) findViewById(R.id.canuserRange);
        canuserTime = (TextView) findViewById(R.id.canuserTime);
        mustUnder = (TextView) findViewById(R.id.mustUnder);
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every close, whatever happened here, so a caller that checks for it
        // reloads its lists.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public String getActivityName() {
        return "我的优惠券详情";
    }
}
