/*
 * A recycler adapter for the personal ranking list. Each row shows rank, class, member name and
 * like count, and tapping a row opens that member's detail screen. The list comes in through the
 * constructor and is changed only by upDate and addDate, which also send the matching
 * notifications.
 */
package com.prilatro.main.onlineActivitiePack.SelectProjectPack.PersonalPack;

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
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack.OnlineActivitiePeopleMoreActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.ProjectRankPojo;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonalProjectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<ProjectRankPojo.ResBean> list=new ArrayList<>();
    Activity activity;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.personal_project_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView rankingTv=holder.getView(R.id.ranking_tv);
        TextView classTv=holder.getView(R.id.class_tv);
        TextView usernameTv=holder.getView(R.id.username_tv);
        TextView zanCountTv=holder.getView(R.id.zan_count_tv);
        ImageView rankingIv=holder.getView(R.id.ranking_iv);
        // The first three rows use image backgrounds in place of a number. Every other row gets a
        // white background so a recycled view loses the image.
        if (position==0){
            rankingTv.setBackgroundResource(R.mipmap.online_activits_1);
        }else if (position==1){
            rankingTv.setBackgroundResource(R.mipmap.online_activits_2);
        }else if (position==2){
            rankingTv.setBackgroundResource(R.mipmap.online_activits_3);
        }else {
            rankingTv.setBackground(activity.getResources().getDrawable(com.selbetia.R.color.white));
        }
        // The rank number shows only from the fourth row on, as position plus one; for example,
        // position 3 shows "4".
        rankingTv.setText(position>2?(position+1)+"":"");
        rankingIv.setVisibility(position==0?View.VISIBLE:View.GONE);
        // Father team name and team name are joined with no separator, and each null becomes an
        // empty string.
        classTv.setText(MyTextUtils.getNotNullString(list.get(position).getFatherteamname())+MyTextUtils.getNotNullString(list.get(position).getTeamname()));
        usernameTv.setText(MyTextUtils.getNotNullString(list.get(position).getMembername()));
        zanCountTv.setText(list.get(position).getLikecount()+"");
        //添加点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, OnlineActivitiePeopleMoreActivity.class);
                //个人
                intent.putExtra("id",list.get(position).getMemberid());
                intent.putExtra("orgid",list.get(position).getOrgid());
                intent.putExtra("gameid",list.get(position).getGameid());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * The adapter keeps the caller's list itself, not a copy, so upDate clears that same list.
     */
    public SelectPersonalProjectAdapter(Activity activity,List<ProjectRankPojo.ResBean> list) {
        this.activity=activity;
        //列表
        this.list=list;
    }
    public void upDate(List<ProjectRankPojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }
    /**
     * With rows already shown, only the new range is reported as inserted. With 40 rows and 40
     * added, rows 40 to 79 are reported inserted, and a change is reported for 40 rows starting at
     * row 39. An empty adapter gets a full refresh.
     */
    public void addDate(List<ProjectRankPojo.ResBean> list){
        int count=this.list.size();
        this.list.addAll(list);
        if (count>0){
            notifyItemRangeInserted(count,list.size());
            notifyItemRangeChanged(count-1,count);
        }else {
            notifyDataSetChanged();
        }
    }
}
