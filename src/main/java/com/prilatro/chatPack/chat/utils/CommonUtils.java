/*
 * Controls the soft keyboard and click timing. Each keyboard call fetches the InputMethodManager
 * through imm and skips when it is null. The Context-taking methods act only when handed an
 * Activity.
 */
package com.prilatro.chatPack.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard and click helpers.
 */
public class CommonUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Context context) {
        // A non-activity context such as the application has no focused view, so nothing happens.
        if (!(context instanceof Activity))
            return;
        View view = ((Activity) context).getCurrentFocus();
        if (view != null && imm(context) != null)
            imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard with the screen.
     */
    public static void showKeyboard(Context context) {
        if (context instanceof Activity)
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The view must accept focus in touch mode and hold it before showSoftInput, which otherwise
     * ignores an unfocused view.
     */
    public static void openSoftKeyboard(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        if (imm(view.getContext()) != null)
            imm(view.getContext()).showSoftInput(view, 0);
    }

    public static void closeSoftKeyboard(View view) {
        if (imm(view.getContext()) != null)
            imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Disables the view for time milliseconds against double taps.
     */
    public static void waitClick(long time, final View view) {
        // Re-enabled through the view's message queue, so waitClick(500, btn) ignores taps for
        // half a second.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, time);
    }
}
