/*
 * Shows a list of society result rows, each with an image, a title, a score, a time, a horizontal
 * strip of award labels and a click that opens detail content. The adapter keeps one list. upDate
 * empties and refills it, and addDate appends to it; both end in notifyDataSetChanged, so every
 * row rebinds. Each bound row builds its own SocietyResultItemAdapter from a comma-separated award
 * string. A click either shows a toast when there is no content or routes to "/home/h5" with that
 * content as the url.
 */
package com.prilatro.main.societyPack.SocietyAdapterPack;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.societyPack.PojoPack.SocietyResultPojo;
import com.prilatro.myview.Toast;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class SocietyResultAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Stored by reference in the constructor, so upDate and addDate also change the list the
     * caller passed in.
     */
    List<SocietyResultPojo.ResBean> list;
    Context context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_result,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // The divider shows only on the final row: with 5 items, only position 4 shows it.
        holder.getView(R.id.line).setVisibility(position==list.size()-1?View.VISIBLE:View.GONE);
        ImageView img_iv= holder.getView(R.id.img_iv);
        final   TextView title_tv=holder.getView(R.id.message_tv);
        final   TextView result_tv=holder.getView(R.id.result_tv);
        TextView time_tv=holder.getView(R.id.time_tv);
        // The same error drawable is passed twice to GlideUtil.getVideoImage, so a missing or
        // failed image shows that icon.
        Glide.with(context)
                .load(list.get(position).getImgpath())
                .apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon,R.mipmap.home_img_error_icon))
                .into(img_iv);
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(),"暂无"));
        result_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTeamscore(),"暂无"));
        time_tv.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime(),"暂无"));
        // The nested list gets a new adapter and layout manager on every bind, so a recycled row
        // never keeps the awards of the row it showed before.
        RecyclerView rv= (RecyclerView) holder.getView(R.id.rv);
        rv.setAdapter(new SocietyResultItemAdapter(MyTextUtils.getNotNullString(list.get(position).getTeamaward(),"暂无").split(","),context));
        rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the content field decides the click: without content, the row shows a toast
                // and does not navigate.
                if (MyTextUtils.isEmpty(list.get(position).getContent())){
                    Toast.makeText(context,"暂无详情信息",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the content as "url" with a fixed type and titles.
                // FLAG_ACTIVITY_SINGLE_TOP reuses the target screen when it is already on top
                // instead of stacking another copy.
                ARouter.getInstance().build("/home/h5")
                        .withInt("type", 1)
                        .withString("url","" + MyTextUtils.getNotNullString(list.get(position).getContent()))
                        .withString("title", "成绩回顾")
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return list==null?0:list.size();
    }
    public void upDate(List<SocietyResultPojo.ResBean> list){
        // Clearing first and then appending through addDate makes this a full replace with a
        // single notifyDataSetChanged.
        this.list.clear();
        addDate(list);
    }
    public  SocietyResultAdapter(List<SocietyResultPojo.ResBean> list, Context context){
        this.list=list;
        this.context=context;
    }
    public void addDate(List<SocietyResultPojo.ResBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
