/*
 * Shows clubs from HomeMainSocietyPojo club beans as rows with an image and a name, and opens
 * ClubMoreActivity for the club that is tapped. The adapter reads the constructor's list directly,
 * and upDate clears and refills that same list. A null list gives zero rows, and a null update is
 * treated as an empty one.
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.clubPack.ClubMoreActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSocietyPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ClubAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    List<HomeMainSocietyPojo.ResBean.ClublistBean> list;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_club_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        // This is the reverse of the challenge rows: the line view is gone on the first row and
        // visible on every later row.
        baseViewHolder.getView(R.id.line).setVisibility(position==0?View.GONE:View.VISIBLE);
        ImageView imgIv=baseViewHolder.getView(R.id.img_iv);
        TextView nameTv=baseViewHolder.getView(R.id.name_tv);
        // The path goes through MyTextUtils.getNotNullString before Glide loads it. GlideUtil
        // builds the request options, with the same drawable passed for both drawable arguments.
        Glide.with(context).load(MyTextUtils.getNotNullString(list.get(position).getImgpath())).apply(GlideUtil.getVideoImage(0, R.mipmap.scorety_item_null_icon, R.mipmap.scorety_item_null_icon)).into(imgIv);
        nameTv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The club's id and name are passed under the "id" and "title" extra keys, read at
                // tap time from the position captured at bind.
                Intent intent=new Intent(context, ClubMoreActivity.class);
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("title",list.get(position).getName());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void upDate(List<HomeMainSocietyPojo.ResBean.ClublistBean> res){
        list.clear();
        // A null res becomes an empty list, so the adapter ends up with no rows instead of
        // throwing.
        list.addAll(res==null?new ArrayList<HomeMainSocietyPojo.ResBean.ClublistBean>():res);
        notifyDataSetChanged();
    }

    public ClubAdapter(Context context, List<HomeMainSocietyPojo.ResBean.ClublistBean> list){
        this.context=context;
        this.list=list;
    }
}
