/*
 * Builds a rounded, centred prompt entirely in code. builder() must run first, because it creates
 * the dialog and every view that the setters later fill in. The layout, from top to bottom, is the
 * title, the message, any extra view put in by setView(), a divider and a row with the cancel and
 * confirm buttons. Views with empty text stay hidden. showPos and showNeg record which buttons
 * have labels, so show() can add a default button when neither has one.
 */
package com.prilatro.myview.iosDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred prompt built step by step: new AlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).setNegativeButton(..).show(). A button closes the dialog after its
 * listener has run; a button with an empty label is not shown; with no button set, one "确定"
 * button just closes it.
 */
public class AlertDialog {
    protected Context context;
    protected Dialog dialog;
    protected TextView titleTv, msgTv, negBtn, posBtn;
    /**
     * These are set only by the two button setters and are read in show().
     */
    private boolean showPos, showNeg;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The minimum width is three quarters of the screen width, for example 810 px on a 1080 px
        // wide screen.
        root.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        root.setBackground(bg);

        titleTv = newText(17, Color.BLACK, (int) (15 * dp));
        titleTv.getPaint().setFakeBoldText(true);
        titleTv.setVisibility(View.GONE);
        msgTv = newText(15, Color.DKGRAY, (int) (15 * dp));
        msgTv.setVisibility(View.GONE);
        root.addView(titleTv);
        root.addView(msgTv);

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The divider is one pixel high.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        negBtn = newText(16, Color.GRAY, (int) (12 * dp));
        posBtn = newText(16, Color.parseColor("#037BFF"), (int) (12 * dp));
        negBtn.setVisibility(View.GONE);
        posBtn.setVisibility(View.GONE);
        // The two buttons have weight 1 and zero width each, so they split the row evenly when
        // both show. If only one is visible, it takes the whole row.
        buttons.addView(negBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(posBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window, only the rounded GradientDrawable shows at the corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    private TextView newText(int sp, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public AlertDialog setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgTv.setText(msg);
        msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** A long press on the message text runs this (e.g. to copy it). */
    public AlertDialog setOnMessageLongClickLisener(View.OnLongClickListener listener) {
        msgTv.setOnLongClickListener(listener);
        return this;
    }

    public AlertDialog setView(View view) {
        LinearLayout root = (LinearLayout) titleTv.getParent();
        // Index 2 puts the view after the title and the message and above the divider, whether
        // those two are visible or not.
        root.addView(view, 2);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // The flag is tied to the label: a null or empty label hides the button and does not count
        // as a button for show().
        showPos = !TextUtils.isEmpty(text);
        bind(posBtn, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text) {
        return setNegativeButton(text, null);
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = !TextUtils.isEmpty(text);
        bind(negBtn, text, listener);
        return this;
    }

    private void bind(TextView btn, String text, final View.OnClickListener listener) {
        btn.setText(text);
        btn.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Each call replaces the button's click handler. The handler runs the caller's listener
        // first and then always closes the dialog, so a listener cannot keep the prompt open.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        // With neither label set, a "确定" button is bound that only closes the dialog.
        if (!showPos && !showNeg) {
            setPositiveButton("确定", null);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        // The null check lets this be called before builder() without failing.
        return dialog != null && dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public static AlertDialog getAlertDialog(Context context, String title, String msg, String posText, View.OnClickListener posListener) {
        // The empty cancel label leaves that button hidden, and the back key may close this
        // prompt.
        return getAlertDialog(context, title, msg, true, posText, posListener, "", null);
    }

    /** A prompt with a confirm and a cancel button; cancelable says whether back closes it. */
    public static AlertDialog getAlertDialog(Context context, String title, String msg, boolean cancelable,
                                             String posText, View.OnClickListener posListener,
                                             String negText, View.OnClickListener negListener) {
        return new AlertDialog(context).builder().setTitle(title).setMsg(msg).setCancelable(cancelable)
                .setPositiveButton(posText, posListener).setNegativeButton(negText, negListener);
    }
}
