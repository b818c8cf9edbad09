// Stand-in for JVerification's one-key sign-in page: a plain full-screen page with a back button, the title, the
// sign-in button, the privacy box and the custom views the app added through its UI config. Ticking the box tells
// the page event listener (6 checked, 7 unchecked); the sign-in button answers 6000 with the carrier token once the
// box is ticked (else the config's hint toast shows); back answers 6002 (cancelled).
package cn.jiguang.verifysdk.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;

class LoginAuthPage extends Dialog {
    /**
     * Fixed operator reported with every result, whatever SIM is in the device; the SDK reports
     * the real carrier.
     */
    private static final String OPERATOR = "CM";

    LoginAuthPage(Context context, final JVerifyUIConfig config, final LoginSettings settings, final VerifyListener listener,
                  final String token) {
        // A dialog over the caller's context rather than the SDK's own sign-in activity, so the
        // calling activity is not paused or stopped while the page shows. No masked phone number
        // is displayed.
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        RelativeLayout root = new RelativeLayout(context);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(16), dp(8), dp(16), dp(8));

        TextView back = new TextView(context);
        back.setText("返回");
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setMinHeight(dp(48));
        back.setMinWidth(dp(48));
        back.setOnClickListener(v -> cancel());
        column.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText(config.navText);
        title.setTextSize(20);
        title.setTextColor(Color.parseColor("#30343F"));
        title.setPadding(0, dp(16), 0, dp(32));
        column.addView(title);

        final CheckBox privacy = new CheckBox(context);
        privacy.setText("我已阅读并同意" + config.privacyText());
        privacy.setChecked(config.privacyState);
        privacy.setMinHeight(dp(48));
        privacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                if (settings.authPageEventListener != null)
                    settings.authPageEventListener.onEvent(checked ? 6 : 7, checked ? "privacy checked" : "privacy unchecked");
            }
        });
        TextView login = new TextView(context);
        login.setText(config.logBtnText);
        login.setTextColor(Color.WHITE);
        login.setGravity(Gravity.CENTER);
        login.setBackgroundResource(R.drawable.ph_button);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!privacy.isChecked()) {
                    if (config.hintToast != null) config.hintToast.show();
                    return;
                }
                listener.onResult(6000, token, OPERATOR);
                if (settings.autoFinish) dismiss();
            }
        });
        column.addView(login, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        column.addView(privacy);
        root.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (View custom : config.getCustomViews()) {
            if (custom.getParent() instanceof ViewGroup) ((ViewGroup) custom.getParent()).removeView(custom);
            root.addView(custom);
        }
        setContentView(root);
        setOnCancelListener(d -> listener.onResult(6002, "user cancelled", OPERATOR));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
