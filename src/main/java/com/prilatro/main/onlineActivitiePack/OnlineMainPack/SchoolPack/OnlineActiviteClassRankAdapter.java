/*
 * Binds the class rank rows: each row shows the member's name, the shared class name, the like
 * count and a rank marker taken from the adapter position. A click opens
 * OnlineActivitiePeopleMoreActivity with the member id and the orgid and gameid that the host
 * screen set. upDate replaces the rows and the class name, and addDate appends rows and notifies
 * the RecyclerView.
 */
package com.prilatro.main.onlineActivitiePack.OnlineMainPack.SchoolPack;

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
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteClassRankPojo;

import java.util.ArrayList;
import java.util.List;

public class OnlineActiviteClassRankAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    Activity activity;
    String orgid;
    List<OnlineActiviteClassRankPojo.ResBean.TeammemberlistBean> list = new ArrayList<>();
    String gameid;
    /**
     * Stored by setMemberid; not read by any method shown here.
     */
    String memberid;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_online_activite_class_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        TextView ranking_tv = holder.getView(R.id.ranking_tv);
        TextView class_name_tv = holder.getView(R.id.class_name_tv);
        TextView username_tv = holder.getView(R.id.username_tv);
        TextView zan_count_tv = holder.getView(R.id.zan_count_tv);
        ImageView ranking_iv = holder.getView(R.id.ranking_iv);
        View line = holder.getView(R.id.line);

        // The divider line is hidden only on the top row.
        line.setVisibility(position==0?View.GONE:View.VISIBLE);

        // Positions 0 to 2 get medal backgrounds and every later row gets a white background. This
        // resets recycled views that previously held a medal.
        if (position == 0) {
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_1);
        } else if (position == 1) {
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_2);
        } else if (position == 2) {
            ranking_tv.setBackgroundResource(R.mipmap.online_activits_3);
        } else {
            ranking_tv.setBackground(activity.getResources().getDrawable(R.color.white));
        }

        // The number appears only from the fourth row onward; for example, position 3 shows "4".
        ranking_tv.setText(position > 2 ? (position + 1) + "" : "");


        ranking_iv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);


        username_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));

        class_name_tv.setText(MyTextUtils.getNotNullString(classname));
        zan_count_tv.setText("" + list.get(position).getLikecount());


        // The listener captures this position and reads orgid and gameid when clicked, so it uses
        // whatever values were set last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OnlineActivitiePeopleMoreActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("orgid", orgid);
                intent.putExtra("gameid", gameid);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list passed in is kept by reference and changed in place by upDate and addDate.
     */
    public OnlineActiviteClassRankAdapter(Activity activity, List<OnlineActiviteClassRankPojo.ResBean.TeammemberlistBean> list) {
        this.activity = activity;
        this.list = list;
    }


    public void setGameid(String gameid) {
        this.gameid = gameid;
    }


    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }


    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    /**
     * The class name is set before addDate notifies, so every rebound row shows the new name.
     * Because the list was just cleared, addDate takes its full-redraw branch.
     */
    public void upDate(List<OnlineActiviteClassRankPojo.ResBean.TeammemberlistBean> olist,String classname) {
        list.clear();
        this.classname=classname;
        addDate(olist);
    }

    String classname;

    /**
     * Appending to a non-empty list, for example 20 rows plus 20 new ones, inserts positions 20 to
     * 39 and then calls notifyItemRangeChanged(19, 20). An empty list gets a full
     * notifyDataSetChanged.
     */
    public void addDate(List<OnlineActiviteClassRankPojo.ResBean.TeammemberlistBean> olist) {
        int oldSize = list.size();
        list.addAll(olist);
        if (oldSize > 0) {
            notifyItemRangeInserted(oldSize, olist.size());
            notifyItemRangeChanged(oldSize - 1, oldSize);
        } else {
            notifyDataSetChanged();
        }
    }

}
