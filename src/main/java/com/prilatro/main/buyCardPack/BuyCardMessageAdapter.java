/*
 * Binds each string of a given list into the title TextView of one inflated row. The list and
 * context passed to the constructor are kept by reference, so later changes to that list show once
 * the adapter is notified.
 */
package com.prilatro.main.buyCardPack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyCardMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<String> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but not attached to, since RecyclerView adds
        // the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.buycard_message_item,parent,false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(v);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tv = holder.getView(R.id.title);

        tv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so every string is bound. With 40 entries
        // positions 0–39 appear.
        return list.size();
    }

    public BuyCardMessageAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
