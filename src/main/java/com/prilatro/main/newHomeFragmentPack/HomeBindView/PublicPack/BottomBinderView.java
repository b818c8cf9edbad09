/*
 * Appends a footer row to the home list with the text 已经没有更多了 ("no more"). Its view is built in
 * code rather than inflated, which is why getViewId returns 0 and getViewHolder is overridden.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.R;

public class BottomBinderView extends BinderView {

    @Override
    public String getType() {
        return "BottomBinderView";
    }

    @Override
    public int getViewId() {
        return 0;
    }

    @Override
    public int itemCount() {
        return 1;
    }
    /**
     * Declared again here, so the base class's holder field stays unused for this row.
     */
    BaseViewHolder holder;
    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, Context context) {
        // A new LinearLayout is built on each call, but only the one from the first call ends up
        // in the cached holder.
        LinearLayout view=new LinearLayout(context);
        if(holder==null){
            holder=new BaseViewHolder(view);
        }
        return holder;
    }
    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        // Each call adds a new TextView to the same layout, and nothing here removes earlier ones.
        LinearLayout linearLayout=(LinearLayout) holder.itemView;
        TextView textView=new TextView(activity);
        textView.setText("已经没有更多了");
        textView.setTextColor(Color.parseColor("#B8C1CF"));
        textView.setBackgroundColor(Color.parseColor("#F8F9FC"));
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        // The params are read after addView because adding to the LinearLayout is what gives the
        // TextView layout params to adjust.
        ViewGroup.LayoutParams params=textView.getLayoutParams();
        params.height=(int)activity.getResources().getDimension(R.dimen.dp_34);
        // Width is the full display width in pixels; height is the dp_34 dimension.
        params.width=activity.getWindowManager().getDefaultDisplay().getWidth();
        textView.setLayoutParams(params);

    }
}
