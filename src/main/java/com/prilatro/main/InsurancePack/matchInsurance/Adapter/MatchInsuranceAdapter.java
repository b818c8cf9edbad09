/*
 * Single-choice list of insurance price options. Each row's select button shows the selected image
 * only when its position equals selectpos. Each row's price label is built from the row position.
 * The backing list only sets the row count, since onBindViewHolder never reads its items. Tapping
 * a row moves the selection and redraws just the old and new rows; getSelectpos lets the host read
 * the choice.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;

import java.util.List;

/**
 * 比赛保险
 */
public class MatchInsuranceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<String> list;
    Context context;
    /**
     * -1 means nothing is selected. setSelectpos does not notify the adapter, so whoever calls it
     * must refresh the affected rows.
     */
    int selectpos = -1;//当前选中的条目

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_insurance, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The divider line appears only above the first row.
        holder.getView(R.id.line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        final View select_btn = holder.getView(R.id.select_btn);
        final TextView cost_tv_1 = holder.getView(R.id.cost_tv_1);
        final TextView cost_tv = holder.getView(R.id.cost_tv);

        select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. Otherwise the old row is
                // redrawn so its button returns to the unselected image: moving from 2 to 4
                // notifies rows 2 and 4, and moving from -1 notifies only the new row.
                if (selectpos != position) {
                    int temp = selectpos;
                    selectpos = position;
                    if (temp != -1) {
                        notifyItemChanged(temp);
                    }
                    notifyItemChanged(selectpos);
                }
            }
        });

        select_btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(context, selectpos + "", Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        select_btn.setBackgroundResource(position == selectpos ? R.mipmap.icon_match_insurance_select : R.mipmap.icon_match_insurance_unselect);

        // The price text comes from the position, so position 3 gives "3.0".
        String res = MyTextUtils.getNotNullString(position + ".0", "0.0");

        SpannableString span = new SpannableString("¥" + res + "/人");
        // For "¥3.0/人", style 1 covers [0,1) for "¥", style 2 covers [1,4) for "3.0", and style 1
        // covers [4,6) for "/人". The end indices rely on res following the "¥" directly.
        try {
            span.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2), 1, res.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), res.length() + 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // If setting the three spans throws, the whole label falls back to style 1.
            span.setSpan(new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cost_tv.setText(span, TextView.BufferType.SPANNABLE);
    }


    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public MatchInsuranceAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This clears the list object passed to the constructor in place. That list must be non-null,
     * and the argument must be a different object, since clear runs before addAll.
     */
    public void upDate(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public int getSelectpos() {
        return selectpos;
    }

    public void setSelectpos(int selectpos) {
        this.selectpos = selectpos;
    }
}
