/*
 * Shows the confirmation screen after a redemption. onCreate reads an id and a type from the
 * launching Intent, binds the views, attaches click handlers and then writes a message naming what
 * was redeemed. The see-more button forwards the same id to one of two wallet screens, chosen by
 * type, and then closes this screen.
 */
package com.prilatro.main.energyTree;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.main.walletPack.MyCommodityMoreActivity;
import com.prilatro.main.walletPack.MyWallectYHJActivity;

/**
 * 兑换成功的界面
 */
public class ReplaceCardSurccessActivity extends BaseActivity {
    String id;
    /**
     * type defaults to 1 when the Intent carries no "type" extra; it picks both the message text
     * and the see-more target.
     */
    int type;
    TextView back;
    TextView type_message;
    ImageView type_icon;
    TextView type_tv;
    TextView seeMore;
    LinearLayout linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_surccess);
        Utils.setWindowStatusBarColor(this, Color.WHITE);
        // The Intent must be read before intoDate and the see-more handler use type, and the views
        // must be found before listeners are attached to them.
        getIntentDate();
        intoView();
        intolisener();
        intoDate();
    }

    /**
     * Builds the message from two parts: for type 1 both are coupon, for 2 the item and redeemed
     * goods, and for 3 an experience voucher shown under coupons.
     */
    private void intoDate() {

        String s = "";
        String tt = "";
        if (type == 1) {
            s = "优惠券";
            tt = "优惠券";
        } else if (type == 2) {
            s = "此商品";
            tt = "兑换商品";
        } else if (type == 3) {
            s = "体验券";
            tt = "优惠券";
        }
        // Any type other than 1, 2 or 3 leaves both parts empty, so the sentence is shown with
        // blanks.
        type_message.setText("您已成功兑换" + s + "，可以 在“我的钱包-" + tt + "”中查看");

    }

    private void intolisener() {
        // The back text and the linBack row share this listener, so both behave like the system
        // back key.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        back.setOnClickListener(listener);
        linBack.setOnClickListener(listener);
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 1 and 3 open the coupon wallet; every other value, 2 included, opens the
                // goods list. Either way this screen finishes right after starting the next one.
                if (type == 1 || type == 3) {
                    Intent intent = new Intent(getContext(), MyWallectYHJActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getContext(), MyCommodityMoreActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1001);
                    finish();
                }
            }
        });
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        seeMore = findViewById(R.id.seeMore);
        type_tv = findViewById(R.id.type_tv);
        type_icon = findViewById(R.id.type_icon);
        // back is resolved through the R class of com.selbetia, not the app's own R.
        back = findViewById(com.selbetia.R.id.back);
        type_message = findViewById(R.id.type_message);

    }

    private void getIntentDate() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 1);

    }

    @Override
    public String getActivityName() {
        return "能量兑换成功页面";
    }
}
