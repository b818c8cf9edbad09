/*
 * Puts a caller's RecyclerView adapter inside the base prompt, with an image-and-text view that
 * takes its place when the list is empty. builder() stacks the list and the empty view in one box
 * that goes below the message. chanagerError() switches which of the two is visible; the list
 * shows until it is first called.
 */
package com.prilatro.myview.iosDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt showing a list (the caller's adapter), or an image with a message when
 * chanagerError(true) says the list is empty.
 */
public class ListAlertDialog extends AlertDialog {
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyTv;

    public ListAlertDialog(Context context, RecyclerView.Adapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public ListAlertDialog builder() {
        super.builder();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Both views get a fixed height of half the screen height, for example 960 px on a 1920 px
        // tall screen. The prompt keeps its size when it switches between the list and the empty
        // view.
        int h = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f);
        box.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
        emptyTv = new TextView(context);
        emptyTv.setGravity(Gravity.CENTER);
        emptyTv.setVisibility(View.GONE);
        box.addView(emptyTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
        setView(box);
        return this;
    }

    @Override
    public ListAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public void setEmpyteMessage(Drawable image, String message) {
        emptyTv.setText(message);
        // The image is drawn above the message text at its own size.
        emptyTv.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
    }

    /** true: the list is empty and the empty message shows instead. */
    public void chanagerError(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyTv.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
