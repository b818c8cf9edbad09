/*
 * Binds one ranking row per member of a parenting project: the rank, the grade and team names, the
 * member name and the like count. The first three places show badge images instead of numbers, and
 * only first place shows the extra icon. Tapping a row opens the member's detail screen with that
 * member's id, org id and game id. upDate replaces the rows and addDate appends a further page.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.ParentingPack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack.OnlineActivitiePeopleMoreActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.ProjectRankPojo;

import java.util.ArrayList;
import java.util.List;

public class SelectParentingProjectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity activity;
    /**
     * The constructor replaces this list with the one it is given, and later upDate and addDate
     * calls change that same list.
     */
    List<ProjectRankPojo.ResBean> list = new ArrayList<>();
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.parenting_project_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int pos) {
        TextView ranking_tv = baseViewHolder.getView(R.id.ranking_tv);
        TextView class_tv = baseViewHolder.getView(R.id.class_tv);
        TextView username_tv = baseViewHolder.getView(R.id.username_tv);
        TextView zan_count_tv = baseViewHolder.getView(R.id.zan_count_tv);
        ImageView ranking_iv = baseViewHolder.getView(R.id.ranking_iv);

        // The rank is the position plus one, because the server's order is shown as is.
        if(pos==0){
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_1);
        }else if(pos==1){
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_2);
        }else if(pos==2){
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_3);
        }else{
            // Rows past the top three get a plain white background, so a recycled row from the top
            // three does not keep its badge.
            ranking_tv.setBackground(activity.getResources().getDrawable(com.selbetia.R.color.white));
        }
        // The top three show only their badge, while later rows show a number; for example,
        // position 3 shows "4".
        ranking_tv.setText(pos>2?(pos+1)+"":"");
        ranking_iv.setVisibility(pos==0?View.VISIBLE:View.GONE);

        username_tv.setText(MyTextUtils.getNotNullString(list.get(pos).getMembername()));
        class_tv.setText(MyTextUtils.getNotNullString(list.get(pos).getFatherteamname())+MyTextUtils.getNotNullString(list.get(pos).getTeamname()));
        zan_count_tv.setText(list.get(pos).getLikecount()+"");
        // pos is captured when the row is bound; the listener is set again on every bind, so a
        // recycled row opens the member it now shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OnlineActivitiePeopleMoreActivity.class);
                intent.putExtra("id", list.get(pos).getMemberid());
                intent.putExtra("orgid", list.get(pos).getOrgid());
                intent.putExtra("gameid", list.get(pos).getGameid());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void upDate(List<ProjectRankPojo.ResBean> list) {
        // Clears the rows first, so addDate sees an old size of zero and redraws the whole list.
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<ProjectRankPojo.ResBean> list) {
        // The old size is kept so that only the newly appended rows are announced when the list
        // already had rows.
        int size = this.list.size();
        this.list.addAll(list);
        if (size > 0) {
            notifyItemRangeInserted(size, list.size());
            notifyItemRangeChanged(size - 1, size);
        } else {
            notifyDataSetChanged();
        }
    }

    public SelectParentingProjectAdapter(Activity activity, List<ProjectRankPojo.ResBean> list) {
        this.activity = activity;
        this.list = list;
    }
}
