/*
 * show builds the menu and displays it at once, then returns it, so setTitle, setCustomView and
 * setCandis are applied while the menu is already showing. Every row is a TextView in one vertical
 * LinearLayout: the hidden title first, then the items in list order, then the cancel row. The
 * Dialog window is made transparent, bottom-aligned and full width, so only the white column
 * shows.
 */
package com.prilatro.myview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * A menu sliding up from the bottom: an optional title and custom view, then one row per text,
 * then (if asked) a "取消" row. A tap on a row reports its text and index and closes the menu,
 * unless setCandis(false) leaves the closing to the caller (doDismiss).
 */
public class MyBottomMenu {
    private Dialog dialog;
    /**
     * It is read at tap time, so setCandis takes effect even after the menu is shown.
     */
    private boolean candis = true;
    private LinearLayout root;
    private TextView titleTv;
    /**
     * It is set before any row is created, because row() uses it for padding.
     */
    private int pad;

    public static MyBottomMenu show(Activity activity, String[] items, OnMenuItemClickListener listener) {
        // The array overloads wrap the array as a list, and overloads without a flag show the
        // cancel row.
        return show(activity, Arrays.asList(items), listener, true);
    }

    public static MyBottomMenu show(Activity activity, String[] items, OnMenuItemClickListener listener, boolean showCancelButton) {
        return show(activity, Arrays.asList(items), listener, showCancelButton);
    }

    public static MyBottomMenu show(Activity activity, List<String> items, OnMenuItemClickListener listener) {
        return show(activity, items, listener, true);
    }

    public static MyBottomMenu show(Activity activity, List<String> items, OnMenuItemClickListener listener, boolean showCancelButton) {
        MyBottomMenu menu = new MyBottomMenu();
        menu.build(activity, items, listener, showCancelButton);
        // The dialog is shown before returning, so later setters change a menu that is already
        // visible.
        menu.dialog.show();
        return menu;
    }

    /**
     * Each call appends to root, so the order of calls in build is the order on screen.
     */
    private TextView row(Activity activity, String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        root.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private void build(Activity activity, final List<String> items, final OnMenuItemClickListener listener, boolean showCancelButton) {
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        // The title row is created first and hidden, which keeps it at index 0; setTitle only
        // fills it and makes it visible.
        titleTv = row(activity, "");
        titleTv.setTextColor(Color.GRAY);
        titleTv.setVisibility(View.GONE);
        for (int i = 0; i < items.size(); i++) {
            // The final copy lets the click listener keep its own index; the text is read from
            // items when the row is tapped.
            final int index = i;
            row(activity, items.get(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The index counts only the item rows, from 0, and leaves out the title
                        // and cancel rows; tapping the second of three items reports index 1.
                        listener.onClick(items.get(index), index);
                    }
                    if (candis) {
                        doDismiss();
                    }
                }
            });
        }
        if (showCancelButton) {
            row(activity, "取消").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel always closes the menu, whatever candis is, and does not call the
                    // listener.
                    doDismiss();
                }
            });
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background hides the default dialog frame, so only the white
            // root shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public MyBottomMenu setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows this view above the rows. */
    public MyBottomMenu setCustomView(View view) {
        // Index 1 places the view right after the title row and above the first item, whether or
        // not the title is shown; a second call puts its view above the first one.
        root.addView(view, 1);
        return this;
    }

    /** Whether a tap on a row closes the menu by itself. */
    public void setCandis(boolean candis) {
        this.candis = candis;
    }

    public void doDismiss() {
        // Calling this when the dialog is already closed does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
