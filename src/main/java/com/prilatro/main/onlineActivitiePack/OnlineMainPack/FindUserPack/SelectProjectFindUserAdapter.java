/*
 * Binds the members found by a search into list rows. Each row shows a gender-based avatar, the
 * name, the parent team name joined to the team name, and the like count. Tapping a row opens
 * OnlineActivitiePeopleMoreActivity with the member id plus the orgid and gameid given to the
 * constructor. upDate empties the list and then uses addDate, which appends the new rows and
 * notifies the RecyclerView.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.FindUserPack;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.PeopleMorePack.OnlineActivitiePeopleMoreActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.FindUserPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看人员
 */
public class SelectProjectFindUserAdapter  extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so later clear and addAll calls change
     * that same list object.
     */
    List<FindUserPojo.ResBean> list=new ArrayList<>();
    BaseActivity activity;
    /**
     * Only forwarded as extras when a row is tapped.
     */
    String gameid,orgid;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot set to false, so the item's layout params
        // come from the RecyclerView.
        View views = LayoutInflater.from(activity).inflate(R.layout.project_finduser_item,parent,false);

        return new BaseViewHolder(views);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //头像
        CircleImageView headIv=holder.getView(R.id.head_iv);
        //班级
        TextView classNameTv=holder.getView(R.id.classname_tv);
        //用户名
        TextView userNameTv=holder.getView(R.id.username_tv);
        //赞的数目
        TextView zanCountTv=holder.getView(R.id.zan_count_tv);

        //判断头像
        Glide.with(activity)
                .load("2".equals(list.get(position).getGender())?R.mipmap.activits_woman:R.mipmap.activits_man)
                .into(headIv);
        //用户名
        userNameTv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        //班级
        classNameTv.setText(
                MyTextUtils.getNotNullString(list.get(position).getFatherteamname())
                        + MyTextUtils.getNotNullString(list.get(position).getTeamname())
        );
        //赞的数目
        zanCountTv.setText(list.get(position).getLikecount()+"");

        //条目监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到个人主页面
                Intent intent=new Intent(activity, OnlineActivitiePeopleMoreActivity.class);
                // Uses the position this row was bound with to look up the member id.
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("orgid",orgid);
                intent.putExtra("gameid",gameid);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public SelectProjectFindUserAdapter(BaseActivity activity, List<FindUserPojo.ResBean> list,String gameid,String orgid) {
        this.activity = activity;
        this.list = list;
        this.orgid=orgid;
        this.gameid=gameid;
    }

    /**
     * After the clear the list is empty, so addDate always takes its notifyDataSetChanged branch.
     */
    public void upDate(List<FindUserPojo.ResBean> list){
        this.list.clear();
        addDate(list);
    }

    public void addDate(List<FindUserPojo.ResBean> list){
        int size=this.list.size();
        this.list.addAll(list);
        // With rows already shown, for example 20 shown and 20 added, this calls
        // notifyItemInserted(20) and then notifyItemRangeChanged(19, 20).
        if(size>0){
            notifyItemInserted(size);
            notifyItemRangeChanged(size-1,size);
        }else{
            notifyDataSetChanged();
        }
    }
}
