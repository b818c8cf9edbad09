/*
 * Feeds a list of video cards into a RecyclerView, each with a cover image, two title lines and a
 * like count. Taps are reported through a listener that can be set. upDate and addDate change the
 * rows and share the same insertion and notify logic.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack;

import android.app.Activity;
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
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonalProjectVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list object, and the adapter then clears and
     * extends that object in place.
     */
    List<VideoListPojo> list = new ArrayList<>();
    Activity activity;
    OnItemClickListener click;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_online_activitie_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // class_mode is hidden on every card.
        holder.getView(R.id.class_mode).setVisibility(View.GONE);

        TextView title_tv = (TextView) holder.getView(R.id.title_tv);
        TextView subtitle_tv = (TextView) holder.getView(R.id.subtitle_tv);
        TextView zan_count_tv = (TextView) holder.getView(R.id.zan_count_tv);
        ImageView main_iv = (ImageView) holder.getView(R.id.main_iv);

        Glide.with(activity).load(list.get(position).getVideoimgpath()).into(main_iv);
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEventclassname()));
        subtitle_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEventname()));
        zan_count_tv.setText(list.get(position).getLikecount() + "");
        // The listener is set on each bind and captures that bind's position. A tap does nothing
        // if no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.onItemClick(v, position);
                }
            }
        });
        try {
            // Even positions show the divider and odd ones hide it. In the two-column grid of the
            // video fragment, even positions are the left column.
            if (position % 2 == 0) {
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.line).setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public SelectPersonalProjectVideoAdapter(Activity activity, List<VideoListPojo> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setClick(OnItemClickListener click) {
        this.click = click;
    }

    /**
     * Empties the rows, then reuses addDate, which sees size 0 and refreshes the whole set.
     */
    public void upDate(List<VideoListPojo> list) {
        this.list.clear();
        addDate(list);
    }

    /**
     * When rows are already present, the new ones are reported as an insertion plus a change range
     * starting at the old last row. For example, 40 rows plus 40 new gives an insert at 40 of 40
     * items and a change from 39 for 40 items. When there are no rows, the whole set is refreshed.
     */
    public void addDate(List<VideoListPojo> list) {
        int size = this.list.size();
        this.list.addAll(list);
        if (size > 0) {
            notifyItemRangeInserted(size, list.size());
            notifyItemRangeChanged(size - 1, size);
        } else {
            notifyDataSetChanged();
        }
    }
}
