/*
 * Shows one tab per charter entry, labelled by sportname, with one of them highlighted.
 * selectindex is the chosen position and checktv the TextView currently drawn as selected. A click
 * on a different tab reports its classid and position to the listener and moves the highlight.
 * Binding re-applies the highlight because row views are recycled.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.chatPack.chat.view.TipView;
import com.prilatro.pojo.StadiumsDetailPojo;

import java.util.ArrayList;
import java.util.List;

public class StadiumsYardTabAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean> list=new ArrayList<>();
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stadiums_tab,parent,false));
    }
    TipView.OnItemClickListener clickListener;
    int selectindex;
    /**
     * Highlighted view; it is null until the selected row is bound and again after upDate.
     */
    TextView checktv;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int i) {
        final TextView tv=holder.getView(R.id.tv);
        // Only the first tab shows the separator line.
        holder.getView(R.id.line).setVisibility(i==0?View.VISIBLE:View.GONE);
        tv.setText(MyTextUtils.getNotNullString(list.get(i).getSportname(),"无"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected does nothing and does not notify the
                // listener.
                if(i!=selectindex) {
                    if (clickListener != null) {
                        clickListener.onItemClick(list.get(i).getClassid(), i);
                    }
                    if (checktv != null) {
                        selectChanger(checktv, false);
                    }
                    selectChanger(tv, true);
                    selectindex = i;
                    checktv = tv;
                }
            }
        });

        // Before checktv is set, only the selected row is styled. After that, every non-selected
        // row being bound is reset to plain, since its recycled view may carry another position's
        // highlight.
        if(checktv==null){
            if(i==selectindex){
                selectChanger(tv,true);
                checktv=tv;
            }
        }else {
            if(i!=selectindex){
                selectChanger(tv,false);
            }else{
                selectChanger(tv,true);
                checktv=tv;
            }
        }

    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public StadiumsYardTabAdapter(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean> list, Context context) {
        this.list = list;
        this.context = context;
        checktv=null;
        selectindex=0;
    }
    private void selectChanger(TextView tv, boolean state){
        if(state){
            tv.setBackgroundResource(R.drawable.stadiums_project_select);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tv.setBackgroundResource(R.drawable.stadiums_project_noselect_noframe);
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }
    public void upDate(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean> list){
        // Un-highlights the old view and drops it so that the next bind of selectindex highlights
        // afresh; selectindex itself is kept.
        if(checktv!=null)
            selectChanger(checktv,false);
        checktv=null;
        this.list.clear();
        addDate(list);
    }
    public void addDate(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.CharterlistBean> list){
       this.list.addAll(list);
       notifyDataSetChanged();
    }

    public void setClickListener(TipView.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Changes only which row later binds highlight; nothing is redrawn until the next bind.
     */
    public void setSelectindex(int index) {
        this.selectindex = index;
    }
}
