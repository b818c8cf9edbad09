/*
 * Lists notices in a RecyclerView with a title and a creation time per row, and opens a notice's
 * content in an in-app web page when its row is tapped. The first row gets a top line and the last
 * row a bottom line, so the list reads as one framed block. Data lives in the list passed in by
 * the caller and is changed in place: upDate clears it and hands off to addDate, which appends and
 * redraws.
 */
package com.prilatro.main.societyPack.SocietyAdapterPack;

import android.content.Context;
import android.content.Intent;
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

public class SocietyMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SocietyMessagePojo.ResBean> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_society_message, parent, false));

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // For a one-item list, position 0 is both first and last, so both lines show.
        holder.getView(R.id.bottom_line).setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.top_line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        TextView contentTv = holder.getView(R.id.message_tv);
        TextView timeTv = holder.getView(R.id.time_tv);
        contentTv.setText(MyTextUtils.getNotNullString(list.get(position).getTitle(), "暂无"));
        timeTv.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime(), "暂无"));

        // position is captured as final for the listener, and the list is read at that index when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // A notice with empty content only shows a short toast and does not
                        // navigate.
                        if (MyTextUtils.isEmpty(list.get(position).getContent())) {
                            Toast.makeText(context,"暂无公告详情信息",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Routes through ARouter to the /home/h5 page with type 1, the content as
                        // the url extra and a fixed title; SINGLE_TOP reuses that page if it is
                        // already on top instead of stacking a copy.
                        ARouter.getInstance().build("/home/h5").withInt("type", 1)
                                .withString("url", "" + MyTextUtils.getNotNullString(list.get(position).getContent()))
                                .withString("title", "公告")
                                .withString("moretitle", "")
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void upDate(List<SocietyMessagePojo.ResBean> items) {
        list.clear();
        addDate(items);

    }

    /**
     * Appends without clearing, so repeated calls grow the list; notifyDataSetChanged redraws
     * every row, not only the added range.
     */
    public void addDate(List<SocietyMessagePojo.ResBean> items) {
        list.addAll(items);
        notifyDataSetChanged();

    }

    public SocietyMessageAdapter(List<SocietyMessagePojo.ResBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
