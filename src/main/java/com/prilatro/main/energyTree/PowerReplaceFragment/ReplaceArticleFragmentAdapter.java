/*
 * Binds exchangeable-goods entries into grid cells: image, name, consumed count and an integral
 * value suffixed with "g". The fragment drives the data, calling upDate for a first page and
 * addDate for later pages, and both end in a full notifyDataSetChanged. Tapping a cell opens
 * ReplaceArticleMoreActivity with the item's id as the "id" extra.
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
import com.prilatro.main.energyTree.ReplaceArticleMoreActivity;
import com.prilatro.main.energyTree.energyTreePojo.ReplaceArticleListPojo;

import java.util.ArrayList;
import java.util.List;

public class ReplaceArticleFragmentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; upDate swaps in a new instance, so
     * after the first refresh the list passed to the constructor is no longer used.
     */
    List<ReplaceArticleListPojo.ResBean> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.replacearticlefragment_item, viewGroup, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView show_iv = (ImageView) holder.getView(R.id.show_iv);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView report_num = (TextView) holder.getView(R.id.report_num);
        View mainview = holder.getView(R.id.mainview);
        TextView userpower = (TextView) holder.getView(R.id.userpower);


        // Glide shows sd_default while loading, when the URL is null and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.sd_default)
                .fallback(R.drawable.sd_default)
                .error(R.drawable.sd_default);
        Glide.with(context)
                .load(list.get(position).getImgfilepath())
                .apply(options)
                .into(show_iv);

        title.setText(list.get(position).getName());
        report_num.setText("已兑换" + list.get(position).getConsumednum() + "件");
        userpower.setText(list.get(position).getIntergral() + "g");

        // position is fixed at bind time, and the click reads the item at that index from the
        // current list when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReplaceArticleMoreActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Resets by creating a fresh list and filling it through addDate, so a reset and an append
     * share one notify path.
     */
    void upDate(List<ReplaceArticleListPojo.ResBean> upDateList) {
        list = new ArrayList<>();
        addDate(upDateList);
    }

    /**
     * Appends in server order with no duplicate check, then redraws the whole grid.
     */
    void addDate(List<ReplaceArticleListPojo.ResBean> upDateList) {
        list.addAll(upDateList);
        notifyDataSetChanged();
    }

    public ReplaceArticleFragmentAdapter(List<ReplaceArticleListPojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
