/*
 * Shows up to three award labels from a string array as small cards, giving each of the first
 * three positions its own card background colour.
 */
package com.prilatro.main.societyPack.SocietyAdapterPack;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;

public class SocietyResultItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Built by String.split, which drops trailing empty strings: "a,b," gives ["a","b"], so no
     * blank card appears for a trailing comma.
     */
    String[] list;
    Context context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_result_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CardView nomore_f= holder.getView(R.id.nomore_f);
        TextView nomore_tv= holder.getView(R.id.nomore_tv);
        // A null entry is passed through getNotNullString with a fallback label.
        nomore_tv.setText(MyTextUtils.getNotNullString(list[position], "暂无"));
        // getItemCount never goes above 3, so every bound position is 0, 1 or 2. Each of these
        // sets its own colour, so a recycled card never keeps another position's colour.
        if (position==0){
            nomore_f.setCardBackgroundColor(Color.parseColor("#FDC451"));
        }else if (position==1){
            nomore_f.setCardBackgroundColor(Color.parseColor("#D0D0D0"));

        }else if (position==2){
            nomore_f.setCardBackgroundColor(Color.parseColor("#E4C7A9"));
        }
    }

    /**
     * For "a,b,c,d" the array has 4 entries and the count is 3; a single entry gives 1; a null
     * array gives 0.
     */
    @Override
    public int getItemCount() {
        // at most the first three awards are shown
        return list==null?0:(list.length<=3?list.length:3);
    }
    public  SocietyResultItemAdapter(String[] list,Context context){
        this.list=list;
        this.context=context;
    }
}
