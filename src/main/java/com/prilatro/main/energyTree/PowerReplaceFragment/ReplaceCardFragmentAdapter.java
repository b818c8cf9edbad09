/*
 * Binds exchangeable-card entries into grid cells: image, name, used count and an integral value
 * suffixed with "g". The fragment supplies data through upDate, which starts a new list, or
 * addDate, which appends; both redraw the whole grid. Tapping a cell opens ReplaceCardMoreActivity
 * with the card's id as the "id" extra.
 */
package com.prilatro.main.energyTree.PowerReplaceFragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.buyCardPack.energyTreePack.ReplaceCardMoreActivity;
import com.prilatro.pojo.ReplaceCardPojo;

import java.util.ArrayList;
import java.util.List;

public class ReplaceCardFragmentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Backing list for getItemCount and binding; upDate replaces the instance, so after the first
     * refresh the list passed to the constructor is no longer used.
     */
    List<ReplaceCardPojo.ResBean> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.replacecardfragment_item, viewGroup, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView show_iv = (ImageView) holder.getView(R.id.show_iv);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView report_num = (TextView) holder.getView(R.id.report_num);
        View mainview = holder.getView(R.id.mainview);
        TextView userpower = (TextView) holder.getView(R.id.userpower);


        // sd_default covers the loading state, a null image path and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.sd_default)
                .fallback(R.drawable.sd_default)
                .error(R.drawable.sd_default);
        Glide.with(context)
                .load(list.get(position).getImgpath())
                .apply(options)
                .into(show_iv);

        title.setText(list.get(position).getName());
        report_num.setText("已兑换" + list.get(position).getUsdnum() + "件");
        // The integral text is set only when the value is non-null, so a missing value never
        // appears as "nullg".
        if (list.get(position).getIntergral() != null) {
            userpower.setText(list.get(position).getIntergral() + "g");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card with no id ignores the tap instead of starting the detail screen without
                // an id.
                if (list.get(position).getId() != null) {
                    Intent intent = new Intent(context, ReplaceCardMoreActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Resets by creating a fresh list and filling it through addDate, so both paths share a single
     * notify.
     */
    void upDate(List<ReplaceCardPojo.ResBean> upDateList) {
        list = new ArrayList<>();
        addDate(upDateList);
    }

    /**
     * Appends in server order with no duplicate check and redraws the whole grid.
     */
    void addDate(List<ReplaceCardPojo.ResBean> upDateList) {
        list.addAll(upDateList);
        notifyDataSetChanged();
    }

    public ReplaceCardFragmentAdapter(List<ReplaceCardPojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
