/*
 * Binds member video cards for the people screen's grid: cover image, member name, event class,
 * event, class name and like count for each row. The list passed to the constructor is kept as the
 * backing list, and upDate and addDate change it in place. Taps are forwarded with the bound
 * position to the listener set through setClick.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack;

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
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack.OnlineActivitieMainActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineActivitiePeopleMoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor replaces this with its argument. The people screen serialises this field to
     * JSON for the player.
     */
    List<VideoListPojo> list = new ArrayList<>();
    BaseActivity activity;
    OnItemClickListener click;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_online_activitie_video, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // class_mode is hidden on every card this adapter binds.
        holder.getView(R.id.class_mode).setVisibility(View.GONE);
        final TextView reset_video = holder.getView(R.id.reset_video);
        TextView title_tv = holder.getView(R.id.title_tv);
        TextView event_name_tv = holder.getView(R.id.event_name_tv);//活动名称
        TextView zan_count_tv = holder.getView(R.id.zan_count_tv);//点赞统计
        TextView class_name_tv = holder.getView(R.id.class_name_tv);//班级名称
        TextView username_tv = holder.getView(R.id.username_tv);//人名称
        ImageView main_iv = holder.getView(R.id.main_iv);//视频封面
        // Glide loads the cover path asynchronously into main_iv, tied to the activity's
        // lifecycle.
        Glide.with(activity).load(list.get(position).getVideoimgpath()).into(main_iv);
        username_tv.setText(MyTextUtils.getNotNullString(list.get(position).getMembername()));
        title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEventclassname()));
        event_name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEventname()));
        // The class name is the father team name followed by the team name.
        class_name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getFatherteamname()) + MyTextUtils.getNotNullString(list.get(position).getTeamname()));
        zan_count_tv.setText(list.get(position).getLikecount() + "");

        //判断是否是自己
        if (MyTextUtils.getNotNullString(OnlineActivitieMainActivity.UserMamberid).equals(list.get(position).getMemberid())) {
            reset_video.setVisibility(View.GONE);
            reset_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            reset_video.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setClick is called, taps do nothing.
                if (click != null) {
                    click.onItemClick(v, position);
                }
            }
        });
        try {
            // Even positions show the divider; in the people screen's two-column grid these are
            // the left-hand cards.
            holder.getView(R.id.line).setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OnlineActivitiePeopleMoreAdapter(BaseActivity activity, List<VideoListPojo> list) {
        this.activity = activity;
        // The list is stored, not copied, so upDate and addDate change the caller's object too.
        this.list = list;
    }

    public void upDate(final List<VideoListPojo> list) {
        // Clearing first makes addDate take the notifyDataSetChanged branch.
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<VideoListPojo> list) {
        // p is the count before appending. From empty the whole set is redrawn; otherwise new rows
        // are inserted at p and a change is signalled from the former last row p - 1. Example: 20
        // rows plus 20 more inserts at 20 with count 20 and signals changes from 19 with count 20.
        int p = this.list.size();
        this.list.addAll(list);
        if (p > 0) {
            notifyItemRangeInserted(p, list.size());
            notifyItemRangeChanged(p - 1, p);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setClick(OnItemClickListener onItemClickListener) {
        click = onItemClickListener;
    }

}
