/*
 * Result screen that binds the back button, title and message views, and closes itself when the
 * back button is tapped. The title and message views are bound here but not given text in this
 * class.
 */
package com.prilatro.main.orderpack;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;

public class RefundSurcessActivity extends BaseActivity {

    LinearLayout linback;
    TextView message_tv;
    TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_surcess);
        intoView();
        // intoView has to run first, because intoLisener uses linback.
        intoLisener();
    }

    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.lin_back);
        title_tv = ((TextView) findViewById(R.id.title_tv));
        message_tv = ((TextView) findViewById(R.id.message_tv));
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "退款成功页";
    }
}
