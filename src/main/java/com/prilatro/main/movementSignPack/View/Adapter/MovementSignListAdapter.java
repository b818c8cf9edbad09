/*
 * Binds a list of sign-up event entries into a RecyclerView, one card per entry showing title,
 * start time, address, sign-up count, image and a status badge, and opens MovementSignMoreActivity
 * with the entry's id when a card is tapped. The list passed to the constructor is used as is.
 * upDate swaps in a fresh ArrayList before appending, while addDate appends to whichever list is
 * current. Both end in a full notifyDataSetChanged.
 */
package com.prilatro.main.movementSignPack.View.Adapter;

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
import com.prilatro.main.movementSignPack.Pojo.MovementSignListPojo;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignMoreActivity;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MovementSignListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    List<MovementSignListPojo.ResBean> list = new ArrayList<>();

    public MovementSignListAdapter(Context context, List<MovementSignListPojo.ResBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_match_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        TextView title_tv = holder.getView(R.id.title_tv);
        ImageView img_iv = holder.getView(R.id.img_iv);
        TextView time_tv = holder.getView(R.id.time_tv);
        TextView address_tv = holder.getView(R.id.address_tv);
        TextView report_num_tv = holder.getView(R.id.report_num_tv);
        TextView state_tv = holder.getView(R.id.state_tv);

        // Each text field goes through MyTextUtils.getNotNullString before display, and the time
        // and address lines get fixed Chinese labels in front.
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle()));
        time_tv.setText("时间：" + MyTextUtils.getNotNullString(list.get(position).getStarttime()));
        address_tv.setText("地点：" + MyTextUtils.getNotNullString(list.get(position).getAddress()));
        report_num_tv.setText("已报名：" + list.get(position).getReportnum() + "人");

        // The image URL gets the same null guard, and GlideUtil supplies the request options with
        // home_img_error_icon passed for both drawable arguments.
        Glide.with(context).load(MyTextUtils.getNotNullString(list.get(position).getImgpath())).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon)).into(img_iv);


        // The badge text comes from the server's status string, with an empty fallback. Its
        // background is chosen separately from the numeric status code below, so text and colour
        // do not depend on each other.
        state_tv.setText(MyTextUtils.getNotNullString(list.get(position).getReportstatus(), ""));
        //2:可报名 4:正在打卡 其他:已结束
        if (list.get(position).getReportstatuscode() == 2) {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_canreport);
        } else if (list.get(position).getReportstatuscode() == 4) {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_reporting);
        } else {
            state_tv.setBackgroundResource(R.drawable.item_main_match_stats_reportend);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MovementSignMoreActivity.class);
                // The entry's id travels under the extra key "id".
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void upDate(List<MovementSignListPojo.ResBean> list1) {
        // Assigning a new list rather than clearing the current one leaves the caller's original
        // list untouched. addDate then does the append and the refresh.
        list = new ArrayList<>();
        addDate(list1);
    }

    public void addDate(List<MovementSignListPojo.ResBean> list1) {
        list.addAll(list1);
        notifyDataSetChanged();
    }
}
