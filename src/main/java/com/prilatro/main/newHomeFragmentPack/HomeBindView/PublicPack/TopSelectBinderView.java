/*
 * Binds one row of five category choices, marks the chosen one and reports taps to a single
 * AdapterView.OnItemClickListener. The constructor fixes which indicator is shown, and
 * setItemChanger supplies the listener. intoView updates the indicators and wires each choice's
 * button and title to the same handler, which passes the choice as the position argument.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopSelectBinderView extends BinderView{

    /**
     * One-based: 1 to 5 shows the matching bottom_icon view, and any other value, such as 0, hides
     * all five.
     */
    int selectpos ;
    public TopSelectBinderView(int selectpos){
        this.selectpos = selectpos;
    }
    @Override
    public int itemCount() {
        return 1;
    }

    /**
     * Read at tap time, so it may be set before or after the row is bound; while it is null, taps
     * are ignored.
     */
    AdapterView.OnItemClickListener itemChanger;
    public void setItemChanger(AdapterView.OnItemClickListener listener){
        this.itemChanger = listener;
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_top_select_1;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        View top_icon_1 = holder.getView(R.id.bottom_icon_1);
        View top_icon_2 = holder.getView(R.id.bottom_icon_2);
        View top_icon_3 = holder.getView(R.id.bottom_icon_3);
        View top_icon_4 = holder.getView(R.id.bottom_icon_4);
        View top_icon_5 = holder.getView(R.id.bottom_icon_5);
            // Every indicator is set on each bind, because a recycled holder may still show an
            // earlier selection.
            top_icon_1.setVisibility(selectpos == 1 ? View.VISIBLE : View.GONE);
            top_icon_2.setVisibility(selectpos == 2 ? View.VISIBLE : View.GONE);
            top_icon_3.setVisibility(selectpos == 3 ? View.VISIBLE : View.GONE);
            top_icon_4.setVisibility(selectpos == 4 ? View.VISIBLE : View.GONE);
            top_icon_5.setVisibility(selectpos == 5 ? View.VISIBLE : View.GONE);

        // The listener receives a null parent, a null view and id 0, so only position carries
        // meaning. Position is zero-based (0 to 4), unlike selectpos, which runs from 1 to 5.
        View.OnClickListener schoolClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemChanger!=null)
                itemChanger.onItemClick(null,null,0,0);
            }
        };
        // The button and its title forward to the same handler, so a tap on either reports
        // position 0.
        holder.getView(R.id.school_btn).setOnClickListener(schoolClick);
        holder.getView(R.id.school_title).setOnClickListener(schoolClick);

        View.OnClickListener matchClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemChanger!=null)
                itemChanger.onItemClick(null,null,1,0);
            }
        };
        holder.getView(R.id.match_btn).setOnClickListener(matchClick);
        holder.getView(R.id.match_title).setOnClickListener(matchClick);

        View.OnClickListener stadiumsClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemChanger!=null)
                itemChanger.onItemClick(null,null,2,0);
            }
        };
        holder.getView(R.id.stadiums_btn).setOnClickListener(stadiumsClick);
        holder.getView(R.id.stadiums_title).setOnClickListener(stadiumsClick);

        View.OnClickListener societyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemChanger!=null)
                itemChanger.onItemClick(null,null,3,0);
            }
        };
        holder.getView(R.id.society_btn).setOnClickListener(societyClick);
        holder.getView(R.id.society_title).setOnClickListener(societyClick);


        // The last choice reports position 4, the highest value the listener receives from this
        // row.
        View.OnClickListener trainClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemChanger!=null)
                itemChanger.onItemClick(null,null,4,0);
            }
        };
        holder.getView(R.id.train_btn).setOnClickListener(trainClick);
        holder.getView(R.id.train_title).setOnClickListener(trainClick);

    }

    @Override
    public String getType() {
        return "TopSelectBinderView";
    }
}
