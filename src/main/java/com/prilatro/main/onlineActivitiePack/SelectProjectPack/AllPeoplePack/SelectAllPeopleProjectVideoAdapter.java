/*
 * Binds video entries to a two-column grid item layout, showing a thumbnail loaded through Glide,
 * two text labels and a like count, with the mode badge always hidden. The owning fragment feeds a
 * first page through upDate and later pages through addDate, and reads the list field back to hand
 * to the player screen. Item taps go to whatever listener was set with setClick.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack;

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

public class SelectAllPeopleProjectVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity activity;
    /**
     * The constructor overwrites this initializer, so the adapter works on the very list instance
     * the caller passes in.
     */
    List<VideoListPojo> list = new ArrayList<>();
    OnItemClickListener click;

    public SelectAllPeopleProjectVideoAdapter(Activity activity, List<VideoListPojo> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Clearing first makes addDate see a start of 0 and take the full-refresh branch.
     */
    public void upDate(List<VideoListPojo> list) {
        this.list.clear();
        addDate(list);
    }

    /**
     * With items already present, only the new range is announced, plus the former last row, which
     * is rebound; for example 40 items plus 40 new gives an insert at 40 of length 40 and a change
     * at 39.
     */
    public void addDate(List<VideoListPojo> list) {
        int start = this.list.size();
        this.list.addAll(list);
        if (start > 0) {
            notifyItemRangeInserted(start, list.size());
            notifyItemChanged(start - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_online_activitie_video, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        View v = holder.getView(R.id.class_mode);
        v.setVisibility(View.GONE);
        TextView title = holder.getView(R.id.title_tv);
        TextView project = holder.getView(R.id.project_tv);
        TextView zancount = holder.getView(R.id.zan_count_tv);
        ImageView iv = holder.getView(R.id.main_iv);
        Glide.with(activity).load(list.get(position).getVideoimgpath()).into(iv);
        title.setText(MyTextUtils.getNotNullString(list.get(position).getEventclassname()));
        project.setText(MyTextUtils.getNotNullString(list.get(position).getEventname()));
        zancount.setText(list.get(position).getLikecount() + "");
        // The handler captures the position from bind time and does nothing until setClick has
        // supplied a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null)
                    click.onItemClick(v, position);
            }
        });
        // Any exception while finding or toggling the divider view is swallowed, so binding still
        // completes.
        try {
            // divider only on left-column items of the two-column grid
            holder.getView(R.id.line).setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClick(OnItemClickListener click) {
        this.click = click;
    }
}
