/*
 * Shows team names from the list it shares with CheckTeamActivity, and ends that activity with the
 * tapped team as its result. upDate empties the list and then appends through addDate, so both
 * calls end in one full redraw.
 */
package com.prilatro.main.matchteam;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.matchteam.Pojo.CheckTeamPojo;

import java.util.ArrayList;
import java.util.List;

public class CheckTeamAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list, so clear and addAll act on
     * the caller's list.
     */
    List<CheckTeamPojo.ResBean> list=new ArrayList<>();

    public CheckTeamAdapter(Activity activity, List<CheckTeamPojo.ResBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View inflate = layoutInflater.inflate(R.layout.check_team_item,
                viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        View line=holder.getView(R.id.line);
        TextView name=(TextView)holder.getView(R.id.team_name_tv);
        // Every row except the first shows its divider.
        line.setVisibility(position==0?View.GONE:View.VISIBLE);
        name.setText(list.get(position).getName());
        // position is fixed when the row is bound, but the list is read at click time, so the tap
        // picks whatever item then sits at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the team name and id as "teamname" and "teamid".
                Intent intent=new Intent();
                intent.putExtra("teamname",list.get(position).getName());
                intent.putExtra("teamid",list.get(position).getId());
                // RESULT_OK and the extras go back to the activity that started this one for a
                // result.
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    void upDate(List<CheckTeamPojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }
    void addDate(List<CheckTeamPojo.ResBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
