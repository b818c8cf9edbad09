/*
 * Shows societies as an image and a name, with a divider on every row except the first. A tap
 * opens SocietyMoreActivity with the society's id and its name as the title. The constructor keeps
 * the caller's list, and upDate refills that same list and rebinds every row.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSocietyPojo;
import com.prilatro.main.societyPack.SocietyMoreActivity;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SocietyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    /**
     * Backing list shared with the caller; upDate changes it in place rather than replacing the
     * reference.
     */
    List<HomeMainSocietyPojo.ResBean.SocietylistBean> list;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_club_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The divider is hidden on row 0 and shown on all later rows, so lines appear only between
        // entries, for example 3 rows give 2 lines.
        holder.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ImageView iv = holder.getView(R.id.img_iv);
        TextView tv= holder.getView(R.id.name_tv);

        // The image path is passed through MyTextUtils.getNotNullString before loading, and the
        // society placeholder icon is given for both drawable arguments.
        Glide.with(context)
                .load(MyTextUtils.getNotNullString(list.get(position).getImgpath()))
                .apply(GlideUtil.getVideoImage(0,R.mipmap.scorety_item_null_icon,R.mipmap.scorety_item_null_icon))
                .into(iv);
        tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,SocietyMoreActivity.class);
                intent.putExtra("id",list.get(position).getId());
                // The name sent as the title is the same value shown in the row, taken from the
                // item at this position.
                intent.putExtra("title",list.get(position).getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void upDate(List<HomeMainSocietyPojo.ResBean.SocietylistBean> list){
        this.list.clear();
        // A null argument is swapped for an empty ArrayList, so a null update clears the rows
        // instead of adding from null.
        this.list.addAll(list ==null ? new ArrayList() : list);
        notifyDataSetChanged();
    }

    public SocietyAdapter( Context context,List<HomeMainSocietyPojo.ResBean.SocietylistBean> list){
        this.context = context;
        this.list = list;
    }
}
