/*
 * Shows the result of a redemption and links to the matching wallet page. onCreate sets a white
 * status bar and reads "id" and "type" (type defaults to 1). It then binds the views, installs the
 * listeners and builds the message text from type. Types 1 and 3 open the coupon wallet; any other
 * type opens the commodity detail page, and both paths close this page.
 */
package com.prilatro.main.buyCardPack.energyTreePack;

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

/*
 *能量兑换成功页面
 */
public class ReplaceCardSurccessActivity extends BaseActivity {

    LinearLayout linBack;
    TextView seeMore;
    TextView typeTv;
    ImageView typeIcon;
    TextView back;
    TextView typeMessage;
    String id;
    /**
     * Decides the wording in intoDate and the target page in seeMore: 1 means coupon, 2 means
     * commodity and 3 means experience voucher.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_surccess);
        Utils.setWindowStatusBarColor(this, Color.WHITE);
        getIntentDate();
        intoView();
        intolisener();
        intoDate();
    }

    /**
     * way_type names the redeemed item and way_typ names the wallet section. Type 2 gives "此商品"
     * and "兑换商品", while type 3 keeps the section "优惠券". Any unknown type leaves both values empty.
     */
    private void intoDate() {
        String way_type = "";
        String way_typ = "优惠券";
        if (type == 1) {
            way_type = "优惠券";
        } else if (type == 2) {
            way_type = "此商品";
            way_typ = "兑换商品";
        } else if (type == 3) {
            way_type = "体验券";
        }else{
            way_typ = "";
        }
        typeMessage.setText("您已成功兑换" + way_type + "，可以 在“我的钱包-" + way_typ + "”中查看");
    }

    private void intolisener() {
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        // The back text and the header back row share one listener that does the normal back
        // action.
        back.setOnClickListener(onclick);
        linBack.setOnClickListener(onclick);
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 is grouped with type 1, so experience vouchers open the coupon wallet.
                // finish removes this page from the back stack.
                if (type == 1||type==3) {
                    Intent it = new Intent(getContext(), MyWallectYHJActivity.class);
                    it.putExtra("id", id);
                    startActivity(it);
                    finish();
                } else {
                    Intent it = new Intent(getContext(), MyCommodityMoreActivity.class);
                    it.putExtra("id", id);
                    startActivityForResult(it, 1001);
                    finish();
                }
            }
        });
    }

    private void intoView() {
        linBack = (LinearLayout) findViewById(R.id.linBack);
        seeMore = (TextView) findViewById(R.id.seeMore);
        typeTv = (TextView) findViewById(R.id.type_tv);
        typeIcon = (ImageView) findViewById(R.id.type_icon);
        // This id comes from the com.selbetia R class, not from the app's own R.
        back = (TextView) findViewById(com.selbetia.R.id.back);
        typeMessage = (TextView) findViewById(R.id.type_message);

    }

    @Override
    public String getActivityName() {
        return "能量兑换成功页面";
    }

    private void getIntentDate() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 1);
    }
}
