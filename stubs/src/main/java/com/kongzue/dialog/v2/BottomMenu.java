// Stand-in for kongzue DialogV2 (com.kongzue.dialog), written from the app's calls.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for kongzue DialogV2 BottomMenu: a dialog at the bottom of the screen with an optional
 * custom view, one row per item and a cancel row. Tapping an item calls the listener and closes
 * the menu.
 */
public class BottomMenu {

    private final Dialog dialog;
    private final FrameLayout customBox;

    private BottomMenu(Context context, final List<String> items, final OnMenuItemClickListener listener,
                       boolean showCancelButton) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        customBox = new FrameLayout(context);
        box.addView(customBox);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            box.addView(row(context, items.get(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(items.get(index), index);
                    }
                    doDismiss();
                }
            }));
        }
        if (showCancelButton) {
            box.addView(row(context, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doDismiss();
                }
            }));
        }
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView row(Context context, String text, View.OnClickListener click) {
        TextView row = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setOnClickListener(click);
        return row;
    }

    public static BottomMenu show(Context context, List<String> list, OnMenuItemClickListener listener) {
        return new BottomMenu(context, list, listener, true);
    }

    public static BottomMenu show(Context context, String[] list, OnMenuItemClickListener listener) {
        return new BottomMenu(context, Arrays.asList(list), listener, true);
    }

    public static BottomMenu show(Context context, List<String> list, OnMenuItemClickListener listener,
                                  boolean isShowCancelButton) {
        return new BottomMenu(context, list, listener, isShowCancelButton);
    }

    public static BottomMenu show(Context context, String[] list, OnMenuItemClickListener listener,
                                  boolean isShowCancelButton) {
        return new BottomMenu(context, Arrays.asList(list), listener, isShowCancelButton);
    }

    /** Puts the view above the items, replacing any earlier one. */
    public BottomMenu setCustomView(View view) {
        customBox.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        customBox.addView(view);
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
