/*
 * Renders coupon records in a RecyclerView. Each row shows the stadium name joined to the coupon
 * name, shows the end time, and opens a detail screen when tapped. The backing list is either
 * replaced through upDate or extended through addDate, and both end in one notifyDataSetChanged.
 */
package com.prilatro.main.walletPack;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.WallectYHJUserAndNoUserPojo;

import java.util.ArrayList;
import java.util.List;

public class MyWallectYHJWasUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<WallectYHJUserAndNoUserPojo.ResBean> list = new ArrayList<>();
     Activity context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take the RecyclerView's
        // layout params without being added twice.
        View inflate = LayoutInflater.from(context).inflate(R.layout.yhjwasuser_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(inflate);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        TextView canusertime = holder.getView(R.id.canusertime);
        View topmode = holder.getView(R.id.topmode);
        TextView gouser_tv = holder.getView(R.id.gouser_tv);
        TextView name = holder.getView(R.id.name);

        // The dark top background is set again on every bind, so a recycled row never keeps a
        // different drawable.
        topmode.setBackground(context.getResources().getDrawable(R.drawable.mycard_draktop));
        // Each part falls back to "无" on its own, with no separator between them: an empty stadium
        // name and coupon name "A" give "无A".
        name.setText((MyTextUtils.isEmpty(list.get(position).getStadiumname())?"无":""+list.get(position).getStadiumname())+(MyTextUtils.isEmpty(list.get(position).getConponname())?"无":""+list.get(position).getConponname()));
        canusertime.setText((MyTextUtils.isEmpty(list.get(position).getEndtime())?"无":""+list.get(position).getEndtime()));
        // The listener is replaced on each bind. It reads the record at the position captured when
        // the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notuserintent = new Intent(context, MyWallectYHJUserMoreActivity.class);
                notuserintent.putExtra("id",""+list.get(position).getId());
                notuserintent.putExtra("type",2);
                // Starting through the Activity sends the result, with request code 1002, back to
                // that Activity rather than to a fragment.
                context.startActivityForResult(notuserintent, 1002);
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The caller's list reference is kept as is, so it must be non-null and mutable, because
     * upDate clears it and addDate appends to it.
     */
    public MyWallectYHJWasUserAdapter(List<WallectYHJUserAndNoUserPojo.ResBean> list, Activity context) {

        this.list = list;
        this.context = context;
    }

    public void addDate(List<WallectYHJUserAndNoUserPojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating to addDate gives a single refresh notification for a full
     * replace.
     */
    public void upDate(List<WallectYHJUserAndNoUserPojo.ResBean> list) {
        this.list.clear();
        addDate(list);
    }
}
