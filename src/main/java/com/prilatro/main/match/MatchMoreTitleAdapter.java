/*
 * Feeds a RecyclerView one row per title string and marks one row as selected. The selected row is
 * bold, size 17 and dark, with its line shown, while the rest are size 15 and grey, with the line
 * gone. The selected index starts at 0 and changes through selectChanger, and clicks go to the
 * registered listener with the row's position.
 */
package com.prilatro.main.match;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchMoreTitleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    BaseActivity activity;
    /**
     * The constructor replaces this with the caller's list, so changes the caller makes to that
     * list show here after a notify.
     */
    List<String> list = new ArrayList<>();
    public void setOnItemClickLisener(OnItemClickLIsener onItemClickLisener){
        this.clickLIsener=onItemClickLisener;
    }
    OnItemClickLIsener clickLIsener;
    int select;
    public MatchMoreTitleAdapter(BaseActivity Activity, List<String> list) {
        this.activity=Activity;
        this.list=list;
        select=0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parents, int p1) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.match_more_title_layout,parents,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
      TextView titleTV=  holder.getView(R.id.title);
      View line=  holder.getView(R.id.line);
        TextPaint tp = titleTV.getPaint();

        titleTV.setText(list.get(position));
        tp.setFakeBoldText(position==select);
        if(position==select){
            line.setVisibility(View.VISIBLE);
            titleTV.setTextColor(Color.parseColor("#333333"));
            titleTV.setTextSize(17);
        }else {
            line.setVisibility(View.GONE);
            titleTV.setTextColor(Color.parseColor("#5B5B5B"));
            titleTV.setTextSize(15);
        }

        // position is the value captured at bind time. Exceptions thrown by the listener are
        // caught and ignored, and with no listener set a click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickLIsener!=null){
                    try{
                        clickLIsener.OnItemClick(position,v);
                    }catch(Exception e){
                        
                    }
                }
            }
        });
        
    }
    /**
     * notifyDataSetChanged rebinds all rows, clearing the old highlight and drawing the new one;
     * e.g. selectChanger(2) after 0 restyles rows 0 and 2.
     */
    void selectChanger(int position){
        select=position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
