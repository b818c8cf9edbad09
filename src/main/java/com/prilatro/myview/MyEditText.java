package com.prilatro.myview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

/** An EditText holding at most one text watcher: setting one replaces the last, null removes it. */
public class MyEditText extends AppCompatEditText {
    private TextWatcher textWatcher;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextChangerLisener(TextWatcher watcher) {
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
        }
        textWatcher = watcher;
        if (watcher != null) {
            addTextChangedListener(watcher);
        }
    }
}
