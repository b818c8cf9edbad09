/*
 * Shows society home entries in a RecyclerView, one inflated row per item with a title and a
 * description, each passed through MyTextUtils.getNotNullString with a fixed fallback text. The
 * adapter keeps the caller's list instance and upDate refills that same list in place, so caller
 * and adapter share one list. getItemCount treats a null list as empty.
 */
package com.prilatro.main.societyPack.SocietyAdapterPack;

import android.content.Context;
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

public class SocietyHomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyHomePojo.ResBean> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_home, parent, false));

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The divider shows only on the last row; with three items only position 2 shows it and
        // positions 0 and 1 hide it.
        holder.getView(R.id.line).setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
        TextView contentTv = holder.getView(R.id.title_tv);
        TextView messageTv = holder.getView(R.id.message_tv);
        messageTv.setText(MyTextUtils.getNotNullString(list.get(position).getDescs(),"暂无"));
        contentTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(),"暂无"));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and refills the shared list rather than swapping the reference, then redraws every
     * row; unlike getItemCount, this needs a non-null list.
     */
    public void upDate(List<SocietyHomePojo.ResBean> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();

    }

    public SocietyHomeAdapter(List<SocietyHomePojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
