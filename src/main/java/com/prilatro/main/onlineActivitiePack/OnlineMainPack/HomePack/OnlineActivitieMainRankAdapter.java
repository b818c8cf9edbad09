/*
 * Shows one card per ranking category of an online activity. Each card has a title and up to three
 * leading entries with their vote counts, and tapping it opens a selection screen for that
 * category. Data arrives through upDate, which stores the id and gameid that every tap forwards
 * and then replaces the list. addDate appends rows and picks a notify call depending on whether
 * the list was empty. Each entry's content value decides both how ranked names are built and which
 * screen a tap opens.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainRankPojo;
import com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack.SelectAllPeopleProjectActivity;
import com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack.SelectParentingProjectActivity;
import com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack.SelectPersonalProjectActivity;

import java.util.ArrayList;
import java.util.List;

public class OnlineActivitieMainRankAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Backing rows. The constructor swaps in a fresh list, and after that only upDate and addDate
     * change it.
     */
    List<OnlineActiviteMainRankPojo.ResBean> list = new ArrayList<>();
    BaseActivity activity;
    /**
     * id and gameid are set by upDate and stay null until it is first called. Every tap copies
     * them into the outgoing intent.
     */
    String id;
    String gameid;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_online_activitie_rank, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Only the first card shows the left divider line.
        holder.getView(R.id.left_line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        TextView title_tv = holder.getView(R.id.title_tv);
        TextView rank_1_tv = holder.getView(R.id.rank_1_tv);
        TextView rank_2_tv = holder.getView(R.id.rank_2_tv);
        TextView rank_3_tv = holder.getView(R.id.rank_3_tv);
        TextView rank1_count_tv = holder.getView(R.id.rank1_count_tv);
        TextView rank2_count_tv = holder.getView(R.id.rank2_count_tv);
        TextView rank3_count_tv = holder.getView(R.id.rank3_count_tv);
        // getItemCount returns list.size(), so this holds for every position the RecyclerView
        // binds.
        if (position < list.size()) {
            title_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
            // The sortlist can hold fewer than three entries. Each rank slot is cleared, then
            // written only when the list is long enough to reach it.
            rank_1_tv.setText("");
            rank1_count_tv.setText("");
            rank_2_tv.setText("");
            rank2_count_tv.setText("");
            rank_3_tv.setText("");
            rank3_count_tv.setText("");
            // A null sortlist leaves all six rank views blank. Slots are filled third, second,
            // then first, each behind a size check, so a sortlist of two entries fills only rank_1
            // and rank_2. When content is 1 the shown name is the father team name followed by the
            // team name; otherwise it is the member name. Each count is likecount followed by the
            // vote suffix.
            if (list.get(position).getSortlist() != null) {
                if (list.get(position).getSortlist().size() > 2) {
                    rank_3_tv.setText(list.get(position).getContent() == 1 ? MyTextUtils.getNotNullString(list.get(position).getSortlist().get(2).getFatherteamname()) + MyTextUtils.getNotNullString(list.get(position).getSortlist().get(2).getTeamname()) : MyTextUtils.getNotNullString(list.get(position).getSortlist().get(2).getMembername()));
                    rank3_count_tv.setText(list.get(position).getSortlist().get(2).getLikecount() + " 票");
                }
                if (list.get(position).getSortlist().size() > 1) {
                    rank_2_tv.setText(list.get(position).getContent() == 1 ? MyTextUtils.getNotNullString(list.get(position).getSortlist().get(1).getFatherteamname()) + MyTextUtils.getNotNullString(list.get(position).getSortlist().get(1).getTeamname()) : MyTextUtils.getNotNullString(list.get(position).getSortlist().get(1).getMembername()));
                    rank2_count_tv.setText(list.get(position).getSortlist().get(1).getLikecount() + " 票");
                }
                if (list.get(position).getSortlist().size() > 0) {
                    rank_1_tv.setText(list.get(position).getContent() == 1 ? MyTextUtils.getNotNullString(list.get(position).getSortlist().get(0).getFatherteamname()) + MyTextUtils.getNotNullString(list.get(position).getSortlist().get(0).getTeamname()) : MyTextUtils.getNotNullString(list.get(position).getSortlist().get(0).getMembername()));
                    rank1_count_tv.setText(list.get(position).getSortlist().get(0).getLikecount() + " 票");
                }
            }
        }

        // The listener captures position at bind time and reads that row again when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("gameid", gameid);
                // eventclassid carries the category id and title carries the category name to the
                // next screen.
                intent.putExtra("eventclassid", list.get(position).getId());
                intent.putExtra("title", list.get(position).getName());
                // content 1, 2 and 3 open the all-people, parenting and personal selection
                // screens.
                if (list.get(position).getContent() == 1) {
                    intent.setClass(activity, SelectAllPeopleProjectActivity.class);
                } else if (list.get(position).getContent() == 2) {
                    intent.setClass(activity, SelectParentingProjectActivity.class);
                } else if (list.get(position).getContent() == 3) {
                    intent.setClass(activity, SelectPersonalProjectActivity.class);
                }
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OnlineActivitieMainRankAdapter(BaseActivity activity) {
        this.activity = activity;
        this.list = new ArrayList<>();
    }

    public void upDate(final List<OnlineActiviteMainRankPojo.ResBean> list, String id, String gameid) {
        // Clearing before addDate makes it see a previous size of 0, so a replacement always ends
        // in notifyDataSetChanged.
        this.id = id;
        this.gameid = gameid;
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<OnlineActiviteMainRankPojo.ResBean> list) {
        // p is the row count before appending. From an empty list the whole set is redrawn.
        // Otherwise the new rows are inserted at p and a change is signalled starting at p - 1,
        // the former last row. Example: with 3 rows and 2 added, rows are inserted at 3 with count
        // 2, and changes are signalled from 2 with count 3.
        int p = this.list.size();
        this.list.addAll(list);
        if (p > 0) {
            notifyItemRangeInserted(p, list.size());
            notifyItemRangeChanged(p - 1, p);
        } else {
            notifyDataSetChanged();
        }
    }
}
