/*
 * The constructor sets numeric password input and a length cap of COUNT, and one TextWatcher
 * passes every change, together with a completion flag, to the single optional listener.
 */
package com.prilatro.myview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/** Input of a 4-digit password, hidden; reports each change and whether all 4 digits are in. */
public class MNPasswordEditText extends AppCompatEditText {
    /**
     * COUNT drives both the length filter and the completion check, so changing it changes both at
     * once.
     */
    private static final int COUNT = 4;
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set before, including a maxLength from XML.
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
                // Changes made before a listener is set are not reported later.
                if (onTextChangeListener != null) {
                    // Because the filter keeps the length at 4 or less, == marks completion: "12"
                    // reports false, "1234" reports true, and deleting a digit afterward reports
                    // false again.
                    onTextChangeListener.onTextChange(s.toString(), s.length() == COUNT);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        // Only one listener is kept; a new one replaces the old, and null stops the reports.
        this.onTextChangeListener = listener;
    }
}
