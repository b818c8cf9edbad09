/*
 * Shows a tag label as a picture of a styled card placed in front of the content text.
 * setContentAndTag joins the tag and content into one string and inflates and styles the tag
 * layout. It then measures and draws that layout off-screen through convertViewToBitmap and puts
 * the bitmap over the tag's characters with an image span. Inflation uses the Context saved by the
 * constructors.
 */
package com.prilatro.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;

import java.util.List;

public class TagTextView extends android.support.v7.widget.AppCompatTextView {

    private View view;
    private TextView tv_tag;
    private CardView card_tag;
    private StringBuffer content_buffer;
    private Context mContext;


    public TagTextView(Context context) {
        super(context);
        mContext = context;
    }

    public TagTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
    }

    public TagTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
    }

    // Measures and lays out the detached view, then renders it through its drawing cache
    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the detached view take its natural content size, because it has no
        // parent to size it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    public void setContentAndTag(String content, String tag, float radius, int bg, int textColor, float textSize,int tagPadding,int tagMargin) {
        // The tag comes first, so its characters sit at indices 0 to tag.length() - 1, the range
        // the image span replaces; tag "New" with content "Item" gives "NewItem" and spans 0..3.
        content_buffer = new StringBuffer();
        content_buffer.append(tag);
        content_buffer.append(content);
        SpannableString sp = new SpannableString(content_buffer);

        // Inflated with no parent, so it is never attached to a window and only serves to be drawn
        // into a bitmap.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tagtext, null);
        tv_tag = view.findViewById(R.id.tv_tag);
        card_tag = view.findViewById(R.id.card_tag);

        try {
            tv_tag.setTextColor(textColor);
            tv_tag.setTextSize(textSize);
            // tagMargin is applied as top and bottom padding inside the tag text.
            tv_tag.setPadding(tagPadding,tagMargin,tagPadding,tagMargin);
        }catch (Exception e){

        }
        try {
            card_tag.setCardBackgroundColor(bg);
            card_tag.setRadius(radius);
        }catch (Exception e){

        }

        tv_tag.setText(tag);
        Bitmap bitmap = convertViewToBitmap(view);
        Drawable icon = new BitmapDrawable(bitmap);
        // The size comes from tv_tag after the layout pass in convertViewToBitmap, and the span
        // draws the icon within these bounds.
        icon.setBounds(0, 0, tv_tag.getWidth(), tv_tag.getHeight());
        // The tag characters are drawn as an image of the rendered tag card
        sp.setSpan(new CenterAlignImageSpan(icon), 0, tag.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(sp);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * Sums the lengths of the tags before lastTagPosition, which is that tag's start offset in
     * their concatenation; for ["ab", "cde", "f"] and 2 it returns 5.
     */
    private int getLastLength(List<String> tagList, int lastTagPosition) {
        int last = 0;
        for (int i = 0; i < lastTagPosition; i++) {
            last += tagList.get(i).length();
        }
        return last;
    }
}
