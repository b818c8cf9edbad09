/*
 * Builds a bottom sheet of tappable rows in code, with a separate cancel row below them. builder()
 * must run first, because it creates the dialog and the row container that addSheetItem() and
 * show() use. Each added row closes the sheet before calling its listener with its 1-based
 * position.
 */
package com.prilatro.myview.iosDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen with "取消" under them. A tap closes the sheet and
 * reports the choice's number, counted from 1.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout items;

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        root.addView(items);
        // The cancel row sits in the root, not in the container of choices, so it never counts
        // toward the numbers given to the choices.
        TextView cancel = item("取消", "#333333");
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = 16;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and wrap height, pinned to the bottom, give the sheet look.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView item(String text, String color) {
        // 14 dp becomes pixels here, for example 42 px at density 3.0.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        tv.setBackgroundColor(Color.WHITE);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The number is the position in the order of adding: the first call gets 1 and the third
        // gets 3. It is fixed when the row is added.
        final int which = items.getChildCount() + 1;
        // A null color falls back to Blue.
        TextView tv = item(text, (color == null ? SheetItemColor.Blue : color).getColor());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, so the listener can open another
                // dialog without this one on top.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        items.addView(tv);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
