/*
 * Lists insurance options with single selection. The adapter keeps the caller's list and refills
 * it in upDate. selectpos holds the chosen row index, with -1 meaning none. A tap on a row's
 * select button moves selectpos to that row and rebinds only the old and new rows. Each bind draws
 * the selected or unselected icon and a price label built from the row index.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.matchteam.Pojo.CheckTeamPeoplePojo;

import java.util.List;

public class PayReportMoneyInsuranceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<CheckTeamPeoplePojo> list;
    int selectpos = -1;

    public PayReportMoneyInsuranceAdapter(Context context, List<CheckTeamPeoplePojo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Empties the list given to the constructor and refills it from res, so the caller's list
     * object changes too; then every row is redrawn.
     */
    public void upDate(List<CheckTeamPeoplePojo> res) {
        list.clear();
        list.addAll(res);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup p, int i) {
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.item_match_insurance, p, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        View line=holder.getView(R.id.line);
        // Only the first row shows its divider.
        line.setVisibility( position==0?View.VISIBLE:View.GONE);

        View select_btn=holder.getView(R.id.select_btn);

        TextView name_tv = (TextView)holder.getView(R.id.name_tv);
        TextView cost_tv = (TextView)holder.getView(R.id.cost_tv);

        select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already chosen row does nothing. Otherwise the old row, if any, is
                // rebound to drop its selected icon and the new row is rebound to gain it.
                // position is the index captured when this row was bound.
                if (selectpos != position){
                    int last=selectpos;
                    selectpos = position;
                    if (last!=-1)
                        notifyItemChanged(last);
                    notifyItemChanged(selectpos);
                }
            }
        });

        select_btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        select_btn.setBackgroundResource(position==selectpos?R.mipmap.icon_match_insurance_select:R.mipmap.icon_match_insurance_unselect);


        // The price comes from the row index, not from the list item: for row 2, cost is "2.0" and
        // the label is "¥2.0/人".
        String cost=MyTextUtils.getNotNullString(position+".0","0.0");
        SpannableString info = new SpannableString("¥"+cost+"/人");
        try {
            // For "¥2.0/人" the sign at 0–1 takes style 1, the digits at 1–4 (cost.length() + 1)
            // take style 2, and the unit at 4–6 takes style 1 again.
            info.setSpan(
                    new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1)
                    , 0
                    , 1
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            info.setSpan(
                    new TextAppearanceSpan(context, R.style.main_abouts_cost_text_2)
                    , 1
                    , cost.length() + 1
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            info.setSpan(
                    new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1)
                    , cost.length() + 1
                    , info.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } catch (Exception e) {
            // If any span range is rejected, the whole label falls back to style 1.
            info.setSpan(
                    new TextAppearanceSpan(context, R.style.main_abouts_cost_text_1)
                    , 0
                    , info.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        cost_tv.setText(info, TextView.BufferType.SPANNABLE);



    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public int getSelectpos() {
        return selectpos;
    }

    /**
     * Only stores the index and redraws no row, so the caller must refresh the list to show the
     * change.
     */
    public void setSelectpos(int selectpos) {
        this.selectpos = selectpos;
    }
}
