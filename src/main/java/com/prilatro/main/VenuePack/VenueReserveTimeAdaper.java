/*
 * Lists reservation days, each with a weekday and a date, and lets one date be highlighted at a
 * time. Binding styles each date from its bean's check flag. A tap clears the previously
 * highlighted text view, highlights the tapped one and records its position, which getSelect
 * returns.
 */
package com.prilatro.main.VenuePack;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VenueReserveTimeAdaper extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The text view currently shown as highlighted. Binding row 0 sets it, so the first tap clears
     * the styling of row 0's view.
     */
    private TextView deaddate_time=null;
    /**
     * Position of the last tapped row; it stays -1 until a tap.
     */
    private int select=-1;
    List<VenuReserveTimeBean> list=new ArrayList<>();
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.venue_reserve_time_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final TextView date_time=holder.getView(R.id.date_time);
        TextView weekTime=holder.getView(R.id.week_time);
        date_time.setText(list.get(position).getDatetime());
        weekTime.setText(list.get(position).getWeektime());
        // Checked rows get the highlight image and white text; other rows get no background and
        // grey text.
        if (list.get(position).isCheck()){
            date_time.setBackground(context.getResources().getDrawable(R.mipmap.venue_reserve_time_check));
            date_time.setTextColor(Color.parseColor("#ffffff"));
        }else {
            date_time.setBackground(null);
            date_time.setTextColor(Color.parseColor("#5C5C5C"));
        }
        if (position==0){
            deaddate_time=date_time;
        }

        date_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(deaddate_time!= null ){
                        // Tapping the already highlighted date at the same position does nothing.
                        if(deaddate_time == date_time && select == position){
                            return;
                        }
                        deaddate_time.setBackground(null);
                        deaddate_time.setTextColor(Color.parseColor("#5C5C5C"));

                    }
                    // Only the views change here; the beans' check flags are left untouched.
                    deaddate_time = date_time;
                    deaddate_time.setBackground(context.getResources().getDrawable(R.mipmap.venue_reserve_time_check));
                    deaddate_time.setTextColor(Color.parseColor("#ffffff"));
                    select = position;
                }catch (Exception e){

                }
            }
        });

    }
    public VenueReserveTimeAdaper(List<VenuReserveTimeBean> list, Context context){
        this.list=list;
        this.context=context;
    }

    public int getSelect() {
        return select;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
