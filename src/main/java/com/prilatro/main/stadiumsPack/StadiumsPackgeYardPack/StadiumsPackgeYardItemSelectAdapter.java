/*
 * Shows each bookable slot as a card and lets the user toggle it, reporting each accepted toggle
 * through a money listener. Slots whose maxtype is 1 are greyed out with a fixed label and get no
 * click handler. Other slots show the coast price and are coloured by checktype. A click first
 * asks the optional SelectPackgeChanger whether the list at this adapter's index may change. It
 * then flips checktype, restyles the card, adjusts selectcount and passes the price as a
 * BigDecimal to MoneyLisener; until a money listener is set, clicks have no effect.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StadiumsPackgeYardItemSelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<StadiumsPackgeYardItemSelectAdapterBean> list=new ArrayList<>();
    Activity activity;
    String title;
    /**
     * Counts only toggles made by clicks in this adapter; slots whose checktype is already 1 in
     * the supplied list are not included, and the count can drop below zero if such a slot is
     * unchecked.
     */
    int selectcount=0;
    int index;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_stadiums_packge_yard_item_select,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int i) {
        final CardView iteam=holder.getView(R.id.iteam);
        final TextView message_tv=holder.getView(R.id.message_tv);
        message_tv.getPaint();
        if(list.get(i).getMaxtype()==1){
            message_tv.setText("已售");
            message_tv.setTextColor(Color.parseColor("#999999"));
            iteam.setCardBackgroundColor(activity.getResources().getColor(R.color.stadiums_yard_noclick_bg));
            // Holders are recycled, so the handler is cleared here; otherwise a holder that last
            // showed a selectable slot would keep its old click listener.
            iteam.setOnClickListener(null);
        }else{
            iteam.setCardBackgroundColor(activity.getResources().getColor((list.get(i).getChecktype()==1)?R.color.stadiums_yard_select_bg:R.color.stadiums_yard_noselect_bg));
            message_tv.setTextColor(Color.parseColor((list.get(i).getChecktype()==1)?"#FFFFFF":"#5077FE"));
            message_tv.setText("¥"+list.get(i).getCoast());
            iteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no money listener set, the click is ignored completely: checktype,
                    // colours and selectcount all stay unchanged.
                    if(moneyLisener!=null){
                        if(selctLisener!=null){
                            // Returning here leaves the slot exactly as it was, so the changer can
                            // veto the toggle for the list identified by index.
                            if(!selctLisener.canChangerList(index))return;
                        }
                        list.get(i).setChecktype(list.get(i).getChecktype()==0?1:0);
                        final boolean state=(list.get(i).getChecktype()==1)?true:false;
                        iteam.setCardBackgroundColor(activity.getResources().getColor(state?R.color.stadiums_yard_select_bg:R.color.stadiums_yard_noselect_bg));
                        message_tv.setTextColor(Color.parseColor(state?"#FFFFFF":"#5077FE"));
                        // Moves by one in step with the toggle, e.g. checking two slots and
                        // unchecking one leaves 1.
                        selectcount=selectcount+(state?1:-1);
                        // Going through String.valueOf keeps the float's printed form, e.g. 12.5f
                        // becomes 12.5, rather than its full binary expansion; the second argument
                        // is true when the slot was just unchecked.
                        moneyLisener.OnMoneyChanger(new BigDecimal(String.valueOf(list.get(i).getCoast())),!state,list.get(i));
                    }
                }
            });
        }
    }

    public StadiumsPackgeYardItemSelectAdapter(Activity activity, List<StadiumsPackgeYardItemSelectAdapterBean> list,String title,int index) {
        this.activity = activity;
        this.list = list;
        this.title=title;
        selectcount=0;
        this.index=index;
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    private MoneyLisener moneyLisener;

    public void setOnMoneyChangerLisener(MoneyLisener moneyLisener) {
        this.moneyLisener = moneyLisener;
    }

    public List<StadiumsPackgeYardItemSelectAdapterBean> getList() {
        return list;
    }

    public int getSelectcount() {
        return selectcount;
    }

    private SelectPackgeChanger selctLisener;


    public void setOnSelectChanger(SelectPackgeChanger changer) {
        this.selctLisener = changer;
    }
}
