/*
 * Builds a white bar pinned to the bottom of the screen, holding an edit field and a send text,
 * for typing a reply. builder() must run before the other methods, because it creates the dialog
 * and both views. The send button does not close the dialog or clear the text itself; the caller's
 * send listener reads getContentText() and calls dismiss() as it needs.
 */
package com.prilatro.myview.iosDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An input line with a "发送" button at the bottom of the screen, for replying to a comment. */
public class BottomInputTextDialog {
    private Context context;
    private Dialog dialog;
    private EditText editText;
    private TextView sendBtn;

    public BottomInputTextDialog(Context context) {
        this.context = context;
    }

    public BottomInputTextDialog builder() {
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        editText = new EditText(context);
        sendBtn = new TextView(context);
        sendBtn.setText("发送");
        sendBtn.setPadding(pad, pad, pad, pad);
        // A zero width with weight 1 lets the edit field fill whatever space the send text leaves.
        root.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(sendBtn);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This asks for the soft keyboard to appear when the dialog's window gets focus, so
            // typing can start at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return this;
    }

    public void setInputHint(String hint) {
        editText.setHint(hint);
    }

    public void setOnSendClick(View.OnClickListener listener) {
        sendBtn.setOnClickListener(listener);
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
