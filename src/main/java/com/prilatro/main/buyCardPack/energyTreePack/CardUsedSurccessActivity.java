/*
 * Shows a fixed success screen: it reuses a shared layout, hides its see-more view, sets a fixed
 * heading and fills the message from the "res" extra, passing a default text alongside it. Both
 * back controls share one listener that behaves like the system back key.
 */
package com.prilatro.main.buyCardPack.energyTreePack;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.pojo.MatchSignInPojo;
import com.selbetia.utils.MyTextUtils;

/*
 *电子券核销成功页面: "res" is the body of getappconponexchange
 */
public class CardUsedSurccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_surccess);
        Utils.setWindowStatusBarColor(this, Color.WHITE);
        findViewById(R.id.seeMore).setVisibility(View.GONE);
        MatchSignInPojo pojo = JSON.parseObject(getIntent().getStringExtra("res"), MatchSignInPojo.class);
        ((TextView) findViewById(R.id.type_tv)).setText("核销成功");
        ((TextView) findViewById(R.id.type_message)).setText(MyTextUtils.getNotNullString(pojo == null ? null : pojo.getMsg(), "电子券已核销"));
        // One listener serves both back views, so either closes the screen the same way as the
        // hardware back key.
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        // Uses com.selbetia.R, not the app's R: this id comes from the library module's resources.
        findViewById(com.selbetia.R.id.back).setOnClickListener(onclick);
        findViewById(R.id.linBack).setOnClickListener(onclick);
    }

    @Override
    public String getActivityName() {
        return "电子券核销成功页面";
    }
}
