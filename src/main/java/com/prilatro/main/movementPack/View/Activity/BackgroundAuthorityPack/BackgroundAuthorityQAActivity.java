/*
 * Shows the background-location explanation page. Its back control finishes this activity, and its
 * submit control opens MovementSettingActivity with a "needBack" flag.
 */
package com.prilatro.main.movementPack.View.Activity.BackgroundAuthorityPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.movementPack.View.Activity.MovementSettingActivity;

public class BackgroundAuthorityQAActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_authority_q_a);

        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this page directly instead of going through onBackPressed.
                finish();
            }
        });
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page does not finish after starting the settings page, so it stays on the
                // back stack under it.
                Intent intent = new Intent(getContext(), MovementSettingActivity.class);
                // Boolean extra "needBack" set to true; how MovementSettingActivity reads it is
                // decided there.
                intent.putExtra("needBack", true);
                startActivity(intent);
            }
        });

    }

    @Override
    public String getActivityName() {
        return "后台定位引导页";
    }
}
