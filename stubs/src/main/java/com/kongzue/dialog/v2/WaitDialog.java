// Stand-in for kongzue DialogV2 (com.kongzue.dialog), written from the app's calls.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for kongzue DialogV2 WaitDialog: one shared "please wait" dialog with a spinner and a
 * text, shown and dismissed through static calls.
 */
public class WaitDialog {

    private static Dialog dialog;

    public static WaitDialog show(Context context, String tip) {
        dismiss();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(tip);
        box.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
        return new WaitDialog();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
            dialog = null;
        }
    }
}
