/*
 * RecyclerView adapter that renders each CommentlistBean as one comment row with a nickname, a
 * time, a row of labels, a star rating and an avatar. It keeps the list passed to its constructor
 * and changes it in place: upDate replaces the contents and addDate appends to them, each followed
 * by a full notifyDataSetChanged.
 */
package com.prilatro.main.stadiumsPack.StadiumsMorePack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.CommentlistBean;

import java.util.List;

public class StadiumSevaluateAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<CommentlistBean> list;
    Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stadium_sevaluate, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // An empty nickname or time is shown as "无" rather than as a blank field.
        holder.setText(R.id.tvPhone, MyTextUtils.isEmpty(list.get(position).getNickname()) ? "无" : list.get(position).getNickname())
                .setText(R.id.tvTime, !MyTextUtils.isEmpty(list.get(position).getViewtime()) ? list.get(position).getViewtime() : "无");
        // The content text, after MyTextUtils.getNotNullString with the fallback "暂无", is split on
        // commas into separate labels, so "a,b" becomes two labels in the StackLabel view.
        String[] ss = MyTextUtils.getNotNullString(list.get(position).getContent(), "暂无").split(",");
        StackLabel labelV = (StackLabel) holder.getView(R.id.stackLabelView);
        labelV.setLabels(ss);
        RatingBar rb = (RatingBar) holder.getView(R.id.ratingBar);
        rb.setmClickable(false);
        // The score text is parsed as a float star count, and an empty score shows 0 stars; clicks
        // on the bar are turned off just before.
        rb.setStar(Float.parseFloat(MyTextUtils.isEmpty(list.get(position).getScore()) ? "0.0" : list.get(position).getScore()));
        holder.getView(R.id.tvComment).setVisibility(View.GONE);
        ImageView ivtx = (ImageView) holder.getView(R.id.ivtx);
        Glide.with(context).load(list.get(position).getHeadimgpath()).into(ivtx);
        // The divider is hidden on the first row only, so lines separate rows without one above
        // the list.
        holder.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void upDate(List<CommentlistBean> date) {
        list.clear();
        addDate(date);
    }

    public void addDate(List<CommentlistBean> date) {
        // A null batch is ignored, so upDate with null simply empties the list.
        if (date == null) return;
        list.addAll(date);
        notifyDataSetChanged();
    }

    public StadiumSevaluateAdapter(List<CommentlistBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
}
