/*
 * Limits an edit field to six digits and hands the finished code to a listener. The constructor
 * fixes the numeric input type and the length cap, then watches each text change. The listener can
 * be set at any time; changes made while it is null are not reported.
 */
package com.prilatro.myview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/** Input of a 6-digit verification code; reports the code once all digits are typed. */
public class VerifyEditText extends AppCompatEditText {
    private static final int COUNT = 6;
    private OnVerifyInputCompleteListener onVerifyInputCompleteListener;

    public interface OnVerifyInputCompleteListener {
        void onCompleteInput(String input);
    }

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops the text from ever exceeding six characters, so the check on
        // equal length below is the only "complete" case.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change that leaves six characters, so deleting a digit and
                // typing it again reports the code again.
                if (s.length() == COUNT && onVerifyInputCompleteListener != null) {
                    onVerifyInputCompleteListener.onCompleteInput(s.toString());
                }
            }
        });
    }

    public void setOnVerifyInputCompleteListener(OnVerifyInputCompleteListener listener) {
        this.onVerifyInputCompleteListener = listener;
    }
}
