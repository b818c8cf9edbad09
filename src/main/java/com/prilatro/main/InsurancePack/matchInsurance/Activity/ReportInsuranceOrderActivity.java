/*
 * Shows the insurance order layout with only the back button wired. It never sets a result, so
 * going back returns the default cancelled code. BuyMatchInsuranceActivity then does not close,
 * because it waits for RESULT_OK on request 1005.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Activity;

import android.os.Bundle;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;

public class ReportInsuranceOrderActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_insurance_order);
        intoLisener();
    }

    private void intoLisener() {
        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public String getActivityName() {
        return "提交保险订单页面";
    }
}
