/*
 * Shows society home entries as rows of title and description inflated from item_society_home,
 * falling back to the placeholder "暂无" when a field is missing. The adapter holds the caller's
 * list object rather than a copy, and upDate refills that same list in place before refreshing
 * every row.
 */
package com.prilatro.main.clubPack.ClubAdapterPack;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.societyPack.PojoPack.SocietyHomePojo;

import java.util.List;

public class ClubHomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyHomePojo.ResBean> list;
    Context context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_home,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder,final int position) {
        // The divider shows only on the final row: with 3 items, positions 0 and 1 hide it and
        // position 2 shows it.
        holder.getView(R.id.line).setVisibility(position==list.size()-1?View.VISIBLE:View.GONE);
        TextView titleTv=holder.getView(R.id.title_tv);
        TextView contentTv=holder.getView(R.id.message_tv);

        contentTv.setText(MyTextUtils.getNotNullString(list.get(position).getDescs(),"暂无"));
        titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(),"暂无"));
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Clears, then copies into the held list, so the held list must be non-null here even though
     * getItemCount accepts null. Passing the held list itself would empty it before addAll,
     * leaving no rows.
     */
    public void upDate(List<SocietyHomePojo.ResBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public ClubHomeAdapter(List<SocietyHomePojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
