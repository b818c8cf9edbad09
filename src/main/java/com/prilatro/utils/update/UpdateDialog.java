/*
 * Shows a new-version prompt. Call initData after construction and before showing: it fills the
 * texts and decides from isforce whether the dialog can be closed. The two buttons share that
 * decision.
 */
package com.prilatro.utils.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.prilatro.pojo.UpdatePojo;
import com.selbetia.utils.MyTextUtils;

/**
 * Tells the user about a newer version: "update now" opens its download address. A forced update
 * (isforce "0") has no "later" button and cannot be dismissed.
 */
public class UpdateDialog extends Dialog {
    private final TextView titleTv, contentTv, cancelTv, submitTv;

    public UpdateDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_app_update);
        titleTv = findViewById(R.id.update_title_tv);
        contentTv = findViewById(R.id.update_content_tv);
        cancelTv = findViewById(R.id.update_cancel_tv);
        submitTv = findViewById(R.id.update_submit_tv);
    }

    public void initData(final Activity activity, final UpdatePojo.ResBean bean) {
        // Only the exact string "0" makes the update forced; null or any other value leaves it
        // optional.
        final boolean force = "0".equals(bean.getIsforce());
        titleTv.setText("发现新版本 " + MyTextUtils.getNotNullString(bean.getEditionname()));
        contentTv.setText(MyTextUtils.getNotNullString(bean.getTitle(), "有新版本可以更新啦"));
        cancelTv.setVisibility(force ? View.GONE : View.VISIBLE);
        // A forced dialog ignores both the back key and taps outside, so the only button left is
        // the update button.
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The download URL is opened in whatever app handles ACTION_VIEW for it. A URL
                    // no app can open, such as a null or malformed one, throws; the catch shows a
                    // toast instead of crashing.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
                } catch (Exception e) {
                    Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                }
                // A forced dialog stays open after the tap, so returning to the app brings back
                // the prompt.
                if (!force)
                    dismiss();
            }
        });
    }
}
