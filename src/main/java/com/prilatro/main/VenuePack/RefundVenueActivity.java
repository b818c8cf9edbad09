/*
 * Shows a venue refund screen. onCreate sets the layout, finds the back row, reads the "id" extra
 * from the launching intent, and then makes a tap on the back row close the screen.
 */
package com.prilatro.main.VenuePack;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;

public class RefundVenueActivity extends BaseActivity {
    String id;

    LinearLayout linBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venuere_fund);
        intoView();
        getIntentDate();
        intoLisener();
    }


    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void intoView() {
        linBack =findViewById(R.id.linBack);
    }

    private void getIntentDate() {
        // Null when the launching intent carries no "id" string extra.
        id =getIntent().getStringExtra("id");

    }

    @Override
    public String getActivityName() {
        return "场馆退款页面";
    }
}
