/*
 * Shows announcement rows of title and creation time from item_society_message, with a top line
 * only on the first row and a bottom line only on the last. Tapping a row whose content is
 * non-empty opens the "/home/h5" route through ARouter, passing that content as "url" with type 1
 * and a fixed title. A row with empty content shows a toast instead. upDate empties the held list
 * and hands over to addDate, so replacing and appending share one refresh path.
 */
package com.prilatro.main.clubPack.ClubAdapterPack;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.societyPack.PojoPack.SocietyMessagePojo;
import com.prilatro.myview.Toast;

import java.util.List;

public class ClubMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyMessagePojo.ResBean> list;
    Context context;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_message,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // With a single item, position 0 is both first and last, so both lines show on that row.
        holder.getView(R.id.bottom_line).setVisibility(position==list.size()-1?View.VISIBLE:View.GONE);
        holder.getView(R.id.top_line).setVisibility(position==0?View.VISIBLE:View.GONE);

        TextView titleTv=holder.getView(R.id.message_tv);
        TextView timeTv=holder.getView(R.id.time_tv);

        titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(),"暂无"));
        timeTv.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime(),"暂无"));

        // The listener reads list.get(position) at click time, using the position captured when
        // the row was bound, so it gets whatever entry sits at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTextUtils.isEmpty(list.get(position).getContent())){
                    Toast.makeText(context,"暂无公告详情信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top
                // instead of stacking another copy on a repeated tap.
                ARouter.getInstance().build("/home/h5").withInt("type",1)
                        .withString("url", ""+MyTextUtils.getNotNullString(list.get(position).getContent()))
                        .withString("title", "公告")
                        .withString("moretitle", "")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Replaces the contents: clearing first and then appending through addDate means a refresh of
     * 10 entries shows exactly those 10.
     */
    public void upDate(List<SocietyMessagePojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }
    /**
     * Appends without clearing, so a list of 10 plus a page of 10 gives 20 rows.
     * notifyDataSetChanged then rebinds all of them.
     */
    public void addDate(List<SocietyMessagePojo.ResBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public ClubMessageAdapter(List<SocietyMessagePojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
