/*
 * Backs the ranking list: each row shows a rank badge, the team name and its like count. Tapping a
 * row opens OnlineActiviteClassRankActivity for that team. The adapter works on the list handed to
 * its constructor; upDate replaces its contents, and addDate appends with range notifications.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.AllPeoplePack;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack.OnlineActiviteClassRankActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.SchoolClassPojo;

import java.util.ArrayList;
import java.util.List;

public class SelectAllPeopleProjectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<SchoolClassPojo.ResBean>list=new ArrayList<>();
    Activity activity;
    String gameid;
    String eventclassid;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(activity).inflate(R.layout.all_people_project_item,viewGroup,false);
        BaseViewHolder base_holder =new BaseViewHolder(view);
        return base_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, final int position) {
        TextView ranking_tv =baseViewHolder.getView(R.id.ranking_tv);
        TextView username_tv =baseViewHolder.getView(R.id.username_tv);
        TextView zan_count_tv =baseViewHolder.getView(R.id.zan_count_tv);
        ImageView ranking_iv =baseViewHolder.getView(R.id.ranking_iv);

        // Positions 0 to 2 get medal backgrounds and no text. From position 3 on, the row gets a
        // white background and the rank number, so position 3 shows 4. The extra rank image shows
        // only at position 0.
        if (position==0){
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_1);
        }else if (position==1){
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_2);
        }else if (position==2){
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_3);
        }else{
            ranking_tv.setBackground(activity.getResources().getDrawable(com.selbetia.R.color.white));
        }
        ranking_tv.setText(position>2?(position+1)+"":"");
        ranking_iv.setVisibility(position==0?View.VISIBLE:View.GONE);
        // The row title joins the parent team name and the team name with nothing between them.
        username_tv.setText(MyTextUtils.getNotNullString(list.get(position).getFatherteamname())+MyTextUtils.getNotNullString(list.get(position).getName()));
        zan_count_tv.setText(""+list.get(position).getLikecount());

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, OnlineActiviteClassRankActivity.class);
                // position is captured at bind time and also sent as index.
                intent.putExtra("teamid", list.get(position).getId());
                intent.putExtra("gameid", gameid);
                intent.putExtra("index", position);
                intent.putExtra("eventclassid", eventclassid);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public SelectAllPeopleProjectAdapter(Activity activity, List<SchoolClassPojo.ResBean> list,String gameid,String eventclassid) {
        this.activity = activity;
        // The caller's list object is kept by reference, so upDate and addDate change that same
        // object.
        this.list = list;
        this.gameid=gameid;
        this.eventclassid=eventclassid;
    }

    public void upDate(List<SchoolClassPojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<SchoolClassPojo.ResBean> list){
        int old=this.list.size();
        this.list.addAll(list);
        // Example: with 10 rows and 5 added, positions 10 to 14 are reported inserted and row 9 is
        // rebound. When the list was empty, including right after upDate cleared it, the whole
        // list is refreshed. list here is the incoming parameter, so list.size() is the number
        // added.
        if (old>0){
            notifyItemRangeInserted(old, list.size());
            notifyItemChanged(old - 1);
        }else{
            notifyDataSetChanged();
        }

    }
}
