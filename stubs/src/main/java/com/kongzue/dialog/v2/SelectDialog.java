// Stand-in for kongzue DialogV2 (com.kongzue.dialog), written from the app's calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Stand-in for kongzue DialogV2 SelectDialog: a title/message dialog with an OK button and an
 * optional cancel button, each calling its listener and closing the dialog.
 */
public class SelectDialog {

    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String message, String okText,
                                    DialogInterface.OnClickListener onOkListener) {
        return show(context, title, message, okText, onOkListener, null, null);
    }

    public static SelectDialog show(Context context, String title, String message, String okText,
                                    DialogInterface.OnClickListener onOkListener, String cancelText,
                                    DialogInterface.OnClickListener onCancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(okText, onOkListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, onCancelListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
