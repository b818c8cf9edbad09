package com.prilatro.chatPack.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tip view of the chat module; the app's lists use its item click callback.
 */
public class TipView extends View {

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(String name, int position);

        void dismiss();
    }
}
