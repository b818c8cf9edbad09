/*
 * Binds each string of a given list into the title_tv of one inflated row, with the list and
 * context taken by reference from the constructor. Three private helpers set the visibility of the
 * row's title, line1, pin and bottomline views on a holder. showcenter and showtitle apply the
 * same settings, while showbottom touches only the title.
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

public class BuyCardTimeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<String> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.buycard_time_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(v);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView title_tv = holder.getView(R.id.title_tv);

        title_tv.setText(list.get(position));
    }

    /**
     * Only makes the title visible; the line, pin and bottom line keep whatever visibility they
     * already had, which on a recycled holder may come from another row.
     */
    private void showbottom(BaseViewHolder holder) {
        TextView title_tv = holder.getView(R.id.title_tv);

        title_tv.setVisibility(View.VISIBLE);
    }

    private void showcenter(BaseViewHolder holder) {
        TextView title_tv = holder.getView(R.id.title_tv);

        View line = holder.getView(R.id.line1);

        View pin = holder.getView(R.id.pin);

        View bottomline = holder.getView(R.id.bottomline);

        line.setVisibility(View.VISIBLE);
        pin.setVisibility(View.VISIBLE);
        title_tv.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE, so the bottom line still takes its space and the row height
        // stays the same.
        bottomline.setVisibility(View.INVISIBLE);
    }

    private void showtitle(BaseViewHolder holder) {
        TextView title_tv = holder.getView(R.id.title_tv);

        View line = holder.getView(R.id.line1);

        View pin = holder.getView(R.id.pin);

        View bottomline = holder.getView(R.id.bottomline);

        line.setVisibility(View.VISIBLE);
        pin.setVisibility(View.VISIBLE);
        title_tv.setVisibility(View.VISIBLE);

        bottomline.setVisibility(View.INVISIBLE);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public BuyCardTimeAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
