/*
 * Callers build entries with createSnsPlatform, add them in display order with addPlatform, set
 * the callback, and then call show. The dialog is built on the first show and reused afterwards,
 * so platforms added later never appear.
 */
package com.prilatro.push.uitool;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with one button per share platform; a tap closes it and hands the platform to
 * the listener.
 */
public class ShareBoard {
    private final Context context;
    /**
     * Kept in insertion order, which becomes the left-to-right order of the buttons.
     */
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener listener;
    /**
     * Null until the first show; later calls only show it again.
     */
    private Dialog dialog;

    public ShareBoard(Context context) {
        this.context = context;
    }

    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String icon, String grayIcon, int index) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        platform.mIndex = index;
        return platform;
    }

    public ShareBoard addPlatform(SnsPlatform platform) {
        platforms.add(platform);
        return this;
    }

    /**
     * The listener is read at tap time, so it may be set or replaced even after show.
     */
    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for (final SnsPlatform platform : platforms) {
                TextView item = new TextView(context);
                item.setGravity(Gravity.CENTER);
                item.setPadding(30, 40, 30, 40);
                // getIdentifier returns 0 when no mipmap of that name exists, and the button then
                // gets no top icon.
                int icon = context.getResources().getIdentifier(platform.mIcon, "mipmap", context.getPackageName());
                if (icon != 0)
                    item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                int word = context.getResources().getIdentifier(platform.mShowWord, "string", context.getPackageName());
                // Falls back to the raw keyword when no string resource is named mShowWord.
                item.setText(word != 0 ? context.getString(word) : platform.mKeyword);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before calling back, so the listener runs with the board
                        // already closing.
                        dialog.dismiss();
                        if (listener != null)
                            listener.onclick(platform, platform.mKeyword);
                    }
                });
                // Width 0 with weight 1 gives each button an equal share of the row; with four
                // platforms, each gets a quarter of the width.
                layout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            dialog.setContentView(layout);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
