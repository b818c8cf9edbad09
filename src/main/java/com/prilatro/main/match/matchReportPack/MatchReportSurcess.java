/*
 * Confirmation page shown after a match registration order. It reads the order id from the Intent,
 * and both back controls call onBackPressed. "See more" opens OrderMoreActivity for that order and
 * then closes this page. The listener setup also builds a map of goods details from the Intent
 * extras, with fallback values.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.main.orderpack.neworderpack.OrderMoreActivity;

import java.util.HashMap;
import java.util.Map;

public class MatchReportSurcess extends BaseActivity {
    String id;
    ImageView type_icon;
    TextView type_tv;
    TextView type_message;
    TextView back;
    TextView seeMore;
    LinearLayout linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report_surcess);
        // The status bar color is set right after the layout is inflated, before any view is
        // bound.
        Utils.setWindowStatusBarColor(this,Color.WHITE);
        getIntentDate();
        // intoView must run before intolisener, which attaches listeners to the views found here.
        intoView();
        intolisener();
        intoDate();
    }

    private void intolisener(){
        // A single listener is shared by the text back button and the header back area, so the two
        // behave the same.
        View.OnClickListener backclick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        back.setOnClickListener(backclick);
        linBack.setOnClickListener(backclick);
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderclass "1" is passed along with the order id; OrderMoreActivity receives
                // both as string extras.
                Intent intent = new Intent(getContext(), OrderMoreActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("orderclass", "1");
                startActivity(intent);
                // finish() after startActivity removes this page from the back stack, so backing
                // out of the order details skips the confirmation.
                finish();
            }
        });
        Intent intent = getIntent();
        Map<String, String> map1 = new HashMap<>();
        map1.put("goodsID", MyTextUtils.getNotNullString(intent.getStringExtra("shopId")));
        map1.put("goodsName", MyTextUtils.getNotNullString(intent.getStringExtra("title")));
        map1.put("goodsType", "赛事订单");
        // When the extra is missing, the price falls back to "0.0" and the quantity to "1";
        // goodsType is always the fixed match-order label.
        map1.put("price", MyTextUtils.getNotNullString(intent.getStringExtra("cost"), "0.0"));
        map1.put("num", MyTextUtils.getNotNullString(intent.getStringExtra("num"), "1"));

    }

    private void intoView(){
        linBack=findViewById(R.id.linback);
        seeMore=findViewById(R.id.seeMore);
        type_tv=findViewById(R.id.type_tv);
        type_icon=findViewById(R.id.type_icon);
        // This back view id comes from the selbetia library's R, not the app's R.
        back=findViewById(com.selbetia.R.id.back);
        type_message=findViewById(R.id.type_message);
    }

    private void getIntentDate(){
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
    }

    private void intoDate(){

    }

    @Override
    public String getActivityName() {
        return "赛事报名成功页";
    }

}
