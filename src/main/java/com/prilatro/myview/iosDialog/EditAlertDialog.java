/*
 * Adds one edit field to the base prompt. builder() calls the base builder first, then makes the
 * field and places it through setView(), so it sits below the message. The overrides only narrow
 * the return type so chained calls keep this subtype.
 */
package com.prilatro.myview.iosDialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/** The prompt of AlertDialog with one input line under the message; getEditText() gives its text. */
public class EditAlertDialog extends AlertDialog {
    protected EditText editText;

    public EditAlertDialog(Context context) {
        super(context);
    }

    @Override
    public EditAlertDialog builder() {
        super.builder();
        editText = new EditText(context);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        // Vertical padding is half the horizontal padding, for example 15 px and 7 px at density
        // 1.0; integer division drops the half.
        editText.setPadding(pad, pad / 2, pad, pad / 2);
        setView(editText);
        return this;
    }

    @Override
    public EditAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public EditAlertDialog setMsg(String msg) {
        super.setMsg(msg);
        return this;
    }

    @Override
    public EditAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public EditAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    public void clearEd() {
        editText.setText("");
    }
}
