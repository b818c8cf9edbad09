/*
 * Builds a vertical tab in code, with an icon above a title, and keeps the checked flag as the one
 * source for which drawable and text colour are shown. Each setter stores its value and then
 * replays setChecked with the current flag, so a change shows at once and the checked state stays
 * as it was.
 */
package com.selbetia.component.bottomNav;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom navigation tab: an icon over a title, both switching when the tab is checked.
 */
public class SpecialTab extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    /**
     * Both stay 0 until initialize is called, and a zero id gives the icon no image.
     */
    private int defaultDrawable, checkedDrawable;
    private int defaultTextColor = Color.GRAY, checkedTextColor = Color.BLACK;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(11);
        title.setGravity(Gravity.CENTER);
        layout.addView(icon);
        layout.addView(title);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String text) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(text);
        // Shows the new drawables at once, using whatever checked state the strip has already set.
        setChecked(checked);
    }

    public void setPicHeightAndWidth(int height, int width) {
        // The params are LinearLayout params because the icon's parent is the vertical layout
        // built in the constructor. This method takes height first, while the params take width
        // first.
        icon.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
