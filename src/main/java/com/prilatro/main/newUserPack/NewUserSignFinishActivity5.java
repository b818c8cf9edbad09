/*
 * Final screen of the guide. The open button finishes it, and finish() always sets RESULT_OK
 * first, so each earlier screen waiting on code 1001 closes in turn. When an action mode ends,
 * every activity is finished and Main is started.
 */
package com.prilatro.main.newUserPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.Main;

public class NewUserSignFinishActivity5 extends BaseActivity {
    TextView open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_sign_finish5);
        open = findViewById(R.id.open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Closes every open activity before starting Main, so Main ends up as the only screen.
        ActivityUtils.finishAllActivities();
        startActivity(new Intent(getContext(), Main.class));
        super.onActionModeFinished(mode);
    }

    /**
     * Setting RESULT_OK before super.finish() applies to every exit that goes through finish(),
     * which tells the screen that opened this one to close too.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public String getActivityName() {
        return "用户引导页完成引导部分";
    }
}
