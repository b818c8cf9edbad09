/*
 * Displays an order's redemption code as a QR image. Intent extras supply the display fields plus
 * the raw code, the order class and the card type. intoDate prefixes the code according to the
 * order class, and for stadium orders also according to the card type. It shows or hides the
 * remaining-count card, the time row and the reserve block to match, then encodes the prefixed
 * code into a bitmap of size 300. RESULT_OK is set in onCreate, so the caller gets OK however the
 * screen is left.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.google.zxing.WriterException;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;

import java.io.UnsupportedEncodingException;

/**
 * 订单核销码的页面
 */

public class OrderCodeActivity extends BaseActivity {
    ImageView rcode_iv;
    View linBack;
    String qrcode, orderclass;//券码内容和订单类型
    String advancedate, advancetime, name, title, phone;
    TextView workcount_tv, name_tv, usertime_tv, time_tv, usertime_title, time_title, phone_tv, title_tv, reserve_time_tv;
    View reserve_mode;
    CardView work_card;
    ImageView order_top_iv;//顶部订单的图片
    int num, cardtype;//剩余的次数和卡的类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_code);
        intoView();
        intoDate();
        intoLisener();
        // The result is set before any user action, so backing out still reports RESULT_OK.
        setResult(RESULT_OK);
    }

    private void intoView() {
        rcode_iv = (ImageView) findViewById(R.id.rcode_iv);
        linBack = findViewById(R.id.linBack);
        workcount_tv = (TextView) findViewById(R.id.workcount_tv);
        work_card = (CardView) findViewById(R.id.work_card);
        name_tv = (TextView) findViewById(R.id.name_tv);
        usertime_tv = (TextView) findViewById(R.id.usertime_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        usertime_title = (TextView) findViewById(R.id.usertime_title);
        time_title = (TextView) findViewById(R.id.time_title);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        reserve_time_tv = (TextView) findViewById(R.id.reserve_time_tv);
        reserve_mode = findViewById(R.id.reserve_mode);
        order_top_iv = (ImageView) findViewById(R.id.order_top_iv);
    }

    private void intoDate() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        title = intent.getStringExtra("title");
        phone = intent.getStringExtra("phone");
        qrcode = intent.getStringExtra("qrcode");
        orderclass = intent.getStringExtra("orderclass");
        advancedate = intent.getStringExtra("advancedate");
        advancetime = intent.getStringExtra("advancetime");
        // A missing count reads as 0, which shows as 0 remaining on a stadium order.
        num = intent.getIntExtra("num", 0);
        // A missing card type defaults to 2, so it takes the count-card branch below.
        cardtype = intent.getIntExtra("cardtype", 2);
        title_tv.setText(MyTextUtils.getNotNullString(title));
        name_tv.setText(MyTextUtils.getNotNullString(name));
        phone_tv.setText(MyTextUtils.getPassWordPhone(phone));
        time_tv.setText(MyTextUtils.getNotNullString(advancetime));
        reserve_time_tv.setText(MyTextUtils.getNotNullString(advancetime, "无"));
        usertime_tv.setText(MyTextUtils.getNotNullString(advancedate, "无"));
        // Only "1" and "2" are handled. For any other order class, including null, qrcode stays
        // unprefixed and the views keep their layout state. Calling equals on the literal avoids a
        // NullPointerException on a null extra.
        if ("1".equals(orderclass)) {
            //赛事类型
            workcount_tv.setText("");
            // 1是赛事订单  2是场馆订单
            qrcode = "xd-" + qrcode;
            // INVISIBLE hides these views but keeps their space in the layout; only reserve_mode
            // is removed with GONE.
            work_card.setVisibility(View.INVISIBLE);
            time_title.setVisibility(View.INVISIBLE);
            time_tv.setVisibility(View.INVISIBLE);
            order_top_iv.setImageResource(R.mipmap.order_top_icon_match);
            reserve_mode.setVisibility(View.GONE);
        } else if ("2".equals(orderclass)) {
            //场馆预约
            reserve_mode.setVisibility(View.VISIBLE);
            time_title.setText("有效时段:");
            // For example, raw code "123" becomes "xdStadium-123" when cardtype is 2, and
            // "xdTimeStadium-123" for any other value.
            if (cardtype == 2) {
//                次卡
                qrcode = "xdStadium-" + qrcode;
            } else {
                //计时卡
                qrcode = "xdTimeStadium-" + qrcode;
            }
            // With num 3 the label reads "剩余3次".
            workcount_tv.setText("剩余" + num + "次");
            work_card.setVisibility(View.VISIBLE);
            time_title.setVisibility(View.VISIBLE);
            time_tv.setVisibility(View.VISIBLE);
            order_top_iv.setImageResource(R.mipmap.order_top_icon_stadiums);
            // The second card-type check decides which block shows. A count card shows the
            // validity-time row and removes the reserve block; any other type hides the time row
            // and shows the reserve block with the reserved time.
            if (cardtype == 2) {
                //次卡
                time_title.setVisibility(View.VISIBLE);
                time_tv.setVisibility(View.VISIBLE);
                reserve_mode.setVisibility(View.GONE);
            } else {
                //计时卡
                time_title.setVisibility(View.INVISIBLE);
                time_tv.setVisibility(View.INVISIBLE);
                reserve_mode.setVisibility(View.VISIBLE);
            }
        }
        try {
            // The final, possibly prefixed qrcode is encoded at size 300. Either encoding
            // exception is caught and reported with a toast, so the screen still opens, just
            // without a QR image.
            Bitmap mBitmap = EncodingHandler.create2Code(qrcode + "", 300);
            rcode_iv.setImageBitmap(mBitmap);
        } catch (WriterException e) {
            Toast.makeText(getContext(), "请检查读写权限", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "转码异常", Toast.LENGTH_SHORT).show();
        }
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getActivityName() {
        return "查看订单券码页面";
    }
}
