/*
 * Feeds the online-activity home list: a header row at adapter position 0, then one row per video.
 * The header holds a horizontal rank list driven by one shared OnlineActivitieMainRankAdapter,
 * filled from the pojo stored by upDateTop, and a find button that opens
 * SelectProjectFindUserActivity. Video rows are offset by one from the backing list, and a tap
 * passes the list index, not the adapter position, to the registered OnItemClickListener.
 * upDateTop only stores the pojo, so the header shows new rank data the next time it is bound.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.HomePack;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.prilatro.main.onlineActivitiePack.OnlineMainPack.FindUserPack.SelectProjectFindUserActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainRankPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.VideoListPojo;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线视频adapter
 */
public class OnlineActiviteMainVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type for the header row, returned only for position 0.
     */
    final int HeadMode=0;
    /**
     * View type for every row after the header.
     */
    final int VideoMode=1;
    List<VideoListPojo> list=new ArrayList<>();
    BaseActivity activity;
    List<Drawable> drawables;

    //头部items
    OnlineActiviteMainRankPojo pojo;
    /**
     * Created once in the constructor and reused by each binding of the header row.
     */
    OnlineActivitieMainRankAdapter rankAdapter;
    String orgid,gameid;

    public OnlineActiviteMainVideoAdapter(BaseActivity activity, List<VideoListPojo> list,String orgid,String gameid) {
        this.activity = activity;
        this.list = list;
        drawables=new ArrayList<>();
        rankAdapter=new OnlineActivitieMainRankAdapter(activity);
        this.orgid=orgid;
        this.gameid=gameid;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==HeadMode){
            // Both row layouts are inflated with no parent, so their root layout params are not
            // taken from the RecyclerView.
            return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_online_activite_main_video,null));
        }
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_online_activitie_video,null));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Position 0 is the header, matching getItemViewType.
        if (position==0) {
            try {
                RecyclerView rv=holder.getView(R.id.rank_rv);
                // The adapter and layout manager are set only the first time this holder is bound,
                // so later rebinds keep the same nested list.
                if(rv.getAdapter()==null){
                    rv.setAdapter(rankAdapter);
                }
                if(rv.getLayoutManager()==null){
                    rv.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false));
                }
                // A missing pojo or a missing res list gives the rank list an empty list.
                rankAdapter.upDate(pojo!=null&&pojo.getRes()!=null?pojo.getRes():new ArrayList<>(),orgid,gameid);
                //筛选按钮
                holder.getView(R.id.find_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search screen opens only when both orgid and gameid are non-empty;
                        // only these two ids are passed to it.
                        if(!MyTextUtils.isEmpty(orgid)&&!MyTextUtils.isEmpty(gameid)) {
                            Intent intent=new Intent(activity, SelectProjectFindUserActivity.class);
                            intent.putExtra("orgid",orgid);
                            intent.putExtra("gameid",gameid);
                            activity.startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            //list
            position=position-1;
            // From here position is a list index; for example, adapter position 3 becomes index 2,
            // an even index, so the divider is shown.
            try {
                if(position%2==0){
                    holder.getView(R.id.line).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.line).setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            try {

                //喜欢数
                TextView zanCountTv=holder.getView(R.id.zan_count_tv);
                //活动标题
                TextView titleTv=holder.getView(R.id.title_tv);
                //标题
                TextView tvTitle=holder.getView(R.id.tvTitle);
                //班级
                TextView classNameTv=holder.getView(R.id.class_name_tv);
                //用户名
                TextView userNameTv=holder.getView(R.id.username_tv);
                //主期的iv
                ImageView mainIv=holder.getView(R.id.main_iv);
                //加载主图
                Glide.with(activity).load(list.get(position).getVideoimgpath()).into(mainIv);
                //设置标题
                titleTv.setText(MyTextUtils.getNotNullString(list.get(position).getEventclassname()));
                //设置标题
                tvTitle.setText(MyTextUtils.getNotNullString(list.get(position).getEventname()));
                //班级
                classNameTv.setText(MyTextUtils.getNotNullString(list.get(position).getFatherteamname())+
                        MyTextUtils.getNotNullString(list.get(position).getTeamname()));
                //用户名
                userNameTv.setText(MyTextUtils.getNotNullString(list.get(position).getMembername()));
                //喜欢数
                zanCountTv.setText(list.get(position).getLikecount()+"");

                //设置监听
                final int finalPosition = position;
                // finalPosition holds the list index, so the listener gets an index that does not
                // count the header.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click!=null){
                            click.onItemClick(v,finalPosition);
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row; a null list gives no rows at all, not even the header.
        return list==null?0:(list.size()+1);
    }

    //添加头布局的数据
    public void upDateTop(OnlineActiviteMainRankPojo pojo){
        // No notify call is made, so the header keeps the old rank data until it is bound again.
        this.pojo=pojo;
    }

    OnItemClickListener click;
    public void setClick(OnItemClickListener click){
        this.click=click;
    }

    /**
     * The clear leaves the list empty, so addDate calls notifyDataSetChanged; drawables is cleared
     * afterwards.
     */
    public void upDate(List<VideoListPojo> list){
        this.list.clear();
        addDate(list);
        drawables.clear();
    }

    public void addDate(List<VideoListPojo> list){
        int size=this.list.size();
        this.list.addAll(list);
        // Positions are shifted by the header; for example, with 20 videos shown and 10 added,
        // this calls notifyItemRangeInserted(21, 10) and then notifyItemRangeChanged(19, 20).
        if(size>0){
            notifyItemRangeInserted(size+1,list.size());
            notifyItemRangeChanged(size-1,size);
        }else{
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return HeadMode;
        }
        return VideoMode;
    }
}
