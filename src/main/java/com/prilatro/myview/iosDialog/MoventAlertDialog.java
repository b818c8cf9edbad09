/*
 * Narrows the edit prompt to a target input: setters for the input type, a length cap and preset
 * text, plus a cancel button labelled "取消". All of these reach the edit field or the cancel button
 * built by the parent builders, so builder() must run first.
 */
package com.prilatro.myview.iosDialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

/** The input prompt of the step target: a title, an input line, "取消" and a confirm button. */
public class MoventAlertDialog extends EditAlertDialog {

    public MoventAlertDialog(Context context) {
        super(context);
    }

    @Override
    public MoventAlertDialog builder() {
        super.builder();
        return this;
    }

    @Override
    public MoventAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public MoventAlertDialog setInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    public void setmaxLength(int maxLength) {
        // This replaces every filter on the field with the single length cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputText(String text) {
        editText.setText(text);
    }

    public MoventAlertDialog setNegativeButton(View.OnClickListener listener) {
        // The listener runs before the dialog closes, so the typed text can still be read inside
        // it.
        super.setNegativeButton("取消", listener);
        return this;
    }

    public TextView getBtn_neg() {
        return negBtn;
    }
}
