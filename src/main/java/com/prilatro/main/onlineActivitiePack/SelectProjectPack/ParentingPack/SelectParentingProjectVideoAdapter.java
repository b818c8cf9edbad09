/*
 * Binds video cards for the video tab, each with a cover image, the event class name, the event
 * name and a like count. The class_mode view is always hidden, and the line view shows only at
 * even positions. A tap is passed to the listener set through setClick, with the tapped view and
 * its position. upDate replaces the list and addDate appends to it, in the same way as the ranking
 * adapter.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack;

import android.app.Activity;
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

public class SelectParentingProjectVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity activity;
    /**
     * The constructor replaces this with the list it is given, and upDate and addDate then change
     * that list.
     */
    List<VideoListPojo> list = new ArrayList<>();
    OnItemClickListener click;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_online_activitie_video,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        View class_mode = baseViewHolder.getView(R.id.class_mode);
        class_mode.setVisibility(View.GONE);

        TextView title_tv = baseViewHolder.getView(R.id.title_tv);
        TextView eventname_tv = baseViewHolder.getView(R.id.eventname_tv);
        TextView zan_count_tv = baseViewHolder.getView(R.id.zan_count_tv);
        ImageView main_iv = baseViewHolder.getView(R.id.main_iv);
        Glide.with(activity).load(list.get(position).getVideoimgpath()).into(main_iv);
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEventclassname()));
        eventname_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEventname()));
        zan_count_tv.setText(list.get(position).getLikecount()+"");
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if(click!=null)
                    click.onItemClick(v,position);
            }
        });

        try {
            // Positions 0, 2, 4 and so on show the line and odd positions hide it; any exception
            // here is ignored.
            baseViewHolder.getView(R.id.line).setVisibility(position%2==0?View.VISIBLE:View.GONE);
        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void upDate(List<VideoListPojo> list) {
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<VideoListPojo> list) {
        // A list that was empty before gets a full redraw, while a list with rows gets only the
        // appended range announced.
        int size = this.list.size();
        this.list.addAll(list);
        if (size > 0) {
            notifyItemRangeInserted(size, list.size());
            notifyItemRangeChanged(size - 1, size);
        } else {
            notifyDataSetChanged();
        }
    }

    public SelectParentingProjectVideoAdapter(Activity activity, List<VideoListPojo> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setClick(OnItemClickListener click) {
        // May be called at any time, because the listener is read when a card is tapped and not
        // when it is bound.
        this.click = click;
    }
}
